package com.symenex.gprinter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ListView;

import com.symenex.gprinter.R;
import com.symenex.gprinter.model.PrinterParameter;
import com.symenex.gprinter.util.TemplateParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** G2 templates: a saved label template opens from the saved list, its field is filled in and the label prints. */
@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {
    @Test
    public void filledTemplatePrints() throws Exception {
        try (G2Printer printer = new G2Printer(true)) {
            printer.connect(2);
            PrinterParameter template = TemplateParser.createTscTemplate(RuntimeEnvironment.getApplication());
            template.addUnit(TemplateParser.createTscUnit("Apple", 0, "TSS24.BF2", 16, 16, 1, 1, Gravity.LEFT));
            assertTrue(TemplateParser.saveTscTemplate(RuntimeEnvironment.getApplication(), template, "Template/fruit.plist"));

            SavedActivity saved = Robolectric.buildActivity(SavedActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SavedActivity.class)).setup().get();
            ListView list = saved.findViewById(R.id.listview);
            assertEquals("Template", saved.fileEntries.get(0).get("key_name"));
            shadowOf(list).performItemClick(0);
            shadowOf(list).performItemClick(1);
            Intent open = shadowOf(saved).getNextStartedActivity();
            assertEquals(TemplateActivity.class.getName(), open.getComponent().getClassName());
            TemplateActivity screen = Robolectric.buildActivity(TemplateActivity.class, open).setup().get();
            G2Printer.idle();
            EditText field = screen.findViewById(R.id.container).findViewWithTag("TEXT");
            assertEquals("Apple", field.getText().toString());
            field.setText("Pear");
            screen.findViewById(R.id.btn_print).performClick();
            String label = printer.received(200, "GB2312");
            assertTrue(label, label.contains("TEXT 16,16,\"TSS24.BF2\",0,1,1,\"Pear\"") && label.contains("PRINT 1"));
        }
    }
}
