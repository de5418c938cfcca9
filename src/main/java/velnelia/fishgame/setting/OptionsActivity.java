/*
 * A settings screen that, in onCreate, fills checkboxes, the reminder-minutes field, the user name
 * and a background preview from ConfigManager. Listener classes launch pickers, and their results
 * return through onActivityResult under request codes 1 to 3. The picked values are held in the
 * fields bkResName, customPicturePath, customMusicPath and useCustomBk. useCustomBk chooses the
 * preview source: loadBkResource decodes a built-in drawable by name, and loadCustomPicture
 * decodes an image file. onPause and onResume report to StatService. onDestroy recycles the custom
 * preview bitmap.
 */
package velnelia.fishgame.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.DataManager;
import velnelia.fishgame.MainApp;
import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.SortManager;
import velnelia.fishgame.market.GoodsManager;
import velnelia.fishgame.market.SwNumEdit;

public class OptionsActivity extends Activity {

	private Button pictureButton, musicButton;
	private TextView bkPictureView, customPictureView, feedbackView;
	private ImageView bkImageView;
	private MainApp app;
	DataManager dataManager;
	ConfigManager cfgManager;
	SortManager sortManager;
	GoodsManager goodsManager;

	CheckBox maskBkMusicBox, maskMusicBox, vibratorBox, noFishWindowBox, restHintBox, supportShakeBox;
	private Button helpButton, resetButton;
	private TextView imeiView;

	EditText userNameEdit;
	SwNumEdit hintMinutesEdit;

	/**
	 * Only imageHeight gets an explicit initializer. onCreate sets both from the screen height
	 * before either loader runs.
	 */
	private int imageWidth, imageHeight = 0;
	/**
	 * onActivityResult tells the three picker results apart by these codes.
	 */
	private final int requestBkPicture = 1;
	private final int requestPicture = 2;
	private final int requestMusic = 3;
	
	/**
	 * True when the preview and choice come from customPicturePath rather than the drawable named
	 * by bkResName.
	 */
	boolean useCustomBk;
	String bkResName = "";
	String customPicturePath = "";
	String customMusicPath = "";
	/**
	 * Holds only the custom-file preview. The built-in preview bitmap is not kept here, so
	 * onDestroy never recycles it.
	 */
	private Bitmap previewBitmap = null;

	/**
	 * Decodes in two passes: the first reads only the image size, and the second decodes at a
	 * reduced scale. For a landscape image the scale is its height divided by imageHeight;
	 * otherwise it is its width divided by imageWidth. For example, a 3000x4000 photo with
	 * imageWidth 192 gives 3000/192 = 15. Any exception, including a null bitmap when the file
	 * cannot be decoded, shows a toast and returns false.
	 */
	private boolean loadCustomPicture(){
		boolean isOk = false;
		try{
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = true; // 不加载图片到内存，仅获得图片的长宽参数
			previewBitmap = BitmapFactory.decodeFile(customPicturePath, opt);

			int be = 1;
			if (opt.outHeight < opt.outWidth) {
				be = (int) (((float) opt.outHeight) / ((float) imageHeight));
			} else {
				be = (int) (((float) opt.outWidth) / ((float) imageWidth));
			}
			// The scale is 0 when the image is smaller than the preview; it is forced to 1,
			// meaning full size.
			if (be <= 0)
				be = 1;
			opt.inSampleSize = be; // 设置缩放比例

			opt.inJustDecodeBounds = false;
			previewBitmap = BitmapFactory.decodeFile(customPicturePath, opt);
			// Landscape images are turned 90 degrees so the portrait preview frame is filled
			// without squashing.
			if (previewBitmap.getHeight() < previewBitmap.getWidth()){
				Matrix mr = new Matrix();
				mr.setRotate(90);
				Bitmap b = Bitmap.createBitmap(previewBitmap, 0, 0, previewBitmap.getWidth(), previewBitmap.getHeight(), mr, true);
				// createBitmap can hand back the same object, so the source is recycled only when
				// a new bitmap was made.
				if (previewBitmap != b){
					previewBitmap.recycle();
					previewBitmap = b;
				}
			}

			bkImageView.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
			bkImageView.setScaleType(ScaleType.FIT_XY);
			bkImageView.setImageBitmap(previewBitmap);
			isOk = true;
		}catch(Exception e){
			e.printStackTrace();
			Toast.makeText(this, this.getResources().getString(R.string.load_custom_bkimage_failed), Toast.LENGTH_SHORT).show();
			isOk = false;
		}
		return isOk;
	}
	
