/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: only the members
 * this app calls, written from its calls and run over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ReadAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A SELECT on one table or view, with its joins, WHERE conditions and order. Values are bound as
 * parameters when it runs.
 */
public class From<T> implements Query {
    private final String columns;
    private final Class<T> table;
    private final List<Object> joins = new ArrayList<>();
    private final OperatorGroup where = OperatorGroup.clause();
    private Query orderBy;

    From(String columns, Class<T> table) {
        this.columns = columns;
        this.table = table;
    }

    private static String name(Class<?> table) {
        return QueryBuilder.quoteIfNeeded(FlowManager.getReadAdapter(table).getName());
    }

    public From<T> innerJoin(Class<?> other) {
        joins.add(" INNER JOIN " + name(other));
        return this;
    }

    public From<T> on(Operator... conditions) {
        OperatorGroup on = OperatorGroup.clause();
        for (Operator condition : conditions) {
            on.and(condition);
        }
        joins.add(on);
        return this;
    }

    public From<T> where(Operator... conditions) {
        for (Operator condition : conditions) {
            where.and(condition);
        }
        return this;
    }

    public From<T> and(Operator condition) {
        return where(condition);
    }

    public From<T> orderBy(Query order) {
        orderBy = order;
        return this;
    }

    private String toSql(List<Object> args) {
        StringBuilder sql = new StringBuilder("SELECT ").append(columns).append(" FROM ").append(name(table));
        for (Object join : joins) {
            sql.append(join instanceof Operator ? " ON " + ((Operator) join).toSql(args) : join);
        }
        if (!where.isEmpty()) {
            sql.append(" WHERE ").append(where.toSql(args));
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy.getQuery());
        }
        return sql.toString();
    }

    @Override
    public String getQuery() {
        // Values show as ? and are dropped here; DBFlow's getQuery writes them into the SQL text.
        return toSql(new ArrayList<>());
    }

    private List<T> query(String limit) {
        List<Object> args = new ArrayList<>();
        String sql = toSql(args) + limit;
        ReadAdapter<T> adapter = FlowManager.getReadAdapter(table);
        List<T> models = new ArrayList<>();
        try (Cursor cursor = adapter.getDatabase().rawQuery(sql, args)) {
            FlowCursor flowCursor = new FlowCursor(cursor);
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(flowCursor, model);
                models.add(model);
            }
        }
        return models;
    }

    public List<T> queryList() {
        return query("");
    }

    public T querySingle() {
        List<T> models = query(" LIMIT 1");
        return models.isEmpty() ? null : models.get(0);
    }

    /** True when the query, usually a count, gives a number above zero. */
    public boolean hasData(DatabaseWrapper database) {
        List<Object> args = new ArrayList<>();
        String sql = toSql(args);
        return DatabaseUtils.longForQuery(database.getDatabase(), sql, DatabaseWrapper.toStrings(args)) > 0;
    }
}
