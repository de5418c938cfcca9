/*
 * Binds each Tourney to a list row: name, start time, duration, state label, player count, an
 * invite code for invite-type tourneys, and a join button. The button's text follows the state,
 * and its background shows whether the user created the tourney or already has a local result. The
 * button carries its row position as a tag, and the item-click listener set by the fragments is
 * stored here and exposed through a getter.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import velnelia.fishgame.R;
import velnelia.fishgame.db.TourneyResultLocalDB;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.ui.base.SingleTypeAdapter;

public class TourneyOpenAdapter extends SingleTypeAdapter<Tourney> {
	public TourneyOpenAdapter(Context context) {
		super(context, R.layout.item_tourney_open);
		this.context = context;
	}

	Context context;

	@Override
	protected int[] getViewIds() {
		// The indices used in bindItem() are positions in this array, so reordering it breaks
		// bindItem(). For example, 4 is the invite code text and 5 is its container.
		return new int[] { R.id.tourney_item_name,
				R.id.tourney_item_date,
				R.id.tourney_item_duration,
				R.id.tourney_item_state_btn,
				R.id.tourney_item_intent_code,
				R.id.layout_tourney_item_intent_code,
				R.id.tourney_join_btn,
				R.id.tourney_item_playernum };
	}

	@Override
	protected void bindItem(int position, Tourney item) {
		setText(0, item.getName());
		Calendar calendar = Calendar.getInstance();
		// The start time is in milliseconds and is shown in the device's default time zone.
		calendar.setTimeInMillis(item.getStartTime());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		setText(1, dateFormat.format(calendar.getTime()));
		setText(2, String.format(context.getString(R.string.format_tourney_duration), item.getDuration()));
		setText(3, getTourneyState(context, item.getState()));
		setText(7, String.format(context.getString(R.string.format_player_number), item.getPlayerNum()));

		LinearLayout layoutCode = getView(5, LinearLayout.class);
		if (item.getType() == Tourney.TYPE_INVITE) {
			layoutCode.setVisibility(View.VISIBLE);
			setText(4, Integer.toString(item.getInviteCode()));
			// The code text gets an opaque ARGB colour and a click listener bound to this item.
			textView(4).setTextColor(0xFF06E0FA);
			textView(4).setOnClickListener(new TourneyShareClickListener(this, item));
		} else {
			layoutCode.setVisibility(View.GONE);
		}

		Button buttonJoin = getView(6, Button.class);
		// States 1 and 2 read as join, 3 and 4 as results; any other state leaves the button's
		// text as it was.
		switch (item.getState()) {
			case 1:
			case 2:
				buttonJoin.setText(context.getString(R.string.btn_tourney_join));
				break;
			case 3:
			case 4:
				buttonJoin.setText(context.getString(R.string.btn_tourney_invited_results));
				break;
		}

		// The tag is reset on every bind, so it always matches the row currently shown.
		buttonJoin.setTag(position);
		buttonJoin.setOnClickListener(new TourneyOpenAdapterClickListener(this));

		ConfigManager configManager = ConfigManager.getInstance(context);
		// Blue marks the user's own tourney and takes priority; otherwise green or gray depends on
		// whether a local result exists for this tourney and user.
		if (TextUtils.equals(item.getCreator(), ConfigManager.getInstance(context).getUserId())) {
			// 我创建的比赛
			buttonJoin.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.blue_btn_bg));
		} else {
			// 查询是否有本地成绩记录
			if (TourneyResultLocalDB.queryById(context, item.getId(), configManager.getUserId()) != null) {
                // 已经有成绩记录
				buttonJoin.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.green_btn_bg));
			} else {
				// 没有成绩记录
				buttonJoin.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.gray_btn_bg));
			}
		}
	}

	public static String getTourneyState(Context ctx, int state) {
		// Unknown states give an empty string; for example state 3 gives the finished label.
		String text = "";
		switch (state) {
			case 1:
				text = ctx.getString(R.string.STATE_TOURNEY_NOTOPEN);
				break;
			case 2:
				text = ctx.getString(R.string.STATE_TOURNEY_OPENED);
				break;
			case 3:
				text = ctx.getString(R.string.STATE_TOURNEY_FINISHED);
				break;
			case 4:
				text = ctx.getString(R.string.STATE_TOURNEY_RESULT_NOTIFIED);
				break;
		}
		return text;
	}

	AdapterView.OnItemClickListener joinClickListener;

	public AdapterView.OnItemClickListener getOnJoinClickListener() {
		return joinClickListener;
	}

	public void setOnJoinClickListener(AdapterView.OnItemClickListener joinClickListener) {
		this.joinClickListener = joinClickListener;
	}
}
