/*
 * Compile-time constants shared by the app: the asset path, a stylesheet link for HTML content,
 * server base addresses, and login prefill values used by LoginActivity.
 */
package com.elrobex.mbok;

public interface Cfg {
    String ASSET = "file:///android_asset/";
    String CSS = "<link rel=\"stylesheet\" type=\"text/css\" href=\"font-awesome.css\" />";
    String BASE_URL = "http://apitest.example/";
    String masterURL = "http://mapi.example";
    String slaveURL = "http://mapi2.example";

    interface AutoLogin {
        boolean AUTOLOGIN = BuildConfig.DEBUG;
        String OPERATOR = "optima";
        String LOGIN = AUTOLOGIN ? "" : "";
        String PASSWORD = AUTOLOGIN ? "" : "";
    }
}
