/*
 * Builds message dialogs from an inflated layout. The Builder collects an optional title, message,
 * extra view and two buttons with labels and listeners. create() fills the layout through a
 * ViewFinder. Parts left null are hidden, and back and outside touches cannot close the dialog.
 */
package velnelia.fishgame.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;

/**
 * A message dialog with a title, a message or a view, and up to two buttons. Like CustomViewDialog
 * it is closed only by its buttons; their listeners dismiss it.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        // Blocks the back key from closing the dialog.
        setCancelable(false);
    }

    public static class Builder {

        private final Context context;
        private String title;
        private String message;
        private View contentView;
        private String positiveLabel;
        private String negativeLabel;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The resource string is resolved at once with the builder's context and stored like a
         * plain message.
         */
        public Builder setMessage(int resId) {
            return setMessage(context.getString(resId));
        }

        public Builder setContentView(View v) {
            contentView = v;
            return this;
        }

        public Builder setPositiveButtonLabel(String label) {
            positiveLabel = label;
            return this;
        }

        public Builder setNegativeButtonLabel(String label) {
            negativeLabel = label;
            return this;
        }

        public Builder setPositiveButton(OnClickListener listener) {
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(OnClickListener listener) {
            negativeListener = listener;
            return this;
        }

        /**
         * A button shows only when its listener was set; parts left unset are hidden.
         */
        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context, R.style.CustomDialog);
            // Inflated with no parent, so the layout params are supplied explicitly when it is
            // added.
            View layout = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewFinder finder = new ViewFinder(layout);
            // setText returns the TextView, so visibility is chained: a null title leaves the view
            // GONE.
            finder.setText(R.id.dialog_title, title).setVisibility(title == null ? View.GONE : View.VISIBLE);
            finder.setText(R.id.dialog_message, message).setVisibility(message == null ? View.GONE : View.VISIBLE);
            // The content container must be a LinearLayout or this cast fails; a null contentView
            // adds nothing.
            if (contentView != null)
                ((LinearLayout) finder.find(R.id.dialog_view_content)).addView(contentView);
            // The ok button is the positive button and the cancel button the negative one. For
            // example, with only a positive listener set, the cancel button is GONE.
            setButton(finder.find(R.id.ok_button_dialogmsg), positiveLabel, positiveListener, dialog, BUTTON_POSITIVE);
            setButton(finder.find(R.id.cancel_button_dialogmsg), negativeLabel, negativeListener, dialog, BUTTON_NEGATIVE);
            // Together with setCancelable(false), this leaves the buttons as the only way out.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        /**
         * A button without a listener is hidden even if a label was set. Without a label it keeps
         * the layout's own text.
         */
        private static void setButton(Button button, String label, OnClickListener listener, CustomDialog dialog, int which) {
            if (listener == null) {
                button.setVisibility(View.GONE);
                return;
            }
            // Only buttons that are shown are adjusted.
            PubUnit.adjustLittleButton(button);
            if (label != null)
                button.setText(label);
            // which is passed on so that one listener set on both buttons can tell them apart.
            button.setOnClickListener(new ButtonClickListener(listener, dialog, which));
        }
    }
}
