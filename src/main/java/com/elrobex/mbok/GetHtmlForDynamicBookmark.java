/*
 * Fetches the HTML for a bookmark record from the server. It tries up to four times and sleeps
 * briefly after each empty result, and it returns an empty string if every attempt fails.
 */
package com.elrobex.mbok;

import android.text.TextUtils;

import com.elrobex.mbok.api.ServiceGenerator;
import com.elrobex.mbok.syncBackground.SyncHelper;
import com.elrobex.mbok.utils.CustomUtils;

public class GetHtmlForDynamicBookmark {

    public static String getBookmark(String record) {
        int i = 0;
        String bookmark = "";
        while (i++ < 4) {
            bookmark = fetchHtml(record);
            if (!TextUtils.isEmpty(bookmark)) {
                break;
            }

            CustomUtils.sleep(50);
        }
        return bookmark;
    }

    private static String fetchHtml(String record) {
        String bookmark = "";
        try {
            // Any exception thrown here is logged and becomes an empty result, which getBookmark
            // counts as a failed attempt.
            bookmark = SyncHelper.getResponseObjectOrThrow(ServiceGenerator.getHtmlContent(record).execute()).getHtml();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bookmark;
    }
}
