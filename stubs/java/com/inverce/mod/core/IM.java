/*
 * Stand-in for the IM helper of the inverce "mod" core library, which no registry serves: only the
 * two executors the app calls. onBg() runs work off the main thread, onUi() posts it to the main
 * thread.
 */
package com.inverce.mod.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IM {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private IM() {
    }

    public static Executor onBg() {
        return BACKGROUND;
    }

    public static Executor onUi() {
        return command -> new Handler(Looper.getMainLooper()).post(command);
    }
}
