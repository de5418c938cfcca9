/*
 * Caches the last delivered result so that a restarted loader hands it back at once. It loads
 * again only when nothing is cached or the content has been flagged as changed. Reset drops the
 * cache.
 */
package velnelia.fishgame.ui.base;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

public abstract class AsyncLoader<D> extends AsyncTaskLoader<D> {

    private D loadedData;

    public AsyncLoader(Context context) {
        super(context);
    }

    @Override
    public void deliverResult(D data) {
        // A result that arrives after reset is neither cached nor delivered.
        if (isReset()) {
            return;
        }

        loadedData = data;
        super.deliverResult(data);
    }

    @Override
    protected void onStartLoading() {
        if (loadedData != null) {
            deliverResult(loadedData);
        }

        // takeContentChanged also clears the changed flag, so one change causes one reload.
        if (takeContentChanged() || loadedData == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        // Cancels any running load before the cache is cleared.
        onStopLoading();
        loadedData = null;
    }
}
