/*
 * Holder tying a DataManager to a day, a weight, a count and two payment markers, one boolean and
 * one int. All fields but the DataManager reference are public and reassignable.
 */
package velnelia.fishgame.manager;

class FishCatchRecord {
    final DataManager dataManager;
    public long day;
    public long weight;
    public boolean havePaid;
    public int haveDayPaid;
    public long num;

    public FishCatchRecord(DataManager dataManager, long day, long weight, boolean havePaid, int haveDayPaid, long num) {
        this.dataManager = dataManager;
        this.day = day;
        this.weight = weight;
        this.havePaid = havePaid;
        this.haveDayPaid = haveDayPaid;
        this.num = num;
    }
}
