/*
 * Maps Division objects to and from the SQLite table `Division` for the DBFlow library. Eighteen
 * typed column properties describe the columns. The bind methods copy a model's getters into
 * ContentValues or numbered statement placeholders, and loadFromCursor copies a result row back
 * through the setters. The id column alone identifies a row for update, delete and existence
 * checks. ALL_COLUMN_PROPERTIES, the insert, update and create SQL strings and every bind method
 * share one column order, so adding, removing or reordering a column means changing all of them
 * together.
 */
package com.elrobex.mbok.db.model.division;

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

public final class Division_Table extends ModelAdapter<Division> {

  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(Division.class, "id");

  /**
   * Each Property names one column of the Division table for building typed queries; the names
   * match the columns in getCreationQuery and the names read in loadFromCursor.
   */
  public static final Property<String> name = new Property<String>(Division.class, "name");

  public static final Property<String> address = new Property<String>(Division.class, "address");

  public static final Property<String> city = new Property<String>(Division.class, "city");

  public static final Property<String> zip = new Property<String>(Division.class, "zip");

  public static final Property<String> url = new Property<String>(Division.class, "url");

  public static final Property<String> email = new Property<String>(Division.class, "email");

  public static final Property<String> contacts = new Property<String>(Division.class, "contacts");

  public static final Property<String> shortname = new Property<String>(Division.class, "shortname");

  public static final Property<String> info = new Property<String>(Division.class, "info");

  public static final Property<String> info2 = new Property<String>(Division.class, "info2");

  /**
   * The color columns are plain TEXT; nothing here checks or converts their contents.
   */
  public static final Property<String> colorbgup = new Property<String>(Division.class, "colorbgup");

  public static final Property<String> colorbgdn = new Property<String>(Division.class, "colorbgdn");

  public static final Property<String> colorbgsel = new Property<String>(Division.class, "colorbgsel");

  public static final Property<String> colorfnt1 = new Property<String>(Division.class, "colorfnt1");

  public static final Property<String> colorfnt2 = new Property<String>(Division.class, "colorfnt2");

  public static final Property<String> colorfnt3 = new Property<String>(Division.class, "colorfnt3");

  public static final Property<String> colorsel = new Property<String>(Division.class, "colorsel");

  /**
   * Kept in the same order as the columns in the insert and update SQL, so position n here
   * corresponds to placeholder n there.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, address, city, zip, url, email, contacts, shortname, info, info2, colorbgup, colorbgdn, colorbgsel, colorfnt1, colorfnt2, colorfnt3, colorsel};

  /**
   * The database definition is passed unchanged to ModelAdapter.
   */
  public Division_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Division> getModelClass() {
    return Division.class;
  }

  @Override
  public final String getTableName() {
    // Returned with backticks so it can be placed directly into generated SQL.
    return "`Division`";
  }

