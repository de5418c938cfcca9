/*
 * Weekly contest screen shown as a dialog fragment. View setup wires the links and buttons to
 * listeners, creates a handler around this fragment and starts a background loader thread.
 * fillInfo then shows the standard fish weight and count, hours left, this Sunday, the current
 * week's sponsor and the upload state. The last sponsor's name, link and prize link are kept in
 * shared preferences, so a change of sponsor clears the cached logo.
 */
package velnelia.fishgame.ui.tourney;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.data.SponsorInfo;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.data.WeekDataBO;
import velnelia.fishgame.ui.base.DialogFragment;
import velnelia.fishgame.ui.base.ViewFinder;
import velnelia.fishgame.ui.week.WinnerWords;
import velnelia.fishgame.utils.ImageLoaderUtils;

/**
 * 周赛界面
 */
public class TourneyWeekFragment extends DialogFragment {

    /**
     * Source of the week's standard weight, fish count and upload flag; fillInfo skips all of
     * those fields while this is null.
     */
    DataManager dataManager;

    /**
     * Spinner that fillInfo hides on every call made while the fragment is attached.
     */
    ProgressBar progressBar;

    private TextView fishInfoText;

    private TextView sundayText;

    private TextView weekLeftText;

    /**
     * One listener shared by the sponsor name and the logo, so both taps behave alike.
     */
    private View.OnClickListener linkClickListener;

    private TextView sponsorNameText;
    private ImageView sponsorLogoView;

    // 提示文字
    private TextView prizeLabelText;
    private TextView prizeText;

    private TextView sponsorDescText;

    /**
     * fillInfo only checks this for null; when it is null, the sponsor name, prize and description
     * views are hidden.
     */
    WeekDataBO weekData = null;
    // 赞助商信息
    SponsorInfo[] sponsorInfos = null;
    WinnerWords[] winnerWords = null;       // 中奖说明

    /**
     * Handler built around this fragment during view setup, before the loader thread is started.
     */
    TourneyWeekHandler weekDataCallback = null;
    // 后台加载周赛数据的线程
    private WeekSortThread weekDataLoader;
    private boolean dataLoaded = false;

    /**
     * Name of the preferences file that holds the last sponsor's name, link and prize link.
     */
    public final static String WEEK_SPONSOR_INFO = "WeekSponsorInfo";

    /**
     * Lookup helper over the inflated root, used for finding views by id and for click, text and
     * visibility shortcuts.
     */
    ViewFinder viewFinder6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's parameters are not resolved against a
        // container.
        return inflater.inflate(R.layout.week_main, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewFinder6 = new ViewFinder(view);

        weekDataCallback = new TourneyWeekHandler(this);

        fishInfoText = (TextView) view.findViewById(R.id.week_fishinfo_text);

        sundayText = (TextView) view.findViewById(R.id.week_sunday_text);

        weekLeftText = (TextView) view.findViewById(R.id.week_left_text);

        sponsorLogoView = (ImageView) viewFinder6.find(R.id.week_win_logo_image);

        prizeLabelText = (TextView) view.findViewById(R.id.week_prize_label_text);
        prizeText = (TextView) view.findViewById(R.id.week_win_prize_text);
        // The prize label and value start hidden; refreshSponsors shows them when a sponsor for
        // week value 0 is present.
        prizeLabelText.setVisibility(View.INVISIBLE);
        prizeText.setVisibility(View.INVISIBLE);

        // 赞助商名称
        sponsorNameText = (TextView) view.findViewById(R.id.week_win_name_text);

        /* 带下划线的text */
        PubUnit.initLinkTextView(sponsorNameText);
        // The sponsor name also starts hidden until refreshSponsors fills it.
        sponsorNameText.setVisibility(View.INVISIBLE);

        linkClickListener = new SponsorLinkClickListener(this);
        sponsorNameText.setOnClickListener(linkClickListener);
        sponsorLogoView.setOnClickListener(linkClickListener);   // LOGO图标也响应点击

        sponsorDescText = (TextView) view.findViewById(R.id.week_win_desc_text);
        /* 带下划线的text */
        PubUnit.initLinkTextView(sponsorDescText);
        sponsorDescText.setTextColor(0xFFFF0000); // 设置颜色

        // The description stays hidden until refreshSponsors sets its text.
        sponsorDescText.setVisibility(View.INVISIBLE);
        sponsorDescText.setOnClickListener(new SponsorPrizeClickListener(this));

        TextView winCondHyper = viewFinder6.textView(R.id.week_condition_hyper);
        PubUnit.initLinkTextView(winCondHyper);
        winCondHyper.setOnClickListener(new WeekInfoClickListener(this));

        TextView winCondHis = viewFinder6.textView(R.id.week_user_hyper);
        PubUnit.initLinkTextView(winCondHis);
        winCondHis.setOnClickListener(new WeekHistoryClickListener(this));

        progressBar = (ProgressBar) view.findViewById(R.id.week_submit_progressbar);

        Button button = (Button) view.findViewById(R.id.week_list_button);
        PubUnit.adjustImageButton(button);
        button.setOnClickListener(new WeekClickListener(this));

        Button refreshButton = (Button) view.findViewById(R.id.week_refresh_button);
        PubUnit.adjustImageButton(refreshButton);
        refreshButton.setOnClickListener(new WeekRefreshClickListener(this));

        PubUnit.adjustLittleButton((Button) view.findViewById(R.id.week_refresh_manual));
        // This manual refresh control is shown only while data has not been sent; see the end of
        // fillInfo.
        viewFinder6.onClick(R.id.week_refresh_manual, new WeekRefreshProgressClickListener(this));

        // Assigned after every listener is in place; until then fillInfo leaves the fish, time and
        // sponsor fields untouched.
        dataManager = DataManager.getInstance(getActivity());

        // A new loader thread holding this fragment is created each time the view is created.
        weekDataLoader = new WeekSortThread(this);
        weekDataLoader.start(); // 启动数据线程

        dataLoaded = false;
    }

