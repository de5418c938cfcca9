/*
 * Downloads one file over HTTP into a save directory on a background thread, resuming from an
 * existing partial file with a Range request when one is found. run() checks its inputs and the
 * local file against the expected size, issues one GET, and streams the body to the file in append
 * mode while dispatching throttled progress messages. It then reports either a finish message or
 * an exception event through EventDispatcher. The HTTP objects and streams are kept in fields so
 * closeConnection() can release them on every exit path. finish() or exit() set a volatile flag
 * that the read loop checks before each read.
 */
package com.lenovo.lps.sus.download;

import android.os.Message;
import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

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

public class DownloadThread extends Thread
{	
	private static final int	HTTP_OK				= 200;
	private static final int	HTTP_PARTIAL		= 206;
	/**
	 * Local failure code; any result other than HTTP_OK at the end of run() leads to the exception
	 * event.
	 */
	private static final int	STATUS_FAILED		= 491;

	private long	updateAffairId	= -1;
	/**
	 * Volatile so a set made by finish() on another thread is seen by the read loop; its value is
	 * also sent in the exception event so a requested stop can be told apart from a failure.
	 */
	private volatile boolean	killThreadFlag	= false;
	
	private String	saveDir			= null;
	private String	downloadUrl		= null;
	private long	fileSize		= 0;
	private String	fileName		= null;
	private String	filePath		= null;
	private int		retryCount		= 0;
	
	/**
	 * Time and percentage of the last progress message, compared against by sendProgressMessage.
	 */
	private long	lastNotifyTime	= 0;
	private int		lastProgress	= 0;
	
	private HttpParams			httpParams			= null;
	private HttpGet				httpGet				= null;
	private HttpClient			httpClient			= null;
	private HttpResponse		httpResponse		= null;
	private InputStream			inputStream			= null;
	private FileOutputStream	outputStream		= null;
	private Header				contentLengthHeader	= null;
	
	public DownloadThread(long updateAffairId, int retryCount, String saveDir, String downloadUrl, long fileSize, String fileName)
	{
		SusLog.debug("DownloadThread constructor updateAffairId=" + updateAffairId);
		this.updateAffairId = updateAffairId;
		// Negative counts are clamped so the connection timeout of 6000 + 1000 * retryCount never
		// drops below 6 seconds.
		this.retryCount = retryCount < 0 ? 0 : retryCount;
		this.saveDir = saveDir;
		this.downloadUrl = downloadUrl;
		this.fileName = fileName;
		this.fileSize = fileSize;
	}
	
	/**
	 * downloadedfileSize carries the length of the local file found before the request, not the
	 * bytes fetched in this run.
	 */
	private void sendFinishMessage(String resultFile, int retryNum, long dualtime, long downloadsize, String downloadType, long downloadedfileSize)
	{
		Message message = new Message();
		if(message != null)
		{
			message.what = EventCode.getCode(EventCode.SUS_DOWNLOADTHREAD_FINISH);
			message.obj = resultFile;
			message.getData().putLong("UpdateAffairId",	updateAffairId);
			message.getData().putInt("downloadFailNum", retryNum);
			message.getData().putLong("dualtime", dualtime);
			message.getData().putLong("downloadsize", downloadsize);
			message.getData().putString("downloadType", downloadType);
			message.getData().putLong("downloadedfileSize", downloadedfileSize);
			EventDispatcher.dispatch(message);
		}	
	}
	
	private void sendProgressMessage(String saveFile, long downloadSize, long fileSize, String downloadType)
	{
		long currentTime = System.currentTimeMillis();
		// send progress at most once per 400 milliseconds
		if(downloadSize * 100 > lastProgress * fileSize && currentTime >= lastNotifyTime + 400){
			int progress = (int)((downloadSize * 100) / fileSize);
			progress = (progress > 100) ? 100 : progress;
			Message message = new Message();
			if(message != null)
			{
				message.what = EventCode.getCode(EventCode.SUS_DOWNLOADTHREAD_NOTIFICATIONDOWNLOADPROGRESS);
				message.getData().putLong("UpdateAffairId", updateAffairId);
				message.getData().putInt("progress", progress);
				message.getData().putLong("filesize",fileSize);
				message.getData().putString("filename",saveFile);
				message.getData().putLong("downloadsize", downloadSize);
				message.getData().putString("downloadType", downloadType);
				EventDispatcher.dispatch(message);
			}
			// Stores the unclamped percentage, so later calls fire only once the value rises above
			// it.
			lastProgress = (int)((downloadSize * 100) / fileSize);
			lastNotifyTime = currentTime;
		}
	}
	
