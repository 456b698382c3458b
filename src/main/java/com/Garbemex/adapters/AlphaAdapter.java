/*
 * Feeds a ListView one row per string of the given array. Each row is an inflated alpha_row, used
 * directly as the TextView that shows the string.
 */
package com.Garbemex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Garbemex.UrduToEnglishDictionary.R;

/**
 * The letter list of the main screen: a row per letter.
 */
public class AlphaAdapter extends BaseAdapter {

	private Context context;
	private String[] letters;

	public AlphaAdapter(Context context, String[] letters) {
		this.context = context;
		this.letters = letters;
	}

	@Override
	public int getCount() {
		return letters.length;
	}

	@Override
	public Object getItem(int position) {
		return letters[position];
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position, so a tapped row's id equals its index in the array.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; only its text is reset.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.alpha_row, parent, false);
		((TextView) convertView).setText(letters[position]);
		return convertView;
	}
}
