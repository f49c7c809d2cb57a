package com.symenex.gprinter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** G1 saved labels: a saved simple label is listed by the document screen and reopens in the editor with its text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GprinterApp.class)
public class DocumentActivityTest {
    @Test
    public void savedLabelReopens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelEditActivity.class).putExtra("LabelEditIntent", 1);
        LabelEditActivity editor = Robolectric.buildActivity(LabelEditActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.etLabelEdit0)).setText("ABC");
        editor.findViewById(R.id.btSaveLabel).performClick();

        DocumentActivity documents = Robolectric.buildActivity(DocumentActivity.class).setup().get();
        ExpandableListView list = documents.findViewById(R.id.elvDocument);
        assertEquals(1, documents.documentAdapter.getChildrenCount(0));
        list.expandGroup(0);
        list.performItemClick(null, 1, 0);
        Intent reopen = shadowOf(documents).getNextStartedActivity();
        LabelEditActivity reopened = Robolectric.buildActivity(LabelEditActivity.class, reopen).setup().get();
        assertEquals("ABC", ((EditText) reopened.findViewById(R.id.etLabelEdit0)).getText().toString());
    }
}
