/*
 * Shows the weekly leaderboard: the top three players by weight, the player count, the player's
 * own catches this week and last, and the time left in the week. It also shows last week's and
 * this week's sponsors and the winners' speeches. onCreate binds every view, hides the optional
 * ones, fetches the managers from MainApp and then starts a WeekRefreshThread. fillInfo reads the
 * weekData, sponsors and winnerWords fields and changes views, so it must run on the UI thread.
 * showSponsors sets sponsorAvailable, which showSortResult reads to pick its prize hint, so
 * sponsors must be shown first for the hint to match them.
 */
package velnelia.fishgame;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.market.GoodsManager;
import velnelia.fishgame.setting.ConfigManager;
import velnelia.fishgame.share.IShareMethod;

/**
 * WeekActivity为周排行榜界面.
 *
 */
public class WeekActivity extends Activity implements IShareMethod {
    SortManager sortManager; // 排行榜管理者.

    private WeekRefreshThread winnerLoader;

    ProgressBar progressBar;
    DataManager dataManager;
    ConfigManager cfgManager;
    GoodsManager goodsManager;

    private TextView winner1Name;
    private TextView winner1Count;
    private TextView winner1Weight;

    private TextView winner2Name;
    private TextView winner2Count;
    private TextView winner2Weight;

    private TextView winner3Name;
    private TextView winner3Count;
    private TextView winner3Weight;

    private TextView rankText; // 名次文本.
    private TextView playerNumText;
    private TextView lastWeekText;
    private TextView noDataView1;
    private TextView noDataView2;
    private TextView shareLink;
    TextView moreLink;

    private TextView sundayText;
    private TextView weekLeftText;
    private TextView rangeText;

    private TextView sponsorName2; // 赞助商名字.
    private TextView sponsorTag2; // “赞助” 标签.
    private TextView sponsorLabel2; // 标签.
    private TextView sponsorDesc2; // 赞助点说明.
    private TextView prizeHint; // 颁奖提示.

    private TextView weekFishText;

    private ScrollAlwaysTextView scrollWords1; // 获奖感言1.
    private ScrollAlwaysTextView scrollWords2; // 获奖感言2.
    private ScrollAlwaysTextView scrollWords3; // 获奖感言3.
    private TextView wordsLabel1; // 标签.
    private TextView wordsLabel2; // 标签.
    private TextView wordsLabel3; // 标签.

    private TextView sponsorName1; // 赞助商名字.
    private TextView sponsorTag1; // “赞助” 标签.
    private TextView sponsorLabel1; // 标签.
    private TextView sponsorDesc1; // 赞助点说明.
    private ImageView medalImage1;
    private ImageView medalImage2;
    private ImageView medalImage3;

    /**
     * Server data for the week; while it is null, fillInfo shows the unknown string in every
     * winner slot.
     */
    WeekDataBO weekData = null;
    SponsorInfo[] sponsors = null;
    WinnerWords[] winnerWords = null;

    WeekDataLoader weekLoader = null;
    /**
     * True only while this week's sponsor has a real name; only showSponsors sets it true.
     */
    boolean sponsorAvailable = false;

    /**
     * 0 maps to the str_out resource and 1 to 3 to their own strings. Any other value, negative
     * included, becomes its decimal text, so 7 gives "7".
     */
    private String sortToText(int sort) {
        String result;
        switch (sort) {
            case 0:
                result = getResources().getString(R.string.str_out);
                break;

            case 1:
                result = getResources().getString(R.string.str_first);
                break;

            case 2:
                result = getResources().getString(R.string.str_second);
                break;

            case 3:
                result = getResources().getString(R.string.str_third);
                break;

            default:
                result = Integer.valueOf(sort).toString();
                break;
        }
        return result;
    }

