package com.Garbemex.UrduToEnglishDictionary;

import android.widget.ListView;
import android.widget.TextView;

import com.imagiantiontoinnovation.objects.BookIndex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Android launcher's part: starts the main screen and prints what it shows. Run it with
 * mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		PromoServer.start();
		CounterActivity activity = Robolectric.buildActivity(CounterActivity.class).setup().get();
		System.out.println(((TextView) activity.findViewById(R.id.topbartitle)).getText());
		ListView list = (ListView) activity.findViewById(R.id.indexlist);
		for (int i = 0; i < list.getCount(); i++) {
			BookIndex entry = (BookIndex) list.getItemAtPosition(i);
			System.out.println(entry.getArabic_index() + "  " + entry.getTranslation_index()
					+ "  " + entry.getTransliteration_index());
		}
	}
}
