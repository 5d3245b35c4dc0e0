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
    Call<Configuration> getConfiguration(@Query("l") String iwo, @Query("p") String id, @Query("a") String getcustomer);

    @GET("/")
    Call<BookmarkContainer> getBookmarks(@Query("l") String iwo, @Query("p") String id, @Query("a") String getbookmark);

    @GET("/")
    Call<HtmlContent> getHtmlContent(@Query("l") String iwo, @Query("p") String id, @Query("getcont") String condition);

    @GET("/")
    Call<Img> getimg(@Query("l") String iwo, @Query("p") String id, @Query("getimg") String url);

    @GET("/")
    Call<IconInfoContainer> getIconinfo(@Query("l") String iwo, @Query("p") String id, @Query("a") String action);

    @GET("/")
    Call<DivisionContainer> getDivision(@Query("l") String iwo, @Query("p") String appId, @Query("a") String action);

    @GET("/")
    Call<List<MessageContainer.Message>> getMessages(@Query("l") String language, @Query("p") String appId, @Query("a") String action);

    @GET("/")
    Call<CustomerContainer> getCus(@Query("l") String iwo, @Query("p") String id, @Query("a") String action);
}
