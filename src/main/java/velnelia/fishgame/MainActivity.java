/*
 * Main menu screen of the fishing game. onCreate records screen size, language and version into
 * PubUnit statics, then builds the config, data, market and goods managers and registers them on
 * the MainApp application object so other screens can fetch them. It then derives a persistent
 * user id, sizes the eight menu buttons from the screen width, sets up sound and the ad, feedback
 * and push services, and starts background startup threads. Menu actions open other activities,
 * and the leaderboard path first checks save validity and a user name. closeSelf saves the volume,
 * restores the system volume, uploads today's catch if it is not yet sent, then ends the process.
 */
package velnelia.fishgame;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.baidu.mobads.AdView;
import com.baidu.mobads.IconsAd;
import com.baidu.mobstat.StatService;
import com.lenovo.lps.sus.SUS;
import com.lenovo.lps.sus.SUSSIM;
import com.umeng.fb.FeedbackAgent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import velnelia.fishgame.market.GoodsManager;
import velnelia.fishgame.market.MarketActivity;
import velnelia.fishgame.market.MarketManager;
import velnelia.fishgame.setting.ConfigManager;
import velnelia.fishgame.setting.OptionsActivity;

/**
 * 主界面Activity
 */
public class MainActivity extends Activity {
	/**
	 * Static, so the version-update check in onCreate starts at most once per process, even when
	 * this activity is created again.
	 */
	private static boolean sdkUpdateStarted=false;
	ConfigManager configManager=null;//配置管理者
	DataManager dataManager;//数据管理者
	SortManager sortManager=null;//排行榜控制者
	MarketManager marketManager;//市场管理者
	LinearLayout rootLayout=null;
	ImageView titleImage=null;//标题图片对象
	MainApp mainApp=null;//应用程序全局对象
	
	/**
	 * Static, so it outlives a recreated activity; onCreate resets it to null each time.
	 */
	static TitleInfoBO titleInfo=null;//产品信息对象
	
	String titlePath;//标题图文件路径
	float titleHeight;//标题图的高度
	
	AdView adView=null;//广告控件
	ActionSound actionSound=null;//声音工具
	private AudioManager audioManager;//声音管理者
	/**
	 * System music-stream volume captured in initSounds before the game volume is applied;
	 * closeSelf writes it back.
	 */
	private int savedVolume;//系统声音原音量
	
	ArrayList itemList=new ArrayList();
	
	private Button[] menuButtons;//菜单按钮对象
	private String[] menuTexts;//菜单文本
	
	TitleRefreshTask titleRefreshTask=null;//标题刷新任务
	
	public GoodsManager goodsManager=null;//商品管理者
	
	/**
	 * Set by refreshTitleImage from the downloaded file's length.
	 */
	long titleFileSize=0;//产品图文件的大小
	
	protected long lastTime=0L;
	
	/**
	 * 根据屏幕宽度计算按钮文字大小
	 * @param width
	 * @return
	 */
	private int computeButtonTextSize(int width)
	{
		// Steps down through width breakpoints, then takes 2 off when the language is not Chinese.
		// For example, width 720 gives 21 (19 in English), and width 200 gives 17 (15 in English).
		int result=17;
		
		if(width>=1080)
		{
			result=23;
		}
		else if(width>=720)
		{
			result=21;
		}
		else if(width>=480)
		{
			result=20;
		}
		else if(width>=320)
		{
			result=19;
		}
		else if(width>=240)
		{
			result=18;
		}
		else
		{
			result=17;
		}
		
		// isZh must already be set; onCreate sets it before calling this.
		if(!PubUnit.isZh)
		{
			result-=2;
		}
		
		return result;
	}
	
	/**
	 * 打开等待页面
	 */
	final void openWaitingActivity()
	{
		Intent intent=new Intent(this,WaitingActivity.class);
		// Request code 100 is the one onActivityResult handles: it starts a network check or shows
		// a toast.
		startActivityForResult(intent, 100);
		
	}
	
