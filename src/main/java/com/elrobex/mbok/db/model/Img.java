/*
 * DBFlow model for one stored file: its name, its content as base64 text and a status string, plus
 * a lookup by name.
 */
package com.elrobex.mbok.db.model;

import android.support.annotation.Nullable;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A file fetched from the API, keyed by its name, with its content as base64.
 */
public class Img extends BaseModel {
    @Nullable
    public static Img get(String name) {
        return SQLite.select()
                .from(Img.class)
                .where(Img_Table.iconName.eq(name))
                .querySingle();
    }

    private String iconName;
    private String base64;
    private String status;

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
