package com.symenex.gprinter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;

import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.ui.viewmodel.ScanLabelViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import app.config.AppRepository;
import app.databinding.ScanLabelBinding;
import io.reactivex.rxjava3.core.Observable;
import stubs.StandIns;

/** J17: a photo picked from the gallery goes to the OCR server and comes back as a new label in the editor, sized to the photo. */
@RunWith(RobolectricTestRunner.class)
public class ScanLabelTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = StandIns.start("g4t-scan", null);
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    private static Object first(Observable<?> call) {
        return call.timeout(30, TimeUnit.SECONDS).blockingFirst();
    }

    @Test
    public void photoBecomesALabel() throws Exception {
        String phone = "13900000051";
        first(AppRepository.INSTANCE.getHttpApi().sendSms(phone, 1));
        first(AppRepository.INSTANCE.getHttpApi().register(phone, "secret51", standIns.smsCode(phone, 1)));
        first(AppRepository.INSTANCE.getHttpApi().login(phone, "secret51", ""));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shelf.png");
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ScanLabelActivity scan = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ScanLabelActivity.class));
        ScanLabelViewModel model = new ViewModelProvider(scan).get(ScanLabelViewModel.class);
        model.pickImageFromGalleryHighSdk();
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        shadowOf(scan).getNextStartedActivity(); // the picker
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((ScanLabelBinding) Screens.binding(scan)).scanButton.performClick();
        Screens.waitFor("the editor started", () -> shadowOf(scan).peekNextStartedActivity() != null);
        LabelEditActivity editor = Screens.open(shadowOf(scan).getNextStartedActivity());
        LabelBoard board = LabelEditActivityTest.canvas(editor, "60 * 40").labelPanel.getLabel();
        assertEquals(60, board.getWidth());
        assertEquals(40, board.getHeight());
    }
}
