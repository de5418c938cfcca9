/*
 * Describes a fish stage: a fish type, a weight range, a description, a timestamp and an ordered
 * list of FishAction steps. scanKeyTime derives two values from that list: the time at which the
 * key action ends, and that action's key delay. getTimeBegin runs the scan lazily while timeBegin
 * still holds -1. Static helpers classify fish type codes as big fish or as catchable with a net.
 */
package velnelia.fishgame.game.data.fishstage;

import java.util.ArrayList;
import java.util.List;

public class FishStage
{
    /**
     * The single fish type codes run from 0 to 20, so FISH_TYPE_NUM is 21.
     */
    public static final int FISH_JIYU      = 0;
    public static final int FISH_LIYU      = 1;
    public static final int FISH_BAITIAO   = 2;
    public static final int FISH_CAOYU     = 3;
    public static final int FISH_LIANYU    = 4;
    public static final int FISH_HUANGLADING = 5;
    public static final int FISH_NIANYU    = 6;
    public static final int FISH_WUGUI     = 7;
    public static final int FISH_PANGXIE   = 8;
    public static final int FISH_QINGYU    = 9;
    public static final int FISH_BIANYU    = 10;
    public static final int FISH_QIAOKE    = 11;
    public static final int FISH_WUYU      = 12;
    public static final int FISH_QINGBO    = 13;
    public static final int FISH_LUOFEI    = 14;
    public static final int FISH_NIQIU     = 15;
    public static final int FISH_LUYU      = 16;
    public static final int FISH_HUALIAN   = 17;
    public static final int FISH_CHAWEIHUI = 18;
    public static final int FISH_GUIHUAYU  = 19;
    public static final int FISH_CHIYANZUN = 20;
    public static final int FISH_TYPE_NUM  = 21;
    public static final int FISH_JIYU_BAITIAO = 21;
    public static final int FISH_JIYU_JIYU    = 22;
    public static final int FISH_BAITIAO_BAITIAO = 23;
    public static final int FISH_SHUZHI    = 99;
    /**
     * This is the same -1 marker that scanKeyTime tests as a literal to skip actions without a key
     * delay.
     */
    public static final int UNUSED_KEY_DELAY = -1;

    public int              id;
    /**
     * A value of -1 means not yet computed, and getTimeBegin runs scanKeyTime when it sees that
     * value.
     */
    public int              timeBegin = -1;
    /**
     * Stays -1 until a scan or a setter changes it; a scan that finds no key action leaves it at
     * 0.
     */
    public int              keyDelay = -1;
    public int              fishType;
    public int              minWeight;
    public int              maxWeight;
    public String           desc;
    public long             timestamp;
    public List<FishAction> actionList;

    public FishStage()
    {
        id = 0;
        timeBegin = -1;
        keyDelay = -1;
        fishType = 0;
        minWeight = 0;
        maxWeight = 0;
        desc = "";
        timestamp = 0;
        // Both constructors create a fresh list, so addAction and setActionList work on a newly
        // built stage.
        actionList = new ArrayList<FishAction>();
    }

    /**
     * timestamp is not set here and stays 0. Passing -1 for timeBegin_ defers the computation to
     * the first getTimeBegin call.
     */
    public FishStage(int id_, int timeBegin_, int keyDelay_,
                     int type_, int min, int max, String desc_)
    {
        id = id_;
        timeBegin = timeBegin_;
        keyDelay = keyDelay_;
        fishType = type_;
        minWeight = min;
        maxWeight = max;
        desc = desc_;
        actionList = new ArrayList<FishAction>();
    }

    /**
     * Walks the actions in order, adding each delay plus during to timeBegin, including the key
     * action's own during. It stops at the first action whose keyDelay is not -1, and that value
     * becomes the stage's keyDelay. Example: (delay 100, during 200, key -1) then (delay 50,
     * during 300, key 80) gives timeBegin 650 and keyDelay 80. If no action has a key delay,
     * timeBegin is the total of all steps and keyDelay is 0. An empty or null list gives 0 and 0.
     */
    public void scanKeyTime()
    {
        timeBegin = 0;
        keyDelay = 0;
        if (actionList != null)
        {
            int len = actionList.size();
            for (int i = 0; i < len; i++)
            {
                FishAction action = actionList.get(i);
                timeBegin = timeBegin + action.getDelay() + action.getDuring();
                if (action.getKeyDelay() != -1)
                {
                    keyDelay = action.getKeyDelay();
                    break;
                }
            }
        }
    }

