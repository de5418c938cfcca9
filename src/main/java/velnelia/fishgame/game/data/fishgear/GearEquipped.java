/*
 * Pairs a slot with the gear placed in it.
 */
package velnelia.fishgame.game.data.fishgear;

public class GearEquipped
{
    public int gearId;
    public int slotId;

    /**
     * Slot comes first: (2, 15) sets slotId 2 and gearId 15.
     */
    public GearEquipped(int slot, int geard)
    {
        this.gearId = geard;
        this.slotId = slot;
    }
}
