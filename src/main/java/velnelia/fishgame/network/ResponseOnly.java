/*
 * Reply holding only a code and a message; toString labels it ResponseData and quotes message,
 * e.g. ResponseData{code=0, message='ok'}.
 */
package velnelia.fishgame.network;

/**
 * 只有code和message的网络返回结果类
 */
public class ResponseOnly
{
	public int    code;
	public String message;

	@Override
	public String toString() {
		return "ResponseData{" +
				"code=" + code +
				", message='" + message + '\'' +
				'}';
	}
}
