/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: only the members
 * this app calls, written from its calls and run over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.ModelViewAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * One database: its tables and views are created when the file is first opened; reset() deletes
 * the file, so the next use starts with empty tables.
 */
public abstract class DatabaseDefinition {
    private final List<ModelAdapter<?>> tables = new ArrayList<>();
    private final List<ModelViewAdapter<?>> views = new ArrayList<>();
    private SQLiteOpenHelper helper;

    protected DatabaseDefinition(DatabaseHolder holder) {
        holder.databases.put(getAssociatedDatabaseClassFile(), this);
    }

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    protected void addModelAdapter(ModelAdapter<?> adapter, DatabaseHolder holder) {
        tables.add(adapter);
        holder.adapters.put(adapter.getModelClass(), adapter);
    }

    protected void addModelViewAdapter(ModelViewAdapter<?> adapter, DatabaseHolder holder) {
        views.add(adapter);
        holder.adapters.put(adapter.getModelClass(), adapter);
    }

    private String getFileName() {
        return getDatabaseName() + ".db";
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(FlowManager.getContext(), getFileName(), null, getDatabaseVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (ModelAdapter<?> table : tables) {
                        db.execSQL(table.getCreationQuery());
                    }
                    for (ModelViewAdapter<?> view : views) {
                        db.execSQL("CREATE VIEW IF NOT EXISTS `" + view.getViewName() + "` AS " + view.getCreationQuery());
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // A version change only runs the create statements again; DBFlow also runs the
                    // database's registered migrations on upgrade.
                    onCreate(db);
                }
            };
        }
        return new DatabaseWrapper(helper.getWritableDatabase());
    }

    synchronized void close() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

    /** Deletes the database file; every table and view is created again, empty, on next use. */
    public synchronized void reset() {
        close();
        FlowManager.getContext().deleteDatabase(getFileName());
    }
}
