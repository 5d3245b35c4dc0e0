/*
 * Adapts ViewIconInfoJoinImg to the database as the view named ViewIconInfoJoinImg. The view's
 * creation SQL is the text of ViewIconInfoJoinImg.QUERY, so the four properties here and the keys
 * in loadFromCursor must equal the aliases given in that query. The view has no key column, so
 * exists and getPrimaryConditionClause identify a row by all four columns together.
 */
package com.elrobex.mbok.db.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelViewAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ViewIconInfoJoinImg_ViewTable extends ModelViewAdapter<ViewIconInfoJoinImg> {
  public static final String VIEW_NAME = "ViewIconInfoJoinImg";

  /**
   * The property name matches the imgName alias in ViewIconInfoJoinImg.QUERY, which is what lets
   * find filter on it.
   */
  public static final Property<String> imgName = new Property<String>(ViewIconInfoJoinImg.class, "imgName");

  public static final Property<String> imgBase64 = new Property<String>(ViewIconInfoJoinImg.class, "imgBase64");

  public static final Property<String> iconType = new Property<String>(ViewIconInfoJoinImg.class, "iconType");

  public static final Property<String> iconFormat = new Property<String>(ViewIconInfoJoinImg.class, "iconFormat");

  public ViewIconInfoJoinImg_ViewTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ViewIconInfoJoinImg> getModelClass() {
    return ViewIconInfoJoinImg.class;
  }

  @Override
  public final String getCreationQuery() {
    // Renders QUERY to SQL. If an alias changes there, the matching property and loadFromCursor
    // key here must change with it, or the lookups by name will not find the column.
    return ViewIconInfoJoinImg.QUERY.getQuery();
  }

  @Override
  public final String getViewName() {
    return VIEW_NAME;
  }

  @Override
  public final ViewIconInfoJoinImg newInstance() {
    return new ViewIconInfoJoinImg();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ViewIconInfoJoinImg model) {
    // Each column is read by its alias name, through FlowCursor's getStringOrDefault.
    model.setImgName(cursor.getStringOrDefault("imgName"));
    model.setImgBase64(cursor.getStringOrDefault("imgBase64"));
    model.setIconType(cursor.getStringOrDefault("iconType"));
    model.setIconFormat(cursor.getStringOrDefault("iconFormat"));
  }

  @Override
  public final boolean exists(ViewIconInfoJoinImg model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(ViewIconInfoJoinImg.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ViewIconInfoJoinImg model) {
    // All four columns are joined with AND, so a row counts as the same only when name, data, type
    // and format all match.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(imgName.eq(model.getImgName()));
    clause.and(imgBase64.eq(model.getImgBase64()));
    clause.and(iconType.eq(model.getIconType()));
    clause.and(iconFormat.eq(model.getIconFormat()));
    return clause;
  }
}
