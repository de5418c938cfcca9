/*
 * Line gear: BaseGear plus four integer line parameters.
 */
package velnelia.fishgame.game.data.fishgear;

public class Line extends BaseGear
{
    public int lineMaxWeight;
    public int lineBreakRate;
    public int lineBreakFishNum;
    public int lineAlertness;
}
