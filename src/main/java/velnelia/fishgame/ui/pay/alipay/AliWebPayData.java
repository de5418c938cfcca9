package velnelia.fishgame.ui.pay.alipay;

/**
 * The order that the Alipay web page of the game server takes (as JSON, DES-encrypted).
 */
public class AliWebPayData {
    public String tradeNo;
    public String tradeInfo;
    public int totalAmount;
    public int productId;
}
