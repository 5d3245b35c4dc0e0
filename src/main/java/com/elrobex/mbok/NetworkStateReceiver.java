/*
 * Listens for broadcasts and, on each one, reads the active network from ConnectivityManager, then
 * calls networkAvailable or networkUnavailable on every registered listener. Listeners are kept in
 * a set through addListener and removeListener. Every listener gets the same verdict for a given
 * broadcast.
 */
package com.elrobex.mbok;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Tells its listeners, on each connectivity broadcast, whether the device is online.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    public interface NetworkStateReceiverListener {
        void networkAvailable();

        void networkUnavailable();
    }

    /**
     * A HashSet, so adding the same listener twice still gets it only one call per broadcast.
     */
    private final Set<NetworkStateReceiverListener> listeners = new HashSet<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both end as null, which the next line treats as
        // offline.
        NetworkInfo networkInfo = manager != null ? manager.getActiveNetworkInfo() : null;
        boolean connected = networkInfo != null && networkInfo.isConnected();
        // Loops over a copy, so a listener may add or remove listeners inside its callback without
        // a ConcurrentModificationException.
        for (NetworkStateReceiverListener listener : new HashSet<>(listeners)) {
            if (connected) {
                listener.networkAvailable();
            } else {
                listener.networkUnavailable();
            }
        }
    }

    public void addListener(NetworkStateReceiverListener listener) {
        listeners.add(listener);
    }

    public void removeListener(NetworkStateReceiverListener listener) {
        listeners.remove(listener);
    }
}
