/*
 * Carries one downloaded Division head record with a UID and an md5 value, and implements the
 * Downloader checks: shouldReplaceData always returns true, and isCorrectToSave depends only on
 * the md5.
 */
package com.elrobex.mbok.db.model.division;

import android.text.TextUtils;

import com.elrobex.mbok.db.model.Downloader;

public class DivisionContainer implements Downloader {
    private String UID;
    private String md5;

    private Division head;

    public String getUID() {
        return UID;
    }

    @Override
    public void setUID(String UID) {
        this.UID = UID;
    }

    @Override
    public boolean shouldReplaceData() {
        return true;
    }

    @Override
    public boolean isCorrectToSave() {
        return !TextUtils.isEmpty(md5);
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public Division getHead() {
        return head;
    }

    public void setHead(Division head) {
        this.head = head;
    }
}
