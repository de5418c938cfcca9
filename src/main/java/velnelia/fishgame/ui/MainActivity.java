/*
 * Runs the game's main menu screen. onCreate gets the singleton managers, fixes a lasting user id,
 * then sizes and wires nine menu buttons. It also sets up sound, ads, feedback, push and a notify
 * service, and starts background work for data restore, the open-tourney notice, a cheat report
 * and a pending payment check. Menu listeners call the package-private start and do methods, which
 * launch other activities; a result for request 102 sets off a max-fish upload. The back key leads
 * through an exit dialog to closeSelf, which saves state, puts back the music volume and ends the
 * process.
 */
package velnelia.fishgame.ui;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.baidu.mobads.AdView;
import com.lenovo.lps.sus.SUS;
import com.lenovo.lps.sus.SUSSIM;
import com.umeng.fb.FeedbackAgent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import velnelia.fishgame.MainApp;
import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.manager.SortManager;
import velnelia.fishgame.manager.StageManager;
import velnelia.fishgame.manager.TicketManager;
import velnelia.fishgame.manager.TourneyManager;
import velnelia.fishgame.network.command.CmdQueryWxPay;
import velnelia.fishgame.network.command.CmdReportCheater;
import velnelia.fishgame.network.command.CmdReportFishGain;
import velnelia.fishgame.network.request.QueryWeixinPayData;
import velnelia.fishgame.ui.base.ActionSound;
import velnelia.fishgame.ui.base.BaseActivity;
import velnelia.fishgame.ui.base.CustomDialog;
import velnelia.fishgame.ui.gear.GearShopActivity;
import velnelia.fishgame.ui.pond.BuyTicketDialog;
import velnelia.fishgame.ui.pond.SelectPondActivity;
import velnelia.fishgame.ui.service.NotifyService;
import velnelia.fishgame.ui.setting.OptionsActivity;
import velnelia.fishgame.ui.tourney.TourneyActivity;
import velnelia.fishgame.ui.user.UserLoginActivity;
import velnelia.fishgame.utils.CommonUtils;
import velnelia.fishgame.utils.LString;
import velnelia.fishgame.utils.ToastUtils;

/**
 * Most methods read configManager and dataManager, and closeSelf also needs audioManager, so they
 * assume onCreate (and initSounds inside it) has already run.
 */
public class MainActivity extends BaseActivity
{
    public static final String TAG = "MainActivity";

    ConfigManager configManager = null;
    DataManager dataManager;
    private StageManager stageManager;
    SortManager sortManager = null;

    private MainApp app = null;

    /**
     * Being static, the flag outlives a recreated activity in the same process, so the update
     * check starts at most once per process.
     */
    private static boolean versionUpdateStarted = false;
    private ActionSound actionSound = null;

    long lastBackPress = 0;

    private AudioManager audioManager;
    /**
     * Holds the music-stream volume from before the game's stored volume was applied; closeSelf
     * sets it back on exit.
     */
    private int savedVolume;

    private boolean deviceIdNotified = false;

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        long t = System.currentTimeMillis();
        Log.e("seebobber", "main start:" + Long.valueOf(t).toString());

        // 读取配置
        configManager = ConfigManager.getInstance(this);
        dataManager = DataManager.getInstance(this);
        stageManager = StageManager.getInstance(this);
        sortManager = SortManager.getInstance(this);
        app = (MainApp) getApplication();
        app.addActivity(this);

        // 检查更新
        int sdkVer = android.os.Build.VERSION.SDK_INT;
        // The update check needs API 8 or higher. Both this static flag and the library's own
        // started flag must be false before a start is issued.
        if (sdkVer >= 8 && !versionUpdateStarted)
        {
            // 仅支持2.2及以上的系统
            versionUpdateStarted = true;
            if (!SUSSIM.isVersionUpdateStarted())
            {
                SUSSIM.AsyncStartVersionUpdate(this);
            }
        }

