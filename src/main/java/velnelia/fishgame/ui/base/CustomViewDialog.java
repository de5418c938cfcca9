/*
 * Non-cancelable dialog built from custom_dialog_layout through the nested Builder. The caller can
 * supply a content view and a click listener. create inflates the layout, always hides the cancel
 * button, and either wires the OK/close button or hides it when no listener is set. Neither the
 * back key nor an outside touch dismisses the dialog. So a dialog built without a listener has to
 * be closed by code or by its own content.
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

public class CustomViewDialog extends Dialog {

    public CustomViewDialog(Context context, int theme) {
        super(context, theme);
        // The back key does not dismiss this dialog.
        setCancelable(false);
    }

    public CustomViewDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    public static class Builder {

        /**
         * Package-visible; the builder itself is passed to ButtonClickListener.
         */
        OnClickListener buttonListener;
        private View contentView;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            contentView = v;
            return this;
        }

        public Builder setButton(OnClickListener listener) {
            buttonListener = listener;
            return this;
        }

        public CustomViewDialog create() {
            LayoutInflater inflater = (LayoutInflater)context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Uses the CustomDialog style as the theme.
            final CustomViewDialog dialog = new CustomViewDialog(context, R.style.CustomDialog);
            View layout = inflater.inflate(R.layout.custom_dialog_layout, null);
            // Adds the inflated layout at full width and wrap-content height.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            Button okOrClose = (Button)layout.findViewById(R.id.ok_button_dialogmsg);
            layout.findViewById(R.id.cancel_button_dialogmsg).setVisibility(View.GONE);
            if (buttonListener != null) {
                PubUnit.adjustImageButton(okOrClose);
                // The click handler receives both the builder and the dialog it controls.
                okOrClose.setOnClickListener(new ButtonClickListener(this, dialog));
            } else {
                okOrClose.setVisibility(View.GONE);
            }

            if (contentView != null) {
                LinearLayout content = (LinearLayout)layout.findViewById(R.id.dialog_view_content);
                // Removes the layout's placeholder children before the caller's view is added.
                content.removeAllViews();
                
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
                // Margins are in pixels: 20 on the sides, 10 at the top and bottom.
                param.setMargins(20, 10, 20, 10);
                
                // findViewById also matches a view's own id, so this lookup resolves to content
                // itself.
                LinearLayout 竖线布局 = (LinearLayout)content.findViewById(R.id.dialog_view_content);
                竖线布局.addView(contentView, param);
            }

            // An outside touch does not dismiss the dialog either.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;

        }

    }

}
