/*
 * Opens a detail dialog for the pond whose row info button was tapped. Its enter button goes on to
 * the ticket check or the game start.
 */
package velnelia.fishgame.ui.pond;

import android.view.View;

import velnelia.fishgame.game.data.FishPond;

class PondAdapterInfoClickListener implements View.OnClickListener {
    final PondListFragment$PondAdapter adapter;

    PondAdapterInfoClickListener(PondListFragment$PondAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Integer pos = (Integer) v.getTag();
        FishPond pond = adapter.getItem(pos);
        // A position with no pond opens nothing.
        if (pond == null) return;

        // 启动PondInfoDialog弹窗，显示池塘详细信息。
        PondInfoDialog dialog = new PondInfoDialog(pond);
        dialog.setOnEnterClicked(new PondInfoEnterClickListener(this, dialog, pond));
        dialog.show(adapter.fragment.getFragmentManager(), "");
    }
}
