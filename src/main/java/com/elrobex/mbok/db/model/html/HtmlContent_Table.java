/*
 * DBFlow adapter that maps HtmlContent objects to the HtmlContent SQLite table, whose TEXT columns
 * are link, base64 and ERROR, with link as the primary key. The property constants feed typed
 * queries. The bind methods fill statement parameters in the same column order as the fixed SQL
 * strings, and loadFromCursor reverses that mapping when reading rows. Existence checks, updates
 * and deletes all find a row by its link value alone.
 */
package com.elrobex.mbok.db.model.html;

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

public final class HtmlContent_Table extends ModelAdapter<HtmlContent> {

  public static final Property<String> link = new Property<String>(HtmlContent.class, "link");

  public static final Property<String> base64 = new Property<String>(HtmlContent.class, "base64");

  public static final Property<String> ERROR = new Property<String>(HtmlContent.class, "ERROR");

  /**
   * This order matches parameter positions 1 to 3 in every bind method and the column list of the
   * insert query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{link,base64,ERROR};

  public HtmlContent_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<HtmlContent> getModelClass() {
    return HtmlContent.class;
  }

  @Override
  public final String getTableName() {
    return "`HtmlContent`";
  }

  @Override
  public final HtmlContent newInstance() {
    return new HtmlContent();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either link or `link`; any other name reaches the default
    // branch and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`link`": {
        return link;
      }
      case "`base64`": {
        return base64;
      }
      case "`ERROR`": {
        return ERROR;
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
  public final void bindToInsertValues(ContentValues values, HtmlContent model) {
    values.put("`link`", model.getLink());
    values.put("`base64`", model.getBase64());
    values.put("`ERROR`", model.getERROR());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, HtmlContent model,
                                        int start) {
    // Indices are offset by start, so with start 0 link goes to parameter 1 and ERROR to 3; with
    // start 3 they shift to 4 and 6.
    statement.bindStringOrNull(1 + start, model.getLink());
    statement.bindStringOrNull(2 + start, model.getBase64());
    statement.bindStringOrNull(3 + start, model.getERROR());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, HtmlContent model) {
    statement.bindStringOrNull(1, model.getLink());
    statement.bindStringOrNull(2, model.getBase64());
    statement.bindStringOrNull(3, model.getERROR());
    // The WHERE link=? parameter is bound from the same getter as the SET value, so an update only
    // finds the row whose link equals the model's current link.
    statement.bindStringOrNull(4, model.getLink());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, HtmlContent model) {
    statement.bindStringOrNull(1, model.getLink());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `HtmlContent`(`link`,`base64`,`ERROR`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `HtmlContent` SET `link`=?,`base64`=?,`ERROR`=? WHERE `link`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `HtmlContent` WHERE `link`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `HtmlContent`(`link` TEXT, `base64` TEXT, `ERROR` TEXT, PRIMARY KEY(`link`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, HtmlContent model) {
    // Columns are read by name; a missing or null column sets the field to null.
    model.setLink(cursor.getStringOrDefault("link"));
    model.setBase64(cursor.getStringOrDefault("base64"));
    model.setERROR(cursor.getStringOrDefault("ERROR"));
  }

  @Override
  public final boolean exists(HtmlContent model, DatabaseWrapper wrapper) {
    // Runs a COUNT query with the link-only primary clause on the given wrapper and returns true
    // when a row matches.
    return SQLite.selectCountOf()
    .from(HtmlContent.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(HtmlContent model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(link.eq(model.getLink()));
    return clause;
  }
}
