package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseList;
import velnelia.fishgame.ui.pay.PaymentBO;

/**
 * Captures ResponseList<PaymentBO> for fastjson and keeps the PaymentHandler that created it.
 */
class PaymentTypeRef extends TypeReference<ResponseList<PaymentBO>> {
    final PaymentHandler owner;

    PaymentTypeRef(PaymentHandler owner) {
        this.owner = owner;
    }
}
