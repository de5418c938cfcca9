/*
 * Rod gear: BaseGear plus length, weight, break and timing values for rods.
 */
package velnelia.fishgame.game.data.fishgear;

public class Rod extends BaseGear
{
    public float rodLength;
    public int   rodMaxWeight;
    public float fishWeight;
    public int   rodBreakRate;
    public int   rodBreakFishNum;
    public float rodSlidFishTime;
    public float rodThrowTime;
}
