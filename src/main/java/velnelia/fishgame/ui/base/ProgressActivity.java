/*
 * Activity base that builds a single ProgressDialog on first use and shows or dismisses it, with
 * guards for an activity that is finishing. The message falls back to a waiting string. Cancelling
 * the dialog goes to ProgressCancelListener, and the dialog is dismissed in onDestroy.
 */
package velnelia.fishgame.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;

import velnelia.fishgame.R;
import velnelia.fishgame.utils.UiUtils;

public class ProgressActivity extends BaseActivity {

    protected ProgressDialog progressDialog;
    protected String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void createProgressDialog() {
        progressDialog = new ProgressDialog(this);
        // A message set before creation is kept. Otherwise the default string is written into the
        // field, so later dialogs reuse it.
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.ac_message_waiting);
        }
        progressDialog.setMessage(message);
        // The back key can cancel the dialog; an outside touch cannot.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new ProgressCancelListener(this));
    }

    public void showProgress() {
        if (isFinishing())
            return;
        if (progressDialog == null) {
            createProgressDialog();
        }

        // Hides the soft keyboard before the dialog appears.
        UiUtils.hideSoftKeyboard(this);
        // The isShowing check keeps the dialog from being shown twice.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog == null)
            return;

        // When the activity is finishing and the dialog is not showing, there is nothing to
        // dismiss.
        if (isFinishing() && !progressDialog.isShowing())
            return;

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, so the dialog is not left on a window that is being
        // destroyed.
        dismissProgress();
        super.onDestroy();
    }

    public void setMessage2(String message) {
        // Has an effect only once the dialog exists. Before that, the message field is left
        // unchanged, and createProgressDialog uses the earlier value or the default.
        if (progressDialog != null) {
            if (progressDialog == null) {
                createProgressDialog();
            }
            this.message = message;
            progressDialog.setMessage(this.message);
        }
    }

    protected void setMessageRes(int resId) {
        setMessage2(getString(resId));
    }
}
