/*
 * Shows the weekly ranking screen: the top three by weight, the player count, this device's stored
 * bests for last week, sponsor and winner messages, and a rank with an optional prize link.
 * onCreate binds every view, hides the parts that need loaded data, wires the click listeners and
 * starts a QueryWeekThread last. Results come in through the package-private fields weekData,
 * sponsors and winnerWordsList, which fillInfo reads; showWeekData handles the rank and the prize
 * link. showSponsor sets prizeAvailable, which showWeekData and GetPrizeClickListener read, so the
 * prize wording is only current after fillInfo has run. The screen also supplies its share text
 * through IShareMethod.
 */
package velnelia.fishgame.ui.week;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.data.PlayerInfo;
import velnelia.fishgame.data.SponsorInfo;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.manager.SortManager;
import velnelia.fishgame.ui.base.BaseActivity;
import velnelia.fishgame.ui.base.ScrollAlwaysTextView;
import velnelia.fishgame.ui.share.IShareMethod;

public class WeekActivity extends BaseActivity implements IShareMethod{
	private TextView firstName; 	 // 擂台冠军 - 姓名
    private TextView firstFishNum;	 // 擂台冠军 - 鱼数量
    private TextView firstFishWeight;// 擂台冠军 - 鱼重量
    private TextView secondName;
    private TextView secondFishNum;
    private TextView secondFishWeight;
    private TextView thirdName;
    private TextView thirdFishNum;
    private TextView thirdFishWeight;
    private TextView sortText;		 // 擂台排名
    
    private TextView playerNumText;	// 参与人数
    private TextView lastWeekText;	// 上周最大
    /**
     * Package-private so SearchSelfSortClickListener can change its text and disable it.
     */
    TextView searchSelfSortLink;
    private TextView lastWeekRangeText; // 上周擂台日期范围
    private TextView sponsorNameLink; 	// 擂台赞助
    private TextView sponsorLabel;
    private TextView sponsorDescLabel;
    private TextView sponsorDescLink;
    private TextView prizeLink; 		// 获取奖励
    /**
     * Stays hidden until showWeekData runs; its clicks go to WeekShareClickListener.
     */
    private TextView refreshLink;
    
    private ImageView medalImage1;
    private ImageView medalImage2;
    private ImageView medalImage3;
    
    /**
     * Message rows for ranks 1 to 3, each hidden until showWinnerWords finds a non-empty message
     * for that rank.
     */
    private ScrollAlwaysTextView wordsText1;
    private ScrollAlwaysTextView wordsText2;
    private ScrollAlwaysTextView wordsText3;
    private TextView wordsLabel1;
    private TextView wordsLabel2;
    private TextView wordsLabel3;
    
    /**
     * Nothing in this class assigns these three; fillInfo and the click listeners only read them
     * and treat null as no data.
     */
    WeekDataBO weekData = null;
    SponsorInfo[] sponsors = null;
    WinnerWords[] winnerWordsList = null;
    
    ProgressBar progressBar;
    DataManager dataManager;
    SortManager sortManager;
    
    private ConfigManager configManager;
    private GearManager gearManager;
    
