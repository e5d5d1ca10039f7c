/*
 * Supplies the thumbnail grid with one 60 by 60 pixel ImageView per file in the app's asset root.
 * The constructor lists that root once and drops the entries "sounds", "images" and "webkit". The
 * remaining names, in listing order, map to grid positions. getView decodes the asset at a
 * position each time its cell is shown, reusing a recycled view when the grid passes one.
 */
package com.tallevel.taylor;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import junit.framework.Assert;

public class ImageAdapter extends BaseAdapter {
    private Context mContext;
	private String []images;
	
    public ImageAdapter(Context c) {
        mContext = c;
        images = getAllFilesInAsset(c, "");
        ArrayList<String> imaList = new ArrayList<String>(Arrays.asList(images));
        // List.remove(Object) drops only the first match and does nothing when the name is absent.
        imaList.remove("sounds");
    	imaList.remove("images");
    	imaList.remove("webkit");
    	images = imaList.toArray(new String[imaList.size()]);
    }

    public int getCount() {
        return images.length;
    }

    public Object getItem(int position) {
        // Items carry no object or id, so click handling works from the position alone.
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    // create a new ImageView for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {  // if it's not recycled, initialize some attributes
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(60, 60));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The red background shows while a cell has no bitmap.
            imageView.setBackgroundColor(Color.RED);
        } else {
            imageView = (ImageView) convertView;
        }

        try {
			imageView.setImageBitmap(getBitmap(images[position]));
		} catch (IOException e) {
			e.printStackTrace();
		}
        return imageView;
    }
    public static String[] getAllFilesInAsset(Context ctx, String strPath) {
    	// A null context throws AssertionFailedError. An IOException from listing is printed, and
    	// null is returned.
    	Assert.assertNotNull(ctx);
    	String []list = null;
    	try {
    		list = ctx.getAssets().list(strPath);
    	} catch (IOException ex) {
    		ex.printStackTrace();
    	}
    	return list;
    }

    private Bitmap getBitmap(String strName) throws IOException {
    	AssetManager as = mContext.getAssets();
    	BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
    	// Decodes at one eighth of each dimension, so a 1600x1200 asset becomes 200x150.
    	factoryOptions.inSampleSize = 8;
    	InputStream in = as.open(strName);
    	try {
    		return BitmapFactory.decodeStream(in, null, factoryOptions);
    	} finally {
    		in.close();
    	}
    }

}
