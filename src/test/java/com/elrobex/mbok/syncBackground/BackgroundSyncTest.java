package com.elrobex.mbok.syncBackground;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;

import com.elrobex.mbok.R;
import com.elrobex.mbok.activityLogin.LoginActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static com.elrobex.mbok.AppDriver.LOGIN;
import static com.elrobex.mbok.AppDriver.copyData;
import static com.elrobex.mbok.AppDriver.logIn;
import static com.elrobex.mbok.AppDriver.startApi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncTest {
    private static final String AUTHORITY = "com.elrobex.mbok";
    private HttpServer api;

    @Before
    public void logInAgainstTheApiStandIn() throws Exception {
        api = startApi(copyData());
        logIn(true);
    }

    @After
    public void stopApiStandIn() {
        api.stop(0);
    }

    /** Binds SyncService and starts a sync through its binder, as the system does. */
    private static List<Notification> syncAsTheSystemDoes() throws Exception {
        IBinder binder = Robolectric.buildService(SyncService.class).create().get()
                .onBind(new Intent("android.content.SyncAdapter"));
        CountDownLatch finished = new CountDownLatch(1);
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        ISyncAdapter.Stub.asInterface(binder).startSync(new ISyncContext.Stub() {
            @Override
            public void sendHeartbeat() {
            }

            @Override
            public void onFinished(SyncResult result) {
                finished.countDown();
            }
        }, AUTHORITY, AccountGeneral.getAccount(), new Bundle());
        assertTrue(finished.await(20, TimeUnit.SECONDS));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(notifications).getAllNotifications();
    }

    @Test
    public void loginSetsUpTheSyncAccount() throws Exception {
        Account account = AccountGeneral.getAccount();
        assertEquals(AUTHORITY, account.type);
        assertEquals(LOGIN, AccountManager.get(RuntimeEnvironment.getApplication()).getUserData(account, "LOGIN"));
        assertTrue(ContentResolver.getSyncAutomatically(account, AUTHORITY));
        assertEquals(180 * 60, ContentResolver.getPeriodicSyncs(account, AUTHORITY).get(0).period);
        IBinder authenticator = Robolectric.buildService(AuthenticatorService.class).create().get()
                .onBind(new Intent("android.accounts.AccountAuthenticator"));
        assertEquals("android.accounts.IAccountAuthenticator", authenticator.getInterfaceDescriptor());
    }

    @Test
    public void backgroundSyncPostsOneNotificationPerMessage() throws Exception {
        List<Notification> posted = syncAsTheSystemDoes();
        List<String> titles = new ArrayList<>();
        for (Notification notification : posted) {
            titles.add(notification.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(R.drawable.ic_menu_send, notification.getSmallIcon().getResId());
            Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(LoginActivity.class.getName(), opens.getComponent().getClassName());
        }
        titles.sort(null);
        assertEquals(Arrays.asList("Invoice ready", "New opening hours"), titles);
    }

    @Test
    public void backgroundSyncWithoutTheServerPostsNothing() throws Exception {
        api.stop(0);
        assertTrue(syncAsTheSystemDoes().isEmpty());
    }
}
