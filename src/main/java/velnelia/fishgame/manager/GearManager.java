/*
 * Keeps the fishing-gear catalog and the player's own gear. The catalog is decrypted from a file
 * in the app's private storage, or from a bundled asset when that fails. The owned items, filled
 * slots, power timers, per-gear catch counts and rod, line and light flags live in shared
 * preferences. init loads the catalog first, then migrates the older goods-string keys, then reads
 * the owned state back. Many mutators call saveMyGearData, which writes everything with an MD5
 * check value that loadMyGearData verifies on the next start; timer setters only mark the timers
 * dirty. Gear ids carry their category in the thousands, so 2003 is looked up among hooks and 7001
 * among lights.
 */
package velnelia.fishgame.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.fishgear.Bait;
import velnelia.fishgame.game.data.fishgear.BaseGear;
import velnelia.fishgame.game.data.fishgear.Bobber;
import velnelia.fishgame.game.data.fishgear.GearFishNum;
import velnelia.fishgame.game.data.fishgear.GearSlot;
import velnelia.fishgame.game.data.fishgear.Hook;
import velnelia.fishgame.game.data.fishgear.Light;
import velnelia.fishgame.game.data.fishgear.Line;
import velnelia.fishgame.game.data.fishgear.Lure;
import velnelia.fishgame.game.data.fishgear.MyGearItem;
import velnelia.fishgame.game.data.fishgear.MyGearTimer;
import velnelia.fishgame.game.data.fishgear.Rod;
import velnelia.fishgame.game.data.manager.GearData;
import velnelia.fishgame.game.intf.GearManagerIntf;
import velnelia.fishgame.game.utils.GearUtils;
import velnelia.fishgame.utils.DES;
import velnelia.fishgame.utils.LocaleUtils;
import velnelia.fishgame.utils.SystemTimestampUtils;

/**
 * One shared instance, built by getInstance, holds both the catalog and the player's state in
 * memory between saves.
 */
public class GearManager implements GearManagerIntf
{
    /**
     * volatile so the unlocked read in getInstance sees a fully constructed instance.
     */
    private static volatile GearManager gearInstance;
    /**
     * The application context is taken in init, so the singleton does not hold on to an Activity
     * or other short-lived context passed in.
     */
    private Context appContext;
    /**
     * The catalog parsed from the decrypted data file; it stays null if neither the file nor the
     * asset loads on the first init.
     */
    private GearData gearData;/*商店数据*/
    /**
     * The count here includes a unit sitting in a slot. getGoodsStr subtracts that unit when
     * reporting and setGoodsStr adds it back.
     */
    private List<MyGearItem> myGears;/*已拥有的装备，包括商店的鱼饵*/

    /**
     * Set by setGearTimer and decGearTimer, cleared by saveGearTimerChanged.
     */
    private boolean timersChanged = false;
    private boolean nightLightOn = true;
    private boolean rodBroken = false;       // 鱼竿断了
    private boolean lineBroken = false; // 钓鱼线断了
    /**
     * Cleared by every addMyGear change and set true again only through setDataSend.
     */
    private boolean dataSend = true; // 用户钓鱼用具已上报服务器
    /**
     * Remaining power time per gear id for rechargeable bobbers and lights, in the same unit as
     * bobberPowerDuration and lightPowerDuration.
     */
    private Map<Integer, MyGearTimer> gearTimers = new HashMap<>();
    /**
     * Keyed by slot id, so each slot holds at most one gear. The lure slots 6001, 6010 and 6020
     * sit alongside the category codes.
     */
    private Map<Integer, GearSlot> gearSlots = new HashMap<>();
    /**
     * Fish caught per gear id. equipGear compares this with hookDullFishNum and resets it to 0
     * when a worn copy is replaced.
     */
    private Map<Integer, GearFishNum> gearFishNums = new HashMap<>();

    /**
     * Private so instances come only through getInstance; construction runs the full load in init.
     */
    private GearManager(Context context)
    {
        init(context);
    }

    /**
     * The first null check keeps later calls lock-free, and the second one inside the lock stops
     * two threads that both saw null from building two instances. Only the first call's context is
     * used; later context arguments are ignored.
     */
    public static GearManager getInstance(Context context)
    {
        if (gearInstance == null)
        {
            synchronized (GearManager.class)
            {
                if (gearInstance == null)
                {
                    gearInstance = new GearManager(context);
                }
            }
        }
        return gearInstance;
    }

    /**
     * Builds the bundled image path, e.g. img "rod1" gives "gear/rod1.png"; a null gear gives
     * null.
     */
    public static String getAssetsPath(BaseGear gear)
    {
        return gear != null ? "gear/" + gear.img + ".png" : null;
    }

    /**
     * @param category 钓鱼用具的类别代码
     * @return 该类别下所有钓鱼用具; 如果类别代码不存在，则返回null
     */
    public List<? extends BaseGear> getGearByCategory(int category)
    {
        // Returns the catalog list itself, not a copy. An unknown code such as 1500 falls to
        // default and gives null.
        List<? extends BaseGear> list = null;
        switch (category)
        {
            case 1000:
                list = gearData.baits;
                break;
            case 2000:
                list = gearData.hooks;
                break;
            case 3000:
                list = gearData.rods;
                break;
            case 4000:
                list = gearData.bobbers;
                break;
            case 5000:
                list = gearData.lines;
                break;
            case 6000:
                list = gearData.lures;
                break;
            case 7000:
                list = gearData.lights;
                break;
            default:
                break;
        }
        return list;
    }

    /**
     * @return 当前是否拥有鱼线
     */
    public boolean hasFishLine()
    {
        // Only checks that a line entry exists. An entry whose count fell to 0 still counts until
        // the list is reloaded from saved JSON, which leaves zero-count unequipped items out.
        List<MyGearItem> lines = getMyGearsByCategory(5000);
        return lines.size() > 0;
    }

