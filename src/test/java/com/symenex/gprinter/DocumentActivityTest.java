package com.symenex.gprinter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** G1 saved labels: a saved simple label is listed by the document screen, reopens in the editor with its text, and can be deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GprinterApp.class)
public class DocumentActivityTest {
    static void saveLabel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelEditActivity.class).putExtra("LabelEditIntent", 1);
        LabelEditActivity editor = Robolectric.buildActivity(LabelEditActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.etLabelEdit0)).setText("ABC");
        editor.findViewById(R.id.btSaveLabel).performClick();
    }

    @Test
    public void savedLabelReopens() {
        saveLabel();

        DocumentActivity documents = Robolectric.buildActivity(DocumentActivity.class).setup().get();
        ExpandableListView list = documents.findViewById(R.id.elvDocument);
        assertEquals(1, documents.documentAdapter.getChildrenCount(0));
        list.expandGroup(0);
        list.performItemClick(null, 1, 0);
        Intent reopen = shadowOf(documents).getNextStartedActivity();
        LabelEditActivity reopened = Robolectric.buildActivity(LabelEditActivity.class, reopen).setup().get();
        assertEquals("ABC", ((EditText) reopened.findViewById(R.id.etLabelEdit0)).getText().toString());
    }

    @Test
    public void longPressDeletesLabel() {
        saveLabel();
        DocumentActivity documents = Robolectric.buildActivity(DocumentActivity.class).setup().get();
        ExpandableListView list = documents.findViewById(R.id.elvDocument);
        list.expandGroup(0);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, documents.documentAdapter.getChildrenCount(0));
        // gone from storage too: a new document screen lists nothing
        assertEquals(0, Robolectric.buildActivity(DocumentActivity.class).setup().get().documentAdapter.getChildrenCount(0));
    }
}
