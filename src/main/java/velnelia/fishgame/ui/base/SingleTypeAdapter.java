/*
 * List adapter for a single row layout. Items are held as an Object array, and rows are inflated
 * from layoutResId when needed. getView binds a row by making it the current view of the inherited
 * ViewUpdater and then calling the subclass's bindItem. getViewIds is called from this
 * constructor, before subclass fields are initialised, so it must not depend on them.
 */
package velnelia.fishgame.ui.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

public abstract class SingleTypeAdapter<V> extends TypeAdapter {
    /**
     * Shared zero-length array for the empty state, so getCount returns 0 without null checks.
     */
    private static final Object[] EMPTY_ITEMS = {};

    private final int layoutResId;

    private final LayoutInflater inflater;

    private Object[] items;

    private final int[] viewIds;

    public SingleTypeAdapter(Activity activity, int layoutResource) {
        this(activity.getLayoutInflater(), layoutResource);
    }

    public SingleTypeAdapter(Context context, int layoutResource) {
        this(LayoutInflater.from(context), layoutResource);
    }

    public SingleTypeAdapter(LayoutInflater inflater, int layoutResource) {
        this.inflater = inflater;
        this.layoutResId = layoutResource;
        this.items = EMPTY_ITEMS;

        int[] viewIds = getViewIds();
        // A null result from getViewIds becomes an empty array.
        this.viewIds = viewIds == null ? new int[0] : viewIds;
    }

    public void setItems(final Collection<?> items) {
        // Null and empty collections both map to the shared empty array; otherwise toArray takes a
        // snapshot.
        if (items == null || items.isEmpty())
            setItems(EMPTY_ITEMS);
        else
            setItems(items.toArray());
    }

    public void setItems(final Object[] items) {
        if (items != null)
            this.items = items;
        else
            this.items = EMPTY_ITEMS;
        // Observers are notified even when the items are unchanged.
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.length;
    }

    @SuppressWarnings("unchecked")
    public V getItem(final int position) {
        return (V)items[position];
    }

    public long getItemId(final int position) {
        // The id is the item's hashCode, so equal items share an id, and a null item throws
        // NullPointerException.
        return items[position].hashCode();
    }

    protected abstract int[] getViewIds();

    protected View initView(View convertView) {
        // Runs once for each newly inflated row; recycled rows skip it.
        return super.initialize(convertView, viewIds);
    }

    protected abstract void bindItem(int position, final V item);

    protected void bindView(int position, View view, V item) {
        setCurrentView(view);
        bindItem(position, item);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; a new row is inflated without a parent and then
        // initialised.
        View view = convertView != null ? convertView : initView(inflater.inflate(layoutResId, null));
        bindView(position, view, getItem(position));
        return view;
    }

    public int idToIdx(int resId) {
        // Linear search. For example, with viewIds {a, b, c}, idToIdx(c) returns 2; an id that is
        // not present returns -1.
        for (int i = 0; i < viewIds.length; i++) {
            if (resId == viewIds[i]) {
                return i;
            }
        }
        return -1;
    }
}
