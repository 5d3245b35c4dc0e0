/*
 * Presents the operator, login and password form and takes one of two paths. If the typed data
 * matches a remembered user and the stored Operator code, MainActivity opens at once. Otherwise
 * the database is cleared and UserLoginTask authenticates through LoginUtils on a background
 * thread. Only one task may run at a time; loginTask tracks it and both completion callbacks reset
 * it. On success the user is cached, a sync account is created, and a dialog asks whether to
 * remember the credentials before MainActivity starts.
 */
package com.elrobex.mbok.activityLogin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.elrobex.mbok.App;
import com.elrobex.mbok.BuildConfig;
import com.elrobex.mbok.Cfg;
import com.elrobex.mbok.R;
import com.elrobex.mbok.db.DbFlowHelper;
import com.elrobex.mbok.db.model.Operator;
import com.elrobex.mbok.db.model.User;
import com.elrobex.mbok.main.MainActivity;
import com.elrobex.mbok.syncBackground.AccountGeneral;
import com.elrobex.mbok.utils.CustomUtils;

/**
 * A login screen that offers login via operator/login/password.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Non-null while a login runs; attemptLogin ignores input until onPostExecute or onCancelled
     * clears it.
     */
    private UserLoginTask loginTask = null;
    private EditText loginEdit;
    private EditText passwordEdit;
    private EditText operatorEdit;
    private View loginForm;
    private Button loginButton;
    private ProgressBar progressBar;
    /**
     * Set only when the stored user has its save flag; a match against it skips the network login.
     */
    private User savedUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        bindViews();
        // Prefill from Cfg.AutoLogin; loadSavedUser below may overwrite these fields.
        loginEdit.setText(Cfg.AutoLogin.LOGIN);
        passwordEdit.setText(Cfg.AutoLogin.PASSWORD);
        // A non-empty flavor fixes the operator: the field is prefilled and disabled so the user
        // cannot edit it.
        if (BuildConfig.FLAVOR.length() > 0) {
            operatorEdit.setText(Cfg.AutoLogin.OPERATOR);
            operatorEdit.setEnabled(false);
        }

        loadSavedUser();

        // Runs after the flavor branch, so a stored Operator's code replaces the configured
        // prefill.
        Operator operator = Operator.getOperatorFromDb();
        if (operator != null)
            operatorEdit.setText(operator.getCode());
        // Pressing Done on the operator field acts like tapping the login button.
        operatorEdit.setOnEditorActionListener((textView, id, keyEvent) -> {
            if (id == EditorInfo.IME_ACTION_DONE) {
                loginButton.performClick();
                return true;
            }
            return false;
        });
    }

    /**
     * A stored user without the save flag is ignored, and the fields keep their prefill.
     */
    private void loadSavedUser() {
        final User currentUser = DbFlowHelper.getFirst(User.class);
        if (currentUser != null && currentUser.isSave()) {
            savedUser = currentUser;
            loginEdit.setText(savedUser.getLogin());
            passwordEdit.setText(savedUser.getPass());
        }
    }

    private void attemptLogin() {
        // Blocks a second login while one is running, for example after a double tap.
        if (loginTask != null) {
            return;
        }

        loginEdit.setError(null);
        passwordEdit.setError(null);

        String login = loginEdit.getText().toString();
        String password = passwordEdit.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // The password is checked before the login, so when both are empty the focus lands on the
        // login field, which is assigned last.
        if (TextUtils.isEmpty(password)) {
            passwordEdit.setError(getString(R.string.error_invalid_password));
            focusView = passwordEdit;
            cancel = true;
        }

        if (TextUtils.isEmpty(login)) {
            loginEdit.setError(getString(R.string.error_field_required));
            focusView = loginEdit;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // All four conditions must hold to skip the network: the same login, the same
            // password, a stored Operator, and the same operator code as typed. For example, a
            // remembered user who retypes the same credentials with a different operator code
            // takes the else branch.
            Operator operator = Operator.getOperatorFromDb();
            if (null != savedUser
                    && TextUtils.equals(savedUser.getLogin(), login)
                    && TextUtils.equals(savedUser.getPass(), password)
                    && operator != null
                    && TextUtils.equals(operator.getCode(), operatorEdit.getText())

                    ) {
                openMain();
            } else {
                // Runs before the task starts, so whatever clearDB removes stays removed even if
                // authentication then fails.
                DbFlowHelper.clearDB();
                showProgress(true);
                loginTask = new UserLoginTask(login, password, operatorEdit.getText().toString());
                loginTask.execute((Void) null);
            }
        }
    }

    private void openMain() {
        // Persists savedUser as the current user so that App's UID and hash getters return it.
        App.getAppState().setCurentUser(savedUser);
        MainActivity.start(LoginActivity.this);
    }

    /**
     * Shows the progress UI and hides the login form.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // Fades between the form and the progress bar on API 13 and above; older devices only
        // toggle visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            // Visibility is set both here and in onAnimationEnd, so each view ends in the intended
            // state after the fade.
            loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
            loginForm.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            progressBar.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    private void bindViews() {
        operatorEdit = findViewById(R.id.operator);
        loginEdit = findViewById(R.id.activity_login_login_edit_text);
        passwordEdit = findViewById(R.id.password);
        passwordEdit.setOnEditorActionListener((textView, id, keyEvent) -> {
            // IME_NULL also starts the login, which covers an Enter key press from a hardware
            // keyboard.
            if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                attemptLogin();
                return true;
            }
            return false;
        });
        loginForm = findViewById(R.id.login_form);
        loginButton = findViewById(R.id.activity_login_login_button);
        loginButton.setOnClickListener(view -> attemptLogin());
        progressBar = findViewById(R.id.login_progress);
    }


    /**
     * Represents an asynchronous login task used to authenticate
     * the user.
     */
    public class UserLoginTask extends AsyncTask<Void, Void, Boolean> {

        private final String login;
        private final String operator;
        private final String password;

        UserLoginTask(String login, String password, String operator) {
            this.password = password;
            this.login = login;
            this.operator = operator;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            int tryCount = 0;
            boolean isSuccess;
            // Makes up to three authentication attempts with a pause after each failure.
            // Cancellation is checked only after the pause, so an attempt already running always
            // completes.
            while (tryCount++ < 3) {
                isSuccess = LoginUtils.authenticate(login, password, operator);

                if (isSuccess) {
                    return isSuccess;
                }

                CustomUtils.sleep(500);
                if (isCancelled()) {
                    return false;
                }
            }
            return false;

        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // Cleared first so the user can try again after either outcome.
            loginTask = null;
            showProgress(false);

            if (success) {
                // Stores the typed credentials as the current user; whether to remember them is
                // decided in the save dialog.
                App.getAppState().setCurentUser(login, password);
                AccountGeneral.createSyncAccountWithDefaultTime(LoginActivity.this, true, login);
                LoginUtils.showSaveUserDialog(LoginActivity.this);
            } else {
                // authenticate returns a single boolean, so both the password field and the
                // operator field are marked as possible causes.
                passwordEdit.setError(getString(R.string.error_incorrect_password));
                operatorEdit.setError(getString(R.string.incorrect_operator));
                passwordEdit.requestFocus();
            }

        }

        @Override
        protected void onCancelled() {
            // Resets the same way as onPostExecute, so a cancelled login does not block later
            // attempts.
            loginTask = null;
            showProgress(false);
        }


    }
}
