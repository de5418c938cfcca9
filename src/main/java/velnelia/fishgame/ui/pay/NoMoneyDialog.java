/*
 * Builds the insufficient-balance dialog from the dialog_nomoney layout through the static
 * createDialog factory. The payment button opens PaymentActivity through OpenPaymentListener, but
 * only while PaymentManager reports payments enabled. The cancel button always just dismisses
 * through DismissListener.
 */
package velnelia.fishgame.ui.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.manager.PaymentManager;
import velnelia.fishgame.ui.base.ViewFinder;

/**
 * 余额不足时的充值对话框
 */
public class NoMoneyDialog extends Dialog {

    public NoMoneyDialog(Context context, int theme) {
        super(context, theme);
        // Only an Activity context can become the owner activity; other contexts leave it unset.
        if (context instanceof Activity) {
            this.setOwnerActivity((Activity) context);
        }
    }

    public static NoMoneyDialog createDialog(Activity context, int whereFrom) {
        Log.i("NoMoneyDialog", "createDialog: ");
        final NoMoneyDialog dialog = new NoMoneyDialog(context, R.style.Theme_dialog);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.dialog_nomoney, null);
        ViewFinder finder = new ViewFinder(view);
        finder.setText(R.id.nomoney_frame_title, R.string.mybalance);

        finder.setText(R.id.nomoney_textview_msg, R.string.message_nomoney);
        // When payments are disabled, the payment button keeps its layout text and gets no
        // listener.
        if (PaymentManager.getInstance(context).isPaymentEnabled()) {
            Button button = (Button) finder.find(R.id.nomoney_button_payment);
            PubUnit.adjustImageButton(button);
            finder.setText(R.id.nomoney_button_payment, R.string.button_payment);
            button.setOnClickListener(new OpenPaymentListener(dialog, context, whereFrom));
        }
        Button button = (Button) finder.find(R.id.nomoney_button_cancel);
        PubUnit.adjustImageButton(button);
        button.setOnClickListener(new DismissListener(dialog));

        dialog.setContentView(view);
        return dialog;
    }
}
