/*
 * Base list adapter that holds one ViewUpdater and forwards view lookups and updates to it.
 * Subclasses call initialize once for each new row view, with the ids to cache, and call
 * setCurrentView before each bind, so the id-based helpers act on that row. The overloads that
 * take a View pass that view explicitly.
 */
package velnelia.fishgame.ui.base;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TypeAdapter extends BaseAdapter {

    /**
     * One instance serves every row, so the view set last by setCurrentView decides which row the
     * id-based helpers change.
     */
    protected final ViewUpdater viewUpdater = new ViewUpdater();
    
    protected View initialize(View v, int[] viewIds) {
        return this.viewUpdater.initialize(v, viewIds);
    }

    protected void setCurrentView(View v) {
        this.viewUpdater.setCurrentView(v);
    }
    
    protected TextView textView(int viewId) {
        return this.viewUpdater.textView(viewId);
    }
    
    protected ImageView imageView(int viewId) {
        return this.viewUpdater.imageView(viewId);
    }
    
    protected TextView setText(int viewId, CharSequence value) {
        return this.viewUpdater.setText(viewId, value);
    }
    protected TextView setTextRes(int viewId, int resId) {
        // Forwards to the ViewUpdater setText overload that takes a string resource id.
        return this.viewUpdater.setText(viewId, resId);
    }
    
    protected <T> T getView(int viewId, Class<T> clazz) {
        return this.viewUpdater.getView(viewId, clazz);
    }
    
    protected View setGone(int viewId, boolean isGone) {
        return this.viewUpdater.setGone(viewId, isGone);
    }

    public TextView setVisibleText(int viewId, CharSequence value) {
        return this.viewUpdater.setVisibleText(viewId, value);
    }

    public TextView setVisibleText(View currentView, int viewId, CharSequence value) {
        // Passes the given view instead of relying on the current view.
        return this.viewUpdater.setVisibleText(currentView, viewId, value);
    }

    public TextView setRelativeTimeSpan(int viewId, long time) {
        return this.viewUpdater.setRelativeTimeSpan(viewId, time);
    }

    public TextView setRelativeTimeSpan(View currentView, int viewId, long time) {
        // Passes the given view instead of relying on the current view.
        return this.viewUpdater.setRelativeTimeSpan(currentView, viewId, time);
    }
    
}
