/*
 * Authenticator that the Android account system binds for the sync account type. Every operation
 * returns null, so the framework gets back no result bundle, token or label. Only the constructor
 * does work, passing the context to AbstractAccountAuthenticator.
 */
package com.elrobex.mbok.syncBackground;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

/**
 * Authenticator of the sync account. The account is added by the app itself after a login, so
 * there is nothing for it to add, confirm or hand out.
 */
public class AccountAuthenticator extends AbstractAccountAuthenticator {

    public AccountAuthenticator(Context context) {
        super(context);
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        // A null bundle gives the caller neither an intent nor an account, so an add started from
        // system settings creates nothing.
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                               Bundle options) {
        // No token is ever issued. LoginTest uses the account only for its user data and sync
        // requests, never for a token.
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        // With no label, the system has no text to show for any token type.
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                    Bundle options) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        return null;
    }
}