  @Override
  public final Division newInstance() {
    // Gives a blank Division for loadFromCursor to fill.
    return new Division();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either name or `name`; both reach the case `name`, while an
    // already quoted name stays as it is.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`address`": {
        return address;
      }
      case "`city`": {
        return city;
      }
      case "`zip`": {
        return zip;
      }
      case "`url`": {
        return url;
      }
      case "`email`": {
        return email;
      }
      case "`contacts`": {
        return contacts;
      }
      case "`shortname`": {
        return shortname;
      }
      case "`info`": {
        return info;
      }
      case "`info2`": {
        return info2;
      }
      case "`colorbgup`": {
        return colorbgup;
      }
      case "`colorbgdn`": {
        return colorbgdn;
      }
      case "`colorbgsel`": {
        return colorbgsel;
      }
      case "`colorfnt1`": {
        return colorfnt1;
      }
      case "`colorfnt2`": {
        return colorfnt2;
      }
      case "`colorfnt3`": {
        return colorfnt3;
      }
      case "`colorsel`": {
        return colorsel;
      }
      default:
        // Any name not among the eighteen columns ends here, including a misspelled one or one
        // with different letter case, since the string switch is case-sensitive.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
      return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Division model) {
      // Keys are the quoted column names; id goes in as an int, and a null string from a getter is
      // stored as a NULL value.
      values.put("`id`", model.getId());
      values.put("`name`", model.getName());
      values.put("`address`", model.getAddress());
      values.put("`city`", model.getCity());
      values.put("`zip`", model.getZip());
      values.put("`url`", model.getUrl());
      values.put("`email`", model.getEmail());
      values.put("`contacts`", model.getContacts());
      values.put("`shortname`", model.getShortname());
      values.put("`info`", model.getInfo());
      values.put("`info2`", model.getInfo2());
      values.put("`colorbgup`", model.getColorbgup());
      values.put("`colorbgdn`", model.getColorbgdn());
      values.put("`colorbgsel`", model.getColorbgsel());
      values.put("`colorfnt1`", model.getColorfnt1());
      values.put("`colorfnt2`", model.getColorfnt2());
      values.put("`colorfnt3`", model.getColorfnt3());
      values.put("`colorsel`", model.getColorsel());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Division model,
                                            int start) {
      // start shifts every index so these values can follow others already bound in the same
      // statement; with start 0, id binds to 1 and colorsel to 18, matching the column order of
      // getCompiledStatementQuery.
      statement.bindLong(1 + start, model.getId());
      // bindStringOrNull binds SQL NULL for a null field instead of failing.
      statement.bindStringOrNull(2 + start, model.getName());
      statement.bindStringOrNull(3 + start, model.getAddress());
      statement.bindStringOrNull(4 + start, model.getCity());
      statement.bindStringOrNull(5 + start, model.getZip());
      statement.bindStringOrNull(6 + start, model.getUrl());
      statement.bindStringOrNull(7 + start, model.getEmail());
      statement.bindStringOrNull(8 + start, model.getContacts());
      statement.bindStringOrNull(9 + start, model.getShortname());
      statement.bindStringOrNull(10 + start, model.getInfo());
      statement.bindStringOrNull(11 + start, model.getInfo2());
      statement.bindStringOrNull(12 + start, model.getColorbgup());
      statement.bindStringOrNull(13 + start, model.getColorbgdn());
      statement.bindStringOrNull(14 + start, model.getColorbgsel());
      statement.bindStringOrNull(15 + start, model.getColorfnt1());
      statement.bindStringOrNull(16 + start, model.getColorfnt2());
      statement.bindStringOrNull(17 + start, model.getColorfnt3());
      statement.bindStringOrNull(18 + start, model.getColorsel());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Division model) {
      // Indices 1 to 18 fill the SET list of getUpdateStatementQuery in column order; unlike the
      // insert binding, there is no start offset here.
      statement.bindLong(1, model.getId());
      statement.bindStringOrNull(2, model.getName());
      statement.bindStringOrNull(3, model.getAddress());
      statement.bindStringOrNull(4, model.getCity());
      statement.bindStringOrNull(5, model.getZip());
      statement.bindStringOrNull(6, model.getUrl());
      statement.bindStringOrNull(7, model.getEmail());
      statement.bindStringOrNull(8, model.getContacts());
      statement.bindStringOrNull(9, model.getShortname());
      statement.bindStringOrNull(10, model.getInfo());
      statement.bindStringOrNull(11, model.getInfo2());
      statement.bindStringOrNull(12, model.getColorbgup());
      statement.bindStringOrNull(13, model.getColorbgdn());
      statement.bindStringOrNull(14, model.getColorbgsel());
      statement.bindStringOrNull(15, model.getColorfnt1());
      statement.bindStringOrNull(16, model.getColorfnt2());
      statement.bindStringOrNull(17, model.getColorfnt3());
      statement.bindStringOrNull(18, model.getColorsel());
      // Index 19 is the WHERE `id`=? placeholder, so the row updated is the one with the model's
      // current id, and the SET of id at index 1 writes back that same value.
      statement.bindLong(19, model.getId());
      }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Division model) {
      // The delete query has a single placeholder, filled with the model's id, so at most the one
      // row with that primary key is removed.
      statement.bindLong(1, model.getId());
    }

    @Override
    public final String getCompiledStatementQuery() {
      // Eighteen placeholders, one per column, in the order bindToInsertStatement fills them.
      return "INSERT INTO `Division`(`id`,`name`,`address`,`city`,`zip`,`url`,`email`,`contacts`,`shortname`,`info`,`info2`,`colorbgup`,`colorbgdn`,`colorbgsel`,`colorfnt1`,`colorfnt2`,`colorfnt3`,`colorsel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
      // Nineteen placeholders: eighteen for the SET list and a final one for the WHERE clause.
      return "UPDATE `Division` SET `id`=?,`name`=?,`address`=?,`city`=?,`zip`=?,`url`=?,`email`=?,`contacts`=?,`shortname`=?,`info`=?,`info2`=?,`colorbgup`=?,`colorbgdn`=?,`colorbgsel`=?,`colorfnt1`=?,`colorfnt2`=?,`colorfnt3`=?,`colorsel`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
      return "DELETE FROM `Division` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
      // id is the primary key, which update, delete and exists rely on; IF NOT EXISTS makes
      // running this against an existing table a no-op.
      return "CREATE TABLE IF NOT EXISTS `Division`(`id` INTEGER, `name` TEXT, `address` TEXT, `city` TEXT, `zip` TEXT, `url` TEXT, `email` TEXT, `contacts` TEXT, `shortname` TEXT, `info` TEXT, `info2` TEXT, `colorbgup` TEXT, `colorbgdn` TEXT, `colorbgsel` TEXT, `colorfnt1` TEXT, `colorfnt2` TEXT, `colorfnt3` TEXT, `colorsel` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Division model) {
      // Columns are read by name, not position; the OrDefault getters give the library's default
      // instead of failing when a column is absent or NULL.
      model.setId(cursor.getIntOrDefault("id"));
      model.setName(cursor.getStringOrDefault("name"));
      model.setAddress(cursor.getStringOrDefault("address"));
      model.setCity(cursor.getStringOrDefault("city"));
      model.setZip(cursor.getStringOrDefault("zip"));
      model.setUrl(cursor.getStringOrDefault("url"));
      model.setEmail(cursor.getStringOrDefault("email"));
      model.setContacts(cursor.getStringOrDefault("contacts"));
      model.setShortname(cursor.getStringOrDefault("shortname"));
      model.setInfo(cursor.getStringOrDefault("info"));
      model.setInfo2(cursor.getStringOrDefault("info2"));
      model.setColorbgup(cursor.getStringOrDefault("colorbgup"));
      model.setColorbgdn(cursor.getStringOrDefault("colorbgdn"));
      model.setColorbgsel(cursor.getStringOrDefault("colorbgsel"));
      model.setColorfnt1(cursor.getStringOrDefault("colorfnt1"));
      model.setColorfnt2(cursor.getStringOrDefault("colorfnt2"));
      model.setColorfnt3(cursor.getStringOrDefault("colorfnt3"));
      model.setColorsel(cursor.getStringOrDefault("colorsel"));
    }

    @Override
    public final boolean exists(Division model, DatabaseWrapper wrapper) {
      // Counts rows matching the model's id, using the clause from getPrimaryConditionClause, and
      // reports whether the query found data in the given wrapper's database.
      return SQLite.selectCountOf()
    .from(Division.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Division model) {
      // Only id is part of the key, so a model with id 5 yields the condition `id`=5 whatever its
      // other fields hold.
      OperatorGroup clause = OperatorGroup.clause();
      clause.and(id.eq(model.getId()));
      return clause;
    }
  }
