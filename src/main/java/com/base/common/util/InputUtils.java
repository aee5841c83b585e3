/*
 * Soft-keyboard helpers: deciding whether a touch lands outside the focused EditText, hiding or
 * showing the keyboard, and filtering EditText input.
 */
package com.base.common.util;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputUtils {
    /** True when the focused view is an EditText and the touch falls outside it. */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (!(v instanceof EditText)) return false;
        int[] location = new int[2];
        v.getLocationInWindow(location);
        float x = event.getX(), y = event.getY();
        // Compares the touch point with the view's rectangle in window coordinates, with the edges
        // counting as inside: for a view at (100, 200) sized 300 by 50, a touch at (50, 220)
        // returns true and one at (150, 220) returns false.
        return x < location[0] || x > location[0] + v.getWidth()
                || y < location[1] || y > location[1] + v.getHeight();
    }

    public static void hideInput(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view's token still lets the window's keyboard be hidden.
        if (view == null) view = activity.getWindow().getDecorView();
        imm(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(Activity activity, EditText editText) {
        if (activity == null) return;
        editText.requestFocus();
        imm(activity).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** No line breaks, and no blank at the start, so a message cannot be blank only. */
    public static void setEditTextInputSpace(EditText editText) {
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            String s = source.subSequence(start, end).toString().replace("\n", "");
            // Line breaks are removed from every insertion, but leading whitespace only when
            // inserting at the start, so typing "  hi" into an empty field gives "hi".
            return dstart == 0 ? s.replaceFirst("^\\s+", "") : s;
        }});
    }

    private static InputMethodManager imm(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
