package br.com.landalix.app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class Mask {

    /**
     * Formats the field's text as it is typed: each '#' of the mask takes the next typed letter or
     * digit, any other mask character is put in between, e.g. "###-####" turns ABC1234 into
     * ABC-1234. Text past the mask's length is dropped.
     */
    public static void insert(final String mask, final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            private boolean isUpdating;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isUpdating) {
                    return;
                }
                String str = s.toString().replaceAll("[^A-Za-z0-9]", "");
                StringBuilder masked = new StringBuilder();
                int i = 0;
                for (char m : mask.toCharArray()) {
                    if (i >= str.length()) {
                        break;
                    }
                    masked.append(m == '#' ? str.charAt(i++) : m);
                }
                if (!masked.toString().equals(s.toString())) {
                    isUpdating = true;
                    s.replace(0, s.length(), masked);
                    isUpdating = false;
                }
            }
        });
    }
}
