/*
 * Maps Phone objects to the `Phone` SQLite table, which has three columns, id, phone and type,
 * with id as the primary key. It follows the same pattern as the Customer adapter but reads and
 * writes Phone's package-private fields directly, since Phone exposes only getters. Inserts,
 * updates and deletes bind values into fixed SQL strings by position, and loadFromCursor copies
 * named columns back into the given Phone. Lookups, updates and deletes identify a row by id
 * alone.
 */
package com.elrobex.mbok.db.model.customer;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This is generated code. Please do not modify
 */
public final class Phone_Table extends ModelAdapter<Phone> {
    /**
     * Primary Key
     */
    public static final Property<Integer>                      id               = new Property<>(Phone.class, "id");

    public static final Property<String>                       phone            = new Property<>(Phone.class, "phone");

    public static final Property<Integer>                      type             = new Property<>(Phone.class, "type");

    /**
     * Same order as the INSERT and UPDATE column lists and the bind indices below.
     */
    public static final IProperty[]                            ALL_COLUMN_PROPERTIES = {id, phone, type};

    public Phone_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Phone> getModelClass() {
        return Phone.class;
    }

    /**
     * Generates a by clauses for this table.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(Phone model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Reads model.id directly, which works because this class shares Phone's package; exists
        // uses this one-condition group as its WHERE clause.
        clause.and(Phone_Table.id.eq(model.id));
        return clause;
    }

    @Override
    public final Property getProperty(String name) {
        // A bare or backticked name matches because quoteIfNeeded adds backticks only when they
        // are missing; unknown names throw.
        switch (QueryBuilder.quoteIfNeeded(name)) {
            case "`id`":
                return id;
            case "`phone`":
                return phone;
            case "`type`":
                return type;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getTableName() {
        return "`Phone`";
    }

    @Override
    public final Phone newInstance() {
        return new Phone();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Phone model) {
        // Direct field reads; a null phone is put into the ContentValues as null.
        values.put("`id`", model.id);
        values.put("`phone`", model.phone);
        values.put("`type`", model.type);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Phone model, int start) {
        // start shifts all three indices, for example start 0 binds id, phone and type to
        // parameters 1, 2 and 3.
        statement.bindLong(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.phone);
        statement.bindLong(3 + start, model.type);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Phone model) {
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.phone);
        statement.bindLong(3, model.type);
        // The fourth parameter is the WHERE `id`=? key, bound from the same id that parameter 1
        // writes, so the row keeps its id.
        statement.bindLong(4, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Phone model) {
        statement.bindLong(1, model.id);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Phone`(`id`,`phone`,`type`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Phone` SET `id`=?,`phone`=?,`type`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Phone` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing `Phone` table untouched, whatever its columns.
        return "CREATE TABLE IF NOT EXISTS `Phone`(`id` INTEGER, `phone` TEXT, `type` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Phone model) {
        // Assigns the fields directly because Phone has no setters; a column that is missing or
        // null yields a default value instead of an error.
        model.id = cursor.getIntOrDefault("id");
        model.phone = cursor.getStringOrDefault("phone");
        model.type = cursor.getIntOrDefault("type");
    }

    @Override
    public final boolean exists(Phone model, DatabaseWrapper wrapper) {
        // True when the count of rows matching this Phone's id has data, that is, when a row with
        // that id is already stored.
        return SQLite.selectCountOf()
                .from(Phone.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

}
