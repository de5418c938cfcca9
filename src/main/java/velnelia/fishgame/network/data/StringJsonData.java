/*
 * Wraps one string field; nothing here parses it.
 */
package velnelia.fishgame.network.data;

public class StringJsonData {

    // 以JSON字符串形式保存的数据
    public String data;

}
