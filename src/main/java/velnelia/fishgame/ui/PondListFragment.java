/*
 * Lists the ponds of one category, read from the database, in a ListView under a category title.
 * The lifecycle order is required: onCreate reads pond_type, onCreateView inflates the layout and
 * creates the finder, and onActivityCreated uses both to query ponds, fill the adapter and set the
 * title.
 */
package velnelia.fishgame.ui;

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
    ViewFinder finder;

    /**
     * Stays 1 only when there is no arguments bundle; a bundle without the key gives 0 through
     * getInt.
     */
    int pondType = 1;

    ListView listView;
    PondListFragment$PondAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view with id mygridview is used here as a ListView.
        listView = (ListView)finder.find(R.id.mygridview);
        adapter = new PondListFragment$PondAdapter(this, getActivity());
        // The query filters only by type, with no id limit, so every pond row of this type is
        // listed.
        List<FishPond> ponds = FishPondDB.queryAll(getActivity(), "pond_type = ?",
                new String[] {Integer.toString(pondType)}, null, null);
        adapter.setItems(ponds);
        listView.setAdapter(adapter);

        // Types 1 to 5 each set a title. Any other value leaves whatever the layout already shows.
        switch(pondType) {
            case 1:
                finder.setText(R.id.tv_pond_title, R.string.str_pondfile_freepond);
                break;
            case 2:
                finder.setText(R.id.tv_pond_title, R.string.str_pondfile_seapond);
                break;
            case 3:
                finder.setText(R.id.tv_pond_title, R.string.str_pondfile_poolpond);
                break;
            case 4:
                finder.setText(R.id.tv_pond_title, R.string.str_pondfile_riverpond);
                break;
            case 5:
                finder.setText(R.id.tv_pond_title, R.string.str_pondfile_resourcepond);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null) {
            pondType = args.getInt("pond_type");
            Log.i("PondListFragment", "PondListFragment.onCreate(), " + pondType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_pondlist, null);
        finder = new ViewFinder(layout);
        return layout;
    }
}
