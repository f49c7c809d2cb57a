package com.symenex.gprinter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.symenex.gprinter.CreateNewDialog;
import com.symenex.gprinter.MainMenuActivity;
import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelBoard;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.config.AppRepository;
import app.databinding.DrawableButtonsBinding;
import app.databinding.ScanLabelBinding;
import app.databinding.TextRecyclerBinding;
import app.printing.SelectListDialog;
import io.reactivex.rxjava3.core.Observable;
import stubs.StandIns;

/** J17: from the main menu's "+", a photo picked from the gallery (the album choice; the camera choice starts the camera) goes to the OCR server and comes back as a new label in the editor, sized to the photo. */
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

        // Main menu "+" -> scan a label; of the photo sources, camera starts the camera and album the gallery.
        MainMenuActivity menu = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class));
        menu.findViewById(R.id.fab_new).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = menu.getSupportFragmentManager().findFragmentByTag(CreateNewDialog.class.getCanonicalName());
        ((DrawableButtonsBinding) DataBindingUtil.getBinding(((ViewGroup) sheet.requireView()).getChildAt(1))).fourthButton.performClick();
        ScanLabelActivity scan = Screens.open(shadowOf(menu).getNextStartedActivity());
        choosePhotoSource(scan, 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(scan).getNextStartedActivity().getAction());
        shadowOf(scan).getNextStartedActivityForResult();
        choosePhotoSource(scan, 0);
        assertEquals(Intent.ACTION_PICK, shadowOf(scan).getNextStartedActivity().getAction());
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((ScanLabelBinding) Screens.binding(scan)).scanButton.performClick();
        Screens.waitFor("the editor started", () -> shadowOf(scan).peekNextStartedActivity() != null);
        LabelEditActivity editor = Screens.open(shadowOf(scan).getNextStartedActivity());
        LabelBoard board = LabelEditActivityTest.canvas(editor, "60 * 40").labelPanel.getLabel();
        assertEquals(60, board.getWidth());
        assertEquals(40, board.getHeight());
    }

    /** A tap on the photo area, then on the source at position in its choice list (album, camera). */
    private static void choosePhotoSource(ScanLabelActivity scan, int position) {
        ((ScanLabelBinding) Screens.binding(scan)).cameraContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = scan.getSupportFragmentManager().getFragments();
        SelectListDialog choice = (SelectListDialog) shown.get(shown.size() - 1);
        Screens.tap(((TextRecyclerBinding) DataBindingUtil.getBinding(((ViewGroup) choice.requireView()).getChildAt(1))).itemRecyclerView, position);
    }
}
