/*
 * Tests SqliteHelper queries and SettingDataManger persistence against the seeded database and
 * preferences under Robolectric. JUnit creates a new instance per test, so each test gets a fresh
 * helper field, and results are compared as word lists built by words.
 */
package com.Garbemex.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.Garbemex.ratesessions.AppSetting;
import com.Garbemex.ratesessions.SettingDataManger;
import com.imagiantiontoinnovation.objects.BookIndex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SqliteHelperTest {

	private SqliteHelper db = new SqliteHelper(RuntimeEnvironment.getApplication());

	private static List<String> words(ArrayList<BookIndex> entries) {
		List<String> words = new ArrayList<String>();
		for (BookIndex entry : entries)
			words.add(entry.getArabic_index());
		return words;
	}

	@Test
	public void aLetterListsTheEntriesStartingWithItAndASearchThoseContainingIt() {
		assertEquals(Arrays.asList("بارش", "بازار", "بہار"), words(db.getbookindexinfo("ب")));
		assertEquals(Arrays.asList("اخبار", "بارش"), words(db.getsearchindexinfo("بار")));
		// No entry starts with "ث", and "%%%" finds nothing because instr has no wildcards.
		assertEquals(0, db.getbookindexinfo("ث").size());
		assertEquals(0, db.getsearchindexinfo("%%%").size());
	}

	@Test
	public void favouritesAreMarkedListedSearchedAndDeleted() {
		assertEquals("0", db.checkFav("6"));
		db.addfavtopics(db.getTopicObject("6"), "fav");
		db.addfavtopics(db.getTopicObject("4"), "fav");
		assertEquals("fav", db.checkFav("6"));
		assertEquals("fav", db.markFavUnfav("4"));
		// Added as 6 then 4 but listed as 4 then 6: the order is by id, not by insertion.
		assertEquals(Arrays.asList("بارش", "بہار"), words(db.getcompleteFavList("fav")));
		assertEquals(Arrays.asList("بہار"), words(db.getFavsearchwork("ہار", "fav")));
		assertEquals(Arrays.asList("بارش", "بہار"), db.GETFAVNAMES());
		// Index 1 is entry 6, whose meanings are "spring/bloom".
		assertEquals("spring/bloom", db.getcompleteFavList("fav").get(1).getTransliteration_index());

		db.deletfavdata("6");
		// After the delete, the lookup falls back to "0".
		assertEquals("0", db.markFavUnfav("6"));
		assertEquals(Arrays.asList("بارش"), db.GETFAVNAMES());
		// An unknown id gives null, not an empty entry.
		assertNull(db.getTopicObject("999"));
	}

	@Test
	public void settingsSurviveIntoANewManager() {
		SettingDataManger manager = new SettingDataManger(RuntimeEnvironment.getApplication());
		AppSetting setting = manager.getAppSetting();
		assertEquals("boysname", setting.getSetListfor());
		assertEquals("ا", setting.getAboy());
		setting.setAboy("ت");
		setting.setShowdialog("DontShow");
		setting.setPenshowornot("dontshow");
		manager.storeAppSetting(setting);

		// A new manager reads the same preferences file, which shows the values were committed;
		// PenQOBJ was never set and keeps its default "0".
		AppSetting stored = new SettingDataManger(RuntimeEnvironment.getApplication()).getAppSetting();
		assertEquals("ت", stored.getAboy());
		assertEquals("DontShow", stored.getShowdialog());
		assertEquals("dontshow", stored.getPenshowornot());
		assertEquals("0", stored.getPenQOBJ());
	}
}
