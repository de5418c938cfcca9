/*
 * Shows six coin rewards and lets the player claim each one when its condition holds. onCreate
 * builds the options and coinTypes arrays, which share one index order, and hands options to
 * CoinRewardAdapter. canClaim decides eligibility for an index from DataManager day records and
 * GearManager gear state. claimCoins grants the coins, records the paid flag for that index,
 * saves, disables the pressed button and reports the claim with the matching coin type. The score
 * text is refreshed on create and after each successful claim.
 */
package velnelia.fishgame.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.MainApp;
import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.network.command.CmdReportGetCoin;
import velnelia.fishgame.network.request.GetCoinData;
import velnelia.fishgame.ui.base.ActionSound;
import velnelia.fishgame.ui.base.BaseActivity;

/**
 * 领取金币活动
 *
 */
public class GetCoinsActivity extends BaseActivity {
	private DataManager dataManager;
	private ConfigManager configManager;
	/**
	 * Highest option index; options holds limit + 1 = 6 entries, indices 0 to 5, matching the
	 * cases handled in canClaim and claimCoins.
	 */
	private final int limit = 5;
	private TextView coinText;
	private ListView optionList;
	private CoinRewardAdapter coinAdapter;
	private ActionSound actionSound;
	private ImageButton backButton;
	/**
	 * Reward options by index; coinTypes must keep the same order and length because claimCoins
	 * reads both arrays at one index.
	 */
	CoinReward options[] = null;
	int coinTypes[];

