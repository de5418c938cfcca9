/*
 * Reduces the device's country to one of three lower-case codes: hk becomes tw, and anything other
 * than cn or tw becomes us.
 */
package velnelia.fishgame.utils;

import android.text.TextUtils;

import java.util.Locale;

public class LocaleUtils {

    public static String CN = "cn";
    public static String TW = "tw";
    public static String US = "us";
    public static String HK = "hk";

    public static String getCountry(){
        Locale local = Locale.getDefault();
        String country = local.getCountry();
        country = country.toLowerCase();
        // For example, country HK lowercases to hk, is mapped to tw and then passes the next check
        // unchanged.
        if(TextUtils.equals(country, HK)){
            country = TW;
        }
        if(!(TextUtils.equals(country, CN) || TextUtils.equals(country, TW))){
            country = US;
        }
        return country;
    }
}
