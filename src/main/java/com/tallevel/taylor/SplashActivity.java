/*
 * Start screen with three buttons. One opens the thumbnail grid, and the other two open links read
 * once from the raw links resource when the screen is created.
 */
package com.tallevel.taylor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SplashActivity extends Activity{
	private Button btnPhotoGalary;
	private Button btnRateApp;
	private Button btnMoreApp;
	private String linkToRateApp = "";
	private String linkToMoreAndroidApp = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_splashscreen);
		String res = "";
		// The whole resource is read into res. On an IOException, res stays empty.
		InputStream iS = getResources().openRawResource(R.raw.links);			
		try {
			byte[] buffer = new byte[iS.available()];  
			iS.read(buffer);  
			ByteArrayOutputStream oS = new ByteArrayOutputStream();  
			oS.write(buffer);  
			oS.close();  
			iS.close();
			res = oS.toString();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// first line is the rate link, the rest is the "more apps" link
		try{
			// If there is no newline, indexOf gives -1 and substring throws, and the empty catch
			// leaves both links empty. For "x\ny" the links become "x" and "y".
			linkToRateApp = res.substring(0, res.indexOf("\n"));
			linkToMoreAndroidApp = res.substring(res.indexOf("\n")+1);
			
		}catch(Exception ex){
			
		}
		Log.i("ff", linkToRateApp);
		Log.i("ff", linkToMoreAndroidApp);
		btnPhotoGalary = (Button)findViewById(R.id.btn_photo_galary);
		btnPhotoGalary.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(SplashActivity.this, AllPhotoActivity.class));
			}
		});
		btnRateApp = (Button)findViewById(R.id.btn_rate_app);
		btnRateApp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens whatever app handles the link, which may be empty when the resource had no
				// newline.
				Intent browserIntent = 
						new Intent(Intent.ACTION_VIEW, Uri.parse(linkToRateApp));
				startActivity(browserIntent);
			}
		});
		btnMoreApp = (Button)findViewById(R.id.btn_more_android_app);
		btnMoreApp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!linkToMoreAndroidApp.startsWith("market://")&&!linkToMoreAndroidApp.startsWith("http")){
					linkToMoreAndroidApp = "market://"+linkToMoreAndroidApp;
				}
				Intent browserIntent = 
						new Intent(Intent.ACTION_VIEW, Uri.parse(linkToMoreAndroidApp));
				startActivity(browserIntent);
			}
		});
		
	}
}
