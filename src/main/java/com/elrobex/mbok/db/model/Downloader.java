/*
 * Contract for downloaded models; saving is allowed unless an implementer overrides
 * isCorrectToSave.
 */
package com.elrobex.mbok.db.model;

public interface Downloader {
    void setUID(String uid);

    default boolean isCorrectToSave() {
        return true;
    }

    boolean shouldReplaceData();
}
