/*
 * Unwraps a Retrofit response into its body. A status outside 2xx and a null body both become an
 * IOException, so callers get either a non-null value or an exception.
 */
package com.elrobex.mbok.syncBackground;

import android.support.annotation.NonNull;

import java.io.IOException;

import retrofit2.Response;

public class SyncHelper {

    @NonNull
    public static <T> T getResponseObjectOrThrow(Response<T> response) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("Response is not successful : " + response);
        } else {
            T body = response.body();
            if (body == null) {
                throw new IOException("Response body is null : " + response);
            } else {
                return body;
            }
        }
    }

}