        // Above API 9, permitAll lifts the StrictMode thread checks, so blocking disk or network
        // calls on the UI thread do not raise the platform's network-on-main-thread error.
        if (sdkVer > 9)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        long today = PubUnit.getToday();
        // A stored first day of 0 means none was ever recorded. The first launch stamps today and
        // saves at once, and only then may it add a home-screen shortcut, so the shortcut is tried
        // on that first run only.
        if (dataManager.getFirstDay() == 0)
        {
            dataManager.setFirstDay(today);
            dataManager.saveCfg();

            if (stageManager.isFirstTime() && !hasShortcut(this))
            {
                createShortcut();
            }
        }

        // The resolved id is needed further down, where it is compared with the real device id to
        // decide on the device-id prompt.
        String userId = resolveUserId();

        MainMenuClickListener menuListener = new MainMenuClickListener(this);
        Resources res = getResources();
        String[] texts = res.getStringArray(R.array.array_main_buttons);
        // Element i gets tag i and label texts[i], so array_main_buttons needs at least nine
        // entries or the loop throws.
        Button[] btns = {(Button) findViewById(R.id.button1), //
                (Button) findViewById(R.id.button2), //
                (Button) findViewById(R.id.button3), //
                (Button) findViewById(R.id.button4), //
                (Button) findViewById(R.id.button5), //
                (Button) findViewById(R.id.button6), //
                (Button) findViewById(R.id.button7), //
                (Button) findViewById(R.id.button8), //
                (Button) findViewById(R.id.buttonStart)};

        // 调整按钮
        float buttonStartSize = (float) (PubUnit.phoneWidth * 0.22);
        float buttonOtherSize = (float) (PubUnit.phoneWidth * 0.18);
        // Both sizes are fractions of PubUnit.phoneWidth: on a 720-pixel-wide screen the larger
        // size is 158.4 and the other 129.6, cast to 158 and 129 pixels.
        for (int i = 0; i < btns.length; i++)
        {
            btns[i].setTag(i);
            btns[i].setOnTouchListener(PubUnit.buttonTouchListener);
            btns[i].setOnClickListener(menuListener);
            if (PubUnit.isZh)
            {
                btns[i].setTypeface(PubUnit.selfFont);
            }
            btns[i].setText(texts[i]);
            btns[i].setTextColor(Color.WHITE);

            // Each cast must match the button's real parent layout, or getLayoutParams throws
            // ClassCastException. Indexes above 0 are taken as TableRow children and index 0 as a
            // LinearLayout child.
            if (i > 0)
            {
                TableRow.LayoutParams params = (TableRow.LayoutParams) btns[i].getLayoutParams();
                params.height = (int) buttonOtherSize;
                params.width = (int) buttonOtherSize;
                btns[i].setLayoutParams(params);
                btns[i].setTextSize(PubUnit.buttonTextSize);
            }
            else
            {
                // The left margin shrinks by half the size difference so the larger button stays
                // centred. At 720 pixels that is (158.4 - 129.6) / 2 = 14.4, and the int compound
                // assignment truncates, so a margin of 0 becomes -14.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btns[i].getLayoutParams();
                params.height = (int) buttonStartSize;
                params.width = (int) buttonStartSize;
                // 向左移动两种按钮尺寸差的一半
                params.leftMargin -= (buttonStartSize - buttonOtherSize) / 2;
                btns[i].setLayoutParams(params);
                btns[i].setTextSize(PubUnit.buttonTextSize + 1);
            }
        }

        initSounds();

        // Both the app id and the secret get the same PubUnit.getBAA() value.
        AdView.setAppSid(this, PubUnit.getBAA());
        AdView.setAppSec(this, PubUnit.getBAA());

        // 用户反馈
        PubUnit.feedbackAgent = new FeedbackAgent(this);
        // The agent is kept in a static PubUnit field so other screens can reach it, and it syncs
        // right away.
        PubUnit.feedbackAgent.sync();

        initPush();

        // No catches on record is read as a possible fresh install, so RestoreFishGainTask runs on
        // a plain thread and onCreate does not wait for it. Otherwise first-time mode lasts
        // through the third catch: a count of 3 gives true and 4 gives false.
        if (dataManager.getTakeNum() == 0)
        {
            // 没有捕鱼记录, 可能是新用户
            Log.i(TAG, "onCreate: new user detected, restore data");
            Thread thread = new Thread(new RestoreFishGainTask(this));
            thread.start();
        }
        else
        {
            stageManager.setFirstTime(dataManager.getTakeNum() <= 3);
        }

