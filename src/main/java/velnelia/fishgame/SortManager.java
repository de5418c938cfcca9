/*
 * Talks to a SOAP scoring service for a fishing game through ksoap2: it fetches prices, saved game
 * data, rankings, weekly rankings and title info, and it sends signed game data, winner details, a
 * change of user and a cheat report. Each outgoing write is a '&'-separated string that starts
 * with a numeric type code and ends with an MD5 signature over a salted copy of its fields. That
 * string goes through DES.encryptDES with a fixed key and is sent as parameter in0. The
 * singleton's imei and userName feed most signatures and requests, so setImei and setUserName must
 * run before any remote call. Reads turn response properties into plain objects and return null
 * when the response is missing or carries a nonzero result code.
 */
package velnelia.fishgame;

import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Vector;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

import velnelia.fishgame.setting.ConfigManager;

public class SortManager {
	/**
	 * serverURL serves both as the namespace of each request SoapObject and as the endpoint
	 * HttpTransportSE posts to.
	 */
	public static final String serverURL= "http://fishgame.example/Seebobbserver/services/SeebobberServiceImpl";
	
	public static final String nameSpace = "http://fishgame.example/";
	
	/**
	 * Created lazily by getInstance; every caller shares its imei and userName.
	 */
	private static SortManager instance = null;
	/**
	 * Read by every signature and by every request except getFishPrice, getMoreSort and
	 * getTitleInfo, so it must be set first or "null" is signed and sent as text.
	 */
	private String imei = null;
	private String userName = null;
	
	private SortManager() {
		
	}
	
	/**
	 * Signs the stored imei and userName between the fixed salts; registerCheater pairs it with
	 * buildCheatRequest, which sends the same two values.
	 */
	private String signImeiUser() {
		String toBeEncrypted = "%s#*dfafus*&8d" + imei + userName + "*Udjfkj)92@djf";
		String md5 = md5Hex(toBeEncrypted);
		return md5;
	}
	
