/*
 * DBFlow adapter that maps Img to the Img table, keyed by iconName. It exposes each column as a
 * Property and binds getter values into insert, update and delete statements in column order. It
 * fills a model from a cursor by column name and checks existence by matching iconName; all three
 * columns are TEXT.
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
public final class Img_Table extends ModelAdapter<Img> {

  public static final Property<String> iconName = new Property<String>(Img.class, "iconName");

  public static final Property<String> base64 = new Property<String>(Img.class, "base64");

  public static final Property<String> status = new Property<String>(Img.class, "status");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{iconName,base64,status};

  public Img_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Img> getModelClass() {
    return Img.class;
  }

  @Override
  public final String getTableName() {
    return "`Img`";
  }

  @Override
  public final Img newInstance() {
    return new Img();
  }

  @Override
  public final Property getProperty(String name) {
    // Example: "base64" and "`base64`" both quote to "`base64`" and return the base64 property;
    // any name outside the three columns throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`iconName`":{
        return iconName;
      }
      case "`base64`":{
        return base64;
      }
      case "`status`":{
        return status;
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
  public final void bindToInsertValues(ContentValues values, Img model) {
    values.put("`iconName`", model.getIconName());
    values.put("`base64`", model.getBase64());
    values.put("`status`", model.getStatus());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Img model, int start) {
    // Indexes are shifted by start, so the values land at start+1 to start+3.
    statement.bindStringOrNull(1 + start, model.getIconName());
    statement.bindStringOrNull(2 + start, model.getBase64());
    statement.bindStringOrNull(3 + start, model.getStatus());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Img model) {
    statement.bindStringOrNull(1, model.getIconName());
    statement.bindStringOrNull(2, model.getBase64());
    statement.bindStringOrNull(3, model.getStatus());
    // The fourth parameter fills WHERE `iconName`=? and matches on the current name; since the SET
    // also writes iconName, the key column is rewritten with the same value.
    statement.bindStringOrNull(4, model.getIconName());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Img model) {
    statement.bindStringOrNull(1, model.getIconName());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Img`(`iconName`,`base64`,`status`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Img` SET `iconName`=?,`base64`=?,`status`=? WHERE `iconName`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Img` WHERE `iconName`=?";
  }

  @Override
  public final String getCreationQuery() {
    // iconName is the primary key, so two images with the same non-null name cannot both be
    // stored.
    return "CREATE TABLE IF NOT EXISTS `Img`(`iconName` TEXT, `base64` TEXT, `status` TEXT, PRIMARY KEY(`iconName`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Img model) {
    // Columns are read by name, so the order of these setters does not matter.
    model.setIconName(cursor.getStringOrDefault("iconName"));
    model.setBase64(cursor.getStringOrDefault("base64"));
    model.setStatus(cursor.getStringOrDefault("status"));
  }

  @Override
  public final boolean exists(Img model, DatabaseWrapper wrapper) {
    // Counts rows that match the primary key clause; DBFlow's save() relies on this to choose
    // between update and insert.
    return SQLite.selectCountOf()
    .from(Img.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Img model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only iconName takes part, so a model with a new base64 or status still matches its stored
    // row.
    clause.and(iconName.eq(model.getIconName()));
    return clause;
  }
}
