/*
 * Shows a titleless dialog that lists the players in one pond. createDialog builds it: it stores
 * the pond id, inflates the layout, binds the list to the adapter made in the constructor, and
 * wires the cancel and refresh buttons. It then calls refreshData, which posts a pond query for
 * that id and hands the answer to PondPlayersQueryListener. PondUserDataAdapter turns each
 * PondUserData into one row.
 */
package velnelia.fishgame.ui.pond;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.network.command.CmdQueryPondData;
import velnelia.fishgame.network.data.PondUserData;
import velnelia.fishgame.network.request.QueryPondData;
import velnelia.fishgame.ui.base.SingleTypeAdapter;
import velnelia.fishgame.ui.base.ViewFinder;

/**
 * Players fishing in one pond, as the server reports them.
 */
public class PondPlayersDialog extends Dialog {
	PondUserDataAdapter adapter;
	DialogInterface.OnClickListener negativeButtonClickListener;
	/**
	 * refreshData reads this field. createDialog sets it before the first query, so a dialog built
	 * through the constructor alone queries with pond id 0.
	 */
	int pondId;

	public PondPlayersDialog(Context context, int theme) {
		super(context, theme);
		adapter = new PondUserDataAdapter(context);
	}

	public static PondPlayersDialog createDialog(Context context, int pondId) {
		PondPlayersDialog dialog = new PondPlayersDialog(context, R.style.MatchDialog);
		dialog.pondId = pondId;
		// The window feature has to be requested before setContentView below, as Android requires
		// of window features.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);

		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_pond_players, null);
		ViewFinder viewFinder = new ViewFinder(layout);
		ListView listView = (ListView) viewFinder.find(R.id.list_view);
		listView.setAdapter(dialog.adapter);
		listView.setOnItemClickListener(new PondPlayersItemClickListener(context));

		// Both buttons get two thirds of the menu button size in integer math; for example, 300 by
		// 120 becomes 200 by 80.
		PubUnit.adjustLittleButton((Button) viewFinder.find(R.id.btnCancel));
		viewFinder.onClick(R.id.btnCancel, new PondPlayersCancelListener(dialog));
		PubUnit.adjustLittleButton((Button) viewFinder.find(R.id.btnRefresh));
		viewFinder.onClick(R.id.btnRefresh, new PondPlayersRefreshListener(dialog));

		dialog.setContentView(layout);
		// The first query goes out while the dialog is still being built, before anyone calls
		// show.
		dialog.refreshData();
		return dialog;
	}

	public void setNegativeButtonClickListener(DialogInterface.OnClickListener listener) {
		negativeButtonClickListener = listener;
	}

	public void refreshData() {
		QueryPondData query = new QueryPondData();
		query.pondId = pondId;
		CmdQueryPondData.post(getContext(), query, new PondPlayersQueryListener(this));
	}

	public static class PondUserDataAdapter extends SingleTypeAdapter<PondUserData> {
		public PondUserDataAdapter(Context context) {
			super(context, R.layout.item_pond_player);
		}

		@Override
		protected int[] getViewIds() {
			return new int[]{R.id.tvPlayerName, R.id.tvPlayerLevel, R.id.tvPlayerWeight,
					R.id.tvPlayerNum, R.id.tvPlayerCoins};
		}

		@Override
		protected void bindItem(int position, PondUserData item) {
			// The indexes follow the order of getViewIds, so a level of 12 shows as "Lv12" in the
			// second view.
			setText(0, item.username);
			setText(1, "Lv" + item.level);
			setText(2, Long.toString(item.fishWeight));
			setText(3, Integer.toString(item.fishNum));
			setText(4, Integer.toString(item.coins));
		}
	}
}
