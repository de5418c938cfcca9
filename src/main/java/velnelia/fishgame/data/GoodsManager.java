/*
 * Keeps the player's goods inventory as a list of GoodsSubData entries, each with an id, a count
 * and an in-use flag, stored in SharedPreferences as an "id,num,inUse;" string together with an
 * MD5 of that string plus a fixed suffix. Construction loads the stored string and checks it
 * against its hash. If the hash does not match or parsing throws, it installs a default kit, then
 * sorts the list. The public methods that change the list recompute goodsMd5 from the rebuilt
 * list, and saveGoods and addGoodsNum first call dataIsValid, which resets to defaults on a
 * mismatch. Goods are grouped by thousands (id / 1000 * 1000 is the type), and a separate map of
 * per-goods countdowns is saved under its own key.
 */
package velnelia.fishgame.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import velnelia.fishgame.game.data.GoodsManagerIntf;
import velnelia.fishgame.ui.SortManager;
import velnelia.fishgame.ui.market.MarketManager;

public class GoodsManager implements GoodsManagerIntf {

    /**
     * Preference key for the timer map, stored as "id:millis" pairs joined by ";" (see
     * buildGoodsTimerStr).
     */
    public static final String FIELD_GOODS_TIMER = "GoodsTimer";
    public static final String FIELD_NIGHT_LIGHT_ON = "nightLightOn";

    private Context context;
    // 游戏前存储商品, 游戏结束后取出商品
    private String goodsStr;
    // 用于校验存储的商品字符串是否非法
    private String goodsMd5;

    /**
     * Raw List whose elements are cast to GoodsSubData in every loop, so it must only ever hold
     * GoodsSubData.
     */
    List goodsList = null;
    DataManager dataManager;
    ConfigManager configManager;
    MarketManager marketManager;

    // 商品定时器
    Map goodsTimers;
    /**
     * Starts true, so the first saveGoodsTimerChanged call writes the timers even if none changed
     * since loading.
     */
    private boolean goodsTimerChanged = true;

    /**
     * Replaced in loadGoods by the stored flag, which also defaults to true when the key is
     * absent.
     */
    private boolean nightLightOn = true;

    public GoodsManager(Context context, DataManager dataManager,
                        ConfigManager configManager, MarketManager marketManager) {
        this.context = context;
        goodsList = new ArrayList();
        this.dataManager = dataManager;
        this.configManager = configManager;
        this.marketManager = marketManager;

        goodsTimers = new HashMap();
        // Runs last because it uses marketManager, dataManager, configManager and goodsTimers,
        // which must already be assigned.
        loadGoods();
    }

