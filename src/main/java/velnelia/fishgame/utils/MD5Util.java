/*
 * Returns the MD5 digest of a string's UTF-8 bytes as 32 upper-case hex characters, or null if
 * hashing throws.
 */
package velnelia.fishgame.utils;

import java.security.MessageDigest;

public class MD5Util {

    public static String md5(String string) {
        StringBuffer stringBuffer = new StringBuffer(32);

        String retStr = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] byteStr = md.digest(string.getBytes("utf-8"));
            for (int i = 0; i < byteStr.length; ++i) {
                // Adding 0x100 to the unsigned byte forces three hex digits, and substring(1, 3)
                // drops the leading 1. For example, byte 0x0A gives 10a, which is kept as 0A.
                stringBuffer.append(Integer.toHexString(0x0100 + (byteStr[i] & 0x00FF))
                        .toUpperCase().substring(1, 3));
            }

            retStr = stringBuffer.toString();

        } catch (Exception ex) {
        }

        return retStr;
    }

}
