/*
 * A mutable slot id and gear id pair, with no constructor.
 */
package velnelia.fishgame.game.data.fishgear;

public class GearSlot
{
    public int slotId;
    public int gearId;
}
