/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: only the members
 * this app calls, written from its calls and run over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** A table: its SQL and how a model's fields are bound to it. */
public abstract class ModelAdapter<T> extends ReadAdapter<T> {
    protected ModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public abstract String getTableName();

    @Override
    public String getName() {
        return getTableName();
    }

    public abstract Property getProperty(String name);

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    /** Updates the row when exists() finds it, else inserts one. */
    public boolean save(T model) {
        DatabaseWrapper database = getDatabase();
        if (exists(model, database)) {
            try (DatabaseStatement statement = database.compileStatement(getUpdateStatementQuery())) {
                bindToUpdateStatement(statement, model);
                // When the update changes no row, this returns false; DBFlow's save then inserts
                // the model instead.
                return statement.executeUpdateDelete() > 0;
            }
        }
        try (DatabaseStatement statement = database.compileStatement(getCompiledStatementQuery())) {
            bindToInsertStatement(statement, model, 0);
            // The new row id is not written back to the model; DBFlow sets an autoincrement key
            // after insert.
            return statement.executeInsert() != -1;
        }
    }

    public boolean delete(T model) {
        try (DatabaseStatement statement = getDatabase().compileStatement(getDeleteStatementQuery())) {
            bindToDeleteStatement(statement, model);
            return statement.executeUpdateDelete() > 0;
        }
    }
}
