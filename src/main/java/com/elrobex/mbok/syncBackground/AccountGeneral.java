/*
 * Registers the app's single sync account and its periodic sync schedule with the system.
 * getAccount builds the same name and authority on every call, so the account created here is the
 * one that SyncAdapter.requestSync targets.
 */
package com.elrobex.mbok.syncBackground;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

public final class AccountGeneral {

    public static Account getAccount() {
        return new Account("mBok", Contract.CONTENT_AUTHORITY);
    }

    public static void createSyncAccountWithDefaultTime(Context context, boolean bookmarkLabChanged, String uid) {
        // Every 180 minutes.
        createSyncAccount(context, 180, bookmarkLabChanged, uid);
    }

    public static void createSyncAccount(Context context, int minutes, boolean bookmarkLabChanged, String uid) {
        Account account = AccountGeneral.getAccount();
        AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        Bundle userData = new Bundle();
        userData.putString("LOGIN", uid);
        if (accountManager != null) {
            // addAccountExplicitly returns false when the account already exists, so the syncable
            // flag, the automatic sync and the period are applied only when the account is first
            // created.
            if (accountManager.addAccountExplicitly(account, null, userData)) {
                // With the default 180 minutes this gives 10800 seconds.
                int newFrequency = minutes * 60; // addPeriodicSync takes seconds
                ContentResolver.setIsSyncable(account, Contract.CONTENT_AUTHORITY, 1);
                ContentResolver.setSyncAutomatically(account, Contract.CONTENT_AUTHORITY, true);
                ContentResolver.addPeriodicSync(account, Contract.CONTENT_AUTHORITY, new Bundle(), newFrequency);
            }
        }
        // The immediate sync is requested whether or not the account was just added.
        if (bookmarkLabChanged) SyncAdapter.requestSync();
    }
}
