/*
 * The command classes treat any code other than 0 as a failure and then ignore data.
 */
package velnelia.fishgame.network;

/**
 * 网络访问的返回数据类。
 * 其中，data为业务数据对象。
 */
public class ResponseData<T>
{
	public int    code;
	public String message;
	public T      data;

	@Override
	public String toString() {
		return "ResponseData{" +
				"code=" + code +
				", message='" + message + '\'' +
				", data=" + data +
				'}';
	}
}
