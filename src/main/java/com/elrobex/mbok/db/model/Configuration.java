/*
 * DBFlow model whose name and desciption fields are read from the JSON keys lastname and address.
 */
package com.elrobex.mbok.db.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class Configuration extends BaseModel {

    @SerializedName("lastname")
    String name;
    @SerializedName("address")
    String desciption;

    String iconBase64;
}
