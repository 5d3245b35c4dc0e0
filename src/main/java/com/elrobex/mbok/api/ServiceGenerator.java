/*
 * Builds the main API client and wraps each server call with the stored credentials and a fixed
 * action name. Every public method goes through get(). It first copies the current uid and hash
 * from App into static fields, then builds a fresh Retrofit client against the apiurl of the first
 * stored Operator. The credentials are read only after get() returns, so it must run first. An
 * Operator row must therefore be saved before any call here.
 */
package com.elrobex.mbok.api;

import com.elrobex.mbok.App;
import com.elrobex.mbok.db.DbFlowHelper;
import com.elrobex.mbok.db.model.Configuration;
import com.elrobex.mbok.db.model.Img;
import com.elrobex.mbok.db.model.MessageContainer;
import com.elrobex.mbok.db.model.Operator;
import com.elrobex.mbok.db.model.bookmark.BookmarkContainer;
import com.elrobex.mbok.db.model.customer.CustomerContainer;
import com.elrobex.mbok.db.model.division.DivisionContainer;
import com.elrobex.mbok.db.model.html.HtmlContent;
import com.elrobex.mbok.db.model.icon.IconInfoContainer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    private static String id;
    private static String hash;
    private static RestApiService apiService;

    private static <S> S createService(Class<S> serviceClass, String url) {
        String final_url = url.startsWith("http://") || url.startsWith("https://") ? url : "http://" + url;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(final_url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    private static synchronized RestApiService get() {
        setIdAndHash(App.getUID(), App.getHash());
        apiService = createService(RestApiService.class, DbFlowHelper.getFirst(Operator.class).getApiurl());
        return apiService;
    }

    public static Call<Configuration> getConfiguration() {
        return get().getConfiguration(id, hash, "getcustomer");
    }

    public static Call<BookmarkContainer> getBookmarks() {
        return get().getBookmarks(id, hash, "getbookmark");
    }

    public static Call<HtmlContent> getHtmlContent(String link) {
        return get().getHtmlContent(id, hash, link);
    }

    public static Call<IconInfoContainer> getIconInfos() {
        return get().getIconinfo(id, hash, "geticoninfo");
    }

    public static Call<Img> getImg(String name) {
        return get().getimg(id, hash, name);
    }


    /**
     * Uses the uid and hash passed in, not the ones get() has just stored; the parameter hash
     * shadows the static field.
     */
    public static Call<DivisionContainer> getDivision(String uid, String hash) {
        return get().getDivision(uid, hash, "getdivision");
    }

    public static Call<List<MessageContainer.Message>> getMessages(String uid, String hash) {
        return get().getMessages(uid, hash, "getmessage");
    }

    public static Call<CustomerContainer> getCus() {
        return get().getCus(id, hash, "getcus");
    }

    public static void setIdAndHash(String uid, String h){
        id = uid;
        hash = h;
    }
}