    /**
     * @param gearId 钓鱼用具的唯一id
     * @return 该钓鱼用具是否已被装备在槽上
     */
    public boolean isGearEquipped(int gearId)
    {
        // Scans every slot, so a lure in slot 6001, 6010 or 6020 also counts as equipped.
        for (GearSlot slot : gearSlots.values())
        {
            if (slot.gearId == gearId)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * @return 获得当前用户拥有的钓鱼用具的信息
     */
    public String getGoodsStr()
    {
        Log.i("GearManager", "getGoodsStr: ()");
        // Builds "id,count,equipped;" entries. An owned rod 3001 with count 2 in its slot gives
        // "3001,1,true;", because the slot unit is left out.
        StringBuffer goodstr = new StringBuffer();
        for (int i = 0; i < myGears.size(); ++i)
        {
            MyGearItem item = myGears.get(i);
            boolean equipped = isGearEquipped(item.id); // 装备在槽上
            int count = getMyGearCount(item.id);        // 拥有的该装备的数量
            switch (GearUtils.getCategoryId(item.id))
            {
                case 1000:     // 鱼饵
                case 6000:     // 假饵
                    break;              // 这类的装备不需要处理装备槽的情况
                case 4000:   // 浮漂
                    Bobber bobber = (Bobber) getGearById(item.id);
                    // Only a rechargeable bobber (bobberPowerDuration above 0) has its slot unit
                    // left out, matching the add-back in setGoodsStr; a plain bobber reports its
                    // full count.
                    if (equipped && bobber != null && bobber.bobberPowerDuration > 0)
                    {
                        // 只有可充电的浮漂才需要进行以下操作
                        if (--count < 0)
                        {
                            count = 0;
                        }
                    }
                    break;
                default:
                    // Rods, hooks, lines and lights report the count without the equipped unit,
                    // clamped at 0.
                    if (equipped)   // 处于装备槽
                    {
                        if (--count < 0)
                        {
                            count = 0;
                        }
                    }
                    break;
            }
            goodstr.append(Integer.valueOf(item.id).toString() + ","
                    + Integer.valueOf(count).toString() + ","
                    + Boolean.valueOf(equipped).toString() + ";");
        }
        Log.i("GearManager", String.format("goodstr: %s", goodstr.toString()));
        return goodstr.toString();
    }

    /**
     * 设置用户拥有的钓鱼用具信息
     *
     * @param goodstr -- 格式为[id,count,load_status};
     */
    public void setGoodsStr(String goodstr)
    {
        Log.i("GearManager", String.format("setGoodsStr: %s", goodstr));

        // An empty string resets to the default loadout, which saves itself; the auto-equip and
        // save at the end still run.
        if (TextUtils.isEmpty(goodstr))
        {
            loadMyGearDataDefault();
        }
        else
        {
            // Replaces slots and owned items entirely, while timers and catch counts keep their
            // current values.
            gearSlots.clear();
            myGears = new ArrayList<>();
            // Each section is read as id,count,equipped, with the boolean parsed from the third
            // field.
            String[] sects = goodstr.split(";"); // gear section
            for (String str : sects)
            {
                String[] items = str.split(",");
                MyGearItem item = new MyGearItem();
                item.id = Integer.valueOf(items[0]);
                item.count = Integer.valueOf(items[1]);
                boolean equipped = Boolean.parseBoolean(items[2]);

                // Adds back the unit that getGoodsStr left out, so "3001,1,true" restores a count
                // of 2. Baits, lures and plain bobbers never had it removed.
                if (equipped)
                {
                    switch (GearUtils.getCategoryId(item.id))
                    {
                        case 1000:
                        case 6000:
                            break;
                        case 4000:
                            Bobber bobber = (Bobber) getGearById(item.id);
                            if (bobber != null && bobber.bobberPowerDuration > 0)
                            {
                                ++item.count;
                            }
                            break;
                        default:
                            ++item.count;
                            break;
                    }
                }

                // Unequipped items with count 0 are dropped. The item must be in myGears before
                // the slot step, because equipLure goes through equipGear, which looks the item up
                // there.
                if (item.count > 0 || equipped)
                {
                    Log.i("GearManager", String.format("add item: %s, item.id: %d, item.count: %d", str,
                            item.id, item.count));
                    myGears.add(item);
                }

                if (equipped)   // 装备在槽上
                {
                    int category = GearUtils.getCategoryId(item.id);
                    // Lures go through equipLure so their style picks the slot. A style-1 lure
                    // equipped after another moves the earlier one to 6001, and equipGear refuses
                    // a count of 0, so a lure with count 0 stays out of the slots.
                    if (category == 6000) {
                        equipLure(item.id);
                    } else {
                        // Other categories go straight into the slot keyed by their category, with
                        // no count check.
                        GearSlot slot = new GearSlot();
                        slot.gearId = item.id;
                        slot.slotId = category;
                        gearSlots.put(category, slot);
                    }
                }
                Log.i("GearManager", String.format("mygear: %s,  %d, %d, %b",
                        str, item.id, item.count, equipped));
            }
        }
        // Runs after the slots are rebuilt, so any required slot left empty gets gear before the
        // save.
        autoEquipMissingGear(); // 检查是否缺少必备的钓鱼用具
        saveMyGearData();
    }

    /**
     * Order matters: the catalog must load before upgradeFromOldVersion, whose setGoodsStr looks
     * up bobbers. The upgrade writes the new-format keys that loadMyGearData then reads, and apply
     * updates the in-memory preferences at once.
     */
    public void init(Context context)
    {
        appContext = context.getApplicationContext();
        loadGearData();
        upgradeFromOldVersion();
        loadMyGearData();
    }

    /**
     * 从文件中读取游戏商城数据
     */
    private void loadGearData()
    {
        Log.i("GearManager", "loadGearData()");
        //从文件中读取
        String filename = getDataFilename();
        try
        {
            //优先加载已置入工作目录下的游戏数据
            InputStream assetIs;
            // Prefers the copy in the app's private files. A missing file, a failed decryption or
            // bad JSON all land in the catch.
            assetIs = appContext.openFileInput(filename);
            loadGearDataFromStream(assetIs);
        }
        catch (Exception exp)
        {
            Log.i("GearManager", String.format("init: server file not download or file is bad: %s", filename));
            // The bad or missing file is removed and the gear timestamp is reset through
            // SystemTimestampUtils before falling back.
            if (appContext.deleteFile(filename))
            {
                Log.i("GearManager", String.format("local file %s deleted", filename));
            }
            SystemTimestampUtils.resetGearTimestamp(appContext);

            AssetManager assetManager = appContext.getAssets();
            filename = getAssetFilename();
            try
            {
                // The bundled asset has the same name under data/. If it also fails, the error is
                // only printed and gearData keeps its previous value.
                InputStream assetIs = assetManager.open(filename);
                Log.i("GearManager", "Loading assets gear data: " + filename);
                loadGearDataFromStream(assetIs);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 从字节数据流中读取游戏商城数据
     * @param is
     * @throws IOException
     */
    private void loadGearDataFromStream(InputStream is) throws IOException
    {
        //将字节流转为文本流，并指定编码为UTF-8
        BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        // Lines are joined without separators, so line breaks in the file are dropped before
        // decryption.
        StringBuilder sb = new StringBuilder();
        String str = null;
        try
        {
            while ((str = br.readLine()) != null)   // 获取文件内容
            {
                sb.append(str);
            }
        }
        finally
        {
            br.close();
        }

        try
        {
            // A decryption failure is passed to the caller as an IOException, so the caller's
            // catch handles it.
            str = DES.decryptDES(sb.toString(), "#@2ddf3d");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new IOException(e);
        }
        // A JSON parse error propagates to loadGearData, which then falls back to the asset.
        gearData = JSON.parseObject(str, GearData.class);// 解析文件内容为游戏商店数据

        // A null parse result is only logged and does not throw, so loadGearData does not fall
        // back to the asset in that case.
        if (gearData == null)
        {
            Log.i("GearManager", "loadGearDataFromStream: Loading gear data failed");
        }
        else
        {
            Log.i("GearManager", String.format("loadGearDataFromStream(): baits: %d", gearData.baits.size()));
            Log.i("GearManager", String.format("loadGearDataFromStream(): bobbers: %d", gearData.bobbers.size()));
            Log.i("GearManager", String.format("loadGearDataFromStream(): hooks: %d", gearData.hooks.size()));
            Log.i("GearManager", String.format("loadGearDataFromStream(): lights: %d", gearData.lights.size()));
            Log.i("GearManager", String.format("loadGearDataFromStream(): lines: %d", gearData.lines.size()));
            Log.i("GearManager", String.format("loadGearDataFromStream(): lures: %d", gearData.lures.size()));
            Log.i("GearManager", String.format("loadGearDataFromStream(): rods: %d", gearData.rods.size()));
        }
    }


    /**
     * Lower-cased per-country name, e.g. country "US" gives "fg_us.dat". The same name is used for
     * the private file and, with the data/ prefix, for the asset.
     */
    public static String getDataFilename()
    {
        return String.format("fg_%s.dat", LocaleUtils.getCountry()).toLowerCase();
    }

    public static String getAssetFilename()
    {
        return "data/" + getDataFilename();
    }

    /**
     * 加载用户已有的钓鱼用具数据
     */
    public void loadMyGearData()
    {
        try
        {
            SharedPreferences prefs = appContext.getSharedPreferences("SeeBobber", 0);

            String gearData = prefs.getString("gear_data", "");
            Log.i("GearManager", String.format("GearData: %s", gearData));
            if (TextUtils.isEmpty(gearData))
            {
                loadMyGearDataDefault();
            }
            else
            {
                // 验证用户钓鱼用具数据是否被改写
                String sign_gear_data = prefs.getString("gear_mac", "");
                // The stored check value must equal computeMd5 of the exact stored string. An
                // edited or missing value discards all owned items in favour of the default
                // loadout.
                if (!sign_gear_data.equals(computeMd5(gearData)))
                {
                    Log.i("GearManager", String.format("invalid my gear data mac: %s", sign_gear_data));
                    loadMyGearDataDefault();
                }
                else
                {
                    loadMyGears(gearData);
                }
            }

            // These keys are read even after a default reset. loadMyGearDataDefault has already
            // saved its slots, so this read picks up the default slots.
            String gearTimer = prefs.getString("gear_timer", "");
            loadGearTimers(gearTimer);

            String gearSlotStr = prefs.getString("gear_slot", "");
            Log.i("GearManager", String.format("GEAR_SLOT: %s", gearSlotStr));
            loadGearSlots(gearSlotStr);

            String gearFishNumStr = prefs.getString("gear_fish_num", "");
            Log.i("GearManager", String.format("GEAR_FISH_NUM: %s", gearFishNumStr));
            loadGearFishNums(gearFishNumStr);

            nightLightOn = prefs.getBoolean("nightLightOn", true);
            rodBroken = prefs.getBoolean("rodBroken", false);
            lineBroken = prefs.getBoolean("lineBroken", false);
            dataSend = prefs.getBoolean("gearDataSend", true);
        }
        catch (Exception exp)
        {
            // Any exception above, such as malformed JSON in one of the keys, resets the owned
            // items to the default loadout.
            loadMyGearDataDefault();
        }
    }

    /**
     * Rebuilds the map keyed by gear id; if the JSON repeats an id, the last entry wins.
     */
    private void loadGearFishNums(String gearFishNumStr)
    {
        List<GearFishNum> gearFishNums = JSON.parseObject(gearFishNumStr,
                new TypeReference<List<GearFishNum>>() {});
        this.gearFishNums.clear();
        for (int i = 0; i < gearFishNums.size(); ++i)
        {
            GearFishNum gearFishNum = gearFishNums.get(i);
            this.gearFishNums.put(gearFishNum.gearId, gearFishNum);
        }
    }

    /**
     * Rebuilds the map keyed by slotId from the saved array; if the JSON repeats a slot, the last
     * entry wins.
     */
    private void loadGearSlots(String gearSlotStr)
    {
        List<GearSlot> gearSlots = JSON.parseObject(gearSlotStr,
                new TypeReference<List<GearSlot>>() {});
        this.gearSlots.clear();
        for (int i = 0; i < gearSlots.size(); ++i)
        {
            GearSlot gearSlot = gearSlots.get(i);
            this.gearSlots.put(gearSlot.slotId, gearSlot);
        }
    }

    /**
     * Sorts by ascending id, so the same holdings always serialize to the same JSON and check
     * value. getOneBait's fallback then meets the lowest id first.
     */
    private void sortMyGears()
    {
        Collections.sort(myGears, new Comparator<MyGearItem>()
        {
            @Override
            public int compare(MyGearItem lhs, MyGearItem rhs)
            {
                return lhs.id - rhs.id;
            }
        });
    }

    private void loadGearTimers(String gearTimer)
    {
        List<MyGearTimer> gearTimers = JSON.parseObject(gearTimer,
                new TypeReference<List<MyGearTimer>>() {});
        this.gearTimers.clear();
        for (int i = 0; i < gearTimers.size(); ++i)
        {
            MyGearTimer timer = gearTimers.get(i);
            this.gearTimers.put(timer.id, timer);
        }
    }

    private void loadMyGears(String gearDataStr)
    {
        // Replaces the whole list with the parsed JSON, then sorts it by id.
        myGears = JSON.parseObject(gearDataStr, new TypeReference<List<MyGearItem>>() {});
        Log.i("GearManager", String.format("mMyGearItems: %s", myGears));
        sortMyGears();
    }

    private String gearSlotsToJson()
    {
        // The maps are written as JSON arrays of their values; the load methods rebuild the keys
        // from fields inside each element.
        return JSON.toJSONString(new ArrayList<>(gearSlots.values()));
    }

    private String gearTimersToJson()
    {
        return JSON.toJSONString(new ArrayList<>(gearTimers.values()));
    }

    private String gearFishNumsToJson()
    {
        return JSON.toJSONString(new ArrayList<>(gearFishNums.values()));
    }

    /**
     * 钓鱼用具列表中返回对应钓鱼用具id的钓鱼用具
     *
     * @param gears
     * @param gearId
     * @return
     */
    private BaseGear findGearInList(List<? extends BaseGear> gears, int gearId)
    {
        // A linear scan that returns the first catalog entry with this id.
        for (int i = 0; i < gears.size(); ++i)
        {
            BaseGear gear = gears.get(i);
            if (gear.id == gearId)
            {
                return gear;
            }
        }
        return null;
    }

    /**
     * @param id 钓鱼用具的id
     * @return 对应id的钓鱼用具， 如果不存在则返回 null
     */
    @Override
    public BaseGear getGearById(int id)
    {
        BaseGear gear = null;
        if (gearData != null)
        {
            // Integer division strips the item number, e.g. 2003 / 1000 * 1000 = 2000, which picks
            // the hook list. Other ranges, or a missing catalog, give null.
            int categoryId = id / 1000 * 1000;
            switch (categoryId)
            {
                case 1000:
                    gear = findGearInList(gearData.baits, id);
                    break;
                case 2000:
                    gear = findGearInList(gearData.hooks, id);
                    break;
                case 3000:
                    gear = findGearInList(gearData.rods, id);
                    break;
                case 4000:
                    gear = findGearInList(gearData.bobbers, id);
                    break;
                case 5000:
                    gear = findGearInList(gearData.lines, id);
                    break;
                case 6000:
                    gear = findGearInList(gearData.lures, id);
                    break;
                case 7000:
                    gear = findGearInList(gearData.lights, id);
                    break;
                default:
                    break;
            }
        }
        return gear;
    }

    /**
     * 设置默认钓鱼用具数据
     */
    public void loadMyGearDataDefault()
    {
        Log.i("GearManager", "loadMyGearDataDefault()");
        myGears = new ArrayList<>();
        myGears.add(new MyGearItem(1001, 30));
        myGears.add(new MyGearItem(2001, 2));
        myGears.add(new MyGearItem(2002, 2));
        myGears.add(new MyGearItem(2003, 2));
        myGears.add(new MyGearItem(5001, 3));
        myGears.add(new MyGearItem(3001, 1));
        myGears.add(new MyGearItem(4001, 1));
        myGears.add(new MyGearItem(7001, 1));

        // Slots are filled only after the items exist, because equipGear refuses gear with no
        // count; each call also saves.
        equipGear(3000, 3001);
        equipGear(5000, 5001);
        equipGear(4000, 4001);
        equipGear(2000, 2001);
        equipGear(7000, 7001);
        equipGear(1000, 1001);

        saveMyGearData();
    }

    /**
     * 保存个人钓鱼用具的相关数据
     */
    public void saveMyGearData()
    {
        Log.i("GearManager", "saveMyGearData: ");
        sortMyGears();
        SharedPreferences.Editor editor = appContext.getSharedPreferences("SeeBobber", 0).edit();

        // The check value is computed over exactly this string, which loadMyGearData compares on
        // the next start.
        String gearData = myGearsToJson();
        editor.putString("gear_data", gearData);
        //钓鱼用具数据的校验值
        editor.putString("gear_mac", computeMd5(gearData));

        editor.putString("gear_timer", gearTimersToJson());

        String gearSlot = gearSlotsToJson();
        Log.i("GearManager", String.format("save gearSlot: %s", gearSlot));
        editor.putString("gear_slot", gearSlot);//装备槽

        String gearFishNum = gearFishNumsToJson();
        Log.i("GearManager", String.format("save gearFishNum: %s", gearFishNum));
        editor.putString("gear_fish_num", gearFishNum);

        editor.putBoolean("nightLightOn", nightLightOn);
        editor.putBoolean("rodBroken", rodBroken);
        editor.putBoolean("lineBroken", lineBroken);
        editor.putBoolean("gearDataSend", dataSend);

        // apply writes to disk in the background while the in-memory values change at once. This
        // does not clear timersChanged, so a later saveGearTimerChanged writes the timers again.
        editor.apply();
    }

    private String computeMd5(String input)
    {
        // 用于验证用户钓鱼用具数据是否被改写
        MessageDigest md5;
        try
        {
            md5 = MessageDigest.getInstance("MD5");
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
            // If MD5 is unavailable, the check value is an empty string.
            return "";
        }
        // Hashes the input with a fixed suffix appended, using getBytes with the platform default
        // charset.
        byte[] data = md5.digest((input + "SeeBobber").getBytes());
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.length; i++)
        {
            // Masks the signed byte to 0–255 and pads one-digit values, e.g. byte 0x0a gives "0a",
            // so each byte always becomes two lower-case hex characters.
            int b = (0xFF & data[i]);
            if (b < 0x10)
                sb.append("0");
            sb.append(Integer.toHexString(b));
        }
        return sb.toString();
    }

    /**
     * 将保存在 SharePreference 中的钓鱼用具信息替换成新版本格式
     */
    public void upgradeFromOldVersion()
    {
        Log.i("GearManager", "upgradeFromOldVersion: ");
        SharedPreferences prefs = appContext.getSharedPreferences("SeeBobber", 0);

        String goodsStr = prefs.getString("goodsStr", "");
        String goodsMd5 = prefs.getString("goodsMd5", "");
        String goodsTimer = prefs.getString("GoodsTimer", "");

        // With no old data there is nothing to migrate. A successful run removes the old keys, so
        // every later start returns here.
        if (TextUtils.isEmpty(goodsStr))
        {
            Log.i("GearManager", "upgradeFromOldVersion: goodsStr is null");
            return;
        }

        Log.i("GearManager", String.format("goodsStr: %s", goodsStr));
        String md5Str = computeMd5(goodsStr);
        // Old data that fails its check is neither migrated nor removed.
        if (!TextUtils.equals(md5Str, goodsMd5))
        {
            Log.i("GearManager", "upgradeFromOldVersion: goodsStr md5 is invalid");
            return;
        }

        // setGoodsStr rebuilds owned items and slots and saves them under the new keys.
        setGoodsStr(goodsStr);
        // Old timer entries look like "4002:3600", giving gear 4002 a timer of 3600. Entries
        // without a colon are skipped, and ones with unparsable numbers are ignored.
        String[] timerItems = goodsTimer.split(";");
        for (int i = 0; i < timerItems.length; ++i)
        {
            String[] values = timerItems[i].split(":");
            if (values.length >= 2)
            {
                try
                {
                    MyGearTimer timer = new MyGearTimer();
                    timer.id = Integer.parseInt(values[0]);
                    timer.time = Long.parseLong(values[1]);
                    gearTimers.put(timer.id, timer);
                }
                catch (Exception e)
                {
                }
            }
        }

        // Saved before the old keys are removed, so if the process stops in between, the old data
        // is still there to migrate again.
        saveMyGearData();

        // remove old goods data
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("goodsStr");
        editor.remove("goodsMd5");
        editor.remove("GoodsTimer");
        editor.apply();
    }

    private String myGearsToJson()
    {
        List<MyGearItem> gears = new ArrayList<>();
        for (int i = 0; i < myGears.size(); ++i)
        {
            MyGearItem item = myGears.get(i);
            // Zero-count items are kept only while equipped, so a bait or lure slot can still
            // point at an item whose count ran out.
            if (item.count != 0 || isGearEquipped(item.id))
            {
                gears.add(item);
            }
        }
        Log.i("GearManager", String.format("convertMyGearToStr: %s", JSON.toJSONString(gears)));
        return JSON.toJSONString(gears);
    }

    /**
     * @param context
     * @param category 装备槽或装备类型
     * @return 获得对应装备槽或着装备类型的名称
     */
    public static String getCategoryName(Context context, int category)
    {
        // Names by category code only; unknown codes give an empty string.
        switch (category)
        {
            case 4000:
                return context.getString(R.string.g_bobbers);
            case 2000:
                return context.getString(R.string.g_hooks);
            case 5000:
                return context.getString(R.string.g_lines);
            case 1000:
                return context.getString(R.string.g_bait);
            case 7000:
                return context.getString(R.string.g_light);
            case 3000:
                return context.getString(R.string.g_rods);
            case 6000:
                return context.getString(R.string.g_luer);
            default:
                break;
        }
        return "";
    }

    /**
     * @param context
     * @param slotId 装备槽或装备类型
     * @return 获得对应装备槽或着装备类型的名称
     */
    public static String getSlotName(Context context, int slotId)
    {
        switch (slotId)
        {
            case 4000:
                return context.getString(R.string.g_bobbers);
            case 2000:
                return context.getString(R.string.g_hooks);
            case 5000:
                return context.getString(R.string.g_lines);
            case 1000:
                return context.getString(R.string.g_bait);
            case 7000:
                return context.getString(R.string.g_light);
            case 3000:
                return context.getString(R.string.g_rods);
            // The extra lure slots used by equipLure share the lure name.
            case 6000:
            case 6001:
            case 6010:
            case 6020:
                return context.getString(R.string.g_luer);
            default:
                break;
        }
        return "";
    }

    /**
     * @param category 装备类型
     * @return 该用户持有的 category 类型的装备列表
     */
    public List<MyGearItem> getMyGearsByCategory(int category)
    {
        // Returns a new list, but the items are the same objects as in myGears, so changing a
        // count here changes the owned data.
        List<MyGearItem> gears = new ArrayList<>();
        if (myGears != null)
        {
            for (int i = 0; i < myGears.size(); ++i)
            {
                MyGearItem mygear = myGears.get(i);
                if (GearUtils.getCategoryId(mygear.id) == category)
                {
                    gears.add(mygear);
                }
            }
        }
        return gears;
    }

    /**
     * @param gearId 装备id
     * @return 用户持有的id为 gearId 的装备，如果无则返回null
     */
    @Override
    public MyGearItem getMyGear(int gearId)
    {
        // A linear search returning the first entry with this id; the item itself is returned, not
        // a copy.
        for (int i = 0; i < myGears.size(); ++i)
        {
            MyGearItem mygear = myGears.get(i);
            if (mygear.id == gearId)
            {
                return mygear;
            }
        }
        return null;
    }

    /**
     * @param gearId 装备id
     * @return 用户持有的id为 gearId 的装备数量, 如果无则返回 0
     */
    @Override
    public int getMyGearCount(int gearId)
    {
        MyGearItem mygear = getMyGear(gearId);
        return mygear != null ? mygear.count : 0;
    }

    /**
     * @param type 装备类型
     * @return 返回所有 type 类型的持有数量
     */
    public int countMyGearByCategory(int type)
    {
        // Counts distinct item entries, not units: bait 1001 with 30 and bait 1002 with 5 give 2.
        int count = 0;
        if (myGears != null)
        {
            for (int i = 0; i < myGears.size(); ++i)
            {
                if (GearUtils.getCategoryId(myGears.get(i).id) == type)
                {
                    ++count;
                }
            }
        }
        return count;
    }

    /**
     * @param type 装备类型
     * @return 返回该装备类型的总数量
     */
    public int countByCategory(int type)
    {
        // Size of the catalog list for the category; 0 for unknown codes or when no catalog is
        // loaded.
        int count = 0;
        if (gearData != null)
        {
            switch (type)
            {
                case 1000:
                    count = gearData.baits.size();
                    break;
                case 2000:
                    count = gearData.hooks.size();
                    break;
                case 3000:
                    count = gearData.rods.size();
                    break;
                case 4000:
                    count = gearData.bobbers.size();
                    break;
                case 5000:
                    count = gearData.lines.size();
                    break;
                case 6000:
                    count = gearData.lures.size();
                    break;
                case 7000:
                    count = gearData.lights.size();
                    break;
                default:
                    break;
            }
        }
        return count;
    }

    /**
     * @param slotId 槽位
     * @return 返回 slowId槽位装备的钓鱼用具 id, 如果无则返回-1
     */
    @Override
    public int getGearEquipped(int slotId)
    {
        // -1 marks an empty slot; the equipped getters below test for it.
        GearSlot gearSlot = gearSlots.get(slotId);
        return gearSlot == null ? -1 : gearSlot.gearId;
    }

    /**
     * @param category 装备类型代码
     * @return 返回对应类型的图标
     */
    public static int getCategoryIcon(int category)
    {
        // Starts at the rod icon, which also serves category 3000 and any unknown code.
        int icon = R.drawable.tab_icon_rod;
        switch (category)
        {
            case 1000:
                icon = R.drawable.tab_icon_bait;
                break;
            case 2000:
                icon = R.drawable.tab_icon_hook;
                break;
            case 4000:
                icon = R.drawable.tab_icon_bobber;
                break;
            case 5000:
                icon = R.drawable.tab_icon_line;
                break;
            case 6000:
                icon = R.drawable.tab_icon_lure;
                break;
            case 7000:
                icon = R.drawable.tab_icon_light;
                break;
            default:
                break;
        }
        return icon;
    }

    /**
     * 装备钓鱼用具
     *
     * @param slotId 装备所在槽位
     * @param gearId 装备的钓鱼用具id
     * @return 装备结果：0：成功； -1：槽位id和钓鱼用具id的类别不一致；
     * -4：没有可装备的该钓鱼用具
     */
    @Override
    public int equipGear(int slotId, int gearId)
    {
        Log.i("GearManager", String.format("equipGear slotId: %d, gearId: %d", slotId, gearId));
        // result stays 0 on every path that reaches the end; failures return early.
        int result = 0;
        // 确认钓鱼用具所属的类别和槽位是否一致
        int categoryId = GearUtils.getCategoryId(gearId);
        // A slot takes only gear of its own category; e.g. slot 2000 with gear 3001 returns -1
        // before anything changes.
        if (GearUtils.getCategoryId(slotId) != categoryId)
        {
            return -1;
        }

        MyGearItem mygear = getMyGear(gearId);
        // The count includes an equipped unit, so 0 means none is owned, and that path returns -4.
        if (mygear != null && mygear.count > 0)
        {
            GearSlot gearSlot = gearSlots.get(slotId);
            // An empty slot just takes the gear, with no wear or broken-state handling.
            if (gearSlot == null)
            {
                gearSlot = new GearSlot();
                gearSlot.gearId = gearId;
                gearSlot.slotId = slotId;
                gearSlots.put(slotId, gearSlot);
            }
            else if (gearSlot.gearId == gearId)
            {
                // 与已装备的一致
                if (categoryId == 1000
                        || categoryId == 6000
                        || categoryId == 4000)
                {
                    // Re-equipping the same bait, lure or bobber changes nothing and skips the
                    // save.
                    return 0;
                }
                else if (mygear.count > 1)
                {
                    // For other gear, a second copy replaces the worn one: one unit is consumed,
                    // its catch count is reset and a broken rod or line flag is cleared. With only
                    // one unit the call returns -4.
                    decMyGear(gearId, 1);
                    resetGearFishNum(gearId);
                    if (categoryId == 3000 && isRodBroken())
                    {
                        setRodBroken(false);
                    }
                    if (categoryId == 5000 && isLineBroken())
                    {
                        setLineBroken(false);
                    }
                }
                else
                {
                    return -4;
                }
            }
            else
            {
                // Switching to a different gear consumes the old item only when it is used up: a
                // broken rod, a broken line, or a hook whose catch count has reached
                // hookDullFishNum (e.g. 20 catches at a threshold of 20).
                int oldGearId = gearSlot.gearId;
                // 鱼竿断了
                if (categoryId == 3000 && isRodBroken())
                {
                    decMyGear(oldGearId, 1);
                    resetGearFishNum(oldGearId);
                    setRodBroken(false);
                }
                // 钓鱼线断了
                if (categoryId == 5000 && isLineBroken())
                {
                    decMyGear(oldGearId, 1);
                    resetGearFishNum(oldGearId);
                    setLineBroken(false);
                }
                // 换鱼钩，旧的鱼钩已钝则去掉
                if (categoryId == 2000)
                {
                    Hook oldHook = (Hook) getGearById(oldGearId);
                    if (oldHook != null)
                    {
                        int hookFishNum = getGearFishNum(oldGearId);
                        if (hookFishNum >= oldHook.hookDullFishNum)
                        {
                            decMyGear(oldGearId, 1);
                            resetGearFishNum(oldGearId);
                        }
                    }
                }
                gearSlot.gearId = gearId;
            }

            if (categoryId == 4000)
            {
                // 装备浮漂设置可充电浮漂的充电时间
                Bobber bobber = (Bobber) getGearById(gearId);
                if (bobber != null && bobber.bobberPowerDuration > 0)
                {
                    // A full charge is given only when the remaining time is 0 or less, so
                    // switching back to a partly used bobber keeps its remaining time. The light
                    // branch below follows the same rule.
                    long remain = getGearTimer(gearId);
                    if (remain <= 0)
                    {
                        // 重新充电
                        setGearTimer(gearId, bobber.bobberPowerDuration);
                    }
                }
            }

            if (categoryId == 7000)
            {
                // 装备头灯，如果灯的电量为0，自动重新充电
                Light light = (Light) getGearById(gearId);
                if (light != null && light.lightPowerDuration > 0)
                {
                    long remain = getGearTimer(gearId);
                    if (remain <= 0)
                    {
                        setGearTimer(gearId, light.lightPowerDuration);
                    }
                }
            }
            // decMyGear has already saved on the replace paths; this save also covers the slot
            // change.
            saveMyGearData();
            return result;
        }
        return -4;
    }

    @Override
    public int equipLure(int gearId)
    {
        Log.i("GearManager", "equipLure: ");
        // An id not found in the catalog returns -3 before the category check.
        Lure lure = (Lure) getGearById(gearId);
        if (lure == null)
        {
            return -3;
        }
        int result;
        if (GearUtils.getCategoryId(gearId) != 6000)
        {
            Log.i("GearManager", String.format("Invalid lure id. %d", gearId));
            return -1;
        }

        // lureStyle picks the slot: style 1 shares primary 6000 and secondary 6001, style 2 uses
        // 6010 and style 3 uses 6020; any other style returns -1.
        switch (lure.lureStyle)
        {
            case 1:
            {
                int gearId1 = getGearEquipped(6000);
                int gearId2 = getGearEquipped(6001);
                // A lure already in either style-1 slot stays where it is.
                if (gearId1 == gearId || gearId2 == gearId)
                {
                    return 0;
                }
                // The current primary moves to 6001, replacing whatever was there, before the new
                // lure takes 6000.
                if (gearId1 != -1)
                {
                    Log.i("GearManager", String.format("move old primary gear to secondary: %d", gearId1));
                    equipGear(6001, gearId1);
                }
                result = equipGear(6000, gearId);
                break;
            }
            case 2:
                result = equipGear(6010, gearId);
                break;
            case 3:
                result = equipGear(6020, gearId);
                break;
            default:
                result = -1;
                break;
        }
        return result;
    }

    /**
     * 将缓存在内存中的装备计时保存到 SharedPreference 中
     */
    @Override
    public void saveGearTimerChanged()
    {
        // Writes only the timer key, and only when a timer changed since the last write. commit
        // writes synchronously, unlike the apply used elsewhere.
        if (timersChanged)
        {
            SharedPreferences.Editor edits = appContext.getSharedPreferences(
                    "SeeBobber", 0).edit();
            edits.putString("gear_timer", gearTimersToJson());
            edits.commit();
            timersChanged = false;
        }
    }

    @Override
    public long getGearTimer(int gearId)
    {
        // Returns 0 when no timer exists, which equipGear treats as needing a full charge.
        MyGearTimer gearTimer = gearTimers.get(gearId);
        return gearTimer != null ? gearTimer.time : 0;
    }

    @Override
    public void setGearTimer(int gearId, long duration)
    {
        MyGearTimer gearTimer = gearTimers.get(gearId);
        // Creates the timer on first use; the change stays in memory until a save.
        if (gearTimer == null)
        {
            gearTimer = new MyGearTimer();
            gearTimer.id = gearId;
            gearTimer.time = duration;
            gearTimers.put(gearId, gearTimer);
        }
        gearTimer.time = duration;
        timersChanged = true;
    }

    @Override
    public void decGearTimer(int gearId, long dec)
    {
        MyGearTimer gearTimer = gearTimers.get(gearId);
        // A missing timer is created at 0 instead of being decreased. An existing one drops by dec
        // and stops at 0: 100 minus 30 gives 70, and 100 minus 150 gives 0.
        if (gearTimer == null)
        {
            gearTimer = new MyGearTimer();
            gearTimer.id = gearId;
            gearTimer.time = 0;
            gearTimers.put(gearId, gearTimer);
        }
        else
        {
            gearTimer.time -= dec;
            if (gearTimer.time < 0)
            {
                gearTimer.time = 0;
            }
        }
        timersChanged = true;
    }

    @Override
    public int getGearFishNum(int gearId)
    {
        GearFishNum gearFishNum = gearFishNums.get(gearId);
        return gearFishNum != null ? gearFishNum.fishNum : 0;
    }

    @Override
    public void resetGearFishNum(int gearId)
    {
        Log.i("GearManager", String.format("resetGearFishNum(): gearId: %d", gearId));
        // Keeps an explicit 0 entry rather than removing it; nothing is saved here, so a later
        // save persists it.
        if (gearFishNums.containsKey(gearId))
        {
            GearFishNum gearFishNum = gearFishNums.get(gearId);
            gearFishNum.fishNum = 0;
        }
        else
        {
            GearFishNum gearFishNum = new GearFishNum();
            gearFishNum.fishNum = 0;
            gearFishNum.gearId = gearId;
            gearFishNums.put(gearId, gearFishNum);
        }
    }

    @Override
    public void addGearFishNum(int gearId, int dec)
    {
        GearFishNum gearFishNum;
        // Creates a 0 entry on the first call for an id, then adds dec; nothing is saved here.
        if (gearFishNums.containsKey(gearId))
        {
            gearFishNum = gearFishNums.get(gearId);
        }
        else
        {
            gearFishNum = new GearFishNum();
            gearFishNum.fishNum = 0;
            gearFishNum.gearId = gearId;
            gearFishNums.put(gearId, gearFishNum);
        }
        gearFishNum.fishNum += dec;
    }

    /**
     * 添加gearId对应的装备到本地，如果该装备不存在则新增
     *
     * @param gearId
     * @param count  需要添加的数量，如果为负数，则表示减少数据
     * @return 增加之后本地的gearId对应装备的数量
     */
    @Override
    public int addMyGear(int gearId, int count)
    {
        MyGearItem gear = null;
        // An unknown id first gets a new zero entry, so a negative count on an unowned id leaves a
        // 0 entry behind.
        for (int i = 0; i < myGears.size(); ++i)
        {
            MyGearItem g = myGears.get(i);
            if (g.id == gearId)
            {
                gear = g;
                break;
            }
        }
        if (gear == null)
        {
            gear = new MyGearItem(gearId, 0);
            myGears.add(gear);
        }
        gear.count += count;
        // Any call, even one clamped to no effect, marks holdings as not yet reported.
        dataSend = false;
        // Counts never go negative: 1 plus -3 is clamped to 0, not -2. A 0 item stays in memory
        // but is left out of the saved JSON unless equipped.
        if (gear.count <= 0)
        {
            gear.count = 0;
        }
        saveMyGearData();
        return gear.count;
    }

    @Override
    public int decMyGear(int gearId, int count)
    {
        // Takes the same path as addMyGear with the count negated, so it also saves and clears
        // dataSend.
        return addMyGear(gearId, -count);
    }

    @Override
    public void unloadGear(int gearId)
    {
        // Removes only the first slot found with this gear. Returning at once also stops iteration
        // over the map just changed. Nothing is saved here.
        for (GearSlot gear : gearSlots.values())
        {
            if (gear.gearId == gearId)
            {
                gearSlots.remove(gear.slotId);
                return;
            }
        }
    }

    @Override
    public void unloadSlot(int slotId)
    {
        // Changes memory only; the next saveMyGearData persists it.
        gearSlots.remove(slotId);
    }

    @Override
    public int getOneBait()
    {
        // 该类型的鱼塘固定使用 1001 号鱼饵
        FishPond curPond = ConfigManager.getInstance(appContext).getCurFishPond();
        // Returns 1001 without consuming any bait or checking stock.
        if (curPond != null && curPond.getPondType() == 2)
        {
            return 1001;
        }

        int curBaitId = getGearEquipped(1000);
        // The equipped bait is used while it has stock; decMyGear already saves, and the extra
        // save repeats it.
        if (curBaitId != -1)
        {
            MyGearItem item = getMyGear(curBaitId);
            if (item.count > 0)
            {
                decMyGear(item.id, 1);
                saveMyGearData();
                return item.id;
            }
        }

        // Otherwise the first stocked bait in list order is equipped and one unit taken. After a
        // save the list is in id order, so the lowest id wins.
        List<MyGearItem> baitItems = getMyGearsByCategory(1000);
        for (int i = 0; i < baitItems.size(); i++)
        {
            MyGearItem item = baitItems.get(i);
            if (item.count > 0)
            {
                equipGear(1000, item.id);
                decMyGear(item.id, 1);
                saveMyGearData();
                return item.id;
            }
        }
        // 0 means no bait is left at all.
        return 0;
    }

    @Override
    public int getAllBait()
    {
        // Sums units across all bait items, e.g. 30 and 5 give 35.
        List<MyGearItem> baitItems = getMyGearsByCategory(1000);
        int count = 0;
        for (int i = 0; i < baitItems.size(); i++)
        {
            count += baitItems.get(i).count;

        }
        return count;
    }

    @Override
    public Rod getEquippedRod()
    {
        int gearId = getGearEquipped(3000);
        // An empty slot and an id missing from the catalog both give null; the other equipped
        // getters work the same way.
        return gearId == -1 ? null : (Rod) getGearById(gearId);
    }

    @Override
    public Bait getEquippedBait()
    {
        int gearId = getGearEquipped(1000);
        return gearId == -1 ? null : (Bait) getGearById(gearId);
    }

    public boolean isDataSend()
    {
        return dataSend;
    }

    public void setDataSend(boolean dataSend)
    {
        this.dataSend = dataSend;
    }

    @Override
    public Line getEquippedLine()
    {
        int gearId = getGearEquipped(5000);
        return gearId == -1 ? null : (Line) getGearById(gearId);
    }

    @Override
    public Hook getEquippedHook()
    {
        int gearId = getGearEquipped(2000);
        return gearId == -1 ? null : (Hook) getGearById(gearId);
    }

    @Override
    public Bobber getEquippedBobber()
    {
        int gearId = getGearEquipped(4000);
        return gearId == -1 ? null : (Bobber) getGearById(gearId);
    }

    @Override
    public Light getEquippedLight()
    {
        int gearId = getGearEquipped(7000);
        return gearId == -1 ? null : (Light) getGearById(gearId);
    }

    @Override
    public Light getAvailLight()
    {
        // Returns the first stocked light in list order, whether or not it is equipped.
        List<MyGearItem> mygears = getMyGearsByCategory(7000);
        for (int i = 0; i < mygears.size(); ++i)
        {
            MyGearItem mygear = mygears.get(i);
            if (mygear.count > 0)
            {
                return (Light) getGearById(mygear.id);
            }
        }
        return null;
    }

    @Override
    public boolean isNightLightOn()
    {
        return nightLightOn;
    }

    @Override
    public void setNightLightOn(boolean nightLightOn)
    {
        // Saved at once along with all other gear data.
        this.nightLightOn = nightLightOn;
        saveMyGearData();
    }

    @Override
    public boolean isHookNeedChange()
    {
        Hook hook = getEquippedHook();
        // Turns true five catches early: with hookDullFishNum 20 it is true from 16 catches, while
        // equipGear discards the hook only from 20.
        return hook != null && getGearFishNum(hook.id) > (hook.hookDullFishNum - 5);
    }

    @Override
    public boolean isRodBroken()
    {
        return rodBroken;
    }

    @Override
    public boolean isLineBroken()
    {
        return lineBroken;
    }

    @Override
    public void setRodBroken(boolean rodBroken)
    {
        // Saved at once; equipGear clears the flag when the rod is replaced.
        this.rodBroken = rodBroken;
        saveMyGearData();
    }

    @Override
    public void setLineBroken(boolean lineBroken)
    {
        this.lineBroken = lineBroken;
        saveMyGearData();
    }

    @Override
    public void addCurrentGearFishNum()
    {
        // One catch counts against each equipped rod, hook and line; bobber, bait and light are
        // not counted.
        Rod rod = getEquippedRod();
        if (rod != null)
        {
            addGearFishNum(rod.id, 1);
        }
        Hook hook = getEquippedHook();
        if (hook != null)
        {
            addGearFishNum(hook.id, 1);
        }
        Line line = getEquippedLine();
        if (line != null)
        {
            addGearFishNum(line.id, 1);
        }
        saveMyGearData();
    }

    /**
     * @return 是否可以开始垂钓
     */
    public boolean isReadyForPlay()
    {
        // Needs a bobber, line, rod and hook that resolve in the catalog; bait and light are not
        // required here.
        return !(getEquippedBobber() == null || getEquippedLine() == null
                || getEquippedRod() == null || getEquippedHook() == null);
    }

    /**
     * 判断是否有缺少必备钓鱼用具的槽位
     * <p>
     * 如果有则装备一个
     */
    @Override
    public void autoEquipMissingGear()
    {
        Log.i("GearManager", "autoEquipMissingGear(): ");
        // Fills the bobber, rod, line, hook and bait slots in that order; lights and lures are
        // left empty if missing.
        checkMissingSlot(4000, 4001);
        checkMissingSlot(3000, 3001);
        checkMissingSlot(5000, 5001);
        checkMissingSlot(2000, 2001);
        checkMissingSlot(1000, 1001);
    }

    /**
     * 检查指定槽位是否装备了钓鱼用具
     *
     * 如果没有，且还有拥有该槽位钓鱼用具的类型可以替用，
     *          则将其中一个装备上；
     *         都没有则新增一个到本地
     *
     * @param slotId 装备槽位id
     * @param defaultGearId 没有可用装备时新增并装备的钓鱼用具id
     */
    public void checkMissingSlot(int slotId, int defaultGearId)
    {
        int gear = getGearEquipped(slotId);
        // A filled slot is left as it is.
        if (gear == -1)
        {
            for (int i = 0; i < myGears.size(); ++i)
            {
                MyGearItem item = myGears.get(i);
                // Matches items by comparing their category with slotId, so slotId must be a
                // category code.
                if (GearUtils.getCategoryId(item.id) == slotId && item.count > 0)
                {
                    Log.i("GearManager", String.format("missing gear slot: %d, equip: %d",
                            slotId, item.id));
                    equipGear(slotId, item.id);
                    return;
                }
            }
            Log.i("GearManager", String.format("No availiable gear found, add default gear. slot: %d, gear: %d",
                            slotId, defaultGearId));
            // With no stocked item, one default unit is added directly, so 0 becomes 1, without
            // going through addMyGear. dataSend is untouched, and equipGear then equips and saves.
            MyGearItem defaultItem = getMyGear(defaultGearId);
            if (defaultItem != null)
            {
                defaultItem.count += 1;
            }
            else
            {
                myGears.add(new MyGearItem(defaultGearId, 1));
            }
            equipGear(slotId, defaultGearId);
        }
    }

    public void clearEquippedGear()
    {
        // Empties every slot in memory only. Nothing is saved, and isReadyForPlay returns false
        // until the slots are refilled.
        gearSlots.clear();
    }
}
