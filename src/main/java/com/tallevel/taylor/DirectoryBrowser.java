/*
 * Lets the user browse folders on external storage and pick one, then finishes with result 1. The
 * folder being shown is kept in the static CurrentPath, which the calling activity reads after
 * this one finishes. Each move lists a folder with getFiles, which skips dot-named entries. It
 * then calls sortItems, which rebuilds items as an up-entry followed by folders, then files, each
 * group sorted by name. Row 0 of the list is therefore the up-entry after every listing.
 */
package com.tallevel.taylor;

import android.app.ListActivity;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DirectoryBrowser extends ListActivity {

	private String				TAG			= "DirectoryBrowser";
	private ArrayList<ItemData>	items;
	private FilesAdapter		adapter;
	/**
	 * Static so PhotoGalaryActivity can read it in onActivityResult as the folder to save into.
	 */
	public static String		CurrentPath	= "";
	private TextView			txtPath;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		Log.i(TAG, "onCreate");
		setContentView(R.layout.act_file_manager);
		btnSave = (Button) findViewById(R.id.btn_save);
		btnSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setResult(1);
				finish();
			}
		});

		items = new ArrayList<ItemData>();
		adapter = new FilesAdapter(getApplicationContext(), items);
		setListAdapter(adapter);
		CurrentPath = Environment.getExternalStorageDirectory().toString();
		txtPath = (TextView) findViewById(R.id.txtPath);
		txtPath.setText(CurrentPath);
		// Starts at the external storage root. listFiles gives null for a folder that cannot be
		// read, which getFiles lists as empty.
		getFiles(new File(Environment.getExternalStorageDirectory().toString()).listFiles());
	}

	Button	btnSave;

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The item id is used as an index into items, and 0 stands for the up-entry.
		int selectedRow = (int) id;
		if (selectedRow == 0) {
			Log.d(TAG, "CurrentPath = " + CurrentPath + " Environment.getExternalStorageState() ="
					+ Environment.getExternalStorageDirectory().toString());
			// Going up stops at the external storage root. There the click returns early, without
			// touching the path label.
			if (!CurrentPath.equals(Environment.getExternalStorageDirectory().toString())) {
				// Lists the parent folder, then moves CurrentPath up one level, for example from
				// /sdcard/DCIM to /sdcard.
				getFiles(new File(new File(CurrentPath).getParent()).listFiles());
				CurrentPath = new File(CurrentPath).getParent();
				Log.i(TAG, "CurrentPath = " + CurrentPath);
			} else {
				return;
			}
		} else {
			File file = new File(items.get(selectedRow).path);
			// Tapping a plain file changes nothing but the path label refresh below.
			if (file.isDirectory()) {
				CurrentPath = file.getAbsolutePath();
				getFiles(file.listFiles());
			}
		}
		txtPath.setText(CurrentPath);
	}

	/**
	 * Does the same as the save button's listener: it finishes with result 1, leaving CurrentPath
	 * at the chosen folder.
	 */
	public void onClickSave(View v) {
		setResult(1);
		finish();
	}

	/**
	 * Replaces the contents of items with the given listing. A null array, which listFiles gives
	 * for an unreadable folder, yields a list holding only the up-entry.
	 */
	private void getFiles(File[] files) {
		items.clear();
		if (files == null) {
			files = new File[0];
		}

		for (File f : files) {
			// Hidden entries, whose names begin with a dot, are left out.
			if (!f.getName().substring(0, 1).equals(".")) {
				String type = f.isDirectory() ? "folder" : "file";
				items.add(new ItemData(f.getName(), type, f.getPath()));
			}
		}
		sortItems();
		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { // method Back
															// Button
		boolean result = true;
		switch (keyCode) {
		// Back also finishes with result 1, but first clears CurrentPath, so the caller reads an
		// empty folder path.
		case KeyEvent.KEYCODE_BACK: {
			CurrentPath = "";
			setResult(1);
			finish();
			break;
		}
		default: {
			result = super.onKeyDown(keyCode, event);
			break; // we still want to process any other key downs
		}
		}
		return result;
	}

	private void sortItems() {
		ArrayList<ItemData> folders = new ArrayList<ItemData>();
		ArrayList<ItemData> files = new ArrayList<ItemData>();

		// In the empty branch no notify happens here; getFiles notifies after this returns.
		if (items.size() != 0) {
			// A leading up-entry is taken out so it is not sorted in among the files.
			if (items.get(0).name.equals(getString(R.string.goto_root))) {
				items.remove(0);
			}

			for (ItemData id : items) {
				if (id.type.equals("folder")) {
					folders.add(id);
				} else {
					files.add(id);
				}
			}

			Collections.sort(folders, new Comparator<ItemData>() {
				@Override
				public int compare(ItemData i1, ItemData i2) {
					// String.compareTo is case-sensitive, so "Zoo" sorts before "apple" within a
					// group.
					return i1.name.compareTo(i2.name);
				}
			});

			Collections.sort(files, new Comparator<ItemData>() {
				@Override
				public int compare(ItemData i1, ItemData i2) {
					return i1.name.compareTo(i2.name);
				}
			});

			items.clear();
			items.add(new ItemData(getString(R.string.goto_root), "", CurrentPath));

			for (ItemData id : folders) {
				// The copy constructor re-cases the name for display, while path keeps the real
				// location used on click.
				items.add(new ItemData(id));
			}

			for (ItemData id : files) {
				items.add(new ItemData(id));
			}
			adapter.notifyDataSetChanged();
		} else {
			items.add(new ItemData(getString(R.string.goto_root), "", CurrentPath));
		}
	}

	/**
	 * Equality and hashCode use only name, so entries with the same name from different paths
	 * count as equal.
	 */
	public class ItemData implements Comparable<ItemData> {
		String	name;
		String	type;
		String	path;

		public ItemData(String name, String type, String path) {
			this.name = name;
			this.type = type;
			this.path = path;
		}

		public ItemData(ItemData i) {
			// Only the first letter is upper-cased and the rest lowered: "myPhotos" becomes
			// "Myphotos".
			this.name = i.name.substring(0, 1).toUpperCase() + i.name.substring(1).toLowerCase();
			this.type = i.type;
			this.path = i.path;
		}

		public boolean equals(Object o) {
			if (!(o instanceof ItemData))
				return false;
			else {
				ItemData n = (ItemData) o;
				return n.name.equals(this.name);
			}
		}

		public int hashCode() {
			return name.hashCode() * 31;
		}

		public String toString() {
			return name;
		}

		@Override
		public int compareTo(ItemData o) {
			return this.name.compareTo(o.name);
		}
	}
}
