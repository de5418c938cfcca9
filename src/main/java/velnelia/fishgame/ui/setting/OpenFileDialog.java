/*
 * List activity that browses external storage for audio files, starting at the storage root and
 * never going above it. buildEntries turns the current directory into row maps with "title",
 * "info" (full path) and "img" keys. A click on a folder rebuilds the entries and the adapter, and
 * a click on a file returns its path. Results go back through finishWithPath as a "path" extra;
 * tapping the path view returns an empty path, and the back button closes with no result.
 */
package velnelia.fishgame.ui.setting;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;

public class OpenFileDialog extends ListActivity {

	private TextView pathView;

	/**
	 * Row maps shown by the adapter; the list is replaced, not edited, on each navigation.
	 */
	List<Map<String, Object>> entries;

	/**
	 * Both stay null when storage is not mounted, so buildEntries then returns an empty list.
	 */
	private String currentDir = null;
	private String rootDir = null;
	private boolean storageMounted = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_file_open);

		ImageButton backBtn = (ImageButton) findViewById(R.id.btn_back);
		PubUnit.adjustButtonBack(backBtn);
		backBtn.setOnClickListener(new FinishOnClickListener(this));
		

		// get flag
		storageMounted = this.isStorageMounted();
		if (storageMounted) {
			currentDir = Environment.getExternalStorageDirectory().getPath();
			rootDir = currentDir;
		}

		entries = buildEntries();

		// use a custom layout file
		OpenFileDialog$MyAdapter adapter = new OpenFileDialog$MyAdapter(OpenFileDialog.this, OpenFileDialog.this);
		setListAdapter(adapter);

		pathView = (TextView) findViewById(R.id.path_view);
		pathView.setClickable(true);
		pathView.setFocusable(true);
		pathView.setOnClickListener(new ClearPathClickListener(this));
	}

	/**
	 * Lowercase suffixes that AudioFileFilter compares against a lowercased path.
	 */
	String[] audioExtensions = { ".wav", ".mp3", ".ogg" };

	private List<Map<String, Object>> buildEntries() {
		File home;
		File[] filesAll;
		List<Map<String, Object>> entrys = new ArrayList<Map<String, Object>>();

		// Files and directories
		if (currentDir != null) {
			home = new File(currentDir);
			// listFiles returns null when the directory can't be read; the null check below then
			// shows only the parent entry.
			filesAll = home.listFiles(new AudioFileFilter(this));

			// A parent entry is added only below the root, so browsing can't climb above it; its
			// "info" holds the parent path, and its folder icon makes a click navigate up.
			if (!currentDir.equals(rootDir)) {
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("title", getResources().getString(
						R.string.label_parent_dir)
						+ " ../");
				item.put("info", home.getParent());
				item.put("img", R.drawable.file_type_folder);
				entrys.add(item);
			}

			if (filesAll != null) {
				for (int i = 0; i < filesAll.length; i++) {
					Map<String, Object> item = new HashMap<String, Object>();
					item.put("title", filesAll[i].getName());
					item.put("info", filesAll[i].getPath());
					// Every file that passed the filter gets the mp3 icon, whatever its extension.
					if (filesAll[i].isDirectory()) {
						item.put("img", R.drawable.file_type_folder);
					} else {
						item.put("img",
								R.drawable.file_type_mp3);
					}
					entrys.add(item);
				}
			}
		}

		return entrys;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Folders are told apart only by their icon resource, so the parent row counts as a folder
		// too.
		if (((Integer) entries.get(position).get("img"))
				.intValue() == R.drawable.file_type_folder) {
			currentDir = (String) entries.get(position).get("info");
			this.entries = buildEntries();

			// 重新刷新
			OpenFileDialog$MyAdapter adapter = new OpenFileDialog$MyAdapter(OpenFileDialog.this, OpenFileDialog.this);
			setListAdapter(adapter);
		} else {
			String path = (String) entries.get(position).get("info");
			finishWithPath(path);
		}
	}

	/**
	 * Finishes with RESULT_OK and the path under the "path" extra; an empty path comes from the
	 * path view click.
	 */
	final void finishWithPath(String path) {
		Intent ret = new Intent();
		ret.putExtra("path", path);
		setResult(RESULT_OK, ret);
		finish();
	}

	/*
	 * Checks if external storage is available for reading
	 */
	private boolean isStorageMounted() {
		// A read-only mount also counts, since browsing only reads.
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)
				|| Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			return true;
		}
		return false;
	}

}
