/*
 * A plain mutable record pairing a gear id with a fish count.
 */
package velnelia.fishgame.game.data.fishgear;

public class GearFishNum
{
    public int gearId;
    public int fishNum;
}
