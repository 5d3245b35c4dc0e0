/*
 * Maps one downloaded HTML page to a DBFlow row keyed by its link, keeping the page Base64-encoded
 * together with an ERROR status string. Gson fills the fields from JSON, getHtml decodes the
 * stored text for display, and the Downloader overrides tell the saver to replace existing data
 * and to save only rows whose ERROR is "ok".
 */
package com.elrobex.mbok.db.model.html;

import android.util.Base64;

import com.elrobex.mbok.db.model.Downloader;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class HtmlContent extends BaseModel implements Downloader {

    private String link;

    /**
     * Gson reads this from the JSON key "content", while the table column keeps the name base64.
     */
    @SerializedName("content")
    private String base64;

    private String ERROR;

    public HtmlContent() {
    }

    public static boolean isContentForLink(String link) {
        return SQLite.select().from(HtmlContent.class)
                .where(HtmlContent_Table.link.eq(link))
                .querySingle() != null;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    @Override
    public String toString() {
        return "HtmlContent{" +
                "link='" + link + '\'' +
                ", base64='" + base64 + '\'' +
                ", ERROR='" + ERROR + '\'' +
                '}';
    }

    /**
     * Decodes with the platform default charset; if decoding throws, as on malformed Base64, the
     * literal text "error" is returned instead.
     */
    public String getHtml() {
        String html;
        try {
            html = new String(Base64.decode(base64, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            html = "error";
        }
        return html;
    }

    @Override
    public void setUID(String uid) {

    }

    @Override
    public boolean shouldReplaceData() {
        return true;
    }

    @Override
    public boolean isCorrectToSave() {
        // The match is case-sensitive, so a null ERROR or any other status, such as "OK", makes
        // this return false.
        return "ok".equals(ERROR);
    }
}
