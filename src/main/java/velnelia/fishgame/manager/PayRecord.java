/*
 * Holds one payment record, with day, weight, count and the two paid fields each copied unchanged
 * from the constructor arguments.
 */
package velnelia.fishgame.manager;

class PayRecord {
    final DataManager dataManager;
    public long day, weight, num;
    public boolean havePaid;
    public int haveDayPaid;

    public PayRecord(DataManager dataManager, long paramDay, long paramWeight, boolean paramHavePaid, int paramHaveDayPaid, long paramNum) {
        this.dataManager = dataManager;
        day = paramDay;
        weight = paramWeight;
        havePaid = paramHavePaid;
        haveDayPaid = paramHaveDayPaid;
        num = paramNum;
    }
}
