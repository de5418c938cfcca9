/*
 * Cancel button handler for NoMoneyDialog that just dismisses the dialog and starts no payment.
 */
package velnelia.fishgame.ui.pay;

import android.view.View;

final class DismissListener implements View.OnClickListener {
    final NoMoneyDialog dialog;

    DismissListener(NoMoneyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
