/*
 * Support DialogFragment that builds a ViewFinder over its root view in onViewCreated; the finder
 * stays null before that call.
 */
package velnelia.fishgame.ui.base;

import android.os.Bundle;
import android.view.View;

public class DialogFragment extends android.support.v4.app.DialogFragment {

	public ViewFinder viewFinder;
	
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewFinder = new ViewFinder(view);
    }
}