    private void showWinnerWords() {
        if (winnerWords != null) {
            // Each entry fills the slot of its rank 1, 2 or 3. Entries with another rank or empty
            // words are skipped, which leaves that slot invisible, and a later entry with the same
            // rank overwrites an earlier one.
            for (int i = 0; i < winnerWords.length; i++) {
                WinnerWords wd = winnerWords[i];
                if (wd.getSort() == 1 && !wd.getWords().equals("")) {
                    scrollWords1.setVisibility(View.VISIBLE);
                    scrollWords1.setText(wd.getWords());
                    wordsLabel1.setVisibility(View.VISIBLE);
                } else if (wd.getSort() == 2 && !wd.getWords().equals("")) {
                    scrollWords2.setVisibility(View.VISIBLE);
                    scrollWords2.setText(wd.getWords());
                    wordsLabel2.setVisibility(View.VISIBLE);
                } else if (wd.getSort() == 3 && !wd.getWords().equals("")) {
                    scrollWords3.setVisibility(View.VISIBLE);
                    scrollWords3.setText(wd.getWords());
                    wordsLabel3.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void showSortResult(WeekDataBO data) {
        // Hides the spinner and the "more" link and reveals the share link before showing the
        // rank.
        progressBar.setVisibility(View.GONE);
        moreLink.setVisibility(View.GONE);
        shareLink.setVisibility(View.VISIBLE);

        rankText.setVisibility(View.VISIBLE);
        int sort = data.getSortByWeight();
        String sortText = sortToText(sort);
        rankText.setText(sortText);

        // Only ranks 1 to 3 get the prize hint, and its text depends on whether showSponsors found
        // a named sponsor this week. Rank 0 and ranks above 3 hide the hint.
        if (sort <= 3 && sort > 0) {
            if (sponsorAvailable)
                prizeHint.setText(getResources().getString(R.string.str_hint_prize2));
            else
                prizeHint.setText(getResources().getString(R.string.str_hint_prize1));

            prizeHint.setVisibility(View.VISIBLE);
        } else {
            prizeHint.setVisibility(View.GONE);
        }
    }

    private void showSponsors() {
        if (sponsors != null) {
            // Week 0 fills the last-week slot and any other week value fills the this-week slot.
            // When two entries target one slot, the later one wins.
            for (SponsorInfo sponsor : sponsors) {
                if (sponsor.getWhichWeek() == 0) // 上周赞助商.
                {
                    sponsorName1.setVisibility(View.VISIBLE);
                    sponsorLabel1.setVisibility(View.VISIBLE);
                    sponsorTag1.setVisibility(View.VISIBLE);

                    sponsorName1.setText(sponsor.getName());

                    sponsorDesc1.setText(sponsor.getDesc());
                    sponsorDesc1.setVisibility(View.VISIBLE);
                } else // 本周赞助商.
                {
                    sponsorName2.setVisibility(View.VISIBLE);
                    sponsorTag2.setVisibility(View.VISIBLE);
                    sponsorName2.setText(sponsor.getName());

                    // 如果本周赞助商为“暂无”，则不显示介绍
                    if (sponsor.getName().contains("暂无")) {
                        // The placeholder name also clears sponsorAvailable, so the prize hint
                        // falls back to its sponsor-less text. INVISIBLE keeps the hidden views'
                        // space in the layout.
                        sponsorAvailable = false;
                        sponsorDesc2.setVisibility(View.INVISIBLE);
                        sponsorLabel2.setVisibility(View.INVISIBLE);
                    } else {
                        sponsorAvailable = true;
                        sponsorLabel2.setVisibility(View.VISIBLE);
                        sponsorDesc2.setVisibility(View.VISIBLE);
                        sponsorDesc2.setText(sponsor.getDesc());
                    }
                }
            }
        }
    }

    /**
     * 显示个人信息和排行榜信息.
     */
    public void fillInfo() {
        progressBar.setVisibility(View.GONE);
        if (weekData == null) // 没有服务器数据
        {
            // Every winner field and the player count show the unknown string, and the prize hint,
            // sponsor, speech and share views are hidden. Sponsors and speeches held in their own
            // fields still reappear afterwards, because showSponsors and showWinnerWords run at
            // the end either way.
            winner1Name.setText(getResources().getString(R.string.str_unknow));
            winner1Count.setText(getResources().getString(R.string.str_unknow));
            winner1Weight.setText(getResources().getString(R.string.str_unknow));

            winner2Name.setText(getResources().getString(R.string.str_unknow));
            winner2Count.setText(getResources().getString(R.string.str_unknow));
            winner2Weight.setText(getResources().getString(R.string.str_unknow));

            winner3Name.setText(getResources().getString(R.string.str_unknow));
            winner3Count.setText(getResources().getString(R.string.str_unknow));
            winner3Weight.setText(getResources().getString(R.string.str_unknow));

            playerNumText.setText(getResources().getString(R.string.str_unknow));

            prizeHint.setVisibility(View.GONE); // 隐藏颁奖提示.

            sponsorName1.setVisibility(View.INVISIBLE); // 上周赞助商名.
            sponsorLabel1.setVisibility(View.INVISIBLE);
            sponsorTag1.setVisibility(View.INVISIBLE);
            sponsorDesc1.setVisibility(View.INVISIBLE);

            sponsorName2.setVisibility(View.INVISIBLE); // 本周赞助商名.
            sponsorTag2.setVisibility(View.INVISIBLE);
            sponsorLabel2.setVisibility(View.INVISIBLE);
            sponsorDesc2.setVisibility(View.GONE);

            scrollWords1.setVisibility(View.INVISIBLE);
            scrollWords2.setVisibility(View.INVISIBLE);
            scrollWords3.setVisibility(View.INVISIBLE);

            wordsLabel1.setVisibility(View.INVISIBLE);
            wordsLabel2.setVisibility(View.INVISIBLE);
            wordsLabel3.setVisibility(View.INVISIBLE);

            shareLink.setVisibility(View.GONE);
        } else {
            // Fills up to three slots and skips null entries and missing positions, so those slots
            // keep their previous text. Weights get a "g" suffix: 1250 shows "1250g".
            PlayerInfo[] winners = weekData.getWinnerByWeight();
            if (winners != null && winners.length > 0) {
                if (winners[0] != null) {
                    winner1Name.setText(winners[0].getName());
                    winner1Count.setText(Integer.valueOf(winners[0].getFishNum()).toString());
                    winner1Weight.setText(Integer.valueOf(winners[0].getFishWeight()).toString()
                            + "g");
                }

                if (winners.length > 1 && winners[1] != null) {
                    winner2Name.setText(winners[1].getName());
                    winner2Count.setText(Integer.valueOf(winners[1].getFishNum()).toString());
                    winner2Weight.setText(Integer.valueOf(winners[1].getFishWeight()).toString()
                            + "g");
                }

                if (winners.length > 2 && winners[2] != null) {
                    winner3Name.setText(winners[2].getName());
                    winner3Count.setText(Integer.valueOf(winners[2].getFishNum()).toString());
                    winner3Weight.setText(Integer.valueOf(winners[2].getFishWeight()).toString()
                            + "g");
                }

                // The player count is only written when at least one winner exists.
                playerNumText.setText(Integer.valueOf(weekData.getPlayerNum()).toString());
            }
        }
        // The no-data notices are hidden in both branches.
        noDataView1.setVisibility(View.GONE);
        noDataView2.setVisibility(View.GONE);
        noDataView2.setVisibility(View.GONE);

        // Local weekly figures default to 0, and the range to an empty string, when there is no
        // DataManager.
        int lastWeekFishWeigth = 0;
        int lastWeekFishNum = 0;
        int weekFishWeight = 0;
        int weekFishNum = 0;
        String lastWeekRange = "";
        if (dataManager != null) {
            lastWeekFishWeigth = dataManager.getLastWeekFishWeight();
            lastWeekFishNum = dataManager.getLastWeekFishNum();

            weekFishWeight = dataManager.getWeekFishWeight();
            weekFishNum = dataManager.getWeekFishNum();

            lastWeekRange = dataManager.getLastWeekRange();
        }

        // Last week reads like "<weight>: 1250g , <fishnum>: 8", with both labels taken from
        // string resources. The current-week line below uses spaces instead of colons.
        lastWeekText.setText(getResources().getString(R.string.str_weight) + ": "
                + Integer.valueOf(lastWeekFishWeigth).toString() + "g , "
                + getResources().getString(R.string.str_fishnum) + ": "
                + Integer.valueOf(lastWeekFishNum).toString());

        weekFishText.setText(getResources().getString(R.string.str_weight) + " "
                + Integer.valueOf(weekFishWeight).toString() + "g , "
                + getResources().getString(R.string.str_fishnum) + "  "
                + Integer.valueOf(weekFishNum).toString());

        // The value from PubUnit.getWeekLeft is shown with the str_week_left text appended.
        weekLeftText.setText(PubUnit.getWeekLeft()
                + getResources().getString(R.string.str_week_left));
        sundayText.setText(PubUnit.getCurrentSunday());
        rangeText.setText(lastWeekRange);

        // 显示赞助商信息.
        showSponsors();
        showWinnerWords();
    }

    @Override
    public String getShareStr(int type) {
        // The type argument is ignored. The rank is read back from the rank text view, so it is
        // whatever was last shown there. The catch figures and date range are last week's, taken
        // from DataManager.
        String format = getResources().getString(R.string.str_share_week_content);
        String str = String.format(format, rankText.getText().toString(),
                dataManager.getLastWeekFishNum(), dataManager.getLastWeekFishWeight(),
                dataManager.getLastWeekRange());
        return str;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.week_main_v2);

        weekLoader = new WeekDataLoader(this);

        winner1Name = (TextView) this.findViewById(R.id.label_name1);
        winner1Count = (TextView) this.findViewById(R.id.label_count1);
        winner1Weight = (TextView) this.findViewById(R.id.label_weight1);

        winner2Name = (TextView) this.findViewById(R.id.label_name2);
        winner2Count = (TextView) this.findViewById(R.id.label_count2);
        winner2Weight = (TextView) this.findViewById(R.id.label_weight2);

        winner3Name = (TextView) this.findViewById(R.id.label_name3);
        winner3Count = (TextView) this.findViewById(R.id.label_count3);
        winner3Weight = (TextView) this.findViewById(R.id.label_weight3);

        // 初始化界面对象.
        rankText = (TextView) this.findViewById(R.id.label_rank);
        // Stays hidden until showSortResult reveals it.
        rankText.setVisibility(View.GONE);

        weekFishText = (TextView) this.findViewById(R.id.label_weekfish);
        sundayText = (TextView) this.findViewById(R.id.label_today);
        weekLeftText = (TextView) this.findViewById(R.id.label_weekleft);
        rangeText = (TextView) this.findViewById(R.id.label_range);

        // 获奖感言.
        scrollWords1 = (ScrollAlwaysTextView) this.findViewById(R.id.text_courage1);
        scrollWords2 = (ScrollAlwaysTextView) this.findViewById(R.id.text_courage2);
        scrollWords3 = (ScrollAlwaysTextView) this.findViewById(R.id.text_courage3);
        wordsLabel1 = (TextView) this.findViewById(R.id.label_courage1);
        wordsLabel2 = (TextView) this.findViewById(R.id.label_courage2);
        wordsLabel3 = (TextView) this.findViewById(R.id.label_courage3);
        // Speech views start invisible but keep their space until showWinnerWords finds words for
        // their rank.
        scrollWords1.setVisibility(View.INVISIBLE);
        scrollWords2.setVisibility(View.INVISIBLE);
        scrollWords3.setVisibility(View.INVISIBLE);
        wordsLabel1.setVisibility(View.INVISIBLE);
        wordsLabel2.setVisibility(View.INVISIBLE);
        wordsLabel3.setVisibility(View.INVISIBLE);

        // 本周赞助商.
        sponsorTag2 = (TextView) this.findViewById(R.id.week_sponsor2_tag);
        sponsorTag2.setVisibility(View.INVISIBLE);
        sponsorLabel2 = (TextView) this.findViewById(R.id.week_sponsor2_label);
        sponsorLabel2.setVisibility(View.INVISIBLE);
        sponsorName2 = (TextView) this.findViewById(R.id.week_sponsor2_name);
        PubUnit.initLinkTextView(sponsorName2);
        sponsorName2.setVisibility(View.INVISIBLE);
        sponsorName2.setOnClickListener(new WeekSponsor2NameClickListener(this));
        sponsorDesc2 = (TextView) this.findViewById(R.id.week_sponsor2_desc);
        PubUnit.initLinkTextView(sponsorDesc2);
        // Sponsor descriptions and the prize hint share one opaque red text colour, and each has
        // its own click listener.
        sponsorDesc2.setTextColor(0xffff0000);
        // This week's description and the prize hint start GONE and take no space, unlike the
        // other sponsor views, which start INVISIBLE.
        sponsorDesc2.setVisibility(View.GONE);
        sponsorDesc2.setOnClickListener(new WeekSponsor2PrizeClickListener(this));
        prizeHint = (TextView) this.findViewById(R.id.week_text_prize);
        PubUnit.initLinkTextView(prizeHint);
        prizeHint.setTextColor(0xffff0000);
        prizeHint.setVisibility(View.GONE);
        prizeHint.setOnClickListener(new WeekPrizeHintClickListener(this));

        // 上周赞助商.
        sponsorLabel1 = (TextView) this.findViewById(R.id.week_sponsor1_label);
        sponsorTag1 = (TextView) this.findViewById(R.id.week_sponsor1_tag);
        sponsorLabel1.setVisibility(View.INVISIBLE);
        sponsorTag1.setVisibility(View.INVISIBLE);
        sponsorName1 = (TextView) this.findViewById(R.id.week_sponsor1_name);
        PubUnit.initLinkTextView(sponsorName1);
        sponsorName1.setVisibility(View.INVISIBLE);
        sponsorName1.setOnClickListener(new WeekSponsor1NameClickListener(this));
        sponsorDesc1 = (TextView) this.findViewById(R.id.week_sponsor1_desc);
        PubUnit.initLinkTextView(sponsorDesc1);
        sponsorDesc1.setTextColor(0xffff0000);
        sponsorDesc1.setVisibility(View.INVISIBLE);
        sponsorDesc1.setOnClickListener(new WeekSponsor1PrizeClickListener(this));

        progressBar = (ProgressBar) findViewById(R.id.global_progress);

        ImageButton backButton = (ImageButton) this.findViewById(R.id.week_header_btnback);
        PubUnit.adjustButtonBack(backButton);
        backButton.setOnClickListener(new WeekBackClickListener(this));

        ImageButton shareButton = (ImageButton) this.findViewById(R.id.week_header_btnshare);
        shareButton.setOnClickListener(new WeekShareClickListener(this));
        // The share button is sized to a square whose side is PubUnit.bmpBackHeight.
        PubUnit.adjustImageButton(shareButton, PubUnit.bmpBackHeight, PubUnit.bmpBackHeight);

        playerNumText = (TextView) this.findViewById(R.id.week_lblplayers2);
        lastWeekText = (TextView) this.findViewById(R.id.week_lbllastweek2);

        noDataView1 = (TextView) this.findViewById(R.id.week_text_nodata1);
        noDataView2 = (TextView) this.findViewById(R.id.week_text_nodata2);

        moreLink = (TextView) this.findViewById(R.id.label_more);
        PubUnit.initLinkTextView(moreLink);
        moreLink.setOnClickListener(new WeekMoreClickListener(this));

        sortManager = SortManager.getInstance();

        // The managers come from the application object and are assigned before the refresh thread
        // starts below.
        MainApp app = (MainApp) this.getApplication();
        dataManager = app.getDataManager();
        cfgManager = app.getCfgManager();
        goodsManager = app.getGoodsManager();

        medalImage1 = (ImageView) this.findViewById(R.id.week_medal1);
        medalImage2 = (ImageView) this.findViewById(R.id.week_medal2);
        medalImage3 = (ImageView) this.findViewById(R.id.week_medal3);

        PubUnit.adjustImageMedal(medalImage1);
        PubUnit.adjustImageMedal(medalImage2);
        PubUnit.adjustImageMedal(medalImage3);

        shareLink = (TextView) this.findViewById(R.id.link_msg1);
        PubUnit.initLinkTextView(shareLink);
        // Stays INVISIBLE until showSortResult shows it; fillInfo makes it GONE when there is no
        // server data.
        shareLink.setVisibility(View.INVISIBLE);
        shareLink.setOnClickListener(new WeekShareLinkClickListener(this));

        // Started only after every view and manager field above has been assigned.
        winnerLoader = new WeekRefreshThread(this);
        winnerLoader.start(); // 开始执行刷新线程.

        // Reset to false here; only showSponsors sets it back to true.
        sponsorAvailable = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call below for the statistics service's page tracking.
        com.baidu.mobstat.StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.baidu.mobstat.StatService.onResume(this);
    }
}
