/*
 * Shows the fish-weight leaderboard. onCreate binds the views and hides the rank, gap, tip and
 * link texts and the "more" table. It then fetches the shared data, config and goods managers from
 * MainApp and starts a SortRefreshThread. fillSelfInfo turns a SortResult into the player's rank
 * text and the change against the rank saved in DataManager, and saves the new rank when it
 * differs. fillMoreInfo reveals the hidden table and lists the top players of the stored
 * sortResult through RecentAdapter. Both fill methods change views, so they must run on the UI
 * thread.
 */
package velnelia.fishgame;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.market.GoodsManager;
import velnelia.fishgame.setting.ConfigManager;
import velnelia.fishgame.share.IShareMethod;

/**
 * SortActivity为排行榜界面.
 *
 */
public class SortActivity extends Activity implements IShareMethod {
    SortManager sortManager; // 排行榜管理者.

    /**
     * Read by fillMoreInfo. While it is null, fillMoreInfo still shows the table but leaves the
     * list adapter unchanged.
     */
    SortResult sortResult = null;
    private SortRefreshThread refreshThread; // 刷新线程.

    DataManager dataManager;
    ConfigManager cfgManager;
    GoodsManager goodsManager;

    private TextView rankText; // 名次文本.
    private TextView gapText; // 领先和落后文本.
    private TextView tipText;
    private TextView viewLink; // 链接.
    TextView moreLink; // “更多” 链接.
    private ImageButton backButton; // 返回按钮.

    private ListView recentList = null; // 分组列表.
    ProgressBar progressBar;
    SortDataLoader dataLoader = null;
    private TableLayout moreTable = null; // “更多”页面.

    /**
     * 分组条目的Adapter类定义.
     *
     */
    public class RecentAdapter extends BaseAdapter {
        /**
         * Passed to each RankViewHolder this adapter creates.
         */
        final SortActivity activity;

        private PlayerInfo[] players;
        private LayoutInflater inflater;
        Context context;
        /**
         * Medal icon size in pixels, computed once per adapter from the screen width recorded in
         * PubUnit.
         */
        private int iconWidth = 0;
        private int iconHeight = 0;

        public RecentAdapter(SortActivity activity, Context context, PlayerInfo[] players) {
            this.activity = activity;

            this.context = context;
            this.players = players;

            inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The medal is 8% of the screen width wide and keeps a 69:116 width-to-height ratio.
            // On a 720-pixel-wide screen, 720 * 0.08 = 57.6 truncates to 57, and 57 * 116 / 69
            // gives 95 after integer division. Multiplying before dividing stops 116 / 69 from
            // truncating to 1. If PubUnit.phoneWidth is still 0, both sizes are 0.
            iconWidth = (int) (PubUnit.phoneWidth * 0.08);
            iconHeight = iconWidth * 116 / 69;
        }

        @Override
        public int getCount() {
            // One row per array element, so the array must not be null.
            return players.length;
        }

        @Override
        public Object getItem(int position) {
            return players[position];
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Rows are recycled. A new row looks up its child views once and stores them in a
            // RankViewHolder tag; a recycled row takes them back from the tag.
            RankViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.sort_item, null);
                holder = new RankViewHolder(activity);
                if (position >= players.length) {
                    return null;
                }
                holder.rankText = (TextView) convertView.findViewById(R.id.sort_item_rank);
                holder.medalImage = (ImageView) convertView.findViewById(R.id.sort_item_medal);
                holder.nameText = (TextView) convertView.findViewById(R.id.sort_item_name);
                holder.weightText = (TextView) convertView.findViewById(R.id.sort_item_weight);
                holder.fishNumText = (TextView) convertView.findViewById(R.id.sort_item_count);
                convertView.setTag(holder);

            } else {
                holder = (RankViewHolder) convertView.getTag();
            }

            PlayerInfo player = players[position];
            // Rows 0 to 2 show a medal instead of a number. Both branches set the visibility of
            // the rank text and the medal, because a recycled row may come from the other branch
            // and would otherwise keep its old look.
            switch (position) {
                case 0:
                case 1:
                case 2:
                    holder.rankText.setVisibility(View.GONE);
                    holder.medalImage.setVisibility(View.VISIBLE);
                    if (position == 0)
                        holder.medalImage.setImageResource(R.drawable.old_medal_first);
                    else if (position == 1)
                        holder.medalImage.setImageResource(R.drawable.old_medal_second);
                    else
                        holder.medalImage.setImageResource(R.drawable.old_medal_third);
                    PubUnit.adjustImage(holder.medalImage, iconWidth, iconHeight);
                    break;

                default:
                    holder.rankText.setVisibility(View.VISIBLE);
                    holder.medalImage.setVisibility(View.GONE);
                    // The displayed rank is one-based: position 3 shows "4".
                    holder.rankText.setText(Integer.valueOf(position + 1).toString());
                    break;
            }

            // Weight and fish count are shown as bare integers, without a unit.
            holder.nameText.setText(player.getName());
            holder.weightText.setText(Integer.valueOf(player.getFishWeight()).toString());
            holder.fishNumText.setText(Integer.valueOf(player.getFishNum()).toString());

