/*
 * Row model for a phone entry with an id, the phone text and a type; the fields are read through
 * getters and written by Phone_Table assigning the package-private fields directly.
 */
package com.elrobex.mbok.db.model.customer;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Phone extends BaseModel {

    int id;
    String phone;
    int type;

    public Phone() {
    }

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public int getType() {
        return type;
    }
}
