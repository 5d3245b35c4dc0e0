/*
 * Performs the network login steps and shows the dialog that follows a successful login.
 * authenticate asks the master operator service first and falls back to the slave service when the
 * master gives no authorised operator. For an authorised operator it stores the operator, fetches
 * the user's Division container, and stores its head on success. The Retrofit calls are blocking
 * execute calls, so authenticate must run off the main thread, as UserLoginTask does.
 */
package com.elrobex.mbok.activityLogin;

import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.elrobex.mbok.App;
import com.elrobex.mbok.R;
import com.elrobex.mbok.api.ServiceGenerator;
import com.elrobex.mbok.api.ServiceOperator;
import com.elrobex.mbok.db.DbFlowHelper;
import com.elrobex.mbok.db.model.Operator;
import com.elrobex.mbok.db.model.division.DivisionContainer;
import com.elrobex.mbok.main.MainActivity;
import com.elrobex.mbok.utils.CustomCalculations;

import java.io.IOException;

import retrofit2.Response;

public class LoginUtils {
    static boolean authenticate(String login, String password, String operator) {
        try {
            Operator operatorFromWeb = null;
            Response<Operator> response = ServiceOperator.getMasterOperator(operator).execute();
            if (response.isSuccessful()) {
                operatorFromWeb = response.body();
                if (null != operatorFromWeb) {
                    // The typed code is written into the response so that the stored Operator can
                    // later be compared with LoginActivity's operator field.
                    operatorFromWeb.setCode(operator);
                }
                Log.d("GetOperatorAsync", "ServiceOperator.getMasterOperator " + operatorFromWeb);
            }
            // The slave is tried when the master call failed, returned no body, or returned an
            // unauthorised operator. If the slave call is also unsuccessful, the master's result
            // stays in place and the login fails.
            if (operatorFromWeb == null || !operatorFromWeb.isAuth()) {
                response = ServiceOperator.getSlaveOperator(operator).execute();
                if (response.isSuccessful()) {
                    operatorFromWeb = response.body();
                    if (null != operatorFromWeb) {
                        operatorFromWeb.setCode(operator);
                    }
                    Log.d("GetOperatorAsync", "ServiceOperator.responseSlave " + operatorFromWeb);
                }
            }

            if (operatorFromWeb != null && operatorFromWeb.isAuth()) {
                DbFlowHelper.insertOrUpdateBaseModel(operatorFromWeb);
                // The hash sent is the getMd5 result of the password, the same value App stores
                // for the user.
                Response<DivisionContainer> res = ServiceGenerator.getDivision(
                        login,
                        CustomCalculations.getMd5(password)
                ).execute();
                if (res.isSuccessful()) {
                    DivisionContainer result = res.body();
                    // Success needs a body that passes isCorrectToSave; otherwise false is
                    // returned, even though the operator has already been stored.
                    if (null != result && result.isCorrectToSave()) {
                        result.setUID(login);
                        DbFlowHelper.insertOrUpdateBaseModel(result.getHead());
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            // Only IOException ends in false here; other exceptions propagate to the caller.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Both buttons open MainActivity. Only Save sets the user's save flag, which lets
     * LoginActivity prefill the form and skip the network login next time.
     */
    static void showSaveUserDialog(LoginActivity loginActivity) {
        new AlertDialog.Builder(loginActivity)
                .setTitle(R.string.save_user_data)
                .
                        setPositiveButton(R.string.save, (dialogInterface, i) -> {
                            App.getAppState().saveCurrentUser();
                            MainActivity.start(loginActivity);
                        })
                .
                        setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            MainActivity.start(loginActivity);
                        }).show();
    }
}
