/*
 * Runs SyncAdapter.sync for one account on a background thread. It tries up to four times with a
 * pause after each failed try, then reports the final result to an optional listener on the UI
 * thread.
 */
package com.elrobex.mbok;

import android.os.AsyncTask;
import android.support.annotation.Nullable;

import com.elrobex.mbok.syncBackground.SyncAdapter;
import com.elrobex.mbok.utils.CustomUtils;

public class SyncInApp extends AsyncTask<Void, Void, Boolean> {
    private String account;

    public interface OnFinish {
        void isSuccess(boolean success);
    }

    @Nullable
    private OnFinish listener;

    public SyncInApp(@Nullable OnFinish listener,
                     String accountName) {
        this.listener = listener;
        account = accountName;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean isFinish = false;
        int tryCount = 0;
        // tryCount++ < 4 allows attempts 1 through 4; the sleep also runs after the fourth
        // failure.
        while (tryCount++ < 4) {
            isFinish = SyncAdapter.sync(account);
            if (isFinish) {
                break;
            }

            CustomUtils.sleep(500);
        }

        return isFinish;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        if (null != listener)
            listener.isSuccess(success);
    }
}
