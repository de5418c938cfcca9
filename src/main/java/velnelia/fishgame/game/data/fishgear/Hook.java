/*
 * Hook gear: BaseGear plus integer weight bounds, counts and rates specific to hooks.
 */
package velnelia.fishgame.game.data.fishgear;

public class Hook extends BaseGear
{
    public int hookMinWeight;
    public int hookMaxWeight;
    public int hookDullFishNum;
    public int hookDullLoseRate;
    public int hookMissmatchLoseRate;
    public int hookBadFishNum;
}
