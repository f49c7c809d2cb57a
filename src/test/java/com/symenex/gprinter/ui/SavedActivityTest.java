package com.symenex.gprinter.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.symenex.gprinter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** G2 saved labels: a label saved from the simple editor is listed in its folder and reopens in that editor. */
@RunWith(RobolectricTestRunner.class)
public class SavedActivityTest {
    @Test
    public void savedLabelReopens() throws Exception {
        G2Printer.bindService();
        SimpleLabelEditActivity editor = SimpleLabelEditActivityTest.open();
        ((EditText) editor.findViewById(R.id.et_content)).setText("ABC");
        editor.findViewById(R.id.btn_save).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextInputLayout) dialog.findViewById(R.id.til_input_save_name)).getEditText().setText("shop");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        G2Printer.idle();

        SavedActivity saved = Robolectric.buildActivity(SavedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SavedActivity.class)).setup().get();
        ListView list = saved.findViewById(R.id.listview);
        assertEquals("Label", saved.fileEntries.get(0).get("key_name"));
        shadowOf(list).performItemClick(0);
        // inside the folder: the way back, then the label without its extension
        assertEquals("shop", saved.fileEntries.get(1).get("key_name"));
        shadowOf(list).performItemClick(1);
        Intent reopen = shadowOf(saved).getNextStartedActivity();
        SimpleLabelEditActivity reopened = Robolectric.buildActivity(SimpleLabelEditActivity.class, reopen).setup().get();
        assertEquals("ABC", ((EditText) reopened.findViewById(R.id.et_content)).getText().toString());
    }
}
