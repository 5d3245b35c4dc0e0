/*
 * Retrofit endpoint that GETs an Operator from a full URL given per call, sending code, imei and
 * type as query parameters.
 */
package com.elrobex.mbok.api;

import com.elrobex.mbok.db.model.Operator;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RestApiOperator {

    @GET
    Call<Operator> getOperator(@Url String urlMaster, @Query("code") String code,
                                         @Query("imei") String imei, @Query("type") String type);
}
