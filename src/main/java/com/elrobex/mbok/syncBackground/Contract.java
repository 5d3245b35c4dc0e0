/*
 * Holds the sync content authority shared by the account, the adapter and the sync requests.
 */
package com.elrobex.mbok.syncBackground;

import android.net.Uri;

public class Contract {
    public static final String CONTENT_AUTHORITY = "com.elrobex.mbok";
    public static final Uri SYNC_URI = Uri.parse("com.elrobex.mbok.syncBackground_SYNC_URI");
}
