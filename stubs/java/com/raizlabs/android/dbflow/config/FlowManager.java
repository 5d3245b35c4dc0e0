/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: only the members
 * this app calls, written from its calls and run over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.ReadAdapter;

/**
 * Finds the app's generated registration, GeneratedDatabaseHolder, and hands out its databases
 * and adapters.
 */
public final class FlowManager {
    private static final String HOLDER = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";
    private static Context context;
    private static DatabaseHolder holder;

    private FlowManager() {
    }

    /** Registers the app's databases and opens them, creating their tables and views. */
    public static synchronized void init(FlowConfig config) {
        if (holder != null) {
            holder.close();
        }
        context = config.context;
        try {
            holder = (DatabaseHolder) Class.forName(HOLDER).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No " + HOLDER + " found: the database is not registered", e);
        }
        for (DatabaseDefinition database : holder.databases.values()) {
            database.getWritableDatabase();
        }
    }

    static synchronized Context getContext() {
        return context;
    }

    private static synchronized DatabaseHolder getHolder() {
        if (holder == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return holder;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition database = getHolder().databases.get(databaseClass);
        if (database == null) {
            // An unregistered database gives IllegalArgumentException here; DBFlow throws its
            // InvalidDBConfiguration.
            throw new IllegalArgumentException("No database registered for " + databaseClass);
        }
        return database;
    }

    @SuppressWarnings("unchecked")
    public static <T> ReadAdapter<T> getReadAdapter(Class<T> modelClass) {
        ReadAdapter<T> adapter = (ReadAdapter<T>) getHolder().adapters.get(modelClass);
        if (adapter == null) {
            throw new IllegalArgumentException("No table or view registered for " + modelClass);
        }
        return adapter;
    }

    public static <T> ModelAdapter<T> getInstanceAdapter(Class<T> modelClass) {
        ReadAdapter<T> adapter = getReadAdapter(modelClass);
        if (!(adapter instanceof ModelAdapter)) {
            throw new IllegalArgumentException(modelClass + " is a view, not a table");
        }
        return (ModelAdapter<T>) adapter;
    }
}
