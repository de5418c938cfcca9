/*
 * Shows one pond category as an auto-fit grid of ponds read from the database, plus a
 * custom-background pond whose image the user picks from the media store. The order of the
 * lifecycle calls matters: onCreate reads pond_type, onCreateView creates the finder, and
 * onActivityCreated uses both to query ponds, fill the grid and set the title. The custom pond is
 * the row with id 19999, and the grid query keeps ids from 19999 up out of the grid. A picked
 * image comes back through onActivityResult with REQUEST_SELFBK. It is loaded into the preview
 * and, only on success, saved as that row's location.
 */
package velnelia.fishgame.ui;

import android.app.Activity;
import android.content.ContentResolver;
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.io.File;
import java.util.List;

import velnelia.fishgame.MainApp;
import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.db.FishPondDB;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.ui.base.ViewFinder;

/**
 * The "Free Fishing" pond child fragment.
 */
public class FreePondFragment extends DialogFragment {
    /**
     * Created in onCreateView; onActivityCreated and loadPondImage both need it, so neither may
     * run before the view exists.
     */
    ViewFinder finder;

    /**
     * The only request code handled in onActivityResult; any other code goes to the superclass.
     */
    public static final int REQUEST_SELFBK = 2;

    /**
     * Stays 1 when no arguments bundle is supplied.
     */
    int pondType = 1;

    GridView gridView;
    FreePondFragment$PondAdapter adapter;

    /**
     * Returns true only when decoding, optional rotation and display all succeed. Any exception
     * shows a toast and returns false.
     */
    private boolean loadPondImage(String pondImgPath) {
        int iMaxWidth = (int)(PubUnit.phoneHeight * 0.15);
        int iMaxHeight = (int)(PubUnit.phoneHeight * 0.24);
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // This first pass reads only the dimensions, so no pixel memory is used before the
            // sample size is chosen.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(pondImgPath, opts);
            // The target box comes from screen height. With phoneHeight 1000 the box is 150 by
            // 240, and a 3000x4000 image gives ratios 20 and 16, so the width ratio 20 is used.
            int iWidthDiff = (int)((float)opts.outWidth / iMaxWidth);
            int iHeightDiff = (int)((float)opts.outHeight / iMaxHeight);
            // Landscape images use the height ratio instead: 4000x3000 gives 26 and 12, so 12 is
            // chosen.
            if(opts.outHeight < opts.outWidth) {
                iWidthDiff = iHeightDiff;
            }
            // An image smaller than the box gives a ratio of 0, which is raised to 1 so the image
            // decodes at full size.
            if(iWidthDiff <= 0) {
                iWidthDiff = 1;
            }
            opts.inSampleSize = iWidthDiff;
            opts.inJustDecodeBounds = false;
            // decodeFile returns null for a file it cannot decode, and the getHeight call then
            // throws into the catch, which reports failure.
            Bitmap bitmap = BitmapFactory.decodeFile(pondImgPath, opts);
            // Landscape bitmaps are turned 90 degrees so the preview is always portrait.
            if(bitmap.getHeight() < bitmap.getWidth()) {
                Matrix m = new Matrix();
                m.setRotate(90);
                Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                // createBitmap may hand back its source. The original is recycled only when a new
                // bitmap was made, so the bitmap being shown is never recycled.
                if(bitmap != bm) {
                    bitmap.recycle();
                    bitmap = bm;
                }
            }
            finder.imageView(2131493256).setImageBitmap(bitmap);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(getActivity(),
                    getResources().getString(R.string.str_set_true_color), Toast.LENGTH_SHORT)
                    .show();
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        gridView = (GridView)finder.find(R.id.mygridview);
        adapter = new FreePondFragment$PondAdapter(this, getActivity());
        // Keeps ponds of this tab's type with an id below 19999, which leaves the
        // custom-background row out of the grid.
        List<FishPond> ponds = FishPondDB.queryAll(getActivity(), "pond_type = ? AND id < ?",
                new String[] {Integer.toString(pondType), Integer.toString(19999)}
                , null, null);
        adapter.setItems(ponds);
        gridView.setNumColumns(GridView.AUTO_FIT);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new PondItemClickListener2(this));

