/*
 * Maps Customer objects to the `Customer` SQLite table through DBFlow's ModelAdapter. It declares
 * one Property per column, supplies the CREATE, INSERT, UPDATE and DELETE SQL, and binds model
 * values into those statements by position; loadFromCursor goes the other way, copying each named
 * column back through the Customer setters. The id column is the primary key, and every row lookup
 * keys on it alone: the primary condition, exists, and the update and delete WHERE clauses. The
 * column order in ALL_COLUMN_PROPERTIES, the SQL strings and the bind indices all follow the same
 * eleven-column sequence, so they have to change together.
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
public final class Customer_Table extends ModelAdapter<Customer> {
    /**
     * Primary Key
     */
    public static final Property<Integer>                                   id               = new Property<>(Customer.class, "id");

    public static final Property<String>                                    lastname         = new Property<>(Customer.class, "lastname");

    public static final Property<String>                                    name             = new Property<>(Customer.class, "name");

    public static final Property<Integer>                                   type             = new Property<>(Customer.class, "type");

    public static final Property<String>                                    email            = new Property<>(Customer.class, "email");

    public static final Property<String>                                    ten              = new Property<>(Customer.class, "ten");

    public static final Property<String>                                    ssn              = new Property<>(Customer.class, "ssn");

    public static final Property<String>                                    address          = new Property<>(Customer.class, "address");

    public static final Property<String>                                    zip              = new Property<>(Customer.class, "zip");

    public static final Property<String>                                    city             = new Property<>(Customer.class, "city");

    public static final Property<Integer>                                   divisionid       = new Property<>(Customer.class, "divisionid");

    /**
     * Runs id first through divisionid last, the same order the INSERT and UPDATE strings list
     * their columns and the bind methods number their parameters; getAllColumnProperties hands out
     * this array as is.
     */
    public static final IProperty[]                                         ALL_COLUMN_PROPERTIES = {
            id, lastname, name, type, email, ten, ssn, address, zip, city, divisionid
                                                                                            };

    /**
     * Generates a by clauses for this table.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(Customer model) {
        // Builds a group holding one condition, `id` equal to the model's id, so a row is
        // identified by id alone; exists uses this group as its WHERE clause.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(Customer_Table.id.eq(model.getId()));
        return clause;
    }

    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded wraps a bare name in backticks, so "city" and "`city`" reach the same
        // case; any other text, including a column name from another table, falls to the default
        // and throws IllegalArgumentException.
        switch (QueryBuilder.quoteIfNeeded(name)) {
            case "`id`":
                return id;
            case "`lastname`":
                return lastname;
            case "`name`":
                // Qualified with the class because the String parameter called name hides the
                // static name field inside this method, and a bare name would refer to that
                // argument.
                return Customer_Table.name;
            case "`type`":
                return type;
            case "`email`":
                return email;
            case "`ten`":
                return ten;
            case "`ssn`":
                return ssn;
            case "`address`":
                return address;
            case "`zip`":
                return zip;
            case "`city`":
                return city;
            case "`divisionid`":
                return divisionid;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public Customer_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Customer> getModelClass() {
        return Customer.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getTableName() {
        return "`Customer`";
    }

    @Override
    public final Customer newInstance() {
        return new Customer();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Customer model) {
        // Keys are the backtick-quoted column names, matching the quoting in the SQL strings; id
        // is put along with the other ten columns, so the stored row takes the model's own id.
        values.put("`id`", model.getId());
        values.put("`lastname`", model.getLastname());
        values.put("`name`", model.getName());
        values.put("`type`", model.getType());
        values.put("`email`", model.getEmail());
        values.put("`ten`", model.getTen());
        values.put("`ssn`", model.getSsn());
        values.put("`address`", model.getAddress());
        values.put("`zip`", model.getZip());
        values.put("`city`", model.getCity());
        values.put("`divisionid`", model.getDivisionid());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Customer model, int start) {
        // Indices are 1-based and shifted by start, so with start 0 id goes to parameter 1 and
        // divisionid to 11, matching the eleven ? markers of getCompiledStatementQuery in column
        // order; bindStringOrNull turns a null text field into SQL NULL.
        statement.bindLong(1 + start, model.getId());
        statement.bindStringOrNull(2 + start, model.getLastname());
        statement.bindStringOrNull(3 + start, model.getName());
        statement.bindLong(4 + start, model.getType());
        statement.bindStringOrNull(5 + start, model.getEmail());
        statement.bindStringOrNull(6 + start, model.getTen());
        statement.bindStringOrNull(7 + start, model.getSsn());
        statement.bindStringOrNull(8 + start, model.getAddress());
        statement.bindStringOrNull(9 + start, model.getZip());
        statement.bindStringOrNull(10 + start, model.getCity());
        statement.bindLong(11 + start, model.getDivisionid());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Customer model) {
        // Parameters 1 to 11 fill the SET list in the same column order as the insert.
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.getLastname());
        statement.bindStringOrNull(3, model.getName());
        statement.bindLong(4, model.getType());
        statement.bindStringOrNull(5, model.getEmail());
        statement.bindStringOrNull(6, model.getTen());
        statement.bindStringOrNull(7, model.getSsn());
        statement.bindStringOrNull(8, model.getAddress());
        statement.bindStringOrNull(9, model.getZip());
        statement.bindStringOrNull(10, model.getCity());
        statement.bindLong(11, model.getDivisionid());
        // Parameter 12 is the WHERE `id`=? key and takes the same current id, so SET `id`=?
        // rewrites the value already there and an update cannot move a row to a different id.
        statement.bindLong(12, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Customer model) {
        // Fills the single ? of getDeleteStatementQuery, so deleting removes the row whose id
        // equals the model's.
        statement.bindLong(1, model.getId());
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Customer`(`id`,`lastname`,`name`,`type`,`email`,`ten`,`ssn`,`address`,`zip`,`city`,`divisionid`)" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Twelve placeholders: eleven SET values in column order, then the WHERE id, bound in
        // exactly that order by bindToUpdateStatement.
        return "UPDATE `Customer` SET `id`=?,`lastname`=?,`name`=?,`type`=?,`email`=?,`ten`=?,`ssn`=?,`address`=?,`zip`=?,`city`=?,`divisionid`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Customer` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes this a no-op when a `Customer` table is already present, so it never
        // alters an existing table whose columns differ from these.
        return "CREATE TABLE IF NOT EXISTS `Customer`(`id` INTEGER, `lastname` TEXT, `name` TEXT, `type` INTEGER, `email` TEXT, `ten` TEXT, `ssn` TEXT, `address` TEXT, `zip` TEXT, `city` TEXT, `divisionid` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Customer model) {
        // Columns are found by name rather than by position, so the cursor may hold them in any
        // order; the OrDefault getters return a default instead of failing when a column is
        // missing or null.
        model.setId(cursor.getIntOrDefault("id"));
        model.setLastname(cursor.getStringOrDefault("lastname"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setType(cursor.getIntOrDefault("type"));
        model.setEmail(cursor.getStringOrDefault("email"));
        model.setTen(cursor.getStringOrDefault("ten"));
        model.setSsn(cursor.getStringOrDefault("ssn"));
        model.setAddress(cursor.getStringOrDefault("address"));
        model.setZip(cursor.getStringOrDefault("zip"));
        model.setCity(cursor.getStringOrDefault("city"));
        model.setDivisionid(cursor.getIntOrDefault("divisionid"));
    }

    @Override
    public final boolean exists(Customer model, DatabaseWrapper wrapper) {
        // Counts rows in `Customer` matching the primary condition and reports whether that count
        // has data, that is, whether a row with this model's id is already stored.
        return SQLite.selectCountOf()
                .from(Customer.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

}
