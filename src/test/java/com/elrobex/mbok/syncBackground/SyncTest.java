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

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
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

    /** Syncs through a proxy that fails the requests with the query key, as a dropped connection does. */
    private void syncFailing(String key) throws IOException {
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", exchange -> {
            int code = 500;
            byte[] body = new byte[0];
            if (!exchange.getRequestURI().getRawQuery().contains(key + "=")) {
                HttpURLConnection forward = (HttpURLConnection) exchange.getRequestURI().toURL()
                        .openConnection(new Proxy(Proxy.Type.HTTP, api.getAddress()));
                code = forward.getResponseCode();
                body = (code < 400 ? forward.getInputStream() : forward.getErrorStream()).readAllBytes();
            }
            exchange.sendResponseHeaders(code, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        proxy.start();
        String apiPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
        try {
            assertFalse(SyncAdapter.sync(LOGIN));
        } finally {
            proxy.stop(0);
            System.setProperty("http.proxyPort", apiPort);
        }
    }

    @Test
    public void changedPageIsFetchedAgainAfterAFailedFetch() throws Exception {
        assertTrue(SyncAdapter.sync(LOGIN));
        Files.write(data.resolve("pages/start.html"), "<p>Changed</p>".getBytes());
        syncFailing("getcont");
        assertTrue(SyncAdapter.sync(LOGIN));
        assertTrue(Bookmark.get(1).getHtmlWithImages().contains("Changed"));
    }

    @Test
    public void imageIsDownloadedAgainAfterAFailedDownload() throws Exception {
        syncFailing("getimg");
        assertTrue(SyncAdapter.sync(LOGIN));
        assertNotNull(Img.get("logo.png"));
    }

    @Test
    public void failedSyncReturnsFalseAndKeepsTheSyncTime() {
        CustomUtils.putToPrefs(SharedPrefsVals.SYNC_TIME, "before");
        api.stop(0);
        assertFalse(SyncAdapter.sync(LOGIN));
        assertEquals("before", CustomUtils.getFromPrefs(SharedPrefsVals.SYNC_TIME));
    }
}
