/*
 * A plain pairing of a gear id with a long time value.
 */
package velnelia.fishgame.game.data.fishgear;

public class MyGearTimer
{
    public int id;
    public long time;
}
