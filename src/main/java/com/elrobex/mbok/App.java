/*
 * Holds process-wide state for the application: the Application instance, which onCreate sets, and
 * one static AppState that caches the current User and Division loaded from the DbFlow database.
 * Color lookups read the stored Division's color strings and fall back to fixed hex defaults for
 * each ColorsFromApi key. The UID and hash getters load the first stored User on demand. onCreate
 * must run before getApp or getStr are used, because it sets the instance and initialises
 * FlowManager for database access.
 */
package com.elrobex.mbok;

import android.app.Application;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.elrobex.mbok.db.DbFlowHelper;
import com.elrobex.mbok.db.model.User;
import com.elrobex.mbok.db.model.division.Division;
import com.elrobex.mbok.utils.CustomCalculations;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

public class App extends Application {
    /**
     * Created eagerly, so getAppState never returns null; its fields start null and are filled on
     * demand.
     */
    private static AppState appState = new AppState();
    /**
     * Null until onCreate runs.
     */
    private static App instance;

    @NonNull
    public static AppState getAppState() {
        return appState;
    }

    public static App getApp() {
        return instance;
    }

    @NonNull
    public static String getUID() {
        return appState.getUID();
    }

    @NonNull
    public static String getHash() {
        return appState.getHash();
    }

    /**
     * Reloads the Division from the database on every call, so newly stored colors apply at once.
     * A -1 from parseDivisionColor means no usable color and selects the built-in default.
     */
    public static int getColorOrDefault(ColorsFromApi colorsFromApi) {
        App.getAppState().tryGetDivision();
        int color = parseDivisionColor(colorsFromApi);
        if (color == -1) {
            color = defaultColor(colorsFromApi);
        }
        return color;
    }

    private static int defaultColor(ColorsFromApi color) {
        String colorHex = null;
        switch (color) {
            case colorbgup:
                colorHex = "#0088CC";
                break;
            case colorbgdn:
                colorHex = "#FDFDFD";
                break;
            case colorbgsel:
                colorHex = "#FEFEFE";
                break;
            case colorfnt1:
                colorHex = "#FFFFFF";
                break;
            case colorfnt2:
                colorHex = "#0055FF";
                break;
            case colorfnt3:
                colorHex = "#000000";
                break;
            case colorsel:
                colorHex = "#FF0000";
                break;
        }
        return Color.parseColor(colorHex);
    }

    /**
     * Returns -1 when there is no stored Division or when reading or parsing the color fails,
     * because every exception in the block is caught and turned into -1.
     */
    private static int parseDivisionColor(ColorsFromApi color) {
        int colorI;
        try {
            String cl = null;
            Division head = appState.division;
            if (head != null)
                switch (color) {
                    case colorbgup:
                        cl = head.getColorbgup();
                        break;
                    case colorbgdn:
                        cl = head.getColorbgdn();
                        break;
                    case colorbgsel:
                        cl = head.getColorbgsel();
                        break;
                    case colorfnt1:
                        cl = head.getColorfnt1();
                        break;
                    case colorfnt2:
                        cl = head.getColorfnt2();
                        break;
                    case colorfnt3:
                        cl = head.getColorfnt3();
                        break;
                    case colorsel:
                        cl = head.getColorsel();
                        break;
                }
            colorI = Color.parseColor(cl);
        } catch (Exception e) {
            e.printStackTrace();
            colorI = -1;
        }
        return colorI;
    }

    /**
     * Goes through instance, so it works only after onCreate has set it.
     */
    public static String getStr(@StringRes int id) {
        return getApp().getString(id);
    }

    /**
     * Shared, mutable cache of the logged-in User and the current Division; both start null and
     * are loaded or replaced by the methods below.
     */
    public static class AppState {
        @Nullable
        User user;
        @Nullable
        Division division;

        /**
         * Marks the cached user to be remembered and writes it back; LoginActivity reads this flag
         * to prefill its fields on a later start.
         */
        public void saveCurrentUser() {
            if (user != null) {
                user.setSave(true);
            }
            persistUser();
        }

        /**
         * Builds a fresh user that keeps the plain password alongside its getMd5 result, then
         * persists it. The save flag is not touched here; only saveCurrentUser sets it.
         */
        public void setCurentUser(String login, String password) {
            user = new User();
            user.setLogin(login);
            user.setPass(password);
            user.setMd5(CustomCalculations.getMd5(password));
            persistUser();
        }

        public void setCurentUser(User user) {
            this.user = user;
            persistUser();
        }

        private void persistUser() {
            DbFlowHelper.insertOrUpdateBaseModel(user);
        }

        @NonNull
        public String getUID() {
            // With no cached or stored user this returns an empty string instead of null.
            tryGetDefaultUser();
            return user != null ? user.getLogin() : "";
        }


        @NonNull
        public String getHash() {
            tryGetDefaultUser();
            return user != null ? user.getMd5() : "";
        }

        /**
         * An already cached user is kept, so one set through setCurentUser takes precedence over
         * the database.
         */
        public void tryGetDefaultUser() {
            if (user == null)
                user = DbFlowHelper.getFirst(User.class);
        }

        /**
         * Unlike tryGetDefaultUser, this always re-reads the Division and overwrites the cached
         * one.
         */
        public void tryGetDivision() {
            division = DbFlowHelper.getFirst(Division.class);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FlowManager.init(new FlowConfig.Builder(this).build());

        // Logs are emitted only in debug builds, because isLoggable returns the build flag for
        // every priority and tag.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return BuildConfig.DEBUG;
            }
        });
    }
}
