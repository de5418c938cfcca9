/*
 * These are the common fields of each gear class that extends it. The toString prints them, and
 * subclasses that do not override it produce that same output.
 */
package velnelia.fishgame.game.data.fishgear;

public class BaseGear
{
    public int    id;
    public String name;
    public String desc;
    public int    sellMode;
    public int    price;
    public String img;

    @Override
    public String toString()
    {
        return "BaseGear{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", sellMode=" + sellMode +
                ", price=" + price +
                ", img='" + img + '\'' +
                '}';
    }
}
