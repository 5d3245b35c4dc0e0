/*
 * Holds one bookmark row and the queries around it. The load string marks the bookmark's state:
 * "static", "disabled" or "offline". getDisabledBookmarkHtml picks a bookmark by id, falls back to
 * the first one with load "disabled", and then renders the stored HtmlContent whose link matches
 * the bookmark's link. As a Downloader, the class tells the save path whether a bookmark may be
 * stored (it needs an md5) and whether its data should be replaced (no row with the same md5 and
 * id exists yet).
 */
package com.elrobex.mbok.db.model.bookmark;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elrobex.mbok.App;
import com.elrobex.mbok.R;
import com.elrobex.mbok.db.model.Downloader;
import com.elrobex.mbok.db.model.html.HtmlContent;
import com.elrobex.mbok.db.model.html.HtmlContent_Table;
import com.elrobex.mbok.utils.Parser;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class Bookmark extends BaseModel implements Downloader {
    @Nullable
    public static Bookmark getFirstDisabledBookmark() {
        // Returns the first row whose load column is "disabled", or null when there is none.
        return SQLite.select()
                .from(Bookmark.class)
                .where(Bookmark_Table.load.eq("disabled"))
                .querySingle();
    }

    @Nullable
    public static Bookmark getDisabledBookmarkById(int id) {
        return SQLite.select()
                .from(Bookmark.class)
                .where(Bookmark_Table.id.eq(id))
                .querySingle();
    }

    @Nullable
    public static Bookmark get(int id) {
        return SQLite.select()
                .from(Bookmark.class)
                .where(Bookmark_Table.id.eq(id))
                .querySingle();
    }

    /**
     * Trace: with id 0 or below, the id lookup is skipped. With id 5 and no row 5, the first
     * disabled bookmark is used instead. When neither is found, the result is the
     * error_info_dynamic_bookmark string resource, so this never returns null.
     */
    @NonNull
    public static String getDisabledBookmarkHtml(int id) {
        Bookmark bookmark = null;
        if(id > 0) {
            bookmark = Bookmark.getDisabledBookmarkById(id);
        }
        if(bookmark == null){
            bookmark = Bookmark.getFirstDisabledBookmark();
        }

        return (bookmark != null) ? bookmark.getHtmlWithImages() : App.getStr(R.string.error_info_dynamic_bookmark);
    }

    /**
     * True only when a single row matches both the md5 and the id, so the same id with a different
     * md5 counts as not present.
     */
    public static boolean isInDb(String md5, int id) {
        return SQLite.select().from(Bookmark.class)
                .where(Bookmark_Table.md5.eq(md5))
                .and(Bookmark_Table.id.eq(id))
                .querySingle() != null;
    }

    private int id;

    private String md5;

    private String name;

    private String link;

    private String info;

    private String load;

    private String UID;

    /**
     * This int column is separate from load; isOffline checks load for "offline" and does not read
     * this field.
     */
    private int offline;

    public int getOffline() {
        return offline;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getUID() {
        return UID;
    }

    @Override
    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getLoad() {
        return load;
    }

    public void setLoad(String load) {
        this.load = load;
    }

    /**
     * Each of these state checks compares load to a fixed string, so a null load makes all of them
     * false.
     */
    public boolean isStatic() {
        return "static".equals(load);
    }

    public boolean isDisabled() {
        return "disabled".equals(load);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Looks up HtmlContent by this bookmark's link. With no match it returns the literal "error";
     * otherwise it passes the stored HTML through Parser.getDocument and returns the serialized
     * document.
     */
    public String getHtmlWithImages() {
        HtmlContent content = SQLite.select()
                .from(HtmlContent.class)
                .where(HtmlContent_Table.link.eq(this.getLink()))
                .querySingle();

        return (content == null) ? "error" :  Parser.getDocument(content.getHtml()).html();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public boolean shouldReplaceData() {
        // Trace: a row with id 3 and md5 "a" in the table and an incoming bookmark with id 3 and
        // md5 "b" makes isInDb false, so the data is replaced.
        return !isInDb(this.getMd5(), this.getId()); // если закладки ещё нет - replace
    }

    @Override
    public boolean isCorrectToSave() {
        // A bookmark with a null md5 is refused, since md5 is what shouldReplaceData compares.
        return this.getMd5() != null;
    }

    @Override
    public String toString() {
        // UID and offline are not included in this text.
        return "Bookmark{" +
                "id=" + id +
                ", md5='" + md5 + '\'' +
                ", name='" + name + '\'' +
                ", link='" + link + '\'' +
                ", info='" + info + '\'' +
                ", load='" + load + '\'' +
                '}';
    }

    public boolean isOffline() {
        return "offline".equals(load);
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }
}
