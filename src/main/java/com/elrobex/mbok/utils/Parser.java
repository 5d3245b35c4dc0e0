/*
 * Turns an HTML string into a self-contained jsoup Document by replacing references that start
 * with "img/" with content from stored Img records. Stylesheet links and scripts are swapped for
 * inline style or script nodes, whose base64 content is first decoded and has its first @font-face
 * block rewritten with font data URIs. Image tags then get base64 PNG data URIs. Img and IconInfo
 * are looked up by the reference with "img/" removed; a missing record is logged and the element
 * is left unchanged.
 */
package com.elrobex.mbok.utils;

import android.support.annotation.NonNull;
import android.util.Base64;

import com.elrobex.mbok.db.model.Img;
import com.elrobex.mbok.db.model.icon.IconInfo;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Inlines "img/" stylesheets, scripts and images from stored Img records so the document
 * needs no external files.
 */
public class Parser {
    @NonNull
    public static Document getDocument(String html) {
        Document document = Jsoup.parse(html);
        embedElements(document, "link[href]", "href", "<style>", "</style>");
        embedElements(document, "script", "src", "<script>", "</script>");
        // The HTML parser moves an img written in head into body, so images are looked up in the
        // whole document.
        embedImages(document);
        return document;
    }

    private static void embedImages(Element root){
        for (Element element : root.select("img[src]")) {
            String selectKey = element.attr("src");
            if (selectKey.startsWith("img/")) {
                String imgKey = stripImgPrefix(selectKey);
                Img img = Img.get(imgKey);
                if (img != null) {
                    // The MIME type is always image/png, whatever format the stored data has.
                    element.attr("src", "data:image/png;base64,"+img.getBase64());
                } else {
                    Logger.d(" Image object in db is null, object name : " + imgKey);
                }
            }
        }

    }

    // Decodes the stored content and inlines the fonts referenced in its first @font-face block as data URIs.
    private static String embedFonts(String input) {
        // Decodes with the platform default charset.
        String fonts = new String(Base64.decode(input, Base64.DEFAULT));
        int start = fonts.indexOf("@font-face {");
        // With no closing brace this gives -1+1 = 0; if start is also 0 the block is empty and the
        // text comes back unchanged.
        int end = fonts.indexOf("}", start) + 1;
        if (start >= 0 && end >= 0 && start <= end) {
            String fontFaceTags = fonts.substring(start, end);
            // Names are gathered from the whole text, but replacement only happens inside the
            // @font-face block.
            for (String imgName : findImageNames(fonts)) {
                String imgKey = stripImgPrefix(imgName);
                Img img = Img.get(imgKey);
                IconInfo info = IconInfo.get(imgKey);
                if (img != null && info != null) {
                    // replaceFirst treats imgName as a regular expression, so a "." in the name
                    // matches any character.
                    fontFaceTags = fontFaceTags.replaceFirst(imgName, "data:application/font-" + info.getType() + ";charset=utf-8;base64," + img.getBase64());
                } else {
                    Logger.d(" Img or IconInfo object in db is null, object name : " + imgKey + " img " + img + " icon " + info);
                }
            }
            // Splices the rewritten block back between the unchanged text before and after it.
            fonts = fonts.substring(0,start)+fontFaceTags+fonts.substring(end);
        } else {
            Logger.d("no @font-facec in header");
        }
        return fonts;
    }

    @NonNull
    private static List<String> findImageNames(String fonts) {
        List<String> names = new ArrayList<>();
        // substringsBetween returns null when nothing is quoted; nullToEmpty turns that into an
        // empty loop. For "url('img/a.woff') 'x'" it yields "img/a.woff" and "x", and only the
        // first is kept.
        for (String entry : ArrayUtils.nullToEmpty(StringUtils.substringsBetween(fonts, "'", "'"))) {
            if (entry.startsWith("img/")) {
                names.add(entry);
            }
        }
        return names;
    }

    private static String stripImgPrefix(String selectKey) {
        // Removes every "img/" occurrence, not just the leading one: "img/sub/img/x" becomes
        // "sub/x".
        return selectKey.replace("img/", "");
    }

    private static void embedElements(Document document, String selectKey, String attr, String before, String after) {
        for (Element element : document.select(selectKey)) {
            String source = element.attr(attr);
            if (source.startsWith("img/")) {
                String imgKey = stripImgPrefix(source);
                Img img = Img.get(imgKey);
                if (img != null) {
                    // Scripts as well as stylesheets go through embedFonts, which decodes the
                    // base64 and rewrites any @font-face block. DataNode content is inserted
                    // unescaped.
                    element.replaceWith(new DataNode(before + embedFonts(img.getBase64()) + after));
                } else {
                    Logger.d("selectKey " + selectKey + " , object in db is null, object name : " + imgKey);
                }
            }
        }
    }
}
