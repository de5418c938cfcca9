/*
 * Holds three public int fields, sortByWeight, sortByNum and sortByMax, with no logic.
 */
package velnelia.fishgame.network.data;

public class SelfSortData {

    public int sortByWeight;

    public int sortByNum;

    public int sortByMax;

}
