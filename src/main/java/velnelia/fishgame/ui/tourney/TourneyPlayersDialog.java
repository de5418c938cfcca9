/*
 * Shows a tourney's player standings in a dialog sized from the window's visible frame, with
 * dismiss and reload buttons. createDialog is the entry point: it builds the dialog, which creates
 * the adapter, then stores the tourney id, wires the list and buttons, sets the content view and
 * fires the first query through doRefreshTask. Each query posts CmdQueryTourneyPlayer with a
 * PlayersQueryListener bound to this dialog. Both the initial load and every reload reuse the
 * stored tourneyId.
 */
package velnelia.fishgame.ui.tourney;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.network.command.CmdQueryTourneyPlayer;
import velnelia.fishgame.ui.base.ViewFinder;

public class TourneyPlayersDialog extends Dialog {
    TourneyPlayersDialog$TourneyResultAdapter adapter;
    DialogInterface.OnClickListener negativeButtonClickListener;
    ListView playerList;
    /**
     * Set only by createDialog; a dialog built directly with the constructor keeps 0 here and
     * queries with that id.
     */
    int tourneyId;
    public static final String TAG = "TourneyPlayersDialog";

    public TourneyPlayersDialog(Context context, int theme, int scoreType) {
        super(context, theme);
        // The adapter exists before createDialog attaches it to the list, so its score type is
        // fixed for the dialog's life.
        adapter = new TourneyPlayersDialog$TourneyResultAdapter(context, scoreType);

        // Only an Activity context gets an owner activity; any other context leaves it unset.
        if (context instanceof Activity) {
            this.setOwnerActivity((Activity) context);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static TourneyPlayersDialog createDialog(Context context, Tourney tourney) {
        if (tourney == null) {
            // Callers get null for a null tourney and must check the result before calling show().
            return null;
        }

        TourneyPlayersDialog dialog = new TourneyPlayersDialog(context, R.style.Dialog, tourney.scoreType);
        dialog.tourneyId = tourney.getId();

        // requestFeature has to run before setContentView, which is why content is only set at the
        // end of this method.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        Rect rect = new Rect();
        Window window = dialog.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_tourney_players, null);

        // Example: with a 1080 by 1920 visible frame the window becomes 972 by 1536. The same
        // minimums on the root view keep the inflated layout from shrinking below that size.
        window.setLayout((int) (rect.width() * 0.9F), (int) (rect.height() * 0.8F));
        view.setMinimumWidth((int) (rect.width() * 0.9F));
        view.setMinimumHeight((int) (rect.height() * 0.8F));

        ViewFinder viewFinder = new ViewFinder(view);

        // Max-weight tourneys relabel the item_num header column as a fish category.
        if (tourney.getScoreType() == Tourney.SCORE_MAX_WEIGHT) {
            viewFinder.setText(R.id.item_num, context.getString(R.string.fish_category));
        }

        // 赛况单
        dialog.playerList = (ListView) viewFinder.find(R.id.lv_list_content);
        dialog.playerList.setAdapter(dialog.adapter);
        dialog.playerList.setOnItemClickListener(new PlayerItemClickListener(context));

        // 关闭
        Button cancelButton = (Button) viewFinder.find(R.id.btn_dismiss);
        PubUnit.adjustLittleButton(cancelButton);
        viewFinder.onClick(R.id.btn_dismiss, new PlayersDismissClickListener(dialog));

        // 刷新
        Button reloadButton = (Button) viewFinder.find(R.id.btn_reload);
        PubUnit.adjustLittleButton(reloadButton);
        viewFinder.onClick(R.id.btn_reload, new PlayersRefreshClickListener(dialog));

        dialog.setContentView(view);
        // The first load is requested while the dialog is still being built, before the caller
        // shows it.
        dialog.doRefreshTask();

        return dialog;
    }


    public void setNegativeButtonClickListener(DialogInterface.OnClickListener clickListener) {
        this.negativeButtonClickListener = clickListener;
    }

    public void doRefreshTask(){
        // Uses the stored tourneyId, so the reload button and the initial load send the same
        // query.
        CmdQueryTourneyPlayer.post(this.getContext(), tourneyId, new PlayersQueryListener(this));
    }
}