    // 加载商品
    private void loadGoods() {
        try {
            // Goods, hash, timers and the night-light flag all share this private preferences
            // file, the same one saveGoods writes.
            SharedPreferences prefs = context.getSharedPreferences("SeeBobber", Context.MODE_PRIVATE);
            nightLightOn = prefs.getBoolean(FIELD_NIGHT_LIGHT_ON, true);

            goodsStr = prefs.getString("goodsStr", "");
            // 已经有值了, 就再校验下
            if (goodsStr != null && goodsStr.length() != 0) {
                // Parsing comes before the hash check because computeGoodsMd5 hashes the list
                // rebuilt by buildGoodsStr, not the raw stored text; a malformed entry throws here
                // and the catch below loads defaults.
                parseGoodsStr();
                goodsMd5 = prefs.getString("goodsMd5", "");
                // 数据非法
                if (!goodsMd5.equals(computeGoodsMd5())) {
                    loadDefaultValue();
                }
                // 数据合法, 校验是否需要装上新的商品
                else {
                    // Set when a default rod or line is appended, so the repaired list is saved
                    // once afterwards.
                    boolean updated = false;

                    // 没有正在使用的鱼竿, 补上默认鱼竿
                    if (getGoodsInUse(3000) == 0) {
                        GoodsSubData goodsdata = new GoodsSubData();
                        goodsdata.setId(3001);
                        goodsdata.setNum(1);
                        goodsdata.setInUse(true);

                        marketManager.fillSubData(goodsdata);
                        goodsList.add(goodsdata);
                        updated = true;
                    }

                    // 没有正在使用的鱼线, 补上默认鱼线
                    if (getGoodsInUse(5000) == 0) {
                        GoodsSubData goodsdata = new GoodsSubData();
                        goodsdata.setId(5001);
                        goodsdata.setNum(3);
                        goodsdata.setInUse(true);

                        marketManager.fillSubData(goodsdata);
                        goodsList.add(goodsdata);
                        updated = true;
                    }

                    if (updated) {
                        // Timers are loaded before saveGoods because saveGoods also writes the
                        // timer string; with an empty map it would overwrite the stored timers.
                        loadGoodsTimers(prefs.getString(FIELD_GOODS_TIMER, ""));
                        goodsStr = buildGoodsStr();
                        goodsMd5 = computeGoodsMd5();
                        saveGoods();
                    }
                }
            }
            // 之前没有值, 看有没有旧版本记录可以加载的
            else {
                // First run: start from defaults and carry over the bait count held by
                // dataManager. For example, a count of 25 gives addnum 15, and the default 30 of
                // bait 1001 becomes 45; addGoodsNum also saves.
                loadDefaultValue();
                int baits = dataManager.getBaitNum();
                if (baits != 10) {
                    int addnum = baits - 10;

                    addGoodsNum(1001, addnum);
                }

                int haveHookId = configManager.getFishhook();
                // Hook index 0, 1 or 2 selects hook 2001, 2002 or 2003; any other value leaves
                // default hook 2001 in use. setGoodsInUse changes memory only.
                switch (haveHookId) {
                    case 0:
                        setGoodsInUse(2001);
                        break;
                    case 1:
                        setGoodsInUse(2002);
                        break;
                    case 2:
                        setGoodsInUse(2003);
                        break;
                }
            }
            // 装载商品计时器
            loadGoodsTimers(prefs.getString(FIELD_GOODS_TIMER, ""));
        } catch (Exception e) {
            // Any exception during loading, including bad numbers in the stored string, replaces
            // the list with the default kit.
            loadDefaultValue();
        }

        // 排序下
        GoodsSortComparator comparator = new GoodsSortComparator(this);
        // Sorting changes the order buildGoodsStr renders, so the string and hash are rebuilt
        // right after it.
        Collections.sort(goodsList, comparator);

        goodsStr = buildGoodsStr();
        goodsMd5 = computeGoodsMd5();
    }

