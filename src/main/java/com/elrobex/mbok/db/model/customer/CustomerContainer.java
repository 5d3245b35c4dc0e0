/*
 * Holds a UID string, an md5 string and a list of Customer records under head; only UID has a
 * setter, while md5 and head are exposed only through getters.
 */
package com.elrobex.mbok.db.model.customer;

import java.util.List;

public class CustomerContainer {

    String                UID;
    String                md5;

    List<Customer>        head;

    public CustomerContainer() {
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getMd5() {
        return md5;
    }

    public List<Customer> getHead() {
        return head;
    }

}
