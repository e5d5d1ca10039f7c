/*
 * Shows one asset image at a time, with current indexing the asset list filtered the same way as
 * in ImageAdapter, so a grid position opens the same file. The prev and next buttons step with
 * wrap-around and update the title. The slide show runs on handler messages every 2000 ms, and a
 * tap on the image ends it at the next tick. Save opens DirectoryBrowser for a result, then copies
 * the current asset into DirectoryBrowser.CurrentPath. Set wallpaper decodes the current asset and
 * applies it.
 */
package com.tallevel.taylor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import junit.framework.Assert;

public class PhotoGalaryActivity extends Activity {
    private ImageView imgContent;
    private Button btnPrev;
    private Button btnNext;
    private String []images;
    private int current;
    boolean isShow = true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
	   	 super.onCreate(savedInstanceState);
	   	 setContentView(R.layout.act_main);
	   	 imgContent = (ImageView)findViewById(R.id.img_content);
	   	 btnPrev = (Button)findViewById(R.id.btn_prev);
	   	 btnPrev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// From the first image this wraps to the last; for example, with 10 images, index
				// 0 goes to 9.
				if(current>0){
					current--;
					setImage(images[current]);
				}else{
					current = images.length-1;
					setImage(images[current]);
				}
			}
		});
	   	 btnNext = (Button)findViewById(R.id.btn_next);
	   	 btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// From the last image this wraps back to index 0.
				if(current+1<images.length){
					current++;
					setImage(images[current]);
				}else{
					current = 0;
					setImage(images[current]);
				}
			}
		});
	   	 imgContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only flags the slide show to stop; the next handler tick restores the buttons
				// and schedules no further tick.
				isShow = false;
			}
		});
	   	 current = 0;
	   	 images = getAllFilesInAsset(getApplicationContext(), "");
	   	 ArrayList<String> imaList = new ArrayList<String>(Arrays.asList(images));
	   	 imaList.remove("sounds");
	   	 imaList.remove("images");
	   	 imaList.remove("webkit");
	   	 images = imaList.toArray(new String[imaList.size()]);
	   	 for(String s : images){
	   		 Log.i("n", s);
	   	 }
	   	 // The start index comes from the grid position passed in "id", defaulting to 0.
	   	 current = getIntent().getIntExtra("id", 0);
	   	 // The title is the name without its last four characters plus a one-based counter, e.g.
	   	 // "rose.jpg" at index 2 of 10 gives "rose (3/10)".
	   	 setTitle(images[current].substring(0, images[current].length()-4)+" ("+String.valueOf(current+1)+"/"+String.valueOf(images.length)+")");
	   	 setImage(images[getIntent().getIntExtra("id", 0)]);
	   	 AdView adView = (AdView) findViewById(R.id.adView);
	     adView.loadAd(new AdRequest());
	}
    @Override
    protected void onDestroy() {
    	 // Drops any pending slide-show tick so none runs after the activity is gone.
    	 handler.removeMessages(0);
    	 super.onDestroy();
     }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.itemSlide:
			slideShow();
			break;
		case R.id.itemSave:
			startActivityForResult(new Intent(this, DirectoryBrowser.class), 1);
			break;
		case R.id.itemSetWallpaper:
			setWallpaper();
			break;
		case R.id.itemExit:
			exit();
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}

		return result;
	}
	  @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        // Runs on every return from DirectoryBrowser, whatever the request or result code.
	        saveFile(DirectoryBrowser.CurrentPath);
	 }
    /**
     * Unlike the button listeners, these stop at the ends instead of wrapping.
     */
    public void onClickNext(View v){
    	if(current+1<images.length){
    		current++;
    		setImage(images[current]);
    	}
    	
    }
    public void onClickPrev(View v){
    	if(current>0){
    		current--;
    		setImage(images[current]);
    	}
    }
    private void setImage(String strName){
    	Bitmap image = null;
    	try {
			image = getBitmap(strName);
		} catch (IOException e) {
			Log.e("err", e.getMessage(), e);
		}
		// If decoding fails or gives null, the shown image and title stay as they were.
		if(image != null){
			imgContent.setImageBitmap(image);
			setTitle(images[current].substring(0, images[current].length()-4)+" ("+String.valueOf(current+1)+"/"+String.valueOf(images.length)+")");
		}
   
    }
    
    private Bitmap getBitmap(String strName) throws IOException {
    	AssetManager as = getAssets();
    	BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
    	// Decodes at half of each dimension, e.g. 1600x1200 becomes 800x600.
    	factoryOptions.inSampleSize = 2;
    	InputStream in = as.open(strName);
    	try {
    		return BitmapFactory.decodeStream(in, null, factoryOptions);
    	} finally {
    		in.close();
    	}
    }
    public static String[] getAllFilesInAsset(Context ctx, String strPath) {
    	// A null context throws AssertionFailedError; a listing IOException is printed and null
    	// returned.
    	Assert.assertNotNull(ctx);
    	String []list = null;
    	try {
    		list = ctx.getAssets().list(strPath);
    	} catch (IOException ex) {
    		ex.printStackTrace();
    	}
    	return list;
    }
    private void saveFile(String savePath){
    	AssetManager assetManager = getAssets();

    	InputStream in = null;
    	OutputStream out = null;
    	try {
    		in = assetManager.open(images[current]);  
    		// Writes under the asset's own name, so an existing file of that name in the folder is
    		// overwritten.
    		out = new FileOutputStream(savePath + "/" + images[current]);
	        copyFile(in, out);
	        in.close();
	        out.flush();
	        out.close();
    	} catch(Exception e) {
    		Log.e("tag", e.getMessage(), e);
		} finally {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (IOException e) {
				Log.e("tag", e.getMessage(), e);
			}
		}
    }
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
          Log.i("|", ">>");	
          // Writes only the bytes read, so a final partial chunk of the 1024-byte buffer is copied
          // exactly.
          out.write(buffer, 0, read);
        }
    }
    /**
     * Created on the UI thread, so ticks run there and may touch views. Each tick advances with
     * wrap-around and schedules the next one 2000 ms later until isShow is cleared.
     */
    Handler handler = new Handler(){
    	@Override
    	public void handleMessage(Message msg) {
    		Log.i("n", "handleMessage");
    		Log.i("n", "current: "+current);
    		Log.i("n", "images.length: "+images.length);
    		if(current+1<images.length){
        		current++;
        	}else{
        		current=0;
    		}	
    		setImage(images[current]);
    		// A tap on the image during the show lands here. The buttons come back, isShow is
    		// reset for the next show, and the chain of ticks ends.
    		if(!isShow){
    			btnPrev.setVisibility(View.VISIBLE);
    			btnNext.setVisibility(View.VISIBLE);
    			isShow = true;
    		}else{
    			handler.sendEmptyMessageDelayed(0, 2000);
    		}
    		
    		
    	}
    };
	public void slideShow() {
		// Buttons are hidden for the show. Any pending tick is removed first, so starting twice
		// does not run two chains at once.
		btnPrev.setVisibility(View.INVISIBLE);
		btnNext.setVisibility(View.INVISIBLE);
		isShow = true;
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, 2000);
	}
	public void exit() {
		finish();
	}
	private void setWallpaper(){
		try {
			// Uses the half-size decode from getBitmap; a read failure is only logged.
			getApplicationContext().setWallpaper(getBitmap(images[current]));
		} catch (IOException e) {
			Log.e("err", e.getMessage(), e);
		}
	}
}
