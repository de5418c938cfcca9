/*
 * Fetches fish prices from the server. post reports them through a listener, and postDirect waits
 * and returns them or null.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.data.FishPriceBO;
import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.ResponseData;

/**
 * 获取渔获价格
 */
public class CmdGetFishPrice {

    public static void post(Context context, OnQueryDoneListener listener) {
        // This command has no request body, so null is passed.
        NetCmdExecutor.request(context, NetworkManager.CMD_GET_FISH_PRICE, null, new FishPriceHandler(listener));
    }

    /**
     * Waits for the reply. Returns the prices, or null on any failure.
     */
    public static FishPriceBO postDirect(Context context) {
        String responseStr = NetCmdExecutor.postDirect(context, NetworkManager.CMD_GET_FISH_PRICE, null);
        // An empty or null reply is taken as a network failure.
        if (TextUtils.isEmpty(responseStr)) {
            return null;
        }
        // The type reference keeps the generic type, so data is parsed as FishPriceBO rather than
        // as a plain JSON object.
        ResponseData<FishPriceBO> response = JSON.parseObject(responseStr, new FishPriceResponseTypeRef());
        // A reply that does not parse, or whose code is not 0, gives null just like a network
        // failure.
        return response == null || response.code != 0 ? null : response.data;
    }

    public interface OnQueryDoneListener {
        //查询完成 fishPrice 渔获价格
        void onQueryDone(FishPriceBO fishPrice);

        //查询失败 errorCode 错误代码
        void onQueryFailed(int errorCode);
    }
}
