/*
 * Retrofit endpoints that all GET the server root and choose the payload by query parameters. l
 * and p carry the caller's uid and hash, and either a names an action, or getcont and getimg name
 * a content link or an image. Gson decodes each response into the model type shown.
 */
package com.elrobex.mbok.api;

import com.elrobex.mbok.db.model.Configuration;
import com.elrobex.mbok.db.model.Img;
import com.elrobex.mbok.db.model.MessageContainer;
import com.elrobex.mbok.db.model.bookmark.BookmarkContainer;
import com.elrobex.mbok.db.model.customer.CustomerContainer;
import com.elrobex.mbok.db.model.division.DivisionContainer;
import com.elrobex.mbok.db.model.html.HtmlContent;
import com.elrobex.mbok.db.model.icon.IconInfoContainer;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RestApiService {

    @GET("/")
    Call<Configuration> getConfiguration(@Query("l") String uid, @Query("p") String hash, @Query("a") String action);

    @GET("/")
    Call<BookmarkContainer> getBookmarks(@Query("l") String uid, @Query("p") String hash, @Query("a") String action);

    @GET("/")
    Call<HtmlContent> getHtmlContent(@Query("l") String uid, @Query("p") String hash, @Query("getcont") String link);

    @GET("/")
    Call<Img> getimg(@Query("l") String uid, @Query("p") String hash, @Query("getimg") String name);

    @GET("/")
    Call<IconInfoContainer> getIconinfo(@Query("l") String uid, @Query("p") String hash, @Query("a") String action);

    @GET("/")
    Call<DivisionContainer> getDivision(@Query("l") String uid, @Query("p") String hash, @Query("a") String action);

    /**
     * Unlike the other endpoints, this one expects the body to be a bare JSON array of messages
     * rather than a wrapping object.
     */
    @GET("/")
    Call<List<MessageContainer.Message>> getMessages(@Query("l") String uid, @Query("p") String hash, @Query("a") String action);

    @GET("/")
    Call<CustomerContainer> getCus(@Query("l") String uid, @Query("p") String hash, @Query("a") String action);
}
