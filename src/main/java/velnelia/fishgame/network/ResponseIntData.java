/*
 * Holds one parsed reply: code, message, and an int data that stays 0 when unset.
 */
package velnelia.fishgame.network;

/**
 * 网络访问的返回数据类。
 * 其中，data为整数值。
 */
public class ResponseIntData
{
	public int    code;
	public String message;
	public int    data;
}
