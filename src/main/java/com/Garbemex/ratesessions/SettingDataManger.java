/*
 * Maps AppSetting to and from the private appsetting preferences file, one string key per field,
 * and stores two integer bookmarks beside them. getAppSetting fills every field, falling back to
 * fixed defaults or to the first entry of the alphabets array. storeAppSetting writes all seven
 * fields in one synchronous commit.
 */
package com.Garbemex.ratesessions;

import android.content.Context;
import android.content.SharedPreferences;

import com.Garbemex.UrduToEnglishDictionary.R;

/**
 * Loads and stores AppSetting and the bookmarks in the app's SharedPreferences. A first start
 * gets the "boysname" list, the first letter of R.array.alphabets and the pen dialog pending.
 */
public class SettingDataManger {

	private SharedPreferences prefs;
	private String firstLetter;

	public SettingDataManger(Context context) {
		prefs = context.getSharedPreferences("appsetting", Context.MODE_PRIVATE);
		// Read once here; the array must have at least one entry, or this index throws.
		firstLetter = context.getResources().getStringArray(R.array.alphabets)[0];
	}

	public AppSetting getAppSetting() {
		AppSetting setting = new AppSetting();
		setting.setSetListfor(prefs.getString("SetListfor", "boysname"));
		setting.setAboy(prefs.getString("Aboy", firstLetter));
		setting.setPenQOBJ(prefs.getString("PenQOBJ", "0"));
		setting.setCurrent_date(prefs.getString("Current_date", ""));
		setting.setPenshowornot(prefs.getString("Penshowornot", "show"));
		setting.setShowdialog(prefs.getString("Showdialog", ""));
		// The Faltu field lives under the key "Falut"; load and store must use the same spelling
		// or the value is lost.
		setting.setFaltu(prefs.getString("Falut", ""));
		return setting;
	}

	public void storeAppSetting(AppSetting setting) {
		// A null field is written as a removal, so the next load returns that field's default.
		prefs.edit().putString("SetListfor", setting.getSetListfor())
				.putString("Aboy", setting.getAboy())
				.putString("PenQOBJ", setting.getPenQOBJ())
				.putString("Current_date", setting.getCurrent_date())
				.putString("Penshowornot", setting.getPenshowornot())
				.putString("Showdialog", setting.getShowdialog())
				.putString("Falut", setting.getFaltu()).commit();
	}

	public void setTopicBookmark(int id) {
		prefs.edit().putInt("topicbookmark", id).commit();
	}

	public void setfavBookmark(int id) {
		prefs.edit().putInt("favbookmark", id).commit();
	}
}
