/*
 * DBFlow model for one file's metadata as the API lists it. It has two queries: a lookup by name
 * and a check that a row with a given md5 and id exists. DatabaseTest shows name is the value
 * ViewIconInfoJoinImg joins to Img.iconName.
 */
package com.elrobex.mbok.db.model.icon;

import android.support.annotation.Nullable;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * What the API tells of one file: its name, type, format and the md5 of its content.
 */
public class IconInfo extends BaseModel {
    @Nullable
    public static IconInfo get(String name) {
        return SQLite.select()
                .from(IconInfo.class)
                .where(IconInfo_Table.name.eq(name))
                .querySingle();
    }

    /**
     * True only when a row has both this md5 and this id, so a changed file counts as absent.
     */
    public static boolean isInDb(String md5, int id) {
        // Worked case from DatabaseTest: after saving id 2 with md5 f2, isInDb(f2, 2) is true and
        // isInDb(f3, 2) is false.
        return SQLite.select().from(IconInfo.class)
                .where(IconInfo_Table.md5.eq(md5))
                .and(IconInfo_Table.id.eq(id))
                .querySingle() != null;
    }

    private int id;
    private String md5;
    private String name;
    private String type;
    private String format;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
