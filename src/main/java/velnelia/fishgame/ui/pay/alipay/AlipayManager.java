package velnelia.fishgame.ui.pay.alipay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class AlipayManager {

    /**
     * A new trade number for the web payment: time to the second plus a random tail, e.g. "0612153045" + "4821".
     */
    public String getNetTradeNo() {
        String time = new SimpleDateFormat("MMddHHmmss", Locale.US).format(new Date());
        return time + (1000 + new Random().nextInt(9000));
    }
}
