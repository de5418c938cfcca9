/*
 * Fills the payment list with one row per payment: product name, a gold icon sized from the screen
 * width, and the price from PubUnit.getFee followed by the yuan string. Rows are inflated once and
 * reused through a PaymentViewHolder kept in the row's tag. Each buy button uses the activity's
 * itemClickListener, which finds the chosen payment from the position stored in the button's tag.
 */
package velnelia.fishgame.ui.pay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;

class PaymentAdapter extends BaseAdapter{
	Context context;
	/**
	 * May be null, in which case getCount reports zero rows and getItem returns null.
	 */
	private List<PaymentBO> payments;
	private LayoutInflater inflater;
	final PaymentActivity activity;

	public PaymentAdapter(PaymentActivity activity, Context context, List payments) {
		this.activity = activity;
		this.payments = payments;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return null != payments ? payments.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null == payments ? null : (Object) payments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int segment, View convertView, ViewGroup parent) {

		PaymentViewHolder data;
		// Only a fresh row inflates the layout and looks up its child views; recycled rows take
		// the holder from their tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.payment_item, parent,
					false);
			data = new PaymentViewHolder(activity);
			data.nameView = (TextView) convertView.findViewById(R.id.name);
			data.iconView = (ImageView) convertView.findViewById(R.id.icon);
			data.priceView = (TextView) convertView.findViewById(R.id.price);
			data.buyButton = (ImageButton) convertView.findViewById(R.id.buy);
			data.buyButton.setOnClickListener(activity.itemClickListener);

			int phoneWidth = PubUnit.phoneWidth;
			// The buy button is a square 15% of the screen width, so a 720 px wide screen gives
			// 108 by 108.
			int btnWidth = (int) (phoneWidth * 0.15);
			int btnHeigh = btnWidth;
			PubUnit.adjustImageButton(data.buyButton, btnWidth, btnHeigh);

			data.buyButton.setOnClickListener(activity.itemClickListener);

			convertView.setTag(data);
		} else {
			data = (PaymentViewHolder) convertView.getTag();
		}
		// 回收的行也要更新为当前位置
		data.buyButton.setTag(segment);// 设置view的tag
		PaymentBO paymentItem = payments.get(segment);
		if (paymentItem != null) {
			String name = paymentItem.productName;
			if (name != null) {
				data.nameView.setText(name);
				data.nameView.setTextColor(0xFFF125D2);
			}
			
			Resources res = context.getResources();
			int phoneWidth = PubUnit.phoneWidth;
			// The icon width is 10% of the screen width, for example 72 px on a 720 px screen, and
			// the bitmap is fetched again on every bind.
			Bitmap bmSeg = PubUnit.getBitmapByWidth(
					activity.getResources(),
					(int) (phoneWidth * 0.1),
					R.drawable.pay_gold);
			data.iconView.setImageBitmap(bmSeg);
			
			data.priceView.setText(PubUnit.getFee(paymentItem.productPrice)+res.getString(R.string.yuan));
		}
		
		return convertView;
	}
}
