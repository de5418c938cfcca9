/*
 * Same shape as ResponseData, but data holds a list for replies that carry many records.
 */
package velnelia.fishgame.network;

import java.util.List;

/**
 * 网络访问的返回数据类。
 * 其中，data为业务数据列表。
 */
public class ResponseList<T>
{
	public int     code;
	public String  message;
	public List<T> data;

	@Override
	public String toString() {
		return "ResponseList{" +
				"code=" + code +
				", message='" + message + '\'' +
				", data=" + data +
				'}';
	}
}
