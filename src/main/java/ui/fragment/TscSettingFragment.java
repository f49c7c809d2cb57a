/*
 * Shows and edits the settings of a label printer that takes TSC commands, and persists them in
 * the "tscsetting" SQLite table and the "gprinter_sharedprf" preferences. onCreateView inflates
 * the layout and binds every view into static fields. Each onResume runs loadSettings, which
 * inserts a default row if the table is empty and then copies the row into both the PrintSettings
 * object and the views. Option rows open ChoiceDialog, and the plus and minus buttons go through
 * adjustValue. onStop normalizes empty fields and writes values back to the preferences and the
 * table. The static popup helpers need onCreateView to have run first.
 */
package ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symenex.gprinter.R;

import ui.setting.PrintSettings;
import ui.setting.LabelSizeStore;
import ui.setting.PrinterDbHelper;
import tool.DebugLog;
import tool.TipPopup;
import tool.TipPopupBuilder;
import ui.dialog.ChoiceDialog;
import ui.common.DefaultTipListener;
import ui.common.FirstRunPrefs;

import java.util.List;

/**
 * One onClick serves every option row and every plus or minus button, and it picks the action by
 * the clicked view's id.
 */
public class TscSettingFragment extends Fragment implements View.OnClickListener {

    /**
     * In-memory copy of the loaded row. ChoiceDialog receives it, adjustValue keeps density and
     * gap in it, and onStop writes density, gap, cutter, beep and cash from it back to the table.
     */
    PrintSettings settings = new PrintSettings();

    /**
     * Application context set in onCreateView, so preference reads and writes do not hold the
     * activity.
     */
    private Context appContext;
    /**
     * The views are static so the static showSettingItem and showPopupWindow can reach them, and
     * each onCreateView reassigns them to the newest inflated layout.
     */
    static LinearLayout gapLayout;//间距
    private static LinearLayout sizeLayout;//标签尺寸
    private static LinearLayout cutterLayout;//切刀
    private static LinearLayout buzzerLayout;//蜂鸣器
    private static LinearLayout cashboxLayout;//钱箱
    private static LinearLayout responseModeLayout;//指令响应模式

    private static TextView sizeText;//标签尺寸
    private static TextView cutterText;//切刀
    private static TextView buzzerText;//蜂鸣器
    private static TextView cashboxText;//钱箱
     private static TextView responseModeText;//指令响应模式
    private static TextView compressionModeText;//压缩模式
    private static TextView speedModeText;//打印速度

    /**
     * Text fields for label width, height, copies and gap. initViews attaches a watcher to each
     * field, and each watcher receives this fragment.
     */
    static EditText labelWidthEdit;//标签宽度
    static EditText labelHeightEdit;//标签高度
    static EditText copiesEdit;//打印份数
    static EditText gapEdit;//打印间距

    /**
     * Created again in every loadSettings. onStop and onDestroy use the most recent instance.
     */
    private PrinterDbHelper dbHelper;
    /**
     * Refreshed from LabelSizeStore before each use. Entries are split on "x" into width and
     * height, and the table's "size" column stores an index into this list.
     */
    private List<String> sizeList; //标签尺寸列表
    private static ImageView copiesAdd;
    private static ImageView copiesDelete;
    private static LinearLayout compressionModeLayout; //压缩模式
    private static LinearLayout speedModeLayout; //打印速度

