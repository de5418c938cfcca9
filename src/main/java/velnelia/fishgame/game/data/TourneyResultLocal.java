/*
 * Locally kept tournament result with a digest that binds its values: generateMD5 hashes the
 * fields, setMd5 stores a digest, and isValid checks that the stored digest still matches.
 */
package velnelia.fishgame.game.data;

import android.text.TextUtils;

import velnelia.fishgame.utils.MD5Util;

public class TourneyResultLocal {
    int id;
    int tourneyId;
    String userId;
    int weight = 0;
    int num = 0;
    String md5;
    int state = READY;
    long exitTime;

    public final static int READY = 1;
    public final static int UPLOADED = 2;
    public final static int EXPIRED = 3;

    public int getTourneyId() {
        return tourneyId;
    }

    public void setTourneyId(int tourneyId) {
        this.tourneyId = tourneyId;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getExitTime() {
        return exitTime;
    }

    public void setExitTime(long exitTime) {
        this.exitTime = exitTime;
    }

    public String generateMD5() {
        // For tourneyId 12, weight 350, num 3, exitTime 1000 and userId u1 the hashed text is
        // 12&350&3&1000&u1; id and state are not included, so changing them keeps the result
        // valid.
        return MD5Util.md5(String.format("%d&%d&%d&%d&%s", tourneyId, weight, num, exitTime, userId));
    }

    public boolean isValid() {
        // TextUtils.equals also returns true when both sides are null.
        return TextUtils.equals(md5, generateMD5());
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
