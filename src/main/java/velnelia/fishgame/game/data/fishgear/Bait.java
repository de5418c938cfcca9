/*
 * Bait gear: BaseGear fields plus a fish-type string and three floats.
 */
package velnelia.fishgame.game.data.fishgear;

public class Bait extends BaseGear
{
    public String   fishTypes;
    public float    bigFishRate;
    public float    fishWeight;
    public float    fishWaitTime;
}
