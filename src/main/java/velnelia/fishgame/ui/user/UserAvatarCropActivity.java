/*
 * Loads the picture named by the intent's "image-path" into a fixed-ratio crop view, then wires
 * cancel, rotate and save to their listeners. uploadAvatar posts the temp avatar file together
 * with the stored user id, and it shows the progress dialog first. hideProgress lets other classes
 * of the package close that dialog.
 */
package velnelia.fishgame.ui.user;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.edmodo.cropper.CropImageView;
import com.loopj.android.http.RequestParams;

import java.io.File;

import velnelia.fishgame.R;
import velnelia.fishgame.data.ExternalData;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.ui.base.ProgressActivity;

/**
 * Crops and rotates the picture at extra "image-path", then uploads it as the player's avatar.
 */
public class UserAvatarCropActivity extends ProgressActivity {

	CropImageView cropImageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_avatar_crop);
		cropImageView = (CropImageView) viewFinder.find(R.id.cropImageView);
		cropImageView.setFixedAspectRatio(true);
		// BitmapFactory.decodeFile returns null when the file cannot be decoded, and the crop view
		// is then given null.
		cropImageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("image-path")));
		viewFinder.onClick(R.id.btnCancel, new CropCancelClickListener(this));
		viewFinder.onClick(R.id.btnRotate, new RotateAvatarClickListener(this));
		viewFinder.onClick(R.id.btnSave, new SaveAvatarClickListener(this));
	}

	/**
	 * Posts the temp avatar file; AvatarUploadResponseHandler replaces the avatar on "OK".
	 */
	void uploadAvatar() {
		RequestParams params = new RequestParams();
		params.put("userId", ConfigManager.getInstance(this).getUserId());
		try {
			// Putting a File that does not exist throws. In that case the toast shows, and neither
			// the progress dialog nor the request starts.
			params.put("file", new File(ExternalData.getAvatarFileTemp()));
		} catch (Exception e) {
			showToast(R.string.tip_upload_avatar_error);
			return;
		}
		showProgress();
		NetworkManager.client.post(NetworkManager.urlUserUpdateAvatar(), params, new AvatarUploadResponseHandler(this));
	}

	void hideProgress() {
		dismissProgress();
	}
}
