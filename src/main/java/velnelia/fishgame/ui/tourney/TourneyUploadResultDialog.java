/*
 * Dialog that uploads the user's stored result for a tourney as soon as it is created, and offers
 * cancel and retry. createDialog inflates the layout and keeps its ViewFinder so the submit task
 * can update the message and the retry button. It then wires the buttons, sets the content view,
 * stores the tourney and calls submitTourneyData. Each call to submitTourneyData reads the local
 * record for this tourney and user and runs a new SubmitTourneyTask on it, first cancelling one
 * that is still running.
 */
package velnelia.fishgame.ui.tourney;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.db.TourneyResultLocalDB;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.game.data.TourneyResultLocal;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.ui.base.ViewFinder;

/**
 * 赛事成绩上传提示对话框
 */
public class TourneyUploadResultDialog extends Dialog {
	ViewFinder viewFinder;
	/**
	 * The most recent upload task; null before the first upload and after a failed one.
	 */
	TourneyUploadResultDialog$SubmitTourneyTask submitTask = null;
	Tourney tourney;
	DialogInterface.OnClickListener negativeButtonClickListener;

	public TourneyUploadResultDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Create dialog object
	 * @param context Dialog context
	 * @param tourney 赛事信息
	 * @return Dialog object.
	 */
	public static TourneyUploadResultDialog createDialog(Context context, Tourney tourney) {
		TourneyUploadResultDialog dialog = new TourneyUploadResultDialog(context, R.style.Dialog);

		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_tourney_upload_result, null);

		ViewFinder finder = new ViewFinder(view);
		// Kept on the dialog because the submit task writes the failure text and shows btn_retry
		// through it.
		dialog.viewFinder = finder;

		Button retryButton = (Button) finder.find(R.id.btn_retry);
		PubUnit.adjustLittleButton(retryButton);
		Button cancelButton = (Button) finder.find(R.id.btn_cancel);
		PubUnit.adjustLittleButton(cancelButton);

		finder.onClick(R.id.btn_cancel, new UploadDismissClickListener(dialog));
		finder.onClick(R.id.btn_retry, new UploadSubmitClickListener(dialog));

		dialog.setContentView(view);

		// 提交赛事数据
		dialog.tourney = tourney;
		// tourney is assigned just above because submitTourneyData reads its id; the upload starts
		// before the caller shows the dialog.
		dialog.submitTourneyData();

		return dialog;
	}
	
	public DialogInterface.OnClickListener getNegativeButtonClickListener() {
		return negativeButtonClickListener;
	}

	public void setNegativeButtonClickListener(DialogInterface.OnClickListener clickListener) {
		this.negativeButtonClickListener = clickListener;
	}

	/**
	 * 上传赛事数据
	 */
	public void submitTourneyData() {
		// 终止未完成的异步任务
		if (submitTask != null && submitTask.getStatus() == AsyncTask.Status.RUNNING) {
			// Only a running task is cancelled. cancel(true) interrupts its thread, and a
			// cancelled AsyncTask does not call onPostExecute, so the old task never updates the
			// dialog.
			submitTask.cancel(true);
		}

		ConfigManager configMgr = ConfigManager.getInstance(getContext());
		// Whatever queryById returns, including null, is handed to the task, which treats null as
		// a failed upload.
		TourneyResultLocal resultLocal = TourneyResultLocalDB.queryById(getContext(), tourney.getId(), configMgr.getUserId());
        // 创建异步任务提交
		submitTask = new TourneyUploadResultDialog$SubmitTourneyTask(this);
		submitTask.execute(resultLocal);
	}
}
