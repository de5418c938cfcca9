package velnelia.fishgame.ui.base;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Keeps the child views of a row, found once by their ids, and acts on those of the current row.
 * Views are addressed by their index in the id array.
 */
public class ViewUpdater {

    private View[] views;

    public View initialize(View v, int[] viewIds) {
        View[] found = new View[viewIds.length];
        for (int i = 0; i < viewIds.length; i++)
            found[i] = v.findViewById(viewIds[i]);
        v.setTag(found);
        return v;
    }

    public void setCurrentView(View v) {
        views = (View[]) v.getTag();
    }

    public <T> T getView(int index, Class<T> clazz) {
        return clazz.cast(views[index]);
    }

    public TextView textView(int index) {
        return (TextView) views[index];
    }

    public ImageView imageView(int index) {
        return (ImageView) views[index];
    }

    public TextView setText(int index, CharSequence value) {
        TextView tv = textView(index);
        tv.setText(value);
        return tv;
    }

    public TextView setText(int index, int resId) {
        return setText(index, textView(index).getContext().getText(resId));
    }

    public View setGone(int index, boolean isGone) {
        views[index].setVisibility(isGone ? View.GONE : View.VISIBLE);
        return views[index];
    }

    /**
     * Sets the text and shows the view; empty text hides it.
     */
    public TextView setVisibleText(int index, CharSequence value) {
        setGone(index, TextUtils.isEmpty(value));
        return setText(index, value);
    }

    public TextView setVisibleText(View currentView, int index, CharSequence value) {
        setCurrentView(currentView);
        return setVisibleText(index, value);
    }

    /**
     * Shows the time (ms) relative to now, e.g. "5 minutes ago".
     */
    public TextView setRelativeTimeSpan(int index, long time) {
        return setText(index, DateUtils.getRelativeTimeSpanString(time));
    }

    public TextView setRelativeTimeSpan(View currentView, int index, long time) {
        setCurrentView(currentView);
        return setRelativeTimeSpan(index, time);
    }
}
