/*
 * Robolectric tests of the entry screen and the favourites screen, driven from real taps on the
 * main list through CounterActivityTest's helpers. Each test opens DetailIndex with the intent the
 * tap produced, so the extras checked here are the contract between the screens. The favourite
 * tests also read the database directly through SqliteHelper to confirm what the heart button
 * wrote.
 */
package com.Garbemex.UrduToEnglishDictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Garbemex.database.SqliteHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DetailIndexTest {

	/** Taps a row of the main list and opens the entry screen that the tap asks for. */
	private static DetailIndex openFromMain(int position) {
		Intent intent = CounterActivityTest.clickRow(CounterActivityTest.start(false),
				R.id.indexlist, position);
		// setup runs the full create, start and resume sequence with the tapped row's intent.
		return Robolectric.buildActivity(DetailIndex.class, intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int background(Activity activity, int id) {
		// Compares by the drawable resource the background was created from, so the heart state is
		// read without drawing.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void tappingARowOpensTheEntry() {
		Intent intent = CounterActivityTest.clickRow(CounterActivityTest.start(false),
				R.id.indexlist, 1);
		// Row 1 carries "2": the extra is the entry id as a string, not the list position.
		assertEquals("2", intent.getStringExtra("currentPosition"));
		assertEquals("simple", intent.getStringExtra("type"));
		assertEquals("main", intent.getStringExtra("class"));
		DetailIndex detail = Robolectric.buildActivity(DetailIndex.class, intent).setup().get();
		assertEquals("امید", text(detail, R.id.oneminute));
		assertEquals("umeed", text(detail, R.id.translationtext));
		ListView meanings = (ListView) detail.findViewById(R.id.english_list);
		// The rows are the slash-separated parts of the entry's meanings, matching the share text
		// and the spoken row below.
		assertEquals(2, meanings.getCount());
		assertEquals("expectation", meanings.getItemAtPosition(1));
	}

	@Test
	public void nextAndPreviousStepThroughTheListWithAToastAtEachEnd() {
		DetailIndex detail = openFromMain(0);
		detail.findViewById(R.id.prev_btn).performClick();
		// At the first entry, prev does not move and shows move_forward.
		assertEquals(detail.getString(R.string.move_forward), ShadowToast.getTextOfLatestToast());
		detail.findViewById(R.id.next_btn).performClick();
		assertEquals("امید", text(detail, R.id.oneminute));
		detail.findViewById(R.id.next_btn).performClick();
		// The third next goes past the last of three entries, so the word stays and move_backword
		// is shown.
		detail.findViewById(R.id.next_btn).performClick();
		assertEquals("اخبار", text(detail, R.id.oneminute));
		assertEquals(detail.getString(R.string.move_backword), ShadowToast.getTextOfLatestToast());
		detail.findViewById(R.id.prev_btn).performClick();
		assertEquals("امید", text(detail, R.id.oneminute));
	}

	@Test
	public void theHeartAddsAndRemovesTheFavourite() {
		// Row 2 is id "3"; the heart toggles both its drawable and a favtopics row of type "fav".
		DetailIndex detail = openFromMain(2);
		SqliteHelper db = new SqliteHelper(detail);
		assertEquals(R.drawable.unfav_boy_btn, background(detail, R.id.fav_btn_red));
		detail.findViewById(R.id.fav_btn_red).performClick();
		assertEquals(R.drawable.fav_boy_btn, background(detail, R.id.fav_btn_red));
		assertEquals("fav", db.checkFav("3"));
		detail.findViewById(R.id.fav_btn_red).performClick();
		assertEquals(R.drawable.unfav_boy_btn, background(detail, R.id.fav_btn_red));
		assertEquals("0", db.checkFav("3"));
	}

	@Test
	public void shareSendsTheWordAndItsMeanings() {
		DetailIndex detail = openFromMain(0);
		detail.findViewById(R.id.play_btn).performClick();
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		// The word is the same text shown in translationtext, and the meanings are joined with
		// slashes.
		assertTrue(text.startsWith("Word : insaan\nMeanings : human/mankind/person\n"));
	}

	@Test
	public void aMeaningIsSpokenOnceTheVoiceDataCheckPasses() {
		DetailIndex detail = openFromMain(0);
		ListView meanings = (ListView) detail.findViewById(R.id.english_list);
		meanings.performItemClick(null, 0, 0);
		// After a meaning tap, a voice data check has been started for a result; speech works only
		// once PASS is fed back.
		Intent check = shadowOf(detail).getNextStartedActivityForResult().intent;
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
		shadowOf(detail).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
		meanings.performItemClick(null, 1, 1);
		assertEquals("mankind", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

		DetailIndex other = openFromMain(1);
		// This screen gets its check result without any meaning tap; a FAIL result must start the
		// install activity.
		check = shadowOf(other).getNextStartedActivityForResult().intent;
		shadowOf(other).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
		assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA,
				shadowOf(other).getNextStartedActivity().getAction());
	}

	@Test
	public void theFavouritesScreenListsSearchesAndOpensFavourites() {
		CounterActivity main = CounterActivityTest.start(false);
		main.findViewById(R.id.fav_click).performClick();
		// With no favourites, the button shows a toast and opens nothing.
		assertEquals("Favorite List is Empty", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		SqliteHelper db = new SqliteHelper(main);
		for (String id : new String[] { "4", "1", "6" })
			db.addfavtopics(db.getTopicObject(id), "fav");
		main.findViewById(R.id.fav_click).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		ActivityController<FavoruitActivity> favsController = Robolectric.buildActivity(
				FavoruitActivity.class, intent).setup();
		FavoruitActivity favs = favsController.get();
		assertEquals(Arrays.asList("انسان", "بارش", "بہار"), CounterActivityTest.words(favs, R.id.favlist));
		((EditText) favs.findViewById(R.id.favsearchedit)).setText("ہار");
		assertEquals(Arrays.asList("بہار"), CounterActivityTest.words(favs, R.id.favlist));

		intent = CounterActivityTest.clickRow(favs, R.id.favlist, 0);
		// The extras carry the entry id "6", the source screen "fav" and the search text under
		// "boom".
		assertEquals("6", intent.getStringExtra("currentPosition"));
		assertEquals("fav", intent.getStringExtra("class"));
		assertEquals("ہار", intent.getStringExtra("boom"));
		DetailIndex detail = Robolectric.buildActivity(DetailIndex.class, intent).setup().get();
		assertEquals("bahaar", text(detail, R.id.translationtext));

		detail.findViewById(R.id.fav_btn_red).performClick();
		// Resuming the favourites screen reloads it, dropping the entry that was unfavourited on
		// the detail screen.
		favsController.pause().resume();
		assertEquals(Arrays.asList("انسان", "بارش"), CounterActivityTest.words(favs, R.id.favlist));
	}
}