	/**
	 * Returns the lowercase hex MD5 of the UTF-8 bytes of the input: 16 digest bytes become 32 hex
	 * characters.
	 */
	private String md5Hex(String toBeEncrypted) {
		MessageDigest m = null;
		try {
			m = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.printStackTrace();
			// Without an MD5 provider every signature becomes the empty string, and no exception
			// reaches the caller.
			return "";
		}
		
		byte[] data = null;
		try {
			data = toBeEncrypted.getBytes("UTF8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		byte[] md5 = m.digest(data);
		StringBuffer strBuffer = new StringBuffer();
		for(int i = 0; i < md5.length; i++) {
			// Masking turns the signed byte into 0..255, so 0xF3 gives 243 and then "f3" instead
			// of a negative value.
			int bt = md5[i] & 0xff;
			// Integer.toHexString drops leading zeros, so byte 0x0A would give "a". The padding
			// makes it "0a" and keeps each byte at two characters.
			if (bt < 16) {
				strBuffer.append("0");
			}
			strBuffer.append(Integer.toHexString(bt));
		}
		return strBuffer.toString();
	}
	
	/**
	 * Same salt layout as signImeiUser, but for explicit arguments; changeUser passes the target
	 * name so that the signature matches the name it sends.
	 */
	private String signImeiWithText(String imei, String userName) {
		String toBeEncrypted = "%s#*dfafus*&8d" + imei + userName + "*Udjfkj)92@djf";
		return md5Hex(toBeEncrypted);
	}
	
	/**
	 * Covers imei, username, weight, fish count, score, goods, and the week start, fish and weight
	 * in that order, but not allFishNum. getGameData recomputes it to check server data, so the
	 * order must match what the server signs.
	 */
	private String signGameData(GameData gameData) {
		String toBeEncrypted = "%s#*dfafus*&8d" + imei + gameData.getUsername() + gameData.getWeightNum() +
			gameData.getFishNum() + gameData.getScoreNum() + gameData.getGoodsStr() + 
			gameData.getWeekStartTime() + gameData.getWeekFishNum() + gameData.getWeekFishWeight() +  
			"*Udjfkj)92@djf";
		String md5 = md5Hex(toBeEncrypted);
		return md5;
	}
	
	/**
	 * Type code 6 plus PubUnit.version. The fields run in this order: imei, userName, fishNum,
	 * weightNum, scoreNum, the three week values, the comma-joined allFishNum, goods, then the
	 * signature from signGameDataFish.
	 */
	private String buildGameDataRequest(GameData gameData, String md5) {
		String request = Integer.valueOf(6).toString() + "&" +
				PubUnit.version + "&" +
				imei + "&" + 
				userName + "&" +
				Integer.valueOf(gameData.getFishNum()).toString() + "&" +
				Integer.valueOf(gameData.getWeightNum()).toString() + "&" +
				Integer.valueOf(gameData.getScoreNum()).toString() + "&" +
				Long.valueOf(gameData.getWeekStartTime()).toString() + "&" +
				Integer.valueOf(gameData.getWeekFishNum()).toString() + "&" +
				Integer.valueOf(gameData.getWeekFishWeight()).toString() + "&" +
				joinInts( gameData.getAllFishNum()) + "&" +
				gameData.getGoodsStr() + "&" +
				md5;
		return request;
	}
	
	/**
	 * The literal "0" sits between the words and the closing salt, at the same position it takes
	 * in buildWinnerRequest.
	 */
	private String signWinner(ConfigManager config) {
		String toBeEncrypted = "%s#*dfafus*&8d" + imei + config.getWinnerName() + 
				config.getWinnerTel() + config.getWinnerAddr() + 
				config.getWinnerPostCode() + config.getWinnerWords() +
				"0" + "*Udjfkj)92@djf";
		String md5 = md5Hex(toBeEncrypted);
		return md5;
	}
	
	/**
	 * Type code 2 and the winner contact fields. Unlike the game data requests it carries no
	 * userName field.
	 */
	private String buildWinnerRequest(ConfigManager config, String md5) {
		String request = Integer.valueOf(2).toString() + "&" +
				imei + "&" + 
				config.getWinnerName() + "&" +
				config.getWinnerTel() + "&" + 
				config.getWinnerAddr() + "&" + 
				config.getWinnerPostCode() + "&" +
				config.getWinnerWords() + "&" +
				"0" + "&" +
				md5;
		return request;
	}
	
	/**
	 * Joins with commas, for example {3, 0, 12} gives "3,0,12"; null or an empty array gives "",
	 * which parseInts reads back as an empty array.
	 */
	private String joinInts(int[] nums) {
		String toBeJoined = "";
		if (nums != null && nums.length != 0) {
			toBeJoined = Integer.toString(nums[0]);
			for(int i = 1; i < nums.length; i++) {
				toBeJoined += "," + Integer.toString(nums[i]);
			}
		}
		return toBeJoined;
	}
	
	/**
	 * Differs from signGameData: it leaves out the username, puts fishNum before weightNum, and
	 * includes the joined allFishNum. It pairs only with buildGameDataRequest in reportFishGain.
	 */
	private String signGameDataFish(GameData gameData) {
		String toBeEncrypted = "%s#*dfafus*&8d" + imei + 
				Integer.valueOf(gameData.getFishNum()).toString() +
				Integer.valueOf(gameData.getWeightNum()).toString() +
				Integer.valueOf(gameData.getScoreNum()).toString() +
				Long.valueOf(gameData.getWeekStartTime()).toString() +
				Integer.valueOf(gameData.getWeekFishNum()).toString() +
				Integer.valueOf(gameData.getWeekFishWeight()).toString() +
				joinInts(gameData.getAllFishNum()) + 
				gameData.getGoodsStr() +
				"*Udjfkj)92@djf";
		String md5 = md5Hex(toBeEncrypted);
		return md5;
	}
	
/**
 * Type code 5 puts weight before fish count, places allFishNum between fish count and score, and
 * sends no week fields, although setGameData signs it with signGameData, which includes them.
 */
private String buildReportRequest(GameData gameData, String md5) {
		
		String request = Integer.valueOf(5).toString() + "&" +
				imei + "&" + 
				userName + "&" +
				Integer.valueOf(gameData.getWeightNum()).toString() + "&" +
				Integer.valueOf(gameData.getFishNum()).toString() + "&" +
				joinInts( gameData.getAllFishNum()) + "&" +
				Integer.valueOf(gameData.getScoreNum()).toString() + "&" +
				gameData.getGoodsStr() + "&" +
				md5;
		return request;
	}
	
	/**
	 * Inverse of joinInts: "3,0,12" gives {3, 0, 12}, and null or "" gives an empty array. A
	 * non-numeric piece throws NumberFormatException.
	 */
	private int[] parseInts(String joinedInts) {
		int[] ints = null;
		if (joinedInts == null || joinedInts.equals("")) {
			ints = new int[0];
		} else {
			String[] strs = joinedInts.split(",");
			ints = new int[strs.length];
			for(int i = 0; i < ints.length; i++) {
				ints[i] = Integer.parseInt(strs[i]);
			}
		}
		return ints;
	}
	
	/**
	 * Type code 3 with only imei, userName and the signature from signImeiUser.
	 */
	private String buildCheatRequest(String md5) {
		String request = Integer.valueOf(3).toString() + "&" +
				imei + "&" + 
				userName + "&" +
				md5;
		return request;
	}
	
	/**
	 * Builds the single instance on first use; later calls return the same object and its stored
	 * imei and userName.
	 */
	public static SortManager getInstance() {
		if (instance == null) {
			instance = new SortManager(); 
		}
		return instance;
	}
	
	/**
	 * Type code 4 is sent to the reportFishGain operation with the target name, which is signed in
	 * place of the stored one. The stored userName stays unchanged, and the raw response is cast
	 * to Integer and returned as the status.
	 */
	public int changeUser(String toUsername) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, XmlPullParserException {
		String methodName = "reportFishGain";
		SoapObject rpc = new SoapObject(serverURL, methodName); 
		String md5 = signImeiWithText(imei, toUsername);
		String dataTrans = Integer.valueOf(4).toString() + "&" + imei + "&" + toUsername + "&" + md5;
		String encodeText = DES.encryptDES(dataTrans, "&3d39dm$");
		rpc.addProperty("in0", encodeText);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// ksoap2's non-.NET encoding, repeated for every call in this class.
		envelope.dotNet = false;   
		envelope.bodyOut = rpc;
		HttpTransportSE ht = new HttpTransportSE(serverURL);   
		// A null SOAPAction; the operation is chosen by the SoapObject's method name.
		ht.call(null, envelope);
		int result = (Integer)envelope.getResponse();
		return result;
	}
	
	/**
	 * Takes no parameters. A null response gives null; otherwise the four properties are copied,
	 * and a non-Integer time or price throws ClassCastException.
	 */
	public FishPriceBO getFishPrice() throws IOException, XmlPullParserException {
		String methodName = "getFishPrice"; 
		SoapObject rpc = new SoapObject(serverURL, methodName); 
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = false;   
		envelope.bodyOut = rpc;
		HttpTransportSE ht = new HttpTransportSE(serverURL);   
		ht.call(null, envelope);

		FishPriceBO fishPriceBO = null;
		SoapObject result= (SoapObject)envelope.getResponse();
		if (result == null) {
			fishPriceBO = null;
		} else {
			fishPriceBO = new FishPriceBO();
			int time = (Integer)result.getProperty("time");
			int freshPrice = (Integer)result.getProperty("freshPrice");
			int stockPrice = (Integer)result.getProperty("stockPrice");
			String info = result.getPropertyAsString("info");
			fishPriceBO.setTime(time);
			fishPriceBO.setFreshPrice(freshPrice);
			fishPriceBO.setStockPrice(stockPrice);
			fishPriceBO.setInfo(info);
		}
		return fishPriceBO;
	}
	
	/**
	 * Loads the player's saved data by imei, then keeps it only if the md5 property equals a
	 * signature recomputed locally over the loaded values.
	 */
	public GameData getGameData() throws IOException, XmlPullParserException {
		String methodName = "getAllGameData"; 
		SoapObject rpc = new SoapObject(serverURL, methodName); 
		rpc.addProperty("in0", imei);
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = false;   
		envelope.bodyOut = rpc;
		HttpTransportSE ht = new HttpTransportSE(serverURL);

		// The elapsed time is logged only; it does not affect the result.
		long startTime = System.currentTimeMillis();
		ht.call(null, envelope);
		long endTime = System.currentTimeMillis();
		// Integer division logs whole seconds, so a call of 1999 ms logs "1s" and one under 1000
		// ms logs "0s".
		Log.v("ihd", Long.valueOf((endTime-startTime)/1000).toString() + "s");
		
		GameData gameData = null;
		SoapObject result= (SoapObject)envelope.getResponse();
		if (result == null) {
			gameData = null;
		} else {
			gameData = new GameData();
			int fishNum = (Integer)result.getProperty("fishNum");
			int baitNum = (Integer)result.getProperty("baitNum");
			int scoreNum = (Integer)result.getProperty("scoreNum");
			int weightNum = (Integer)result.getProperty("weightNum");
			String allFishNumStr = result.getPropertyAsString("allFishNum");
			String md5 = result.getPropertyAsString("md5");
			String username = result.getPropertyAsString("username");
			String goodsStr = result.getPropertyAsString("goodsStr");
			int weekStartTime = (Integer)result.getProperty("weekStartTime");
			int weekFishNum = (Integer)result.getProperty("weekFishNum");
			int weekFishWeight = (Integer)result.getProperty("weekFishWeight");
			
			gameData.setBaitNum(baitNum);
			gameData.setFishNum(fishNum);
			gameData.setScoreNum(scoreNum);
			gameData.setWeightNum(weightNum);
			gameData.setUsername(username);
			// An empty or absent allFishNum string becomes a zero-length array, not null.
			int[] allFishNum = parseInts(allFishNumStr);
			gameData.setAllFishNum(allFishNum);
			gameData.setGoodsStr(goodsStr);
			gameData.setWeekStartTime(weekStartTime);
			gameData.setWeekFishNum(weekFishNum);
			gameData.setWeekFishWeight(weekFishWeight);
			
			gameData.setMd5(md5);
			// Built from the fields just set, so any change to signGameData's order or fields
			// makes every fetched record fail the check.
			String gameDataMd5 = signGameData(gameData);
			if (!gameDataMd5.equals(md5)) {
				// A mismatch is reported as null, the same as a missing response.
				gameData = null;
			}
		}
		return gameData;
	}
	
	public String getImei() {
		return imei;
	}

	/**
	 * Fetches overall rankings; length caps both winner arrays, and the player's own ranks come
	 * from the top-level properties.
	 */
	public SortResult getMoreSort(int length) throws IOException, XmlPullParserException {
		String methodName = "getMoreSort"; 
		SoapObject rpc = new SoapObject(serverURL, methodName); 
		rpc.addProperty("in0", Integer.valueOf(length));
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = false;   
		envelope.bodyOut = rpc;
		HttpTransportSE ht = new HttpTransportSE(serverURL);

		long startTime = System.currentTimeMillis();
		ht.call(null, envelope);
		long endTime = System.currentTimeMillis();
		Log.v("ihd", Long.valueOf((endTime-startTime)/1000).toString() + "s");
		
		SortResult sortResult = null;
		SoapObject result= (SoapObject)envelope.getResponse();
		if (result == null) {
			sortResult = null;
		} else {
			int resultCode = (Integer)result.getProperty("result");
			// A nonzero result code counts as failure and gives null, the same as no response.
			if (resultCode != 0) {
				sortResult = null;
			} else {
				sortResult = new SortResult();
				int sortByNum = (Integer)result.getProperty("sortByNum");
				int sortByWeight = (Integer)result.getProperty("sortByWeight");
				int incNum = (Integer)result.getProperty("inc");
				sortResult.setInc(incNum);
				sortResult.setSortByNum(sortByNum);
				sortResult.setSortByWeight(sortByWeight);
				Vector<SoapObject> winnerByNum = (Vector<SoapObject>)result.getProperty("winnerByNum");
				if (winnerByNum != null && winnerByNum.size() != 0) {
					// Takes the smaller count: with length 10 and 25 entries the array holds 10,
					// and with 4 entries it holds 4.
					int winnerByNumSize = Math.min(length, winnerByNum.size());
					PlayerInfo[] playerInfo = new PlayerInfo[winnerByNumSize];
					for(int i = 0; i < winnerByNumSize; i++) {
						SoapObject playerInfoObject = (SoapObject)winnerByNum.get(i);
						playerInfo[i] = new PlayerInfo();
						int numFishNum = (Integer)playerInfoObject.getProperty("fishNum");
						int numFishWeight = (Integer)playerInfoObject.getProperty("fishWeight");
						String name = (String)playerInfoObject.getPropertyAsString("name");
						int numSortByNum = (Integer)playerInfoObject.getProperty("sortByNum");
						int numSortByWeight = (Integer)playerInfoObject.getProperty("sortByWeight");
						playerInfo[i].setFishNum(numFishNum);
						playerInfo[i].setFishWeight(numFishWeight);
						playerInfo[i].setName(name);
						playerInfo[i].setSortByNum(numSortByNum);
						playerInfo[i].setSortByWeight(numSortByWeight);
					}
					sortResult.setWinnerByNum(playerInfo);
				} else {
					// An empty array instead of null, so callers can iterate without a null check.
					sortResult.setWinnerByNum(new PlayerInfo[0]);
				}
				
				Vector<SoapObject> winnerByWeight = (Vector<SoapObject>)result.getProperty("winnerByWeight");
				if (winnerByWeight != null && winnerByWeight.size() != 0) {
					int winnerByWeightSize = Math.min(length, winnerByWeight.size());
					PlayerInfo[] playerInfo = new PlayerInfo[winnerByWeightSize];
					for(int i = 0; i < winnerByWeightSize; i++) {
						SoapObject playerInfoObject = (SoapObject)winnerByWeight.get(i);
						playerInfo[i] = new PlayerInfo();
						int weightNumFishNum = (Integer)playerInfoObject.getProperty("fishNum");
						int weightNumFishWeight = (Integer)playerInfoObject.getProperty("fishWeight");
						String weightName = (String)playerInfoObject.getPropertyAsString("name");
						int weightNumSortByNum = (Integer)playerInfoObject.getProperty("sortByNum");
						int weightNumSortByWeight = (Integer)playerInfoObject.getProperty("sortByWeight");
						playerInfo[i].setFishNum(weightNumFishNum);
						playerInfo[i].setFishWeight(weightNumFishWeight);
						playerInfo[i].setName(weightName);
						playerInfo[i].setSortByNum(weightNumSortByNum);
						playerInfo[i].setSortByWeight(weightNumSortByWeight);
					}
					sortResult.setWinnerByWeight(playerInfo);
				} else {
					sortResult.setWinnerByWeight(new PlayerInfo[0]);
				}
			}
		}
		
		return sortResult;
	}

	/**
	 * The same request shape as getMoreSort minus the lists: only the player's ranks and inc,
	 * looked up by imei.
	 */
	public SortResult getSelfSort() throws IOException, XmlPullParserException {
		String methodName = "getSelfSort"; 
		SoapObject rpc = new SoapObject(serverURL, methodName); 
		rpc.addProperty("in0", imei);
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = false;   
		envelope.bodyOut = rpc;
		HttpTransportSE ht = new HttpTransportSE(serverURL);
		
		long startTime = System.currentTimeMillis();
		ht.call(null, envelope);
		long endTime = System.currentTimeMillis();
		Log.v("ihd", Long.valueOf((endTime-startTime)/1000).toString() + "s");
		
		SortResult sortResult = null;
		SoapObject result= (SoapObject)envelope.getResponse();
		if (result == null) {
			sortResult = null;
		} else {
			int resultCode = (Integer)result.getProperty("result");
			if (resultCode != 0) {
				sortResult = null;
			} else {
				sortResult = new SortResult();
				int sortByNum = (Integer)result.getProperty("sortByNum");
				int sortByWeight = (Integer)result.getProperty("sortByWeight");
				int incNum = (Integer)result.getProperty("inc");
				sortResult.setInc(incNum);
				sortResult.setSortByNum(sortByNum);
				sortResult.setSortByWeight(sortByWeight);
			}
		}
		return sortResult;
	}
	
	/**
	 * Only the two ranks are read; playerNum is always set to 0 here, while getWeekSort reads the
	 * real count.
	 */
	public WeekDataBO getSelfWeekSort() throws IOException, XmlPullParserException {
		String methodName = "getSelfWeekSort"; 
		SoapObject rpc = new SoapObject(serverURL, methodName); 
		rpc.addProperty("in0", imei);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = false;   
		envelope.bodyOut = rpc;
		HttpTransportSE ht = new HttpTransportSE(serverURL);
		ht.call(null, envelope);
		
		WeekDataBO weekDataBO = null;
		SoapObject result= (SoapObject)envelope.getResponse();
		if (result == null) {
			weekDataBO = null;
		} else {
			int resultCode = (Integer)result.getProperty("result");
			if (resultCode != 0) {
				weekDataBO = null;
			} else {
				weekDataBO = new WeekDataBO();
				
				int sortByNum = (Integer)result.getProperty("sortByNum");
				int sortByWeight = (Integer)result.getProperty("sortByWeight");
				int playerNum = 0;
				weekDataBO.setPlayerNum(playerNum);
				weekDataBO.setSortByNum(sortByNum);
				weekDataBO.setSortByWeight(sortByWeight);
			}
		}
		return weekDataBO;
	}
	
	/**
	 * The weekly ranking for this imei, with both winner lists capped at length; sponsors and
	 * winner words are copied in full.
	 */
	public WeekDataBO getWeekSort(int length) throws IOException, XmlPullParserException {
		String methodName = "getWeekSortOnly"; 
		SoapObject rpc = new SoapObject(serverURL, methodName); 
		rpc.addProperty("in0", imei);
		rpc.addProperty("in1", Integer.valueOf(length));
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = false;   
		envelope.bodyOut = rpc;
		HttpTransportSE ht = new HttpTransportSE(serverURL);
		ht.call(null, envelope);
		
		WeekDataBO weekDataBO = null;
		SoapObject result= (SoapObject)envelope.getResponse();
		if (result == null) {
			weekDataBO = null;
		} else {
			int resultCode = (Integer)result.getProperty("result");
			if (resultCode != 0) {
				weekDataBO = null;
			} else {
				weekDataBO = new WeekDataBO();
				PlayerInfo[] winnerByNum = null;
				PlayerInfo[] winnerByWeight = null;
				SponsorInfo[] sponsorInfo = null;
				WinnerWords[] winnerWords = null;
				
				int sortByNum = (Integer)result.getProperty("sortByNum");
				int sortByWeight = (Integer)result.getProperty("sortByWeight");
				int playerNum = (Integer)result.getProperty("playerNum");
				weekDataBO.setPlayerNum(playerNum);
				weekDataBO.setSortByNum(sortByNum);
				weekDataBO.setSortByWeight(sortByWeight);
				
				Vector<SoapObject> winnerByNumS = (Vector<SoapObject>)result.getProperty("winnerByNum");
				// An empty or missing by-number list makes the whole result null, and the same
				// holds for the by-weight list below.
				if (winnerByNumS != null && winnerByNumS.size() != 0) {
					int winnerByNumSize = Math.min(length, winnerByNumS.size());
					winnerByNum = new PlayerInfo[winnerByNumSize];
					for(int i = 0; i < winnerByNumSize; i++) {
						SoapObject o = (SoapObject)winnerByNumS.get(i);
						winnerByNum[i] = new PlayerInfo();
						winnerByNum[i].setFishNum((Integer)o.getProperty("fishNum"));
						winnerByNum[i].setFishWeight((Integer)o.getProperty("fishWeight"));
						winnerByNum[i].setName(o.getPropertyAsString("name"));
						winnerByNum[i].setSortByNum((Integer)o.getProperty("sortByNum"));
						winnerByNum[i].setSortByWeight((Integer)o.getProperty("sortByWeight"));
					}
					weekDataBO.setWinnerByNum(winnerByNum);
					
					Vector<SoapObject> winnerByWeightS = (Vector<SoapObject>)result.getProperty("winnerByWeight");
					if (winnerByWeightS != null && winnerByWeightS.size() != 0) {
						int winnerByWeightSize = Math.min(length, winnerByWeightS.size());
						winnerByWeight = new PlayerInfo[winnerByWeightSize];
						for(int i = 0; i < winnerByWeightSize; i++) {
							SoapObject o = (SoapObject)winnerByWeightS.get(i);
							winnerByWeight[i] = new PlayerInfo();
							winnerByWeight[i].setFishNum((Integer)o.getProperty("fishNum"));
							winnerByWeight[i].setFishWeight((Integer)o.getProperty("fishWeight"));
							winnerByWeight[i].setName(o.getPropertyAsString("name"));
							winnerByWeight[i].setSortByNum((Integer)o.getProperty("sortByNum"));
							winnerByWeight[i].setSortByWeight((Integer)o.getProperty("sortByWeight"));
						}
						weekDataBO.setWinnerByWeight(winnerByWeight);
						
						Vector<SoapObject> sponsorInfoS = (Vector<SoapObject>)result.getProperty("sponsorInfo");
						// When sponsorInfo is missing or empty, sponsorInfo stays null and
						// setSponsorInfo receives null, not an empty array; winnerWords behaves
						// the same way.
						if (sponsorInfoS != null && sponsorInfoS.size() != 0) {
							int sponsorInfoSize = sponsorInfoS.size();
							sponsorInfo = new SponsorInfo[sponsorInfoSize];
							for(int i = 0; i < sponsorInfoSize; i++) {
								SoapObject o = (SoapObject)sponsorInfoS.get(i);
								sponsorInfo[i] = new SponsorInfo();
								sponsorInfo[i].setName(o.getPropertyAsString("name"));
								sponsorInfo[i].setLink(o.getPropertyAsString("link"));
								sponsorInfo[i].setDesc(o.getPropertyAsString("desc"));
								sponsorInfo[i].setPrizeLink(o.getPropertyAsString("prizeLink"));
								sponsorInfo[i].setWhichWeek((Integer)o.getProperty("whichWeek"));
							}
						}
						weekDataBO.setSponsorInfo(sponsorInfo);
						
						Vector<SoapObject> winnerWordsS = (Vector<SoapObject>)result.getProperty("winnerWords");
						if (winnerWordsS != null && winnerWordsS.size() != 0) {
							int winnerWordsSize = winnerWordsS.size();
							winnerWords = new WinnerWords[winnerWordsSize];
							for(int i = 0; i < winnerWordsSize; i++) {
								SoapObject o = (SoapObject)winnerWordsS.get(i);
								winnerWords[i] = new WinnerWords();
								winnerWords[i].setSort((Integer)o.getProperty("sort"));
								winnerWords[i].setWords(o.getPropertyAsString("words"));
							}
						}
						weekDataBO.setWinnerWords(winnerWords);
					} else {
						// both winner lists are required for a usable result
						weekDataBO = null;
					}
				} else {
					weekDataBO = null;
				}
			}
		}
		return weekDataBO;
	}
	
	/**
	 * A null response gives null; otherwise the title name, URL, image and an Integer fileSize are
	 * copied.
	 */
	public TitleInfoBO getTitleInfo() throws IOException, XmlPullParserException {
		String methodName = "getTitleInfo";
		SoapObject rpc = new SoapObject(serverURL, methodName); 
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = false;   
		envelope.bodyOut = rpc;
		HttpTransportSE ht = new HttpTransportSE(serverURL);
		
		long startTime = System.currentTimeMillis();
		ht.call(null, envelope);
		long endTime = System.currentTimeMillis();
		Log.v("ihd", Long.valueOf((endTime-startTime)/1000).toString() + "s");
		
		TitleInfoBO titleInfoBO = null;
		SoapObject result= (SoapObject)envelope.getResponse();
		if (result == null) {
			titleInfoBO = null;
		} else {
			titleInfoBO = new TitleInfoBO();
			String titleName = result.getPropertyAsString("titleName");
			String titleUrl = result.getPropertyAsString("titleUrl");
			String titleImg = result.getPropertyAsString("titleImg");
			int fileSize = (Integer)result.getProperty("fileSize");
			titleInfoBO.setTitleName(titleName);
			titleInfoBO.setTitleImg(titleImg);
			titleInfoBO.setTitleUrl(titleUrl);
			titleInfoBO.setFileSize(fileSize);
		}
		return titleInfoBO;
	}
	
	public String getUserName() {
		return userName;
	}
	
	/**
	 * Reports this imei and userName with type code 3 and returns 0 only on success.
	 */
	public int registerCheater() {
		try {
			String methodName = "reportFishGain";
			SoapObject rpc = new SoapObject(serverURL, methodName); 
			String md5 = signImeiUser();
			String dataTrans = buildCheatRequest(md5);
			String encodeText = DES.encryptDES(dataTrans, "&3d39dm$");
			rpc.addProperty("in0", encodeText);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = false;   
			envelope.bodyOut = rpc;
			
			HttpTransportSE ht = new HttpTransportSE(serverURL);   
			ht.call(null, envelope);
			
			Integer result = (Integer) envelope.getResponse();
			// A null or nonzero status becomes a message-less Exception, which the catch below
			// rethrows along with network and encryption failures.
			if (result == null) {
				throw new Exception();
			}
			if (result.intValue() != 0) {
				throw new Exception();
			}			
		} catch (Exception e) {
			// The method declares no checked exceptions, yet IOException, XmlPullParserException
			// or the bare Exception still reaches the caller, who must catch Exception to handle
			// it.
			throw sneakyThrow(e);
		}
		return 0;
	}
	
	/**
	 * Sends the winner details held by config with type code 2; it fails in the same way as
	 * registerCheater and returns 0 on success.
	 */
	public int registerWinner(ConfigManager config) {
		try {
			String methodName = "reportFishGain";
			SoapObject rpc = new SoapObject(serverURL, methodName); 
			String md5 = signWinner(config);
			String dataTrans = buildWinnerRequest(config, md5);
			String encodeText = DES.encryptDES(dataTrans, "&3d39dm$");
			rpc.addProperty("in0", encodeText);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = false;   
			envelope.bodyOut = rpc;
			
			HttpTransportSE ht = new HttpTransportSE(serverURL);   
			ht.call(null, envelope);
			
			Integer result = (Integer) envelope.getResponse();
			if (result == null) {
				throw new Exception();
			}
			if (result.intValue() != 0) {
				throw new Exception();
			}			
		} catch (Exception e) {
			throw sneakyThrow(e);
		}
		return 0;
	}
	
	/**
	 * synchronized, so concurrent reports through the shared instance run one at a time. Other
	 * methods are not locked against it.
	 */
	public synchronized int reportFishGain(GameData gameData) {
		try {
			String methodName = "reportFishGain";
			SoapObject rpc = new SoapObject(serverURL, methodName); 
			String md5 = signGameDataFish(gameData);
			String dataTrans = buildGameDataRequest(gameData, md5);
			String encodeText = DES.encryptDES(dataTrans, "&3d39dm$");
			rpc.addProperty("in0", encodeText);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = false;   
			envelope.bodyOut = rpc;
			
			HttpTransportSE ht = new HttpTransportSE(serverURL);   
			ht.call(null, envelope);
			
			Integer result = (Integer) envelope.getResponse();
			if (result == null) {
				throw new Exception();
			}
			if (result.intValue() != 0) {
				throw new Exception();
			}			
			return 0;
		} catch (Exception e) {
			throw sneakyThrow(e);
		}
	}
	
	/**
	 * Uploads a full record to setNewGameData with type code 5. Success returns normally, and a
	 * null or nonzero status throws through sneakyThrow.
	 */
	public void setGameData(GameData gameData) {
		try {
			String methodName = "setNewGameData";
			SoapObject rpc = new SoapObject(serverURL, methodName); 
			String md5 = signGameData(gameData);
			String dataTrans = buildReportRequest(gameData, md5);
			String encodeText = DES.encryptDES(dataTrans, "&3d39dm$");
			rpc.addProperty("in0", encodeText);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = false;   
			envelope.bodyOut = rpc;
			
			HttpTransportSE ht = new HttpTransportSE(serverURL);
			
			long startTime = System.currentTimeMillis();
			ht.call(null, envelope);
			long endTime = System.currentTimeMillis();
			Log.v("ihd", Long.valueOf((endTime-startTime)/1000).toString() + "s");
			
			Integer result = (Integer) envelope.getResponse();
			if (result == null) {
				throw new Exception();
			}
			if (result.intValue() != 0) {
				throw new Exception();
			}			
		} catch (Exception e) {
			throw sneakyThrow(e);
		}
	}
	
	/**
	 * Stored as given, with no check; it is used by later signatures and requests.
	 */
	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setUserName(String userName) {
		// A null name throws NullPointerException at the check below.
		this.userName = userName;
		if (this.userName.indexOf("&") >= 0) {
			// "&" separates the request fields
			this.userName = this.userName.replaceAll("&", "*");
		}
	}

	// Rethrows the given throwable as-is, without declaring or wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// At the call sites T is inferred as RuntimeException, so the compiler accepts checked
		// exceptions without a throws clause. Writing "throw sneakyThrow(e)" also tells the
		// compiler that the statement never completes normally.
		throw (T) thrown;
	}
}
