/*
 * Robolectric tests of the main screen. They cover the letter list, search, the custom keyboard,
 * the drop-down menu, the rate and exit dialogs, the promoted-app image download, logging,
 * rotation and the timed pen dialog. Each test opens the screen through start, which keeps its
 * controller in a static field so later pause and resume calls reach the same activity;
 * DetailIndexTest reuses words and clickRow. A PromoServer is started once when the class loads,
 * and tests that wait on background threads poll with sleeps while idling the main looper.
 */
package com.Garbemex.UrduToEnglishDictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Garbemex.ratesessions.AppSetting;
import com.Garbemex.ratesessions.SettingDataManger;
import com.imagiantiontoinnovation.objects.BookIndex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CounterActivityTest {

	static {
		try {
			// Runs once per class load; a start failure makes the class fail to initialize, so no
			// test runs without the server.
			PromoServer.start();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static ActivityController<CounterActivity> controller;

	/** Starts the main screen; without the pen its two-minute timer is left off. */
	static CounterActivity start(boolean pen) {
		// PenQOBJ "1" is written before the activity is built, so its first resume already sees
		// it; pen tests leave the stored default "0".
		if (!pen) {
			SettingDataManger manager = new SettingDataManger(RuntimeEnvironment.getApplication());
			AppSetting setting = manager.getAppSetting();
			setting.setPenQOBJ("1");
			manager.storeAppSetting(setting);
		}
		controller = Robolectric.buildActivity(CounterActivity.class).setup();
		// Drops intents fired during startup, so getNextStartedActivity later returns only what
		// the test itself caused.
		shadowOf(controller.get()).clearNextStartedActivities();
		return controller.get();
	}

	static List<String> words(Activity activity, int listId) {
		ListView list = (ListView) activity.findViewById(listId);
		List<String> words = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++)
			words.add(((BookIndex) list.getItemAtPosition(i)).getArabic_index());
		return words;
	}

	static Intent clickRow(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		// The row view comes from the adapter because the list is never laid out. The method
		// returns the next started intent, or null when the tap started nothing.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	@Test
	public void startListsTheFirstLetterAndAsksForPermissions() {
		CounterActivity activity = start(false);
		assertEquals("Urdu to English", ((TextView) activity.findViewById(R.id.topbartitle)).getText().toString());
		assertEquals(Arrays.asList("انسان", "امید", "اخبار"), words(activity, R.id.indexlist));
		// 36 rows in the letter list, and the permission request must use request code 45.
		assertEquals(36, ((ListView) activity.findViewById(R.id.alphalist)).getCount());
		assertEquals(45, shadowOf(activity).getLastRequestedPermission().requestCode);
	}

	@Test
	public void tappingALetterStoresItAndListsItsEntries() {
		CounterActivity activity = start(false);
		ListView alphalist = (ListView) activity.findViewById(R.id.alphalist);
		alphalist.performItemClick(null, 1, 1);
		assertEquals(Arrays.asList("بارش", "بازار", "بہار"), words(activity, R.id.indexlist));
		assertEquals("ب", new SettingDataManger(activity).getAppSetting().getAboy());

		// Position 5 has no entries; after a pause and resume, the empty list is reported by a
		// toast.
		alphalist.performItemClick(null, 5, 5);
		assertTrue(words(activity, R.id.indexlist).isEmpty());
		controller.pause().resume();
		assertEquals("Error Occurs while retrieving data", ShadowToast.getTextOfLatestToast());
		assertTrue(words(activity, R.id.indexlist).isEmpty());
	}

	@Test
	public void searchNeedsMoreThanTwoCharactersAndClearingRestoresTheLetter() {
		CounterActivity activity = start(false);
		EditText search = (EditText) activity.findViewById(R.id.inputsearchedit);
		search.setText("بار");
		assertEquals(Arrays.asList("اخبار", "بارش"), words(activity, R.id.indexlist));
		// Two characters are below the search threshold, so the earlier three-character result
		// stays; clearing the field goes back to the stored letter's entries.
		search.setText("با");
		assertEquals(Arrays.asList("اخبار", "بارش"), words(activity, R.id.indexlist));
		search.setText("");
		assertEquals(Arrays.asList("انسان", "امید", "اخبار"), words(activity, R.id.indexlist));
	}

	private static void touch(View view, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		// The up event comes 10 ms after the down at the same point, which forms a tap.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
	}

	private static void pressKey(KeyboardView keyboard, int code) {
		// Taps the centre of every key whose first code matches; a key at x 0 with width 40 is
		// pressed at x 20.
		for (Keyboard.Key key : keyboard.getKeyboard().getKeys())
			if (key.codes[0] == code)
				touch(keyboard, key.x + key.width / 2f, key.y + key.height / 2f);
	}

	@Test
	public void theCustomKeyboardTypesIntoTheSearchField() {
		CounterActivity activity = start(false);
		KeyboardView keyboard = (KeyboardView) activity.findViewById(R.id.keyboardview);
		EditText search = (EditText) activity.findViewById(R.id.inputsearchedit);
		assertEquals(View.GONE, keyboard.getVisibility());
		touch(search, 5, 5);
		assertEquals(View.VISIBLE, keyboard.getVisibility());
		pressKey(keyboard, 'ب');
		pressKey(keyboard, 'ا');
		assertEquals("با", search.getText().toString());
		pressKey(keyboard, Keyboard.KEYCODE_DELETE);
		assertEquals("ب", search.getText().toString());
		// The first back only closes the keyboard, and no dialog may appear.
		activity.onBackPressed();
		assertEquals(View.GONE, keyboard.getVisibility());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void theDropDownMenuOpensClosesAndStartsItsItems() {
		CounterActivity activity = start(false);
		View menu = activity.findViewById(R.id.dropdowncontainer);
		click(activity, R.id.morebuttonlayout);
		assertEquals(View.VISIBLE, menu.getVisibility());
		click(activity, R.id.morebuttonlayout);
		assertEquals(View.GONE, menu.getVisibility());

		click(activity, R.id.morebuttonlayout);
		click(activity, R.id.rateus);
		assertEquals(View.GONE, menu.getVisibility());
		assertEquals("market://details?id=com.Garbemex.UrduToEnglishDictionary",
				shadowOf(activity).getNextStartedActivity().getDataString());

		// performClick fires even though the menu is now hidden, so it need not be reopened.
		click(activity, R.id.speakenglish);
		assertEquals("market://details?id=com.Garbemex.SpeakEnglish",
				shadowOf(activity).getNextStartedActivity().getDataString());
		// With no active network, the item shows a toast and starts nothing.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		click(activity, R.id.englishurdu);
		assertEquals("Please check your network connection", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void backOffersTheRateDialogThenExitStoresTheSettings() {
		CounterActivity activity = start(false);
		activity.onBackPressed();
		Dialog rate = ShadowDialog.getLatestDialog();
		rate.findViewById(R.id.later).performClick();
		assertEquals("ShowDialog", new SettingDataManger(activity).getAppSetting().getShowdialog());

		activity.onBackPressed();
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit != rate && exit.isShowing());
		// checkPermission is emptied so that installing and later removing this manager is
		// allowed; checkExit turns System.exit into an exception the test can catch.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit");
			}
		});
		try {
			exit.findViewById(R.id.ExitDialog_Exit_btn).performClick();
			fail("Exit must end the process");
		} catch (SecurityException e) {
			assertEquals("exit", e.getMessage());
		} finally {
			// Restored in finally so the exit block does not outlive this test.
			System.setSecurityManager(null);
		}
		assertEquals("showDialog", new SettingDataManger(activity).getAppSetting().getShowdialog());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void thePromotedAppImageIsFetchedFromThePromoServer() throws Exception {
		PromoServer.requests.clear();
		CounterActivity activity = start(false);
		File app1 = new File(activity.getCacheDir(), "app1.png");
		File app2 = new File(activity.getCacheDir(), "app2.png");
		// Each resume picks an app anew; each app's image is fetched once and cached apart.
		for (int i = 0; i < 400 && !(app1.exists() && app2.exists()); i++) {
			// Every tenth pass (i = 9, 19, ...) forces a new pick; 400 passes of 100 ms cap the
			// wait at 40 seconds.
			if (i % 10 == 9)
				controller.pause().resume();
			Thread.sleep(100);
			// Runs callbacks that the download posted to the main thread; they run only when the
			// test idles the looper.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(app1.exists() && app2.exists());
		// Exactly two requests shows that neither image was fetched again once cached.
		assertEquals(2, PromoServer.requests.size());
		assertTrue(PromoServer.requests.contains("/admin/our_other_apps/app1.png"));
		assertTrue(PromoServer.requests.contains("/admin/our_other_apps/app2.png"));
	}

	@Test
	public void analyticsAndAdsRunThroughTheStandIns() {
		start(false);
		// Expected log line counts per tag after one start.
		assertEquals(3, ShadowLog.getLogsForTag("Tracker").size());
		assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void rotationRebindsTheScreen() {
		CounterActivity activity = start(false);
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(landscape);
		// The same instance means the activity handled the change itself instead of being
		// recreated, so the list must be rebound in place.
		assertTrue(controller.get() == activity);
		assertEquals(Arrays.asList("انسان", "امید", "اخبار"), words(activity, R.id.indexlist));
	}

	@Test
	public void thePenDialogAppearsOnceAfterTwoMinutesUntilTurnedOff() throws Exception {
		CounterActivity activity = start(true);
		// Repeated resumes must not add timers: exactly one live thread of a CounterActivity
		// nested class may exist.
		controller.pause().resume().pause().resume();
		Thread.sleep(200);
		int timers = 0;
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.isAlive() && thread.getClass().getName().startsWith(CounterActivity.class.getName() + "$"))
				timers++;
		assertEquals(1, timers);
		Dialog pen = null;
		// 1500 passes of 100 ms allow 150 seconds, enough for the two-minute timer.
		for (int i = 0; i < 1500 && pen == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			pen = ShadowDialog.getLatestDialog();
		}
		AppSetting setting = new SettingDataManger(activity).getAppSetting();
		// Showing the dialog marks PenQOBJ "1", so it is not shown again on later resumes.
		assertEquals("1", setting.getPenQOBJ());
		pen.findViewById(R.id.dont_show).performClick();
		assertEquals("dontshow", new SettingDataManger(activity).getAppSetting().getPenshowornot());
	}
}
