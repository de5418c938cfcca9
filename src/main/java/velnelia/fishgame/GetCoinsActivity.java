/*
 * Runs a reward screen that lists six claimable score prizes: a first-day reward, a reward for a
 * player low on score who lacks a line or bait, and rewards for two to five qualifying days in a
 * row. isPrizeAvailable uses DataManager and GoodsManager state to decide whether the entry at an
 * index can be claimed. claimPrize pays the prize, records the claim, saves and disables the
 * button. The same index is shared by the prizes array, both methods and the list adapter.
 */
package velnelia.fishgame;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.market.GoodsManager;
import velnelia.fishgame.setting.ConfigManager;

public class GetCoinsActivity extends Activity {
	private TextView scoreView;
	private ListView prizeList;
	private ImageButton backButton;
	
    private DataManager dataManager;
    private GoodsManager goodsManager;
    private ConfigManager configManager;
    private ActionSound actionSound;
    
    private PrizeAdapter prizeAdapter;
    
    //奖励项
	PrizeItem[] prizes = null;
	
    View.OnClickListener clickListener = new CoinsClickListener(this);
    
    private final int dayLimit;
    
    public GetCoinsActivity(){
    	dayLimit = 5;
    }
    
    //刷新分数
    private void refreshScore(){
    	// The total is reread from DataManager each time, so it reflects any prizeScore call made
    	// just before.
    	int num = dataManager.getAllScore();
    	scoreView.setText(Integer.valueOf(num).toString());
    }
    
    //领奖
    final void claimPrize(ImageButton button, int index){
    	// The event is logged before the claim is checked, so failed claims are counted too.
    	StatService.onEvent(this, "getCoins", "tag:" + Integer.valueOf(index).toString(), 1);
    	// prizeScore decides whether the claim succeeds. On false, only the msgGet toast is shown
    	// and the button stays active.
    	if(dataManager.prizeScore(prizes[index].num)){
    		// The sound is skipped when music is masked in the configuration.
    		if(!configManager.isMaskMusic())
    			actionSound.play(15);
    		
    		String message = getResources().getString(R.string.msgWin);
    		Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
			toast.show();
			
			// The index selects which claim record is written: 0 sets the first-day flag, 1 sets
			// the no-money day, and 2 to 5 share the day-paid record.
			switch(index){
			case 0:	    //首次奖励
				dataManager.setFirstDayPaid();
				break;
			case 1:		//没钱时的奖励
				dataManager.setNoMoneyPaidToday();
				break;
			case 2:
			case 3:
			case 4:
			case 5:		//连续奖励
				dataManager.setDayHavePaid();
				break;
			}
			
			refreshScore();
			// This save runs after the claim record above has been written.
			dataManager.saveCfg();   //保存设置
			
			button.setBackgroundResource(R.drawable.lady_over);   //领取完成按钮
			button.setEnabled(false);                               //领取完成，无法再点击
    	}
    	else{
    		String message = getResources().getString(R.string.msgGet);
    		Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
			toast.show();
    	}
    }
    
    //判断奖励项是否处于可领取状态
    final boolean isPrizeAvailable(int index){
    	// The result starts false, so any index outside 0 to 5 is reported as unavailable.
    	boolean ret = false;
    	
    	switch(index){
		case 0:
			// Index 0 applies only on the player's first day, once that day's weight reaches 500
			// and the reward has not been paid; a first day with 450 keeps it unavailable.
			long day = PubUnit.getToday();
			if(day == dataManager.getFirstDay()){
				if((dataManager.getDayWeight(day) >= 500)
						&& !dataManager.isFirstDayPaid())
					ret = true;
			}
			break;
		case 1:
			// Two separate routes open index 1, each only if it was not already paid today: a
			// broken line with no spare line and a score under 5, or both score and bait at zero.
			if(dataManager.isLineBroken() 
					&& !goodsManager.hasFishLine() 
					&& (dataManager.getAllScore() < 5)
					&& (dataManager.getNoMoneyPaidDay() != PubUnit.getToday()))
				ret = true;
			if(dataManager.getAllScore() == 0
					&& goodsManager.getAllBait() == 0
					&& (dataManager.getNoMoneyPaidDay() != PubUnit.getToday()))
				ret = true;
			break;
		case 2:
		case 3:
		case 4:
		case 5:
			// Counts consecutive qualifying days backwards from today, at most five. Counting
			// stops at the first day that was already paid or has a weight under 1000.
			int nDays = 0;    //连续达标的天数
			long today = PubUnit.getToday();
			
			for(int i = 0; i < 5; i++){
				// 86400000 ms is one day. The int product peaks at 345600000 for i = 4, within int
				// range, before it is widened for the long subtraction.
				long day2 = today - 86400000 * i;
				
				//已经奖励过、或者当天重量小于1000
				if(dataManager.isDayHavePaid(day2)
					|| (dataManager.getDayWeight(day2) < 1000))   
					
					break;
				else
					nDays ++;
			}
			
			// The match must be exact. If today and yesterday qualify and the day before has 800,
			// nDays is 2 and only index 2 is available. With three qualifying days, index 2 is off
			// and index 3 is on.
			if(nDays == index)   //与之相同
				ret = true; 
			break;
		}
    	
    	return ret;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coins);
		
		// The managers and sound come from the application object and must be set before
		// refreshScore runs and before the adapter gets this activity.
		MainApp app = (MainApp)getApplication();
		dataManager = app.getDataManager();
		goodsManager = app.getGoodsManager();
		actionSound = app.getActionSound();
		configManager = app.getCfgManager();
		
		scoreView = (TextView)findViewById(R.id.textCoinsScore);
		prizeList = (ListView)findViewById(R.id.listCoins);
		
		// Entries are indexed 0 to 5 to match the cases in isPrizeAvailable and claimPrize. The
		// numeric arguments are 20, 20, 20, 35, 50 and 70.
		prizes = new PrizeItem[] {
				new PrizeItem(this, R.drawable.item_lady, getResources().getString(R.string.claimTodayFirst), 20),
				new PrizeItem(this, R.drawable.item_lady, getResources().getString(R.string.claimNoMoney), 20),
				new PrizeItem(this, R.drawable.item_lady, getResources().getString(R.string.claimTwoDay), 20),
				new PrizeItem(this, R.drawable.item_lady, getResources().getString(R.string.claimThreeDay), 35),
				new PrizeItem(this, R.drawable.item_lady, getResources().getString(R.string.claimFourDay), 50),
				new PrizeItem(this, R.drawable.item_lady, getResources().getString(R.string.claimFiveDay), 70),
		};
		
		backButton = (ImageButton)findViewById(R.id.btnSetBack);
		PubUnit.adjustButtonBack(backButton);
		
		backButton.setOnClickListener(new CoinsBackListener(this));
		
		refreshScore();   //刷新奖金数据
		
		// The adapter gets this activity and the prizes array, whose positions are the prize
		// indexes.
		prizeAdapter = new PrizeAdapter(this, this, prizes);
		prizeList.setAdapter(prizeAdapter);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this); 
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		StatService.onResume(this);
	}	
}
