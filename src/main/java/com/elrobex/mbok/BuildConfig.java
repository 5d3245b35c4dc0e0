package com.elrobex.mbok;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elrobex.optima";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "optima";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "20180222.1920";
}
