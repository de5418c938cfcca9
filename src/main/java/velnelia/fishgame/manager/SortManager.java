/*
 * Client for a SOAP web service behind the fishing game. Each read call builds a SoapObject with
 * positional "in0".."in2" properties, sends it in a SOAP 1.1 envelope over HttpTransportSE to
 * serverURL(), and copies the returned properties into data objects. The encrypted commands all go
 * to the one "reportFishGain" operation: a builder joins a leading command number and its fields
 * with "&", appends an MD5 sign that makeMd5 computes over Astr1 + selected fields + Astr2,
 * DES-encrypts the whole string with a fixed key and sends it as "in0". One shared instance,
 * created on the first getInstance call, holds userId, userName, imei and version values that init
 * loads, and these fields feed many request bodies. Every public request method blocks on network
 * I/O and lets transport and XML parse exceptions propagate.
 */
package velnelia.fishgame.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

import velnelia.fishgame.data.FishPriceBO;
import velnelia.fishgame.data.MaxFishBO;
import velnelia.fishgame.data.PlayerInfo;
import velnelia.fishgame.data.SortItemBO;
import velnelia.fishgame.data.SortResult;
import velnelia.fishgame.data.SortResultBO;
import velnelia.fishgame.data.SponsorInfo;
import velnelia.fishgame.data.TitleInfoBO;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.game.data.TourneyResult;
import velnelia.fishgame.game.data.UserBaseInfo;
import velnelia.fishgame.game.data.UserFullInfo;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.ui.pay.PaymentBO;
import velnelia.fishgame.ui.week.WeekDataBO;
import velnelia.fishgame.ui.week.WinnerWords;
import velnelia.fishgame.utils.CommonUtils;
import velnelia.fishgame.utils.DES;

public class SortManager {
	public static final String PUBLISH_URL = "http://publisher.example/";

	/** The SOAP service, at the server that NetworkManager.nameSpace names. */
	public static String serverURL() {
		// Evaluated on every call, so a change to NetworkManager.nameSpace applies to the next
		// request; the same string serves both as the namespace of each request SoapObject and as
		// the HTTP endpoint that HttpTransportSE posts to.
		return NetworkManager.nameSpace + "Seebobbserver/services/SeebobberServiceImpl";
	}
	
	public static final int TOURNEY_MIN_ID = 100000;
	
	/**
	 * Result codes to compare against the integers returned by sendReport and the other command
	 * calls. Zero is success; single digits and 10–11 are general failures, 100–111 concern
	 * tourney creation, 201–202 registration, and 301–305 login and password handling.
	 */
	public static final int ERROR_SUCCESS = 0;
	public static final int ERROR_NETWORK = -1;
	public static final int ERROR_MD5 = 3;
	public static final int ERROR_USERMASK = 5;
	public static final int ERROR_LOWVERSION = 6;
	public static final int ERROR_UNKNOWN_CMD = 7;
	public static final int ERROR_UNKNOWN_ERROR = 8;
	public static final int ERROR_NEW_TIMESTAMP =9;
	public static final int ERROR_INVALID_DATA =10;
	public static final int ERROR_DIRTYWORDS =11;
	public static final int ERROR_DB =4;

	/**
	 * Registration outcomes, seen by registerByPhone and registerByWeChat callers.
	 */
	public static final int ERROR_REGISTER_EXIST =201;
	public static final int ERROR_REGISTER_VCODE_ERROR =202;


	/**
	 * Login and password outcomes, matching the code list written under doLogin and
	 * doForgetPassword.
	 */
	public static final int ERROR_VCODE_ERROR =301; 
	public static final int ERROR_PASSWORD = 302;
	public static final int ERROR_NOUSER = 303;
	public static final int ERROR_NO_RIGHT = 304;
	public static final int ERROR_NO_REGISTER = 305;

	/**
	 * Codes that createTourney may return, since it hands back nonzero results instead of
	 * throwing.
	 */
	public static final int ERROR_TOURNEY_UNKNOWN = 100;
	public static final int ERROR_TOURNEY_CREATE2 = 101;
	public static final int ERROR_TOURNEY_COUNT_LIMIT = 102;
	public static final int ERROR_TOURNEY_USERMASK = 103;
	public static final int ERROR_TOURNEY_STARTETIME = 104;
	public static final int ERROR_TOURNEY_DURATION = 105;
	public static final int ERROR_TOURNEY_PRIZE = 106;
	public static final int ERROR_TOURNEY_AWARDPLAYER = 107;
	public static final int ERROR_TOURNEY_NAME = 108;
	public static final int ERROR_TOURNEY_ONLYONE = 109;
	public static final int ERROR_TOURNEY_DIRTYWORDS = 110;
	public static final int ERROR_TOURNEY_FEE = 111;
	
	/**
	 * Possible values of the regType field that getUserInfo reads into UserBaseInfo.
	 */
	public static final int REG_TYPE_WECHAT = 0;
	public static final int REG_TYPE_PHONE = 1;
	
	
	/**
	 * Fixed prefix and suffix around every signed field string before makeMd5, so changing either
	 * one changes every sign this class sends. Astr1 is only ever appended as is; its %s is never
	 * passed through String.format.
	 */
	public static final String Astr1 = "%s#*dfafus*&8d";
	public static final String Astr2 = "*Udjfkj)92@djf";

	/**
	 * Identity and version values shared by all callers through the single instance; init fills
	 * them and the request builders read them when each request is made, not when the instance is
	 * created.
	 */
	private String imei = null;
	private String userId = null;
	private String userName = null;
	private String versionName = null;
	/**
	 * Stays 0 if the package lookup in init fails on the first load; sent as the client version
	 * field in most commands and as "in0" of getPaymentNew.
	 */
	private int versionCode = 0;

	private static SortManager instance = null;

	/**
	 * The context matters only on the first call; later calls return the existing instance and
	 * ignore the argument, so call init on it to reload the values after the stored configuration
	 * changes.
	 */
	public static SortManager getInstance(Context context) {
		if (instance == null) {
			instance = new SortManager(context);
		}
		return instance;
	}

	private SortManager(Context context) {
		init(context);
	}

