/*
 * Stored result of an access-code lookup: the server's status in ERROR, two API URLs, and the code
 * the client stamped on it. ServiceGenerator reads the first stored row to get its base URL.
 */
package com.elrobex.mbok.db.model;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class Operator extends BaseModel {

    /**
     * Primary key column. Unless setId is called, every saved Operator has the key "0" and so
     * replaces the same row.
     */
    private String id = "0";
    private String code;
    private String apiurl;
    private String apiurl2;
    private String ERROR;
    @Nullable
    public static Operator getOperatorFromDb(){
        return SQLite.select().from(Operator.class).querySingle();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public String getApiurl() {
        return apiurl;
    }

    public void setApiurl(String apiurl) {
        this.apiurl = apiurl;
    }

    public String getApiurl2() {
        return apiurl2;
    }

    public void setApiurl2(String apiurl2) {
        this.apiurl2 = apiurl2;
    }

    /**
     * Example: ERROR "ok" with an empty apiurl gives false, since no client can be built without a
     * URL.
     */
    public boolean isAuth(){
        return "ok".equals(ERROR) && !TextUtils.isEmpty(apiurl);
    }

    /**
     * A row read back from the database also needs its code, which GetOperatorAsync sets after the
     * lookup.
     */
    public boolean isCorrectInDb(){
        return isAuth() && !TextUtils.isEmpty(code);
    }

    @Override
    public String toString() {
        return "Operator{" +
                "id='" + id + '\'' +
                ", code='" + code + '\'' +
                ", apiurl='" + apiurl + '\'' +
                ", apiurl2='" + apiurl2 + '\'' +
                ", ERROR='" + ERROR + '\'' +
                '}';
    }
}
