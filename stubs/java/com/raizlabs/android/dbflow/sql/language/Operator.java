/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: only the members
 * this app calls, written from its calls and run over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** One condition: SQL with ? placeholders and the values bound to them, in order. */
public class Operator {
    private final String condition;
    private final List<Object> values;

    public Operator(String condition, List<Object> values) {
        this.condition = condition;
        this.values = values;
    }

    /** Appends this condition's values to args and returns its SQL. */
    String toSql(List<Object> args) {
        args.addAll(values);
        return condition;
    }
}
