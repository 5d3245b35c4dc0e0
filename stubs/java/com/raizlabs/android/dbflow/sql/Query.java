/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: only the members
 * this app calls, written from its calls and run over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql;

/** A piece of SQL; values in it stand as ? placeholders. */
public interface Query {
    String getQuery();
}
