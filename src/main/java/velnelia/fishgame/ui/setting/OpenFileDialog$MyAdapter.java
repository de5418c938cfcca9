/*
 * Adapter that draws each map in the dialog's entries as a row with an icon and a title. It reads
 * dialog.entries on every call, and the dialog installs a new adapter whenever it replaces that
 * list.
 */
package velnelia.fishgame.ui.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import velnelia.fishgame.R;

public class OpenFileDialog$MyAdapter extends BaseAdapter {
	
	final OpenFileDialog dialog;
	
	private LayoutInflater inflater;

	public OpenFileDialog$MyAdapter(
			final OpenFileDialog dialog, Context context) {
		this.dialog = dialog;
		
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return this.dialog.entries.size();
	}

	@Override
	public Object getItem(int position) {
		// Rows are read straight from dialog.entries in getView, so no item object or stable ID is
		// provided.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		OpenFileDialog$ViewHolder holder;
		// Views are inflated and looked up only for new rows; recycled rows reuse the holder
		// stored in their tag.
		if (convertView == null) {
			holder = new OpenFileDialog$ViewHolder(this.dialog);
			convertView = inflater
					.inflate(R.layout.file_list_item, parent, false);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (OpenFileDialog$ViewHolder) convertView.getTag();
		}

		// "img" must hold an Integer resource ID and "title" a String, as buildEntries stores
		// them; any other type would fail the cast.
		holder.img.setBackgroundResource((Integer) (this.dialog.entries
				.get(position).get("img")));
		holder.title.setText((String) this.dialog.entries.get(position).get(
				"title"));

		return convertView;
	}
}
