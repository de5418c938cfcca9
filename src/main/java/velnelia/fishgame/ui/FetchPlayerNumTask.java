/*
 * Background task that fetches the player count for the tourney whose id is passed as the first
 * execute argument, and stores a positive count on the activity. doInBackground hands off to
 * fetchPlayerNum on the worker thread, and onPostExecute hands off to applyPlayerNum on the main
 * thread.
 */
package velnelia.fishgame.ui;

import android.os.AsyncTask;
import android.util.Log;

import velnelia.fishgame.network.command.CmdGetPlayerNumByTourney;

class FetchPlayerNumTask extends AsyncTask<Integer, Integer, Integer> {

    final   SeeBobberGdxActivity activity;

    FetchPlayerNumTask(SeeBobberGdxActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 在子线程运行，完成网络同步数据操作
     */
    @Override
    protected Integer doInBackground(Integer... params) {
        return fetchPlayerNum(params);
    }

    /**
     * 回到主线程，保存获取的参加人数
     */
    @Override
    protected void onPostExecute(Integer result) {
        applyPlayerNum(result);
    }

    /**
     * 从网络获取锦标赛参加人数，在子线程执行
     */
    protected Integer fetchPlayerNum(Integer... params) {
        int tourneyId = params[0];
        // -1 is the failure value, returned for a null reply or any exception, so the result
        // passed to applyPlayerNum is never null.
        Integer pNum = -1;
        try {
            pNum = CmdGetPlayerNumByTourney.postDirect(activity, tourneyId);
            if (pNum == null) {
                pNum = -1;
            } else {
                Log.i("SeeBobberGdxActivity", "get tourney player num, return: " + pNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
            pNum = -1;
        }
        return pNum;
    }

    /**
     * 保存服务器获取的参加人数，在主线程执行
     */
    protected void applyPlayerNum(Integer pNum) {
        super.onPostExecute(pNum);
        if (pNum > 0) { // 当pNum>0时，做为保存的人数
            activity.tourneyPlayerNum = pNum;
        }
    }

}
