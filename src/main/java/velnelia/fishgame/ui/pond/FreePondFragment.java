/*
 * Shows a grid of one pond type from the database, plus a custom-background pond: the record with
 * id 19999, whose location field stores the path of a photo picked from the phone's gallery.
 * onCreate reads the type, onCreateView inflates the layout, and onActivityCreated fills the grid,
 * title and preview and wires the buttons. A picked photo returns through onActivityResult and is
 * scaled and shown by loadBackgroundImage. Its path is written to record 19999 only when that
 * succeeds, so the next opening can reload it.
 */
package velnelia.fishgame.ui.pond;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.db.FishPondDB;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.ui.base.ViewFinder;
import velnelia.fishgame.utils.ImageLoaderUtils;

public class FreePondFragment extends DialogFragment {

	public static final int REQUEST_SELFBK = 2;
	ViewFinder viewFinder;

	GridView gridView;
	FreePondFragment$PondAdapter adapter;

	int pondType;

	public FreePondFragment() {
		// Used when no arguments are set; with arguments, a missing pond_type key reads as 0,
		// which matches no title case.
		pondType = 1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		if (bundle != null) {
			int pondType = bundle.getInt("pond_type");
			this.pondType = pondType;

			Log.i("PondListFragment", "PondListFragment.onCreate(), " + pondType);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {
		View result = inflater.inflate(R.layout.frag_free_pond, null);
		viewFinder = new ViewFinder(result);

		return result;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		if (getActivity() == null) {
			return;
		}

		// 加载池列表
		gridView = (GridView) viewFinder.find(R.id.list_view);

		// 适配器
		adapter = new FreePondFragment$PondAdapter(this, getActivity());

		// The id < 19999 filter keeps the custom-background record, and any higher id, out of the
		// grid.
		List<FishPond> fishPondList = FishPondDB.queryAll(getActivity(),
				"pond_type = ? AND id < ?",
				new String[]{
					Integer.toString(pondType),
					Integer.toString(19999)},
				null, null);
		adapter.setItems(fishPondList);

		gridView.setNumColumns(GridView.AUTO_FIT);
		gridView.setAdapter(adapter);

		gridView.setOnItemClickListener(new FreePondItemClickListener(this));

		switch (pondType) {
			case 1:
				viewFinder.setText(R.id.tvTitle, R.string.txt_pond_free);
				break;
			case 2:
				viewFinder.setText(R.id.tvTitle, R.string.txt_pond_50yuan);
				break;
			case 3:
				viewFinder.setText(R.id.tvTitle, R.string.txt_pond_100yuan);
				break;
			case 4:
				viewFinder.setText(R.id.tvTitle, R.string.txt_pond_1000yuan);
				break;
			case 5:
				viewFinder.setText(R.id.tvTitle, R.string.txt_pond_standard);
				break;
		}

		// 选择背景图按钮
		PubUnit.adjustLittleButton((Button) viewFinder.find(R.id.btnPickPhoto));
		// 免费钓鱼按钮
		PubUnit.adjustLittleButton((Button) viewFinder.find(R.id.btnEnter));

		// Restores the photo saved by an earlier pick; an empty location means none has been
		// chosen yet.
		FishPond myAlbumPond = FishPondDB.queryById(getActivity(), 19999);
		if (myAlbumPond != null) {
			if (!TextUtils.isEmpty(myAlbumPond.getLocation())) {
				loadBackgroundImage(myAlbumPond.getLocation());
			}
		}

		FishPond curFishPond = ConfigManager.getInstance(getActivity()).getCurFishPond();
		ImageView ivPondImage = (ImageView) viewFinder.find(R.id.ivPondImage);
		// When the custom pond is the current one, the preview is highlighted and the stored file,
		// if it still exists, is shown again through ImageLoaderUtils.
		if (curFishPond.getId() == 19999) {
			ivPondImage.setBackgroundColor(
					getResources().getColor(R.color.default_list_item_selected));

			File selfBackImageFile = new File(curFishPond.getLocation());
			if (selfBackImageFile.exists()) {
				ImageLoaderUtils.displayImage(curFishPond.getLocation(), ivPondImage);
			}
		} else {
			ivPondImage.setBackgroundColor(0);
		}


		// 选择手机相册图片
		viewFinder.onClick(R.id.btnPickPhoto, new PickPhotoClickListener(this));

		// 免费钓鱼
		viewFinder.onClick(R.id.btnEnter, new FreePondClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		
		switch (requestCode) {
			case REQUEST_SELFBK: //选择自己相册的图片
				if (resultCode == Activity.RESULT_OK) {
					// 返回的数据
					String imgPath = null;
					try {
						Uri selectedImage = intent.getData(); // 获取系统返回的照片的Uri

						// The MediaStore DATA column turns the returned content Uri into a file
						// path, which BitmapFactory.decodeFile in loadBackgroundImage needs.
						String[] filePathColumn = {MediaStore.Images.Media.DATA};
						Cursor cursor = getActivity().getContentResolver().query(
								selectedImage,
								filePathColumn, null, null, null); // 从系统表中查询指定Uri对应的照片
						try {
							cursor.moveToFirst();
							imgPath = cursor.getString(0);  // 获取照片路径
						} finally {
							if (cursor != null) {
								cursor.close();
							}
						}

						Log.i("PondListFragment", "Custom Background: " + imgPath);
					} catch (Exception ex) {
						ex.printStackTrace();
					}

					if (!TextUtils.isEmpty(imgPath)) {
						boolean bLoadOK = loadBackgroundImage(imgPath);
						// The path is saved only after the image has decoded and been shown, so a
						// file that fails to decode is never stored.
						if (bLoadOK) {
							FishPond pond = FishPondDB.queryById(getActivity(), 19999);
							if (pond != null) {
								pond.setLocation(imgPath);
								FishPondDB.update(getActivity(), pond);
								
								Log.i("PondListFragment", "Set Custom Photo: " + pond.getLocation());
							}
						}
					}
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, intent);
		}
	}
	
	/**
	 * Decodes the file twice, first for its bounds only and then as a subsampled bitmap, which is
	 * turned and placed in the preview. It returns false and shows a toast on any exception,
	 * including the one raised when the second decode yields no bitmap.
	 */
	private boolean loadBackgroundImage(String pondImagePath) {
		boolean bResult = false;

		int phoneHeight = PubUnit.phoneHeight;
		// Worked example: a phone height of 2000 gives a height limit of 480 and a width limit of
		// 300 pixels.
		int maxImageHeight = (int) (phoneHeight * 0.24);
		int maxImageWidth = (int) (phoneHeight * 0.15);

		try {

			BitmapFactory.Options opts = new BitmapFactory.Options(); //图片的信息类
			opts.inJustDecodeBounds = true; //只取图片的大小信息
			Bitmap bmp = BitmapFactory.decodeFile(pondImagePath, opts);
			int sampleSize = 0;

			// The shorter side sets the factor: a 4000x3000 landscape photo gives 3000/480 = 6,
			// and a 3000x4000 portrait photo gives 3000/300 = 10. A side below its limit truncates
			// to 0, which is clamped to 1 below.
			if (opts.outHeight < opts.outWidth) {
				sampleSize = (int) ((float) opts.outHeight /
						(float) maxImageHeight);
			} else {
				sampleSize = (int) ((float) opts.outWidth /
						(float) maxImageWidth);
			}

			if (sampleSize <= 0) {
				sampleSize = 1;
			}

			opts.inSampleSize = sampleSize;
			// Bounds-only mode has to be turned off, or the second decode would again return no
			// bitmap.
			opts.inJustDecodeBounds = false;
			bmp = BitmapFactory.decodeFile(pondImagePath, opts); //解码图片

			// A bitmap wider than tall is rotated 90 degrees, so the result is never wider than
			// tall. The source is recycled only when createBitmap returned a new object.
			if (bmp.getHeight() < bmp.getWidth()) {
				Matrix matrix = new Matrix();
				matrix.setRotate(90);
				Bitmap rotateBitmap = Bitmap.createBitmap(
						bmp,
						0, 0,
						bmp.getWidth(),
						bmp.getHeight(),
						matrix, true);
				if (bmp != rotateBitmap) {
					bmp.recycle();
					bmp = rotateBitmap;
				}
			}

			ImageView imageView = viewFinder.imageView(R.id.ivPondImage);
			imageView.setImageBitmap(bmp);

			bResult = true;
		} catch (Exception ex) {
			ex.printStackTrace();

			Toast.makeText(
					getActivity(),
					getResources().getString(R.string.prompt_load_image_failed),
					Toast.LENGTH_SHORT).show();
		}

		return bResult;
	}
}
