package com.elrobex.mbok.syncBackground;

import android.support.annotation.NonNull;

import java.io.IOException;

import retrofit2.Response;

public class SyncHelper {

    /**
     * Never returns null. A non-2xx reply or a missing body both become an IOException carrying
     * the response's text.
     */
    @NonNull
    public static <T> T getResponseObjectOrThrow(Response<T> sendToServer) throws IOException {
        if (!sendToServer.isSuccessful()) {
            throw new IOException("Response is not successful : " + sendToServer);
        } else {
            T body = sendToServer.body();
            if (body == null) {
                throw new IOException("Response body is null : " + sendToServer);
            } else {
                return body;
            }
        }
    }

}
