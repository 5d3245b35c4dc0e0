/*
 * Each method pulls one kind of data from the server through ServiceGenerator or ServiceOperator
 * and writes it to the local DBFlow database. A failed or empty response throws IOException, which
 * stops the caller's sync. Icons and bookmarks are compared with the stored md5 and id pair to
 * skip unchanged rows. Bookmarks also reschedule the periodic sync from the server's interval and
 * remove stored bookmarks that are absent from the response. The operator record is rewritten only
 * when its API URLs change.
 */
package com.elrobex.mbok.syncBackground;

import android.text.TextUtils;

import com.elrobex.mbok.App;
import com.elrobex.mbok.api.ServiceGenerator;
import com.elrobex.mbok.api.ServiceOperator;
import com.elrobex.mbok.db.DbFlowHelper;
import com.elrobex.mbok.db.model.Img;
import com.elrobex.mbok.db.model.Operator;
import com.elrobex.mbok.db.model.bookmark.Bookmark;
import com.elrobex.mbok.db.model.bookmark.BookmarkContainer;
import com.elrobex.mbok.db.model.bookmark.Bookmark_Table;
import com.elrobex.mbok.db.model.division.DivisionContainer;
import com.elrobex.mbok.db.model.html.HtmlContent;
import com.elrobex.mbok.db.model.icon.IconInfo;
import com.elrobex.mbok.db.model.icon.IconInfoContainer;
import com.orhanobut.logger.Logger;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

import static com.elrobex.mbok.syncBackground.SyncHelper.getResponseObjectOrThrow;

public class SyncMethods {

    /**
     * Downloads an image only for icons whose md5 and id pair is not yet stored, and a null head
     * list leaves the database untouched. A failed image download throws and ends the loop, so the
     * icons after it wait for the next sync.
     */
    static void syncIconInfos() throws IOException {
        long pastTime = System.currentTimeMillis();
        Response<IconInfoContainer> iconInfoResponse = ServiceGenerator.getIconInfos().execute();
        Logger.d("TIME CHECK ICON BODY " + (System.currentTimeMillis() - pastTime));
        final IconInfoContainer iconInfoContainer = SyncHelper.getResponseObjectOrThrow(iconInfoResponse);
        if (iconInfoContainer.getHead() != null)
            for (final IconInfo iconInfo : iconInfoContainer.getHead()) {
                if (!IconInfo.isInDb(iconInfo.getMd5(), iconInfo.getId())) {
                    Img body = SyncHelper.getResponseObjectOrThrow(ServiceGenerator.getImg(iconInfo.getName()).execute());
                    body.setIconName(iconInfo.getName());
                    DbFlowHelper.insertOrUpdateBaseModel(body);
                    // Stored after its image, so a failed download is tried again on the next sync.
                    DbFlowHelper.insertOrUpdateBaseModel(iconInfo);
                }
            }
    }


    /**
     * When the server interval is zero or negative, nothing is rescheduled, saved or deleted; only
     * the timing is logged.
     */
    static void syncBookmarks(String uid) throws IOException {
        long pastTime = System.currentTimeMillis();
        final BookmarkContainer bookmarkContainer = getResponseObjectOrThrow(ServiceGenerator.getBookmarks().execute());
        if (bookmarkContainer.getInterval() > 0) {
            // The interval is passed on as minutes. The false flag means createSyncAccount
            // requests no extra sync from inside this one.
            AccountGeneral.createSyncAccount(App.getApp().getApplicationContext(), bookmarkContainer.getInterval(), false, uid);
            List<Integer> ids = new ArrayList<>();
            for (final Bookmark bookmark : bookmarkContainer.getBookmarks()) {
                ids.add(bookmark.getId());
                bookmark.setUID(uid);
                // True when this md5 and id pair is not stored, meaning that the bookmark is new
                // or its md5 differs from the saved one.
                boolean bookmarkLabChanged = !Bookmark.isInDb(bookmark.getMd5(), bookmark.getId());
                if (bookmark.isStatic() || bookmark.isDisabled() || bookmark.isOffline()) {
                    // HTML is stored locally only for static, disabled or offline bookmarks. It is
                    // fetched when the bookmark changed or when no content exists for its link
                    // yet.
                    if (bookmarkLabChanged || !HtmlContent.isContentForLink(bookmark.getLink())) {
                        final HtmlContent body = getResponseObjectOrThrow(ServiceGenerator.getHtmlContent(bookmark.getLink()).execute());
                        body.setLink(bookmark.getLink());
                        body.setUID(uid);
                        DbFlowHelper.insertOrUpdateBaseModel(body);
                    }
                }
                // Saved after its HTML, so a failed fetch leaves the old md5 and the next sync
                // fetches the HTML again.
                DbFlowHelper.insertOrUpdateBaseModel(bookmark);
            }
            // Deletes every stored bookmark whose id is absent from this response; the query does
            // not filter by UID.
            List<Bookmark> all = SQLite.select().from(Bookmark.class).where(Bookmark_Table.id.notIn(ids)).queryList();
            if (!all.isEmpty()) {
                for (Bookmark bookmark : all) {
                    bookmark.delete();
                }
            }
        }
        Logger.d("TIME BOOKMARK READY " + (System.currentTimeMillis() - pastTime));
    }

    static void syncDivisions() throws IOException {
        long pastTime = System.currentTimeMillis();
        DivisionContainer divisionContainer = getResponseObjectOrThrow(ServiceGenerator.getDivision(App.getUID(), App.getHash()).execute());
        // The division is saved only when the container reports that it is fit to save; otherwise
        // the stored division stays.
        if (divisionContainer.isCorrectToSave()) {
            divisionContainer.getHead().save();
        }
        Logger.d("TIME DivisionContainer READY " + (System.currentTimeMillis() - pastTime));
    }

    /**
     * Needs an operator code already stored locally, and throws before any request when that code
     * is empty.
     */
    static void syncOperator() throws IOException {
        long pastTime = System.currentTimeMillis();
        String operatorCode = getOperatorCode();
        if (TextUtils.isEmpty(operatorCode)) throw new IOException("Operator Code is void");
        Operator dbOperator = DbFlowHelper.getFirst(Operator.class);
        Response<Operator> operatorApiResponse = ServiceOperator.getMasterOperator(operatorCode).execute();
        Operator operatorApi;
        // An unsuccessful master response triggers one request to the slave, and if that fails too
        // its IOException propagates. An IOException thrown by the master's execute() call itself
        // is not caught here.
        try {
            operatorApi = getResponseObjectOrThrow(operatorApiResponse);
        } catch (IOException e) {
            // fall back to the slave operator when the master fails
            operatorApi = getResponseObjectOrThrow(ServiceOperator.getSlaveOperator(operatorCode).execute());
        }
        // Saves when no local operator exists or when either API URL differs. The local code is
        // copied onto the fetched record before it is stored.
        if (dbOperator == null || !Objects.equals(dbOperator.getApiurl(), operatorApi.getApiurl()) || !Objects.equals(dbOperator.getApiurl2(), operatorApi.getApiurl2())) {
            operatorApi.setCode(operatorCode);
            DbFlowHelper.insertOrUpdateBaseModel(operatorApi);
        }
        Logger.d("TIME OPERATOR READY " + (System.currentTimeMillis() - pastTime));
    }

    /**
     * Returns the first stored operator's code, or an empty string when none exists, which
     * syncOperator treats as missing.
     */
    private static String getOperatorCode() {
        Operator operator = SQLite.select().from(Operator.class).querySingle();
        return operator != null ? operator.getCode() : "";
    }
}
