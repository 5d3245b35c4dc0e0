/*
 * DBFlow model that holds a login, the password as typed, its md5 and the save flag.
 */
package com.elrobex.mbok.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The logged-in user, keyed by login. pass is the password as typed, md5 its hash as the API
 * expects it; save tells whether the login form is filled in with it on the next start.
 */
public class User extends BaseModel {
    private String login;
    private String md5;
    private String pass;
    private Boolean save;

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    /**
     * A boxed Boolean. DatabaseTest expects a user written without saving to read back as false
     * rather than null.
     */
    public Boolean isSave() {
        return save;
    }

    public void setSave(Boolean save) {
        this.save = save;
    }
}