    // 结束进度转轮
    private void hideProgress(WeekDataBO data) {
        progressBar.setVisibility(View.GONE);
    }

    // 用数据层的数据填充界面
    public void fillInfo() {
        // Returns early when detached, because the getResources and getString calls below need an
        // attached fragment.
        if (getActivity() == null)
            return;

        // The spinner is hidden on every attached call, whether or not week data is present.
        progressBar.setVisibility(View.GONE);

        // With no week data the sponsor views are hidden, but the fish info and the sponsor
        // refresh below still run.
        if (weekData == null) {
            // 隐藏赞助商信息
            sponsorNameText.setVisibility(View.INVISIBLE);

            prizeLabelText.setVisibility(View.INVISIBLE);
            prizeText.setVisibility(View.INVISIBLE);

            sponsorDescText.setVisibility(View.INVISIBLE);
        }

        if (dataManager != null) {
            int tm = dataManager.getWeekFishWeight();    // 标准重
            int sn = dataManager.getWeekFishNum();    // 标准尾

            // 将标准重尾、周几、剩余周赛时间填入界面
            fishInfoText.setText(getResources().getString(R.string.fish_info_tips) + " " + Integer.valueOf(tm).toString()
                    + "g , " + getResources().getString(R.string.num_limit_tips) + "  " + Integer.valueOf(sn).toString());

            weekLeftText.setText(PubUnit.getWeekLeft() + getResources().getString(R.string.left_hour));
            sundayText.setText(PubUnit.getCurrentSunday());

            //填充赞助商信息
            refreshSponsors();

            // 刷新提交按钮
            viewFinder6.setText(R.id.week_show_button, dataManager.isDataSend() ? getString(R.string.btn_upload_finished) : getString(R.string.btn_upload));
            // The manual refresh control hides once data has been sent and shows otherwise, in
            // step with the button label set just above.
            viewFinder6.setVisibility(R.id.week_refresh_manual, dataManager.isDataSend() ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * 填充赞助商信息
     */
    private void refreshSponsors() {
        // With a null sponsor array nothing is shown or cleared, so the views keep their current
        // visibility.
        if (sponsorInfos == null)
            return;

        // Each entry with week value 0 is applied in turn, so if several match, the last one ends
        // up on screen; entries for other weeks are skipped.
        for (SponsorInfo info : sponsorInfos) {
            if (info.getWhichWeek() != 0)
                continue;

            // 赞助商信息有变化时清除logo缓存并保存新信息
            SponsorInfo savedInfo = loadWeekSponsorInfo();
            // Built from the incoming sponsor's name; this same URL is both the one cleared below
            // and the one displayed.
            String imgUrl = NetworkManager.urlImageSponsorLogoWeekTourney(info.getName());

            // A difference in any one of name, link or prize link counts as a change;
            // TextUtils.equals treats two nulls as equal.
            if (!TextUtils.equals(savedInfo.getName(), info.getName())
                    || !TextUtils.equals(savedInfo.getLink(), info.getLink())
                    || !TextUtils.equals(savedInfo.getPrizeLink(), info.getPrizeLink())) {
                ImageLoaderUtils.clearCache(imgUrl);
                // Saving here means the next call with the same sponsor finds no difference and
                // keeps the cached logo.
                saveSponsorInfo(info);
            }

            sponsorNameText.setVisibility(View.VISIBLE);

            prizeLabelText.setVisibility(View.VISIBLE);
            prizeText.setVisibility(View.VISIBLE);

            sponsorNameText.setText(info.getName());

            sponsorDescText.setText(info.getDesc());
            sponsorDescText.setVisibility(View.VISIBLE);

            // The logo is loaded only when its view was found in the layout.
            if (sponsorLogoView != null) {
                ImageLoaderUtils.displayImage(imgUrl, sponsorLogoView); //显示赞助商logo
            }
        }
    }

    /**
     * 保存赞助商信息（名称、链接、奖品链接）
     */
    private void saveSponsorInfo(SponsorInfo info) {
        Activity activity = getActivity();
        // Without an attached activity there are no preferences to write, so the change is only
        // logged and will be seen as new again on the next refresh.
        if (activity == null) {
            Log.i("TourneyWeekFragment", "saveSponsorInfo: getActivity() is null");
            return;
        }

        SharedPreferences sp = activity.getSharedPreferences(WEEK_SPONSOR_INFO, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();
        editor.putString("name", info.getName());
        editor.putString("link", info.getLink());
        editor.putString("prizeLink", info.getPrizeLink());
        // apply writes in the background, so this returns without waiting for the disk write.
        editor.apply();
    }

    /**
     * 封装返回赞助商信息
     *
     * @return SponsorInfo
     */
    private SponsorInfo loadWeekSponsorInfo() {
        SponsorInfo info = new SponsorInfo();
        Activity activity = getActivity();
        if (activity == null) {
            Log.i("TourneyWeekFragment", "loadWeekSponsorInfo: getActivity() is null");
            return info;
        }

        SharedPreferences sp = activity.getSharedPreferences(WEEK_SPONSOR_INFO, Context.MODE_PRIVATE);
        // Missing keys read as empty strings, so before the first save each stored field compares
        // as an empty value.
        info.setName(sp.getString("name", ""));
        info.setLink(sp.getString("link", ""));
        info.setPrizeLink(sp.getString("prizeLink", ""));
        return info;
    }

}
