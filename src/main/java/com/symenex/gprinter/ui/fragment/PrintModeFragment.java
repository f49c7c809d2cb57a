package com.symenex.gprinter.ui.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.symenex.gprinter.prefs.PrefsStore;

/**
 * A page of the settings screen that edits print settings of PrefsStore: one numeric field per
 * key, saved as it is typed (an empty field keeps the stored value).
 */
abstract class PrintModeFragment extends Fragment {

    abstract String[] keys();

    abstract int[] defaults();

    /** String array resource with one label per key. */
    abstract int labels();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final SharedPreferences prefs = PrefsStore.prefs(getActivity());
        String[] labels = getResources().getStringArray(labels());
        LinearLayout list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        list.setPadding(padding, padding, padding, padding);
        for (int i = 0; i < keys().length; i++) {
            final String key = keys()[i];
            TextView label = new TextView(getActivity());
            label.setText(labels[i]);
            list.addView(label);
            EditText field = new EditText(getActivity());
            field.setInputType(InputType.TYPE_CLASS_NUMBER);
            field.setSingleLine();
            field.setText(String.valueOf(prefs.getInt(key, defaults()[i])));
            field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        try {
                            prefs.edit().putInt(key, Integer.parseInt(s.toString())).apply();
                        } catch (NumberFormatException e) {
                            // A value too large for an int keeps the stored value.
                        }
                    }
                }
            });
            list.addView(field);
        }
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(list);
        return scroll;
    }
}
