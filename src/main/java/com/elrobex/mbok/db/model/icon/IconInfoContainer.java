/*
 * Gson target that pairs a list of IconInfo entries, read from the JSON key "head", with an md5
 * string; both are only read after parsing.
 */
package com.elrobex.mbok.db.model.icon;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IconInfoContainer {

	@SerializedName("head")
	private List<IconInfo> head;
	private String md5;

	public IconInfoContainer() {
	}

	public String getMd5() {
		return md5;
	}

	public List<IconInfo> getHead() {
		return head;
	}

}
