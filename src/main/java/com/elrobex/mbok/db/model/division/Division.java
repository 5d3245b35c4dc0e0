/*
 * DBFlow model for one division: contact fields, two info texts and eight colour strings, each
 * with a getter and setter and no logic of its own. StartTest shows that App.getColorOrDefault
 * returns default colours when no division is stored, so an empty Division table is a normal state
 * right after start.
 */
package com.elrobex.mbok.db.model.division;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The user's division: its contacts and the colours the screens take.
 */
public class Division extends BaseModel {
    /**
     * A primitive int, so a division built without an id reads as 0.
     */
    private int id;
    private String name;
    private String address;
    private String city;
    private String zip;
    private String url;
    private String email;
    /**
     * contacts is a single string, not a list; any structure inside it is left to the code that
     * reads it.
     */
    private String contacts;
    /**
     * shortname is the field LoginTest reads back after a login to confirm the division was
     * stored.
     */
    private String shortname;
    private String info;
    private String info2;
    /**
     * The colour fields keep their text exactly as set, with no parsing or check here. Their names
     * match the ColorsFromApi constants that StartTest passes to App.getColorOrDefault, which
     * returns colour ints and falls back to defaults when no division exists.
     */
    private String colorbgup;
    private String colorbgdn;
    private String colorbgsel;
    private String colorfnt1;
    private String colorfnt2;
    private String colorfnt3;
    private String colorsel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public String getColorbgup() {
        return colorbgup;
    }

    public void setColorbgup(String colorbgup) {
        this.colorbgup = colorbgup;
    }

    public String getColorbgdn() {
        return colorbgdn;
    }

    public void setColorbgdn(String colorbgdn) {
        this.colorbgdn = colorbgdn;
    }

    public String getColorbgsel() {
        return colorbgsel;
    }

    public void setColorbgsel(String colorbgsel) {
        this.colorbgsel = colorbgsel;
    }

    public String getColorfnt1() {
        return colorfnt1;
    }

    public void setColorfnt1(String colorfnt1) {
        this.colorfnt1 = colorfnt1;
    }

    public String getColorfnt2() {
        return colorfnt2;
    }

    public void setColorfnt2(String colorfnt2) {
        this.colorfnt2 = colorfnt2;
    }

    public String getColorfnt3() {
        return colorfnt3;
    }

    public void setColorfnt3(String colorfnt3) {
        this.colorfnt3 = colorfnt3;
    }

    public String getColorsel() {
        return colorsel;
    }

    public void setColorsel(String colorsel) {
        this.colorsel = colorsel;
    }
}
