/*
 * Bound service that returns the binder of an AccountAuthenticator, which it creates once in
 * onCreate, so the system can reach the authenticator through it.
 */
package com.elrobex.mbok.syncBackground;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class AuthenticatorService extends Service {

    private AccountAuthenticator authenticator;

    @Override
    public void onCreate() {
        authenticator = new AccountAuthenticator(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
