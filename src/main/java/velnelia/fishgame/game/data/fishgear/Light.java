/*
 * Light gear: BaseGear plus a float range and a long power duration.
 */
package velnelia.fishgame.game.data.fishgear;

public class Light extends BaseGear
{
    public float lightRange;
    public long  lightPowerDuration;
}
