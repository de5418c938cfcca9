/*
 * Describes one timed step of a fish stage: a direction, a size, a duration, a delay and a key
 * delay, with id and stageId fields for linking. FishStage.scanKeyTime adds up delay plus during
 * over a stage's actions. It stops at the first action whose keyDelay is not -1.
 */
package velnelia.fishgame.game.data.fishstage;

public class FishAction
{
    /**
     * These are the direction codes for dir; the default dir of 0 matches none of them.
     */
    public final static int DIR_UP        = 1;
    public final static int DIR_DOWN      = 2;
    public final static int DIR_ROTATE    = 3;
    public final static int DIR_LEFTDOWN  = 4;
    private        int      id            = 0;
    private        int      stageId       = 0;
    private        int      dir           = 0;
    private        int      size          = 0;
    private        int      during        = 0;
    private        int      delay         = 0;
    /**
     * Defaults to 0, not -1, so an action built with the no-argument constructor counts as the key
     * action when FishStage scans its list.
     */
    private        int      keyDelay      = 0;

    public FishAction()
    {
    }

    /**
     * Arguments map in order to dir, size, during, delay and keyDelay; id and stageId stay 0.
     */
    public FishAction(int di, int si, int du, int de, int ke)
    {
        dir = di;
        size = si;
        during = du;
        delay = de;
        keyDelay = ke;
    }

    public int getDir()
    {
        return dir;
    }

    public int getSize()
    {
        return size;
    }

    public int getDuring()
    {
        return during;
    }

    public int getDelay()
    {
        return delay;
    }

    public void setDir(int dir_)
    {
        dir = dir_;
    }

    public void setSize(int size_)
    {
        size = size_;
    }

    public void setDuring(int during_)
    {
        during = during_;
    }

    public void setDelay(int delay_)
    {
        delay = delay_;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getStageId()
    {
        return stageId;
    }

    public void setStageId(int stageId)
    {
        this.stageId = stageId;
    }

    public int getKeyDelay()
    {
        return keyDelay;
    }

    public void setKeyDelay(int keyDelay)
    {
        this.keyDelay = keyDelay;
    }
}
