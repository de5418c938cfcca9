/*
 * Does the same wrapping as DecryptingResponseHandler for requestSync's blocking client. Success
 * bodies are decoded with DES.decryptDES under DES.KEY before they reach the wrapped handler, and
 * a decoding exception turns into onFailure with the raw body. Only the text form of onFailure is
 * overridden, so byte-array failures go through the library's own conversion to text before
 * reaching it.
 */
package velnelia.fishgame.network;

import android.util.Log;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

import velnelia.fishgame.utils.DES;

/**
 * Custom handler for DES decryption before onSuccess().
 */
final class SyncDecryptingResponseHandler extends TextHttpResponseHandler
{
	/**
	 * The caller's handler; with the sync client it is called on the thread that made the request.
	 */
	final NetCmdResponseHandler handler;

	SyncDecryptingResponseHandler(NetCmdResponseHandler responseHandler)
	{
		handler = responseHandler;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
	{
		Log.i("NetCmdExecutor", "Failed. " + throwable.toString());
		handler.onFailure(statusCode, headers, responseString, throwable);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString)
	{
		String decrypted;
		try
		{
			decrypted = DES.decryptDES(responseString, DES.KEY);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Log.i("NetCmdExecutor", "decryptDES error");
			// Returning here keeps the wrapped handler from getting both onFailure and onSuccess
			// for one response.
			handler.onFailure(statusCode, headers, responseString, e);
			return;
		}

		Log.i("NetCmdExecutor", String.format("decrypted: %s", decrypted));
		handler.onSuccess(statusCode, headers, decrypted);
	}
}