	View.OnClickListener clickListener = new GetCoinsItemClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_getcoins);

		MainApp app = (MainApp) getApplication();
		dataManager = DataManager.getInstance(this);
		configManager = ConfigManager.getInstance(this);
		actionSound = app.getActionSound();

		coinText = (TextView) this.findViewById(R.id.coinnum);
		optionList = (ListView) this.findViewById(R.id.optionlist);

		options = new CoinReward[limit + 1];
		options[0] = new CoinReward(this, R.drawable.button_coins, this.getResources().getString(R.string.prize_fisher), 20);
		options[1] = new CoinReward(this, R.drawable.button_coins, this.getResources().getString(R.string.prize_indole), 20);
		options[2] = new CoinReward(this, R.drawable.button_coins, this.getResources().getString(R.string.prize_labor1), 20);
		options[3] = new CoinReward(this, R.drawable.button_coins, this.getResources().getString(R.string.prize_labor2), 35);
		options[4] = new CoinReward(this, R.drawable.button_coins, this.getResources().getString(R.string.prize_labor3), 50);
		options[5] = new CoinReward(this, R.drawable.button_coins, this.getResources().getString(R.string.prize_labor4), 70);
		
		// Report type for each option index, sent in claimCoins alongside the coin amount.
		coinTypes = new int[]{1002, 1001, 1021, 1022, 1023, 1024};

		// 返回按钮
		backButton = (ImageButton) this.findViewById(R.id.backbutton);
		PubUnit.adjustButtonBack(backButton);
		backButton.setOnClickListener(new GetCoinsFinishListener(this));

		refreshScoreText();
		coinAdapter = new CoinRewardAdapter(this, this, options);
		optionList.setAdapter(coinAdapter);
	}

	/**
	 * Reads the total score from DataManager and writes it into the coin count view.
	 */
	private void refreshScoreText() {
		int fishScore = DataManager.getInstance(this).getAllScore();
		viewFinder.setText(R.id.coinnum, Integer.toString(fishScore));
	}

	final void claimCoins(ImageButton button, int index){
		// Logs a statistics event tagged with the index before the claim is tried, so failed
		// attempts are counted too.
		StatService.onEvent(this, "getCoins", "tag:" + Integer.valueOf(index).toString(), 1);
		// Grants the option's coin amount; the sound, paid flag, save, button change and report
		// all run only when prizeScore returns true.
		if (dataManager.prizeScore(options[index].num)){
			if (!configManager.isMaskMusic() && actionSound != null)
				actionSound.play(15);
			Toast.makeText(this, this.getResources().getString(R.string.tip_get_coins_success), Toast.LENGTH_SHORT).show();
			// Records the claim so canClaim turns false for it: index 0 sets the first-day flag, 1
			// stamps the no-money day, and 2 to 5 share one per-day paid mark, which also stops
			// the streak count for those options.
			switch (index){
			case 0:
				dataManager.setFirstDayPaid();
				break;
			case 1:
				dataManager.setNoMoneyPaidToday();
				break;
			case 2:
			case 3:
			case 4:
			case 5:
				dataManager.setDayHavePaid();
				break;
			}
			refreshScoreText();
			// Persists the score and flags set above; it must follow them so the saved state
			// includes this claim.
			dataManager.saveCfg();
			// Disables the pressed button so the same option cannot be claimed again on this
			// screen.
			button.setBackgroundResource(R.drawable.bg_prize_button_disabled);
			button.setEnabled(false);
			
			// Builds the report from the coin type and amount at the same index.
			GetCoinData data = new GetCoinData();
			data.userId = ConfigManager.getInstance(this).getUserId();
			data.type = coinTypes[index];
			data.coins = options[index].num;
			CmdReportGetCoin.post(this, data);
		} else {
			Toast.makeText(this, this.getResources().getString(R.string.tip_get_coins_fail), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returns true only when the option at index is claimable now; any other index falls through
	 * to false.
	 */
	final boolean canClaim(int index){
		switch (index){
		case 0:  // 首次达到500g，奖20枚金币
		{
			// 判断是否为当日达到500g
			long today = PubUnit.getToday();
			// 只有首日当天才可领取
			if (today == dataManager.getFirstDay() && dataManager.getDayWeight(today) >= 500L){
				// 判断是否已经领过
				if (!dataManager.isFirstDayPaid())
					return true;
			}
		}
			break;
		case 1: // 鱼线断了或鱼饵用完，金币也不足
		{
			// Either of two conditions qualifies, and each is limited to once per day by comparing
			// the stored no-money day with today.
			GearManager gearManager = GearManager.getInstance(this);
			// 鱼线已断且没有备用鱼线，金币少于5枚
			if (gearManager.isLineBroken() && !gearManager.hasFishLine() && dataManager.getAllScore() < 5){
				// 判断本日是否已经领过
				if (dataManager.getNoMoneyPaidDay() != PubUnit.getToday())
					return true;
			}
			// 分数及鱼饵都为0
			if (dataManager.getAllScore() == 0 && gearManager.getAllBait() == 0){
				// 判断本日是否已经领过
				if (dataManager.getNoMoneyPaidDay() != PubUnit.getToday())
					return true;
			}
		}
			break;
		case 2:{
				// 统计当日起连续未领奖且重量达到1000g的天数
				long today = PubUnit.getToday();
				int weightLimitDays = 0;
				// Counts back from today, stepping 86400000 ms per day for at most five days, and
				// stops at the first day already paid or under 1000 g. Example: today 1200 g,
				// yesterday 1500 g, the day before 800 g gives 2, so only option 2 qualifies that
				// day.
				for (int i = 0; i < 5; i++){
					long day = today - i * 86400000L;
					if (dataManager.isDayHavePaid(day))
						break;
					if (dataManager.getDayWeight(day) < 1000L)
						break;
					else
						weightLimitDays++;
				}
				// 连续天数与选项序号相同时可领取
				if (weightLimitDays == index)
					return true;
		}
			break;
		// Same streak count as option 2; option 3 needs exactly three qualifying days.
		case 3:{
				// 统计当日起连续未领奖且重量达到1000g的天数
			long today = PubUnit.getToday();
			int weightLimitDays = 0;
			for (int i = 0; i < 5; i++){
				long day = today - i * 86400000L;
				if (dataManager.isDayHavePaid(day))
					break;
				if (dataManager.getDayWeight(day) < 1000L)
					break;
				else
					weightLimitDays++;
			}
			// 连续天数与选项序号相同时可领取
			if (weightLimitDays == index)
				return true;
		}
			break;
		// Same streak count; option 4 needs exactly four qualifying days.
		case 4:{
				// 统计当日起连续未领奖且重量达到1000g的天数
			long today = PubUnit.getToday();
			int weightLimitDays = 0;
			for (int i = 0; i < 5; i++){
				long day = today - i * 86400000L;
				if (dataManager.isDayHavePaid(day))
					break;
				if (dataManager.getDayWeight(day) < 1000L)
					break;
				else
					weightLimitDays++;
			}
			// 连续天数与选项序号相同时可领取
			if (weightLimitDays == index)
				return true;
		}
			break;
		// Same streak count; option 5 needs all five days, the loop's maximum.
		case 5:{
				// 统计当日起连续未领奖且重量达到1000g的天数
			long today = PubUnit.getToday();
			int weightLimitDays = 0;
			for (int i = 0; i < 5; i++){
				long day = today - i * 86400000L;
				if (dataManager.isDayHavePaid(day))
					break;
				if (dataManager.getDayWeight(day) < 1000L)
					break;
				else
					weightLimitDays++;
			}
			// 连续天数与选项序号相同时可领取
			if (weightLimitDays == index)
				return true;
		}
			break;
		}
		// Reached when no case returned true.
		return false;
	}
}
