/*
 * Sends one command to the server's command URL as a form POST and hands back the server's reply
 * after DES decoding. Four transports exist: the shared async client (request), a new sync client
 * per call (requestSync), a blocking Apache HttpClient call (requestDirect) and a blocking OkHttp
 * call (postDirect). Every variant posts the command code, the country from LocaleUtils, the app
 * version code and OS_ANDROID, plus a data field holding DES.encryptDES of the payload under
 * DES.KEY. The callback variants route the reply through DecryptingResponseHandler or
 * SyncDecryptingResponseHandler; the blocking variants return the decoded text, or null on any
 * failure.
 */
package velnelia.fishgame.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.MySSLSocketFactory;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import velnelia.fishgame.network.data.StringJsonData;
import velnelia.fishgame.utils.DES;
import velnelia.fishgame.utils.LocaleUtils;
import velnelia.fishgame.utils.PackageUtils;

public class NetCmdExecutor
{
	/**
	 * Sent as the os field by every variant here; the inline note on the request params gives 1 as
	 * PC and 2 as Android.
	 */
	public static final int OS_ANDROID = 2; // OS

	/**
	 * http请求执行，异步调用。以下也有同步的方法。
	 * 每调用一次，都执行一次http请求。所以应该尽量避免多次调用。
	 * @param context 用户上下文
	 * @param code 命令码
	 * @param data 业务数据（JSON字符串）
	 * @param handler 响应处理
	 */
	public static void request(Context context, int code, String data, NetCmdResponseHandler handler)
	{
		// The URL is rebuilt from NetworkManager.nameSpace on each call, so a changed namespace
		// applies to the next request.
		String url = NetworkManager.urlCmd();
		Log.i("NetCmdExecutor", "request url:" + url);
		Log.i("NetCmdExecutor", String.format("Code: %d, data: %s", code, data));

		RequestParams params = new RequestParams();
		params.put(RequestFields.FIELD_CODE, code); // 命令码
		params.put(RequestFields.FIELD_LANG, LocaleUtils.getCountry()); // 地区
		params.put(RequestFields.FIELD_VERSION, PackageUtils.getVersionCode(context)); // 版本号
		params.put(RequestFields.FIELD_OS, OS_ANDROID); // 操作系统 1: PC（window），2: Android
		// Null or empty data means no data field at all, rather than an encoded empty string.
		if (!TextUtils.isEmpty(data))
		{
			try
			{
				params.put(RequestFields.FIELD_DATA, DES.encryptDES(data, DES.KEY)); // 业务数据
			}
			catch (Exception e)
			{
				Log.i("NetCmdExecutor", String.format("Encrypt data error, data: %s", data));
				e.printStackTrace();
				// When encoding fails the method returns before posting and without calling
				// handler, so the caller receives no callback for this request.
				return;
			}
		}
		Log.i("NetCmdExecutor", String.format("params: %s", params.toString()));

		// Returns at once; the reply arrives later through DecryptingResponseHandler, which
		// decodes the body before calling handler.
		NetworkManager.client.post(url, params, new DecryptingResponseHandler(handler));
	}

