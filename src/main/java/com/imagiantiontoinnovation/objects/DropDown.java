/*
 * Controls the visibility of a menu container and routes taps on nine item views inside it to one
 * listener. The open or closed state is read from the container's visibility rather than stored,
 * so getOpenClose, showHideMenu and hideMenu always agree with what is on screen. The constructor
 * hides the container, so the menu starts closed.
 */
package com.imagiantiontoinnovation.objects;

import android.app.Activity;
import android.view.View;

import com.Garbemex.UrduToEnglishDictionary.R;

/**
 * The drop-down menu of the main screen. It starts closed; its nine items call the listener.
 */
public class DropDown {

	public interface OndropDownButtonListener {
		void onRateUsClick();

		void onMoreAppClick();

		void onFblikeClick();

		void onInviteFriendsClick();

		void englishurdu();

		void speakenglish();

		void speakarabic();

		void speakrussian();

		void multilanguage();
	}

	private View container;

	public DropDown(Activity activity, View container) {
		this.container = container;
		hideMenu();
	}

	/** "open" while the menu shows, else "close". */
	public String getOpenClose() {
		// INVISIBLE also counts as closed, so a toggle from that state makes the menu visible.
		return container.getVisibility() == View.VISIBLE ? "open" : "close";
	}

	public void showHideMenu() {
		container.setVisibility(getOpenClose().equals("open") ? View.GONE : View.VISIBLE);
	}

	public void hideMenu() {
		container.setVisibility(View.GONE);
	}

	/**
	 * Each item id must exist inside the container, or findViewById returns null here. A tap only
	 * calls the listener; it does not close the menu.
	 */
	public void setOnbuttonListener(final OndropDownButtonListener listener) {
		int[] items = { R.id.rateus, R.id.moreapps, R.id.fblike, R.id.invitefriends,
				R.id.englishurdu, R.id.speakenglish, R.id.speakarabic, R.id.speakrussian,
				R.id.multilanguage };
		View.OnClickListener click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ids not matched by the earlier tests fall through to multilanguage; only the
				// nine wired items reach this handler.
				int id = v.getId();
				if (id == R.id.rateus)
					listener.onRateUsClick();
				else if (id == R.id.moreapps)
					listener.onMoreAppClick();
				else if (id == R.id.fblike)
					listener.onFblikeClick();
				else if (id == R.id.invitefriends)
					listener.onInviteFriendsClick();
				else if (id == R.id.englishurdu)
					listener.englishurdu();
				else if (id == R.id.speakenglish)
					listener.speakenglish();
				else if (id == R.id.speakarabic)
					listener.speakarabic();
				else if (id == R.id.speakrussian)
					listener.speakrussian();
				else
					listener.multilanguage();
			}
		};
		for (int item : items)
			container.findViewById(item).setOnClickListener(click);
	}
}
