/*
 * Target type for Gson when parsing a bookmark payload: the JSON key "head" fills the bookmark
 * list and "md5" fills md5, while interval and UID are matched by their field names.
 */
package com.elrobex.mbok.db.model.bookmark;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookmarkContainer {
    private int interval;
    private String UID;

    @SerializedName("md5")
    private String md5;

    @SerializedName("head")
    private List<Bookmark> bookmarks;

    public int getInterval() {
        return interval;
    }

    public String getUID() {
        return UID;
    }

    public String getMd5() {
        return md5;
    }

    public List<Bookmark> getBookmarks() {
        return bookmarks;
    }
}
