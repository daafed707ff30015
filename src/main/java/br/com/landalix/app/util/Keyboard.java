/*
 * Shows or hides the soft keyboard for an activity. Both act on the focused view or, when nothing
 * has focus, on the window's decor view.
 */
package br.com.landalix.app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Keyboard {

    public static void show(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not asked for by the user, so the input method may
        // decline it.
        imm.showSoftInput(getView(activity), InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hide(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView(activity).getWindowToken(), 0);
    }

    private static View getView(Activity activity) {
        View view = activity.getCurrentFocus();
        // The decor view stands in when nothing has focus, so hide always has a window token to
        // pass.
        return view != null ? view : activity.getWindow().getDecorView();
    }
}
