/*
 * Opens the system picker over external-storage images.
 */
package velnelia.fishgame.ui.pond;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

// 选择手机相册图片，结果由 FreePondFragment.onActivityResult 处理。
class PickPhotoClickListener implements View.OnClickListener {
    final FreePondFragment fragment;

    PickPhotoClickListener(FreePondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Started from the fragment rather than its activity, so the result comes back to the
        // fragment under REQUEST_SELFBK.
        fragment.startActivityForResult(intent, FreePondFragment.REQUEST_SELFBK);
    }
}
