package velnelia.fishgame.ui.pay.alipay;

/**
 * An Alipay answer such as "resultStatus={9000};memo={};result={...}"; 9000 is paid.
 */
public class Result {
    public String resultStatus;

    public Result(String raw) {
        for (String part : raw.split(";")) {
            if (part.startsWith("resultStatus={"))
                resultStatus = part.substring("resultStatus={".length(), part.lastIndexOf('}'));
        }
    }
}
