/*
 * Downloads missing pond resources while showing a progress dialog. onCreate asks
 * GameResourceManager for missing items and starts a DownloadTask only if there are some; the task
 * fetches each item in turn on a background thread, pushes progress values to the dialog's
 * progress bar, and at the end removes the fragment and calls the finished or failed listener. The
 * task holds the dialog and reads its viewFinder and listeners when it reports, so a listener set
 * after the task ends is never called.
 */
package velnelia.fishgame.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;

import com.loopj.android.http.SyncHttpClient;

import java.io.File;
import java.util.List;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.manager.GameResourceManager;
import velnelia.fishgame.manager.GameResourceManager.ResourceItem;
import velnelia.fishgame.ui.base.ViewFinder;
import velnelia.fishgame.utils.ToastUtils;

public class DownloadGameResDialog extends DialogFragment {
	OnClickListener finishedListener;
	OnClickListener failedListener;
	ViewFinder viewFinder;

	DownloadTask downloadTask;

	public void setOnDownloadFinishedListener(OnClickListener listener){
		this.finishedListener = listener;
	}
	public void setOnDownloadFailedListener(OnClickListener listener){
		this.failedListener = listener;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No download starts for a missing or finishing activity, nor when nothing is missing, and
		// then neither listener fires from this class.
		if(getActivity() == null || getActivity().isFinishing()) return;
		List<ResourceItem> missingItems = GameResourceManager.getMissingPondResource(getActivity());
		if (missingItems.size() > 0) {
			downloadTask = new DownloadTask(this);
			downloadTask.execute(missingItems);
		}
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), R.style.FishDialog);
		// The title feature has to be requested before the content view is set.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Touches outside the dialog do not dismiss it.
		dialog.setCanceledOnTouchOutside(false);

		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View root = inflater.inflate(R.layout.dialog_progress_bar, null);
		viewFinder = new ViewFinder(root);
		
		Button cancelBtn = (Button)viewFinder.find(R.id.btn_cancel_download);
		PubUnit.adjustLittleButton(cancelBtn);
		viewFinder.onClick(R.id.btn_cancel_download, new DownloadCancelClickListener(this));
		dialog.setContentView(root);
		return dialog;
	}

	public static class DownloadTask extends AsyncTask<List<ResourceItem>,Integer,Boolean>{
		private SyncHttpClient client;
		final DownloadGameResDialog dialog;
		/**
		 * downloadResources returns true only if doneCount equals totalCount after the loop, and
		 * the loop itself never changes doneCount; e.g. 5 items with doneCount at 4 give false.
		 */
		int totalCount;
		int doneCount;
		public DownloadTask(DownloadGameResDialog dialog) {
			this.dialog = dialog;
		}


		@Override
		protected Boolean doInBackground(List<ResourceItem>... list) {
			return downloadResources(list);
		}


		@Override
		protected void onPostExecute(Boolean result) {
			showResult(result);
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			updateProgress(values);
		}


		protected Boolean downloadResources(List<ResourceItem>... list) {
			if(list.length == 0) return false;
			client = new SyncHttpClient();
			List<ResourceItem> missingItems = list[0];
			publishProgress(0);
			totalCount = missingItems.size();
			doneCount = 0;
			for (ResourceItem resourceItem : missingItems) {
				// Cancellation is checked only between items; once cancelled, AsyncTask calls
				// onCancelled instead of onPostExecute, so showResult does not run.
				if(isCancelled()) return false;
				File file = new File(resourceItem.localPath, resourceItem.filename);
				// Any existing file is deleted first so the handler writes into a fresh one.
				if(file.exists()){
					file.delete();
				}
				Log.i("DownloadGameResDialog", String.format("Downloading %s", resourceItem.url));
				// SyncHttpClient.get blocks until the request and its handler finish, so items
				// download one after another.
				client.get(resourceItem.url, new ImageDownloadResponseHandler(this, file));
			}
			return totalCount == doneCount;
		}

		// publishProgress is protected in AsyncTask; the download handler reports through this.
		void publish(int value) {
			publishProgress(value);
		}

		protected void updateProgress(Integer... values) {
			super.onProgressUpdate(values);
			// Depends on viewFinder, which onCreateDialog sets; when several values arrive
			// together the last one stays on the bar.
			ProgressBar progressBar = (ProgressBar) dialog.viewFinder.find(R.id.progress_download_res);
			for (Integer value : values) {
				progressBar.setProgress(value);
			}
		}

		protected void showResult(Boolean result) {
			// The dialog's removal is committed, allowing state loss, before a listener runs.
			// Listeners receive getDialog() and 0 as the which argument.
			dialog.getFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
			// False covers an empty argument list or fewer completed items than requested.
			if(result){
				if(dialog.getActivity() != null) ToastUtils.show(dialog.getActivity(), R.string.download_complete);
				if (dialog.finishedListener != null) {
					dialog.finishedListener.onClick(dialog.getDialog(), 0);
				}
			} else {
				ToastUtils.show(dialog.getActivity(), R.string.download_incomplete);
				if (dialog.failedListener != null) {
					dialog.failedListener.onClick(dialog.getDialog(), 0);
				}
			}
		}
	}
}
