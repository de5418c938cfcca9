/*
 * Bobber gear: four bobber-specific values on top of the BaseGear fields.
 */
package velnelia.fishgame.game.data.fishgear;

public class Bobber extends BaseGear
{
    public float bobberArriveTime;
    public int   bobberSensibility;
    public int   bobberStyle;
    public int   bobberPowerDuration = 0;

    /**
     * Prints the bobber fields first, then a newline, then the inherited BaseGear string, so the
     * result spans two lines.
     */
    @Override
    public String toString()
    {
        return "Bobber{" +
                "bobberArriveTime=" + bobberArriveTime +
                ", bobberSensibility=" + bobberSensibility +
                ", bobberPowerDuration=" + bobberPowerDuration +
                ", bobberStyle=" + bobberStyle +
                "}\n" + super.toString();
    }
}
