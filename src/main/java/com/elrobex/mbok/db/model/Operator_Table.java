/*
 * DBFlow adapter that maps Operator to the Operator table, with id as primary key. It names each
 * column as a Property and binds model fields into the insert, update and delete statements in
 * column order. It reads rows back through loadFromCursor and finds an existing row by matching
 * id; all five columns are TEXT.
 */
package com.elrobex.mbok.db.model;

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
public final class Operator_Table extends ModelAdapter<Operator> {

  public static final Property<String> id = new Property<String>(Operator.class, "id");

  public static final Property<String> code = new Property<String>(Operator.class, "code");

  public static final Property<String> apiurl = new Property<String>(Operator.class, "apiurl");

  public static final Property<String> apiurl2 = new Property<String>(Operator.class, "apiurl2");

  public static final Property<String> ERROR = new Property<String>(Operator.class, "ERROR");

  /**
   * This order matches the column order used by every insert and update binding below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,code,apiurl,apiurl2,ERROR};

  public Operator_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Operator> getModelClass() {
    return Operator.class;
  }

  @Override
  public final String getTableName() {
    return "`Operator`";
  }

  @Override
  public final Operator newInstance() {
    return new Operator();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets callers pass either "code" or "`code`"; both reach the code property,
    // while any other name throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`":{
        return id;
      }
      case "`code`":{
        return code;
      }
      case "`apiurl`":{
        return apiurl;
      }
      case "`apiurl2`":{
        return apiurl2;
      }
      case "`ERROR`":{
        return ERROR;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Operator model) {
    values.put("`id`", model.getId());
    values.put("`code`", model.getCode());
    values.put("`apiurl`", model.getApiurl());
    values.put("`apiurl2`", model.getApiurl2());
    values.put("`ERROR`", model.getERROR());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Operator model, int start) {
    // start shifts every index, so the five values sit at positions start+1 to start+5 when other
    // parameters come before them.
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getCode());
    statement.bindStringOrNull(3 + start, model.getApiurl());
    statement.bindStringOrNull(4 + start, model.getApiurl2());
    statement.bindStringOrNull(5 + start, model.getERROR());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Operator model) {
    // Positions 1 to 5 fill the SET list and position 6 fills WHERE `id`=?, so the row is found by
    // the same id it is written with.
    statement.bindStringOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getCode());
    statement.bindStringOrNull(3, model.getApiurl());
    statement.bindStringOrNull(4, model.getApiurl2());
    statement.bindStringOrNull(5, model.getERROR());
    statement.bindStringOrNull(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Operator model) {
    // Deletes are keyed on id alone, so the other columns need not match.
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Operator`(`id`,`code`,`apiurl`,`apiurl2`,`ERROR`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Operator` SET `id`=?,`code`=?,`apiurl`=?,`apiurl2`=?,`ERROR`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Operator` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Operator`(`id` TEXT, `code` TEXT, `apiurl` TEXT, `apiurl2` TEXT, `ERROR` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Operator model) {
    // Each column is read by name, so the order of these setters does not matter.
    model.setId(cursor.getStringOrDefault("id"));
    model.setCode(cursor.getStringOrDefault("code"));
    model.setApiurl(cursor.getStringOrDefault("apiurl"));
    model.setApiurl2(cursor.getStringOrDefault("apiurl2"));
    model.setERROR(cursor.getStringOrDefault("ERROR"));
  }

  @Override
  public final boolean exists(Operator model, DatabaseWrapper wrapper) {
    // DBFlow's save() uses this count to choose between update and insert; with the default id
    // "0", any earlier saved row makes it true.
    return SQLite.selectCountOf()
    .from(Operator.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Operator model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Used by exists and by DBFlow lookups. Only the id takes part, so two models that differ
    // elsewhere but share an id match the same row.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
