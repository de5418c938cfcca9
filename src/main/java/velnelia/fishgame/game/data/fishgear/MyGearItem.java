/*
 * A gear id with a count; the no-argument constructor leaves both at zero.
 */
package velnelia.fishgame.game.data.fishgear;

public class MyGearItem
{
    public int id;
    public int count;

    public MyGearItem()
    {
    }

    public MyGearItem(int _id, int _count)
    {
        id = _id;
        count = _count;
    }
}
