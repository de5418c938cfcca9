/*
 * Lists the ponds of one type from FishPondDB in a titled list, with each row built by
 * PondListFragment$PondAdapter. The type comes from the pond_type argument in onCreate, and the
 * layout and its ViewFinder come from onCreateView. onActivityCreated needs both: it queries the
 * database, then fills the list and the title.
 */
package velnelia.fishgame.ui.pond;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import velnelia.fishgame.R;
import velnelia.fishgame.db.FishPondDB;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.ui.base.ViewFinder;

public class PondListFragment extends DialogFragment {
	
	ViewFinder viewFinder;
	
	ListView listView;
	PondListFragment$PondAdapter adapter;
	
	int pondType;

	public PondListFragment() {
		// Kept when the fragment has no arguments; a bundle without pond_type yields 0 instead.
		pondType = 1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		if (bundle != null) {
			int pondType = bundle.getInt("pond_type");
			this.pondType = pondType;

			Log.i("PondListFragment", "PondListFragment.onCreate(), " + pondType);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View result = inflater.inflate(R.layout.frag_simple_list_with_title, null);
		viewFinder = new ViewFinder(result);
		
		return result;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// 加载池列表
		listView = (ListView) viewFinder.find(R.id.list_view);
		
		// 适配器
		adapter = new PondListFragment$PondAdapter(this, getActivity());
		// Unlike the free-pond tab, no id filter is applied, so every pond of this type is listed.
		List<FishPond> fishPondList = FishPondDB.queryAll(getActivity(),
				"pond_type = ?",
				new String[]{Integer.toString(pondType)},
				null, null);

		adapter.setItems(fishPondList);
		
		listView.setAdapter(adapter);

		// Only types 1 to 5 set a title; any other type keeps the layout's default text.
		switch (pondType) {
		case 1:
			viewFinder.setText(R.id.tvTitle, R.string.txt_pond_free);
			break;
		case 2:
			viewFinder.setText(R.id.tvTitle, R.string.txt_pond_50yuan);
			break;
		case 3:
			viewFinder.setText(R.id.tvTitle, R.string.txt_pond_100yuan);
			break;
		case 4:
			viewFinder.setText(R.id.tvTitle, R.string.txt_pond_1000yuan);
			break;
		case 5:
			viewFinder.setText(R.id.tvTitle, R.string.txt_pond_standard);
			break;
		}
	}
}
