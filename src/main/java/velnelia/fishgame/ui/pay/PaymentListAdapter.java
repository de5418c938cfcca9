/*
 * Adapts the fetched PaymentBO list to product rows, each with a name, icon, price and buy button.
 * getView reuses rows through a PaymentViewHolder kept in the row's tag and sizes the button and
 * icon from PubUnit.phoneWidth. It tags each button with its position so PaymentActivity's shared
 * PaymentItemClickListener can find the product.
 */
package velnelia.fishgame.ui.pay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Log;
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

class PaymentListAdapter extends BaseAdapter {
    final PaymentActivity activity;
    private LayoutInflater inflater;
    Context context;
    private List<PaymentBO> payments;

    /**
     * The list is stored as given, so PaymentActivity.payments and this adapter refer to the same
     * list.
     */
    public PaymentListAdapter(PaymentActivity in, Context context, List list) {
        this.activity = in;
        this.payments = list;
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows.
        return payments != null ? payments.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (payments != null) ? payments.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaymentViewHolder holder = null;
        // Rows are inflated only when no recycled view is offered; passing the parent with
        // attachToRoot false applies the layout's params while the ListView itself adds the row.
        if (convertView == null) {
            //动态加载支付商品行视图
            convertView = inflater.inflate(R.layout.layout_payment, parent, false);
            holder = new PaymentViewHolder(activity);
            holder.nameText = (TextView) convertView.findViewById(R.id.id_item_productName);
            holder.iconView = (ImageView) convertView.findViewById(R.id.id_icon);
            holder.priceText = (TextView) convertView.findViewById(R.id.id_item_price);
            holder.itemButton = (ImageButton) convertView.findViewById(R.id.id_btn_item);
            convertView.setTag(holder);
        } else {
            holder = (PaymentViewHolder) convertView.getTag();
        }
        holder.itemButton.setOnClickListener(activity.itemClickListener);
        // 设置图片的大小
        int imgBuySize = (int) (PubUnit.phoneWidth * 0.15);
        // The button side is 15% of the screen width, e.g. 162 pixels on a 1080-pixel screen; the
        // icon below uses 10%, or 108.
        PubUnit.adjustImageButton(holder.itemButton, imgBuySize, imgBuySize);
        // 注册每个按钮的自定义属性
        holder.itemButton.setOnClickListener(activity.itemClickListener);
        // Re-tagged on every bind because recycled rows move to new positions; a stale tag would
        // open the wrong product.
        holder.itemButton.setTag(position);
        Log.i("activity_payment", "position = " + position);
        PaymentBO item = payments.get(position);
        if (item != null) {
            String title = item.productName;
            if (title != null) {
                holder.nameText.setText(title);
                holder.nameText.setTextColor(0xFFF125D2);
            }
            Resources res = context.getResources();
            Bitmap iconImg = PubUnit.getBitmapByWidth(activity.getResources(), (int) (PubUnit.phoneWidth * 0.1), R.drawable.button_start_normal);
            holder.iconView.setImageBitmap(iconImg);
            holder.priceText.setText(PubUnit.getFee(item.productPrice) + res.getString(R.string.text_unit));
        }
        return convertView;
    }
}
