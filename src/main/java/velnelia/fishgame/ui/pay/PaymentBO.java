package velnelia.fishgame.ui.pay;

import java.io.Serializable;

/**
 * PaymentBO:充值的BO类
 */
public class PaymentBO implements Serializable {
    public int productId; // 商品ID
    public int productMode; // 产品模式
    public int productPrice; // 产品价格
    public int coinNum; // 金币数量
    public String productName; // 名称
    public String productDesc; // 描述
    public String productEName; // 产品英文名称
}
