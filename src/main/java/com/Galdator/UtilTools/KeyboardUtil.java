/*
 * Binds one EditText to an on-screen KeyboardView. The constructor loads the key layout, installs
 * the key listener and hides the system keyboard for the window, and hideSoftInputMethod stops the
 * EditText from opening it on focus. Key presses edit the EditText's text directly at the cursor.
 * showKeyboard, hideKeyboard and isShow only set and read the KeyboardView's visibility.
 */
package com.Galdator.UtilTools;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.cloud.oil.R;

/**
 * VIN keyboard for one EditText: drives the activity's KeyboardView (id keyboard_view) with the
 * keys of res/xml/vin_keyboard.xml, in place of the system soft keyboard.
 */
public class KeyboardUtil {

    private EditText mEditText;
    private KeyboardView mKeyboardView;

    public KeyboardUtil(Activity activity, EditText editText) {
        mEditText = editText;
        // The activity's layout must already contain a KeyboardView with this id; otherwise
        // findViewById returns null and the next call throws.
        mKeyboardView = (KeyboardView) activity.findViewById(R.id.keyboard_view);
        mKeyboardView.setKeyboard(new Keyboard(activity, R.xml.vin_keyboard));
        mKeyboardView.setEnabled(true);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(listener);
        // Keeps the system keyboard hidden for the whole window while this keyboard is used.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = mEditText.getText();
            // getSelectionStart is -1 when there is no selection, so that case is treated as
            // position 0.
            int start = Math.max(mEditText.getSelectionStart(), 0);
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (start > 0) {
                    // Deletes the character before the cursor: with "AB" and the cursor at 2, the
                    // range 1 to 2 is removed and "A" remains. At position 0 nothing happens.
                    editable.delete(start - 1, start);
                }
            } else {
                // Any other key code is taken as a character code, for example 65 inserts "A", at
                // the selection start.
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

    /** Keeps the system soft keyboard from opening when the EditText gets focus. */
    public void hideSoftInputMethod() {
        // setShowSoftInputOnFocus is public only from API 21; older versions fall back to
        // TYPE_NULL, which also keeps the system keyboard from opening.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mEditText.setShowSoftInputOnFocus(false);
        } else {
            mEditText.setInputType(InputType.TYPE_NULL);
        }
    }

    public void showKeyboard() {
        mKeyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        mKeyboardView.setVisibility(View.GONE);
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    public boolean isShow() {
        return mKeyboardView.getVisibility() == View.VISIBLE;
    }
}