        switch(pondType) {
            case 1:
                finder.setText(R.id.tv_pond_title, R.string.str_pondfile_freepond);
                break;
            case 2:
                finder.setText(R.id.tv_pond_title, R.string.str_pondfile_seapond);
                break;
            case 3:
                finder.setText(R.id.tv_pond_title, R.string.str_pondfile_poolpond);
                break;
            case 4:
                finder.setText(R.id.tv_pond_title, R.string.str_pondfile_riverpond);
                break;
            case 5:
                finder.setText(R.id.tv_pond_title, R.string.str_pondfile_resourcepond);
                break;
        }
        PubUnit.adjustLittleButton((Button)finder.find(R.id.btn_selfbackground));
        PubUnit.adjustLittleButton((Button)finder.find(R.id.btn_pond_enter2));
        // Shows the saved custom image only when row 19999 exists and has a non-empty location.
        FishPond selfBkPond = FishPondDB.queryById(getActivity(), 19999);
        if(selfBkPond != null && !TextUtils.isEmpty(selfBkPond.getLocation())) {
            loadPondImage(selfBkPond.getLocation());
        }
        MainApp app = (MainApp)(FreePondFragment.this.getActivity().getApplication());
        FishPond curPond = app.getCfgManager().getCurFishPond();
        ImageView backImage = (ImageView) finder.find(2131493256);
        // When the custom pond is current, the preview is highlighted and its file reloaded if it
        // still exists. Otherwise the background is cleared to colour 0.
        if (curPond.getId() == 19999) {
            backImage.setBackgroundColor(getResources().getColor(R.color.green_background));
            if (new File(curPond.getLocation()).exists()) {
                ImageLoader.getInstance().displayImage(curPond.getLocation(), new ImageViewAware(backImage, false));
            }
        } else {
            backImage.setBackgroundColor(0);
        }

        finder.onClick(R.id.btn_selfbackground, new ChooseBackgroundListener(this));
        finder.onClick(R.id.btn_pond_enter2, new PondSettingsListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to REQUEST_SELFBK is acted on; a cancelled pick leaves everything
        // unchanged.
        switch(requestCode) {
            case REQUEST_SELFBK:
                if(resultCode == Activity.RESULT_OK) {
                    String pondImgPath = null;
                    Cursor cursor = null;
                    try {
                        // Resolves the returned URI to a file path through the DATA column of the
                        // first row. A null intent, a null or empty cursor, or any other failure
                        // is caught and leaves the path null, so nothing is saved.
                        Uri uri = data.getData();

                        String[] proj = { MediaStore.Images.Media.DATA };
                        ContentResolver resovler = getActivity().getContentResolver();
                        cursor = resovler.query(uri, proj, null, null, null);

                        cursor.moveToFirst();

                        pondImgPath = cursor.getString(0);
                        Log.i("PondListFragment", "Custom Background: " + pondImgPath);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        // The cursor is closed on both the success and the failure path.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // The path is stored only after loadPondImage succeeded, so an undecodable
                    // file never replaces the saved location. If row 19999 is missing, the preview
                    // changes but nothing is kept.
                    if(!TextUtils.isEmpty(pondImgPath) && loadPondImage(pondImgPath)) {
                        // save self fish pond to db
                        FishPond pond = FishPondDB.queryById(getActivity(), 19999);
                        if (pond != null) {
                            pond.setLocation(pondImgPath);
                            FishPondDB.update(getActivity(), pond);
                            Log.i("PondListFragment", "Set Custom Photo: " + pond.getLocation());
                        }
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null) {
            // getInt gives 0 when the key is absent, which replaces the default 1 and matches no
            // title case.
            pondType = args.getInt("pond_type");
            Log.i("PondListFragment", "PondListFragment.onCreate(), " + pondType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_freepond, null);
        finder = new ViewFinder(layout);
        return layout;
    }
}