    public int getId()
    {
        return id;
    }

    /**
     * The scan also overwrites keyDelay, so a keyDelay set earlier is replaced on the first call
     * made while timeBegin is -1.
     */
    public int getTimeBegin()
    {
        if (timeBegin == -1)
        {
            scanKeyTime();
        }
        return timeBegin;
    }

    public List<FishAction> getActionList()
    {
        return actionList;
    }

    /**
     * Drops the action silently when actionList is null.
     */
    public void addAction(FishAction action)
    {
        if (actionList != null)
        {
            actionList.add(action);
        }
    }

    public void setTimeBegin(int _time)
    {
        timeBegin = _time;
    }

    public int getFishType()
    {
        return fishType;
    }

    public int getMinWeight()
    {
        return minWeight;
    }

    public int getMaxWeight()
    {
        return maxWeight;
    }


    public String getDesc()
    {
        return desc;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    /**
     * Returns the first action's delay, or -1 when the list is null or empty.
     */
    public int getFirstDelay()
    {
        int delay = -1;
        if (actionList != null && actionList.size() > 0)
        {
            FishAction action = actionList.get(0);
            delay = action.getDelay();
        }
        return delay;
    }

    public int getKeyDelay()
    {
        return keyDelay;
    }

    public void setKeyDelay(int keyDelay)
    {
        this.keyDelay = keyDelay;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setFishType(int fishType)
    {
        this.fishType = fishType;
    }

    public void setMinWeight(int minWeight)
    {
        this.minWeight = minWeight;
    }

    public void setMaxWeight(int maxWeight)
    {
        this.maxWeight = maxWeight;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    /**
     * Clears the existing list and copies the given elements into it, so later changes to the
     * argument list do not affect this stage.
     */
    public void setActionList(List<FishAction> actionList)
    {
        this.actionList.clear();
        this.actionList.addAll(actionList);
    }

    /**
     * Covers fourteen of the 21 single type codes; FISH_JIYU, FISH_BAITIAO, FISH_HUANGLADING,
     * FISH_PANGXIE, FISH_LUOFEI, FISH_NIQIU and FISH_GUIHUAYU are left out.
     */
    public static boolean isBigFish(int fishType)
    {
        return (fishType == FishStage.FISH_LIYU)
                || (fishType == FishStage.FISH_CAOYU)
                || (fishType == FishStage.FISH_LIANYU)
                || (fishType == FishStage.FISH_NIANYU)
                || (fishType == FishStage.FISH_WUGUI)
                || (fishType == FishStage.FISH_QINGYU)
                || (fishType == FishStage.FISH_BIANYU)
                || (fishType == FishStage.FISH_QIAOKE)
                || (fishType == FishStage.FISH_WUYU)
                || (fishType == FishStage.FISH_QINGBO)
                || (fishType == FishStage.FISH_LUYU)
                || (fishType == FishStage.FISH_HUALIAN)
                || (fishType == FishStage.FISH_CHAWEIHUI)
                || (fishType == FishStage.FISH_CHIYANZUN);
    }

    /**
     * Uses the same set as isBigFish minus FISH_WUGUI and FISH_BIANYU. Those two count as big fish
     * but cannot be netted by type alone.
     */
    public static boolean canUseNet(int fishType)
    {
        return (fishType == FishStage.FISH_LIYU)
                || (fishType == FishStage.FISH_CAOYU)
                || (fishType == FishStage.FISH_LIANYU)
                || (fishType == FishStage.FISH_NIANYU)
                || (fishType == FishStage.FISH_QINGYU)
                || (fishType == FishStage.FISH_QIAOKE)
                || (fishType == FishStage.FISH_WUYU)
                || (fishType == FishStage.FISH_QINGBO)
                || (fishType == FishStage.FISH_LUYU)
                || (fishType == FishStage.FISH_HUALIAN)
                || (fishType == FishStage.FISH_CHAWEIHUI)
                || (fishType == FishStage.FISH_CHIYANZUN);
    }

    /**
     * A large jiyu (over 300 g) is netted too.
     */
    public static boolean canUseNet(int fishType, int weight)
    {
        // The weight must exceed 300 strictly: FISH_JIYU at 300 returns false and at 301 returns
        // true. For types in the one-argument list, the weight is ignored.
        return canUseNet(fishType) || (fishType == FishStage.FISH_JIYU && weight > 300);
    }
}
