package com.zaldara.TrainManageApplication.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Keeps an EditText's text matching regEx: an edit that makes the whole text not match is undone
 * back to the last matching text. Empty text is always allowed, so the field can be cleared; a
 * null regEx allows everything.
 */
public class InputTextWatcher implements TextWatcher {
    private final Pattern pattern;
    private String lastValid;
    private boolean reverting = false;

    public InputTextWatcher(EditText editText, String regEx) {
        pattern = regEx == null ? null : Pattern.compile(regEx);
        String current = editText.getText().toString();
        // Starting text that doesn't match is not used as the fallback, so a rejected edit reverts
        // to empty.
        lastValid = isValid(current) ? current : "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (reverting) {
            return;
        }
        String text = s.toString();
        if (isValid(text)) {
            // Every accepted edit becomes the fallback, so a revert only undoes the last rejected
            // change.
            lastValid = text;
            return;
        }
        // Replacing the text calls the watchers again; the flag keeps this one out of it.
        reverting = true;
        // With regEx "\\d{0,3}" and text "12", typing "a" gives "12a", which is put back to "12".
        s.replace(0, s.length(), lastValid);
        // After a revert the cursor goes to the end.
        Selection.setSelection(s, s.length());
        reverting = false;
    }

    private boolean isValid(String text) {
        // matches() needs the whole text to match the pattern, not just part of it.
        return pattern == null || text.isEmpty() || pattern.matcher(text).matches();
    }
}
