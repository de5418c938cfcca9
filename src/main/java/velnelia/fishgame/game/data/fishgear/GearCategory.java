/*
 * Holds a category id, its icon id and a count, all set through the constructor.
 */
package velnelia.fishgame.game.data.fishgear;

public class GearCategory
{
    public int categoryId;
    public int iconId;
    public int count;

    public GearCategory(int id, int icon, int counts)
    {
        this.categoryId = id;
        this.iconId = icon;
        this.count = counts;
    }
}
