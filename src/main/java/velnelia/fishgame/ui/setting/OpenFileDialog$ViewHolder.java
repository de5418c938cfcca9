/*
 * Caches the views of one file list row so that a recycled row skips findViewById.
 */
package velnelia.fishgame.ui.setting;

import android.widget.ImageView;
import android.widget.TextView;

public final class  OpenFileDialog$ViewHolder {
	
	final OpenFileDialog owner;
	
	public OpenFileDialog$ViewHolder(final OpenFileDialog owner) {
		this.owner = owner;
	}
	
	public ImageView img;
	public TextView title;
	public TextView info;
}
