/*
 * Dialog OK handler tied to a nickname confirm listener; pressing it only dismisses the dialog and
 * changes no data.
 */
package velnelia.fishgame.ui.setting;

import android.content.DialogInterface;

class DirtyWordsOkListener implements
		DialogInterface.OnClickListener {
	final NicknameConfirmListener owner;

	DirtyWordsOkListener(NicknameConfirmListener owner) {
		this.owner = owner;
    }

	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
    }
}
