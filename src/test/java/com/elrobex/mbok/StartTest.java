/*
 * Robolectric checks of the state right after the app starts, with no server and no login: the
 * launcher entry, the default colours and the database schema. Robolectric gives each test a fresh
 * application, so the database file in the last test holds only what start-up created.
 */
package com.elrobex.mbok;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.widget.EditText;

import com.elrobex.mbok.activityLogin.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsLoginFormWithFixedOperator() {
        // Gets the launch intent from the package manager, so the test follows the manifest rather
        // than a fixed class name.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.elrobex.mbok");
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        EditText operator = activity.findViewById(R.id.operator);
        // The operator field is filled in with a fixed code and disabled, so the user cannot
        // change it.
        assertEquals("optima", operator.getText().toString());
        assertFalse(operator.isEnabled());
    }

    @Test
    public void colorsAreTheDefaultsWithoutADivision() {
        assertEquals(Color.parseColor("#0088CC"), App.getColorOrDefault(ColorsFromApi.colorbgup));
        assertEquals(Color.parseColor("#FF0000"), App.getColorOrDefault(ColorsFromApi.colorsel));
    }

    @Test
    public void startCreatesEveryTableAndTheView() {
        // Opens the database read-only through plain SQLite, bypassing DBFlow, so the test sees
        // the actual schema; the file name must match the name the database is created under.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("optima.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        List<String> names = new ArrayList<>();
        // Filters out the android and sqlite bookkeeping tables; sorting by name lets the result
        // be compared with a fixed list.
        try (Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type IN ('table','view') AND name NOT LIKE 'android%' AND name NOT LIKE 'sqlite%' ORDER BY name", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        // Nine tables and one view, matching the adapters Db_Database registers; a new table there
        // needs its name inserted here in sorted order.
        assertEquals(Arrays.asList("Bookmark", "Customer", "Division", "HtmlContent", "IconInfo", "Img", "Operator",
                "Phone", "User", "ViewIconInfoJoinImg"), names);
    }
}
