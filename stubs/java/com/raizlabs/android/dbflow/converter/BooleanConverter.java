/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: only the members
 * this app calls, written from its calls and run over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.converter;

/** Stores a Boolean as 1 or 0; a NULL column reads back as false. */
public class BooleanConverter extends TypeConverter<Integer, Boolean> {
    @Override
    public Integer getDBValue(Boolean model) {
        return model == null ? null : (model ? 1 : 0);
    }

    @Override
    public Boolean getModelValue(Integer data) {
        // A NULL column gives false here; DBFlow's BooleanConverter gives null.
        return data != null && data == 1;
    }
}
