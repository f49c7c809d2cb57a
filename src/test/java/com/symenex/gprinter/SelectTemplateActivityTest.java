package com.symenex.gprinter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** G1 templates: the picker lists the four built-in templates and a tap opens the editor filled for that template. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GprinterApp.class)
public class SelectTemplateActivityTest {
    @Test
    public void templateOpensInEditor() {
        SelectTemplateActivity picker = Robolectric.buildActivity(SelectTemplateActivity.class).setup().get();
        ListView list = picker.findViewById(R.id.lvSelectTemplate);
        assertEquals(4, list.getAdapter().getCount());
        shadowOf(list).performItemClick(2);
        Intent next = shadowOf(picker).getNextStartedActivity();
        LabelEditActivity editor = Robolectric.buildActivity(LabelEditActivity.class, next).setup().get();
        EditText line1 = editor.findViewById(R.id.etLabelEdit1);
        assertEquals(View.VISIBLE, line1.getVisibility());
        assertEquals(editor.getString(R.string.printer_model), line1.getHint().toString());
    }
}
