/*
 * Declares the inventory contract: counts, timers and in-use selections of goods keyed by int id,
 * covering hooks, lines, rods, lights and bait. The whole inventory can be exchanged as a single
 * string through getGoodsStr and setGoodsStr. saveGoods and saveGoodsTimerChanged persist the
 * state.
 */
package velnelia.fishgame.game.data;

public interface GoodsManagerIntf {

    public int getAllBait();
    public int getHookInUse();
    public int getGoodsInUse(int id);
    public int getFpInUse();
    public int getLightInUse();
    public int getLineInUse();
    public int getYuganInUse();
    public String getGoodsStr();
    public int getOneBait();
    public int getAvailLight();
    /**
     * Timers are long values, and decGoodsTimer subtracts a long amount from them.
     */
    public long getGoodsTimer(int id);
    public int getGoodsNum(int id);
    public boolean dataIsValid();
    public boolean isNightLightOn();
    public boolean hasFishLine();

    public void setNightLightOn(boolean on);
    public void setGoodsStr(String str);
    public void setGoodsInUse(int id);
    public void setGoodsTimer(int id, long timestamp);
    public void addGoodsNum(int id, int n);
    public void decHookInUse();
    public void decLineInUse();
    public void decGoodsTimer(int id, long sub);
    public void resetGoodsTimer(int id);

    public void saveGoods();
    public void loadDefaultValue();
    public void saveGoodsTimerChanged();

}