            return convertView; // 显示条目.
        }

    }

    /**
     * 显示更多信息(更多条目)
     */
    public void fillMoreInfo() {
        // Hides the spinner and enables the "more" link, which onCreate left disabled.
        progressBar.setVisibility(View.GONE);
        moreLink.setEnabled(true);

        moreTable.setVisibility(View.VISIBLE);

        if (sortResult != null) {
            // Lists the players ranked by weight. A fresh SortResult holds three empty PlayerInfo
            // entries, so the list then has three placeholder rows.
            PlayerInfo[] t = sortResult.getWinnerByWeight();
            RecentAdapter adapter = new RecentAdapter(this, this, t);
            recentList.setAdapter(adapter);
        }
    }

    /**
     * 显示个人信息(未显示更多条目时)
     *
     * @param result
     */
    public void fillSelfInfo(SortResult result) {
        // A null result only hides the spinner. The rank, gap, tip and link texts then stay hidden
        // as onCreate left them.
        progressBar.setVisibility(View.GONE);

        if (result != null) {
            moreLink.setVisibility(View.GONE);

            rankText.setVisibility(View.VISIBLE);
            int newSort = result.getSortByWeight();
            // Ranks 1 to 3 use their own string resources and any other value is printed as a
            // number, so rank 12 shows "12".
            switch (newSort) {
                case 1:
                    rankText.setText(getResources().getString(R.string.str_first));
                    break;

                case 2:
                    rankText.setText(getResources().getString(R.string.str_second));
                    break;

                case 3:
                    rankText.setText(getResources().getString(R.string.str_third));
                    break;

                default:
                    rankText.setText(Integer.valueOf(newSort).toString());
                    break;
            }

            // A saved rank of 0 means no earlier rank is stored, so the gap shows 0. Otherwise the
            // gap is old minus new: going from 10 to 7 shows 3 (moved up), going from 5 to 8 shows
            // -3.
            int oldSort = dataManager.getLastSort();
            if (oldSort == 0) {
                gapText.setText("0");
            } else {
                gapText.setText(Integer.valueOf(oldSort - newSort).toString());
            }

            // The new rank is saved only when it changed, and the next call measures its gap
            // against it.
            if (oldSort != newSort) {
                dataManager.setLastSort(newSort);
                dataManager.saveCfg();
            }

            rankText.setVisibility(View.VISIBLE);
            viewLink.setVisibility(View.VISIBLE);
            gapText.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getShareStr(int type) {
        // The type argument is ignored. Rank and gap are read back from the text views, so the
        // shared text repeats whatever fillSelfInfo last displayed. The fish count and weight come
        // from DataManager.
        String format = getResources().getString(R.string.str_share_sort_content);
        String str = String.format(format, rankText.getText().toString(), gapText.getText()
                .toString(), dataManager.getFishNum(), dataManager.getWeightNum());
        return str;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sort_main);

        dataLoader = new SortDataLoader(this);
        sortManager = SortManager.getInstance();

        // 初始化界面对象.
        rankText = (TextView) this.findViewById(R.id.label_rank);
        // Rank, gap, tip and link texts start hidden until fillSelfInfo gets a non-null result.
        rankText.setVisibility(View.GONE);

        gapText = (TextView) this.findViewById(R.id.label_gap);
        gapText.setVisibility(View.GONE);

        tipText = (TextView) this.findViewById(R.id.sort_text1);
        tipText.setVisibility(View.GONE);

        viewLink = (TextView) this.findViewById(R.id.link_msg1);
        // setFlags replaces the paint's existing flags with the underline flag alone.
        viewLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        PubUnit.initLinkTextView(viewLink);
        viewLink.setVisibility(View.GONE);
        viewLink.setOnClickListener(new SortLinkClickListener(this));

        moreLink = (TextView) this.findViewById(R.id.label_more);
        PubUnit.initLinkTextView(moreLink);
        // Stays disabled until fillMoreInfo enables it.
        moreLink.setEnabled(false);
        moreLink.setOnClickListener(new SortMoreClickListener(this));

        progressBar = (ProgressBar) findViewById(R.id.global_progress);

        backButton = (ImageButton) findViewById(R.id.sort_header_btnback);
        PubUnit.adjustButtonBack(backButton);
        backButton.setOnClickListener(new SortBackClickListener(this));

        // 初始化“更多”页面.
        moreTable = (TableLayout) this.findViewById(R.id.sort_more_table);
        // The top-player table stays hidden until fillMoreInfo runs.
        moreTable.setVisibility(View.GONE);

        // 初始化分组列表.
        recentList = (ListView) this.findViewById(R.id.list_recent);

        // The managers come from the application object, so screens that read them share the same
        // instances. They are assigned here, before the refresh thread starts.
        MainApp app = (MainApp) this.getApplication();
        dataManager = app.getDataManager();
        cfgManager = app.getCfgManager();
        goodsManager = app.getGoodsManager();

        TextView labelRank = (TextView) this.findViewById(R.id.label_lblrank);
        // All four column headers use the same fully opaque text colour.
        labelRank.setTextColor(0xfff1fa03);

        TextView labelPlayer = (TextView) this.findViewById(R.id.label_lblplayer);
        labelPlayer.setTextColor(0xfff1fa03);

        TextView labelGoals = (TextView) this.findViewById(R.id.label_lblgoals);
        labelGoals.setTextColor(0xfff1fa03);

        TextView labelPoints = (TextView) this.findViewById(R.id.label_lblpoints);
        labelPoints.setTextColor(0xfff1fa03);

        // Started last, after every view and manager field above has been assigned.
        refreshThread = new SortRefreshThread(this, 50); // 刷新线程.
        refreshThread.start(); // 开始执行刷新线程.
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
