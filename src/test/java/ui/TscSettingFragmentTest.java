package ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.symenex.gprinter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ui.fragment.TscSettingFragment;

/** G3 label settings: the first screen shows the default row; chosen and typed settings are saved on stop and read back. */
@RunWith(RobolectricTestRunner.class)
public class TscSettingFragmentTest {
    static ActivityController<Activity> open() {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        host.get().getFragmentManager().beginTransaction().add(android.R.id.content, TscSettingFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsAreSavedAndReadBack() {
        ActivityController<Activity> host = open();
        Activity activity = host.get();
        assertEquals("60x30", text(activity, R.id.label_size_str));
        assertEquals("1", text(activity, R.id.et_copies));
        assertEquals("4", text(activity, R.id.concentration_str));
        activity.findViewById(R.id.label_copies_add).performClick();
        activity.findViewById(R.id.buzzer).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ((EditText) activity.findViewById(R.id.et_label_width)).setText("45");
        host.pause().stop().destroy();

        activity = open().get();
        assertEquals("45x30", text(activity, R.id.label_size_str));
        assertEquals("45", text(activity, R.id.et_label_width));
        assertEquals("2", text(activity, R.id.et_copies));
        assertEquals(activity.getResources().getTextArray(R.array.array_buzzer)[1].toString(), text(activity, R.id.buzzer_str));
    }

    @Test
    public void otherHeightStepsWithEmptyLabelHeight() {
        Activity activity = open().get();
        ((EditText) activity.findViewById(R.id.et_label_height)).setText("");
        String before = text(activity, R.id.label_bLine_other_height_str);
        activity.findViewById(R.id.label_bLine_other_height_add).performClick();
        assertEquals(before.isEmpty() ? "0" : before, text(activity, R.id.label_bLine_other_height_str));
    }
}
