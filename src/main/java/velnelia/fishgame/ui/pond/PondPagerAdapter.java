/*
 * Supplies four ViewPager pages of ponds, one for each pond type from 1 to 4, each filled from a
 * FishPondDB query on pond_type. The type-1 page is a GridView that may also get pond 19999
 * appended; the other pages are ListViews. Every page forwards item clicks to the shared
 * onPondItemClick listener. instantiateItem creates the pages, isViewFromObject matches them by
 * identity and destroyItem removes them.
 */
package velnelia.fishgame.ui.pond;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.badlogic.gdx.Gdx;

import java.util.List;

import velnelia.fishgame.R;
import velnelia.fishgame.db.FishPondDB;
import velnelia.fishgame.game.data.FishPond;

class PondPagerAdapter extends PagerAdapter {
    /**
     * Each page copies this reference when it is built, so set it before pages are created; a
     * later change won't reach existing pages.
     */
    AdapterView.OnItemClickListener onPondItemClick = null;
    /**
     * Used for the database queries and page titles, separate from the container context that
     * builds the views.
     */
    Context context;

    PondPagerAdapter(Context context) {
        this.context = context;
    }

    public AdapterView.OnItemClickListener getOnPondItemClick() {
        return onPondItemClick;
    }

    public void setOnPondItemClick(AdapterView.OnItemClickListener onPondItemClick) {
        this.onPondItemClick = onPondItemClick;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Fixed at four pages, so positions 0 to 3 map to pond types 1 to 4.
        return 4;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key returned by instantiateItem, so identity is the match.
        return (view == object);

    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        // With no context, nothing is added and null is returned as the page key.
        if (context == null) {
            Log.i("PondPagerAdapter", "container.getContext() return null");
            return null;
        }

        View result = null;
        // Positions are zero-based while pond types start at 1; for example, position 0 shows type
        // 1.
        int pondType = position + 1;
        Log.i("PondPagerAdapter", "instantiateItem: " + position);
        if (pondType == 1) {
            GridView gridView = new GridView(context);
            container.addView(gridView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

            // Only ids below 19999 come from this query; pond 19999 is handled on its own below.
            String sel = "pond_type = ? AND id < 19999";
            String[] selArgs = {Integer.toString(pondType)};
            List<FishPond> list = FishPondDB.queryAll(getContext(), sel, selArgs, null, null);

            // pond 19999 is added only when its location file exists
            FishPond p = FishPondDB.queryById(context, 19999);
            // The location must be non-empty and exist as a Gdx internal file, or the pond is left
            // out.
            if (p != null && !TextUtils.isEmpty(p.getLocation())
                    && Gdx.files.internal(p.getLocation()).exists()) {
                list.add(p);
            }

            SelectPondDialog.SimplePondGridAdapter adapter = new SelectPondDialog.SimplePondGridAdapter(context);
            adapter.setItems(list);
            gridView.setAdapter(adapter);

            // Columns use the big list item size with AUTO_FIT, so the column count follows the
            // grid width.
            int columnWidth = context.getResources().getDimensionPixelSize(R.dimen.list_item_size_big);
            gridView.setColumnWidth(columnWidth);
            gridView.setNumColumns(GridView.AUTO_FIT);
            gridView.setOnItemClickListener(onPondItemClick);
            result = gridView;
        } else {
            ListView taskListView = new ListView(context);
            container.addView(taskListView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

            // Types 2 to 4 list every pond of that type with no id filter.
            String sel = "pond_type = ?";
            String[] selArgs = {Integer.toString(pondType)};
            List<FishPond> list = FishPondDB.queryAll(getContext(), sel, selArgs, null, null);

            SelectPondDialog.SimplePondListAdapter adapter = new SelectPondDialog.SimplePondListAdapter(getContext());
            adapter.setItems(list);
            taskListView.setAdapter(adapter);
            taskListView.setOnItemClickListener(onPondItemClick);
            result = taskListView;
        }

        return result;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        int pondType = position + 1;
        // Any type without a case keeps the empty title.
        switch (pondType) {
            case 1:
                title = getContext().getString(R.string.tab_primary);
                break;
            case 2:
                title = getContext().getString(R.string.tab_middle);
                break;
            case 3:
                title = getContext().getString(R.string.tab_senior);
                break;
            case 4:
                title = getContext().getString(R.string.tab_allstar);
                break;
            case 5:
                title = getContext().getString(R.string.tab_ice);
                break;
        }

        return title;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        // The object is the view returned by instantiateItem, so it is removed straight from the
        // container.
        view.removeView((View) object);
    }
}
