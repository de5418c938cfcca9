/*
 * Holds the views of one ranking list row, its avatar, level icon and text fields, together with
 * the ranking screen that owns it.
 */
package velnelia.fishgame.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 排行榜项ViewHolder
 * 
 */
class SortItemViewHolder {

	final SortActivity activity;

	SortItemViewHolder(SortActivity activity) {
		this.activity = activity;
	}

	/** 大头像 */
	ImageView thumbImage;
	/** 等级 */
	ImageView iconView;
	/** 昵称 */
	TextView titleView;
	/** 重量 */
	TextView weightView;
	/** 价格 */
	TextView priceView;
	/** 时间 */
	TextView countView;
}
