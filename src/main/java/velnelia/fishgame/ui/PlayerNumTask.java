/*
 * Fetches the player count of one tourney off the UI thread and stores it on the activity;
 * doInBackground and onPostExecute only forward to queryPlayerNum and setPlayerNum.
 */
package velnelia.fishgame.ui;

import android.os.AsyncTask;
import android.util.Log;

import velnelia.fishgame.manager.SortManager;

class PlayerNumTask extends AsyncTask<Integer, Integer, Integer> {
    final SeeBobberGdxActivity activity;

    PlayerNumTask(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Integer doInBackground(Integer... tourneyIds) {
        return queryPlayerNum(tourneyIds);
    }

    @Override
    protected void onPostExecute(Integer result) {
        setPlayerNum(result);
    }

    protected Integer queryPlayerNum(Integer... tourneyIds) {
        // Only the first argument is read, so execute must be given at least one id.
        int tourneyId = tourneyIds[0].intValue();
        // Stays -1 when the query throws.
        int ret = -1;
        try {
            ret = SortManager.getInstance(this.activity).getPlayerNumByTourney(tourneyId);
            Log.i("SeeBobberGdxActivity", "get tourney player num, return: " + ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Integer.valueOf(ret);
    }

    protected void setPlayerNum(Integer result) {
        super.onPostExecute(result);
        // Results of 0 or less, including the -1 from a failed query, leave the previous
        // tourneyPlayerNum in place.
        if (result.intValue() > 0) {
            this.activity.tourneyPlayerNum = result;
        }
    }
}