	/**
	 * Does nothing while useCustomBk is set. The drawable is found by name and always decoded at a
	 * quarter of its size. If decoding throws or returns null, bk_1_1 is used instead, and
	 * bkResName is changed to match so the fallback becomes the current choice.
	 */
	private void loadBkResource(){
		Bitmap bk;
		if (!useCustomBk) {// 加载系统自带的图片
			final Context context = getBaseContext();
			final int resId = this.getResources().getIdentifier(bkResName, "drawable", context.getPackageName());
			final BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inSampleSize = 4;
			final Resources res = getResources();
			bk = null;
			try{
				bk = BitmapFactory.decodeResource(res, resId, opt);
			}catch(Exception e){
			}
			if (bk == null){
				bkResName = "bk_1_1";
				bk = BitmapFactory.decodeResource(res, this.getResources().getIdentifier(bkResName, "drawable", context.getPackageName()), opt);
			}
			bkImageView.setImageBitmap(bk);
			bkImageView.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
			bkImageView.setScaleType(ScaleType.FIT_XY);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed pickers leave every current choice unchanged.
		if (resultCode == Activity.RESULT_OK) {
			super.onActivityResult(requestCode, resultCode, data);

			// The picked image's file path comes from the MediaStore DATA column. If the query
			// fails, customPicturePath keeps its previous value and that path is loaded again.
			if (requestCode == requestPicture) {
				Cursor cursor = null;
				try{
					Uri imgUri = data.getData();
					String[] pojo = {MediaStore.Images.Media.DATA };

					cursor = this.getContentResolver().query(imgUri, pojo, null, null,null);
					
					cursor.moveToFirst();
		
					customPicturePath = cursor.getString(0);
				} catch (Exception e){
					e.printStackTrace();
				} finally {
					if (cursor != null)
						cursor.close();
				}
				// Custom mode turns on only when the preview actually loaded.
				if (loadCustomPicture())
					useCustomBk = true;
				else
					useCustomBk = false;
			} else if (requestCode == requestBkPicture) {// 加载系统自带的图片
				bkResName = data.getStringExtra("image");
				useCustomBk = false;
				loadBkResource();
			} else if (requestCode == requestMusic) {
				// The key "path" is the one OpenFileDialog.finishWithPath writes.
				customMusicPath = data.getStringExtra("path");
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LayoutInflater factory = LayoutInflater.from(this);
		final View myView = factory.inflate(R.layout.options_layout, null);
		setContentView(myView);

		app = (MainApp) getApplication();
		dataManager = app.getDataManager();
		cfgManager = app.getCfgManager();
		sortManager = SortManager.getInstance();
		goodsManager = app.getGoodsManager();
		
		// init quiet option
		maskBkMusicBox = (CheckBox) findViewById(R.id.mask_bgmusic_box);
		maskBkMusicBox.setChecked(cfgManager.isMaskBkMusic());
		maskMusicBox = (CheckBox) findViewById(R.id.mask_music_box);
		maskMusicBox.setChecked(cfgManager.isMaskMusic());
		vibratorBox = (CheckBox) findViewById(R.id.vibrator_box);
		vibratorBox.setChecked(cfgManager.isMaskVibrator());
		noFishWindowBox = (CheckBox)findViewById(R.id.nofish_window_box);
		noFishWindowBox.setChecked(cfgManager.isShowNoFishWindow());
		restHintBox = (CheckBox)findViewById(R.id.show_resthint_box);
		restHintBox.setChecked(cfgManager.isShowRestHint());
		supportShakeBox = (CheckBox)findViewById(R.id.support_shake_box);
		supportShakeBox.setChecked(cfgManager.isSupportShake());
		hintMinutesEdit = (SwNumEdit)findViewById(R.id.hint_minutes_edit);
		hintMinutesEdit.setNum(cfgManager.getHintMinutes());
		// Limits the reminder interval to the range 3 to 60.
		hintMinutesEdit.setMaxValue(60);
		hintMinutesEdit.setMinValue(3);
		hintMinutesEdit.setEditable(false);

		imeiView = (TextView)findViewById(R.id.imei_view);
		imeiView.setText(sortManager.getImei());

		customMusicPath = cfgManager.getCustomMusic();

		// initialize feedback options
		feedbackView = (TextView)findViewById(R.id.feedback_view);
		PubUnit.initLinkTextView(feedbackView);
		feedbackView.setOnClickListener(new FeedbackClickListener(this));
		
		userNameEdit = (EditText)findViewById(R.id.user_name_edit);
		userNameEdit.setText(cfgManager.getUserName());
		userNameEdit.clearFocus();

		// initialize pic options
		useCustomBk = cfgManager.isCustomBk();
		customPicturePath = cfgManager.getCustomPicture();
		
		bkPictureView = (TextView) findViewById(R.id.bk_picture);
		PubUnit.initLinkTextView(bkPictureView);
		// One listener is shared by the link text and the preview image, so tapping either does
		// the same thing.
		final BkPictureClickListener bkPictureClickListener = new BkPictureClickListener(this);
		bkPictureView.setOnClickListener(bkPictureClickListener);

		customPictureView = (TextView) findViewById(R.id.custom_picture);
		PubUnit.initLinkTextView(customPictureView);
		customPictureView.setOnClickListener(new CustomPictureClickListener(this));

		bkImageView = (ImageView) findViewById(R.id.bk_image);
		bkImageView.setOnClickListener(bkPictureClickListener);

		// initialize background option
		bkResName = cfgManager.getBkPicture();

		pictureButton = (Button) findViewById(R.id.bkpicture_btn);
		PubUnit.adjustImageButton(pictureButton);
		pictureButton.setOnClickListener(new PictureButtonListener(this));

		// initialize music options
		musicButton = (Button) findViewById(R.id.bkmusic_btn);
		PubUnit.adjustImageButton(musicButton);
		musicButton.setOnClickListener(new MusicButtonListener(this));

		helpButton = (Button)findViewById(R.id.btn_help);
		PubUnit.adjustLittleButton(helpButton);
		helpButton.setOnClickListener(new HelpButtonListener(this));
		
		resetButton = (Button)findViewById(R.id.btn_clear_data);
		PubUnit.adjustLittleButton(resetButton);
		resetButton.setOnClickListener(new ResetButtonListener(this));

		// adjust bk image size
		imageWidth = (int) (PubUnit.phoneHeight * 0.15);
		imageHeight = (int) (PubUnit.phoneHeight * 0.24);
		if (!useCustomBk){
			loadBkResource();
		}else{
			loadCustomPicture();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The isRecycled check skips a bitmap that was already recycled.
		if (previewBitmap != null && !previewBitmap.isRecycled()) {
			previewBitmap.recycle();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
}