	/**
	 * 打开排行榜
	 */
	final void startSortOrLogin()//开始联网比较
	{
		// A save that fails dataIsValid gets a cheat warning instead of the leaderboard.
		if(dataManager.dataIsValid())//如果存档有效，则
		{
			if(configManager.getUserName() == null || configManager.getUserName().equals(""))//如果名字未设置
			{//要求设置名字
				final EditText et=new EditText(this);//新建一个编辑框用于输入名字
				new CustomDialog.Builder(this)//建立一个新的对话框对象
				    .setTitle(getResources().getString(R.string.input_user_name))//设置对话框标题,输入名称
							.setContentView(et)//设置编辑框为原始内容
							.setPositiveButton(new NameInputListener(this, et))
							.create()
							.show();//显示对话框
			}//if userName==null
			else//名字已经输入过了
			{
				// The stored name is pushed into the shared SortManager before SortActivity opens.
				sortManager.setUserName(configManager.getUserName());//在排行榜对象中设置名字
				startActivity(new Intent(this,SortActivity.class));//启动排行榜活动
			}
		}//if
		else//如果存档无效
		{//显示警告对话框
			AlertDialog ad=new AlertDialog.Builder(this)
			.setMessage(getResources().getString(R.string.msg_cheat))
				.setTitle(getResources().getString(R.string.sort_game))
					.setPositiveButton(getResources().getString(R.string.OK), new DataInvalidListener(this)).show();
		}
	}
	
