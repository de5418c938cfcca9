/*
 * Builds a WeChat PayReq by posting the order fields as a JSON string through
 * CmdQueryWxPaySign.postSync. PaySignRunnable parses a good answer into the manager's request
 * field, and createPayReq returns that field right after postSync returns. The result is therefore
 * only present if the callback has already run by then.
 */
package velnelia.fishgame.ui.pay.weixin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayReq;

import velnelia.fishgame.network.command.CmdQueryWxPaySign;
import velnelia.fishgame.network.command.NetCmdResponseRunnable;
import velnelia.fishgame.network.data.StringJsonData;
import velnelia.fishgame.ui.pay.BillActivity;

/**
 * 微信支付: the game server signs the order (command 1010) and answers the fields of the pay request.
 */
public class WeixinPayManager {

    /**
     * Shared with PaySignRunnable. It holds the last parsed request, and createPayReq does not
     * clear it.
     */
    PayReq request = null;

    /**
     * Null when the server refuses or cannot be reached.
     */
    public PayReq createPayReq(String productId, String productName, String totalAmount, String userId, BillActivity activity) {
        JSONObject order = new JSONObject();
        order.put("productId", productId);
        order.put("productName", productName);
        order.put("totalAmount", totalAmount);
        order.put("userId", userId);
        StringJsonData data = new StringJsonData();
        // The order goes out as one JSON string inside the data field, not as separate fields.
        data.data = order.toJSONString();
        CmdQueryWxPaySign.postSync(activity, data, new PaySignRunnable(this));
        return request;
    }
}

final class PaySignRunnable implements NetCmdResponseRunnable {
    final WeixinPayManager manager;

    PaySignRunnable(WeixinPayManager manager) {
        this.manager = manager;
    }

    @Override
    public void run(int code, String message) {
        // Only code 0 with a non-null message counts; any other answer leaves request unchanged.
        if (code == 0 && message != null)
            manager.request = JSON.parseObject(message, PayReq.class);
    }
}
