/*
 * Lure gear repeats Bait's four fields without extending Bait, and adds two long timings and a
 * style.
 */
package velnelia.fishgame.game.data.fishgear;

public class Lure extends BaseGear
{
    public long  lureValidWaitTime;
    public long  lureDuration;
    public String fishTypes;
    public float bigFishRate;
    public float fishWeight;
    public float fishWaitTime;
    public int    lureStyle;
}
