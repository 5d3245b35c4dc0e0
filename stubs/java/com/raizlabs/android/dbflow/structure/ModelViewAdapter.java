/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: only the members
 * this app calls, written from its calls and run over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/** A view: getCreationQuery() is the SELECT the view is made from. */
public abstract class ModelViewAdapter<T> extends ReadAdapter<T> {
    protected ModelViewAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public abstract String getViewName();

    @Override
    public String getName() {
        return getViewName();
    }
}
