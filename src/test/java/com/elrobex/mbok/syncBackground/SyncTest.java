package com.elrobex.mbok.syncBackground;

import com.elrobex.mbok.db.DbFlowHelper;
import com.elrobex.mbok.db.model.Img;
import com.elrobex.mbok.db.model.Operator;
import com.elrobex.mbok.db.model.ViewIconInfoJoinImg;
import com.elrobex.mbok.db.model.bookmark.Bookmark;
import com.elrobex.mbok.db.model.division.Division;
import com.elrobex.mbok.db.model.html.HtmlContent;
import com.elrobex.mbok.db.model.icon.IconInfo;
import com.elrobex.mbok.utils.CustomUtils;
import com.elrobex.mbok.utils.SharedPrefsVals;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;

import static com.elrobex.mbok.AppDriver.LOGIN;
import static com.elrobex.mbok.AppDriver.copyData;
import static com.elrobex.mbok.AppDriver.logIn;
import static com.elrobex.mbok.AppDriver.startApi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    private Path data;
    private HttpServer api;

    @Before
    public void logInAgainstTheApiStandIn() throws Exception {
        data = copyData();
        api = startApi(data);
        logIn(true);
    }

    @After
    public void stopApiStandIn() {
        api.stop(0);
    }

    @Test
    public void syncStoresOperatorDivisionBookmarksPagesAndFiles() {
        assertTrue(SyncAdapter.sync(LOGIN));

        assertTrue(DbFlowHelper.getFirst(Operator.class).isCorrectInDb());
        assertEquals("Optima Service Centre", DbFlowHelper.getFirst(Division.class).getName());
        assertEquals("News", Bookmark.get(2).getName());
        assertTrue(HtmlContent.isContentForLink("start.html"));
        assertTrue(HtmlContent.isContentForLink("closed.html"));
        assertTrue(HtmlContent.isContentForLink("away.html"));
        assertFalse(HtmlContent.isContentForLink("news.html"));
        assertEquals("truetype", IconInfo.get("font.ttf").getType());
        assertNotNull(Img.get("logo.png").getBase64());
        assertEquals("text", ViewIconInfoJoinImg.find("style.css").getIconFormat());
        assertFalse(CustomUtils.getFromPrefs(SharedPrefsVals.SYNC_TIME).isEmpty());
    }

    @Test
    public void unchangedPageIsNotFetchedAgainAndMissingBookmarkIsDeleted() throws Exception {
        assertTrue(SyncAdapter.sync(LOGIN));
        HtmlContent kept = new HtmlContent();
        kept.setLink("start.html");
        kept.setBase64("a2VwdA==");
        kept.save();
        Path bookmarks = data.resolve("bookmarks/anna.txt");
        Files.write(bookmarks, Files.readAllLines(bookmarks).subList(0, 5));

        assertTrue(SyncAdapter.sync(LOGIN));
        assertTrue(Bookmark.get(1).getHtmlWithImages().contains("kept"));
        assertNull(Bookmark.get(4));
        assertNotNull(Bookmark.get(3));
    }

    @Test
    public void failedSyncReturnsFalseAndKeepsTheSyncTime() {
        CustomUtils.putToPrefs(SharedPrefsVals.SYNC_TIME, "before");
        api.stop(0);
        assertFalse(SyncAdapter.sync(LOGIN));
        assertEquals("before", CustomUtils.getFromPrefs(SharedPrefsVals.SYNC_TIME));
    }
}