    /**
     * Kept in a field so RefreshClickListener can check whether this thread is still alive.
     */
    QueryWeekThread loaderThread;
    WeekActivityHandler hintTask = null;
    /**
     * Set by showSponsor: true when the week-1 sponsor name lacks 暂无. It picks the prize text and
     * is passed on to WinnerInfoActivity.
     */
    boolean prizeAvailable = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_week);
        hintTask = new WeekActivityHandler(this);
        firstName = (TextView) findViewById(R.id.first_name_text);
        firstFishNum = (TextView) findViewById(R.id.first_fishnum_text);
        firstFishWeight = (TextView) findViewById(R.id.first_fishweight_text);
        secondName = (TextView) findViewById(R.id.second_name_text);
        secondFishNum = (TextView) findViewById(R.id.second_fishnum_text);
        secondFishWeight = (TextView) findViewById(R.id.second_fishweight_text);
        thirdName = (TextView) findViewById(R.id.third_name_text);
        thirdFishNum = (TextView) findViewById(R.id.third_fishnum_text);
        thirdFishWeight = (TextView) findViewById(R.id.third_fishweight_text);
        sortText = (TextView) findViewById(R.id.sortText);
		// The rank text stays hidden until showWeekData fills it.
		sortText.setVisibility(View.GONE);
        playerNumText = (TextView) findViewById(R.id.playernum_text);
        lastWeekRangeText = (TextView) findViewById(R.id.last_week_range_text);
        
        wordsText1 = (ScrollAlwaysTextView) findViewById(R.id.words_text1);
        wordsText2 = (ScrollAlwaysTextView) findViewById(R.id.words_text2);
        wordsText3 = (ScrollAlwaysTextView) findViewById(R.id.words_text3);
        wordsLabel1 = (TextView) findViewById(R.id.words_label1);
        wordsLabel2 = (TextView) findViewById(R.id.words_label2);
        wordsLabel3 = (TextView) findViewById(R.id.words_label3);
        
        // Message and sponsor views start hidden; showWinnerWords and showSponsor reveal only the
        // ones that have data.
        wordsText1.setVisibility(View.INVISIBLE);
        wordsText2.setVisibility(View.INVISIBLE);
        wordsText3.setVisibility(View.INVISIBLE);
        wordsLabel1.setVisibility(View.INVISIBLE);
        wordsLabel2.setVisibility(View.INVISIBLE);
        wordsLabel3.setVisibility(View.INVISIBLE);
        
        sponsorLabel = (TextView) findViewById(R.id.sponsor_label);
        sponsorLabel.setVisibility(View.INVISIBLE);
        sponsorDescLabel = (TextView) findViewById(R.id.last_prize_label);
        sponsorDescLabel.setVisibility(View.INVISIBLE);
        
        sponsorNameLink = (TextView) findViewById(R.id.last_sponsor_name_link);
        PubUnit.initLinkTextView(sponsorNameLink);
        sponsorNameLink.setVisibility(View.INVISIBLE);
        sponsorNameLink.setOnClickListener(new LastSponsorClickListener(this));
        sponsorDescLink = (TextView) findViewById(R.id.last_prize_link);
        PubUnit.initLinkTextView(sponsorDescLink);
        sponsorDescLink.setTextColor(Color.RED);
        // GONE instead of INVISIBLE, so the description takes no space until a sponsor offers a
        // prize.
        sponsorDescLink.setVisibility(View.GONE);
        sponsorDescLink.setOnClickListener(new LastPrizeClickListener(this));
        
        prizeLink = (TextView) findViewById(R.id.get_prize_ext_link);
        PubUnit.initLinkTextView(prizeLink);
        prizeLink.setTextColor(Color.RED);
        // Only showWeekData shows this link, and only for ranks 1 to 3.
        prizeLink.setVisibility(View.GONE);
        prizeLink.setOnClickListener(new GetPrizeClickListener(this));
        
        progressBar = (ProgressBar) findViewById(R.id.more_progress_bar);
        ImageButton backButton = (ImageButton) findViewById(R.id.backButton);
        PubUnit.adjustButtonBack(backButton);
        backButton.setOnClickListener(new BackClickListener(this));
        
        // more
        Button moreButton = (Button) findViewById(R.id.moreButton);
        PubUnit.adjustImageButton(moreButton);
        moreButton.setOnClickListener(new OpenMoreClickListener(this));
        
        Button refreshButton = (Button) findViewById(R.id.refreshButton);
        PubUnit.adjustImageButton(refreshButton);
        // The refresh button works through the same loaderThread field that is assigned at the end
        // of onCreate.
        refreshButton.setOnClickListener(new RefreshClickListener(this));
        
        lastWeekText = (TextView) findViewById(R.id.last_week_best);
        searchSelfSortLink = (TextView) findViewById(R.id.search_self_sort_link);
        PubUnit.initLinkTextView(searchSelfSortLink);
        searchSelfSortLink.setOnClickListener(new SearchSelfSortClickListener(this));

        // The managers are fetched before the loader thread starts; fillInfo still copes with a
        // null dataManager.
        dataManager = DataManager.getInstance(this);
        configManager = ConfigManager.getInstance(this);
        gearManager = GearManager.getInstance(this);
        sortManager = SortManager.getInstance(this);

        medalImage1 = (ImageView) findViewById(R.id.medal_image_1);
        medalImage2 = (ImageView) findViewById(R.id.medal_image_2);
        medalImage3 = (ImageView) findViewById(R.id.medal_image_3);
        PubUnit.adjustImageMedal(medalImage1);
        PubUnit.adjustImageMedal(medalImage2);
        PubUnit.adjustImageMedal(medalImage3);
        refreshLink = (TextView) findViewById(R.id.refresh_link);
        PubUnit.initLinkTextView(refreshLink);
        refreshLink.setVisibility(View.INVISIBLE);
        // refreshLink is wired to WeekShareClickListener and not to reloading; reloading is done
        // by the refresh button above.
        refreshLink.setOnClickListener(new WeekShareClickListener(this));
        
        // 启动数据加载
        loaderThread = new QueryWeekThread(this);
		// Started last, so every view and manager field is already set when the thread gets this
		// activity.
		loaderThread.start();
        
        prizeAvailable = false;
    }
    
    /**
     * Hides the progress bar and the search link, shows the share link and the rank text, then
     * shows prizeLink only for ranks 1 to 3. Rank 0 is outside that range and rankText shows it as
     * the over-1000 text. Example: rank 2 with prizeAvailable true shows
     * last_week_result_got_prize_to_get, while rank 5 hides the link.
     */
    void showWeekData(WeekDataBO data){
		progressBar.setVisibility(View.GONE);
		searchSelfSortLink.setVisibility(View.GONE);
		refreshLink.setVisibility(View.VISIBLE);
		sortText.setVisibility(View.VISIBLE);
		int lastRank = data.getSortByWeight();
		sortText.setText(rankText(lastRank));
		if(lastRank<=3 && lastRank>0){
			// 上周擂台排名前3
			if(prizeAvailable){
				prizeLink.setText(getResources().getString(R.string.last_week_result_got_prize_to_get));
			}else{
				prizeLink.setText(getResources().getString(R.string.last_week_result_prizeId));
			}
			prizeLink.setVisibility(View.VISIBLE);
		}else{
			prizeLink.setVisibility(View.GONE);
		}
    }
	
    /**
     * Hides the progress bar and fills the board from weekData, the local bests from dataManager,
     * then the sponsor and winner messages. If weekData is null, every score cell shows the dot
     * string and all sponsor, message, prize and share views are hidden. Otherwise up to three
     * winners fill their rows. A null entry or a row past winners.length keeps its earlier text,
     * as does everything when winners is null or empty, and playerNumText is only set when winners
     * is non-empty.
     */
    public void fillInfo(){
    	this.progressBar.setVisibility(View.GONE);
		if(weekData==null){
			firstName.setText(getResources().getString(R.string.dot));
			firstFishNum.setText(getResources().getString(R.string.dot));
			firstFishWeight.setText(getResources().getString(R.string.dot));

			secondName.setText(getResources().getString(R.string.dot));
			secondFishNum.setText(getResources().getString(R.string.dot));
			secondFishWeight.setText(getResources().getString(R.string.dot));

			thirdName.setText(getResources().getString(R.string.dot));
			thirdFishNum.setText(getResources().getString(R.string.dot));
			thirdFishWeight.setText(getResources().getString(R.string.dot));
			
			playerNumText.setText(getResources().getString(R.string.dot));
			prizeLink.setVisibility(View.GONE);
			
			sponsorNameLink.setVisibility(View.INVISIBLE);
			sponsorLabel.setVisibility(View.INVISIBLE);
			sponsorDescLabel.setVisibility(View.INVISIBLE);
			sponsorDescLink.setVisibility(View.GONE);
			wordsText1.setVisibility(View.INVISIBLE);
			wordsText2.setVisibility(View.INVISIBLE);
			wordsText3.setVisibility(View.INVISIBLE);
			wordsLabel1.setVisibility(View.INVISIBLE);
			wordsLabel2.setVisibility(View.INVISIBLE);
			wordsLabel3.setVisibility(View.INVISIBLE);
			refreshLink.setVisibility(View.GONE);
    	}else{
    		PlayerInfo[] winners = weekData.getWinnerByWeight();
            if(winners!=null && winners.length>0){
                if(winners[0]!=null){
                    firstName.setText(winners[0].getName());
                    firstFishNum.setText(Integer.valueOf(winners[0].getFishNum()).toString());
                    // The weight is shown with a "g" suffix, so 1250 becomes "1250g".
                    firstFishWeight.setText(Integer.valueOf(winners[0].getFishWeight()).toString()+"g");
                }
                if(winners.length>1 && winners[1]!=null){
                    secondName.setText(winners[1].getName());
                    secondFishNum.setText(Integer.valueOf(winners[1].getFishNum()).toString());
                    secondFishWeight.setText(Integer.valueOf(winners[1].getFishWeight()).toString()+"g");
                }
                if(winners.length>2 && winners[2]!=null){
                    thirdName.setText(winners[2].getName());
                    thirdFishNum.setText(Integer.valueOf(winners[2].getFishNum()).toString());
                    thirdFishWeight.setText(Integer.valueOf(winners[2].getFishWeight()).toString()+"g");
                }
                playerNumText.setText(Integer.valueOf(weekData.getPlayerNum()).toString());
            }
    	}
		// 本机存储的上周最佳成绩
		int lastWeekBestFishWeight = 0;
		int lastWeekBestFishNum = 0;
		int weekFishWeight = 0;
		int weekFishNum = 0;
		String lastWeekRange = "";
		// Without a dataManager the line shows zeros and the range label is empty.
		if(this.dataManager!=null){
			lastWeekBestFishWeight = dataManager.getLastWeekFishWeight();
			lastWeekBestFishNum = dataManager.getLastWeekFishNum();
			weekFishWeight = dataManager.getWeekFishWeight();
			weekFishNum = dataManager.getWeekFishNum();
			lastWeekRange = dataManager.getLastWeekRange();
		}
		// Example: stored bests of 1250 and 6 give "<weight label>: 1250g , <count label>: 6".
		lastWeekText.setText(getResources().getString(R.string.last_week_weight_max)+": "+ Integer.valueOf(lastWeekBestFishWeight).toString() + "g , "
				+ getResources().getString(R.string.last_week_fish_max)+": " + Integer.valueOf(lastWeekBestFishNum).toString());
		this.lastWeekRangeText.setText(lastWeekRange);

		// showSponsor runs here, so prizeAvailable is only current after fillInfo has run.
		showSponsor();
		showWinnerWords();
    }
    
    /**
     * For each message whose sort is 1, 2 or 3 and whose text is non-empty, shows that rank's
     * label and scrolling text. Other sort values are ignored, and a later entry with the same
     * sort overwrites the earlier text. Nothing is hidden here, so rows shown by an earlier call
     * stay visible, and a null list leaves every row as it is.
     */
    private void showWinnerWords(){
        if(this.winnerWordsList!=null){
            for(int i=0;i<this.winnerWordsList.length;i++){
                WinnerWords winnerWords = winnerWordsList[i];
                if(winnerWords.getSort()==1 && !winnerWords.getWords().equals("")){
                    this.wordsText1.setVisibility(View.VISIBLE);
                    this.wordsText1.setText(winnerWords.getWords());
                    this.wordsLabel1.setVisibility(View.VISIBLE);
                }else if(winnerWords.getSort()==2 && !winnerWords.getWords().equals("")){
                    this.wordsText2.setVisibility(View.VISIBLE);
                    this.wordsText2.setText(winnerWords.getWords());
                    this.wordsLabel2.setVisibility(View.VISIBLE);
                }else if(winnerWords.getSort()==3 && !winnerWords.getWords().equals("")){
                    this.wordsText3.setVisibility(View.VISIBLE);
                    this.wordsText3.setText(winnerWords.getWords());
                    this.wordsLabel3.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    
    /**
     * Looks only at sponsors whose getWhichWeek() is 1 and shows the sponsor name. A name
     * containing 暂无 clears prizeAvailable and hides the description; any other name sets
     * prizeAvailable and shows getDesc() in the red link. With several week-1 entries the last one
     * decides, and a null array leaves both the views and the flag unchanged.
     */
    private void showSponsor(){
		if(sponsors!=null){
			for(SponsorInfo sponsor : sponsors){
				if(sponsor.getWhichWeek()==1){
					sponsorNameLink.setVisibility(View.VISIBLE);
					sponsorLabel.setVisibility(View.VISIBLE);
					sponsorNameLink.setText(sponsor.getName());
					if(sponsor.getName().contains("暂无")){
						prizeAvailable = false;
						sponsorDescLink.setVisibility(View.INVISIBLE);
						sponsorDescLabel.setVisibility(View.INVISIBLE);
					}else{
						prizeAvailable = true;
						sponsorDescLabel.setVisibility(View.VISIBLE);
						sponsorDescLink.setVisibility(View.VISIBLE);
						sponsorDescLink.setText(sponsor.getDesc());
					}
				}
			}
		}
	}
	

	/**
	 * Maps a rank to display text: 0 gives rank_over1000, and 1 to 3 give the first, second and
	 * third strings. Any other value gives its digits, so 57 gives "57" and -1 gives "-1".
	 */
	private String rankText(int rank){
		String rankText = "";
		switch(rank){
		case 0:
			rankText = getResources().getString(R.string.rank_over1000);
			break;
		case 1:
			rankText = getResources().getString(R.string.rank_fist);
			break;
		case 2:
			rankText = getResources().getString(R.string.rank_second);
			break;
		case 3:
			rankText = getResources().getString(R.string.rank_third);
			break;
		default:
			rankText = Integer.valueOf(rank).toString();
			break;
		}
		
		return rankText;
	}

	/**
	 * Fills the share_last_fight_result template with the rank text now on screen, then last
	 * week's fish count, weight and range from dataManager. The argument order must match the
	 * placeholders in the template.
	 */
	@Override
	public String getShareStr(int shareType) {
		String shareTempNet = getResources().getString(R.string.share_last_fight_result);
		return String.format(shareTempNet, sortText.getText().toString(),
				dataManager.getLastWeekFishNum(),
				dataManager.getLastWeekFishWeight(),
				dataManager.getLastWeekRange()
				);
	}
}
