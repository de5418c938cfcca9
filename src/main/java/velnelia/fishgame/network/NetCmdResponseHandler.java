/*
 * Callbacks receiving a command's decoded reply text on success, or the status, raw text and cause
 * on failure.
 */
package velnelia.fishgame.network;

import org.apache.http.Header;

public interface NetCmdResponseHandler
{
	void onSuccess(int statusCode, Header[] headers, String responseString);

	void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable);
}