    /**
     * 加载所有商品计时器
     *
     * @param timerStr
     */
    private void loadGoodsTimers(String timerStr) {
        Log.i("seebobber", "loadGoodTimerFromStr(): " + timerStr);

        // Input "4004:3600000;7001:0" puts two entries. Pieces without a colon, including the
        // single piece an empty string yields, are skipped, as are pieces with unparsable numbers.
        // Map entries absent from the string are kept.
        String[] strs = timerStr.split(";");

        for (int i = 0; i < strs.length; i++) {
            String[] fields = strs[i].split(":");
            if (fields.length >= 2) {
                try {
                    int goodsId = Integer.parseInt(fields[0]);
                    long timer = Long.parseLong(fields[1]);

                    goodsTimers.put(goodsId, timer);

                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 组合goodsTimer,用于存储
     *
     * @return
     */
    private String buildGoodsTimerStr() {
        // Entries follow HashMap iteration order, not id order, and ";" is inserted only between
        // entries; a map {4004→3600000} gives "4004:3600000".
        String datastr = "";

        Iterator<Map.Entry<Integer, Long>> iter = goodsTimers.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, Long> entry = iter.next();
            int goodsid = entry.getKey();
            long timer = entry.getValue();

            if (!TextUtils.isEmpty(datastr)) {
                datastr += ";";
            }

            datastr += String.format("%d:%d", goodsid, timer);
        }

        return datastr;
    }

    private void parseGoodsStr() {
        // Replaces the whole list. Each ";"-separated piece must be "id,num,bool"; a trailing ";"
        // adds no piece because split drops trailing empty strings. A missing field or a
        // non-numeric id or count throws to the caller, and any third field other than "true"
        // (ignoring case) reads as false.
        goodsList.clear();

        String[] strs = goodsStr.split(";");
        for (String str : strs) {
            String[] values = str.split(",");

            GoodsSubData subData = new GoodsSubData();
            subData.setId(Integer.valueOf(values[0]));
            subData.setNum(Integer.valueOf(values[1]));
            subData.setInUse(Boolean.parseBoolean(values[2]));

            marketManager.fillSubData(subData);

            goodsList.add(subData);
        }
    }

    private String computeGoodsMd5() {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();

            return "";
        }

        // The hash covers the list as rendered by buildGoodsStr plus a fixed suffix, encoded with
        // the platform default charset.
        byte[] byteArray = md5.digest((buildGoodsStr() + "SeeBobber").getBytes());
        StringBuffer buf = new StringBuffer();
        // Each byte becomes two lowercase hex digits, zero-padded below 16 (0x0a gives "0a"), so
        // an MD5 yields 32 characters.
        for (int i = 0; i < byteArray.length; i++) {
            int k = byteArray[i] & 0xff;
            if (k < 16) {
                buf.append("0");
            }
            buf.append(Integer.toHexString(k));
        }
        String md5str = buf.toString();
        return md5str;
    }

    private String buildGoodsStr() {
        StringBuffer sb = new StringBuffer();

        for (Object dataObject : goodsList) {
            GoodsSubData item = (GoodsSubData) dataObject;
            // Each entry renders as "id,num,inUse;" in list order; bait 1001 with 30 in use gives
            // "1001,30,true;".
            sb.append(Integer.valueOf(item.getId()).toString() + "," + Integer.valueOf(item.getNum()).toString()
                    + "," + Boolean.valueOf(item.isInUse()).toString() + ";");
        }
        return sb.toString();
    }

    @Override
    public void addGoodsNum(int subId, int num) {
        Log.e("seebobber", "subId =" + Integer.valueOf(subId).toString() + "; num =" + Integer.valueOf(num).toString());

        // On a hash mismatch dataIsValid has already restored defaults, and the requested change
        // is dropped.
        if (dataIsValid()) {
            boolean found = false;

            // Only the first entry with a matching id changes; num may be negative, as callers
            // pass -1 to use one item up.
            for (Object dataObject : goodsList) {
                GoodsSubData item = (GoodsSubData) dataObject;

                if (item.getId() == subId) {
                    item.addNum(num);

                    found = true;
                    break;
                }
            }

            if (!found) {
                // An id not held yet is appended with num as its count.
                GoodsSubData subData = new GoodsSubData();
                subData.setId(subId);
                subData.setNum(num);

                // 可能是新添加的商品, 填充各种商品依赖的静态项
                marketManager.fillSubData(subData);

                goodsList.add(subData);
            }
            // String and hash are rebuilt before saving because saveGoods validates them first.
            goodsStr = buildGoodsStr();
            goodsMd5 = computeGoodsMd5();

            saveGoods();
        } else {
            Log.e("seebobber", "add goods num failed for data is invalid.");
        }
    }


    /**
     * 判断商品是否合法
     *
     * @return
     */
    @Override
    public boolean dataIsValid() {
        String newmd5 = computeGoodsMd5();
        // A mismatch means the list no longer equals what the last recorded hash covered. Cheater
        // registration is best-effort, and any exception it throws is ignored. loadDefaultValue
        // records a fresh hash, so the next check passes.
        if (!goodsMd5.equals(newmd5)) {
            // 数据被篡改, 登记作弊并恢复默认商品
            try {
                SortManager.getInstance().registerCheater();
                Log.e("seebobber", "data is invalid. reg cheater.");
            } catch (Exception e) {
            }

            loadDefaultValue();

            return false;
        }

        return true;
    }

    // 减少商品定时器
    @Override
    public void decGoodsTimer(int goodsId, long millis) {
        // A known timer only counts down while positive and is clamped at 0; 5000 ms left minus
        // 8000 gives 0. An unknown id is registered at 0 rather than decremented.
        if (goodsTimers.containsKey(goodsId)) {
            long value = (Long) goodsTimers.get(goodsId);
            if (value > 0) {
                value -= millis;

                if (value <= 0) {
                    value = 0;
                    Log.i("GameScreen", String.format("Goods Timer : %d, dec to 0", goodsId));
                }

                goodsTimers.put(goodsId, value);

                goodsTimerChanged = true;
            }
        } else {
            goodsTimers.put(goodsId, 0L);

            Log.i("GameScreen", String.format("Goods Timer First set: %d, value: %d", goodsId, 0));

            goodsTimerChanged = true;
        }
    }

    // 使正在使用的鱼钩数量减1
    @Override
    public void decHookInUse() {
        // With no hook in use, getGoodsInUse returns 0 and the call is made with id 0.
        addGoodsNum(getGoodsInUse(2000), -1);
    }

    // 使正在使用的鱼线数量减1
    @Override
    public void decLineInUse() {
        addGoodsNum(getGoodsInUse(5000), -1);
    }

    // 取得所有鱼饵数量 (1001 与 1002)
    @Override
    public int getAllBait() {
        // Only ids 1001 and 1002 are summed, while getOneBait draws from any id in the 1000 group.
        int num = 0;
        for (Object dataObject : goodsList) {
            GoodsSubData data = (GoodsSubData) dataObject;

            if (data.getId() == 1002 || data.getId() == 1001) {
                num += data.getNum();
            }
        }
        return num;
    }

    // 检测可用灯光
    @Override
    public int getAvailLight() {
        // Returns the first light-group entry in stock, in list order, ignoring the in-use flag; 0
        // when none is held.
        for (Object dataObject : goodsList) {
            GoodsSubData data = (GoodsSubData) dataObject;
            if (data.getId() / 1000 * 1000 == 7000 && data.getNum() > 0) {
                return data.getId();
            }
        }
        return 0;
    }

    @Override
    public int getFpInUse() {
        return getGoodsInUse(4000);
    }

    public List getGoodsDatas() {
        // The returned list is built by marketManager from the live goods list.
        return marketManager.makeGoodsDatas(goodsList);
    }


    @Override
    public int getGoodsInUse(int type) {
        // The group comes from integer division: 2003 / 1000 * 1000 = 2000. The first in-use match
        // in list order wins, and 0 means nothing of that group is in use.
        for (Object dataObject : goodsList) {
            GoodsSubData data = (GoodsSubData) dataObject;

            // 等于传入的类型
            if (data.getId() / 1000 * 1000 == type && data.isInUse()) {
                return data.getId();
            }
        }

        return 0;
    }

    @Override
    public int getGoodsNum(int subId) {
        for (Object dataObject : goodsList) {
            GoodsSubData data = (GoodsSubData) dataObject;
            // The first matching entry's count is returned; absent ids and zero counts both give
            // 0.
            if (data.getId() == subId) {
                return data.getNum();
            }
        }
        return 0;
    }

    // 取得商品字符串
    @Override
    public String getGoodsStr() {
        // Returns the string last rebuilt, or the one setGoodsStr stored exactly as it was passed.
        return this.goodsStr;
    }

    /**
     * 获取当前商品的计时时间
     *
     * @param goodsId
     * @return
     */
    @Override
    public long getGoodsTimer(int goodsId) {
        if (goodsTimers.containsKey(goodsId)) {
            return (Long) goodsTimers.get(goodsId);
        }

        // 没有就返回0
        return 0;
    }

    /**
     * 取得正在使用的鱼钩
     *
     * @return
     */
    @Override
    public int getHookInUse() {
        return getGoodsInUse(2000);
    }

    /**
     * 取得正在使用的鱼灯
     *
     * @return
     */
    @Override
    public int getLightInUse() {
        int goodsId = getGoodsInUse(7000);
        return goodsId;
    }

    /**
     * 取得正在使用的鱼线
     *
     * @return
     */
    @Override
    public int getLineInUse() {
        return getGoodsInUse(5000);
    }

    // 取出一个可用的鱼饵
    @Override
    public int getOneBait() {
        // 类型 2 的鱼塘不消耗鱼饵
        if (configManager.getCurFishPond().getPondType() == 2) {
            // Ponds of type 2 always report bait 1001 and leave counts unchanged, even when none
            // is held.
            return 1001;
        } else {
            // 优先选择当前装上的
            int goodsInUse = getGoodsInUse(1000);
            // The in-use bait is tried first. The method returns right after addGoodsNum, which
            // can clear and rebuild goodsList, so the loop never continues over a changed list.
            for (Object dataObject : goodsList) {
                GoodsSubData data = (GoodsSubData) dataObject;
                if (data.getId() == goodsInUse && data.getNum() > 0) {
                    addGoodsNum(data.getId(), -1);
                    return data.getId();
                }
            }

            // 再取其他鱼饵
            for (Object dataObject : goodsList) {
                // Otherwise the first bait-group entry in stock, in list order, is used.
                GoodsSubData data = (GoodsSubData) dataObject;
                if (data.getId() / 1000 * 1000 == 1000 && data.getNum() > 0) {
                    addGoodsNum(data.getId(), -1);
                    return data.getId();
                }
            }
        }

        // Reached only in a bait-consuming pond with no bait left.
        return 0;
    }

    // 取得正在使用的鱼竿
    @Override
    public int getYuganInUse() {
        return getGoodsInUse(3000);
    }

    // 判断是否有鱼线，有则返回true
    @Override
    public boolean hasFishLine() {
        for (Object dataObject : goodsList) {
            GoodsSubData data = (GoodsSubData) dataObject;
            // Checks stock of any line, not only the one in use.
            if (data.getId() / 1000 * 1000 == 5000 && data.getNum() > 0) {
                return true;
            }
        }
        return false;
    }

    // 夜灯是否开启
    @Override
    public boolean isNightLightOn() {
        return nightLightOn;
    }

    @Override
    public void loadDefaultValue() {
        goodsList.clear();

        GoodsSubData baitData = new GoodsSubData();
        baitData.setId(1001);
        baitData.setNum(30);
        baitData.setInUse(true);
        marketManager.fillSubData(baitData);
        goodsList.add(baitData);

        GoodsSubData hookData1 = new GoodsSubData();
        hookData1.setId(2001);
        hookData1.setNum(2);
        hookData1.setInUse(true);
        marketManager.fillSubData(hookData1);
        goodsList.add(hookData1);

        GoodsSubData hookData2 = new GoodsSubData();
        hookData2.setId(2002);
        hookData2.setNum(2);
        hookData2.setInUse(false);
        marketManager.fillSubData(hookData2);
        goodsList.add(hookData2);

        GoodsSubData hookData3 = new GoodsSubData();
        hookData3.setId(2003);
        hookData3.setNum(2);
        hookData3.setInUse(false);
        marketManager.fillSubData(hookData3);
        goodsList.add(hookData3);

        GoodsSubData lineData = new GoodsSubData();
        lineData.setId(5001);
        lineData.setNum(3);
        lineData.setInUse(true);
        marketManager.fillSubData(lineData);
        goodsList.add(lineData);

        GoodsSubData rodData = new GoodsSubData();
        rodData.setId(3001);
        rodData.setNum(1);
        rodData.setInUse(true);
        marketManager.fillSubData(rodData);
        goodsList.add(rodData);

        GoodsSubData fpData = new GoodsSubData();
        fpData.setId(4001);
        fpData.setNum(1);
        fpData.setInUse(true);
        marketManager.fillSubData(fpData);
        goodsList.add(fpData);

        GoodsSubData lightData = new GoodsSubData();
        lightData.setId(7001);
        lightData.setNum(1);
        lightData.setInUse(true);
        marketManager.fillSubData(lightData);
        goodsList.add(lightData);

        goodsStr = buildGoodsStr();
        // A fresh hash over the new list lets the next dataIsValid call pass.
        goodsMd5 = computeGoodsMd5();
    }

    public void reset() {
        // Unlike loadDefaultValue alone, this also persists the defaults.
        loadDefaultValue();

        saveGoods();
    }

    /**
     * 重新设置商品计时器
     *
     * @param goodsId 商品ID
     */
    @Override
    public void resetGoodsTimer(int goodsId) {
        // Durations are in milliseconds: 3600000 is one hour (4004 and 7001) and 10800000 is three
        // hours (7002).
        switch (goodsId) {
            case 4004:
                setGoodsTimer(goodsId, 3600000L);
                break;
            case 7001: // 7001 与 7002 互斥, 启用一个则另一个清零
                setGoodsTimer(goodsId, 3600000L);
                setGoodsTimer(7002, 0L);
                break;
            case 7002:
                setGoodsTimer(goodsId, 10800000L);
                setGoodsTimer(7001, 0L);
                break;
            default:
                // 其他商品不需要处理
                break;
        }

        // Set for every id, including ones the switch ignores, so the next saveGoodsTimerChanged
        // call writes.
        goodsTimerChanged = true;
    }

    @Override
    public void saveGoods() {
        // Goods, hash, timers and the night-light flag go out in one synchronous commit. On a
        // mismatch dataIsValid resets the list, and nothing is written, not even the flag.
        if (dataIsValid()) {
            SharedPreferences.Editor prefsEditor = context.getSharedPreferences("SeeBobber",
                    Context.MODE_PRIVATE).edit();
            prefsEditor.putString("goodsStr", goodsStr);
            prefsEditor.putString("goodsMd5", goodsMd5);
            prefsEditor.putString(FIELD_GOODS_TIMER, buildGoodsTimerStr());
            prefsEditor.putBoolean(FIELD_NIGHT_LIGHT_ON, nightLightOn);
            prefsEditor.commit();
        } else {
            Log.e("seebobber", "saveGoods failed for data is invalid.");
        }
    }


    /**
     * 计时器有变动时保存计时器数据
     */
    @Override
    public void saveGoodsTimerChanged() {
        // Writes only the timer key; clearing the flag afterwards makes repeated calls free until
        // a timer changes again.
        if (goodsTimerChanged) {
            SharedPreferences.Editor prefsEditor = context.getSharedPreferences("SeeBobber",
                    Context.MODE_PRIVATE).edit();
            prefsEditor.putString(FIELD_GOODS_TIMER, buildGoodsTimerStr());
            prefsEditor.commit();

            goodsTimerChanged = false;
        }
    }

    @Override
    public void setGoodsInUse(int subId) {
        // Every other entry in the same thousand group is unflagged; if subId is not held, the
        // whole group ends up unflagged. Memory only, with no save.
        int type = subId / 1000 * 1000;
        for (Object dataObject : goodsList) {
            GoodsSubData data = (GoodsSubData) dataObject;
            if (data.getId() / 1000 * 1000 == type) {
                if (data.getId() == subId) {
                    data.setInUse(true);
                } else {
                    data.setInUse(false);
                }
            }
        }

        goodsStr = buildGoodsStr();
        goodsMd5 = computeGoodsMd5();
    }

    /**
     * 通过传入参数设置商品
     *
     * @param goodsStr 格式如下:</br>
     *                 1001,10,true;1002,0,false;1003,0,false;1004,0,false;2001,20,true;2002,0,false;2003,0,false;2004,0,false;3001,0,false;3002,0,true;4001,0,false;4002,0,true;5001,30,true;5002,0,false;5003,0,true;</br>
     *                 商品ID，数量，是否在使用
     */
    @Override
    public void setGoodsStr(String goodsStr) {
        // Null or strings shorter than two characters take the first-run path: defaults plus the
        // bait count carried over from dataManager, as in loadGoods.
        if (goodsStr == null || goodsStr.length() < 2) {
            loadDefaultValue();

            int baits = dataManager.getBaitNum();
            if (baits != 10) {
                int addnum = baits - 10;
                addGoodsNum(1001, addnum);
            }
            saveGoods();
        } else {
            // Kept exactly as given. A malformed string throws out of this method after
            // parseGoodsStr has already cleared the list.
            this.goodsStr = goodsStr;
            parseGoodsStr();
            // The hash is taken over the parsed list, so the saveGoods call below passes
            // validation.
            goodsMd5 = computeGoodsMd5();

            saveGoods();
        }
    }

    // 设置商品定时器
    @Override
    public void setGoodsTimer(int goodsId, long timerTime) {
        // Overwrites any earlier value; it is only persisted by saveGoodsTimerChanged or
        // saveGoods.
        goodsTimers.put(goodsId, timerTime);
        goodsTimerChanged = true;
        Log.i("GameScreen", String.format("Goods Timer SET: %d, value: %d", goodsId, timerTime));
    }

    @Override
    public void setNightLightOn(boolean nightLightOn) {
        this.nightLightOn = nightLightOn;

        // The flag is persisted through saveGoods, so it is written only when the goods hash
        // checks out.
        saveGoods();
    }
}
