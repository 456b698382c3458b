package com.Garbemex.UrduToEnglishDictionary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Garbemex.adapters.TopicAdapter;
import com.Garbemex.database.SqliteHelper;

/**
 * Favourites screen. It lists the stored favourites, searches them once more than two characters
 * are typed, and opens DetailIndex on the favourites list.
 */
public class FavoruitActivity extends Activity {

	private SqliteHelper db;
	private ListView favlist;
	private EditText favsearchedit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.favoruit);
		db = new SqliteHelper(this);
		favlist = (ListView) findViewById(R.id.favlist);
		favsearchedit = (EditText) findViewById(R.id.favsearchedit);

		favsearchedit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The same rule as the main screen: more than two characters search, an empty
				// field lists all favourites, one or two leave the list.
				String search_string = favsearchedit.getText().toString();
				if (search_string.length() > 2)
					favlist.setAdapter(new TopicAdapter(FavoruitActivity.this,
							db.getFavsearchwork(search_string, "fav")));
				else if (search_string.length() == 0)
					favlist.setAdapter(new TopicAdapter(FavoruitActivity.this,
							db.getcompleteFavList("fav")));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		favlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String search_string = favsearchedit.getText().toString();
				Intent movetoDetail = new Intent(FavoruitActivity.this, DetailIndex.class);
				movetoDetail.putExtra("currentPosition", ((TextView) view
						.findViewById(R.id.chuppa_hua_id)).getText().toString());
				movetoDetail.putExtra("class", "fav");
				movetoDetail.putExtra("boom", search_string.length() > 2 ? search_string
						: "simple");
				startActivity(movetoDetail);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing the field lists all favourites again, so one removed on the entry screen
		// leaves the list.
		favsearchedit.setText("");
	}
}