        Log.e("seebobber", "main time: " + Long.valueOf(System.currentTimeMillis() - t).toString());
        // Visibility is refreshed after the click wiring, so the login button matches the stored
        // login state from the first frame.
        viewFinder.onClick(R.id.button_login, new MainActionClickListener(this));
        refreshLoginButtons();

        // 消息推送
        Log.i(TAG, "Starting service...");
        // The notify service is started on every onCreate; closeSelf stops it again on API 8 and
        // above.
        Intent intent = new Intent(this, NotifyService.class);
        startService(intent);

        String deviceId = CommonUtils.getRealDeviceId(this);
        Log.i(TAG, "deviceIdNotified: " + deviceIdNotified);
        // The prompt needs four things: a real device id shorter than 11 characters, a user id
        // that differs from it, no login, and no earlier prompt from this instance. The flag is
        // then set so a second prompt from the same instance is skipped.
        if (deviceId.length() < 11 //
                && !userId.equals(deviceId) //
                && !configManager.isLogined() //
                && !deviceIdNotified //
                )
        {
            // 没有读取到当前设备识别号, 且未登录, 提示设备号用于登录
            CustomDialog.Builder dialog = new CustomDialog.Builder(MainActivity.this);
            dialog.setMessage(getString(R.string.alert_imei));
            dialog.setPositiveButton(new MainDialogConfirmListener(MainActivity.this));
            dialog.create().show();

            deviceIdNotified = true;
        }

        // The tourney list loads on a background thread; onPostExecute then updates txtOpenTourney
        // on the UI thread.
        new CheckOpenTourneyTask(MainActivity.this).execute();

        viewFinder.onClick(R.id.txtOpenTourney, new TourneyOpenClickListener(MainActivity.this));

        // The report is sent only when online and the data is flagged but not yet reported. Any
        // exception from the post is swallowed so startup goes on.
        if (isNetworkConnected() && dataManager != null && dataManager.isCheater() && !dataManager.isCheaterSend())
        {
            try
            {
                CmdReportCheater.post(this, 2, "DataManager invalid md5");
            }
            catch (Exception e)
            {
            }
        }

