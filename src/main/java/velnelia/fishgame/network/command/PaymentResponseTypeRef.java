/*
 * Empty TypeReference subclass capturing ResponseList<PaymentBO> as a fastjson parse target.
 */
package velnelia.fishgame.network.command;

import com.alibaba.fastjson.TypeReference;

import velnelia.fishgame.network.ResponseList;
import velnelia.fishgame.ui.pay.PaymentBO;

final class PaymentResponseTypeRef extends TypeReference<ResponseList<PaymentBO>> {
}
