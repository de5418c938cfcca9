/*
 * Builds the invited-tourney list off the main thread: it reads type-3 tourneys from the local
 * database, and where a stored state looks stale it asks the server again by invite code, rereads
 * the row by id and keeps the newer state. Any exception, including one from a null query result,
 * makes the loader return null.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Context;
import android.util.Log;

import java.util.List;

import velnelia.fishgame.db.TourneyDB;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.TourneyManager;
import velnelia.fishgame.network.command.CmdEnterTourney;
import velnelia.fishgame.ui.base.AsyncLoader;

/**
 * 异步去服务器查询最新比赛信息，然后加载到列表
 */
public class TourneyInvitedFragment$ItemLoader extends AsyncLoader<List<Tourney>> {

		Context context;

		public TourneyInvitedFragment$ItemLoader(Context context) {
			super(context);
			this.context = context;
		}

		@Override
		public List<Tourney> loadInBackground() {
			List<Tourney> list = null;
			try {
                // 本地DB查询
				list = TourneyDB.queryByType(context, 3);
				// States 1 and 2 are refreshed only when the state computed now differs from the
				// stored one; state 3 is always refreshed; other states pass through unchanged.
				for (int i = 0; i < list.size(); i++) {
					Tourney tourney = list.get(i);
					switch (tourney.getState()) {
						case 1:
						case 2:
							int oldState = tourney.getState();
							int realState = TourneyManager.getRealState(context, tourney);
							if (realState != oldState) {
                                // 如果本地不是新的，就去服务器查一下最新的信息
								refreshTourney(tourney);

								Tourney newTourney = TourneyDB.queryById(context, tourney.id);
								if (newTourney != null && tourney.state != newTourney.state) {
									tourney.state = newTourney.state;
								}
								// The state never moves back: stored 1, computed 2 and database 1
								// gives 2, while database 3 keeps 3.
								if (tourney.getState() < realState) {
									tourney.setState(realState);
								}
								list.set(i, tourney);
							}
							break;
						case 3:
							int oldState2 = tourney.getState();
							refreshTourney(tourney);

							Tourney refreshed = TourneyDB.queryById(context, tourney.id);
							// A missing row keeps the old state, so the list entry is never
							// replaced by null.
							int newState = refreshed != null ? refreshed.getState() : oldState2;
							if (oldState2 != newState) {
								list.set(i, refreshed);
							}
							break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				list = null;
			}
			return list;
		}

        /**
         * 根据邀请码去服务器查询最新比赛信息
         */
		private void refreshTourney(Tourney tourney) {
			Log.i(TourneyInvitedFragment.TAG, "refresh tourney : " + tourney.getName());
			CmdEnterTourney.postSync(getContext(), tourney.inviteCode, new ItemLoaderQueryListener(this));
		}
	}