	/**
	 * obj says whether a stop was requested; size is the number of bytes written during this
	 * attempt only.
	 */
	private void sendExceptionEvent(boolean isKillThread, long size)
	{
		Message message = new Message();
		if(message != null)
		{
			message.what = EventCode.getCode(EventCode.SUS_DOWNLOAD_EXCEPTION_EVENT);
			message.obj = isKillThread;
			message.getData().putLong("UpdateAffairId", updateAffairId);
			message.getData().putLong("DownloadByteSize", size);
			EventDispatcher.dispatch(message);
		}			
	}
	
	/**
	 * Each stream is closed in its own try so a failing input close still closes the output;
	 * abort() cancels the request, and nulling the fields lets run() create fresh objects.
	 */
	private void closeConnection(){	
		try
		{
			if (inputStream != null) 
			{
				inputStream.close();
				inputStream = null;
			}
		} catch (IOException e){
		}
		try
		{
			if (outputStream != null) 
			{
				outputStream.close();
				outputStream = null;
			}
		} catch (IOException e) {}		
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
	 * Compares canonical paths, so ".." parts and symbolic links are resolved first. The appended
	 * separator stops "/sd/dl" from matching "/sd/dl2/x". Returns false when a path cannot be
	 * resolved.
	 */
	private static boolean isInsideDir(String dir, String path)
	{
		try
		{
			String base = new File(dir + "/").getCanonicalPath();
			if (!base.endsWith(File.separator))
			{
				base = base + File.separator;
			}
			return new File(path).getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Same effect as finish().
	 */
	public void exit()
	{
		SusLog.debug("exit DLThread");
		finish();
	}
	
	/**
	 * Only sets the flag; a read already blocked finishes or times out before the loop notices it.
	 */
	public void finish()
	{
		SusLog.debug("finish DLThread");
		killThreadFlag = true;
	}
	
	@Override
	public void run()
	{
		int result = STATUS_FAILED;
		long startTime = 0L;
		long bytesRead = 0L;
		long bytesSoFar = 0L;
		long progressBaseLine = 0L;
		long byteSize = 0L;
		// Shifting left by 7 multiplies by 128, so progress is considered after every 1/128 of
		// fileSize.
		long step = 7;
		boolean isContinue = false;
		String downloadType = "CONTINUEDL";
		
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		// An empty or null URL ends the thread without sending any event.
		if(null == downloadUrl || (null != downloadUrl && 0 == downloadUrl.length())){
			return;
		}
		
		if(null == saveDir || null == fileName)
		{
			closeConnection();
			sendExceptionEvent(killThreadFlag, 0);
			return;
		}
		filePath = saveDir + "/" + fileName;
		// Rejects a fileName such as "../x" that would resolve outside saveDir.
		if(!isInsideDir(saveDir, filePath))
		{
			closeConnection();
			sendExceptionEvent(killThreadFlag, 0);
			return;
		}
		
		startTime = System.currentTimeMillis();
		
		httpParams = new BasicHttpParams();
		// The connection timeout grows by one second per retry; the read timeout stays at 10
		// seconds.
		HttpConnectionParams.setConnectionTimeout(httpParams, 6000 + 1000 * retryCount);
		HttpConnectionParams.setSoTimeout(httpParams, 10000);
 		
		long ds = 0;
		try 
		{
			byte data[] = new byte[2048];
			File f = new File(filePath);
			// With fileSize 5000, a local file of 5000 bytes is reported finished at once, 6000
			// bytes is deleted and fetched from scratch, and 2000 bytes is resumed with
			// "bytes=2000-" and counted as a retry.
			if(null != f && f.exists())	
			{
				ds = f.length();
				if(ds==fileSize && 0<fileSize){
					closeConnection();
					sendFinishMessage(filePath, retryCount, 0, 0, "CONTINUEDL", ds);
					return;
				}
				else if(ds>fileSize && 0<fileSize){
					f.delete();
					ds = 0;
					retryCount = 0;
				}
				else if(0<ds){
					isContinue = true;
					retryCount++;
				}
			}
			if(isContinue){
				downloadType = "CONTINUEDL";
			}
			else{
				downloadType = "FIRSTDL";
			}
			bytesRead = 0;
			progressBaseLine = 0;
			// bytesSoFar starts at the existing length, so it always tracks the total bytes in the
			// file on disk.
			bytesSoFar = ds;
			
			String headerContentLength = null;
			// a single request; break leaves it and the result is evaluated below
			attempt:
			do 
			{
				try 
				{
					if (isContinue && httpGet != null) 
					{
						closeConnection();
					}
					if(httpGet == null)
					{
						httpGet = new HttpGet(downloadUrl);
					}
					
					if (isContinue && httpGet != null) 
					{
						// Asks the server only for the bytes after those already on disk.
						httpGet.addHeader("Range", "bytes=" + bytesSoFar + "-");
						httpClient = null;
						httpResponse = null;
					}
					if (httpClient == null) 
					{
						httpClient = new DefaultHttpClient(httpParams);
						httpResponse = httpClient.execute(httpGet);
					}
					if (httpResponse == null) 
					{
						result = STATUS_FAILED;
						break;
					}
				}
				catch (IllegalArgumentException e) 
				{
					result = STATUS_FAILED;
					break;
				}
				catch (IOException e) 
				{
					result = STATUS_FAILED;
					break;
				}
				catch (Exception e) 
				{
					result = STATUS_FAILED;
					break;
				}
				
				final int statusCode = 
						httpResponse.getStatusLine().getStatusCode();

				if (statusCode == 503) 
				{
					result = STATUS_FAILED;
				}
				else if ((!isContinue && statusCode != HTTP_OK) ||
						(isContinue && statusCode != HTTP_PARTIAL)) 
				{
					SusLog.debug("http error " + statusCode + " for download " + downloadUrl);
					result = STATUS_FAILED;
				}
				else
				{
					contentLengthHeader = httpResponse.getFirstHeader("Content-Length");
					if(null != contentLengthHeader)
					{
						headerContentLength = contentLengthHeader.getValue();
						if(null != headerContentLength)
						{
							// A non-numeric value throws here, outside the inner try, and reaches
							// the outer catch, so it ends as a failure.
							int length = Integer.parseInt(headerContentLength);		
							// On a resume Content-Length counts only the remaining bytes: 2000 on
							// disk plus 3000 sent must equal a fileSize of 5000. A mismatch stops
							// before anything is written.
							if (length + bytesSoFar != fileSize) 
							{
								SusLog.error("fileSize error!!! fileSize=%d" + fileSize + "; contentLength=%d" + length);
								closeConnection();
								sendExceptionEvent(killThreadFlag, 0);
								return;						
							}
						}
					}
					try {
						inputStream = httpResponse.getEntity().getContent();
						bytesRead = 0L;
						byteSize = 0L;
						progressBaseLine = 0L;
						int nRead;
						while (true) 
						{
							if (killThreadFlag)
							{
								SusLog.debug("exit isKillThreadFlag by isKillThreadFlag, flag=" + killThreadFlag);
								result = STATUS_FAILED;
								break attempt;
							}
							nRead = inputStream.read(data);
							if (nRead == -1) 
							{
								break;
							}
							if (outputStream == null) 
							{
								// Opened lazily in append mode, so an empty body creates no file
								// and resumed bytes follow the existing ones.
								outputStream = new FileOutputStream(filePath, true);
							}
							outputStream.write(data, 0, nRead);
							bytesRead = bytesSoFar + nRead;
							// byteSize counts this attempt only, while bytesRead ends equal to the
							// total on disk.
							byteSize += nRead;
							bytesSoFar += nRead;
							// report progress after roughly every 1/128 of the file
							if (bytesRead - progressBaseLine >= 0 && 
									(bytesRead - progressBaseLine) << step > fileSize) 
							{
								sendProgressMessage(filePath, bytesRead, fileSize, downloadType);
								progressBaseLine = bytesRead;
							}
						}
						SusLog.debug("download end!," +
								"bytesRead=" + nRead + "; bytesSoFar=" + 
								bytesSoFar + "; hCLength=" + headerContentLength + ", for " + downloadUrl);
						if(bytesSoFar == fileSize)
						{
							SusLog.debug("download completed for " + downloadUrl);
							result = HTTP_OK;
							break;
						}
						else if(bytesSoFar > fileSize)
						{
							SusLog.error("download fail!!!" + 
									" bytesSoFar=" + bytesSoFar + 
									"; mFileSize=" + fileSize + 
									". for " + downloadUrl);
							result = STATUS_FAILED;
						}
						
						else 
						{
							result = STATUS_FAILED;
							break;
						}
					} catch (IOException e) 
					{
						result = STATUS_FAILED;
						break;
					}
					catch (Exception e) 
					{
						result = STATUS_FAILED;
						break;
					}
				}
			} while (false);
		} 
		catch (Exception e)
		{
			// any failure is reported through the exception event below
		}
		finally 
		{
			closeConnection();
		}
		// Success needs both an exact size match and an HTTP_OK result.
		if(bytesSoFar == fileSize && HTTP_OK == result)
		{
			long dualTime = System.currentTimeMillis() - startTime;
			sendFinishMessage(filePath, retryCount, dualTime, bytesRead, downloadType, ds);
		}
		else
		{
			// Only an oversized file is deleted; a shorter partial file is kept so a later run can
			// resume from it.
			if(bytesSoFar > fileSize)
			{
				File f = new File(filePath);
				if(null != f && f.exists())
				{
					f.delete();
				}
				SusLog.error("dl fail! delete the file! file=" + filePath);
			}
				try {
					// Delays the failure event by two seconds; an interrupt only ends the wait
					// early.
					sleep(2000);
				} catch (InterruptedException e) {
				}
			sendExceptionEvent(killThreadFlag, byteSize);
		}
	}

}
