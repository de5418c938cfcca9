/*
 * Shows totals stored in DataManager: total score, weight and fish count, the heaviest recorded
 * fish with its date, and a per-species count list built with FishResultAdapter. A full-screen
 * popup and the listeners for confirm, close, item clicks and the heaviest-fish submit button each
 * receive this activity. Returning from a request with code 100 re-reads the score, the only value
 * refreshed after onCreate.
 */
package velnelia.fishgame.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.data.FishResult;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.FishManager;
import velnelia.fishgame.ui.base.BaseActivity;

public class FishResultActivity extends BaseActivity {
	TextView scoreText;
	TextView weightText;
	TextView popupTitle;
	ImageView popupIcon;
	Button confirmButton;
	LinearLayout container;
	FishResultAdapter adapter;
	View popupView;
	PopupWindow popupWindow;
	List<FishResult> fishResults = new ArrayList<FishResult>();
	private ListView listView;
	private DataManager dataManager;
	/**
	 * Popup size comes from PubUnit's phone dimensions, read once in onCreate.
	 */
	private int popupWidth;
	private int popupHeight;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fish_result);
		dataManager = DataManager.getInstance(this);
		container = (LinearLayout) findViewById(R.id.fl_fish_result_main);
		popupWidth = PubUnit.phoneWidth;
		popupHeight = PubUnit.phoneHeight;
		scoreText = (TextView)findViewById(R.id.tvScore);
		weightText = (TextView)findViewById(R.id.tvTotalWeight);
		
		confirmButton = (Button) findViewById(R.id.btnConfirm);
		PubUnit.adjustLittleButton(confirmButton);
		confirmButton.setOnClickListener(new FishResultToCoinsListener(this));
		
		String [] categories = getResources().getStringArray(R.array.fish_category);
		
		ImageButton btnClose = (ImageButton)findViewById(R.id.ib_fishresult_close);
		PubUnit.adjustButtonBack(btnClose);
		btnClose.setOnClickListener(new FishResultFinishListener(this));
		
		 popupView = LayoutInflater.from(this).inflate(R.layout.popup_fishdata, container, false);
		 popupView.setBackgroundColor(0xff000000);		 
		 popupTitle = (TextView) popupView.findViewById(R.id.title);
		 popupIcon = (ImageView) popupView.findViewById(R.id.img_logo);
		 
		 ImageButton btnBack = (ImageButton) popupView.findViewById(R.id.ib_back_close);
		 PubUnit.adjustButtonBack(btnBack);
		 btnBack.setOnClickListener(new FishResultDismissListener(this));
		 
		// Focusable so it takes input; the BitmapDrawable below gives it a non-null background.
		popupWindow = new PopupWindow(popupView, popupWidth, popupHeight, true);
		Drawable background = new BitmapDrawable(getResources());
		popupWindow.setBackgroundDrawable(background);
		
        // Fills fishResults before the adapter receives it.
        loadFishResults();
        
        adapter = new FishResultAdapter(this);
        adapter.setItems(fishResults);
		listView = (ListView) viewFinder.find(R.id.lvFishEve);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FishItemClickListener(this, categories));
		
		int fishNum = dataManager.getFishNum();
		long totalWeight = dataManager.getWeightNum();
		int allScore = dataManager.getAllScore();
		weightText.setText(Long.valueOf(totalWeight).toString() + "g");
		scoreText.setText(Integer.valueOf(allScore).toString());
		// E.g. 1500 g over 7 fish gives the fish_weight label, ": 1500g , ", the fish_count label
		// and ": 7".
		weightText.setText(getString(R.string.fish_weight) + ": " + Long.valueOf(totalWeight).toString() + "g , " + getString(R.string.fish_count) + ": " + Integer.valueOf(fishNum).toString());
		// A weight of 0 or below counts as no recorded fish and shows fishcap_no_fish instead.
		if(dataManager.getMaxFishWeight()>0){
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date maxFishTime = new Date(dataManager.getMaxFishTime());
			// Name and weight are joined with no separator, e.g. a 1200 g fish gives the name,
			// then 1200g(yyyy-MM-dd); getMaxFishTime is read as epoch milliseconds and formatted
			// in the default time zone.
			String maxFishStr = String.format("%s%dg(%s)", getString(FishManager.getFishName(dataManager.getMaxFishType())), dataManager.getMaxFishWeight(), formatter.format(maxFishTime));  
			viewFinder.setText(R.id.tv_fishcap_fish, maxFishStr);
		} else {
			viewFinder.setText(R.id.tv_fishcap_fish, getString(R.string.fishcap_no_fish));
		}
		viewFinder.onClick(R.id.btn_fishcap_submit, new SubmitMaxFishListener(this));
	}
	
	/**
	 * Clears first, then covers types 0 to 27 except 21 to 23, so positions fall 3 behind the type
	 * from type 24 on; each count comes from DataManager.getEveryFishNum.
	 */
	private void loadFishResults(){
		fishResults.clear();
	  	for (int i = 0; i < 28; i++) {
	  		if(i >= 21 && i <= 23) continue;
            FishResult result = new FishResult();
            result.fishType = i;
        	result.resId = FishManager.getFishIcon(i);
        	result.fishName = getString(FishManager.getFishName(i));
        	result.count = dataManager.getEveryFishNum(i);
        	fishResults.add(result);
        }
  	}
  	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 100 is handled and resultCode and data are ignored, so the score
		// reloads however that activity ended.
		switch (requestCode) {
		case 100:
			int allScore = dataManager.getAllScore();
			scoreText.setText(Integer.valueOf(allScore).toString());
			break;
		}
	}
}
