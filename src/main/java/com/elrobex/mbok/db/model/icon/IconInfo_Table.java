/*
 * DBFlow adapter between IconInfo objects and the IconInfo SQLite table, whose integer id is the
 * primary key and whose md5, name, type and format columns are TEXT. The constants give typed
 * column references for queries. The bind methods fill parameters in the same order as the fixed
 * insert, update and delete SQL, and loadFromCursor copies a row back into a model. Every row
 * lookup, update and delete is keyed by id only.
 */
package com.elrobex.mbok.db.model.icon;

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

public final class IconInfo_Table extends ModelAdapter<IconInfo> {

  public static final Property<Integer> id = new Property<Integer>(IconInfo.class, "id");

  public static final Property<String> md5 = new Property<String>(IconInfo.class, "md5");

  public static final Property<String> name = new Property<String>(IconInfo.class, "name");

  public static final Property<String> type = new Property<String>(IconInfo.class, "type");

  public static final Property<String> format = new Property<String>(IconInfo.class, "format");

  /**
   * This order matches parameters 1 to 5 of the insert and update queries and of the bind methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,md5,name,type,format};

  public IconInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<IconInfo> getModelClass() {
    return IconInfo.class;
  }

  @Override
  public final String getTableName() {
    return "`IconInfo`";
  }

  @Override
  public final IconInfo newInstance() {
    return new IconInfo();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Names are quoted first so that both id and `id` match; unknown names throw
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`md5`": {
        return md5;
      }
      case "`name`": {
        return name;
      }
      case "`type`": {
        return type;
      }
      case "`format`": {
        return format;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, IconInfo model) {
    values.put("`id`", model.getId());
    values.put("`md5`", model.getMd5());
    values.put("`name`", model.getName());
    values.put("`type`", model.getType());
    values.put("`format`", model.getFormat());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, IconInfo model,
                                        int start) {
    // The id is always bound explicitly, so inserted rows keep the model's id; with start 0 the
    // five values fill parameters 1 to 5.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getMd5());
    statement.bindStringOrNull(3 + start, model.getName());
    statement.bindStringOrNull(4 + start, model.getType());
    statement.bindStringOrNull(5 + start, model.getFormat());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, IconInfo model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getMd5());
    statement.bindStringOrNull(3, model.getName());
    statement.bindStringOrNull(4, model.getType());
    statement.bindStringOrNull(5, model.getFormat());
    // Parameter 6 is the WHERE id=? key, taken from the current id, so the update affects only the
    // row with that id.
    statement.bindLong(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, IconInfo model) {
    // Deletes by id alone; the model's other fields are ignored.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `IconInfo`(`id`,`md5`,`name`,`type`,`format`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `IconInfo` SET `id`=?,`md5`=?,`name`=?,`type`=?,`format`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `IconInfo` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // In SQLite an INTEGER PRIMARY KEY column aliases the rowid, so each id identifies at most one
    // row.
    return "CREATE TABLE IF NOT EXISTS `IconInfo`(`id` INTEGER, `md5` TEXT, `name` TEXT, `type` TEXT, `format` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, IconInfo model) {
    // getIntOrDefault gives 0 when the column is null or absent, so such rows load with id 0.
    model.setId(cursor.getIntOrDefault("id"));
    model.setMd5(cursor.getStringOrDefault("md5"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setFormat(cursor.getStringOrDefault("format"));
  }

  @Override
  public final boolean exists(IconInfo model, DatabaseWrapper wrapper) {
    // Counts rows matching the id-only primary clause on the given wrapper and returns true when a
    // row matches.
    return SQLite.selectCountOf()
    .from(IconInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(IconInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
