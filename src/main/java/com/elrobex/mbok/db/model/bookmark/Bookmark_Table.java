/*
 * Maps Bookmark to the SQLite table `Bookmark`, whose INTEGER id column is the primary key, over
 * eight columns. The static properties and ALL_COLUMN_PROPERTIES give the column order, and the
 * insert and update SQL and every bind method use the same positions. The two int fields, id and
 * offline, are always bound as numbers, and the six string fields may be bound as NULL. Update,
 * delete and exists all find a row by id alone.
 */
package com.elrobex.mbok.db.model.bookmark;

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

public final class Bookmark_Table extends ModelAdapter<Bookmark> {
  public static final Property<Integer> id = new Property<Integer>(Bookmark.class, "id");

  public static final Property<String> md5 = new Property<String>(Bookmark.class, "md5");

  public static final Property<String> name = new Property<String>(Bookmark.class, "name");

  public static final Property<String> link = new Property<String>(Bookmark.class, "link");

  public static final Property<String> info = new Property<String>(Bookmark.class, "info");

  public static final Property<String> load = new Property<String>(Bookmark.class, "load");

  public static final Property<String> UID = new Property<String>(Bookmark.class, "UID");

  public static final Property<Integer> offline = new Property<Integer>(Bookmark.class, "offline");

  /**
   * The order id through offline must stay in step with the positions in the bind methods and the
   * column lists in the SQL strings.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,md5,name,link,info,load,UID,offline};

  public Bookmark_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Bookmark> getModelClass() {
    return Bookmark.class;
  }

  @Override
  public final String getTableName() {
    return "`Bookmark`";
  }

  @Override
  public final Bookmark newInstance() {
    return new Bookmark();
  }

  @Override
  public final Property getProperty(String propertyName) {
    // Bare names get backticks added before matching, so "id" and "`id`" both resolve; an unknown
    // name throws IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(propertyName);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`md5`": {
        return md5;
      }
      case "`name`": {
        return name;
      }
      case "`link`": {
        return link;
      }
      case "`info`": {
        return info;
      }
      case "`load`": {
        return load;
      }
      case "`UID`": {
        return UID;
      }
      case "`offline`": {
        return offline;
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
  public final void bindToInsertValues(ContentValues contentValues, Bookmark model) {
    // id and offline are primitive ints, so they are always written as numbers; a string field
    // that is null is put as null.
    contentValues.put("`id`", model.getId());
    contentValues.put("`md5`", model.getMd5());
    contentValues.put("`name`", model.getName());
    contentValues.put("`link`", model.getLink());
    contentValues.put("`info`", model.getInfo());
    contentValues.put("`load`", model.getLoad());
    contentValues.put("`UID`", model.getUID());
    contentValues.put("`offline`", model.getOffline());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, Bookmark model,
      int start) {
    // With start 0, id goes to parameter 1 and offline to 8; a nonzero start shifts them all,
    // leaving earlier slots to the caller.
    sqLiteStatement.bindLong(1 + start, model.getId());
    sqLiteStatement.bindStringOrNull(2 + start, model.getMd5());
    sqLiteStatement.bindStringOrNull(3 + start, model.getName());
    sqLiteStatement.bindStringOrNull(4 + start, model.getLink());
    sqLiteStatement.bindStringOrNull(5 + start, model.getInfo());
    sqLiteStatement.bindStringOrNull(6 + start, model.getLoad());
    sqLiteStatement.bindStringOrNull(7 + start, model.getUID());
    sqLiteStatement.bindLong(8 + start, model.getOffline());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, Bookmark model) {
    sqLiteStatement.bindLong(1, model.getId());
    sqLiteStatement.bindStringOrNull(2, model.getMd5());
    sqLiteStatement.bindStringOrNull(3, model.getName());
    sqLiteStatement.bindStringOrNull(4, model.getLink());
    sqLiteStatement.bindStringOrNull(5, model.getInfo());
    sqLiteStatement.bindStringOrNull(6, model.getLoad());
    sqLiteStatement.bindStringOrNull(7, model.getUID());
    sqLiteStatement.bindLong(8, model.getOffline());
    // Parameter 9 fills WHERE `id`=? with the model's current id, so the row updated is the one
    // whose id equals that value.
    sqLiteStatement.bindLong(9, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, Bookmark model) {
    // The delete statement's only parameter is the id key.
    sqLiteStatement.bindLong(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Bookmark`(`id`,`md5`,`name`,`link`,`info`,`load`,`UID`,`offline`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Bookmark` SET `id`=?,`md5`=?,`name`=?,`link`=?,`info`=?,`load`=?,`UID`=?,`offline`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Bookmark` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Bookmark`(`id` INTEGER, `md5` TEXT, `name` TEXT, `link` TEXT, `info` TEXT, `load` TEXT, `UID` TEXT, `offline` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Bookmark model) {
    // Columns are read by name; id and offline go through getIntOrDefault and the rest through
    // getStringOrDefault, in the order the setters need no particular sequence.
    model.setId(cursor.getIntOrDefault("id"));
    model.setMd5(cursor.getStringOrDefault("md5"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setLink(cursor.getStringOrDefault("link"));
    model.setInfo(cursor.getStringOrDefault("info"));
    model.setLoad(cursor.getStringOrDefault("load"));
    model.setUID(cursor.getStringOrDefault("UID"));
    model.setOffline(cursor.getIntOrDefault("offline"));
  }

  @Override
  public final boolean exists(Bookmark model, DatabaseWrapper wrapper) {
    // Counts rows that match the id clause and reports whether any exist; md5 plays no part here,
    // unlike Bookmark.isInDb.
    return SQLite.selectCountOf()
    .from(Bookmark.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Bookmark model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
