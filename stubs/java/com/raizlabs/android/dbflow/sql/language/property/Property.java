/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: only the members
 * this app calls, written from its calls and run over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/** A column of a table, with the conditions the app builds on it; values are bound, never inlined. */
public class Property<T> implements IProperty {
    private final Class<?> table;
    private final String name;
    private final boolean withTable;
    private final String alias;

    public Property(Class<?> table, String name) {
        this(table, name, false, null);
    }

    private Property(Class<?> table, String name, boolean withTable, String alias) {
        this.table = table;
        this.name = name;
        this.withTable = withTable;
        this.alias = alias;
    }

    public Property<T> withTable() {
        return new Property<>(table, name, true, alias);
    }

    public Property<T> as(String alias) {
        return new Property<>(table, name, withTable, alias);
    }

    private String column() {
        String column = QueryBuilder.quoteIfNeeded(name);
        // The column is prefixed with the model class's simple name, whereas DBFlow prefixes the
        // table name registered for that class, so the two differ for any table whose annotation
        // gives it another name.
        return withTable ? QueryBuilder.quoteIfNeeded(table.getSimpleName()) + "." + column : column;
    }

    @Override
    public String getQuery() {
        return alias == null ? column() : column() + " AS " + QueryBuilder.quoteIfNeeded(alias);
    }

    private Operator compare(String operation, T value) {
        // SQL NULL equals nothing, as "= NULL" never holds.
        if (value == null) {
            return new Operator(column() + " " + operation + " NULL", Collections.emptyList());
        }
        return new Operator(column() + " " + operation + " ?", Collections.singletonList(value));
    }

    public Operator eq(T value) {
        return compare("=", value);
    }

    public Operator eq(IProperty other) {
        return new Operator(column() + " = " + other.getQuery(), Collections.emptyList());
    }

    public Operator notEq(T value) {
        return compare("!=", value);
    }

    public Operator notIn(Collection<T> values) {
        StringBuilder sql = new StringBuilder(column()).append(" NOT IN (");
        for (int i = 0; i < values.size(); i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        return new Operator(sql.append(")").toString(), new ArrayList<Object>(values));
    }

    public Query asc() {
        return () -> column() + " ASC";
    }
}
