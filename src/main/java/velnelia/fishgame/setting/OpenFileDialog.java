/*
 * A file browser screen that lists folders and the files accepted by AudioFileFilter, starting at
 * the external storage root. Each row lives in fileItems as a map with keys "title", "info" (a
 * path) and "img" (an icon resource). MyAdapter reads rows from fileItems by position. Tapping a
 * folder row rebuilds fileItems for that path. Tapping any other row returns its path to the
 * caller and closes the screen. If storage is not mounted, currentDir stays null and the list is
 * empty.
 */
package velnelia.fishgame.setting;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import velnelia.fishgame.R;

public class OpenFileDialog extends ListActivity{
	/**
	 * Null when storage is not mounted; buildItems then returns an empty list.
	 */
	private String currentDir = null;
	/**
	 * While currentDir equals this, no parent row is added, so browsing cannot climb above the
	 * storage root.
	 */
	private String rootDir = null;
	private TextView pathView;
	private boolean sdCardMounted = false;
	String[] audioExtensions = {".wav", ".mp3", ".ogg"};
	/**
	 * The "img" value also marks the row type: the folder icon means the row navigates, and any
	 * other icon means it returns the path.
	 */
	List<Map> fileItems;
	

	/**
	 * Puts the parent row first (skipped at the root), then one row per entry in the order
	 * listFiles returns them, with no sorting. For example, at /storage/emulated/0/Music the
	 * parent row's path is /storage/emulated/0. listFiles returns null for an unreadable
	 * directory, which leaves only the parent row.
	 */
	private List buildItems(){
		List<Map>items = new ArrayList();
		
		if (currentDir != null){
			File f = new File(currentDir);
			File[] files = f.listFiles(new AudioFileFilter(this));
			if (!currentDir.equals(rootDir)){
				Map<String, Object>item = new HashMap();
				item.put("title", super.getResources().getString(R.string.last_level)+" ../");
				item.put("info", f.getParent());
				item.put("img", R.drawable.folder);
				items.add(item);
			}
			if (files!= null){
				for(int i=0; i<files.length; i++){
					Map<String, Object>item = new HashMap();
					item.put("title", files[i].getName());
					item.put("info", files[i].getPath());
					if (files[i].isDirectory())
						item.put("img", R.drawable.folder);
					else
						item.put("img", R.drawable.audio);
					items.add(item);
				}
			}
		}
		return items;
	}
	
	/**
	 * The caller finds the chosen path under the result extra "path".
	 */
	final void finishWithPath(String path){
		Intent data = new Intent();
		data.putExtra("path", path);
		setResult(Activity.RESULT_OK, data);
		finish();
	}
	
	/**
	 * Read-only storage is accepted because the browser only reads.
	 */
	private boolean isStorageMounted() {
		String state = Environment.getExternalStorageState();
		return (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY
				.equals(state));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.openfileview);
		
		sdCardMounted = isStorageMounted();
		if (sdCardMounted){
			currentDir = Environment.getExternalStorageDirectory().getPath();
			rootDir = currentDir;
		}
		// currentDir must be set before this call, or the list comes out empty.
		fileItems = buildItems();
		this.setListAdapter(new MyAdapter(this, this));
		
		pathView = (TextView) findViewById(R.id.path);
		pathView.setClickable(true);
		pathView.setFocusable(true);
		pathView.setOnClickListener(new PathClickListener(this));
		
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The parent row carries the folder icon too, so clicking it navigates up through the same
		// branch.
		if (((Integer)fileItems.get(position).get("img")) == R.drawable.folder){
			currentDir = (String) fileItems.get(position).get("info");
			fileItems = buildItems();
			// A fresh adapter is set so the ListView redraws from the replaced fileItems.
			this.setListAdapter(new MyAdapter(this,this));
		} else{
			finishWithPath((String) fileItems.get(position).get("info"));
		}
	}
	
	
	/**
	 * Reads dialog.fileItems on every call rather than keeping a copy, so it always shows the list
	 * the dialog currently holds.
	 */
	public static class MyAdapter extends BaseAdapter{
		private LayoutInflater inflater;
		final OpenFileDialog dialog;
		public MyAdapter(OpenFileDialog dialog, Context context) {
			super();
			this.dialog = dialog;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return dialog.fileItems.size();
		}

		@Override
		public Object getItem(int arg0) {
			// Unused by this screen: onListItemClick looks rows up by position in fileItems.
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int index, View view, ViewGroup arg2) {
			ViewHolder holder;
			// A new row view and its holder are created only when none is offered for reuse; a
			// reused view brings its holder back through the tag.
			if (view == null){
				holder = new ViewHolder(dialog);
				view = inflater.inflate(R.layout.listview_item, null);
				holder.img = (ImageView)view.findViewById(R.id.image);
				holder.title = (TextView)view.findViewById(R.id.title);
				view.setTag(holder);
			} else{
				holder = (ViewHolder) view.getTag();
			}
			
			holder.img.setBackgroundResource((Integer) dialog.fileItems.get(index).get("img"));
			holder.title.setText((String) dialog.fileItems.get(index).get("title"));

			return view;
		}
		
	}
	/**
	 * Caches a row's child views so getView does not repeat findViewById on reused rows.
	 */
	public final static class ViewHolder{
		public ImageView img;
		public TextView title;
		public TextView info;
		final OpenFileDialog dialog;
		
		public ViewHolder(OpenFileDialog dialog) {
			super();
			this.dialog = dialog;
		}
	}
}
