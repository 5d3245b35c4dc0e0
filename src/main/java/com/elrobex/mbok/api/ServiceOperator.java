/*
 * Looks up the Operator for an access code, runs the request off the main thread and hands the
 * result to a callback. getOperator starts one GetOperatorAsync at a time. The task asks the
 * master URL first, and the slave URL only when the master answers with an unsuccessful status. It
 * stamps the code onto the result and reports back on the main thread. The device IMEI is read
 * from shared preferences for every request.
 */
package com.elrobex.mbok.api;

import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.util.Log;

import com.elrobex.mbok.Cfg;
import com.elrobex.mbok.db.model.Operator;
import com.elrobex.mbok.utils.CustomUtils;
import com.elrobex.mbok.utils.SharedPrefsVals;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceOperator {

    private static Retrofit.Builder builder =
            new Retrofit.Builder().baseUrl(Cfg.BASE_URL).addConverterFactory(GsonConverterFactory.create());
    private static Retrofit retrofit = builder.build();
    private static GetOperatorAsync getOperatorAsync;

    private static <S> S createService(Class<S> c) {
        return retrofit.create(c);
    }

    private static RestApiOperator get() {
        return createService(RestApiOperator.class);
    }

    public static Call<Operator> getMasterOperator(String code) {
        String imei = CustomUtils.getFromPrefs(SharedPrefsVals.IMEI);
        return get().getOperator(Cfg.masterURL, code, imei, "mbok");
    }

    public static Call<Operator> getSlaveOperator(String code) {
        String imei = CustomUtils.getFromPrefs(SharedPrefsVals.IMEI);
        return get().getOperator(Cfg.slaveURL, code, imei, "mbok");
    }
    public interface GetOperatorCallback {
        void onResponse(@Nullable Operator operator, boolean success);
    }

    /**
     * Returns false and does nothing while a lookup is running, so that caller's callback is never
     * called. The static task field is cleared only in onPostExecute.
     */
    public static boolean getOperator(String code, GetOperatorCallback callback) {
        if(getOperatorAsync == null) {
            getOperatorAsync = new GetOperatorAsync(callback);
            getOperatorAsync.execute(code);
            return true;
        }
        return false;
    }

    static class GetOperatorAsync extends AsyncTask<String, Void, Operator>{

        private GetOperatorCallback mOperatorCallback;

        GetOperatorAsync(GetOperatorCallback operatorsCallback){
            mOperatorCallback = operatorsCallback;
        }

        @Override
        protected Operator doInBackground(String... strings) {
            try {
                // execute() blocks, which is allowed here because doInBackground runs on a worker
                // thread. An IOException from this call jumps to the catch, so the slave URL is
                // not tried.
                Response<Operator> response = getMasterOperator(strings[0]).execute();
                if(response.isSuccessful()) {
                    if(response.body() != null) response.body().setCode(strings[0]);
                    Log.d("GetOperatorAsync", "ServiceOperator.getMasterOperator " + response.body());
                    return response.body();
                }
                response = getSlaveOperator(strings[0]).execute();
                if(response.isSuccessful()) {
                    if(response.body() != null) response.body().setCode(strings[0]);
                    Log.d("GetOperatorAsync", "ServiceOperator.responseSlave " + response.body());
                    return response.body();
                }
            } catch (IOException e) {
                Log.d("GetOperatorAsync", "IOException " );
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Operator operator) {
            if(operator != null) {
                // success is true only when the server set ERROR to "ok" and returned a non-empty
                // apiurl; a missing or failed response reports null and false.
                mOperatorCallback.onResponse(operator, operator.isAuth());
            } else {
                mOperatorCallback.onResponse(null, false);
            }
            mOperatorCallback = null;
            getOperatorAsync = null;
        }
    }

}
