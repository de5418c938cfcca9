/*
 * Plain mutable record of the current fishing session's counts, rates and today's totals, read
 * field by field by CurFishDataActivity.
 */
package velnelia.fishgame;

public class CurFishData
{
    /**
     * 当前垂钓次数
     */
    public int curTakeNum;

    /**
     * 当前成功垂钓次数
     */
    public int curTakeOkNum;
    
    /**
     * 当前垂钓数量
     */
    public int curFishNum;
    
    /**
     * 当前垂钓重量
     */
    public int curWeightNum;
    
    /**
     * 垂钓时间
     */
    public int fishTime;
    
    /**
     * 各种鱼的数量
     */
    public int[] curAllFish;
    
    /**
     * 每分钟平均垂钓数量
     */
    public float fishNumPerMin;
    
    /**
     * 每分钟平均垂钓重量
     */
    public float fishWeightPerMin;
    
    /**
     * 垂钓命中率
     */
    public String takeOkPercent;
    
    /**
     * 今日钓鱼总数
     */
    public long todayNum;
    
    /**
     * 今日钓鱼总重量
     */
    public long todayWeight;
    
    public CurFishData()
    {
        super();
        this.curTakeNum=0;
        this.curFishNum=0;
        this.curWeightNum=0;
        this.curTakeOkNum=0;
        this.fishTime=0;
        // Left null by the constructor; it must be assigned before CurFishDataActivity reads it,
        // because that class indexes entries 0 to 14.
        this.curAllFish=null;
        this.fishNumPerMin=0.0f;
        this.fishWeightPerMin=0.0f;
        // The hit rate is kept as preformatted text, so the zero default already carries its
        // percent sign.
        this.takeOkPercent="0%";
        this.todayNum=0L;
        this.todayWeight=0L;
    }
    
}
