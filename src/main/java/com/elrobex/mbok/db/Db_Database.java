/*
 * Builds the DBFlow database definition from a DatabaseHolder. The constructor registers a model
 * adapter for each of nine tables and a view adapter for ViewIconInfoJoinImg with that holder. The
 * getters return Db.class, Db.NAME and Db.VERSION. Constructing this class is the whole
 * registration step, so a new table also needs its adapter added here.
 */
package com.elrobex.mbok.db;

import com.elrobex.mbok.db.model.Img_Table;
import com.elrobex.mbok.db.model.Operator_Table;
import com.elrobex.mbok.db.model.User_Table;
import com.elrobex.mbok.db.model.ViewIconInfoJoinImg_ViewTable;
import com.elrobex.mbok.db.model.bookmark.Bookmark_Table;
import com.elrobex.mbok.db.model.customer.Customer_Table;
import com.elrobex.mbok.db.model.customer.Phone_Table;
import com.elrobex.mbok.db.model.division.Division_Table;
import com.elrobex.mbok.db.model.html.HtmlContent_Table;
import com.elrobex.mbok.db.model.icon.IconInfo_Table;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * The database named by Db, with the adapters of all its tables and of its one view.
 */
public final class Db_Database extends DatabaseDefinition {
  public Db_Database(DatabaseHolder holder) {
    super(holder);
    addModelAdapter(new Bookmark_Table(this), holder);
    addModelAdapter(new Customer_Table(this), holder);
    addModelAdapter(new Division_Table(this), holder);
    addModelAdapter(new HtmlContent_Table(this), holder);
    addModelAdapter(new IconInfo_Table(this), holder);
    addModelAdapter(new Img_Table(this), holder);
    addModelAdapter(new Operator_Table(this), holder);
    addModelAdapter(new Phone_Table(this), holder);
    // User_Table is the only adapter that gets the holder itself, so the holder must already
    // contain what that adapter reads when it is built; GeneratedDatabaseHolder sets this up
    // before constructing this class.
    addModelAdapter(new User_Table(holder, this), holder);
    addModelViewAdapter(new ViewIconInfoJoinImg_ViewTable(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return Db.class;
  }

  @Override
  public final String getDatabaseName() {
    return Db.NAME;
  }

  @Override
  public final int getDatabaseVersion() {
    return Db.VERSION;
  }
}
