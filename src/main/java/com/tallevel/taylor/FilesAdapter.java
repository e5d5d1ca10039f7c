/*
 * Binds directory items to rows of ada_file: ArrayAdapter inflates or reuses the row and writes
 * each item's text into text1, then getView sets the type icon on that same row.
 */
package com.tallevel.taylor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * DirectoryBrowser's rows: the item's name in text1 and an icon for its type in imgType (the
 * go-up row has no type). A row's id is its position, so row id 0 is the go-up row.
 */
public class FilesAdapter extends ArrayAdapter<DirectoryBrowser.ItemData> {

	public FilesAdapter(Context context, ArrayList<DirectoryBrowser.ItemData> items) {
		super(context, R.layout.ada_file, R.id.text1, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled convertView comes back with the icon of whatever row it showed before, so
		// every branch below must set an icon.
		View row = super.getView(position, convertView, parent);
		String type = getItem(position).type;
		ImageView imgType = (ImageView) row.findViewById(R.id.imgType);
		// Any type other than folder or file gets the undo icon.
		if (type.equals("folder")) {
			imgType.setImageResource(R.drawable.folder);
		} else if (type.equals("file")) {
			imgType.setImageResource(R.drawable.file);
		} else {
			imgType.setImageResource(R.drawable.undo);
		}
		return row;
	}
}
