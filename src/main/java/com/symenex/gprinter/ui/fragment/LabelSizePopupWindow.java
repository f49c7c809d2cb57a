/*
 * Shows a drop-down list of preset label sizes plus a custom entry and reports the chosen width
 * and height through LabelSizeListener. Preset entries are "width*height" strings that are parsed
 * on click. The last entry opens LabelSizeCustomDialog with the same listener and the width and
 * height given to the constructor. The popup is dismissed after any click.
 */
package com.symenex.gprinter.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.dialog.LabelSizeCustomDialog;

public class LabelSizePopupWindow extends ListPopupWindow implements AdapterView.OnItemClickListener {

    /**
     * Each preset must keep the "number*number" form and the custom entry must stay last, since
     * onItemClick relies on both. The array belongs to each instance, so the label written into
     * its last slot does not reach other popups.
     */
    private final String[] names = new String[]{"30*20", "40*30", "60*40", "70*40", "Custom"};

    private LabelSizeListener listener;
    private final int width;
    private final int height;

    public LabelSizePopupWindow(Context context) {
        // The default of 60 by 40 is passed on to the custom dialog.
        this(context, 60, 40);
    }

    public LabelSizePopupWindow(Context context, int w, int h) {
        super(context);
        this.width = w;
        this.height = h;

        final Resources resources = context.getResources();
        names[4] = resources.getString(R.string.print_custom);


        setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                return names.length;
            }

            @Override
            public String getItem(int position) {
                return names[position];
            }

            @Override
            public long getItemId(int position) {
                // Every row reports id 0, and clicks are resolved by position instead.
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new TextView is built on every call, centred with 10 px of vertical padding.
                TextView textView = new TextView(parent.getContext());
                textView.setText(getItem(position));
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(0, 10, 0, 10);
                return textView;
            }
        });

        setOnItemClickListener(this);
    }

    public LabelSizePopupWindow setListener(LabelSizeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == names.length - 1) {
            LabelSizeCustomDialog dialog = new LabelSizeCustomDialog(parent.getContext(), listener, width, height);
            dialog.show();
        } else {
            final String string = names[position];
            // Example: "60*40" splits on the escaped asterisk into "60" and "40", which are
            // reported as width 60 and height 40.
            final String[] split = string.split("\\*");

            if (null != listener) {
                listener.onSelectLabelSize(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
            }
        }
        dismiss();
    }

    public interface LabelSizeListener {

        void onSelectLabelSize(int width, int height);
    }

}
