package com.elrobex.mbok.utils;

/**
 * Preference keys; each constant's name() is the stored key string.
 */
public enum SharedPrefsVals {
    SYNC_TIME,IMEI
}
