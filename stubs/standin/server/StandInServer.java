// Stand-in for the game's server (a plain stand-in, not a rebuild of it): a small HTTP server on a loopback port that keeps
// players' data in memory and answers the client's DES-encrypted JSON commands (Seebobbserver/servlet/doCmd) and its SOAP 1.1
// calls (Seebobbserver/services/SeebobberServiceImpl) from what it was sent and stored. It keeps uploaded avatars (servlet/UploadIcon,
// served under uploadicons/) and answers the Alipay page (servlet/alipay) with an unpaid order. Other paths (data files, images) give 404.
// Alone: java -cp target/classes:<fastjson jar> standin.server.StandInServer <port>. In-process: StandInServer.start(0).url().
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.ToLongFunction;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import velnelia.fishgame.utils.DES;

/**
 * Every request runs through the synchronized handle, so all the maps are read and changed one
 * request at a time, and any exception gives status 500 with an empty body. A doCmd form's data
 * field is DES-decrypted with DES.KEY into JSON, command answers it with a code/message/data
 * envelope built by ok or err, and that envelope is encrypted back. A SOAP call is parsed with
 * DOM, its child elements (in0, in1, ...) are read as text, and it is answered by the same helpers
 * or through command, then written by xml as a methodResponse element. reportFishGain text goes
 * through report, which decrypts it with SOAP_KEY and splits it on '&'. reportGain fills both
 * gains and weeks, and the rankings and week data are read from those two maps.
 */
public class StandInServer implements HttpHandler {
	static final String SOAP_KEY = "&3d39dm$"; // key of SortManager's reportFishGain text
	static final String[] DIRTY_WORDS = { "admin", "官方", "客服" };
	static final int[][] PAYMENTS = { // productId, productMode, productPrice (cents), coinNum
			{ 1000, 1, 600, 0 }, { 1001, 0, 600, 600 }, { 1002, 0, 3000, 3300 }, { 1003, 0, 9800, 11000 } };
	static final int FRESH_PRICE = 2, STOCK_PRICE = 1;

	final HttpServer http;
	final Random random = new Random();
	final Map<String, JSONObject> gains = new HashMap<>(); // userId -> AllData last reported (1007)
	final Map<String, JSONObject> users = new HashMap<>(); // userId -> account and profile
	final Map<String, JSONObject> maxFish = new HashMap<>(); // userId -> MaxFishBO
	final TreeMap<Integer, Map<String, JSONObject>> weeks = new TreeMap<>(); // weekStartTime -> userId -> PlayerInfo
	final Map<Integer, JSONObject> tourneys = new LinkedHashMap<>();
	final Map<Integer, Map<String, JSONObject>> results = new HashMap<>(); // tourneyId -> userId -> TourneyResult
	final Map<String, JSONObject> inPond = new HashMap<>(); // userId -> EnterPondData with enterTime
	final Map<String, String> vcodes = new HashMap<>(); // tel -> code sent
	final List<JSONObject> records = new ArrayList<>(); // sales, coins, cheaters, ad clicks, winners
	final Map<String, byte[]> icons = new HashMap<>(); // userId -> avatar picture uploaded
	final Set<String> awarded = new HashSet<>(); // tourneyId/userId whose award was paid (1033)

	StandInServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "standin-server");
			t.setDaemon(true);
			return t;
		}));
		http.start();
	}

	/** Starts a server on 127.0.0.1 at that port (0: any free one). */
	public static StandInServer start(int port) throws IOException {
		return new StandInServer(port);
	}

	/** What NetworkManager.nameSpace is set to, to reach this server. */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws IOException {
		System.out.println("stand-in game server at " + start(Integer.parseInt(args[0])).url());
	}

	@Override
	public synchronized void handle(HttpExchange ex) throws IOException {
		byte[] raw = ex.getRequestBody().readAllBytes(), out = null;
		String path = ex.getRequestURI().getPath(), body = new String(raw, StandardCharsets.UTF_8);
		String reply = null, type = "text/plain; charset=utf-8";
		int status = 200;
		try {
			if (path.endsWith("/servlet/doCmd")) {
				Map<String, String> form = new HashMap<>();
				for (String pair : body.split("&")) {
					int eq = pair.indexOf('=');
					if (eq > 0)
						form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
				String data = form.get("data");
				JSONObject req = data == null ? new JSONObject() : JSON.parseObject(DES.decryptDES(data, DES.KEY));
				reply = DES.encryptDES(JSON.toJSONString(command(Integer.parseInt(form.get("code")), req == null ? new JSONObject() : req)), DES.KEY);
			} else if (path.endsWith("/services/SeebobberServiceImpl")) {
				type = "text/xml; charset=utf-8";
				reply = soap(body);
			} else if (path.endsWith("/servlet/UploadIcon")) {
				Map<String, byte[]> form = multipart(ex.getRequestHeaders().getFirst("Content-Type"), raw);
				icons.put(new String(form.get("userId"), StandardCharsets.UTF_8), form.get("file"));
				reply = "OK";
			} else if (path.contains("/uploadicons/")) {
				type = "image/jpeg";
				out = icons.get(path.substring(path.lastIndexOf('/') + 1).replace(".jpg", ""));
				status = out == null ? 404 : 200;
			} else if (path.endsWith("/servlet/alipay")) {
				type = "text/html; charset=utf-8";
				reply = "<html><body><p>支付宝（替身）：这里不能付款，订单保持未支付，不加金币。</p></body></html>";
			} else {
				status = 404;
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			reply = null;
		}
		if (out == null)
			out = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	/** The parts of a multipart/form-data body by name, each as its bytes. */
	static Map<String, byte[]> multipart(String contentType, byte[] raw) {
		Map<String, byte[]> parts = new HashMap<>();
		String all = new String(raw, StandardCharsets.ISO_8859_1);
		for (String part : all.split("--" + contentType.substring(contentType.indexOf("boundary=") + 9))) {
			int head = part.indexOf("\r\n\r\n"), name = part.indexOf("name=\"");
			if (head > 0 && name > 0 && name < head)
				parts.put(part.substring(name + 6, part.indexOf('"', name + 6)),
						part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
		}
		return parts;
	}

	static JSONObject ok(Object data) {
		JSONObject r = err(0);
		r.put("data", data);
		return r;
	}

	static JSONObject err(int code) {
		JSONObject r = new JSONObject(true);
		r.put("code", code);
		r.put("message", code == 0 ? "" : "error " + code);
		return r;
	}

	static JSONObject text(Object value) {
		JSONObject r = new JSONObject();
		r.put("data", String.valueOf(value));
		return r;
	}

	/** One doCmd command: the reply envelope for the request JSON. */
	JSONObject command(int code, JSONObject q) {
		String userId = q.getString("userId");
		switch (code) {
			case 1001: {
				JSONObject t = new JSONObject(true);
				JSONObject g = gains.get(userId);
				t.put("gameDataTimestamp", g == null ? 0 : g.getLongValue("updateTime"));
				t.put("fishPondTimestamp", 0);
				t.put("fishStageTimestamp", 0);
				t.put("fishGearTimestamp", 0);
				t.put("splashAdview", "OFF");
				t.put("avatarUpload", 0);
				t.put("showPayButton", "");
				t.put("showBanner", 1);
				t.put("redFishRate", 100000);
				return ok(t);
			}
			case 1002: case 1003: case 1004: case 1005: case 1006: case 1015: case 1028:
				q.put("cmd", code);
				records.add(q);
				return err(0);
			case 1007:
				return reportGain(q);
			case 1008:
				return gains.containsKey(userId) ? ok(gains.get(userId)) : err(5);
			case 1009: // no payment is ever made here
				return err(1);
			case 1011:
				return err(dirty(q.getString("data")) ? 11 : 0);
			case 1014:
				q.put("enterTime", System.currentTimeMillis());
				inPond.put(userId, q);
				return err(0);
			case 1016:
				return ok(pondUsers(q.getIntValue("pondId")));
			case 1017:
				return createTourney(q);
			case 1018: {
				List<JSONObject> list = new ArrayList<>();
				long before = q.getLongValue("startTime");
				for (JSONObject t : tourneys.values())
					if (t.getIntValue("type") == q.getIntValue("tourneyType") && (before == 0 || t.getLongValue("startTime") < before))
						list.add(t);
				list.sort(Comparator.comparingLong((JSONObject t) -> t.getLongValue("startTime")).reversed());
				return ok(list.subList(0, Math.min(20, list.size())));
			}
			case 1020:
				return ok(byInviteCode(q.getString("data")));
			case 1021: {
				JSONObject c = new JSONObject();
				c.put("pondId", q.getIntValue("pondId"));
				c.put("num", pondUsers(q.getIntValue("pondId")).size());
				return ok(c);
			}
			case 1022: {
				int tid = q.getIntValue("tourneyId");
				List<JSONObject> rows = tourneyResults(tid);
				if (q.getIntValue("order") == 0) {
					JSONObject own = null;
					for (JSONObject r : rows)
						if (r.getString("IMEI").equals(userId))
							own = r;
					if (own == null) {
						own = resultRow(tid, "-1", "", 0, 0);
						own.put("place", 0);
					}
					rows.add(0, own);
				}
				return ok(rows);
			}
			case 1023: {
				JSONObject info = userInfo(q.getString("data"));
				return info == null ? err(5) : ok(info);
			}
			case 1024:
				return ok(tourneyResults(q.getIntValue("data")));
			case 1025: {
				JSONObject s = new JSONObject(true);
				s.put("sortByWeight", sorted(gains.values(), d -> d.getLongValue("weightNum"), this::sortItem));
				s.put("sortByNum", sorted(gains.values(), d -> d.getIntValue("fishNum"), this::sortItem));
				s.put("sortByMaxFish", sorted(maxFish.values(), m -> m.getIntValue("fishWeight"), this::maxFishRow));
				return ok(s);
			}
			case 1026:
				return ok(weekData(userId, 10));
			case 1027:
				return ok(text(rank(thisWeek().values(), userId, p -> p.getIntValue("fishWeight"))));
			case 1029: {
				JSONObject p = new JSONObject(true);
				p.put("freshPrice", FRESH_PRICE);
				p.put("stockPrice", STOCK_PRICE);
				p.put("time", 0);
				p.put("info", "");
				return ok(p);
			}
			case 1030: {
				JSONObject s = new JSONObject(true);
				s.put("sortByWeight", rank(gains.values(), userId, d -> d.getLongValue("weightNum")));
				s.put("sortByNum", rank(gains.values(), userId, d -> d.getIntValue("fishNum")));
				s.put("sortByMax", rank(maxFish.values(), userId, m -> m.getIntValue("fishWeight")));
				return ok(s);
			}
			case 1031:
				return ok(payments());
			case 1032:
				return reportTourney(userId, q.getString("username"), q.getIntValue("tourneyId"), q.getIntValue("weight"), q.getIntValue("num"));
			case 1033: { // paid once per player and tourney
				int tid = q.getIntValue("tourneyId"), award = award(userId, tid);
				if (award > 0 && !awarded.add(tid + "/" + userId))
					return err(100);
				return ok(text(award));
			}
			case 1034:
				return ok(text(System.currentTimeMillis()));
			case 1035:
				return ok(text(tourneyResults(q.getIntValue("data")).size()));
			case 1036:
				reportMaxFish(q);
				return err(0);
			case 1037:
				sendVCode(q.getString("data"));
				return err(0);
			case 1038:
				return err(register(userId, q.getString("passwd"), q.getIntValue("regType"), q.getString("vCode")));
			case 1039:
				return err(modifyInfo(q));
			case 1040: {
				JSONObject u = users.get(userId);
				if (u == null)
					return err(303);
				if (!q.getString("oldPass").equals(u.getString("password")))
					return err(302);
				u.put("password", q.getString("newPass"));
				return err(0);
			}
			case 1041: {
				JSONObject u = users.get(userId);
				return err(u == null ? 303 : u.getString("password").equals(q.getString("password")) ? 0 : 302);
			}
			case 1042:
				return err(forgetPassword(userId, q.getString("vcode"), q.getString("newPass")));
			case 1043: {
				List<JSONObject> list = new ArrayList<>();
				for (Map.Entry<Integer, Map<String, JSONObject>> w : weeks.entrySet()) {
					JSONObject h = new JSONObject(true);
					h.put("weekStarttime", (long) w.getKey());
					h.put("num", w.getValue().size());
					list.add(h);
				}
				return ok(list);
			}
			case 1044: {
				Map<String, JSONObject> week = weeks.get(q.getIntValue("data"));
				return ok(week == null ? new ArrayList<>() : sorted(week.values(), p -> p.getIntValue("fishWeight"), p -> p));
			}
			default:
				return err(7);
		}
	}

	JSONObject reportGain(JSONObject d) {
		String userId = d.getString("userId");
		JSONObject old = gains.get(userId);
		// Data older than what another device reported must be restored first.
		if (old != null && d.getLongValue("updateTime") < old.getLongValue("updateTime"))
			return err(9);
		d.put("updateTime", System.currentTimeMillis());
		gains.put(userId, d);
		JSONObject p = new JSONObject(true);
		p.put("userId", userId);
		p.put("name", d.getString("userName"));
		p.put("fishNum", d.getIntValue("weekFishNum"));
		p.put("fishWeight", d.getIntValue("weekFishWeight"));
		p.put("level", 0);
		p.put("loginType", loginType(userId));
		weeks.computeIfAbsent(d.getIntValue("weekStartTime"), k -> new HashMap<>()).put(userId, p);
		JSONObject r = new JSONObject();
		r.put("updateTime", d.getLongValue("updateTime"));
		return ok(r);
	}

	int loginType(String userId) {
		JSONObject u = users.get(userId);
		return u == null ? -1 : u.getIntValue("regType");
	}

	JSONObject sortItem(JSONObject d) {
		JSONObject s = new JSONObject(true);
		s.put("userId", d.getString("userId"));
		s.put("name", d.getString("userName"));
		s.put("fishWeight", d.getLongValue("weightNum"));
		s.put("fishNum", d.getIntValue("fishNum"));
		s.put("level", 0);
		s.put("loginType", loginType(d.getString("userId")));
		return s;
	}

	JSONObject maxFishRow(JSONObject m) {
		JSONObject s = new JSONObject(true);
		s.put("userId", m.getString("userId"));
		s.put("name", m.getString("name"));
		s.put("fishWeight", m.getIntValue("fishWeight"));
		s.put("fishType", m.getIntValue("fishType"));
		s.put("createTime", m.getLongValue("createTime"));
		s.put("level", 0);
		s.put("loginType", loginType(m.getString("userId")));
		return s;
	}

	/** Rows in descending order of the key, each made by row. */
	static List<JSONObject> sorted(Iterable<JSONObject> all, ToLongFunction<JSONObject> key, Function<JSONObject, JSONObject> row) {
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject o : all)
			list.add(o);
		list.sort(Comparator.comparingLong(key).reversed());
		List<JSONObject> rows = new ArrayList<>();
		for (JSONObject o : list)
			rows.add(row.apply(o));
		return rows;
	}

	/** The 1-based place of the user in descending order of the key, 0 if absent. */
	static int rank(Iterable<JSONObject> all, String userId, ToLongFunction<JSONObject> key) {
		List<JSONObject> list = sorted(all, key, o -> o);
		for (int i = 0; i < list.size(); i++)
			if (list.get(i).getString("userId").equals(userId))
				return i + 1;
		return 0;
	}

	Map<String, JSONObject> thisWeek() {
		return weeks.isEmpty() ? new HashMap<>() : weeks.lastEntry().getValue();
	}

	JSONObject weekData(String userId, int size) {
		Map<String, JSONObject> week = thisWeek();
		JSONObject w = new JSONObject(true);
		w.put("result", 0);
		w.put("sortByWeight", rank(week.values(), userId, p -> p.getIntValue("fishWeight")));
		w.put("sortByNum", rank(week.values(), userId, p -> p.getIntValue("fishNum")));
		w.put("playerNum", week.size());
		for (String by : new String[] { "Weight", "Num" }) {
			List<JSONObject> rows = sorted(week.values(), p -> p.getIntValue("fish" + by), p -> p);
			rows = new ArrayList<>(rows.subList(0, Math.min(size, rows.size())));
			for (JSONObject p : rows) {
				p.put("sortByWeight", rank(week.values(), p.getString("userId"), x -> x.getIntValue("fishWeight")));
				p.put("sortByNum", rank(week.values(), p.getString("userId"), x -> x.getIntValue("fishNum")));
			}
			w.put("winnerBy" + by, rows);
		}
		w.put("sponsorInfo", new ArrayList<>());
		List<JSONObject> words = new ArrayList<>();
		for (JSONObject r : records)
			if (r.getIntValue("cmd") == 1028) {
				JSONObject ww = new JSONObject(true);
				ww.put("sort", words.size() + 1);
				ww.put("words", r.getString("winnerWords"));
				words.add(ww);
			}
		w.put("winnerWords", words);
		return w;
	}

	List<JSONObject> pondUsers(int pondId) {
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject e : inPond.values())
			if (e.getIntValue("pondId") == pondId && e.getIntValue("state") == 1) {
				JSONObject u = new JSONObject(true);
				u.put("pondId", pondId);
				u.put("userId", e.getString("userId"));
				u.put("username", e.getString("nickname"));
				u.put("level", 0);
				u.put("enterTime", e.getLongValue("enterTime"));
				u.put("leaveTime", 0L);
				u.put("fishWeight", e.getLongValue("fishWeight"));
				u.put("fishNum", e.getIntValue("fishNum"));
				u.put("coins", e.getIntValue("coins"));
				u.put("loginType", loginType(e.getString("userId")));
				list.add(u);
			}
		return list;
	}

	static boolean dirty(String words) {
		for (String w : DIRTY_WORDS)
			if (words != null && words.toLowerCase().contains(w))
				return true;
		return false;
	}

	JSONObject createTourney(JSONObject q) {
		if (dirty(q.getString("name")))
			return err(110);
		JSONObject t = new JSONObject(true);
		int id = 100000 + tourneys.size() + 1; // SortManager.TOURNEY_MIN_ID upwards
		t.put("id", id);
		for (String k : new String[] { "type", "pondId", "pondFee", "duration", "fee", "awardPlayers", "prize", "scoreType" })
			t.put(k, q.getIntValue(k));
		for (String k : new String[] { "name", "creator", "creatorName", "awardName", "awardUrl" })
			t.put(k, q.getString(k) == null ? "" : q.getString(k));
		t.put("startTime", q.getLongValue("startTime"));
		t.put("inviteCode", t.getIntValue("type") == 3 ? 100000 + random.nextInt(900000) : 0);
		t.put("playerNum", 0);
		t.put("getAward", 0);
		t.put("state", 1);
		t.put("timestamp", System.currentTimeMillis());
		tourneys.put(id, t);
		return ok(t.getIntValue("inviteCode"));
	}

	List<JSONObject> byInviteCode(String code) {
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject t : tourneys.values())
			if (t.getIntValue("inviteCode") != 0 && String.valueOf(t.getIntValue("inviteCode")).equals(code))
				list.add(t);
		return list;
	}

	static JSONObject resultRow(int tourneyId, String userId, String username, int weight, int num) {
		JSONObject r = new JSONObject(true);
		r.put("id", tourneyId);
		r.put("tourneyId", tourneyId);
		r.put("IMEI", userId);
		r.put("username", username == null ? "" : username);
		r.put("weight", weight);
		r.put("num", num);
		return r;
	}

	JSONObject reportTourney(String userId, String username, int tourneyId, int weight, int num) {
		JSONObject t = tourneys.get(tourneyId);
		if (t == null)
			return err(100);
		Map<String, JSONObject> rows = results.computeIfAbsent(tourneyId, k -> new LinkedHashMap<>());
		rows.put(userId, resultRow(tourneyId, userId, username, weight, num));
		t.put("playerNum", rows.size());
		return err(0);
	}

	/** The results of a tourney, placed by weight or by number as the tourney scores. */
	List<JSONObject> tourneyResults(int tourneyId) {
		JSONObject t = tourneys.get(tourneyId);
		Map<String, JSONObject> rows = results.get(tourneyId);
		if (t == null || rows == null)
			return new ArrayList<>();
		String key = t.getIntValue("scoreType") == 1 ? "num" : "weight";
		List<JSONObject> list = sorted(rows.values(), r -> r.getIntValue(key), r -> r);
		for (int i = 0; i < list.size(); i++) {
			JSONObject r = list.get(i);
			r.put("place", i + 1);
			r.put("level", 0);
			r.put("loginType", loginType(r.getString("IMEI")));
		}
		return list;
	}

	/** The prize is shared by the first awardPlayers places. */
	int award(String userId, int tourneyId) {
		JSONObject t = tourneys.get(tourneyId);
		if (t == null || t.getIntValue("awardPlayers") <= 0)
			return 0;
		for (JSONObject r : tourneyResults(tourneyId))
			if (r.getString("IMEI").equals(userId) && r.getIntValue("place") <= t.getIntValue("awardPlayers"))
				return t.getIntValue("prize") / Math.min(t.getIntValue("awardPlayers"), tourneyResults(tourneyId).size());
		return 0;
	}

	void reportMaxFish(JSONObject m) {
		JSONObject old = maxFish.get(m.getString("userId"));
		if (old == null || m.getIntValue("fishWeight") > old.getIntValue("fishWeight"))
			maxFish.put(m.getString("userId"), maxFishRow(m));
	}

	JSONObject userInfo(String userId) {
		JSONObject u = users.get(userId), g = gains.get(userId), m = maxFish.get(userId);
		if (u == null && g == null)
			return null;
		JSONObject i = new JSONObject(true);
		i.put("userId", userId);
		i.put("nickname", u != null && u.getString("nickname") != null ? u.getString("nickname") : g != null ? g.getString("userName") : "");
		for (String k : new String[] { "selfWords", "email", "qq", "country", "province", "picUrl" })
			i.put(k, u == null || u.getString(k) == null ? "" : u.getString(k));
		if (icons.containsKey(userId))
			i.put("picUrl", "/" + userId + ".jpg");
		i.put("regType", loginType(userId));
		i.put("registerTime", u == null ? 0L : u.getLongValue("registerTime"));
		i.put("maxfishWeight", m == null ? 0 : m.getIntValue("fishWeight"));
		i.put("maxFishType", m == null ? 0 : m.getIntValue("fishType"));
		i.put("maxFishTime", m == null ? 0L : m.getLongValue("createTime"));
		i.put("fishWeight", g == null ? 0L : g.getLongValue("weightNum"));
		i.put("fishNum", g == null ? 0 : g.getIntValue("fishNum"));
		i.put("score", g == null ? 0 : g.getIntValue("score"));
		int tourneyCount = 0, awardCount = 0;
		for (int tid : results.keySet())
			if (results.get(tid).containsKey(userId)) {
				tourneyCount++;
				awardCount += award(userId, tid) > 0 ? 1 : 0;
			}
		i.put("tourneyCount", tourneyCount);
		i.put("awardCount", awardCount);
		i.put("level", 0);
		return i;
	}

	List<JSONObject> payments() {
		List<JSONObject> list = new ArrayList<>();
		for (int[] p : PAYMENTS) {
			JSONObject b = new JSONObject(true);
			b.put("productId", p[0]);
			b.put("productMode", p[1]);
			b.put("productPrice", p[2]);
			b.put("coinNum", p[3]);
			b.put("productName", p[3] == 0 ? "去广告" : p[3] + "浪币");
			b.put("productEName", p[3] == 0 ? "Remove ads" : p[3] + " coins");
			b.put("productDesc", "");
			list.add(b);
		}
		return list;
	}

	/** "Sends" a verification code: no SMS here, so it is printed. */
	void sendVCode(String tel) {
		String code = String.valueOf(1000 + random.nextInt(9000));
		vcodes.put(tel, code);
		System.out.println("stand-in server: verification code for " + tel + " is " + code);
	}

	int register(String userId, String password, int regType, String vcode) {
		if (users.containsKey(userId))
			return 201;
		if (regType == 1 && (vcode == null || !vcode.equals(vcodes.get(userId))))
			return 202;
		JSONObject u = new JSONObject();
		u.put("password", password);
		u.put("regType", regType);
		u.put("registerTime", System.currentTimeMillis());
		users.put(userId, u);
		return 0;
	}

	int forgetPassword(String tel, String vcode, String password) {
		if (vcode == null || !vcode.equals(vcodes.get(tel)))
			return 301;
		if (!users.containsKey(tel))
			return 303;
		users.get(tel).put("password", password);
		return 0;
	}

	int modifyInfo(JSONObject q) {
		if (dirty(q.getString("nickname")) || dirty(q.getString("selfWords")))
			return 11;
		JSONObject u = users.computeIfAbsent(q.getString("userId"), k -> new JSONObject());
		for (String k : new String[] { "nickname", "selfWords", "email", "qq", "province", "country", "picUrl" })
			if (q.getString(k) != null)
				u.put(k, q.getString(k));
		return 0;
	}

	/** SortManager's report: "op&fields...&sign", DES-encrypted with its own key. */
	int report(String in0) throws Exception {
		String[] f = DES.decryptDES(in0, SOAP_KEY).split("&", -1);
		JSONObject q = new JSONObject();
		switch (Integer.parseInt(f[0])) {
			case 2:
				q.put("cmd", 1028);
				q.put("userId", f[1]);
				q.put("winnerWords", f[6]);
				records.add(q);
				return 0;
			case 4: // another user on this device: nothing is kept per device
				return 0;
			case 7:
				gains.remove(f[1]);
				return 0;
			case 8:
				String[] keys = { "userId", "type", "name", "creatorName", "pondId", "pondFee", "startTime", "duration", "fee", "awardPlayers", "awardName", "awardUrl", "prize" };
				for (int i = 0; i < keys.length; i++)
					q.put(keys[i], f[i + 1]);
				q.put("creator", f[1]);
				return createTourney(q).getIntValue("code");
			case 9:
				return reportTourney(f[1], f[3], Integer.parseInt(f[2]), Integer.parseInt(f[4]), Integer.parseInt(f[5])).getIntValue("code");
			case 10:
				q.put("userId", f[1]);
				q.put("name", f[2]);
				q.put("fishWeight", f[3]);
				q.put("fishType", f[4]);
				q.put("createTime", f[5]);
				reportMaxFish(q);
				return 0;
			case 11:
				return register(f[2], "", 0, null);
			case 12:
				return register(f[2], f[4], 1, f[3]);
			case 13:
				String[] info = { "userId", "nickname", "selfWords", "email", "qq", "province", "country" };
				for (int i = 0; i < info.length; i++)
					q.put(info[i], f[i + 1]);
				return modifyInfo(q);
			case 14:
				sendVCode(f[1]);
				return 0;
			case 16:
				return command(1041, q.fluentPut("userId", f[1]).fluentPut("password", f[2])).getIntValue("code");
			case 17:
				return forgetPassword(f[1], f[2], f[3]);
			default:
				return 7;
		}
	}

	/** One SOAP call: the response envelope. */
	String soap(String body) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		Element call = first(first(f.newDocumentBuilder().parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8))).getDocumentElement()));
		Map<String, String> in = new HashMap<>();
		for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				in.put(n.getLocalName(), n.getTextContent());
		String method = call.getLocalName(), userId = in.get("in0");
		Object out;
		switch (method) {
			case "getAllSort":
				out = ((JSONObject) command(1025, new JSONObject()).get("data"));
				break;
			case "getWeekSortOnly":
				out = weekData(userId, Integer.parseInt(in.get("in1")));
				break;
			case "getSelfWeekSort":
			case "getSelfSort": {
				Map<String, JSONObject> week = thisWeek();
				boolean all = method.equals("getSelfSort");
				JSONObject s = new JSONObject(true);
				s.put("result", 0);
				s.put("sortByNum", all ? rank(gains.values(), userId, d -> d.getIntValue("fishNum")) : rank(week.values(), userId, p -> p.getIntValue("fishNum")));
				s.put("sortByWeight", all ? rank(gains.values(), userId, d -> d.getLongValue("weightNum")) : rank(week.values(), userId, p -> p.getIntValue("fishWeight")));
				s.put("inc", 0);
				out = s;
				break;
			}
			case "getPaymentNew":
				out = payments();
				break;
			case "getTourneyMore": {
				JSONObject q = new JSONObject();
				q.put("tourneyType", Integer.parseInt(userId));
				q.put("startTime", Long.parseLong(in.get("in1")));
				out = command(1018, q).get("data");
				break;
			}
			case "getTourneyResultMore": {
				List<JSONObject> rows = tourneyResults(Integer.parseInt(in.get("in1")));
				int start = in.get("in2") == null ? 0 : Integer.parseInt(in.get("in2"));
				out = rows.subList(Math.min(start, rows.size()), rows.size());
				break;
			}
			case "enterTourney":
				out = byInviteCode(userId);
				break;
			case "getPlayerNumByTourney":
				out = tourneyResults(Integer.parseInt(userId)).size();
				break;
			case "getPlayerInfoByTourney":
				out = tourneyResults(Integer.parseInt(userId));
				break;
			case "getTourneyAward": { // the prize of the tourney
				JSONObject t = tourneys.get(Integer.parseInt(in.get("in1")));
				out = t == null ? 0 : t.getIntValue("prize");
				break;
			}
			case "getServerTime":
				out = System.currentTimeMillis();
				break;
			case "getFishPrice":
				out = command(1029, new JSONObject()).get("data");
				break;
			case "getTitleInfo": {
				JSONObject t = new JSONObject(true);
				t.put("titleName", "");
				t.put("titleUrl", "");
				t.put("titleImg", "");
				t.put("fileSize", 0);
				out = t;
				break;
			}
			case "getMaxFishByUserId":
				out = maxFish.get(userId);
				break;
			case "getUserInfoById":
				out = userInfo(userId);
				break;
			case "reportFishGain":
				out = report(userId);
				break;
			default:
				throw new IOException("no method " + method);
		}
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
				+ " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body><ns1:" + method + "Response xmlns:ns1=\"" + call.getNamespaceURI() + "\">");
		xml(sb, "out", out);
		return sb.append("</ns1:").append(method).append("Response></soap:Body></soap:Envelope>").toString();
	}

	static Element first(Node n) {
		for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
			if (c instanceof Element)
				return (Element) c;
		return (Element) n;
	}

	/** Writes a value as SOAP-encoded XML: objects as elements, lists as soapenc arrays, primitives with their xsi:type. */
	static void xml(StringBuilder sb, String name, Object v) {
		if (v == null) {
			sb.append('<').append(name).append(" xsi:nil=\"true\"/>");
			return;
		}
		if (v instanceof List) {
			sb.append('<').append(name).append(" xsi:type=\"soapenc:Array\">");
			for (Object o : (List<?>) v)
				xml(sb, "item", o);
		} else if (v instanceof Map) {
			sb.append('<').append(name).append('>');
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet())
				xml(sb, e.getKey().toString(), e.getValue());
		} else {
			String type = v instanceof Integer ? "int" : v instanceof Long ? "long" : v instanceof Boolean ? "boolean" : "string";
			sb.append('<').append(name).append(" xsi:type=\"xsd:").append(type).append("\">")
					.append(v.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
		}
		sb.append("</").append(name).append('>');
	}
}
