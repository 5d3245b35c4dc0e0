/*
 * Helpers shared by the Robolectric tests. copyData makes a fresh temporary copy of the stubs API
 * data. startApi serves that copy on a free port and routes the app's plain HTTP traffic to it
 * through the JVM proxy properties. waitFor runs the main looper until a condition holds.
 * submitLogin fills in and submits the login form; logIn also waits for the save dialog, answers
 * it and returns the next started activity. A test calls copyData and startApi before any login
 * and stops the returned server at the end.
 */
package com.elrobex.mbok;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.elrobex.mbok.activityLogin.LoginActivity;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import stubs.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the API stand-in behind the JVM's proxy, and the login as a user does it. */
public final class AppDriver {
    public static final String LOGIN = "anna";
    public static final String PASSWORD = "secret42";

    private AppDriver() {
    }

    /** Starts the API stand-in on a fresh copy of its data and points the app's HTTP at it. */
    public static HttpServer startApi(Path data) throws IOException {
        // Port 0 lets the operating system pick a free port, which the next lines read back from
        // the server's address.
        HttpServer server = ApiServer.start(0, data);
        // Only the http proxy properties are set, so every plain HTTP request the app makes
        // reaches this server, whatever host it names; https traffic is not redirected.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // The app keeps its user in a static field, which outlives one test's application.
        App.getAppState().user = null;
        App.getAppState().division = null;
        return server;
    }

    public static Path copyData() throws IOException {
        Path source = Paths.get("stubs/api/data");
        Path copy = Files.createTempDirectory("api-data");
        try (Stream<Path> files = Files.walk(source)) {
            // Files.walk returns the source root first and each directory before its contents, so
            // directories exist before the files inside them are copied.
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = copy.resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target);
                }
            }
        }
        return copy;
    }

    /** Runs the main looper until the condition holds; background work runs on its own threads. */
    public static void waitFor(BooleanSupplier condition) {
        // The budget is 20 seconds. The condition is checked before each pass, so one that already
        // holds returns at once without running the looper.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives background threads time to post their results before the
                // looper runs again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static LoginActivity submitLogin(String login, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.activity_login_login_edit_text)).setText(login);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.activity_login_login_button).performClick();
        return activity;
    }

    /** Logs in through the login screen and answers the save dialog; returns what it started. */
    public static Intent logIn(boolean save) {
        LoginActivity activity = submitLogin(LOGIN, PASSWORD);
        // The dialog appears only after the login finishes asynchronously, so the looper runs
        // until an AlertDialog is the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(save ? Dialog.BUTTON_POSITIVE : Dialog.BUTTON_NEGATIVE).performClick();
        // Runs the looper once more so the click handler runs and the next activity is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
