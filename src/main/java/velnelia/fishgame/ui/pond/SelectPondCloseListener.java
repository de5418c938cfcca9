/*
 * Closes the pond selection screen by finishing SelectPondActivity on click.
 */
package velnelia.fishgame.ui.pond;

import android.view.View;

/**
 * 关闭对话框事件处理
 */
class SelectPondCloseListener implements View.OnClickListener {
    final SelectPondActivity activity;

    SelectPondCloseListener(SelectPondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
