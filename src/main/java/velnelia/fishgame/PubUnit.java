package velnelia.fishgame;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.fb.FeedbackAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Values and helpers shared by all screens. The sizes are set once by BaseActivity from the screen.
 */
public class PubUnit {

	public static int phoneWidth, phoneHeight;
	public static int buttonWidth, buttonHeight;
	public static int medalWidth, medalHeight;
	public static int bmpBackWidth, bmpBackHeight;
	public static boolean isZh;
	public static int buttonTextSize;
	public static Typeface selfFont;
	public static FeedbackAgent feedbackAgent;
	public static final View.OnTouchListener buttonTouchListener = new ButtonTouchListener();

	/**
	 * Dims a button while it is pressed. Returns false, so the click still fires.
	 */
	static class ButtonTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN)
				v.setAlpha(0.6f);
			else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
				v.setAlpha(1f);
			return false;
		}
	}

	/**
	 * Button text size from the screen width in pixels; other locales than Chinese get 2 less.
	 */
	public static int getTextSize() {
		int w = phoneWidth;
		int result = w >= 1080 ? 23 : w >= 720 ? 21 : w >= 480 ? 20 : w >= 320 ? 19 : w >= 240 ? 18 : 17;
		return isZh ? result : result - 2;
	}

	static void setSize(View v, int width, int height) {
		ViewGroup.LayoutParams params = v.getLayoutParams();
		if (params == null)
			params = new ViewGroup.LayoutParams(width, height);
		params.width = width;
		params.height = height;
		v.setLayoutParams(params);
	}

	public static void adjustImageButton(View button) {
		setSize(button, buttonWidth, buttonHeight);
	}

	public static void adjustImageButton(View button, int width, int height) {
		setSize(button, width, height);
	}

	/**
	 * Dialog buttons: two thirds of a menu button.
	 */
	public static void adjustLittleButton(View button) {
		setSize(button, buttonWidth * 2 / 3, buttonHeight * 2 / 3);
	}

	public static void adjustButtonBack(View button) {
		setSize(button, bmpBackWidth, bmpBackHeight);
	}

	public static void adjustImageMedal(View image) {
		setSize(image, medalWidth, medalHeight);
	}

	public static void adjustImage(View image, int width, int height) {
		setSize(image, width, height);
	}

	/**
	 * Underlines the text like a link; the caller handles the click.
	 */
	public static void initLinkTextView(TextView tv) {
		tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
		tv.setClickable(true);
	}

	/**
	 * The drawable scaled to the width, keeping its aspect.
	 */
	public static Bitmap getBitmapByWidth(Resources res, int width, int resId) {
		Bitmap bmp = BitmapFactory.decodeResource(res, resId);
		return Bitmap.createScaledBitmap(bmp, width, Math.max(1, bmp.getHeight() * width / bmp.getWidth()), true);
	}

	static Calendar today() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}

	/**
	 * Monday 00:00 of this week, moved by the given days.
	 */
	static Calendar weekStart(int days) {
		Calendar c = today();
		c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7) + days);
		return c;
	}

	static String formatDate(Calendar c) {
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	/**
	 * Local midnight of today, in milliseconds.
	 */
	public static long getToday() {
		return today().getTimeInMillis();
	}

	/**
	 * This week's Monday 00:00, in seconds.
	 */
	public static int getWeekStart() {
		return (int)(weekStart(0).getTimeInMillis() / 1000);
	}

	/**
	 * 获取本周剩余天数: 7 on Monday, 1 on Sunday.
	 */
	public static int getWeekLeft() {
		return 7 - (today().get(Calendar.DAY_OF_WEEK) + 5) % 7;
	}

	public static String getCurrentSunday() {
		return formatDate(weekStart(6));
	}

	public static String getPreviousWeekday() {
		return formatDate(weekStart(-7));
	}

	public static String getPreviousWeekSunday() {
		return formatDate(weekStart(-1));
	}

	/**
	 * A price in fen as yuan, e.g. 600 gives "6.00".
	 */
	public static String getFee(int price) {
		return String.format(Locale.US, "%d.%02d", price / 100, price % 100);
	}

	public static String allFishToString(int[] nums) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; nums != null && i < nums.length; i++)
			sb.append(i == 0 ? "" : ",").append(nums[i]);
		return sb.toString();
	}

	public static int[] allFishFromString(String text) {
		if (text == null || text.trim().length() == 0)
			return new int[0];
		String[] parts = text.split(",");
		int[] nums = new int[parts.length];
		for (int i = 0; i < parts.length; i++)
			nums[i] = Integer.parseInt(parts[i].trim());
		return nums;
	}

	public static String getPK() {
		return "velnelia.fishgame";
	}

	/**
	 * The signing certificate of the maker's release key. The first commit does not hold it, so no
	 * build matches it.
	 */
	public static String getSign() {
		return "";
	}

	/**
	 * The Baidu ads app id; the first commit does not hold it.
	 */
	public static String getBAA() {
		return "";
	}
}
