/*
 * DBFlow model for one customer row: plain fields with getters and setters and no logic, stored
 * and loaded through BaseModel.
 */
package com.elrobex.mbok.db.model.customer;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A customer of the division, keyed by id.
 */
public class Customer extends BaseModel {
    /**
     * A primitive int, so a customer built without an id reads as 0.
     */
    private int id;
    private String lastname;
    private String name;
    private int type;
    private String email;
    /**
     * ten and ssn are kept as strings exactly as set, with no format check here.
     */
    private String ten;
    private String ssn;
    private String address;
    private String zip;
    private String city;
    /**
     * Refers to a division by that division's id; nothing here checks that such a Division row
     * exists.
     */
    private int divisionid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTen() {
        return ten;
    }

    public void setTen(String ten) {
        this.ten = ten;
    }

    public String getSsn() {
        return ssn;
    }

    public void setSsn(String ssn) {
        this.ssn = ssn;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getDivisionid() {
        return divisionid;
    }

    public void setDivisionid(int divisionid) {
        this.divisionid = divisionid;
    }
}
