/*
 * Loads a gear icon into an ImageView. A known gear id is resolved through GearManager. The image
 * comes from the app's assets when gear/<img>.png exists there, and otherwise from
 * NetworkManager's image URL. An id of -1, or one GearManager does not know, gets a fixed
 * drawable.
 */
package velnelia.fishgame.ui.gear;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;

import velnelia.fishgame.game.data.fishgear.BaseGear;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.utils.AssetUtils;
import velnelia.fishgame.utils.ImageLoaderUtils;

/**
 * 游戏装备界面相关辅助方法
 *
 */
public class GearUIUtils {
    /**
     * 将装备图标加载到ImageView控件中
     *
     * @param context   Context
     * @param gearId    装备Id
     * @param imageView 图标控件
     */
    public static void loadGearToImageView(Context context, int gearId, ImageView imageView) {
        // -1 means no gear; it skips the lookup and falls through to the fallback drawable, as
        // does an unknown id.
        if (gearId != -1) {
            GearManager gm = GearManager.getInstance(context);
            BaseGear gear = gm.getGearById(gearId);
            if (gear != null) {
                final String GEAR_PATH = "gear";
                String uri = "assets://" + GearManager.getAssetsPath(gear);
                Log.i(TAG, String.format("update: assets: %s", uri));

                boolean existInAssets;
                try {
                    // An IOException during the check counts as not present, so the server URL is
                    // tried instead.
                    existInAssets = AssetUtils.exists(gear.img + ".png", GEAR_PATH, context.getAssets());
                } catch (IOException e) {
                    existInAssets = false;
                }
                if (existInAssets) {
                    ImageLoaderUtils.displayImage(uri, imageView);
                } else {
                    Log.i(TAG, String.format("image not exists: %s. Try to loading from server", gear.img + ".png"));
                    // The last argument is the same drawable that is set below for missing gear.
                    ImageLoaderUtils.displayImage(NetworkManager.urlImageFishGear(gear.img), imageView, 0, 2130837560);
                }
                // Returns after starting a load so that the fallback drawable below is not applied
                // over it.
                return;
            }
        }
        // 装备不存在
        imageView.setImageResource(2130837560);
    }

    private static final String TAG = "GearUIUtils";
}
