/*
 * Maps the User model to the SQLite table `User`, whose primary key is login, and moves rows both
 * ways. The static properties name the four columns, and the SQL strings give their order. Each
 * bind method fills statement parameters by position in that same order, and loadFromCursor reads
 * columns back by name. The Boolean save field is stored as INTEGER through a BooleanConverter
 * that the constructor takes from the DatabaseHolder. The static save property reaches that same
 * converter by asking FlowManager for the registered User_Table instance, so the adapter must be
 * registered before that converter is used.
 */
package com.elrobex.mbok.db.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class User_Table extends ModelAdapter<User> {
  public static final Property<String> login = new Property<String>(User.class, "login");

  public static final Property<String> md5 = new Property<String>(User.class, "md5");

  public static final Property<String> pass = new Property<String>(User.class, "pass");

  /**
   * The converter is not held by the property itself: each call casts the adapter FlowManager
   * returns for the model class to User_Table and reads its instance field.
   */
  public static final TypeConvertedProperty<Integer, Boolean> save = new TypeConvertedProperty<Integer, Boolean>(User.class, "save", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((User_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterBooleanConverter;
    }
  });

  /**
   * The order login, md5, pass, save matches the column order of the create and insert queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{login,md5,pass,save};

  private final BooleanConverter global_typeConverterBooleanConverter;

  public User_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder's converter for Boolean.class is cast to BooleanConverter; the insert, update and
    // cursor-loading code all go through this one instance.
    global_typeConverterBooleanConverter = (BooleanConverter)holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<User> getModelClass() {
    return User.class;
  }

  @Override
  public final String getTableName() {
    return "`User`";
  }

  @Override
  public final User newInstance() {
    return new User();
  }

  @Override
  public final Property getProperty(String propertyName) {
    // quoteIfNeeded adds backticks when they are missing, so both "login" and "`login`" match the
    // first case; any other name throws.
    final String quoted = QueryBuilder.quoteIfNeeded(propertyName);
    switch (quoted) {
      case "`login`": {
        return login;
      }
      case "`md5`": {
        return md5;
      }
      case "`pass`": {
        return pass;
      }
      case "`save`": {
        return save;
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
  public final void bindToInsertValues(ContentValues contentValues, User model) {
    contentValues.put("`login`", model.getLogin());
    contentValues.put("`md5`", model.getMd5());
    contentValues.put("`pass`", model.getPass());
    // A null save is written as SQL NULL without calling the converter; otherwise the converter
    // supplies the INTEGER value.
    contentValues.put("`save`", model.isSave()!= null ? global_typeConverterBooleanConverter.getDBValue(model.isSave()) : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, User model,
      int start) {
    // The start offset shifts every position, so these four values can follow parameters already
    // bound by the caller; with start 0, login goes to 1 and save to 4.
    sqLiteStatement.bindStringOrNull(1 + start, model.getLogin());
    sqLiteStatement.bindStringOrNull(2 + start, model.getMd5());
    sqLiteStatement.bindStringOrNull(3 + start, model.getPass());
    sqLiteStatement.bindNumberOrNull(4 + start, model.isSave() != null ? global_typeConverterBooleanConverter.getDBValue(model.isSave()) : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, User model) {
    sqLiteStatement.bindStringOrNull(1, model.getLogin());
    sqLiteStatement.bindStringOrNull(2, model.getMd5());
    sqLiteStatement.bindStringOrNull(3, model.getPass());
    sqLiteStatement.bindNumberOrNull(4, model.isSave() != null ? global_typeConverterBooleanConverter.getDBValue(model.isSave()) : null);
    // Position 5 is the WHERE `login`=? parameter, bound from the login the model holds now, so
    // the UPDATE targets the row with that key.
    sqLiteStatement.bindStringOrNull(5, model.getLogin());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, User model) {
    // The delete statement has a single parameter, the login key.
    sqLiteStatement.bindStringOrNull(1, model.getLogin());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `User`(`login`,`md5`,`pass`,`save`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `User` SET `login`=?,`md5`=?,`pass`=?,`save`=? WHERE `login`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `User` WHERE `login`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `User`(`login` TEXT, `md5` TEXT, `pass` TEXT, `save` INTEGER, PRIMARY KEY(`login`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, User model) {
    model.setLogin(cursor.getStringOrDefault("login"));
    model.setMd5(cursor.getStringOrDefault("md5"));
    model.setPass(cursor.getStringOrDefault("pass"));
    // getColumnIndex gives -1 when the cursor has no save column; that case and an SQL NULL both
    // send null to the converter instead of reading an int.
    int index_save = cursor.getColumnIndex("save");
    if (index_save != -1 && !cursor.isNull(index_save)) {
      model.setSave(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_save)));
    } else {
      model.setSave(global_typeConverterBooleanConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(User model, DatabaseWrapper wrapper) {
    // Counts rows that match the login clause from getPrimaryConditionClause and reports whether
    // any exist.
    return SQLite.selectCountOf()
    .from(User.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(User model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(login.eq(model.getLogin()));
    return clause;
  }
}
