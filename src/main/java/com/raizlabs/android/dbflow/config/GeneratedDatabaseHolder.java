/*
 * Its constructor registers a Boolean converter, then builds Db_Database, which adds all its
 * adapters back into this holder.
 */
package com.raizlabs.android.dbflow.config;

import com.elrobex.mbok.db.Db_Database;
import com.raizlabs.android.dbflow.converter.BooleanConverter;

/**
 * The app's database registration, which FlowManager.init looks up by this name. The Boolean
 * converter is put first: User_Table asks for it when it is built.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    typeConverters.put(Boolean.class, new BooleanConverter());
    new Db_Database(this);
  }
}
