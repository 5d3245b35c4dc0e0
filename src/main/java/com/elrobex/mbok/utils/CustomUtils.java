/*
 * Shared Android helpers for string preferences, a timestamp, showing or hiding text views,
 * sleeping and short toasts. The preference methods all read and write one file named after the
 * package, keyed by SharedPrefsVals.name(). The context-free overloads use App.getApp(), so the
 * application object must exist before they run.
 */
package com.elrobex.mbok.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elrobex.mbok.App;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CustomUtils {
    public static void putToPrefs(Context context, SharedPrefsVals key, String val) {
        // Logs both the key and the value being stored.
        Logger.d(key + " " + val);
        getPreferences(context).edit()
                .putString(key.name(), val)
                .apply();

    }

    private static SharedPreferences getPreferences(Context context) {
        // Package name plus "_preferences" matches the default preferences file, so
        // default-preference readers see the same values.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS);
    }

    @SuppressLint("HardwareIds")
    public static String getImei() {
        // Always returns this constant without reading any device identifier.
        return "no_permission";
    }

    public static String getCurrentTimeStamp() {
        // Builds a new formatter per call in the device's default locale, e.g. "2024-01-31
        // 09:05:00" style output.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return dateFormat.format(new Date());
    }

    public static void setTextForItem(@Nullable TextView item, @Nullable String val) {
        if (item != null) {
            // A null or empty value hides the view with GONE so it takes no layout space; the text
            // is still set.
            item.setVisibility(TextUtils.isEmpty(val) ? View.GONE : View.VISIBLE);
            item.setText(val);
        }
    }

    public static void sleep(int millsec) {
        try {
            // An interrupt is caught and printed, so the call may return before the full delay.
            Thread.sleep(millsec);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static void showToast(Activity activity, @StringRes int message) {
        Toast.makeText(activity,message, Toast.LENGTH_SHORT).show();
    }

    @NonNull
    public static String getFromPrefs(SharedPrefsVals key) {
        // Returns "" for a key never stored, so callers never get null.
        return getPreferences(App.getApp()).getString(key.name(), "");
    }

    /**
     * Same write as the Context overload but without logging, using the application context.
     */
    public static void putToPrefs(SharedPrefsVals key, String val) {
        getPreferences(App.getApp()).edit()
                .putString(key.name(), val)
                .apply();

    }

}
