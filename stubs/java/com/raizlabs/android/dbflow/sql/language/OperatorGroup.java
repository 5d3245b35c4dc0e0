/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves: only the members
 * this app calls, written from its calls and run over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/** Conditions joined by AND. */
public class OperatorGroup extends Operator {
    private final List<Operator> conditions = new ArrayList<>();

    private OperatorGroup() {
        super(null, null);
    }

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(Operator condition) {
        conditions.add(condition);
        return this;
    }

    boolean isEmpty() {
        return conditions.isEmpty();
    }

    @Override
    String toSql(List<Object> args) {
        StringBuilder sql = new StringBuilder("(");
        for (Operator condition : conditions) {
            sql.append(sql.length() == 1 ? "" : " AND ").append(condition.toSql(args));
        }
        return sql.append(")").toString();
    }
}