	/**
	 * Reloads userId and userName from ConfigManager and the device id from CommonUtils,
	 * overwriting values set through the setters; unlike setUserName, the name is stored without
	 * replacing '&'.
	 */
	public void init(Context context) {
		ConfigManager config = ConfigManager.getInstance(context);
		userId = config.getUserId();
		userName = config.getUserName();
		imei = CommonUtils.getDeviceId(context);
		
		// On NameNotFoundException the trace is printed and versionName and versionCode keep
		// whatever they held before, null and 0 on the first load.
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getImei() {
		return imei;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Every '&' becomes '*', so "a&b" is stored as "a*b"; indexOf only avoids the regex
	 * replacement when there is nothing to replace, and a null argument throws
	 * NullPointerException there.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
		if(this.userName.indexOf("&") >= 0) {
			this.userName = this.userName.replaceAll("&", "*");
		}

	}
	
	public String getUserName() {
		return userName;
	}

	/**
	 * Returns null when the response is null; otherwise each of the three rankings becomes an
	 * array, zero-length (not null) when the server sends the list empty or leaves it out.
	 */
	public SortResultBO getAllSort() throws IOException, XmlPullParserException {
		SoapObject object = new SoapObject(serverURL(), "getAllSort");
		object = (SoapObject) callServer(object);
		if (object == null)
			return null;
		else {
			SortResultBO result = new SortResultBO();
			
			// The ranking entries carry fishNum as Integer and fishWeight as Long, while the
			// max-fish entries below carry fishWeight as Integer; the casts must match the wire
			// types or a ClassCastException is thrown.
			Vector<SoapObject> items = (Vector<SoapObject>) object.getProperty("sortByNum");
			int count, i;
			if (items == null || items.size() == 0) {
				result.setSortByNum(new SortItemBO[0]);
			} else {
				count = items.size();
				SortItemBO[] num = new SortItemBO[count];
				for (i = 0; i < count; i++) {
					SoapObject item = items.get(i);
					num[i] = new SortItemBO();
					num[i].setFishNum(((Integer) item.getProperty("fishNum")).intValue());
					num[i].setFishWeight(((Long) item.getProperty("fishWeight")).longValue());
					num[i].setName(item.getPropertyAsString("name"));
					num[i].setUserId(item.getPropertyAsString("userId"));
				}
				result.setSortByNum(num);
			}
			
			items = (Vector<SoapObject>) object.getProperty("sortByWeight");
			if (items == null || items.size() == 0) {
				result.setSortByWeight(new SortItemBO[0]);
			} else {
				count = items.size();
				SortItemBO[] weight = new SortItemBO[count];
				for (i = 0; i < count; i++) {
					SoapObject item = items.get(i);
					weight[i] = new SortItemBO();
					weight[i].setFishNum(((Integer) item.getProperty("fishNum")).intValue());
					weight[i].setFishWeight(((Long) item.getProperty("fishWeight")).longValue());
					weight[i].setName(item.getPropertyAsString("name"));
					weight[i].setUserId(item.getPropertyAsString("userId"));
				}
				result.setSortByWeight(weight);
			}
			
			
			items = (Vector<SoapObject>) object.getProperty("sortByMaxFish");
			if (items == null || items.size() == 0) {
				result.setSortByMaxFish(new MaxFishBO[0]);
			} else {
				count = items.size();
				MaxFishBO[] fish = new MaxFishBO[count];
				for (i = 0; i < count; i++) {
					SoapObject item = items.get(i);
					fish[i] = new MaxFishBO();
					fish[i].setFishType(((Integer) item.getProperty("fishType")).intValue());
					fish[i].setFishWeight(((Integer) item.getProperty("fishWeight")).intValue());
					fish[i].setName(item.getPropertyAsString("name"));
					fish[i].setUserId(item.getPropertyAsString("userId"));
					fish[i].setCreateTime(((Long) item.getProperty("createTime")).longValue());
				}
				result.setSortByMaxFish(fish);
			}	
			return result;
		}

	}

	/**
	 * Hashes the UTF-8 bytes of data with MD5 and renders the 16 result bytes as 32 lowercase hex
	 * characters. On any exception, including a null argument, it prints the trace and returns the
	 * empty string.
	 */
	public static String makeMd5(String data) {
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
			byte[] src = null;
			try {
				src = data.getBytes("UTF8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			byte[] result = md5.digest(src);

			StringBuffer sb = new StringBuffer();
			int byteValue;
			for (int i = 0; i < result.length; i++) {
				// Masking with 0xFF turns the signed byte into 0–255; values below 0x10 get a
				// leading '0' so that each byte takes exactly two characters, e.g. 0x0A gives "0a"
				// rather than "a".
				byteValue = result[i] & 0xFF;
				if (byteValue < 0x10) {
					sb.append('0');
				}
				sb.append(Integer.toHexString(byteValue));
			}
			return sb.toString();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";

	}

	/**
	 * Sends the current userId and size and returns null when the response is null or its "result"
	 * is nonzero. On success it fills the player's two ranks, the player count, the two winner
	 * lists, the sponsor list and the winner words.
	 */
	public WeekDataBO getWeekSort(int size) throws IOException, XmlPullParserException {
		SoapObject object = new SoapObject(serverURL(), "getWeekSortOnly");
		object.addProperty("in0", userId);
		object.addProperty("in1", size);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		envelope.dotNet = false;
		envelope.bodyOut = object;

		HttpTransportSE ht = new HttpTransportSE(serverURL());
		ht.call(null, envelope);

		object = (SoapObject) envelope.getResponse();
		WeekDataBO result = null;
		if (object != null) {
			int ret = ((Integer) object.getProperty("result")).intValue();
			if (ret == 0) {
				result = new WeekDataBO();
				int sortByNum = ((Integer) object.getProperty("sortByNum")).intValue();
				int sortByWeight = ((Integer) object.getProperty("sortByWeight")).intValue();
				result.setPlayerNum(((Integer) object.getProperty("playerNum")).intValue());
				result.setSortByNum(sortByNum);
				result.setSortByWeight(sortByWeight);

				int count;
				// Each winner list is cut to at most size entries; with size 3 and ten winners
				// returned, the array holds the first 3. An absent list gives a zero-length array.
				Vector<SoapObject> items = (Vector<SoapObject>) object.getProperty("winnerByNum");
				if (items != null) {
					count = Math.min(size, items.size());
				} else {
					count = 0;
				}
				PlayerInfo[] players = new PlayerInfo[count];
				int i;
				for (i=0;i <count; i++) {
					SoapObject item = items.get(i);
					players[i] = new PlayerInfo();
					players[i].setFishNum(((Integer) item.getProperty("fishNum")).intValue());
					// Weights in this response arrive as Integer, unlike the Long used by
					// getAllSort.
					players[i].setFishWeight(((Integer) item.getProperty("fishWeight")).intValue());
					players[i].setName(item.getPropertyAsString("name"));
					players[i].setSortByNum(((Integer) item.getProperty("sortByNum")).intValue());
					players[i].setSortByWeight(((Integer) item.getProperty("sortByWeight")).intValue());
				}
				result.setWinnerByNum(players);
				
				
				items = (Vector<SoapObject>) object.getProperty("winnerByWeight");
				if (items != null) {
					count = Math.min(size, items.size());
				} else {
					count = 0;
				}
				players = new PlayerInfo[count];

				for (i=0;i <count; i++) {
					SoapObject item = items.get(i);
					players[i] = new PlayerInfo();
					players[i].setFishNum(((Integer) item.getProperty("fishNum")).intValue());
					players[i].setFishWeight(((Integer) item.getProperty("fishWeight")).intValue());
					players[i].setName(item.getPropertyAsString("name"));
					players[i].setSortByNum(((Integer) item.getProperty("sortByNum")).intValue());
					players[i].setSortByWeight(((Integer) item.getProperty("sortByWeight")).intValue());
				}
				result.setWinnerByWeight(players);
				
				// Unlike the winner arrays, sponsorInfo and winnerWords stay null when the list is
				// absent or empty, so callers must check for null.
				items = (Vector<SoapObject>) object.getProperty("sponsorInfo");
				SponsorInfo[] sponsorInfo = null;
				if (items != null && items.size() != 0) {
					count = items.size();
					sponsorInfo = new SponsorInfo[count];
					for (i=0;i <sponsorInfo.length; i++) {
						SoapObject item = items.get(i);
						sponsorInfo[i] = new SponsorInfo();
						sponsorInfo[i].setName(item.getPropertyAsString("name"));
						sponsorInfo[i].setLink(item.getPropertyAsString("link"));
						sponsorInfo[i].setDesc(item.getPropertyAsString("desc"));
						sponsorInfo[i].setPrizeLink(item.getPropertyAsString("prizeLink"));
						sponsorInfo[i].setWhichWeek(((Integer) item.getProperty("whichWeek")).intValue());
					}
				}
				result.setSponsorInfo(sponsorInfo);
				
				
				items = (Vector<SoapObject>) object.getProperty("winnerWords");
				WinnerWords[] winnerWords = null;
				if (items != null && items.size() != 0) {
					count = items.size();
					winnerWords = new WinnerWords[count];
					for (i=0;i <winnerWords.length; i++) {
						SoapObject item = items.get(i);
						winnerWords[i] = new WinnerWords();
						winnerWords[i].setSort(((Integer) item.getProperty("sort")).intValue());
						winnerWords[i].setWords(item.getPropertyAsString("words"));
					}
				}
				result.setWinnerWords(winnerWords);
			}

		}

		return result;
	}

	/**
	 * Fetches only the player's own weekly ranks; playerNum is fixed at 0 and the winner, sponsor
	 * and word fields of the result are left unset. Null response or nonzero "result" gives null.
	 */
	public WeekDataBO getSelfWeekSort() throws IOException, XmlPullParserException {
		SoapObject object = new SoapObject(serverURL(), "getSelfWeekSort");
		object.addProperty("in0", userId);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		envelope.dotNet = false;
		envelope.bodyOut = object;

		HttpTransportSE ht = new HttpTransportSE(serverURL());
		ht.call(null, envelope);

		object = (SoapObject) envelope.getResponse();
		WeekDataBO result = null;
		if (object == null)
			return null;
		else {
			int ret = ((Integer) object.getProperty("result")).intValue();
			if (ret == 0) {
				result = new WeekDataBO();
				int sortByNum = ((Integer) object.getProperty("sortByNum")).intValue();
				int sortByWeight = ((Integer) object.getProperty("sortByWeight")).intValue();
				result.setPlayerNum(0);
				result.setSortByNum(sortByNum);
				result.setSortByWeight(sortByWeight);
			}
		}
		return result;

	}


	/**
	 * Sends command 2 with the winner's contact details. The sign is built first because
	 * buildWinnerData puts it in the last field. A null or nonzero server result raises a plain
	 * Exception, so a normal return always means 0.
	 */
	public int registerWinner(ConfigManager config) throws Exception {
		SoapObject object = new SoapObject(serverURL(), "reportFishGain");
		String sign = buildWinnerSign(config);
		String data = buildWinnerData(config, sign);
		String encryptData = DES.encryptDES(data, "&3d39dm$");
		object.addProperty("in0", encryptData);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		envelope.dotNet = false;
		envelope.bodyOut = object;

		HttpTransportSE ht = new HttpTransportSE(serverURL());
		ht.call(null, envelope);

		Integer result = (Integer) envelope.getResponse();
		if (result == null) {
			throw new Exception();
		} else if (result.intValue() != 0) {
			throw new Exception();
		} else {
			return 0;
		}
	}

	// String data = 4&IMEI&curTime&sign
	public int changeUser(String curTime) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, XmlPullParserException {
		// Sends command 4 with the device id and the given time and returns the server's code
		// unchanged, leaving interpretation to the caller.
		SoapObject object = new SoapObject(serverURL(), "reportFishGain");
		String sign = buildChangeUserSign(imei, curTime);
		String data = new Integer(4).toString() + "&" + imei + "&" + curTime + "&" + sign;
		String encryptData = DES.encryptDES(data, "&3d39dm$");
		object.addProperty("in0", encryptData);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		envelope.dotNet = false;
		envelope.bodyOut = object;

		HttpTransportSE ht = new HttpTransportSE(serverURL());
		ht.call(null, envelope);

		return (Integer) envelope.getResponse();
	}

	private String buildChangeUserSign(String IMEI, String curTime) {
		// The hash covers the current imei field and curTime between Astr1 and Astr2, the same two
		// variable fields that changeUser places in the data string.
		StringBuffer sb = new StringBuffer(Astr1);
		sb.append(imei);
		sb.append(curTime);
		sb.append(Astr2);
		String sign = sb.toString();
		sign = makeMd5(sign);
		return sign;
	}

	//String data = 2&userId&name&tel&addr&postcode&words&0&sign
	private String buildWinnerData(ConfigManager config, String sign) {
		// Fields are appended without escaping, so a value containing '&' would shift every later
		// field; each winner value must be free of it. The fixed 0 before the sign matches the 0
		// appended in buildWinnerSign.
		StringBuffer sb = new StringBuffer();
		sb.append(new Integer(2).toString());
		sb.append("&");
		sb.append(userId);
		sb.append("&");
		sb.append(config.getWinnerName());
		sb.append("&");        

		sb.append(config.getWinnerTel());
		sb.append("&");        

		sb.append(config.getWinnerAddr());
		sb.append("&");        

		sb.append(config.getWinnerPostCode());
		sb.append("&");        

		sb.append(config.getWinnerWords());
		sb.append("&"        
				+ 0);
		sb.append("&");        

		sb.append(sign);
		String data = sb.toString();
		return data;
	}

	// userId, name, tel, addr, postcode, words, 0
	private String buildWinnerSign(ConfigManager config) {
		// Concatenates the same fields, in the same order as buildWinnerData and without
		// separators, followed by a literal 0, then hashes the string; the two builders must stay
		// in step.
		StringBuffer sb = new StringBuffer();
		sb.append(Astr1);
		sb.append(userId);
		sb.append(config.getWinnerName());
		sb.append(config.getWinnerTel());
		sb.append(config.getWinnerAddr());
		sb.append(config.getWinnerPostCode());
		sb.append(config.getWinnerWords());
		sb.append(0);
		sb.append(Astr2);

		String sign = sb.toString();
		sign = makeMd5(sign);
		return sign;
	}

	/**
	 * Logs how long the request took in whole seconds; integer division means 2500 ms logs "2s"
	 * and anything under a second logs "0s". A null response returns null.
	 */
	public TitleInfoBO getTitleInfo() throws IOException, XmlPullParserException {
		SoapObject object = new SoapObject(serverURL(), "getTitleInfo");

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		envelope.dotNet = false;
		envelope.bodyOut = object;

		HttpTransportSE ht = new HttpTransportSE(serverURL());
		long t0 = System.currentTimeMillis();
		ht.call(null, envelope);
		long t1 = System.currentTimeMillis();
		Log.v("ihd", new Long((t1 - t0) / 1000).toString() + "s");
		object = (SoapObject) envelope.getResponse();
		TitleInfoBO result = null;
		if (object == null) {

		} else {
			result = new TitleInfoBO();
			String titleName = object.getPropertyAsString("titleName");
			String titleUrl = object.getPropertyAsString("titleUrl");
			String titleImg = object.getPropertyAsString("titleImg");
			// fileSize must arrive as an Integer; other types fail the cast.
			int fileSize  = ((Integer) object.getProperty("fileSize")).intValue();
			result.setTitleName(titleName);
			result.setTitleImg(titleImg);
			result.setTitleUrl(titleUrl);
			result.setFileSize(fileSize);
		}

		return result;
	}

	/**
	 * Reads the time, fresh and stock prices and info text into a FishPriceBO; a null response
	 * returns null.
	 */
	public FishPriceBO getFishPrice() throws IOException, XmlPullParserException {
		SoapObject object = new SoapObject(serverURL(), "getFishPrice");

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		envelope.dotNet = false;
		envelope.bodyOut = object;

		HttpTransportSE ht = new HttpTransportSE(serverURL());
		ht.call(null, envelope);

		object = (SoapObject) envelope.getResponse();
		FishPriceBO result = null;
		if (object == null) {

		} else {
			result = new FishPriceBO();
			int time = ((Integer) object.getProperty("time")).intValue();
			int freshPrice = ((Integer) object.getProperty("freshPrice")).intValue();
			int stockPrice = ((Integer) object.getProperty("stockPrice")).intValue();
			String info = object.getPropertyAsString("info");
			result.setTime(time);
			result.setFreshPrice(freshPrice);
			result.setStockPrice(stockPrice);
			result.setInfo(info);
		}

		return result;
	}

	/**
	 * Returns the player's own ranks plus the "inc" value, or null when the response is null or
	 * "result" is nonzero. The elapsed-time logging works as in getTitleInfo.
	 */
	public SortResult getSelfSort() throws IOException, XmlPullParserException {
		SoapObject object = new SoapObject(serverURL(), "getSelfSort");
		object.addProperty("in0", userId);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		envelope.dotNet = false;
		envelope.bodyOut = object;

		HttpTransportSE ht = new HttpTransportSE(serverURL());
		long t0 = System.currentTimeMillis();
		ht.call(null, envelope);
		long t1 = System.currentTimeMillis();
		Log.v("ihd", new Long((t1 - t0) / 1000).toString() + "s");
		object = (SoapObject) envelope.getResponse();
		SortResult result = null;
		if (object == null)
			return null;
		else {
			int ret = ((Integer) object.getProperty("result")).intValue();
			if (ret == 0) {
				result = new SortResult();
				int sortByNum = ((Integer) object.getProperty("sortByNum")).intValue();
				int sortByWeight = ((Integer) object.getProperty("sortByWeight")).intValue();
				int inc = ((Integer) object.getProperty("inc")).intValue();
				result.setInc(inc);
				result.setSortByNum(sortByNum);
				result.setSortByWeight(sortByWeight);
			}
		}

		return result;

	}

	/**
	 * Command 7 carries only userId, and the sign is the MD5 of Astr1 + userId + Astr2. The
	 * server's code is returned unchanged.
	 */
	public int resetData() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, XmlPullParserException {
		SoapObject object = new SoapObject(serverURL(), "reportFishGain");
		String sign = makeMd5(Astr1 + userId + Astr2);
		String data = new Integer(7).toString() + "&" + userId + "&" + sign;
		String encryptData = DES.encryptDES(data, "&3d39dm$");
		object.addProperty("in0", encryptData);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		envelope.dotNet = false;
		envelope.bodyOut = object;

		HttpTransportSE ht = new HttpTransportSE(serverURL());
		ht.call(null, envelope);

		return (Integer) envelope.getResponse();
	}

	/**
	* 获取充值商品信息
	* @return 
	* 
	 * @throws IOException
	 * @throws XmlPullParserException
	*/
	public List<PaymentBO> getPayment() throws IOException, XmlPullParserException {
		// Sends versionCode so the server can choose products for this client version. Returns an
		// empty list, never null, when no products come back; each entry's numeric fields are cast
		// from Integer.
		SoapObject object = new SoapObject(serverURL(), "getPaymentNew");
		object.addProperty("in0", versionCode);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		envelope.dotNet = false;
		envelope.bodyOut = object;

		HttpTransportSE ht = new HttpTransportSE(serverURL());
		ht.call(null, envelope);
		Vector<SoapObject> list = (Vector<SoapObject>) envelope.getResponse();
		List<PaymentBO> result = new ArrayList<PaymentBO>();
		if (list != null && list.size() > 0) {
			int size = list.size();
			for (int i = 0; i < size; i ++) {
				SoapObject data = list.get(i);
				PaymentBO payment = new PaymentBO();
				payment.productId = (Integer) data.getProperty("productId");
				payment.productName = data.getPropertyAsString("productName");
				payment.productEName = data.getPropertyAsString("productEName");
				payment.productPrice = (Integer) data.getProperty("productPrice");
				payment.coinNum = (Integer) data.getProperty("coinNum");
				payment.productMode = (Integer) data.getProperty("productMode");
				payment.productDesc = data.getPropertyAsString("productDesc");
				result.add(payment);
			}
		}
		return result;
	}

	/**
	 * Sends command 8 built from the tourney. Only a null response throws; any other code,
	 * including the ERROR_TOURNEY_* values, is returned for the caller to check.
	 */
	public int createTourney(Tourney tourney) throws Exception {
		SoapObject object = new SoapObject(serverURL(), "reportFishGain");
		String tourneySign = buildTourneySign(tourney);
		String data = buildTourneyData(tourney, tourneySign);
		String encryptData = DES.encryptDES(data, "&3d39dm$");
		object.addProperty("in0", encryptData);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		envelope.dotNet = false;
		envelope.bodyOut = object;

		HttpTransportSE ht = new HttpTransportSE(serverURL());
		ht.call(null, envelope);

		Integer result = (Integer) envelope.getResponse();
		if (result == null) {
			throw new Exception();
		} else {
			return result;
		}
	}

	/**
	 * The hash covers userId, startTime, fee, awardPlayers and prize only; the names, pond,
	 * duration, award and invite fields go unsigned in the data string.
	 */
	private String buildTourneySign(Tourney tourney) {
		StringBuilder sb = new StringBuilder();
		sb.append(Astr1);
		sb.append(userId);
		sb.append(String.valueOf(tourney.startTime));
		sb.append(String.valueOf(tourney.fee));
		sb.append(String.valueOf(tourney.awardPlayers));
		sb.append(String.valueOf(tourney.prize));
		sb.append(Astr2);
		String str = sb.toString();
		return makeMd5(str);
	}

	/**
	 * Produces 16 '&'-separated fields: command 8, userId, type, name, creatorName, pondId,
	 * pondFee, startTime, duration, fee, awardPlayers, awardName, awardUrl, prize, inviteCode and
	 * sign. Field order is positional, and text fields are not escaped.
	 */
	private String buildTourneyData(Tourney tourney, String sign) {
		StringBuilder sb = new StringBuilder();
		sb.append(new Integer(8).toString());
		sb.append("&");
		sb.append(userId);
		sb.append("&");
		sb.append(new Integer(tourney.type).toString());
		sb.append("&");
		sb.append(tourney.name);
		sb.append("&");
		sb.append(tourney.creatorName);
		sb.append("&");
		sb.append(new Integer(tourney.pondId).toString());
		sb.append("&");
		sb.append(new Integer(tourney.pondFee).toString());
		sb.append("&");
		sb.append(new Long(tourney.startTime).toString());
		sb.append("&");
		sb.append(new Integer(tourney.duration).toString());
		sb.append("&");
		sb.append(new Integer(tourney.fee).toString());
		sb.append("&");
		sb.append(new Integer(tourney.awardPlayers).toString());
		sb.append("&");
		sb.append(tourney.awardName);
		sb.append("&");        
		sb.append(tourney.awardUrl);
		sb.append("&");
		sb.append(new Integer(tourney.prize).toString());
		sb.append("&");        
		sb.append(tourney.inviteCode);
		sb.append("&");        
		sb.append(sign);
		return sb.toString();
	}

	/**
	 * Synchronized so that concurrent reports through the shared instance go out one at a time.
	 * Sends command 9 and throws on a null or nonzero result.
	 */
	public synchronized int reportTourney(TourneyResult data) throws Exception {
		Log.i("SortManager", String.format("reportTourney(): data.num: %d", data.getNum()));
		SoapObject object = new SoapObject(serverURL(), "reportFishGain");
		String sign = buildTourneyResultSign(data);
		String realData = buildTourneyResultData(data, sign);
		String encryptData = DES.encryptDES(realData, "&3d39dm$");
		object.addProperty("in0", encryptData);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		envelope.dotNet = false;
		envelope.bodyOut = object;

		HttpTransportSE ht = new HttpTransportSE(serverURL());
		ht.call(null, envelope);

		Integer result = (Integer) envelope.getResponse();
		if (result == null) {
			throw new Exception();
		} else if (result.intValue() != 0) {
			throw new Exception();
		} else {
			return 0;
		}
	}

	/**
	 * Command 9 fields in order: userId, tourneyId, username, weight, num, versionCode, sign. The
	 * username and version travel unsigned.
	 */
	private String buildTourneyResultData(TourneyResult data, String sign) {
		StringBuilder sb = new StringBuilder();
		sb.append(new Integer(9).toString());
		sb.append("&");
		sb.append(userId);
		sb.append("&");
		sb.append(new Integer(data.tourneyId).toString());
		sb.append("&");
		sb.append(data.username);
		sb.append("&");
		sb.append(new Integer(data.weight).toString());
		sb.append("&");        
		sb.append(new Integer(data.num).toString());
		sb.append("&");        
		sb.append(versionCode);
		sb.append("&");        
		sb.append(sign);
		return sb.toString();
	}

	/**
	 * Hashes userId, tourneyId, weight and num, the same values placed in the data by
	 * buildTourneyResultData apart from username and version.
	 */
	private String buildTourneyResultSign(TourneyResult data) {
		StringBuilder sb = new StringBuilder();
		sb.append(Astr1);
		sb.append(userId);
		sb.append(new Integer(data.tourneyId).toString());
		sb.append(new Integer(data.weight).toString());
		sb.append(new Integer(data.num).toString());
		sb.append(Astr2);
		String str = sb.toString();
		return makeMd5(str);
	}

	/**
	 * Passes type and where as "in0" and "in1" and maps the returned list through parseTourneys,
	 * so an empty result comes back as null.
	 */
	public List<Tourney> getTourney(int type, long where) throws IOException, XmlPullParserException {
		SoapObject object = new SoapObject(serverURL(), "getTourneyMore");
		object.addProperty("in0", type);
		object.addProperty("in1", where);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		envelope.dotNet = false;
		envelope.bodyOut = object;

		HttpTransportSE ht = new HttpTransportSE(serverURL());
		ht.call(null, envelope);
		Vector<SoapObject> list = (Vector<SoapObject>) envelope.getResponse();
		return parseTourneys(list);
	}

	/**
	 * Sends the current userId, the tourney and a start id; the result list is null when nothing
	 * comes back.
	 */
	public List<TourneyResult> getTourneyResult(int tourneyId, int startId) throws IOException, XmlPullParserException {
		SoapObject object = new SoapObject(serverURL(), "getTourneyResultMore");
		object.addProperty("in0", userId);
		object.addProperty("in1", tourneyId);
		object.addProperty("in2", startId);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		envelope.dotNet = false;
		envelope.bodyOut = object;

		HttpTransportSE ht = new HttpTransportSE(serverURL());
		ht.call(null, envelope);
		Vector<SoapObject> list = (Vector<SoapObject>) envelope.getResponse();
		return parseTourneyResults(list);
	}

	/**
	 * Returns null, not an empty list, when the response list is absent or empty. Each entry's
	 * properties are cast to their boxed types and auto-unboxed into the Tourney fields.
	 */
	private List<Tourney> parseTourneys(Vector<SoapObject> list) {
		if (list != null && list.size() > 0) {
			int size = list.size();
			List<Tourney> results = new ArrayList<Tourney>();
			for (int i = 0; i < size; i++) {
				SoapObject data = list.get(i);
				Tourney tourney = new Tourney();
				tourney.id = (Integer) data.getProperty("id");
				tourney.type = (Integer) data.getProperty("type");
				tourney.name = data.getPropertyAsString("name");
				tourney.creator = data.getPropertyAsString("creator");
				tourney.creatorName = data.getPropertyAsString("creatorName");
				tourney.pondId = (Integer) data.getProperty("pondId");
				tourney.pondFee = (Integer) data.getProperty("pondFee");
				tourney.startTime = (Long) data.getProperty("startTime");
				tourney.duration = (Integer) data.getProperty("duration");
				tourney.fee = (Integer) data.getProperty("fee");
				tourney.awardPlayers = (Integer) data.getProperty("awardPlayers");
				tourney.awardName = data.getPropertyAsString("awardName");
				tourney.awardUrl = data.getPropertyAsString("awardUrl");
				tourney.prize = (Integer) data.getProperty("prize");
				// inviteCode arrives as text and is parsed to int; a non-numeric value throws
				// NumberFormatException and aborts the whole parse.
				tourney.inviteCode = Integer.parseInt(data.getPropertyAsString("inviteCode"));

				tourney.playerNum = (Integer) data.getProperty("playerNum");
				tourney.getAward = (Integer) data.getProperty("getAward");
				tourney.state = (Integer) data.getProperty("state");

				results.add(tourney);
			}
			return results;
		} else {
			return null;
		}
	}

	/**
	 * Looks up tourneys by invite code and parses them like getTourney, returning null when none
	 * match.
	 */
	public List<Tourney> enterTourney(String inviteCode) throws IOException, XmlPullParserException {
		SoapObject object = new SoapObject(serverURL(), "enterTourney");
		object.addProperty("in0", inviteCode);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		envelope.dotNet = false;
		envelope.bodyOut = object;

		HttpTransportSE ht = new HttpTransportSE(serverURL());
		ht.call(null, envelope);
		Vector<SoapObject> list = (Vector<SoapObject>) envelope.getResponse();
		return parseTourneys(list);
	}

	/**
	 * The SOAP argument order is the reverse of the method's parameters: awardUrl goes as "in0"
	 * and id as "in1".
	 */
	public int getTourneyAward(int id, String awardUrl) throws IOException, XmlPullParserException {
		SoapObject object = new SoapObject(serverURL(), "getTourneyAward");
		object.addProperty("in0", awardUrl);
		object.addProperty("in1", id);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		envelope.dotNet = false;
		envelope.bodyOut = object;

		HttpTransportSE ht = new HttpTransportSE(serverURL());
		ht.call(null, envelope);
		Integer result = (Integer) envelope.getResponse();
		return result;
	}
	
	/**
	 * The response must arrive as a Long; it is unboxed directly into the returned value.
	 */
	public long getServerTime() throws IOException, XmlPullParserException {
		SoapObject object = new SoapObject(serverURL(), "getServerTime");
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		envelope.dotNet = false;
		envelope.bodyOut = object;

		HttpTransportSE ht = new HttpTransportSE(serverURL());
		ht.call(null, envelope);
		long result = (Long) envelope.getResponse();
		return result;
	}
	
	/**
	 * Returns the server's player count for one tourney, unboxed from the Integer response.
	 */
	public int getPlayerNumByTourney(int tourneyId) throws IOException, XmlPullParserException {
		SoapObject object = new SoapObject(serverURL(), "getPlayerNumByTourney");
		object.addProperty("in0", tourneyId);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		envelope.dotNet = false;
		envelope.bodyOut = object;

		HttpTransportSE ht = new HttpTransportSE(serverURL());
		ht.call(null, envelope);
		int result = (Integer) envelope.getResponse();
		return result;
	}
	
	/**
	 * Shares parseTourneyResults with getTourneyResult, so entries come back with the same field
	 * mapping and null on empty.
	 */
	public List<TourneyResult> getPlayerInfoByTourney(int tourneyId) throws IOException, XmlPullParserException {
		SoapObject object = new SoapObject(serverURL(), "getPlayerInfoByTourney");
		object.addProperty("in0", tourneyId);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		envelope.dotNet = false;
		envelope.bodyOut = object;

		HttpTransportSE ht = new HttpTransportSE(serverURL());
		ht.call(null, envelope);
		Vector<SoapObject> list = (Vector<SoapObject>) envelope.getResponse();
		return parseTourneyResults(list);
	}

	/**
	 * Returns null for an absent or empty list. Each result's own id is set to 0, while the
	 * server's "id" property goes into tourneyId.
	 */
	private List<TourneyResult> parseTourneyResults(Vector<SoapObject> list) {
		if (list != null && list.size() > 0) {
			int size = list.size();
			List<TourneyResult> results = new ArrayList<TourneyResult>();
			for (int i = 0; i < size; i++) {
				SoapObject data = list.get(i);
				TourneyResult result = new TourneyResult();
				result.id = 0;
				result.tourneyId = (Integer) data.getProperty("id");
				result.place = (Integer) data.getProperty("place");
				result.IMEI = data.getPropertyAsString("IMEI");
				result.username = data.getPropertyAsString("username");
				result.weight = (Integer) data.getProperty("weight");
				result.num = (Integer) data.getProperty("num");

				results.add(result);
			}
			return results;
		} else {
			return null;
		}
	}

	/**
	 * Synchronized like reportTourney. Command 10 uses the userId held in maxFish rather than the
	 * field; the sign covers userId, weight, type and createTime, while the name goes unsigned.
	 * Any code other than 0 raises an Exception.
	 */
	public synchronized int reportMaxFish(MaxFishBO maxFish) throws Exception {
		SoapObject object = new SoapObject(serverURL(), "reportFishGain");
		String sign = makeMd5(Astr1 + maxFish.getUserId() + maxFish.getFishWeight() + maxFish.getFishType() + maxFish.getCreateTime() + Astr2);
		// With versionCode 5 the string reads "10&" + userId + "&" + name + "&" + weight + "&" +
		// type + "&" + createTime + "&5&" + sign.
		String data = 10 + "&" + maxFish.getUserId() + "&" + maxFish.getName() + "&" + maxFish.getFishWeight() + "&" + maxFish.getFishType() + "&" + maxFish.getCreateTime() + "&" + versionCode
				+ "&" + sign;
		String encryptData = DES.encryptDES(data, "&3d39dm$");
		object.addProperty("in0", encryptData);
		int ret = sendReport(object);
		if (ret == 0) {
			return 0;
		} else {
			throw new Exception();
		}
	}

	/**
	 * Asks for the current userId's largest fish through callServer and copies it into a
	 * MaxFishBO; a null response gives null.
	 */
	public MaxFishBO getMaxFish() throws IOException, XmlPullParserException {
		SoapObject object = new SoapObject(serverURL(), "getMaxFishByUserId");
		object.addProperty("in0", userId);
		object = (SoapObject) callServer(object);

		MaxFishBO result = null;
		if (object == null) {

		} else {
			result = new MaxFishBO();
			int fishWeight = ((Integer) object.getProperty("fishWeight")).intValue();
			int fishType = ((Integer) object.getProperty("fishType")).intValue();
			long createTime = ((Long) object.getProperty("createTime")).longValue();
			result.setUserId(object.getPropertyAsString("userId"));
			result.setName(object.getPropertyAsString("name"));
			result.setFishWeight(fishWeight);
			result.setFishType(fishType);
			result.setCreateTime(createTime);
		}

		return result;
	}

	/**
	 * Shared request path: wraps the body in a SOAP 1.1 envelope with dotNet off, posts it with a
	 * null SOAPAction through a new transport for each call, and returns the raw response for the
	 * caller to cast.
	 */
	private Object callServer(SoapObject object) throws IOException, XmlPullParserException {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		envelope.dotNet = false;
		envelope.bodyOut = object;

		HttpTransportSE ht = new HttpTransportSE(serverURL());
		ht.call(null, envelope);

		return envelope.getResponse();
	}

	/**
	 * Turns a null response into an Exception and otherwise returns the code unchanged; a nonzero
	 * code is not an error here, so callers must test it.
	 */
	private int sendReport(SoapObject object) throws Exception {
		Integer result = (Integer) callServer(object);
		if (result == null) {
			throw new Exception();
		} else {
			return result.intValue();
		}
	}

	/**
	 * Command 14 asks for a verification code for the phone number; the sign covers telNum and
	 * imei, while the version travels unsigned.
	 */
	public int sendVCode(String telNum) throws Exception {
		SoapObject object = new SoapObject(serverURL(), "reportFishGain");
		String sign = makeMd5(Astr1 + telNum + imei + Astr2);
		String data = 14 + "&" + telNum + "&" + imei + "&" + Integer.toString(versionCode) + "&" + sign;
		String encryptData = DES.encryptDES(data, "&3d39dm$");
		object.addProperty("in0", encryptData);
		return sendReport(object);
	}

	/**
	 * Command 12 carries the device id, phone number, code, password and version. The sign covers
	 * imei, telNum and vCode only, so the password is not part of the hash.
	 */
	public int registerByPhone(String telNum, String vCode, String password) throws Exception {
		SoapObject object = new SoapObject(serverURL(), "reportFishGain");
		String sign = makeMd5(Astr1 + imei + telNum + vCode + Astr2);
		String data = 12 + "&" + imei + "&" + telNum + "&" + vCode + "&" + password + "&" + Integer.toString(versionCode) + "&" + sign;
		String encryptData = DES.encryptDES(data, "&3d39dm$");
		object.addProperty("in0", encryptData);
		return sendReport(object);
	}

	/**
	 * Command 11 registers the device with the WeChat id; the sign covers imei and wechatId.
	 */
	public int registerByWeChat(String wechatId) throws Exception {
		SoapObject object = new SoapObject(serverURL(), "reportFishGain");
		String sign = makeMd5(Astr1 + imei + wechatId + Astr2);
		String data = 11 + "&" + imei + "&" + wechatId + "&" + Integer.toString(versionCode) + "&" + sign;
		String encryptData = DES.encryptDES(data, "&3d39dm$");
		object.addProperty("in0", encryptData);
		return sendReport(object);
	}

	/*
	String data = 13&userId&nickname&selfwords&email&QQ&province&country&clientVersion&sign
	用户ID
	昵称
	宣言
	email
	qq
	省
	市
	客户端版本号
	签名

	sign参数是使用makeMd5加密生成的签名(%s#*dfafus*&8duserId+nickname+selfwords+email+QQ+province+country*Udjfkj)92@djf)
	 */
	public int modifyUserInfo(UserBaseInfo userInfo) throws Exception {
		// Follows the layout in the comment above. Null fields become the text "null" through
		// string concatenation, in both the sign and the data, and '&' in any field would shift
		// the positions.
		SoapObject object = new SoapObject(serverURL(), "reportFishGain");
		String sign = makeMd5(Astr1 + userId + userInfo.nickname + userInfo.selfWords + userInfo.email + userInfo.qq + userInfo.province + userInfo.country + Astr2);
		String data = 13 + "&" + userId + "&" + userInfo.nickname + "&" + userInfo.selfWords + "&" + userInfo.email + "&" + userInfo.qq + "&" + userInfo.province + "&"
				+ userInfo.country + "&" + Integer.toString(versionCode) + "&" + sign;
		String encryptData = DES.encryptDES(data, "&3d39dm$");
		object.addProperty("in0", encryptData);
		return sendReport(object);
	}

	/*
	String data = 15&orgpassword&newpassword&newpassword&clientVersion&sign
	旧密码
	新密码
	确认密码
	客户端版本号
	签名

	sign参数是使用makeMd5加密生成的签名(%s#*dfafus*&8dorgpassword+newpassword+newpassword*Udjfkj)92@djf)
	 */
	public int changePassword(String orgPwd, String newPwd, String ensurePwd) throws Exception {
		// Command 15 carries the three password strings and the version; neither userId nor imei
		// is included in the data or the sign.
		SoapObject object = new SoapObject(serverURL(), "reportFishGain");
		String sign = makeMd5(Astr1 + orgPwd + newPwd + ensurePwd + Astr2);
		String data = 15 + "&" + orgPwd + "&" + newPwd + "&" + ensurePwd + "&" + Integer.toString(versionCode) + "&" + sign;
		String encryptData = DES.encryptDES(data, "&3d39dm$");
		object.addProperty("in0", encryptData);
		return sendReport(object);
	}

	/*
	String data = 16&account&password&clientVersion&sign
	登陆账号（钓社独有为钓社用户ID，其他为手机号）
	密码
	客户端版本号
	签名

	sign参数是使用makeMd5加密生成的签名(%s#*dfafus*&8daccount+password*Udjfkj)92@djf)
	 */
	public int doLogin(String account, String password) throws Exception {
		// The returned code is passed straight through from sendReport and matches the
		// ERROR_SUCCESS and 301–305 constants listed below.
		SoapObject object = new SoapObject(serverURL(), "reportFishGain");
		String sign = makeMd5(Astr1 + account + password + Astr2);
		String data = 16 + "&" + account + "&" + password + "&" + Integer.toString(versionCode) + "&" + sign;
		String encryptData = DES.encryptDES(data, "&3d39dm$");
		object.addProperty("in0", encryptData);
		return sendReport(object);
		// 0:sucess
		// -1:Network failed
		//301: VCode error
		//302: password can't be empty
		//303: user no exist
		//304: no right
		//305: no register
	}

	/*
	String data = 17&tel&vcode&newpassword&clientVersion&sign*/

	public int doForgetPassword(String tel, String vcode, String password) throws Exception {
		// Command 17 resets the password by phone number and code; the sign covers tel, vcode and
		// password, and the version travels unsigned.
		SoapObject object = new SoapObject(serverURL(), "reportFishGain");
		String sign = makeMd5(Astr1 + tel + vcode + password + Astr2);
		String data = 17 + "&" + tel + "&" + vcode + "&" + password + "&" + Integer.toString(versionCode) + "&" + sign;
		String encryptData = DES.encryptDES(data, "&3d39dm$");
		object.addProperty("in0", encryptData);
		return sendReport(object);
		// 0:sucess
		// -1:Network failed
		//301: VCode error
		//302: password can't be empty
		//303: user no exist
		//304: no right
		//305: no register
	}

	/**
	 * The userId parameter hides the field, so this can fetch any user; weekSort is sent as a
	 * boolean "in1". A null response returns null.
	 */
	public UserFullInfo getUserInfo(String userId, boolean weekSort) throws IOException, XmlPullParserException {
		SoapObject object = new SoapObject(serverURL(), "getUserInfoById");
		object.addProperty("in0", userId);
		object.addProperty("in1", weekSort);
		object = (SoapObject) callServer(object);

		UserFullInfo result = null;
		if (object == null) {

		} else {
			result = new UserFullInfo();
			UserBaseInfo baseInfo = new UserBaseInfo();
			MaxFishBO maxFish = new MaxFishBO();
			// The max-fish properties use the names "maxfishWeight", "maxFishType" and
			// "maxFishTime", differing in case, and the cast types must match.
			int fishWeight = ((Integer) object.getProperty("maxfishWeight")).intValue();
			int fishType = ((Integer) object.getProperty("maxFishType")).intValue();
			long createTime = ((Long) object.getProperty("maxFishTime")).longValue();
			maxFish.setUserId(object.getPropertyAsString("userId"));
			maxFish.setName(object.getPropertyAsString("nickname"));
			maxFish.setFishWeight(fishWeight);
			maxFish.setFishType(fishType);
			maxFish.setCreateTime(createTime);
			result.maxFish = maxFish;
			
			// The base info takes its userId and nickname from the MaxFishBO just filled, so both
			// objects carry the same identity.
			baseInfo.userId = maxFish.getUserId();
			baseInfo.nickname = maxFish.getName();
			baseInfo.selfWords = object.getPropertyAsString("selfWords");
			baseInfo.email = object.getPropertyAsString("email");
			baseInfo.qq = object.getPropertyAsString("qq");
			baseInfo.province = object.getPropertyAsString("province");
			baseInfo.country = object.getPropertyAsString("country");
			baseInfo.picUrl = object.getPropertyAsString("picUrl");
			baseInfo.regType = ((Integer) object.getProperty("regType")).intValue();
			result.baseInfo = baseInfo;
			result.fishNum = ((Integer) object.getProperty("fishNum")).intValue();
			// The total weight arrives as Long and registerTime as a Long timestamp, both unboxed
			// into primitive fields.
			result.fishWeight = ((Long) object.getProperty("fishWeight")).longValue();
			result.score = ((Integer) object.getProperty("score")).intValue();
			result.fishNum = ((Integer) object.getProperty("fishNum")).intValue();
			result.registerDate = ((Long) object.getProperty("registerTime")).longValue();
		}
		
		return result;

	}
}
