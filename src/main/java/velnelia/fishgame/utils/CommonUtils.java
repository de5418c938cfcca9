/*
 * Device and package helpers: an MD5 of an APK file's first signing certificate, two device
 * identifiers that fall back from the phone ID to the Wi-Fi MAC and then the SIM serial, a mobile
 * number format check, and stack-trace text. The signature path works through reflection and
 * leaves the hashing to MD5Util.
 */
package velnelia.fishgame.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CommonUtils {
/**
 * 获取apk文件的签名
 *
 * @param context
 * @return md5编码的签名的字符串hex形式
 * @throws ClassNotFoundException
 * @throws IllegalAccessException
 * @throws InstantiationException
 * @throws NoSuchFieldException
 * @throws NoSuchMethodException
 * @throws InvocationTargetException
 */
public static String getApkSignatureMD5(String apkFilePath, Context context)
		throws ClassNotFoundException, IllegalAccessException, InstantiationException,
		NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
	// PackageParser is hidden platform API, so it is reached by reflection; any failed lookup or
	// call throws to the caller.
	Class<?> packageParserClass = Class.forName("android.content.pm.PackageParser");
	Method parsePackage = packageParserClass.getMethod("parsePackage", File.class, String.class, DisplayMetrics.class, int.class);
	Class<?> packageParserInnerClass = Class.forName("android.content.pm.PackageParser$Package");
	Method collectCertificates = packageParserClass.getMethod("collectCertificates", packageParserInnerClass, int.class);
	Constructor<?> packageParser = packageParserClass.getConstructor(String.class);
	Object[] arg = {""};
	Object param = packageParser.newInstance(arg);
	// Parses the APK with flags 4 and the app's display metrics, after which collectCertificates
	// fills mSignatures on the parsed package.
	Object parseApk = parsePackage.invoke(param, new File(apkFilePath), null, context.getResources().getDisplayMetrics(), 4);
	collectCertificates.invoke(param, parseApk, PackageManager.GET_SIGNATURES);
	Field mSignatures = parseApk.getClass().getField("mSignatures");
	Signature[] signatures = (Signature[]) mSignatures.get(parseApk);
	// Only the first signature is hashed; an empty array gives null rather than an exception.
	Signature sign = (signatures.length > 0) ? signatures[0] : null;
	String signMD5 = null;
	if (sign != null) {
		signMD5 = MD5Util.md5(sign.toCharsString());
	}
	return signMD5;
}

/**
 * 获取唯一的手机设备ID，当无法取得手机IMEI时，则取得WIFI MAC地址。
 *
 * @param context 上下文
 */
public static String getDeviceId(Context context) {
	TelephonyManager tm = ((TelephonyManager) (context.getSystemService(Context.TELEPHONY_SERVICE)));
	String deviceId = tm.getDeviceId(); // Requires READ_PHONE_STATE
	// A null phone ID, one under 8 characters, or one starting with nine zeros or six ones is
	// replaced by the Wi-Fi MAC address.
	if (deviceId == null || deviceId.length() < 8 || deviceId.startsWith("000000000") || deviceId.startsWith("111111")) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();    // Requires ACCESS_WIFI_STATE
		deviceId = wifiInfo.getMacAddress();
		if (deviceId == null || deviceId.length() < 8) {
			String simId = tm.getSimSerialNumber(); // Requires READ_PHONE_STATE
			// Without a usable SIM serial the ID is built from the clock: "99999" plus the last 10
			// digits of the millisecond time, so 1234567890123 gives 999994567890123, and the
			// result changes from call to call.
			if (simId == null || simId.length() < 8 || simId.equals("00:00:00:00:00:00")) {
				String ts = Long.valueOf(System.currentTimeMillis()).toString();
				deviceId = "99999" + ts.substring(ts.length() - 10, ts.length());
			}
			else {
				deviceId = simId;
			}
		}
	}

	return deviceId;
}

/**
 * 获取唯一的手机设备ID
 *
 * @param context 上下文
 * @return 真实设备ID（用于绑定设备）
 */
public static String getRealDeviceId(Context context) {
	TelephonyManager tm = ((TelephonyManager) (context.getSystemService(Context.TELEPHONY_SERVICE)));
	String deviceId = tm.getDeviceId(); // Requires READ_PHONE_STATE
	// Same chain as getDeviceId, but an all-zero MAC is rejected too, and when nothing fits an
	// empty string is returned instead of a clock-based ID.
	if (deviceId == null || deviceId.length() < 8 || deviceId.startsWith("000000000") || deviceId.startsWith("111111")) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();    // Requires ACCESS_WIFI_STATE
		deviceId = wifiInfo.getMacAddress();
		if (deviceId == null || deviceId.length() < 8 || deviceId.equals("00:00:00:00:00:00")) {
			String simId = tm.getSimSerialNumber(); // Requires READ_PHONE_STATE
			if (simId == null || simId.length() < 8) {
				deviceId = "";
			}
			else {
				deviceId = simId;
			}
		}
	}
	return deviceId;
}

/**
 * 验证手机格式
 */
public static boolean isMobile(String mobile) {
	String telRegex = "^1\\d{10}$";// 第1位为数字1，后10位为0-9的任意数字
	// matches needs the whole string to fit, so 12345678901 passes while 12 digits or a leading
	// +86 fail; a null argument throws.
	return mobile.matches(telRegex);
}

/**
 * Each frame becomes a tab, "at ", its text and a newline, in the layout of printed stack traces;
 * an empty array gives an empty string.
 */
public static String convertStackTraceToString(StackTraceElement[] stackTraceElements) {
	StringWriter sw = new StringWriter();
	PrintWriter pw = new PrintWriter(sw);

	for (int i = 0; i < stackTraceElements.length; i++) {
		pw.append("\tat ").append(stackTraceElements[i].toString()).append("\n");
	}
	pw.flush();
	return sw.toString();
}
}
