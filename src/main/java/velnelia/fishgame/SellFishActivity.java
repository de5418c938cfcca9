/*
 * Fish-selling screen. onCreate takes the shared managers and sound player from MainApp, wires the
 * back and two sell buttons, gives both number editors a SellHandler, then starts SellQueryThread.
 * initWhenQueryOk and initWhenQueryFailed fill the labels from DataManager and reset both editors
 * to 0. The failure variant shows "?" prices and hides the sell-all button. refreshMoney
 * recomputes the total from the editors and the current price object.
 */
package velnelia.fishgame;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mobstat.StatService;

import java.text.DecimalFormat;

import velnelia.fishgame.market.SwNumEdit;
import velnelia.fishgame.setting.ConfigManager;

public class SellFishActivity extends Activity {
    private SellQueryThread queryThread;//查询线程
    FishPriceBO fishPrice=null;//鱼价对象
    
    SwNumEdit freshEdit=null;//新鲜鱼编辑框
    SwNumEdit stockEdit=null;//存储鱼编辑框
    
    long todayGainWeight=0;//今日钓获重量
    long stockWeight=0;//存储鱼的重量
    private long allScore=0;//累计积分
    
    DataManager dataManager;
    ConfigManager configManager;
    ActionSound actionSound;
    
    SellHandler handler;//异步消息控制者
    
    private TextView totalMoneyText;//合计金额文本
    private TextView freshPriceText;//新鲜鱼价文本
    private TextView stockPriceText;//存储鱼价文本
    private TextView todayGainText;//今日钓获文本
    private TextView stockWeightText;//存储鱼重量文本
    private TextView allScoreText;//累计积分文本
    
    ProgressBar loadingBar;//进度条
    
    private Button sellButton;//出售存储鱼
    private Button sellAllButton;//出售所有鱼
    
    /**
     * 查询失败时初始化
     */
    public void initWhenQueryFailed()
    {
    	loadingBar.setVisibility(View.INVISIBLE);
    	
    	// Index 1 of getTodayGains is the weight in grams. Stock is the total minus today's catch:
    	// a 5300 g total and 1200 g today give 4100, shown as "4.10kg".
    	todayGainWeight=dataManager.getTodayGains()[1];//今日钓获重量
    	stockWeight=dataManager.getWeightNum()-todayGainWeight;//存储鱼重量
    	allScore=dataManager.getAllScore();//累计积分
    	
    	freshPriceText.setText("?");//新鲜鱼价
        stockPriceText.setText("?");//存储鱼价
        
        DecimalFormat df=new DecimalFormat("0.00");
        todayGainText.setText(df.format(todayGainWeight/1000.0)+"kg");//今日钓获
        stockWeightText.setText(df.format(stockWeight/1000.0)+"kg");//存储鱼数量
        allScoreText.setText(((Long)allScore).toString());//累计积分

        freshEdit.setNum(0);
        stockEdit.setNum(0);
        
        // Sell-all is offered only after a successful query.
        sellAllButton.setVisibility(View.GONE);
    }
    
    /**
     * 查询成功后初始化
     */
    public void initWhenQueryOk()
    {
    	loadingBar.setVisibility(View.INVISIBLE);
    	
    	todayGainWeight=dataManager.getTodayGains()[1];//今日钓获重量
    	stockWeight=dataManager.getWeightNum()-todayGainWeight;//存储鱼重量
    	allScore=dataManager.getAllScore();//累计积分
    	
    	//显示鱼价信息
        if(fishPrice!=null)
        {
        	// Even on the success path fishPrice may be null, which falls back to "?".
        	freshPriceText.setText(((Integer)fishPrice.getFreshPrice()).toString());
        	stockPriceText.setText(((Integer)fishPrice.getStockPrice()).toString());
        }
        else
        {
        	freshPriceText.setText("?");//新鲜鱼价
            stockPriceText.setText("?");//存储鱼价
        }
        
        DecimalFormat df=new DecimalFormat("0.00");
        todayGainText.setText(df.format(todayGainWeight/1000.0)+"kg");//今日钓获
        stockWeightText.setText(df.format(stockWeight/1000.0)+"kg");//存储鱼数量
        allScoreText.setText(((Long)allScore).toString());//累计积分

        freshEdit.setNum(0);
        stockEdit.setNum(0);
        
        sellAllButton.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sell_fish);
        
        // The handler is created first because both editors are given it further down.
        handler=new SellHandler(this,this);//新建异步消息控制者
        
    	MainApp mainApp=(MainApp)getApplication();
    	
        dataManager=mainApp.getDataManager();//数据管理者
        configManager=mainApp.getCfgManager();//配置管理者
        actionSound=mainApp.getActionSound();//获取声音播放器
        
        ImageButton buttonBack=(ImageButton)findViewById(R.id.button_back);
        loadingBar=(ProgressBar)findViewById(R.id.ProgressBar_loading);
       
        PubUnit.adjustButtonBack(buttonBack);//调整返回按钮大小
        buttonBack.setOnClickListener(new SellBackClickListener(this));//返回按钮事件监听器
        
        sellAllButton=(Button)findViewById(R.id.button_sell_all);
        PubUnit.adjustImageButton(sellAllButton);
        sellAllButton.setOnClickListener(new SellAllClickListener(this));
        
        sellButton=(Button)findViewById(R.id.button_sell);
        PubUnit.adjustImageButton(sellButton);
        sellButton.setOnClickListener(new SellStockClickListener(this));
        
        totalMoneyText=(TextView)findViewById(R.id.TextView_total_money);//合计金额文本框
        freshPriceText=(TextView)findViewById(R.id.TextView_fresh_price);//新鲜鱼价文本
        stockPriceText=(TextView)findViewById(R.id.TextView_stock_price);//存储鱼价文本
        todayGainText=(TextView)findViewById(R.id.TextView_today_gains);//今日钓获文本
        stockWeightText=(TextView)findViewById(R.id.TextView_stock_weight);//存储鱼重量文本
        allScoreText=(TextView)findViewById(R.id.TextView_all_score);//累计积分文本
        freshEdit=(SwNumEdit)findViewById(R.id.editText_fresh);//新鲜鱼编辑框对象
        stockEdit=(SwNumEdit)findViewById(R.id.editText_stock);//存储鱼编辑框对象
        
        freshEdit.setMyHandler(handler);//设置异步消息操作者
        stockEdit.setMyHandler(handler);
        
        TextView fresh=(TextView)findViewById(R.id.TextView_fresh);//新鲜鱼文本
        TextView stock=(TextView)findViewById(R.id.TextView_stock);//存储鱼文本
        
        fresh.setTextColor(0xfff125d2);
        stock.setTextColor(0xfff125d2);
        
        //开始查询
        queryThread=new SellQueryThread(this);//初始化线程对象
        // The price query runs off the main thread.
        queryThread.start();
    }//onCreate
    
	@Override
	protected void onPause()
	{
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		StatService.onResume(this);
	}

    
    /**
     * 刷新金额
     */
    public void refreshMoney()
    {
        // Total is fresh count × fresh price + stock count × stock price. For example, 3 at 20
        // plus 2 at 12 gives 84; with no price object the total shows 0.
        if(this.fishPrice!=null)
        {
        	int freshNum=this.freshEdit.getNum();//新鲜鱼数量
        	int stockNum=this.stockEdit.getNum();//存储鱼数量
        	int sum=freshNum*fishPrice.getFreshPrice()+stockNum*fishPrice.getStockPrice();//计算金额
        	totalMoneyText.setText(((Integer)sum).toString());
        }
        else
        {
        	totalMoneyText.setText("0");
        }
    }
}