    /**
     * Gives the fragment an empty argument bundle; nothing in this class reads it.
     */
    public static TscSettingFragment newInstance() {
        TscSettingFragment fragment = new TscSettingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Root of the last inflated layout. showSettingItem uses it to find the label width row, which
     * has no field of its own.
     */
    static View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_tsc_setting, container, false);
        appContext = rootView.getContext().getApplicationContext();
        // The views must be bound before this returns, because onResume calls loadSettings, which
        // writes into the static fields.
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the views show the table's current row after returning from
        // another screen.
        loadSettings();
    }

    /**
     * Row for the black-line "other height". It is hidden while the stored black-line value is
     * "0".
     */
    static LinearLayout bLineOtherHeightLayout;

    /**
     * Binds every view and attaches watchers and click listeners. The two black-line fields get
     * their text from preferences before their watchers are added, so that first setText reaches
     * no watcher.
     */
    private void initViews(View view) {
        gapLayout = view.findViewById(R.id.label_gap);
        sizeLayout = view.findViewById(R.id.label_size);
        cutterLayout = view.findViewById(R.id.cutter);
        buzzerLayout = view.findViewById(R.id.buzzer);
        cashboxLayout = view.findViewById(R.id.cashbox);
        responseModeLayout = view.findViewById(R.id.ll_open_response_mode);
        responseModeText = view.findViewById(R.id.tv_response_mode);
        densityEdit = view.findViewById(R.id.concentration_str);
        copiesEdit = view.findViewById(R.id.et_copies);
        gapEdit = view.findViewById(R.id.label_gap_str);
        sizeText = view.findViewById(R.id.label_size_str);
        cutterText = view.findViewById(R.id.cutter_str);
        buzzerText = view.findViewById(R.id.buzzer_str);
        cashboxText = view.findViewById(R.id.cashbox_str);
        bLineOtherHeightLayout = view.findViewById(R.id.label_bLine_other_height);
        compressionModeLayout = view.findViewById(R.id.ll_open_compression_mode);
        compressionModeText = view.findViewById(R.id.tv_compression_mode);
        speedModeLayout= view.findViewById(R.id.ll_speed_mode);
        speedModeText= view.findViewById(R.id.tv_speed_mode);
        copiesAdd = view.findViewById(R.id.label_copies_add);
        copiesDelete = view.findViewById(R.id.label_copies_delete);
        gapAdd = view.findViewById(R.id.label_gap_add);
        gapDelete = view.findViewById(R.id.label_gap_delete);
        densityAdd = view.findViewById(R.id.label_density_add);
        densityDelete = view.findViewById(R.id.label_density_delete);
        bLineAdd = view.findViewById(R.id.label_bLine_add);
        bLineDelete = view.findViewById(R.id.label_bLine_delete);
        bLineEdit = view.findViewById(R.id.label_bLine_str);
        bLineOtherHeightAdd = view.findViewById(R.id.label_bLine_other_height_add);
        bLineOtherHeightDelete = view.findViewById(R.id.label_bLine_other_height_delete);
        bLineOtherHeightEdit = view.findViewById(R.id.label_bLine_other_height_str);
        labelWidthEdit = view.findViewById(R.id.et_label_width);
        // These watchers are added before loadSettings fills the fields in onResume, so the values
        // loaded from the table also pass through them.
        labelWidthEdit.addTextChangedListener(new LabelWidthWatcher(this));
        labelHeightEdit = view.findViewById(R.id.et_label_height);
        labelHeightEdit.addTextChangedListener(new LabelHeightWatcher(this));
        copiesEdit.addTextChangedListener(new CopiesWatcher(this));
        densityEdit.addTextChangedListener(new DensityWatcher(this));
        gapEdit.addTextChangedListener(new GapWatcher(this));
        // Stored as a string with a default of "0". onStop writes the key back from bLineEdit.
        String bLine = appContext.getSharedPreferences("gprinter_sharedprf", Context.MODE_PRIVATE).getString("b_line", "0");
        //若黑标线高度设置为0，则屏蔽非0高度选项框
        if (bLine.equals("0")) {
            bLineOtherHeightLayout.setVisibility(View.GONE);
        } else {
            bLineOtherHeightLayout.setVisibility(View.VISIBLE);
        }
        bLineEdit.setText(bLine);
        // The watcher is added after setText, so it sees only the user's edits and the plus and
        // minus steps.
        bLineEdit.addTextChangedListener(new BLineWatcher(this));

        // Read the same way as "b_line". onStop writes it back from bLineOtherHeightEdit without
        // any normalizing.
        String bLineOther = appContext.getSharedPreferences("gprinter_sharedprf", Context.MODE_PRIVATE).getString("b_line_other", "0");
        bLineOtherHeightEdit.setText(bLineOther);
        bLineOtherHeightEdit.addTextChangedListener(new BLineOtherWatcher(this));
        // Every clickable row and button goes to onClick on this fragment.
        sizeLayout.setOnClickListener(this);
        cutterLayout.setOnClickListener(this);
        buzzerLayout.setOnClickListener(this);
        cashboxLayout.setOnClickListener(this);
        responseModeLayout.setOnClickListener(this);
        copiesAdd.setOnClickListener(this);
        copiesDelete.setOnClickListener(this);
        gapDelete.setOnClickListener(this);
        gapAdd.setOnClickListener(this);
        densityAdd.setOnClickListener(this);
        densityDelete.setOnClickListener(this);
        bLineAdd.setOnClickListener(this);
        bLineDelete.setOnClickListener(this);
        bLineOtherHeightAdd.setOnClickListener(this);
        bLineOtherHeightDelete.setOnClickListener(this);
        compressionModeLayout.setOnClickListener(this);
        speedModeLayout.setOnClickListener(this);

    }

    /**
     * Declared here, bound in initViews and used by the click handling.
     */
    private static ImageView densityAdd;
    private static ImageView densityDelete;
    private static ImageView bLineAdd;
    private static ImageView bLineDelete;
    private static ImageView bLineOtherHeightAdd;
    private static ImageView bLineOtherHeightDelete;

    static EditText densityEdit;
     static EditText bLineEdit;
     static EditText bLineOtherHeightEdit;
    private static ImageView gapAdd;
    private static ImageView gapDelete;

    /**
     * Fills the FirstRunPrefs tip fields and then shows a tip popup anchored to a setting row: 1
     * anchors at the label size row and 2 at the label width row. Any other value does nothing.
     * This needs onCreateView to have run so the static views exist, and context must be an
     * Activity because showPopupWindow casts it.
     */
    public static void showSettingItem(final Context context, int which) {
        switch (which) {
            case 1:
                // Both cases set the same FirstRunPrefs fields with the same values except the tip
                // text. They are written before showPopupWindow builds the popup.
                FirstRunPrefs.tipText = context.getString(R.string.edit_label_size);
                FirstRunPrefs.arrowIcon = R.mipmap.right_arrow;
                FirstRunPrefs.tipLayout = R.layout.first_label_size;
                FirstRunPrefs.tipEnabled = true;
                FirstRunPrefs.arrowDirection = 2;
                FirstRunPrefs.arrowMargin = 32;
                FirstRunPrefs.offsetX = 0;
                FirstRunPrefs.offsetY = -10;
                showPopupWindow(sizeLayout, context);
                break;


            case 2:
                // Looked up through the static rootView because no field holds the width row.
                final LinearLayout label_width = rootView.findViewById(R.id.label_width);

                FirstRunPrefs.tipText = context.getString(R.string.edit_label_width);
                FirstRunPrefs.tipLayout = R.layout.first_label_size;
                FirstRunPrefs.arrowIcon = R.mipmap.right_arrow;
                FirstRunPrefs.tipEnabled = true;
                FirstRunPrefs.arrowDirection = 2;
                FirstRunPrefs.arrowMargin = 32;
                FirstRunPrefs.offsetX = 0;
                FirstRunPrefs.offsetY = -10;
                showPopupWindow(label_width, context);
                break;
        }
    }

    /**
     * The last popup shown. showPopupWindow also stores it in FirstRunPrefs.currentPopup.
     */
    private static TipPopup popup;


    /**
     * Builds a tip popup 200 wide with a margin of 20, focusable, not dismissed by outside touches
     * and not cancelable. The cast to Activity throws ClassCastException for any other Context.
     */
    public static void showPopupWindow(View v, Context context) {
        TipPopupBuilder builder = new TipPopupBuilder();
        builder.setAnchor(v);
        builder.setWidth(200);
        builder.setMargin(20);
        builder.setOutsideTouchable(false);
        builder.setFocusable(true);
        builder.setOnDismissListener(new TipDismissListener(context));
        builder.setTipListener(new DefaultTipListener());
        popup = builder.build();
        popup.setCancelable(false);
        popup.show((Activity) context);
        // Published so code outside this class can reach the open tip.
        FirstRunPrefs.currentPopup = popup;
    }


    /**
     * Option rows open a ChoiceDialog with a resource array, a title, a cancel label, the shared
     * settings and the views to update. Each plus or minus button steps its field by one through
     * adjustValue.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.label_size:
                // Re-read on each click so the choices include a size that onStop appended.
                sizeList = LabelSizeStore.getLabelSizes(getActivity());
                CharSequence[] strSize = sizeList.toArray(new String[sizeList.size()]);
                // Width and height edits are passed as well as sizeText, so the dialog can update
                // all three from one chosen size.
                ChoiceDialog.show(getActivity(), 4, strSize, getActivity()
                                .getString(R.string.label_size), getActivity()
                                .getString(R.string.cancel), null, settings,
                        sizeText, labelWidthEdit, labelHeightEdit);
                break;


            case R.id.cutter:
                CharSequence[] strCut = getActivity().getResources()
                        .getTextArray(R.array.array_cut_tsc);
                ChoiceDialog.show(getActivity(), 5, strCut, getActivity()
                                .getString(R.string.cutter), getActivity()
                                .getString(R.string.cancel), null, settings,
                        cutterText);
                break;
            case R.id.buzzer:
                CharSequence[] strBuzzer = getActivity().getResources()
                        .getTextArray(R.array.array_buzzer);
                ChoiceDialog.show(getActivity(), 6, strBuzzer, getActivity()
                                .getString(R.string.buzzer), getActivity()
                                .getString(R.string.cancel), null, settings,
                        buzzerText);
                break;
            case R.id.cashbox:
                CharSequence[] strCash = getActivity().getResources()
                        .getTextArray(R.array.array_cash_tsc);
                ChoiceDialog.show(getActivity(), 7, strCash, getActivity()
                                .getString(R.string.cashbox), getActivity()
                                .getString(R.string.cancel), null, settings,
                        cashboxText);
                break;
            case R.id.label_copies_add:
                adjustValue(copiesEdit, true);
                break;
            case R.id.label_copies_delete:
                adjustValue(copiesEdit, false);
                break;

            case R.id.label_gap_delete:
                adjustValue(gapEdit, false);
                break;
            case R.id.label_gap_add:
                adjustValue(gapEdit, true);
                break;
            case R.id.label_density_add:
                adjustValue(densityEdit, true);
                break;
            case R.id.label_density_delete:
                adjustValue(densityEdit, false);
                break;
            case R.id.label_bLine_add:
                adjustValue(bLineEdit, true);
                break;
            case R.id.label_bLine_delete:
                adjustValue(bLineEdit, false);
                break;
            case R.id.label_bLine_other_height_add:
                adjustValue(bLineOtherHeightEdit, true);
                break;
            case R.id.label_bLine_other_height_delete:
                adjustValue(bLineOtherHeightEdit, false);
                break;
            case R.id.ll_open_response_mode:
                CharSequence[] continuity = getActivity().getResources()
                        .getTextArray(R.array.str_response_mode_array);

                ChoiceDialog.show(getActivity(), 12, continuity, getActivity()
                                .getString(R.string.str_response_mode), getActivity()
                                .getString(R.string.cancel), null, settings,
                        responseModeText);
                break;

            case R.id.ll_open_compression_mode:
                CharSequence[] compression = getActivity().getResources()
                        .getTextArray(R.array.array_open_compression);

                ChoiceDialog.show(getActivity(), 102, compression, getActivity()
                                .getString(R.string.str_open_compression_detail), getActivity()
                                .getString(R.string.cancel), null, settings,
                        compressionModeText);
                break;
            case R.id.ll_speed_mode:
                CharSequence[] speed = getActivity().getResources()
                        .getTextArray(R.array.array_select_speed);

                ChoiceDialog.show(getActivity(), 103, speed, getActivity()
                                .getString(R.string.str_select_speed), getActivity()
                                .getString(R.string.cancel), null, settings,
                        speedModeText);
                break;

        }

    }

    public void adjustValue(EditText edit, boolean flag) {
        if (edit == copiesEdit||edit==densityEdit) {
            // The start value is written to the field before stepping. An empty copies field with
            // add becomes "1", then 2, and ends as "2".
            if (edit.getText().toString().trim().isEmpty()) {
                edit.setText("1");
            }
        }else {
            if (edit.getText().toString().trim().isEmpty()) {
                edit.setText("0");
            }
        }

        // Integer.parseInt throws NumberFormatException on text that is not a plain integer, so
        // the field must hold digits.
        int num = Integer.parseInt(edit.getText().toString().trim());
        if (flag) {
            num = num + 1;
        } else {
            num = num - 1;
        }
        // Chained identity comparisons pick the range rule for the given field.
        if (edit==copiesEdit){
            if (num<1) {
                Snackbar.make(edit, getString(R.string.str_label_min_copies), Snackbar.LENGTH_SHORT).show();

                return;
            }
        }
        else if (edit==densityEdit){
            if (num>15||num<1) {
                Snackbar.make(edit, getString(R.string.str_label_density_count), Snackbar.LENGTH_SHORT).show();

                return;
            }
        }else if (edit==gapEdit){
            if (num>10||num<0){
                Snackbar.make(edit, getString(R.string.str_label_gap_count), Snackbar.LENGTH_SHORT).show();
                return;
            }
        }
        else if (edit==bLineEdit){
            if (num>20||num<0){
                Snackbar.make(edit, getString(R.string.str_label_bLine_count), Snackbar.LENGTH_SHORT).show();
                return;
            }
        }
        else if (edit==bLineOtherHeightEdit){
             // The other height must stay below the label height. For example, a label height of
             // 30 allows 0 to 29. An empty height field allows no step.
             String heightText = labelHeightEdit.getText().toString().trim();
             if (heightText.isEmpty()) {
                 Snackbar.make(edit, getString(R.string.str_label_bLine_other_count), Snackbar.LENGTH_SHORT).show();
                 return;
             }
             int setHeight = Integer.parseInt(heightText);
            if (num>=setHeight||num<0){
                Snackbar.make(edit, getString(R.string.str_label_bLine_other_count), Snackbar.LENGTH_SHORT).show();
                return;
            }
        }
        // setText also fires that field's watcher, if it has one.
        edit.setText((num + ""));
        // Only density and gap are mirrored into settings here. Copies are saved from the text in
        // onStop, and the black-line fields go to preferences.
        if(edit==densityEdit){
            settings.density=Integer.parseInt(edit.getText().toString().trim());
        }else if(edit==gapEdit){
            settings.gap=edit.getText().toString().trim();
        }

    }

    /**
     * Opens the table and inserts a default row if it is empty. It then reads every row into
     * settings and the views, and with several rows the last one overwrites the rest. Compression,
     * speed and response mode come from preferences instead of the table.
     */
    private void loadSettings() {
        Log.i("Avery","切换到标签模式");
        // The new helper stays in the field, because onStop saves through it.
        dbHelper = new PrinterDbHelper(getActivity());
        // Gets the data repository in write mode
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // The order here sets the cursor column indexes used below: 0 size, 1 gap, 4 density, 8
        // copies, 13 cutter, 14 cash, 15 beep.
        String[] projection = {//字段列表
                "size",//标签尺寸
                "gap",//间距
                "gap_offset",//间距偏移
                "speed",//打印速度
                "density",//打印浓度
                "shift",//页面偏移
                "reference_x",//原点坐标x轴
                "reference_y",//原点坐标y轴
                "print",//打印份数
                "left_offset",//打印机左偏
                "top_offset",//打印机上偏
                "all_size",//总尺寸
                "tear",//撕纸
                "cutter",//切刀
                "cash",//钱箱
                "beep" //蜂鸣器
        };


        // No selection, so the query returns every row of the table.
        Cursor cursor = db.query(
                "tscsetting",  // The table to query
                projection,            // The array of columns to return (pass null to get all)
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        Log.d("TscSettingFragment", String.valueOf(cursor.isAfterLast()));
        // On a cursor that has just been opened, isAfterLast is true only when it has no rows, so
        // this branch runs only on an empty table.
        if (cursor.isAfterLast()) {
            // The initial capacity is only a size hint; sixteen columns are put. The size default
            // is an index into the label size list.
            ContentValues values = new ContentValues(12);
            values.put(projection[0], 6);//size
            values.put(projection[1], 2);//gap
            values.put(projection[2], 0);//gap offset
            values.put(projection[3], 3);//speed
            values.put(projection[4], 4);//density
            values.put(projection[5], 0);//shift
            values.put(projection[6], 0);//don't change
            values.put(projection[7], 0);//don't change
            values.put(projection[8], 1);//1 copy
            values.put(projection[9], 0);//left offset
            values.put(projection[10], 0);//top offset
            values.put(projection[11], 0);

            // Every size is followed by "|"; for example ["40x30", "50x30"] becomes
            // "40x30|50x30|". This replaces the 0 put into all_size above.
            sizeList = LabelSizeStore.getLabelSizes(getActivity());
            StringBuilder stringBuilder = new StringBuilder();
            for (String size : sizeList) {
                stringBuilder.append(size);
                stringBuilder.append("|");
            }
            values.put(projection[11], stringBuilder.toString());
            values.put(projection[12], 0);//no tear
            values.put(projection[13], 0);//no cutter
            values.put(projection[14], 0);//no cash
            values.put(projection[15], 0);//without beep
            db.insert(
                    "tscsetting",
                    null,
                    values);
            // The cursor was read before the insert; query again so the new row is shown.
            cursor.close();
            cursor = db.query("tscsetting", projection, null, null, null, null, null);
        }

        if (cursor.moveToFirst()) {
            do {
                // Copies are read as a string and density as an int, which matches how adjustValue
                // and onStop treat them.
                settings.copies = cursor.getString(8);
                settings.density = cursor.getInt(4);
                settings.gap = cursor.getString(1);
                settings.size = cursor.getString(0);
                settings.cutter = cursor.getInt(13);
                settings.beep = cursor.getInt(15);
                settings.cash = cursor.getInt(14);
                copiesEdit.setText(cursor.getString(8));
                densityEdit.setText(String.valueOf(cursor.getInt(4)));
                gapEdit.setText(cursor.getString(1));
                sizeList = LabelSizeStore.getLabelSizes(getActivity());
                System.out.println("?????????? " + sizeList.get(cursor.getInt(0)));
                // The stored size is a list index, so it must be less than the list's length or
                // get throws.
                sizeText.setText(sizeList.get(cursor.getInt(0)));
                // The chosen size text is split into the width and height fields. For example
                // "40x30" gives ["40", "30"], so width is 40 and height is 30.
                String[] splits = sizeText.getText().toString().split("x");
                if (splits.length != 0) {
                    labelWidthEdit.setText(splits[0]);
                    labelHeightEdit.setText(splits[1]);
                }
                // Cutter, buzzer and cash box are stored as indexes into their resource arrays,
                // and each index picks the label shown.
                cutterText.setText(getActivity().getResources()
                        .getTextArray(R.array.array_cut_tsc)[cursor.getInt(13)]);
                buzzerText.setText(getActivity().getResources()
                        .getTextArray(R.array.array_buzzer)[cursor.getInt(15)]);
                cashboxText.setText(getActivity().getResources()
                        .getTextArray(R.array.array_cash_tsc)[cursor.getInt(14)]);
                //open compression and print speed
                compressionModeText.setText(getActivity().getResources()
                        .getTextArray(R.array.array_open_compression)[appContext.getSharedPreferences("gprinter_sharedprf", Context.MODE_PRIVATE).getInt("is_open_compression", 0)]);
                speedModeText.setText(getActivity().getResources()
                        .getTextArray(R.array.array_select_speed)[appContext.getSharedPreferences("gprinter_sharedprf", Context.MODE_PRIVATE).getInt("speed_mode", 0)]);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // Puts the cursor at the end of the text, so typing appends to the loaded value.
        labelHeightEdit.setSelection(labelHeightEdit.getText().length());
        labelWidthEdit.setSelection(labelWidthEdit.getText().length());
        //指令模式
        responseModeText.setText(getActivity().getResources()
                .getTextArray(R.array.str_response_mode_array)[getActivity().getSharedPreferences("gprinter_sharedprf", Context.MODE_PRIVATE).getInt("is_open_continuity", 0)]);
        // Only the database is closed here; the helper is kept for onStop.
        db.close();
    }

     @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Fills empty fields with defaults, writes both black-line values to preferences, then updates
     * the table. This relies on dbHelper, which loadSettings creates in onResume.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Copies that are empty or "0" become "1", an empty gap becomes "2", and an empty black
        // line becomes "0". These texts are saved as they read after this step.
        if ( copiesEdit.getText().toString().trim().isEmpty()||copiesEdit.getText().toString().trim().equals("0")) {
            copiesEdit.setText("1");
        }
        if ( gapEdit.getText().toString().trim().isEmpty()) {
            gapEdit.setText("2");
        }
        if ( bLineEdit.getText().toString().trim().isEmpty()) {
            bLineEdit.setText("0");
        }
        // commit writes synchronously, so initViews reads these keys back the next time the view
        // is created.
        appContext.getSharedPreferences("gprinter_sharedprf", Context.MODE_PRIVATE).edit().putString("b_line", bLineEdit.getText().toString().trim()).commit();
        appContext.getSharedPreferences("gprinter_sharedprf", Context.MODE_PRIVATE).edit().putString("b_line_other", bLineOtherHeightEdit.getText().toString().trim()).commit();
        DebugLog.log("TscSettingFragment", "copy = " + settings.copies);
        DebugLog.log("TscSettingFragment", "beep = " + settings.beep);
        // Save the setting data.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        //字段列表
        String[] projection = {
                "size",
                "gap",
                "gap_offset",
                "speed",
                "density",
                "shift",
                "reference_x",
                "reference_y",
                "print",
                "left_offset",
                "top_offset",
                "all_size",
                "tear",
                "cutter",
                "cash",
                "beep"
        };

        // Only an initial capacity; more than six values are put below.
        ContentValues values = new ContentValues(6);
        values.put(projection[8], copiesEdit.getText().toString().trim());
        values.put(projection[4], settings.density);
        values.put(projection[1], settings.gap);
        sizeList = LabelSizeStore.getLabelSizes(getActivity());
        //if the list contains current, don't add.
        String width = labelWidthEdit.getText().toString().trim();
        String height = labelHeightEdit.getText().toString().trim();
        // An empty width or height falls back to "30": width "50" with an empty height gives
        // "50x30".
        width = TextUtils.isEmpty(width) ? "30" : width;
        height = TextUtils.isEmpty(height) ? "30" : height;
        String currentSize = String.format("%sx%s", width, height);
        int currentIndex = -1;
        // A size not yet in the list is appended and its index is stored. For example, a list of 7
        // without "50x30" stores 7. A size already in the list stores its existing index.
        if (!sizeList.contains(currentSize)) {
            sizeList.add(currentSize);
            currentIndex = sizeList.size() - 1;
            values.put(projection[0], currentIndex);
        } else {
            currentIndex = sizeList.indexOf(currentSize);
            values.put(projection[0], currentIndex);
        }

        // The list, including any appended size, goes to all_size in the same "|"-terminated form
        // used for the default row.
        StringBuilder stringBuilder = new StringBuilder();
        for (String size : sizeList) {
            stringBuilder.append(size);
            stringBuilder.append("|");
        }
        values.put(projection[11], stringBuilder.toString());
        values.put(projection[13], settings.cutter);
        values.put(projection[15], settings.beep);
        values.put(projection[14], settings.cash);
        // A null where clause updates every row in the table with these values.
        db.update(
                "tscsetting",
                values,
                null,
                null);
        db.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dbHelper is set only once loadSettings has run, so it can still be null here.
        if (dbHelper != null) {
            dbHelper.close();

        }
    }
}
