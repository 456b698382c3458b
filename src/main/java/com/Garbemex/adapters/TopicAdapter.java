package com.Garbemex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Garbemex.UrduToEnglishDictionary.R;
import com.imagiantiontoinnovation.objects.BookIndex;

import java.util.ArrayList;

/**
 * A row per entry: the Urdu word, its romanised form, and the entry's id in the hidden
 * chuppa_hua_id, which the list screens read when a row is tapped.
 */
public class TopicAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<BookIndex> entries;

	public TopicAdapter(Context context, ArrayList<BookIndex> entries) {
		this.context = context;
		this.entries = entries;
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.topic_row, parent, false);
		BookIndex entry = entries.get(position);
		((TextView) convertView.findViewById(R.id.urduword)).setText(entry.getArabic_index());
		((TextView) convertView.findViewById(R.id.romanword)).setText(entry
				.getTranslation_index());
		((TextView) convertView.findViewById(R.id.chuppa_hua_id)).setText(entry.getId_index());
		return convertView;
	}
}
