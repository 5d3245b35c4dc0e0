/*
 * Declares the DBFlow database named optima, schema version 1.
 */
package com.elrobex.mbok.db;

@com.raizlabs.android.dbflow.annotation.Database(name = Db.NAME, version = Db.VERSION)
public class Db {
    public static final String NAME = "optima";
    public static final int VERSION = 1;
}
