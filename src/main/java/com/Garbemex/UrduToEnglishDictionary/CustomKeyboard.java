/*
 * Shows an on-screen KeyboardView inside the host activity in place of the system soft keyboard.
 * The constructor binds the view to a keyboard layout and to one key listener. registerEditText
 * then wires each field so that focus, a click or a touch shows the view and closes the system
 * input method, and losing focus hides it. Key presses go to whichever EditText holds window focus
 * at that moment, so one instance serves any number of registered fields.
 */
package com.Garbemex.UrduToEnglishDictionary;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.inputmethodservice.KeyboardView.OnKeyboardActionListener;
import android.text.Editable;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The app's own Urdu keyboard, shown in place of the system one for the registered fields. A key
 * inserts its character at the cursor, delete removes the character before it, done hides it.
 */
public class CustomKeyboard {

	private KeyboardView mKeyboardView;
	private Activity mHostActivity;

	/**
	 * The listener reads the focused view at each press and does not keep a field of its own. If
	 * focus is on something other than an EditText, or on nothing, the key is ignored. DONE hides
	 * the view. DELETE removes the one character before the selection start and does nothing at
	 * position 0. Any other code is cast to a char and inserted at the selection start; for
	 * example, the key whose code is 'ب' inserts ب.
	 */
	private OnKeyboardActionListener mOnKeyboardActionListener = new OnKeyboardActionListener() {
		@Override
		public void onKey(int primaryCode, int[] keyCodes) {
			View focusCurrent = mHostActivity.getWindow().getCurrentFocus();
			if (!(focusCurrent instanceof EditText))
				return;
			EditText edittext = (EditText) focusCurrent;
			Editable editable = edittext.getText();
			int start = edittext.getSelectionStart();
			if (primaryCode == Keyboard.KEYCODE_DONE) {
				hideCustomKeyboard();
			} else if (primaryCode == Keyboard.KEYCODE_DELETE) {
				if (start > 0)
					editable.delete(start - 1, start);
			} else {
				editable.insert(start, Character.toString((char) primaryCode));
			}
		}

		@Override
		public void onPress(int primaryCode) {
		}

		@Override
		public void onRelease(int primaryCode) {
		}

		@Override
		public void onText(CharSequence text) {
		}

		@Override
		public void swipeLeft() {
		}

		@Override
		public void swipeRight() {
		}

		@Override
		public void swipeDown() {
		}

		@Override
		public void swipeUp() {
		}
	};

	public CustomKeyboard(Activity host, int viewid, int layoutid) {
		mHostActivity = host;
		mKeyboardView = (KeyboardView) mHostActivity.findViewById(viewid);
		mKeyboardView.setKeyboard(new Keyboard(mHostActivity, layoutid));
		// With previews off, a press shows no pop-up above the key.
		mKeyboardView.setPreviewEnabled(false);
		mKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);
	}

	public boolean isCustomKeyboardVisible() {
		return mKeyboardView.getVisibility() == View.VISIBLE;
	}

	private void showCustomKeyboard(View v) {
		mKeyboardView.setVisibility(View.VISIBLE);
		mKeyboardView.setEnabled(true);
		// The system keyboard is closed through the view's window token. With a null view, only
		// the custom keyboard is shown.
		if (v != null)
			((InputMethodManager) mHostActivity.getSystemService(Activity.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	public void hideCustomKeyboard() {
		mKeyboardView.setVisibility(View.GONE);
		mKeyboardView.setEnabled(false);
	}

	/**
	 * The field shows this keyboard, not the system's, when it takes focus or is touched.
	 */
	public void registerEditText(int resid) {
		EditText edittext = (EditText) mHostActivity.findViewById(resid);
		edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus)
					showCustomKeyboard(v);
				else
					hideCustomKeyboard();
			}
		});
		edittext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCustomKeyboard(v);
			}
		});
		edittext.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The field handles the touch (focus, cursor) with its input type cleared, so the
				// system keyboard does not open.
				EditText edittext = (EditText) v;
				int inType = edittext.getInputType();
				edittext.setInputType(InputType.TYPE_NULL);
				edittext.onTouchEvent(event);
				// The saved type is restored after the event, so the field's input type is
				// unchanged between touches.
				edittext.setInputType(inType);
				return true;
			}
		});
	}
}
