/*
 * Probes a download URL with one GET to learn the file's name and size before a download starts.
 * run() reads Content-Disposition and, only when that header is present, Content-Length. When both
 * a name and a positive size are found, it dispatches a request-start event through
 * EventDispatcher. Every other outcome ends after releasing the request, without an event.
 */
package com.lenovo.lps.sus.download;

import android.os.Message;
import android.os.Process;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import com.lenovo.lps.sus.event.EventCode;
import com.lenovo.lps.sus.util.SusLog;
import com.lenovo.lps.sus.util.StringUtils2;

public class FileInfoThread extends Thread
{	
	private static final int	HTTP_OK				= 200;
	/**
	 * Partial responses are accepted as well as 200.
	 */
	private static final int	HTTP_PARTIAL		= 206;

	private long updateAffairId = -1;
	private String	downloadUrl		= null;
	private String	fileName		= null;
	private long	fileSize		= 0;
	
	private HttpParams			httpParams			= null;
	private HttpGet				httpGet				= null;
	private HttpClient			httpClient			= null;
	private HttpResponse		httpResponse		= null;
	
	public FileInfoThread(long updateAffairId, String downloadUrl)
	{
		SusLog.debug("PreDownloadThread constructor updateAffairId=" + updateAffairId);
		this.updateAffairId = updateAffairId;
		this.downloadUrl = downloadUrl;
	}
	
	private void releaseResources()
	{
		if (httpGet != null) 
		{
			httpGet.abort();
			httpGet = null;
		}
		if (httpClient != null) 
		{
			httpClient = null;
		}
		if (httpResponse != null) 
		{
			httpResponse = null;	
		}		
	}

	
	/**
	 * Only logs; it does not stop a running request.
	 */
	public void exit()
	{
		SusLog.debug("exit GetFileInfoThread");
	}
	
	@Override
	public void run()
	{
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		if(null == downloadUrl || (null != downloadUrl && 0 == downloadUrl.length())){
			return;
		}
		
		httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 6000);
		HttpConnectionParams.setSoTimeout(httpParams, 10000);
		httpClient = new DefaultHttpClient(httpParams);
		httpGet = new HttpGet(downloadUrl);
		
		try 
		{
			// Either exception leaves httpResponse null, which is handled next.
			httpResponse = httpClient.execute(httpGet);
		} catch (IllegalArgumentException e) {
		} catch (IOException e) {
		}
		if (httpResponse == null) {
			releaseResources();
			return;
		}
		final int statusCode = 
				httpResponse.getStatusLine().getStatusCode();

		if (statusCode != HTTP_OK && statusCode != HTTP_PARTIAL) 
		{
			releaseResources();
			return;
		}
		
        Header disposition = httpResponse.getFirstHeader("Content-Disposition");
        if(null != disposition){
	        String content = disposition.getValue();
	        // The name is everything after "filename=" to the end of the header, URL-decoded as
	        // UTF-8, so "attachment; filename=a%20b.apk" gives "a b.apk". A match at index 0 is
	        // ignored.
	        if(null != content && content.indexOf("filename")>0){
			    try {
			        this.fileName = URLDecoder.decode(content.substring(content.indexOf("filename") + "filename=".length(), content.length()), "UTF-8");
			    } catch (UnsupportedEncodingException e) {
			    }
	        }
	        
			// Read only inside the Content-Disposition branch, so without that header fileSize
			// stays 0 and no event is sent.
			Header extendLength = httpResponse.getFirstHeader("Content-Length");
			if(null != extendLength)
			{
				String extendLeng = extendLength.getValue();
				// Values rejected by isNumeric leave fileSize at 0.
				if(null != extendLeng && StringUtils2.isNumeric(extendLeng)){
				this.fileSize = Long.valueOf(extendLeng);
				}
			}
        }
		
		if(this.fileName!=null && 0<this.fileSize)
		{
			Message message = new Message();
			message.what = EventCode.getCode(EventCode.SUS_DOWNLOAD_REQUESTSTART_EVENT);
			message.getData().putLong("UpdateAffairId",	updateAffairId);
			message.getData().putLong("fileSize", fileSize);
			message.getData().putString("fileName",fileName);
			EventDispatcher.dispatch(message);
		}
		// The body is never read; abort() drops the connection.
		releaseResources();
	}
	
	
}