        // Runs last, after managers and views are ready, so a pending payment result can be
        // handled with the screen fully set up.
        checkWeixinPay();
    }

    /**
     * Returns the stored id when there is one. Otherwise it walks a fallback chain of device id,
     * Wi-Fi MAC and SIM serial, and rejects at each step null, values under 8 characters and known
     * filler patterns. If all fail, a 13-digit millisecond value keeps its last 10 digits behind
     * the 99999 prefix, giving a 15-character id. The result is saved at once, so later launches
     * take the stored branch.
     */
    private String resolveUserId()
    {
        // 用户账号
        String userId = configManager.getUserId();
        // 如果账号是空, 读取设备ID
        if (userId.equals(""))
        {
            TelephonyManager phoneMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            userId = phoneMgr.getDeviceId();
            if (userId == null || userId.length() < 8 || userId.startsWith("000000000") || userId.startsWith("111111"))
            {
                // 不是用户标识, 例如 000000000000000, 111111111111111, 读取wifi mac地址
                WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                userId = wifiInfo.getMacAddress();
                if (userId == null || userId.length() < 8 || userId.equals("00:00:00:00:00:00"))
                {
                    // MAC地址也取不到, 读取sim卡标识
                    userId = phoneMgr.getSimSerialNumber();
                    if (userId == null || userId.length() < 8)
                    {
                        // SIM卡标识也取不到, 只能按时间生成一个ID了
                        userId = Long.valueOf(System.currentTimeMillis()).toString();
                        userId = "99999" + userId.substring(userId.length() - 10, userId.length());
                    }
                }
            }
            configManager.setUserId(userId);
            configManager.saveCfg();
        }
        return userId;
    }

    final void startPondSelect()
    {
        Intent intent = new Intent(this, SelectPondActivity.class);
        startActivity(intent);
    }

    /**
     * Registers for push, then tags this device with one tag, the current language code from
     * LString, so the push service can group devices by language.
     */
    private void initPush()
    {
        // 开启消息推送
        PushManager.startWork(getApplicationContext(), 0, "YOUR_BAIDU_PUSH_API_KEY");
        PushManager.enableLbs(getApplicationContext());

        // 设置消息推送标签
        String lang = LString.getCurrLang();
        List<String> tags = new ArrayList<String>();
        tags.add(lang);
        PushManager.setTags(this, tags);
    }

    /**
     * Reads the current music volume before applying the stored game volume so closeSelf can
     * restore it. setVolumeControlStream makes the hardware volume keys act on the music stream.
     * The ActionSound is handed to the app so other screens share the same instance.
     */
    public void initSounds()
    {
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int volumn = configManager.getVolumn();
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumn, 0);

        actionSound = new ActionSound(this, audioManager);
        app.setActionSound(actionSound);
    }

    /**
     * The current tourney is cleared before any check, so it is null even when the method returns
     * early over a missing pond file.
     */
    final void startFishing()
    {
        // 清除巡回赛数据
        configManager.setCurTourney(null);

        FishPond fishPond = configManager.getCurFishPond();
        // Pond id 19999 is handled as a file-based pond: an empty location and a path that does
        // not exist each show their own toast and stop the launch.
        if (fishPond.getId() == 19999)
        {
            // 内部水塘, 判断文件是否存在
            if (TextUtils.isEmpty(fishPond.getLocation()))
            {
                ToastUtils.show(this, R.string.no_custom_pond_file);
                return;
            }
            else if (!new File(fishPond.getLocation()).exists())
            {
                ToastUtils.show(this, R.string.custom_pond_file_invalid);
                return;
            }
        }

        // TicketManager decides whether this pond needs a ticket. If so, the buy dialog takes
        // over; if not, WaitingActivity starts the game at once.
        if (TicketManager.needTicket(this, fishPond))
        {
            // 如果是付费钓点, 点卷不足, 弹出窗口
            showBuyTicketDialog(fishPond);
        }
        else
        {
            // 否则直接开始游戏
            Log.i(TAG, "no need ticket: " + fishPond.getName());
            WaitingActivity.startGame(this, fishPond);
        }
    }

    /**
     * The buy listener is attached before show and receives this activity, the dialog and the
     * pond.
     */
    private void showBuyTicketDialog(FishPond fishPond)
    {
        Log.i(TAG, "need buy ticket: " + fishPond.getName());

        final BuyTicketDialog dialog = BuyTicketDialog.createDialog(this, fishPond);
        dialog.setOnBuyClicked(new TicketPurchaseClickListener(this, dialog, fishPond));
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The login button is refreshed after every returning screen, whatever the request code,
        // so it tracks configManager.isLogined() after UserLoginActivity (request 101) or
        // OptionsActivity (request 200).
        Log.i(TAG, String.format("onActivityResult, requestCode: %d, resultCode: %d", requestCode, resultCode));
        refreshLoginButtons();

        switch (requestCode)
        {
            // Request 102 is the tourney screen from doTourney. Max fish data is uploaded on a
            // background thread, only when online.
            case 102:
                // 巡回赛返回
                if (isNetworkConnected())
                {
                    Thread thread = new Thread(new MaxFishUploadTask(this));
                    thread.start();
                }
                else
                {
                    // Offline, the upload is skipped and only a toast tells the player.
                    Toast.makeText(this, getResources().getString(R.string.network_unconnected_for_tourney), Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }


    /**
     * The data integrity check comes first, and failed data shows only a reinstall message. A
     * stored nickname is then required before the ranking screen opens. With no nickname, a dialog
     * with an EditText asks for one, and UserNameDialogListener gets that EditText to read the
     * input.
     */
    final void doSort()
    {
        if (!dataManager.dataIsValid("MainActivity.doSort"))
        {
            // 数据被修改
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
            dlgAlert.setMessage(getResources().getString(R.string.msg_reinstall_game));
            dlgAlert.setTitle(getResources().getString(R.string.app_name));
            dlgAlert.setPositiveButton(getResources().getString(R.string.btn_confirm), new MainDialogDismissListener(MainActivity.this));
            dlgAlert.show();
            return;
        }

        String userName = configManager.getUserName();
        if (userName != null && !userName.equals(""))
        {
            sortManager.setUserName(userName);
            Intent tmpIntent = new Intent(this, SortActivity.class);
            startActivity(tmpIntent);
        }
        else
        {
            EditText editName = new EditText(this);
            new CustomDialog.Builder(MainActivity.this) //
                    .setTitle(getResources().getString(R.string.title_input_set_nickname)) //
                    .setContentView(editName)
                    .setPositiveButton(new UserNameDialogListener(MainActivity.this, editName)) //
                    .create()
                    .show();
        }
    }

    final void doLogin()
    {
        Intent intent = new Intent(this, UserLoginActivity.class);
        // Request code 101 gets no case of its own in onActivityResult; it only gets the general
        // login-button refresh.
        startActivityForResult(intent, 101);
    }

    final void doOptions()
    {
        Intent tmpIntent = new Intent(this, OptionsActivity.class);
        // Request code 200 is likewise handled only by the general refresh in onActivityResult.
        startActivityForResult(tmpIntent, 200);
    }

    final void showAbout()
    {
        Intent tmpIntent = new Intent(this, AboutActivity.class);
        startActivity(tmpIntent);
    }

    final void doTourney()
    {
        Intent intent = new Intent(this, TourneyActivity.class);
        // Request code 102 is the one onActivityResult acts on, uploading max-fish data when
        // online.
        startActivityForResult(intent, 102);
    }

    final void openGearShop()
    {
        Intent intent = new Intent(this, GearShopActivity.class);
        startActivity(intent);
    }

    public void doGain()
    {
        Intent tmpIntent = new Intent(this, FishResultActivity.class);
        startActivity(tmpIntent);
    }

    public void doSellFish()
    {
        Intent intent = new Intent(this, SellFishActivity.class);
        startActivity(intent);
    }

    /**
     * INVISIBLE, not GONE, hides the login button so its layout space is kept and the other views
     * do not shift.
     */
    public void refreshLoginButtons()
    {
        if (configManager.isLogined())
        {
            // 已登录
            viewFinder.setVisibility(R.id.button_login, View.INVISIBLE);
        }
        else
        {
            // 未登录
            viewFinder.setVisibility(R.id.button_login, View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the first back press (repeat count 0) opens the exit dialog, so holding the key
        // does not stack dialogs. Returning true consumes the event, so the activity is not
        // finished by default.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
        {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The first-day text shows only on the first day, with no first-day payment and a day weight
     * under 500: 300 gives the first-day hint, 500 the normal one. The isFinishing check keeps the
     * dialog off an activity that is already closing.
     */
    protected void showExitDialog()
    {
        CustomDialog.Builder dialog = new CustomDialog.Builder(this);
        long today = PubUnit.getToday();
        if (today == dataManager.getFirstDay() && //
                !dataManager.isFirstDayPaid() && //
                dataManager.getDayWeight(today) < 500 //
                )
        {
            dialog.setMessage(getResources().getString(R.string.exit_hint_first_day));
        }
        else
        {
            dialog.setMessage(getResources().getString(R.string.exit_hint));
        }

        dialog.setPositiveButton(new MainExitConfirmListener(this));
        dialog.setNegativeButton(new DismissClickListener(MainActivity.this));
        if (!MainActivity.this.isFinishing())
        {
            dialog.create().show();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removes the entry added to the app's activity list in onCreate.
        app.removeActivity(this);
    }

    public InputStream getImageStream(String path) throws IOException
    {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Connect and read timeouts are 5 seconds each. The call blocks the calling thread.
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(conn.getConnectTimeout());
        conn.setRequestMethod("GET");
        // Only HTTP 200 returns the open stream, which the caller must close. Any other code
        // disconnects and returns null, and IOException from connect or read goes to the caller.
        if (conn.getResponseCode() == 200)
        {
            return conn.getInputStream();
        }
        conn.disconnect();
        return null;
    }

    /**
     * 为程序创建快捷方式
     */
    private void createShortcut()
    {
        // Uses the launcher install-shortcut broadcast. The duplicate extra set to false asks the
        // launcher not to add a second copy, and the shortcut opens SplashActivity rather than
        // this screen.
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        // 快捷方式的名称
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
        shortcut.putExtra("duplicate", false);  // 不允许重复创建

        Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
        // 快捷方式启动SplashActivity
        shortcutIntent.setClassName(this, SplashActivity.class.getName());
        // 设置快捷方式的Intent
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        // 快捷方式图标
        Parcelable iconRes = Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_launcher);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);

        shortcutIntent.setAction(Intent.ACTION_MAIN);
        shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        sendBroadcast(shortcut);
    }

    /**
     * 判断是否已经有快捷方式
     */
    public static boolean hasShortcut(Context context)
    {
        // The title is the app label. If the lookup throws, title stays null and the query runs
        // with a null argument.
        String title = null;
        try
        {
            final PackageManager pm = context.getPackageManager();
            title = pm.getApplicationLabel(
                    pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)).toString();
        }
        catch (Exception e)
        {
        }

        final String uriStr;

        // Queries the launcher favorites provider for rows whose title equals the label. A null
        // cursor, which happens when no such provider exists, counts as no shortcut. The cursor is
        // closed on both return paths.
        uriStr = "content://com.android.launcher.settings/favorites?notify=true";

        final Uri CONTENT_URI = Uri.parse(uriStr);
        final Cursor c = context.getContentResolver().query(CONTENT_URI, null, "title=?",
                new String[]{title}, null);
        if (c != null && c.getCount() > 0)
        {
            c.close();
            return true;
        }
        if (c != null)
        {
            c.close();
        }
        return false;
    }

    /**
     * 检测网络是否可用
     */
    public boolean isNetworkConnected()
    {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // With no active network it returns false; otherwise the result is isAvailable on that
        // network.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null ? ni.isAvailable() : false;
    }

    public void closeSelf()
    {
        // The order matters, because nothing after killProcess runs. Sound is released, gear and
        // volume are saved, and unsent catch data is reported, all before the process is ended.
        SUS.finish();
        if (actionSound != null)
        {
            actionSound.release();
            actionSound = null;
        }

        GearManager.getInstance(this).saveMyGearData();

        // The current volume is read before the original one is restored, so any change the player
        // made in game is kept as the stored game volume for the next launch.
        int currVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        configManager.setVolumn(currVolume);
        configManager.saveCfg();
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);

        // The catch report needs a network, data not yet sent and a passing integrity check; data
        // that fails the check is never reported from here.
        if (isNetworkConnected() //
                && dataManager != null //
                && !dataManager.isDataSend() //
                && dataManager.dataIsValid("MainActivity.closeSelf") //
                )
        {
            CmdReportFishGain.postSync(this);
        }

        this.finish();

        int currentapiVersion = Build.VERSION.SDK_INT;
        ActivityManager activityMgr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // On API 7 and lower the package is restarted through ActivityManager. Newer systems stop
        // NotifyService explicitly and then kill this process, so System.exit is reached only if
        // the process is still alive.
        if (currentapiVersion <= 7)
        {
            activityMgr.restartPackage(this.getPackageName());
        }
        else
        {
            Intent stopServiceIntent = new Intent(this, NotifyService.class);
            stopService(stopServiceIntent);

            android.os.Process.killProcess(android.os.Process.myPid());
        }
        System.exit(0);
    }

    public void checkWeixinPay()
    {
        // A pending purchase is kept in preferences under payCoins, payment and productId, each
        // defaulting to -1. Only a positive coin count starts a query, and the callback gets all
        // three values plus the context.
        SharedPreferences prefer = getSharedPreferences("SeeBobber", Context.MODE_PRIVATE);
        int payCoins = prefer.getInt("payCoins", -1);
        int payment = prefer.getInt("payment", -1);
        int productId = prefer.getInt("productId", -1);
        if (payCoins > 0)
        {
            // 有未完成的充值, 查询支付结果
            QueryWeixinPayData data = new QueryWeixinPayData();
            data.coins = payCoins;
            data.payment = payment;
            data.productId = productId;
            data.userId = ConfigManager.getInstance(this).getUserId();
            CmdQueryWxPay.post(this, data, new CoinSaleReportCallback(this, payCoins, payment, productId));
        }
    }


    /**
     * 检查是否有开放中的巡回赛
     */
    public static class CheckOpenTourneyTask extends AsyncTask<Void, Void, List<Tourney>>
    {
        /**
         * Preferences key holding the id of the last tourney the notice was shown for.
         */
        public static final String NOTIFIED_OPEN_TOURNEY_ID = "NotifiedOpenTourneyId";

        final MainActivity activity;

        public CheckOpenTourneyTask(MainActivity activity)
        {
            this.activity = activity;
        }

        @Override
        protected List<Tourney> doInBackground(Void... params)
        {
            List<Tourney> tourneyList = loadOpenTourney(params);
            return tourneyList;
        }

        @Override
        protected void onPostExecute(List<Tourney> tourneyList)
        {
            showTourneyNotice(tourneyList);
        }

        /**
         * 加载开放巡回赛
         */
        protected List<Tourney> loadOpenTourney(Void... params)
        {
            Log.i(TAG, "CheckOpenTourneyTask.doInBackground()");

            List<Tourney> tourneyList = null;
            try
            {
                tourneyList = SortManager.getInstance(activity).getTourney(1, 0);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return tourneyList;
        }

        /**
         * 保存相同的提醒只提醒一遍
         */
        private void saveNotifiedTourney(Tourney tourney)
        {
            // Only one id is stored; a later tourney overwrites it. apply() writes in the
            // background without blocking the UI thread.
            SharedPreferences prefer = activity.getSharedPreferences("SeeBobber", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefer.edit();
            editor.putInt(NOTIFIED_OPEN_TOURNEY_ID, tourney.id);
            editor.apply();
        }

        /**
         * 获取已经检测过的巡回赛ID(若相同不提示)
         */
        private int getNotifiedTourneyId()
        {
            SharedPreferences prefer = activity.getSharedPreferences("SeeBobber", Context.MODE_PRIVATE);
            // -1 is returned when nothing has been stored yet.
            return prefer.getInt(NOTIFIED_OPEN_TOURNEY_ID, -1);
        }

        /**
         * 显示巡回赛提示信息
         */
        protected void showTourneyNotice(List<Tourney> tourneyList)
        {
            Log.i(TAG, "onPostExecute: ");

            // Only the first tourney in the list is checked, and nothing happens if its id matches
            // the last one notified. State 1 shows the start time and state 2 the tourney name.
            // Any other state up to 2 hides the text, and a state above 2 leaves the view
            // unchanged.
            if (tourneyList != null && !tourneyList.isEmpty())
            {
                final Tourney tourney = tourneyList.get(0);
                if (getNotifiedTourneyId() == tourney.id)
                {
                    // 已提醒过此巡回赛
                    return;
                }

                int state = TourneyManager.getRealState(activity, tourney);
                if (state <= 2)
                {
                    // Formatted with the device's default time zone; only the state-1 message uses
                    // it.
                    String display = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(tourney.startTime));

                    String noticeFormat;
                    if (state == 1)
                    {
                        // 比赛未开始(正在等待中)
                        noticeFormat = activity.getString(R.string.notice_tourney_start);
                        noticeFormat = String.format(noticeFormat, display);
                    }
                    else if (state == 2)
                    {
                        // 比赛等待报名
                        noticeFormat = activity.getString(R.string.notice_tourney_start_without_time);
                        noticeFormat = String.format(noticeFormat, tourney.getName());
                    }
                    else
                    {
                        activity.viewFinder.setVisibility(R.id.txtOpenTourney, View.GONE);
                        return;
                    }

                    activity.viewFinder.setText(R.id.txtOpenTourney, noticeFormat);
                    activity.viewFinder.setVisibility(R.id.txtOpenTourney, View.VISIBLE);
                    // The id is saved only after a notice is shown, so a tourney that was skipped
                    // or hidden can still notify on a later launch.
                    saveNotifiedTourney(tourney);
                }
            }
        }
    }
}
