/*
 * Robolectric tests of the DBFlow layer with no server. They cover the current user row and its
 * save flag, clearing every table, the md5-and-id existence checks, and the view that joins
 * IconInfo with Img by file name. Helpers at the end build Bookmark and IconInfo rows with only
 * the fields the tests read.
 */
package com.elrobex.mbok.db;

import com.elrobex.mbok.App;
import com.elrobex.mbok.db.model.Img;
import com.elrobex.mbok.db.model.User;
import com.elrobex.mbok.db.model.ViewIconInfoJoinImg;
import com.elrobex.mbok.db.model.bookmark.Bookmark;
import com.elrobex.mbok.db.model.icon.IconInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    @Test
    public void saveInsertsThenUpdatesTheSameRow() {
        // setCurentUser writes a user row with save false, and saveCurrentUser then updates that
        // same row, which getFirst reads back.
        App.getAppState().setCurentUser("anna", "secret42");
        App.getAppState().saveCurrentUser();
        User stored = DbFlowHelper.getFirst(User.class);
        assertEquals("anna", stored.getLogin());
        assertEquals("secret42", stored.getPass());
        assertTrue(stored.isSave());
    }

    @Test
    public void userWithNoSaveFlagLoadsAsNotSaved() {
        App.getAppState().setCurentUser("anna", "secret42");
        assertFalse(DbFlowHelper.getFirst(User.class).isSave());
    }

    @Test
    public void clearDbEmptiesEveryTableAndKeepsItUsable() {
        Bookmark bookmark = bookmark(1, "static", "a1");
        DbFlowHelper.insertOrUpdateBaseModel(bookmark);
        App.getAppState().setCurentUser("anna", "secret42");
        // clearDB must empty the user and bookmark tables but keep them, because the same bookmark
        // is inserted again right after.
        DbFlowHelper.clearDB();
        assertNull(DbFlowHelper.getFirst(User.class));
        assertNull(Bookmark.get(1));
        DbFlowHelper.insertOrUpdateBaseModel(bookmark);
        assertEquals("static", Bookmark.get(1).getLoad());
    }

    @Test
    public void isInDbNeedsBothMd5AndId() {
        DbFlowHelper.insertOrUpdateBaseModel(bookmark(5, "static", "m5"));
        assertTrue(Bookmark.isInDb("m5", 5));
        // A changed md5 and a different id both count as absent.
        assertFalse(Bookmark.isInDb("changed", 5));
        assertFalse(Bookmark.isInDb("m5", 6));
        IconInfo info = icon(2, "font.ttf", "f2");
        DbFlowHelper.insertOrUpdateBaseModel(info);
        assertTrue(IconInfo.isInDb("f2", 2));
        assertFalse(IconInfo.isInDb("f3", 2));
    }

    @Test
    public void viewJoinsIconInfoWithItsImage() {
        DbFlowHelper.insertOrUpdateBaseModel(icon(1, "logo.png", "l1"));
        Img img = new Img();
        img.setIconName("logo.png");
        img.setBase64("iVBORw0K");
        DbFlowHelper.insertOrUpdateBaseModel(img);
        // An Img with no matching IconInfo and no base64; the last assertion relies on find
        // returning null for it.
        Img orphan = new Img();
        orphan.setIconName("orphan.png");
        DbFlowHelper.insertOrUpdateBaseModel(orphan);

        ViewIconInfoJoinImg found = ViewIconInfoJoinImg.find("logo.png");
        assertEquals("iVBORw0K", found.getImgBase64());
        assertEquals("png", found.getIconType());
        // Type and format come from the IconInfo side of the join, and the base64 text from Img.
        assertEquals("image", found.getIconFormat());
        assertNull(ViewIconInfoJoinImg.find("orphan.png"));
    }

    static Bookmark bookmark(int id, String load, String md5) {
        Bookmark bookmark = new Bookmark();
        bookmark.setId(id);
        bookmark.setLoad(load);
        bookmark.setMd5(md5);
        // The link is built from the id, so each bookmark made by this helper gets a different
        // link.
        bookmark.setLink("page" + id + ".html");
        return bookmark;
    }

    private static IconInfo icon(int id, String name, String md5) {
        IconInfo info = new IconInfo();
        info.setId(id);
        info.setName(name);
        info.setMd5(md5);
        // Takes the text after the first dot, so font.ttf gives ttf. A name with no dot gives the
        // whole name, because indexOf returns -1 and substring then starts at 0.
        info.setType(name.substring(name.indexOf('.') + 1));
        info.setFormat("image");
        return info;
    }
}
