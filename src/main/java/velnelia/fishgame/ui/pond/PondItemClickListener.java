/*
 * Opens a PondInfoDialog for the pond behind a clicked list item. Its enter button is wired to a
 * PondTicketCheckListener, which decides whether a ticket must be bought first.
 */
package velnelia.fishgame.ui.pond;

import android.view.View;

import velnelia.fishgame.game.data.FishPond;

/**
 * 鱼塘项点击事件处理
 */
class PondItemClickListener implements View.OnClickListener {
    final PondListFragment$PondAdapter adapter;

    PondItemClickListener(PondListFragment$PondAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must hold the item position as an Integer; a missing tag fails on
        // unboxing.
        int position = (Integer) v.getTag();
        FishPond pond = adapter.getItem(position);
        if (pond != null) {
            PondInfoDialog pondDetail = new PondInfoDialog(pond);
            pondDetail.setOnEnterClicked(new PondTicketCheckListener(this, pondDetail, pond));
            pondDetail.show(adapter.fragment.getFragmentManager(), "");
        }
    }
}
