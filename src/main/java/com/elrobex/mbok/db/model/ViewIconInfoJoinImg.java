/*
 * Defines a read-only row model for a view that joins each stored image with its icon metadata, so
 * one lookup returns the image data together with its icon type and format. QUERY selects four
 * columns from Img inner-joined to IconInfo on the image's iconName equal to the icon's name, and
 * gives each column an alias. ViewIconInfoJoinImg_ViewTable builds the view from QUERY and loads
 * rows into these fields by those alias names. find reads one row of that view by image name.
 */
package com.elrobex.mbok.db.model;

import com.elrobex.mbok.db.model.icon.IconInfo;
import com.elrobex.mbok.db.model.icon.IconInfo_Table;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseQueryModel;

// Аналог VIEW со всей связной информацией, дабы потом можно было просто в одну строку все воспроизвести
public class ViewIconInfoJoinImg extends BaseQueryModel {
    /**
     * Because the join is inner, an Img with no IconInfo row of the same name has no row in the
     * view, and find cannot return it.
     */
    public static final Query QUERY = SQLite.select(
            Img_Table.iconName.withTable().as("imgName"),
            Img_Table.base64.withTable().as("imgBase64"),
            IconInfo_Table.type.withTable().as("iconType"),
            IconInfo_Table.format.withTable().as("iconFormat")
        )
        .from(Img.class)
        .innerJoin(IconInfo.class)
        .on(Img_Table.iconName.withTable().eq(IconInfo_Table.name.withTable()));

    /**
     * Filters the view on its imgName column and returns one matching row, or null when none
     * matches.
     */
    public static ViewIconInfoJoinImg find(String name) {
        return SQLite.select()
                .from(ViewIconInfoJoinImg.class)
                .where(ViewIconInfoJoinImg_ViewTable.imgName.eq(name))
                .querySingle();
    }

    private String imgName;
    private String imgBase64;
    private String iconType;
    private String iconFormat;

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getImgBase64() {
        return imgBase64;
    }

    public void setImgBase64(String imgBase64) {
        this.imgBase64 = imgBase64;
    }

    public String getIconType() {
        return iconType;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public String getIconFormat() {
        return iconFormat;
    }

    public void setIconFormat(String iconFormat) {
        this.iconFormat = iconFormat;
    }
}
