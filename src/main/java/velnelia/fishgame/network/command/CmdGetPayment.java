/*
 * Fetches the list of payment items and hands it, or an error code, to the listener.
 */
package velnelia.fishgame.network.command;

import android.content.Context;

import java.util.List;

import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.ui.pay.PaymentBO;

/**
 * 查询支付商品列表
 */
public class CmdGetPayment {

    public static void post(Context context, OnQueryDoneListener listener) {
        // The command is the literal 1031 rather than a NetworkManager constant, and it sends no
        // body.
        NetCmdExecutor.request(context, 1031, null, new PaymentHandler(listener));
    }

    public interface OnQueryDoneListener {
        //查询完成 list 商品列表
        void onQueryDone(List<PaymentBO> list);

        //查询失败 errorCode 错误代码
        void onQueryFailed(int errorCode);
    }
}
