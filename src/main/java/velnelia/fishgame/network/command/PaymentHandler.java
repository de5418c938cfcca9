/*
 * Handles the payment options reply. It parses into a ResponseList of PaymentBO through
 * PaymentTypeRef and gives the list to onQueryDone on code 0. A non-zero code is logged and
 * forwarded to onQueryFailed.
 */
package velnelia.fishgame.network.command;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseList;
import velnelia.fishgame.ui.pay.PaymentBO;

final class PaymentHandler implements NetCmdResponseHandler {
    final CmdGetPayment.OnQueryDoneListener listener;

    PaymentHandler(CmdGetPayment.OnQueryDoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        ResponseList<PaymentBO> rslt = JSON.parseObject(response, new PaymentTypeRef(this));
        if (rslt.code != 0) {
            Log.i("CmdGetPayment", String.format("Request failed: %s", rslt.message));
            if (listener != null) {
                listener.onQueryFailed(rslt.code);
            }
        } else {
            if (listener != null) {
                listener.onQueryDone(rslt.data);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String errMsg, Throwable throwable) {
        if (listener != null) {
            // Transport failures report -1 because no server code is available.
            listener.onQueryFailed(-1);
        }
    }
}
