/*
 * Small DBFlow helpers: read one row of a table, save a model when it is non-null, and reset the
 * whole database.
 */
package com.elrobex.mbok.db;

import android.support.annotation.Nullable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class DbFlowHelper {

    public static <T extends BaseModel> T getFirst(Class<T> t){
        // querySingle returns the first matching row, or null when the table is empty.
        return SQLite.select().from(t).where().querySingle();
    }

    public static <T extends BaseModel> void insertOrUpdateBaseModel(@Nullable T model){
        if(model != null){
            model.save();
        }
    }

    public static void clearDB(){
        FlowManager.getDatabase(Db.class).reset();
    }
}