	public static MySSLSocketFactory getMySSLSocketFactory()
	{
		// Builds a MySSLSocketFactory over an empty key store of the platform default type and
		// sets the browser-compatible hostname verifier. Any of the listed exceptions is printed
		// and null is returned instead.
		try
		{
			KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());//指定类型
			// Loading with a null stream and password initializes an empty store; a KeyStore must
			// be loaded before it can be used.
			ks.load(null, null);
			MySSLSocketFactory mSSLSocketFactory = new MySSLSocketFactory(ks);
			mSSLSocketFactory.setHostnameVerifier(MySSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			return mSSLSocketFactory;
		}
		catch (KeyStoreException | IOException | CertificateException | NoSuchAlgorithmException | KeyManagementException | UnrecoverableKeyException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 发送同步的http请求
	 * @param context 用户上下文
	 * @param code 命令码
	 * @param data 业务数据（JSON字符串）
	 * @param handler 响应处理
	 */
	public static void requestSync(Context context, int code, String data, NetCmdResponseHandler handler)
	{
		String url = NetworkManager.urlCmd();
		Log.i("NetCmdExecutor", "requestSync url:" + url);
		Log.i("NetCmdExecutor", String.format("Code: %d, data: %s", code, data));

		RequestParams params = new RequestParams();
		params.put(RequestFields.FIELD_CODE, code);
		params.put(RequestFields.FIELD_LANG, LocaleUtils.getCountry());
		params.put(RequestFields.FIELD_VERSION, PackageUtils.getVersionCode(context));
		params.put(RequestFields.FIELD_OS, OS_ANDROID);
		// As in request, empty data leaves out the data field.
		if (!TextUtils.isEmpty(data))
		{
			try
			{
				params.put(RequestFields.FIELD_DATA, DES.encryptDES(data, DES.KEY));
			}
			catch (Exception e)
			{
				Log.i("NetCmdExecutor", String.format("Encrypt data error, data: %s", data));
				e.printStackTrace();
				// A failed encoding returns silently here too, with no handler callback.
				return;
			}
		}
		Log.i("NetCmdExecutor", String.format("params: %s", params.toString()));

		// A new SyncHttpClient per call runs the POST on the calling thread, so the handler's
		// callbacks have already run when post returns; only then is its connection manager shut
		// down.
		SyncHttpClient syncHttpClient = new SyncHttpClient();
		syncHttpClient.post(url, params, new SyncDecryptingResponseHandler(handler));
		syncHttpClient.getHttpClient().getConnectionManager().shutdown();
	}

	/**
	 * 发送请求，阻塞直到获得结果为止。
	 * @param context application context
	 * @param code command code
	 * @param requestData 业务数据(json string)
	 * @return response decrypt json text
	 */
	public static String requestDirect(Context context, int code, String requestData)
	{
		// Stays null unless a 200 reply is read and decoded; every failure path returns it as
		// null.
		String responseDecrypted = null;
		Log.i("NetCmdExecutor", String.format("requestDirect(): requestData: %s", requestData));

		// Compose the parameters
		List<NameValuePair> pairList = new ArrayList<>();
		pairList.add(new BasicNameValuePair(RequestFields.FIELD_CODE, Integer.toString(code)));
		pairList.add(new BasicNameValuePair(RequestFields.FIELD_LANG, LocaleUtils.getCountry())); // 地区
		pairList.add(new BasicNameValuePair(RequestFields.FIELD_VERSION, Integer.toString(PackageUtils.getVersionCode(context)))); // 版本号
		pairList.add(new BasicNameValuePair(RequestFields.FIELD_OS, Integer.toString(NetCmdExecutor.OS_ANDROID))); // 操作系统
		try
		{
			// Unlike the other variants, the payload is wrapped in a StringJsonData object and
			// serialized with fastjson before encoding, and the data field is added even when
			// requestData is empty.
			StringJsonData stringJsonData = new StringJsonData();
			stringJsonData.data = requestData;
			String string2Encrypt = JSON.toJSONString(stringJsonData);
			String encrypted = DES.encryptDES(string2Encrypt, DES.KEY);
			pairList.add(new BasicNameValuePair(RequestFields.FIELD_DATA, encrypted)); // 业务数据
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// An encoding failure returns null before any connection is made.
			return responseDecrypted;
		}
		Log.i("NetCmdExecutor", String.format("requestDirect(): pairList: %s", pairList));

		String url = NetworkManager.urlCmd();
		// A fresh DefaultHttpClient per call; the finally block shuts its connection manager down
		// on every path out of the try.
		HttpClient client = new DefaultHttpClient();
		try
		{
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(pairList);
			HttpPost httpPost = new HttpPost(url); // 地址
			httpPost.setEntity(entity);
			HttpResponse httpResponse = client.execute(httpPost);
			// Any status other than 200 is only logged: the body is not read and null is returned.
			if (httpResponse.getStatusLine().getStatusCode() != 200) // 连接失败
			{
				Log.e("NetCmdExecutor", "httpPost fail, status code = " + httpResponse.getStatusLine().getStatusCode());
			}
			else
			{
				String response = EntityUtils.toString(httpResponse.getEntity());
				Log.i("NetCmdExecutor", String.format("queryDataSign(): received encrypted: %s", response));

				try
				{
					// A decoding failure is printed and leaves responseDecrypted null.
					responseDecrypted = DES.decryptDES(response, DES.KEY);
				}
				catch (Exception e)
				{
					e.printStackTrace();
					Log.i("NetCmdExecutor", "decryptDES error");
				}
			}
		}
		catch (IOException e)
		{
			// Network and form-encoding errors are printed and also yield null.
			e.printStackTrace();
		}
		finally
		{
			client.getConnectionManager().shutdown();
		}

		return responseDecrypted;
	}

	/**
	 * 发送请求，阻塞直到获得结果为止。使用okhttp。
	 * @param context application context
	 * @param code command code
	 * @param requestData 业务数据(json string)
	 * @return response decrypt json text
	 */
	public static String postDirect(Context context, int code, String requestData)
	{
		String responseDecrypted = null;
		String url = NetworkManager.urlCmd();
		Log.i("NetCmdExecutor", "postDirect url:" + url);
		Log.i("NetCmdExecutor", String.format("Code: %d, data: %s", code, requestData));

		// A new OkHttp client with body logging is built for every call; no client is shared
		// between calls.
		OkHttpClient mOkHttpClient = createOkHttpClient();
		if (mOkHttpClient != null)
		{
			FormBody.Builder formBuilder = new FormBody.Builder();
			formBuilder.add(RequestFields.FIELD_CODE, Integer.toString(code))
					.add(RequestFields.FIELD_LANG, LocaleUtils.getCountry())
					.add(RequestFields.FIELD_VERSION, Integer.toString(PackageUtils.getVersionCode(context)))
					.add(RequestFields.FIELD_OS, Integer.toString(NetCmdExecutor.OS_ANDROID));

			// Empty requestData leaves out the data field, as in request; requestDirect differs
			// here.
			if (!TextUtils.isEmpty(requestData))
			{
				try
				{
					formBuilder.add(RequestFields.FIELD_DATA, DES.encryptDES(requestData, DES.KEY));
				}
				catch (Exception e)
				{
					Log.i("NetCmdExecutor", String.format("Encrypt data error, data: %s", requestData));
					e.printStackTrace();
					// A failed encoding returns null before the request is built.
					return responseDecrypted;
				}
			}

			FormBody requestBody = formBuilder.build();
			Request request = new Request.Builder()
					.url(url)
					.post(requestBody)
					.build();
			try
			{
				// execute blocks the calling thread until the reply arrives. The status code is
				// not checked, so any body that decodes is returned whatever the status.
				Response response = mOkHttpClient.newCall(request).execute();
				if(response.body() == null)
				{
					Log.i("NetCmdExecutor", "postDirect: response is null");
				}
				else
				{
					// string() reads the whole body at once; an OkHttp response body can be
					// consumed only once.
					String responseEncrypted = response.body().string();
					try
					{
						responseDecrypted = DES.decryptDES(responseEncrypted, DES.KEY);
						Log.i("NetCmdExecutor", String.format("response decrypted: %s", responseDecrypted));
					}
					catch (Exception e)
					{
						e.printStackTrace();
						Log.i("NetCmdExecutor", "decryptDES error");
					}
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return responseDecrypted;
	}

	private static OkHttpClient createOkHttpClient()
	{
		// BODY level makes the interceptor log request and response lines, headers and full bodies
		// for every postDirect call.
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
		logging.setLevel(HttpLoggingInterceptor.Level.BODY);
		builder.addInterceptor(logging);
		return builder.build();
	}
}
