package com.tallevel.taylor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	@Test
	public void startScreenOpensTheGalleryAndTheStoreLinks() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(splash);
		splash.findViewById(R.id.btn_photo_galary).performClick();
		assertEquals(AllPhotoActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		splash.findViewById(R.id.btn_rate_app).performClick();
		Intent rate = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.tallevel.taylor", rate.getDataString());
		splash.findViewById(R.id.btn_more_android_app).performClick();
		assertEquals("market://search?q=pub:Tallevel", shadow.getNextStartedActivity().getDataString());
	}
}
