/*
 * Background sync adapter. On each sync the system runs, it loads the first stored user's login
 * and md5 into ServiceGenerator and, when the login is non-empty, fetches server messages and
 * posts one notification per message. The static sync method separately runs the full data refresh
 * in a fixed order: operator, divisions, bookmarks for the given uid and icon infos, and it then
 * records the sync time. requestSync asks the system to run a sync for this account at once.
 */
package com.elrobex.mbok.syncBackground;

import android.accounts.Account;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;
import android.util.Log;

import com.elrobex.mbok.App;
import com.elrobex.mbok.R;
import com.elrobex.mbok.activityLogin.LoginActivity;
import com.elrobex.mbok.api.ServiceGenerator;
import com.elrobex.mbok.db.DbFlowHelper;
import com.elrobex.mbok.db.model.MessageContainer;
import com.elrobex.mbok.db.model.User;
import com.elrobex.mbok.utils.CustomUtils;
import com.elrobex.mbok.utils.SharedPrefsVals;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.Random;

public class SyncAdapter extends AbstractThreadedSyncAdapter {

    /**
     * Package-level constructor used by SyncService, with parallel syncs turned off.
     */
    SyncAdapter(Context context, boolean autoInitialize) {
        this(context, autoInitialize, false);
    }

    private SyncAdapter(Context context, boolean autoInitialize, boolean allowParallelSyncs) {
        super(context, autoInitialize, allowParallelSyncs);
    }

    static void requestSync() {
        Bundle params = new Bundle();
        // The expedited and manual flags ask the framework to run the sync at once and to ignore
        // backoff and the auto-sync setting.
        params.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        params.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        ContentResolver.requestSync(AccountGeneral.getAccount(), Contract.CONTENT_AUTHORITY, params);
    }

    /**
     * Stops at the first step that throws any exception and returns false. The later steps are
     * then skipped and SYNC_TIME is not written, so the stored time marks the last run that
     * finished every step.
     */
    public static boolean sync(final String uid) {
        boolean result = true;
        try {
            long timeStart = System.currentTimeMillis();
            SyncMethods.syncOperator();
            SyncMethods.syncDivisions();
            SyncMethods.syncBookmarks(uid);
            SyncMethods.syncIconInfos();
            CustomUtils.putToPrefs(SharedPrefsVals.SYNC_TIME, CustomUtils.getCurrentTimeStamp());
            Logger.d("TIME SyncAdapter " + (System.currentTimeMillis() - timeStart));
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }


    /**
     * A failed or body-less response makes SyncHelper throw IOException. That exception is logged
     * and ends the method, and no notifications are posted.
     */
    private void fetchMessages() {
        try {
            final Iterable<MessageContainer.Message> messages = SyncHelper.getResponseObjectOrThrow(ServiceGenerator.getMessages(App.getUID(), App.getHash()).execute());
            for (final MessageContainer.Message message : messages) {
                showNotification(message);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        Log.w("SYNC_ADAPTER", "Starting synchronization...");
        try {
            final User first = DbFlowHelper.getFirst(User.class);
            // The login and md5 come from the first User row and are set before any message
            // request is made.
            ServiceGenerator.setIdAndHash(first.getLogin(), first.getMd5());
            if (!TextUtils.isEmpty(first.getLogin())) fetchMessages();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception raised while reading the user or fetching messages is reported to the
            // framework as an I/O error through syncResult.stats rather than rethrown.
            syncResult.stats.numIoExceptions++;
        }
        Log.w("SYNC_ADAPTER", "Finished synchronization!");
    }

    /**
     * Tapping the notification opens LoginActivity on a back stack built by TaskStackBuilder, and
     * auto-cancel removes the notification after the tap.
     */
    private void showNotification(MessageContainer.Message message) {
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getContext())
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_menu_send)
                        .setContentTitle(message.getTitle())
                        .setContentText(message.getInfo());

        Intent resultIntent = new Intent(getContext(), LoginActivity.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getContext());
        stackBuilder.addNextIntent(resultIntent);

        // Request code 0 with FLAG_UPDATE_CURRENT and an identical intent means that every
        // notification shares one PendingIntent, which is updated in place.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        mBuilder.setContentIntent(resultPendingIntent);

        NotificationManager mNotificationManager =
                (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Each message gets a random id so notifications do not replace each other
        if (mNotificationManager != null) {
            mNotificationManager.notify(new Random().nextInt(), mBuilder.build());
        }
    }

}
