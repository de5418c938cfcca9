/*
 * Maps a fish type number to the string and drawable resources used to show it, using the type as
 * an index into two parallel arrays. The arrays must keep the same length and order, since both
 * getters index them with the same number.
 */
package velnelia.fishgame.manager;

import velnelia.fishgame.R;

/**
 * 鱼类管理类
 * 每添加一种类型的鱼类，需要维护本类。
 */
public class FishManager {

    /**
     * Holds 28 names, one per type 0 to 27. Position, not the resource suffix, decides the type:
     * type 12 holds kind_name_13, and types 21 to 23 hold entries that getFishName replaces.
     */
    private static int[] fishNameIds = {
            // 常规鱼类
            R.string.kind_name_0, R.string.kind_name_1, R.string.kind_name_2, R.string.kind_name_3,
            R.string.kind_name_4, R.string.kind_name_5, R.string.kind_name_6, R.string.kind_name_7,
            R.string.kind_name_8, R.string.kind_name_9, R.string.kind_name_10, R.string.kind_name_11,
            R.string.kind_name_13, R.string.kind_name_14, R.string.kind_name_15, R.string.kind_name_16,
            R.string.kind_name_17,
            // 扩展
            R.string.kind_name_18, R.string.kind_name_19, R.string.kind_name_20, R.string.kind_name_21,
            R.string.kind_name_0, R.string.kind_name_0, R.string.kind_name_2,
            R.string.kind_name_24, R.string.kind_name_25, R.string.kind_name_26, R.string.kind_name_27,
    };

    /**
     * Uses the same positions as fishNameIds. Types 21 to 23 reuse p_kind_0, p_kind_0 and
     * p_kind_2, and getFishIcon returns them as they are.
     */
    private static int[] fishIconIds = {
            // 常规鱼类
            R.drawable.p_kind_0, R.drawable.p_kind_1, R.drawable.p_kind_2, R.drawable.p_kind_3,
            R.drawable.p_kind_4, R.drawable.p_kind_5, R.drawable.p_kind_6, R.drawable.p_kind_7,
            R.drawable.p_kind_8, R.drawable.p_kind_9, R.drawable.p_kind_10, R.drawable.p_kind_11,
            R.drawable.p_kind_13, R.drawable.p_kind_14, R.drawable.p_kind_15, R.drawable.p_kind_16,
            R.drawable.p_kind_17,
            // 扩展
            R.drawable.p_kind_18, R.drawable.p_kind_19, R.drawable.p_kind_20, R.drawable.p_kind_21,
            R.drawable.p_kind_0, R.drawable.p_kind_0, R.drawable.p_kind_2,
            R.drawable.p_kind_24, R.drawable.p_kind_25, R.drawable.p_kind_26, R.drawable.p_kind_27,
    };


    /**
     * 获取鱼类名字
     *
     * @param fishType
     * @return 名字的字符串资源ID，无效类型返回-1
     */
    public static int getFishName(int fishType) {
        // Type 99 is checked first because it lies outside the arrays. Types 21 to 23 all give
        // kind_name_12, and anything else outside 0 to 27, such as 28 or -1, gives -1.
        if (fishType == 99) {
            return R.string.kind_name_free_fish;
        } else if (fishType >= 0 && fishType < fishNameIds.length) {
            switch (fishType) {
                case 21:
                case 22:
                case 23:
                    return R.string.kind_name_12;
                default:
                    return fishNameIds[fishType];
            }
        }
        return -1;
    }

    /**
     * 获取鱼的形象
     *
     * @param fishType
     * @return 图标的资源ID，无效类型返回-1
     */
    public static int getFishIcon(int fishType) {
        // Has no case for 99, so type 99 yields -1 here although getFishName names it.
        if (fishType >= 0 && fishType < fishIconIds.length) {
            return fishIconIds[fishType];
        }
        return -1;
    }
}
