package velnelia.fishgame.network.data;

/**
 * Server profile. Fields missing from the JSON keep Java defaults: numbers read 0 and strings
 * null, except level.
 */
public class UserInfo {

    /** 昵称 */
    public String nickname;

    /** 注册方式 */
    public int regType;
    public String userId;

    /** 个性签名 */
    public String selfWords;

    /** 头像地址 */
    public String picUrl;

    /** 注册时间 */
    public long registerTime;

    /** 最大单鱼重量 */
    public int maxfishWeight;

    /** 最大渔获鱼类 */
    public int maxFishType;

    /** 钓获时间 */
    public long maxFishTime;

    /** 总渔获重量 */
    public long fishWeight;

    /** 总尾数 */
    public int fishNum;

    /** 积分 */
    public int score;

    /** 邮箱 */
    public String email;

    /** QQ号码 */
    public String qq;

    /** 国家 */
    public String country;

    /** 省份 */
    public String province;

    /** 一周大赛冠军个数 */
    public int awardCount;

    /** 彩蛋大赛参与次数 */
    public int tourneyCount;

    /** 等级 默认为1级*/
    public int level = 1;
}
