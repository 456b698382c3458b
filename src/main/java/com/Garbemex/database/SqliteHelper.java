/*
 * Builds the dictionary database on first open by running each non-blank line of the seed asset as
 * a SQL statement, then answers reads and writes on three tables. Entry lookups on bookindex and
 * favtopics all go through getEntries, which maps the four shared columns into BookIndex objects
 * ordered by id_index. The favourite methods add, delete and probe favtopics rows, and
 * getPromotedAppsData reads promotedapps. Each call opens the database through the helper, so the
 * seed runs lazily on whichever call comes first.
 */
package com.Garbemex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.imagiantiontoinnovation.objects.BookIndex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The dictionary database. It is created from assets/seed.sql, one statement a line: the entries,
 * the favourites table and the promoted apps.
 */
public class SqliteHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "urdutoenglish.db";
	private static final int DATABASE_VERSION = 1;
	/**
	 * Kept because onCreate runs later, on the first getReadableDatabase or getWritableDatabase
	 * call, and needs it to open the asset.
	 */
	private Context context;

	public SqliteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(context
					.getAssets().open("seed.sql"), "UTF-8"));
			String line;
			// Each line must hold one whole statement, because a statement split over several
			// lines is handed to execSQL in pieces; blank or whitespace-only lines are skipped.
			while ((line = reader.readLine()) != null) {
				if (line.trim().length() > 0)
					db.execSQL(line);
			}
			reader.close();
		} catch (IOException e) {
			// A read failure aborts creation with an unchecked exception instead of leaving a
			// half-seeded database in use.
			throw new RuntimeException("The seed data cannot be read", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * table and where are spliced into the SQL text, so only the fixed strings of this class
	 * belong there; caller text travels only through args, whose order must match the ? marks.
	 */
	private ArrayList<BookIndex> getEntries(String table, String where, String... args) {
		ArrayList<BookIndex> list = new ArrayList<BookIndex>();
		Cursor cursor = getReadableDatabase().rawQuery("SELECT id_index, arabic_index, "
				+ "translation_index, transliteration_index FROM " + table + " WHERE " + where
				+ " ORDER BY id_index", args);
		while (cursor.moveToNext()) {
			list.add(new BookIndex(cursor.getString(0), cursor.getString(1),
					cursor.getString(2), cursor.getString(3)));
		}
		cursor.close();
		return list;
	}

	/** The entries whose Urdu word starts with the letter. */
	public ArrayList<BookIndex> getbookindexinfo(String letter) {
		// Compares a prefix by character count. For "ب" the length is 1, so only the first
		// character of each word is compared; an empty letter gives length 0 and matches every
		// row.
		return getEntries("bookindex", "substr(arabic_index, 1, length(?)) = ?", letter, letter);
	}

	/** The entries whose Urdu word contains the text. */
	public ArrayList<BookIndex> getsearchindexinfo(String text) {
		// instr matches the text literally, so % and _ have no wildcard meaning; "بار" matches
		// both "اخبار" and "بارش".
		return getEntries("bookindex", "instr(arabic_index, ?) > 0", text);
	}

	/** The entry with this id, or null. */
	public BookIndex getTopicObject(String id) {
		ArrayList<BookIndex> list = getEntries("bookindex", "id_index = ?", id);
		// If several rows share the id, only the first is returned.
		return list.isEmpty() ? null : list.get(0);
	}

	public ArrayList<BookIndex> getcompleteFavList(String type) {
		return getEntries("favtopics", "type = ?", type);
	}

	public ArrayList<BookIndex> getFavsearchwork(String text, String type) {
		return getEntries("favtopics", "type = ? AND instr(arabic_index, ?) > 0", type, text);
	}

	public ArrayList<String> GETFAVNAMES() {
		ArrayList<String> names = new ArrayList<String>();
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT arabic_index FROM favtopics ORDER BY id_index", null);
		while (cursor.moveToNext()) {
			names.add(cursor.getString(0));
		}
		cursor.close();
		return names;
	}

	public void addfavtopics(BookIndex entry, String type) {
		ContentValues values = new ContentValues();
		values.put("id_index", entry.getId_index());
		values.put("arabic_index", entry.getArabic_index());
		values.put("translation_index", entry.getTranslation_index());
		values.put("transliteration_index", entry.getTransliteration_index());
		values.put("type", type);
		// CONFLICT_REPLACE makes a re-add overwrite the clashing row, for example to change its
		// type, instead of failing.
		getWritableDatabase().insertWithOnConflict("favtopics", null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void deletfavdata(String id) {
		getWritableDatabase().delete("favtopics", "id_index = ?", new String[] { id });
	}

	/** The type under which the entry is a favourite, or "0" when it is none. */
	public String checkFav(String id) {
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT type FROM favtopics WHERE id_index = ?", new String[] { id });
		// Only the first matching row's type is returned.
		String type = cursor.moveToFirst() ? cursor.getString(0) : "0";
		cursor.close();
		return type;
	}

	public String markFavUnfav(String id) {
		return checkFav(id);
	}

	public ArrayList<PromotedApps> getPromotedAppsData() {
		ArrayList<PromotedApps> apps = new ArrayList<PromotedApps>();
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT id, image_path, pacakge_name, more_apps_link FROM promotedapps", null);
		while (cursor.moveToNext()) {
			apps.add(new PromotedApps(cursor.getInt(0), cursor.getString(1),
					cursor.getString(2), cursor.getString(3)));
		}
		cursor.close();
		return apps;
	}
}