	/**
	 * 打开设置窗口
	 */
	final void openOptions()
	{
		Intent intent=new Intent(this,OptionsActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 打开关于窗口
	 */
	final void openAbout()
	{
		Intent intent=new Intent(this,AboutActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 打开周活动
	 */
	final void openWeek()
	{
		Intent intent=new Intent(this,WeekActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 打开市场
	 */
	final void openMarket()
	{
		Intent intent=new Intent(this,MarketActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 判断是否已有快捷方式
	 * @param context
	 * @return
	 */
	public static boolean hasShortcut(Context context) {

		String className=null;
	    boolean isInstallShortcut = false;
	   
	    //取得应用程序的名字
	    try
	    {
		    final PackageManager pm = context.getPackageManager();//包管理者
		    // If this lookup throws, className stays null and the query below still runs.
		    final ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);//应用程序信息
		    className=(pm.getApplicationLabel(ai)).toString();//应用程序名称
	    }catch(Exception e){}
		   
	    //访问系统数据库（未公开）
	    final Uri CONTENT_URI = Uri.parse("content://com.android.launcher.settings/favorites?notify=true");
	
	
	    // Counts launcher favorites rows whose title equals the app label; any row counts as an
	    // existing shortcut, and a null cursor gives false.
	    Cursor c = context.getContentResolver().query(CONTENT_URI, null,
	    		"title=?",new String[] { className },null);
	
	    //如果查询结果不为空值，则它已经有快捷方式
	    if (c != null && c.getCount() > 0) {
	        isInstallShortcut = true;
	    }
	    // The cursor is closed whether or not it had rows.
	    if (c != null) {
	        c.close();
	    }
	    
	    return isInstallShortcut;
	}
	
	/**
	 * 刷新标题图片
	 */
	final void refreshTitleImage()
	{
		File file=new File(titlePath);
		try
		{
			// A missing file hides the image but keeps its space (INVISIBLE), while a file under 5
			// bytes removes it from the layout (GONE).
			if(file.exists())//如果图片文件存在
			{
				titleFileSize=file.length();//获取图片大小

				if(titleFileSize<5)//如果不满5个字节
				{
					titleImage.setVisibility(View.GONE);
				}
				else//新产品图片已经准备好了
				{
					Bitmap bmpCur=BitmapFactory.decodeFile(titlePath);
					
					Bitmap bmp=bmpCur;
					
					// Scales only when the image is taller than titleHeight. On an 800 px tall
					// screen that limit is 800 × 0.08 = 64 px.
					if(bmpCur.getHeight()>titleHeight)//如果图片高度太大
					{//对图片按高度缩放
						bmp=PubUnit.getBitmapByHeight(MainActivity.this.getResources(), titleHeight, bmpCur);
					}
					
					titleImage.setImageBitmap(bmp);
					
					titleImage.setVisibility(View.VISIBLE);
				}
			}
			else//产品图片当前不存在
			{
				titleImage.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}//try
	}
	
	/**
	 * 向桌面添加快捷方式
	 */
	private void addShortcut() {

	    // 快捷方式名称 
	    Intent shortcutintent = new Intent(
	                "com.android.launcher.action.INSTALL_SHORTCUT");
	    
	    // 是否允许重复创建  
	    shortcutintent.putExtra("duplicate", false);
	    // The shortcut launches SplashActivity, not this activity.
	    shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_NAME, this.getString(R.string.app_name));
	    Intent it=new Intent(Intent.ACTION_MAIN); //包装要起动的activity
	    it.setClassName(MainActivity.this, "velnelia.fishgame.SplashActivity");
	    shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT,it);
	    
	    // 快捷方式的图标  
	    Parcelable icon = Intent.ShortcutIconResource.fromContext(
	            MainActivity.this, R.drawable.app);
	    shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
	
	    it.setAction(Intent.ACTION_MAIN);
	    it.addCategory(Intent.CATEGORY_LAUNCHER);
	    
	    sendBroadcast(shortcutintent);
	}
	
	/**
	 * 显示退出对话框
	 */
    protected void showExitDialog()
    {
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setMessage(getResources().getString(R.string.exit_dialog_msg));
		// Both buttons get this activity, so their listeners can act on it.
		builder.setPositiveButton(new ExitConfirmListener(this));
		builder.setNegativeButton(new ExitCancelListener(this));
		builder.create().show();
    }
	
	/**
	 * 关闭窗口（并上传今日钓获）
	 */
	public void closeSelf()
	{
		SUS.finish();
		
		// The sound player is released and cleared first, so nothing plays while shutting down.
		if(actionSound!=null)
		{
			actionSound.release();
			actionSound=null;
		}
		
		//保存声音设定
		configManager.setVolumn(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		// The game's current music volume is stored before the system volume is restored, so
		// initSounds can reapply it on the next start.
		configManager.saveCfg();
		
		//恢复声音
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
		
		//提交钓获
		if(isNetworkConnected() && dataManager!=null && !dataManager.isDataSend() && dataManager.dataIsValid())
		{
			// Uploads only when online, not yet sent and valid. A return of 0 marks the data sent
			// and saves it, so later exits skip the upload; an exception leaves the flag false, so
			// the next exit tries again.
			GameData gameData=PubUnit.formGameData(configManager, dataManager,goodsManager);
			try {
				if(SortManager.getInstance().reportFishGain(gameData)==0)
				{
					dataManager.setDataSend(true);
					dataManager.saveCfg();
				}
			} catch (Exception e) {
			}
		}//if
		
		// After finish the process is ended: restartPackage on API 7 and below, otherwise
		// killProcess, then System.exit as the last step.
		finish();
		if(Build.VERSION.SDK_INT <= 7){
			ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
			am.restartPackage(getPackageName());
		}else{
			stopService(new Intent(this, MainActivity.class));
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		
		System.exit(0);
	}
	
	/**
	 * 进入钓获界面
	 */
	public void doGain()
	{
		startActivity(new Intent(this,FishResultActivity.class));
	}
	
	/**
	 * 进入卖鱼界面
	 */
	public void doSellFish()
	{
		startActivity(new Intent(this,SellFishActivity.class));
	}
	
	/**
	 * 从URL获取图片数据流对象
	 * @param urlPath
	 * @return
	 * @throws IOException
	 */
	public InputStream getImageStream(String urlPath) throws IOException{
		URL url=new URL(urlPath);
		HttpURLConnection conn=(HttpURLConnection)url.openConnection();
		// The read timeout matches the connect timeout. A status other than 200 returns null, and
		// the caller closes the stream.
		conn.setConnectTimeout(5 * 1000);
		conn.setReadTimeout(conn.getConnectTimeout());
		conn.setRequestMethod("GET");
		if(conn.getResponseCode()==200)
		{
			return conn.getInputStream();
		}
		conn.disconnect();
		return null;
	}
	
	/**
	 * 声音音量初始化
	 */
	public void initSounds()
	{
		// Needs configManager and mainApp, which onCreate sets up before calling this. savedVolume
		// is read before the stored game volume overwrites the stream.
		audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		savedVolume=audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		int currVolume=configManager.getVolumn();
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,//此参数用于设定音量流
				currVolume,
				0);
		
		actionSound=new ActionSound(MainActivity.this,audioManager);//创建声音播放器对象
		
		// Other screens, such as SellFishActivity, fetch the player from MainApp.
		mainApp.setActionSound(actionSound);//为主程序保存声音播放器对象的引用
	}
	
	/**
	 * 判断网路是否连接
	 * @return
	 */
	public boolean isNetworkConnected()
	{
		NetworkInfo net=((ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// Gives false when there is no active network.
		return (net!=null)?net.isAvailable():false;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only request 100 is handled; resultCode and data are ignored.
		switch(requestCode)
		{
		case 100://从等待页面返回
			if(isNetworkConnected())
				new Thread(new NetworkCheckThread(this)).start();
			else
				Toast.makeText(this,getResources().getString(R.string.network_err),
						Toast.LENGTH_SHORT).show();
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		long timeStart=System.currentTimeMillis();//开始时间
		Log.e("seebobber","main start:"+((Long)timeStart).toString());
		
		DisplayMetrics dm=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Stored in PubUnit statics, which the sizing steps below and other screens read.
		PubUnit.phoneWidth=dm.widthPixels;
		PubUnit.phoneHeight=dm.heightPixels;
		
		//初始化游戏名称
		PubUnit.GAME_NAME="#"+getResources().getString(R.string.app_name)+"#";
		
		//获取游戏版本号
		try {
			// If the lookup fails, PubUnit.version keeps its previous value.
			PubUnit.version=getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e4) {
			e4.printStackTrace();
		}
		
		// GoodsManager needs the other three managers, so they are built first.
		configManager=new ConfigManager(this);//创建配置管理者
		dataManager=new DataManager(this);//创建数据管理者
		marketManager=new MarketManager(this);//创建市场管理对象
		
		goodsManager=new GoodsManager(this,dataManager,configManager,marketManager);//创建商品管理者
		
		// Registering the managers on MainApp lets other activities share these same instances.
		mainApp=(MainApp)getApplication();//获取自定义名的应用
		mainApp.setCfgManager(configManager);//在全局应用对象中添加配置管理者对象的引用
		mainApp.setDataManager(dataManager);//在全局应用对象中添加数据管理者对象的引用
		mainApp.setGoodsManager(goodsManager);
		mainApp.setMarketManager(marketManager);//在全局应用对象中保存市场管理对象的引用
		
		mainApp.addActivity(this);//将当前活动加入全局应用对象中
		
		//SUS自动检测更新
		if(Build.VERSION.SDK_INT>=8)
		{
		if(!sdkUpdateStarted)
		{
			sdkUpdateStarted=true;
			
			if(!SUSSIM.isVersionUpdateStarted())
			{
				SUSSIM.AsyncStartVersionUpdate(this);
			}//if(!SUSSIM.isVersionUpdateStarted())
		}
		}
		
		if(Build.VERSION.SDK_INT>9)//放开线程策略限制
		{
			// Lifts StrictMode thread checks on API 10 and above, so main-thread disk and network
			// work, such as the upload in closeSelf, is not flagged.
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		}
		
		//获取当前手机语言
		PubUnit.isZh=(getResources().getConfiguration().locale.getLanguage().endsWith("zh"))
				?true:false;
		
		long today=PubUnit.getToday();//获取当前日期
		// A first day of 0 means the game was never played, so today is recorded once.
		if(dataManager.getFirstDay()==0)//如果是首次玩游戏
		{
			dataManager.setFirstDay(today);//记录下首次玩游戏的日期
			dataManager.saveCfg();
			
			// A shortcut is added only on that first day, when isFirstTime holds and none is
			// found.
			if(dataManager.isFirstTime() && !hasShortcut(this))//如果没有快捷方式，则添加快捷方式
			{
				addShortcut();
			}
		}
		
		titleHeight=(float)(PubUnit.phoneHeight*0.08);//计算产品图的高度
		titlePath=this.getFilesDir().getAbsolutePath()+File.pathSeparator+"title.png";//设置产品图片下载位置
		
		//获取手机标识
		String imei=configManager.getUserId();
		// The user id is derived once and then persisted; later starts reuse the stored value.
		if(imei.equals(""))
		{//首次获取唯一标识
			TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);//电话管理器
			
			imei=tm.getDeviceId();//获取IMEI
			// The device id is rejected when null, shorter than 8, or starting with runs of 0s or
			// 1s. The code then falls back to the Wi-Fi MAC, then the SIM serial, then "99999"
			// plus the last 10 digits of the current milliseconds; a 13-digit time gives a
			// 15-character id.
			if(imei==null || imei.length()<8 || imei.startsWith("000000000") || imei.startsWith("111111"))//尝试获取mac地址
			{
				WifiManager wifiManager=(WifiManager)this.getSystemService(Context.WIFI_SERVICE);
				WifiInfo info=wifiManager.getConnectionInfo();
				imei=info.getMacAddress();
				
				if(imei==null || imei.length()<8)//尝试获取SIM卡号
				{
					imei=tm.getSimSerialNumber();
					
					if(imei==null || imei.length()<8)
					{
						String time=((Long)System.currentTimeMillis()).toString();
						int tl=time.length();
						imei="99999"+time.substring(tl-10, tl);
					}
				}
			}
			
			configManager.setUserId(imei);
			configManager.saveCfg();
		}//if
		
		//创建排行榜管理者对象
		sortManager=SortManager.getInstance();
		sortManager.setImei(imei);//为其设定id
		sortManager.setUserName(configManager.getUserName());//为其设定用户名字
		
		//==以下部分设置控制变量==
		//控制菜单按钮大小
		PubUnit.buttonWidth=(int)(PubUnit.phoneWidth*0.40);
		// Keeps a 272:79 width-to-height ratio. A 720 px wide screen gives 288 × 79 / 272 = 83.
		PubUnit.buttonHeight=PubUnit.buttonWidth*79/272;
		
		PubUnit.medalWidth=(int)(PubUnit.phoneWidth*0.1);
		// Keeps a 69:116 ratio. At 720 px wide the medal is 72 wide and 72 × 116 / 69 = 121 high.
		PubUnit.medalHeight=PubUnit.medalWidth*116/69;
		
		PubUnit.bmpBackWidth=(int)(PubUnit.phoneWidth*0.1);
		// Keeps a 120:100 ratio. At 720 px wide the image is 72 × 100 / 120 = 60 high.
		PubUnit.bmpBackHeight=PubUnit.bmpBackWidth*100/120;
		
		final MenuClickListener menuClickListener=new MenuClickListener(this);//创建事件监听器

		PubUnit.selfFont=Typeface.createFromAsset(getAssets(), "hw.ttf");//创建自定义的字体
		
		menuTexts=getResources().getStringArray(R.array.menuButtons);//获取按钮名字
		
		PubUnit.buttonTextSize=computeButtonTextSize(PubUnit.phoneWidth);//设置按钮字体大小
		
		// Array order sets each button's tag 0–7 and its entry in menuTexts, which must hold at
		// least 8 strings.
		menuButtons=new Button[8];
		menuButtons[0]=(Button)findViewById(R.id.button_gain);
		menuButtons[1]=(Button)findViewById(R.id.button_week);
		menuButtons[2]=(Button)findViewById(R.id.button_news);
		menuButtons[3]=(Button)findViewById(R.id.button_set);
		menuButtons[4]=(Button)findViewById(R.id.button_about);
		menuButtons[5]=(Button)findViewById(R.id.button_sell);
		menuButtons[6]=(Button)findViewById(R.id.button_sort);
		menuButtons[7]=(Button)findViewById(R.id.button_exit);
		
		// At 720 px wide these are 158.4 and 129.6, cast to 158 and 129 below.
		float bigImgSize=(float)(PubUnit.phoneWidth*0.22);
		float smallImgSize=(float)(PubUnit.phoneWidth*0.18);
		
		for(int i=0;i<8;++i)
		{
			menuButtons[i].setTag(i);//设定按钮标签
			menuButtons[i].setOnTouchListener(PubUnit.buttonTouchListener);//设定触摸事件监听者
			menuButtons[i].setOnClickListener(menuClickListener);//设定单击事件监听者
			
			if(PubUnit.isZh)
			{
				menuButtons[i].setTypeface(PubUnit.selfFont);//设置自定义字体
			}
			menuButtons[i].setText(menuTexts[i]);//设定按钮上的文字
			menuButtons[i].setTextColor(0xffffffff);//设置字体颜色
			
			// Button 0 sits in a LinearLayout and the others in TableRows, so each branch casts to
			// its own parent's LayoutParams type.
			if(i>0)
			{
				TableRow.LayoutParams param=(TableRow.LayoutParams)menuButtons[i].getLayoutParams();
				param.height=(int)smallImgSize;
				param.width=(int)smallImgSize;
				menuButtons[i].setLayoutParams(param);
				
				//设置按钮文字大小
				menuButtons[i].setTextSize(PubUnit.buttonTextSize);
			}
			else
			{
				LinearLayout.LayoutParams param=(LinearLayout.LayoutParams)menuButtons[i].getLayoutParams();
				param.height=(int)bigImgSize;
				param.width=(int)bigImgSize;
				// Shifts the big button left by half the size difference, e.g. (158.4 − 129.6) / 2
				// = 14.4, with the result truncated back to int.
				param.leftMargin-=(bigImgSize-smallImgSize)/2;
				menuButtons[i].setLayoutParams(param);
				
				//设置按钮文字大小
				menuButtons[i].setTextSize(PubUnit.buttonTextSize+1);
			}
		}//for
		
		//控制图标图片大小
		titleImage=(ImageView)findViewById(R.id.ImageView_product);
		titleImage.setOnClickListener(new TitleImageClickListener(this));//设置事件监听器
		
		//声音初始化
		initSounds();
		
		// The ad view is kept on MainApp for other screens.
		adView=new AdView(this);//新建广告view
		mainApp.setAdView(adView);//保存到主程序中
		
		IconsAd iconsAd = new IconsAd(this);//实例化图标广告对象
		iconsAd.loadAd(this);
		
		PubUnit.feedbackAgent=new FeedbackAgent(this);
		PubUnit.feedbackAgent.sync();
		
		//启动百度推送服务
		PushManager.startWork(getApplicationContext(),0, 
				"YOUR_BAIDU_PUSH_API_KEY");
		
		//刷新标题图
		refreshTitleImage();
		
		titleRefreshTask=new TitleRefreshTask(this);//创建标题刷新任务
		// Reset because the static field survives a recreated activity.
		titleInfo=null;//产品信息为空

		new Thread(new StartupThread(this)).start();//执行启动线程
		
		if(dataManager.isFirstTime())
		{//首次启动时执行的线程
			// Extra setup work runs on its own thread only on the first launch.
			new Thread(new FirstTimeThread(this)).start();
		}
		
		Log.e("seebobber","main time: "+((Long)(System.currentTimeMillis()-timeStart)).toString());
		
	}//on create
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Unregisters from MainApp's list, which onCreate added to.
		mainApp.removeActivity(this);
	}
	
	//处理返回键被按下
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
		// A repeat count of 0 ignores auto-repeat from holding the key, so the dialog opens once.
		if(keyCode==KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount()==0)
		{
			showExitDialog();
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
    }
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// Statistics pause and resume calls are paired with onResume.
		StatService.onPause(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		StatService.onResume(this);
	}
	
}//class MainActivity
