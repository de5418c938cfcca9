/*
 * Checked exception that carries an integer error code, which defaults to zero and is set once by
 * the constructor.
 */
package velnelia.fishgame.network;

public class NetCmdException extends Exception
{
	private static final long serialVersionUID = -7697412811352987947L;
	private int errorCode = 0;

	public NetCmdException(int errorCode)
	{
		this.errorCode = errorCode;
	}

	public int getErrorCode()
	{
		return errorCode;
	}
}
