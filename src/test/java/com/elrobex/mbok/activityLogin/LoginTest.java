/*
 * Robolectric tests of the login flow against a local API server that starts fresh from copied
 * data before each test and stops after it. The tests drive the real LoginActivity through
 * AppDriver, then check the database rows, the sync account and what a restarted login screen
 * shows. They cover empty input, a saved and an unsaved login, a wrong password, logging in again
 * with the server gone, and an operator code looked up by calling LoginUtils.authenticate
 * directly.
 */
package com.elrobex.mbok.activityLogin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.elrobex.mbok.R;
import com.elrobex.mbok.db.DbFlowHelper;
import com.elrobex.mbok.db.model.Operator;
import com.elrobex.mbok.db.model.User;
import com.elrobex.mbok.db.model.division.Division;
import com.elrobex.mbok.main.MainActivity;
import com.elrobex.mbok.syncBackground.AccountGeneral;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import static com.elrobex.mbok.AppDriver.LOGIN;
import static com.elrobex.mbok.AppDriver.PASSWORD;
import static com.elrobex.mbok.AppDriver.copyData;
import static com.elrobex.mbok.AppDriver.logIn;
import static com.elrobex.mbok.AppDriver.startApi;
import static com.elrobex.mbok.AppDriver.submitLogin;
import static com.elrobex.mbok.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private HttpServer api;

    @Before
    public void startApiStandIn() throws Exception {
        // copyData runs first, so each test writes to its own copy and cannot see another test's
        // changes.
        api = startApi(copyData());
    }

    @After
    public void stopApiStandIn() {
        // Stopping with no delay frees the port before the next test starts its own server.
        api.stop(0);
    }

    private static String text(LoginActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static CharSequence error(LoginActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    @Test
    public void emptyFieldsShowErrorsAndSendNothing() {
        // Validation happens before any request: the errors appear without waiting, the progress
        // view stays hidden, and the null operator shows nothing was stored.
        LoginActivity activity = submitLogin("", "");
        assertEquals("This field is required", String.valueOf(error(activity, R.id.activity_login_login_edit_text)));
        assertEquals("This password is invalid", String.valueOf(error(activity, R.id.password)));
        assertEquals(View.GONE, activity.findViewById(R.id.login_progress).getVisibility());
        assertNull(Operator.getOperatorFromDb());
    }

    @Test
    public void loginStoresEverythingAndSaveKeepsTheUser() {
        // True answers the save dialog with yes.
        Intent started = logIn(true);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        User user = DbFlowHelper.getFirst(User.class);
        assertEquals(LOGIN, user.getLogin());
        assertEquals(PASSWORD, user.getPass());
        // The password is stored both as typed and as the hash the test expects.
        assertEquals("5ce06e46867de8252365147b667f1c20", user.getMd5());
        assertTrue(user.isSave());
        assertEquals("optima", Operator.getOperatorFromDb().getCode());
        assertEquals("Optima", DbFlowHelper.getFirst(Division.class).getShortname());

        // A login also creates the sync account, stores the login in its user data and requests a
        // sync for the app's authority; the test only requires more than zero requests because the
        // exact count is not fixed.
        Account account = AccountGeneral.getAccount();
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        assertEquals(LOGIN, accounts.getUserData(account, "LOGIN"));
        assertTrue(ShadowContentResolver.getStatus(account, "com.elrobex.mbok").syncRequests > 0);

        // A new activity reads the saved user back from the database and fills in both fields.
        LoginActivity restarted = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(LOGIN, text(restarted, R.id.activity_login_login_edit_text));
        assertEquals(PASSWORD, text(restarted, R.id.password));
    }

    @Test
    public void cancelOpensMainAndARestartShowsAnEmptyForm() {
        Intent started = logIn(false);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Declining keeps the user row but with save false, which is why the restarted form below
        // is empty.
        assertFalse(DbFlowHelper.getFirst(User.class).isSave());

        LoginActivity restarted = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("", text(restarted, R.id.activity_login_login_edit_text));
        assertEquals("", text(restarted, R.id.password));
    }

    @Test
    public void wrongPasswordShowsTheFormWithErrors() {
        LoginActivity activity = submitLogin(LOGIN, "wrong");
        // The error is set only when the server's answer arrives, so the looper runs until it
        // appears.
        waitFor(() -> error(activity, R.id.password) != null);
        assertEquals("This password is incorrect", error(activity, R.id.password).toString());
        // A rejected login marks both the password and the operator fields, shows the form again
        // and starts no activity.
        assertEquals("This operator is incorrect", error(activity, R.id.operator).toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_form).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.login_progress).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void savedUserLogsInAgainWithoutTheServer() {
        logIn(true);
        // The server is stopped before the click, and the next activity is read without any
        // waiting, so this login succeeds with no network answer at all.
        api.stop(0);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No fields are filled in here: the restarted form already holds the saved login and
        // password.
        activity.findViewById(R.id.activity_login_login_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void operatorUnknownToTheMasterIsTakenFromTheSlave() {
        // Calls authenticate synchronously with a code other than the fixed one. The stored
        // operator then has that code and the string id 2, both taken from the server data.
        assertTrue(LoginUtils.authenticate(LOGIN, PASSWORD, "backup"));
        Operator operator = Operator.getOperatorFromDb();
        assertEquals("backup", operator.getCode());
        assertEquals("2", operator.getId());
    }
}
