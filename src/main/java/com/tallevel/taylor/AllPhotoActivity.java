/*
 * Shows the app's asset images as a grid of thumbnails and opens the full-size viewer when one is
 * tapped. The tapped position goes in the "id" extra. PhotoGalaryActivity filters the asset list
 * the same way as ImageAdapter, so that position picks the same image there.
 */
package com.tallevel.taylor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

public class AllPhotoActivity extends Activity{
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_all);
		
		GridView gridview = (GridView) findViewById(R.id.gv_photo);
        gridview.setAdapter(new ImageAdapter(getApplicationContext()));

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                    int position, long id) {
                Intent intent = new Intent(AllPhotoActivity.this, PhotoGalaryActivity.class);
                intent.putExtra("id", position);
                startActivity(intent);
            }
        });
	}
}
