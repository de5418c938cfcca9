/*
 * Runs the fish-selling screen. onCreate wires the views and click listeners, shows the progress
 * bar and starts FishPriceQueryTask, with the refresh button disabled meanwhile. initWhenQueryOk
 * and initWhenQueryFailed both reload today's gain, the remaining weight and the total score from
 * DataManager, and both reset the two number editors to zero. The first then shows the prices and
 * the sell button and keeps refresh disabled. The second shows "?" prices, hides the sell button,
 * enables refresh and opens a prompt dialog. refreshMoney prices the editors' counts against
 * fishPrice.
 */
package velnelia.fishgame.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.DecimalFormat;

import velnelia.fishgame.MainApp;
import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.data.FishPriceBO;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.ui.base.ActionSound;
import velnelia.fishgame.ui.base.BaseActivity;
import velnelia.fishgame.ui.base.CustomDialog;
import velnelia.fishgame.ui.base.SwNumEdit;

public class SellFishActivity extends BaseActivity{
	
	ImageButton refreshButton;
	ProgressBar progressBar;
	/**
	 * Starts null; while it is null, refreshMoney shows 0 and initWhenQueryOk shows "?" for both
	 * prices.
	 */
	FishPriceBO fishPrice = null;
	SwNumEdit freshNumEdit = null;
	SwNumEdit stockNumEdit = null;
	/**
	 * Weights are held in grams: both are divided by 1000 and shown with a kg suffix, and both are
	 * clamped to zero when loaded.
	 */
	long todayGain  = 0;
	long remainingWeight = 0;
	private Button sellAllButton;
	private long allScore = 0;
	private Button sellButton;
	private Button hintButton;
	private TextView totalMoneyText;
	private DataManager dataManager;
	private TextView freshPriceText;
	private TextView stockPriceText;
	private TextView freshWeightText;
	private TextView stockWeightText;
	private TextView allScoreText;
	ActionSound actionSound;
	int pendingCount = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sellfish);
		
		MainApp app = (MainApp)getApplication();
		
		dataManager = DataManager.getInstance(this);
		
		actionSound = app.getActionSound();
		ImageButton backButton = (ImageButton)findViewById(R.id.btn_title_back);
		progressBar = (ProgressBar)findViewById(R.id.progress_bar);
		PubUnit.adjustButtonBack(backButton);
		backButton.setOnClickListener(new CloseSellClickListener(this));
		refreshButton = (ImageButton)findViewById(R.id.btn_refresh);
		refreshButton.setEnabled(false);
		// The refresh icon is a square at 6% of screen height, so a 1280 px height gives a 76 px
		// side.
		int iBtnWidth = (int) (PubUnit.phoneHeight * 0.06);
		PubUnit.adjustImageButton(refreshButton, iBtnWidth, iBtnWidth);
		refreshButton.setOnClickListener(new SellClickListener(this));
		sellButton = (Button)findViewById(R.id.btn_sell);
		PubUnit.adjustImageButton(sellButton);
		sellButton.setOnClickListener(new SellConfirmClickListener(this));
		sellAllButton = (Button)findViewById(R.id.btn_sell_all);
		PubUnit.adjustLittleButton(sellAllButton);
		sellAllButton.setOnClickListener(new FishResultClickListener(this));
		hintButton = (Button)findViewById(R.id.btn_hint);
		PubUnit.adjustLittleButton(hintButton);
		hintButton.setOnClickListener(new PaymentClickListener(this));
		totalMoneyText = (TextView)findViewById(R.id.sell_total_money);
		freshPriceText =  (TextView)findViewById(R.id.sell_fresh_price);
		stockPriceText = (TextView)findViewById(R.id.sell_stock_price);
		freshWeightText = (TextView)findViewById(R.id.sell_fresh_weight);
		stockWeightText = (TextView)findViewById(R.id.sell_stock_weight);
		allScoreText = (TextView)findViewById(R.id.current_score);
		freshNumEdit = (SwNumEdit)findViewById(R.id.sell_fresh_num_edit);
		stockNumEdit = (SwNumEdit)findViewById(R.id.sell_stock_num_edit);
        freshNumEdit.setOnValueChangedListener(new SellNumChangedListener(this));
        stockNumEdit.setOnValueChangedListener(new SellStockNumChangedListener(this));
        TextView textFresh = (TextView)findViewById(R.id.sell_text_fresh);
        TextView textStock = (TextView)findViewById(R.id.sell_text_stock);
        int fishNameColor = 0xFFF125D2;
    	textFresh.setTextColor(fishNameColor);
        textStock.setTextColor(fishNameColor);        
        
        // The progress bar stays visible until one of the initWhenQuery methods hides it.
        progressBar.setVisibility(View.VISIBLE);
		new FishPriceQueryTask(this).execute();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 100:
			// Only request code 100 is handled, and the score is reread from DataManager whatever
			// the result code is.
			int newScore = DataManager.getInstance(this).getAllScore();
			allScoreText.setText(Integer.toString(newScore));
			break;
		}
	}
	
	public void refreshMoney(){
		if(fishPrice != null)
		{
			int freshNum = freshNumEdit.getNum();
	    	int stockNum = stockNumEdit.getNum();
	    			    	
	    	// Fresh and stock counts are priced separately and summed, so 3 fresh at 10 plus 2
	    	// stock at 5 gives 40.
	    	int money = freshNum*fishPrice.getFreshPrice() + stockNum*fishPrice.getStockPrice();
	    	totalMoneyText.setText(Integer.valueOf(money).toString());
		}
		else
		{
			totalMoneyText.setText("0");
		}
	}
	
	public void initWhenQueryFailed()
	{
		progressBar.setVisibility(View.INVISIBLE);
    	refreshButton.setEnabled(true);
		if(dataManager != null)
    	{
    		// Index 1 of the gains array is taken as today's fresh weight, and the rest of the
    		// total weight counts as stock.
    		long[] gain = dataManager.getTodayGains();
			todayGain = gain[1];
			remainingWeight = dataManager.getWeightNum() - todayGain;
			if(todayGain < 0) todayGain = 0;
			if(remainingWeight < 0) remainingWeight = 0;
			allScore = dataManager.getAllScore();
			freshPriceText.setText("?");
			stockPriceText.setText("?");
			DecimalFormat df = new DecimalFormat("0.00"); 
			// The 0.00 pattern always prints two decimals, so 1234 g shows as 1.23kg and 0 shows
			// as 0.00kg.
			freshWeightText.setText(df.format((double)todayGain/1000.0) + "kg");
			stockWeightText.setText(df.format((double)remainingWeight/1000.0) +"kg");
			allScoreText.setText(Long.valueOf(allScore).toString());
			// Zeroing both editors means no count chosen before the reload carries over to the new
			// weights.
			freshNumEdit.setNum(0);
			stockNumEdit.setNum(0);
			// With no price known there is nothing to sell at, so the sell button leaves the
			// layout until initWhenQueryOk makes it visible again.
			sellButton.setVisibility(View.GONE);
			//prompt
			String strContent = getString(R.string.invalid_exist_query_dialog);
			CustomDialog.Builder builder = new CustomDialog.Builder(this)
										 .setMessage(strContent)
										 .setPositiveButtonLabel(getString(R.string.prompt_ok))
										 .setPositiveButton(new RefreshFishPriceListener(this))
										 .setNegativeButton(new SellFishCancelListener(this));
			// Showing a dialog from an activity that is already finishing can fail because its
			// window is being torn down, so the prompt is skipped in that case.
			if(!isFinishing())
				builder.create().show();
    	}
	}
	
	public void initWhenQueryOk()
	{
		progressBar.setVisibility(View.INVISIBLE);
    	// Refresh is offered only after a failed query; on success it stays disabled.
    	refreshButton.setEnabled(false);
		if(dataManager != null)
    	{
    		long[] gain = dataManager.getTodayGains();
			todayGain = gain[1];
			remainingWeight = dataManager.getWeightNum() - todayGain;
			if(todayGain < 0) todayGain = 0;
			if(remainingWeight < 0) remainingWeight = 0;
			allScore = dataManager.getAllScore();
			if(fishPrice != null)
			{
				freshPriceText.setText(Integer.valueOf(fishPrice.getFreshPrice()).toString());
				stockPriceText.setText(Integer.valueOf(fishPrice.getStockPrice()).toString());
			}
			else
			{
				freshPriceText.setText("?");
				stockPriceText.setText("?");
			}
			DecimalFormat df = new DecimalFormat("0.00"); 
			freshWeightText.setText(df.format((double)todayGain/1000.0) + "kg");
			stockWeightText.setText(df.format((double)remainingWeight/1000.0) +"kg");
			allScoreText.setText(Long.valueOf(allScore).toString());
			freshNumEdit.setNum(0);
			stockNumEdit.setNum(0);
			// The sell button is made visible again in case an earlier failed query hid it.
			sellButton.setVisibility(View.VISIBLE);
    	}
	}
}
