/*
 * Drives the app's screens on the host through Robolectric, checking what the user sees and what
 * each tap starts. Every test gets a fresh application context and photo list from listPhotos.
 * Expected counts, positions and titles all come from that list, so the tests assume azure.jpg,
 * berry.jpg and coral.jpg are its first three entries in that order. Screens are chained the way
 * the app chains them: openFromGrid clicks a grid cell and builds the viewer from the intent the
 * grid started, and the save test builds the browser from the viewer's request. Colors are checked
 * by the center pixel of decoded bitmaps rather than by whole images.
 */
package com.tallevel.taylor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Native graphics make BitmapFactory decode real pixels, which the center-pixel color checks rely
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
	private Context context;
	/** The asset root after the app's filter: the host lists its own asset files after the photos. */
	private List<String> photos;

	@Before
	public void listPhotos() throws IOException {
		context = RuntimeEnvironment.getApplication();
		photos = new ArrayList<String>(Arrays.asList(context.getAssets().list("")));
		// Drops the asset folders that are not photos, and names that are absent are ignored. The
		// list then holds the entries the grid is expected to show.
		photos.removeAll(Arrays.asList("sounds", "images", "webkit"));
	}

	@Test
	public void startScreenOpensTheGalleryAndTheStoreLinks() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(splash);
		splash.findViewById(R.id.btn_photo_galary).performClick();
		// Each click's intent is read before the next click, so every check sees the intent that
		// click started; null here would mean the click started nothing.
		assertEquals(AllPhotoActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		splash.findViewById(R.id.btn_rate_app).performClick();
		Intent rate = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.tallevel.taylor", rate.getDataString());
		splash.findViewById(R.id.btn_more_android_app).performClick();
		assertEquals("market://search?q=pub:Tallevel", shadow.getNextStartedActivity().getDataString());
		// Replacing the field makes the same button open this link instead, which shows that the
		// link is read from the field at click time.
		ReflectionHelpers.setField(splash, "linkToMoreAndroidApp", "https://example.com/apps");
		splash.findViewById(R.id.btn_more_android_app).performClick();
		assertEquals("https://example.com/apps", shadow.getNextStartedActivity().getDataString());
	}

	@Test
	public void gridShowsEachPhotoInACell() throws IOException {
		GridView cells = Robolectric.buildActivity(AllPhotoActivity.class).setup().get().findViewById(R.id.gv_photo);
		assertEquals(photos.size(), cells.getAdapter().getCount());
		// The adapter position is taken to be the photo's index in the asset list, so the grid
		// must keep that order.
		Bitmap cell = shown((ImageView) cells.getAdapter().getView(photos.indexOf("berry.jpg"), null, cells));
		// The cell's bitmap is expected to be 80 pixels wide, while color() decodes the asset at
		// full size.
		assertEquals(640 / 8, cell.getWidth());
		assertEquals(color("berry.jpg"), center(cell));
	}

	@Test
	public void tappingACellOpensThatPhotoTitled() throws IOException {
		PhotoGalaryActivity viewer = openFromGrid("berry.jpg");
		// Titles are the name without its extension plus a one-based position and the count: berry
		// is at index 1, so it reads berry (2/N).
		assertEquals("berry (2/" + photos.size() + ")", viewer.getTitle().toString());
		assertEquals(color("berry.jpg"), center(shown(viewer.findViewById(R.id.img_content))));
	}

	@Test
	public void prevAndNextWrapAtBothEnds() {
		PhotoGalaryActivity viewer = openFromGrid("azure.jpg");
		viewer.findViewById(R.id.btn_prev).performClick();
		// From azure at index 0, prev wraps to the last photo. Only the (N/N) suffix is checked,
		// since which photo is last depends on the listing.
		assertTrue(viewer.getTitle().toString().endsWith(" (" + photos.size() + "/" + photos.size() + ")"));
		viewer.findViewById(R.id.btn_next).performClick();
		// Next from the last position wraps back to index 0.
		assertEquals("azure (1/" + photos.size() + ")", viewer.getTitle().toString());
	}

	@Test
	public void slideShowMovesOnEveryTwoSecondsUntilThePhotoIsTapped() {
		PhotoGalaryActivity viewer = openFromGrid("azure.jpg");
		View prev = viewer.findViewById(R.id.btn_prev);
		menu(viewer, R.id.itemSlide);
		// Starting the slide show hides the manual prev button.
		assertEquals(View.INVISIBLE, prev.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Two seconds of main-looper time give exactly one step, azure to berry.
		assertEquals("berry (2/" + photos.size() + ")", viewer.getTitle().toString());
		viewer.findViewById(R.id.img_content).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// After the tap, one more step still lands (berry to coral), and both buttons are shown
		// again.
		assertEquals("coral (3/" + photos.size() + ")", viewer.getTitle().toString());
		assertEquals(View.VISIBLE, prev.getVisibility());
		assertEquals(View.VISIBLE, viewer.findViewById(R.id.btn_next).getVisibility());
		// A second viewer built without the grid's intent opens on azure (1/N). Its slide show is
		// started and the activity is destroyed before the delay passes. The unchanged title then
		// shows that the pending step does not run after destroy.
		ActivityController<PhotoGalaryActivity> closed = Robolectric.buildActivity(PhotoGalaryActivity.class).setup();
		menu(closed.get(), R.id.itemSlide);
		closed.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("azure (1/" + photos.size() + ")", closed.get().getTitle().toString());
	}

	@Test
	public void saveCopiesThePhotoIntoTheChosenFolder() throws IOException {
		File root = Environment.getExternalStorageDirectory();
		File pics = new File(root, "pics");
		pics.mkdir();
		new File(pics, "old.jpg").createNewFile();
		// There is a hidden file and a plain file at the root. The expected rows leave out the dot
		// file, show names with a capital first letter and put folders first.
		new File(root, ".hidden").createNewFile();
		new File(root, "notes.txt").createNewFile();
		PhotoGalaryActivity viewer = openFromGrid("coral.jpg");
		menu(viewer, R.id.itemSave);
		// The browser is started with the very intent for which the viewer asked a result, so it
		// gets whatever extras the viewer put there.
		Intent request = shadowOf(viewer).getNextStartedActivityForResult().intent;
		DirectoryBrowser browser = Robolectric.buildActivity(DirectoryBrowser.class, request).setup().get();
		assertEquals(Arrays.asList("..", "Pics", "Notes.txt"), rows(browser));
		open(browser, 1);
		assertEquals(Arrays.asList("..", "Old.jpg"), rows(browser));
		// Row 0 is the go-up row: the first tap returns to root, and the second, made at root,
		// stays there, as the path and rows below confirm.
		open(browser, 0);
		open(browser, 0);
		assertEquals(root.getPath(), ((TextView) browser.findViewById(R.id.txtPath)).getText().toString());
		assertEquals(Arrays.asList("..", "Pics", "Notes.txt"), rows(browser));
		open(browser, 1);
		// Opening pics again makes it the current folder, which save then uses.
		browser.findViewById(R.id.btn_save).performClick();
		assertTrue(browser.isFinishing());
		// The result is handed back with null data, so the copy checked on the next line cannot
		// depend on anything in the browser's reply intent.
		shadowOf(viewer).receiveResult(request, shadowOf(browser).getResultCode(), null);
		// The saved file must match the asset byte for byte and keep the asset's name.
		assertArrayEquals(context.getAssets().open("coral.jpg").readAllBytes(), Files.readAllBytes(new File(pics, "coral.jpg").toPath()));
	}

	@Test
	public void setWallpaperPutsThePhotoOnTheWallpaper() throws IOException {
		PhotoGalaryActivity viewer = openFromGrid("coral.jpg");
		menu(viewer, R.id.itemSetWallpaper);
		// The shadow keeps the bitmap set for the system flag, so its center pixel can be compared
		// with the asset's.
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(color("coral.jpg"), center(wallpaper));
	}

	@Test
	public void exitClosesTheViewer() {
		PhotoGalaryActivity viewer = openFromGrid("azure.jpg");
		menu(viewer, R.id.itemExit);
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void browserListsFoldersThenFilesEachSortedWithOneGoUpRow() throws IOException {
		File root = Environment.getExternalStorageDirectory();
		root.delete();
		// File.delete removes the folder only if it is empty; the browser is then expected to list
		// just the go-up row.
		assertEquals(Arrays.asList(".."), rows(Robolectric.buildActivity(DirectoryBrowser.class).setup().get()));
		root.mkdir();
		new File(root, "myPHOTOS").mkdir();
		new File(root, "zeta.txt").createNewFile();
		new File(root, "Alpha").mkdir();
		new File(root, "Beta.txt").createNewFile();
		DirectoryBrowser browser = Robolectric.buildActivity(DirectoryBrowser.class).setup().get();
		// Folders come before files, and each group is sorted ignoring case. Names are shown with
		// the first letter upper and the rest lower: myPHOTOS becomes Myphotos and sorts after
		// Alpha, and zeta.txt becomes Zeta.txt after Beta.txt.
		assertEquals(Arrays.asList("..", "Alpha", "Myphotos", "Beta.txt", "Zeta.txt"), rows(browser));
	}

	private PhotoGalaryActivity openFromGrid(String photo) {
		AllPhotoActivity grid = Robolectric.buildActivity(AllPhotoActivity.class).setup().get();
		GridView cells = grid.findViewById(R.id.gv_photo);
		// A null view and id 0 are passed, so the grid's click handling can rely only on the
		// position.
		cells.performItemClick(null, photos.indexOf(photo), 0);
		Intent started = shadowOf(grid).getNextStartedActivity();
		// Building the viewer from the grid's intent gives it the same extras it would get on a
		// device.
		return Robolectric.buildActivity(PhotoGalaryActivity.class, started).setup().get();
	}

	private static void menu(Activity activity, int item) {
		// Performs the options-menu item with this id as if the user chose it, without opening the
		// menu on screen.
		activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0);
	}

	private static List<String> rows(DirectoryBrowser browser) {
		ListView list = browser.getListView();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			// A null convertView makes each row fresh; text1 holds the text ArrayAdapter wrote for
			// the item.
			rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.text1)).getText().toString());
		}
		return rows;
	}

	private static void open(DirectoryBrowser browser, int row) {
		ListView list = browser.getListView();
		// The real item id is passed; FilesAdapter's rows use the position as the id, so both
		// arguments agree.
		list.performItemClick(null, row, list.getItemIdAtPosition(row));
	}

	private static Bitmap shown(ImageView view) {
		// Throws ClassCastException if the view shows anything but a BitmapDrawable.
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	private static int center(Bitmap bitmap) {
		// Uses integer halves, so an 80 by 60 bitmap is sampled at (40, 30).
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	private int color(String photo) throws IOException {
		// Decodes the asset at full size and compares only the center pixel, so a scaled copy with
		// the same center color still matches.
		return center(BitmapFactory.decodeStream(context.getAssets().open(photo)));
	}
}
