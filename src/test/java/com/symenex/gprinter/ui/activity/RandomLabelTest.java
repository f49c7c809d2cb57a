package com.symenex.gprinter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.http.response.LabelPrivateResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import app.config.AppRepository;
import io.reactivex.rxjava3.core.Observable;
import stubs.StandIns;

/** J13: the random-labels screen lists sample labels from the cloud; a tap opens one in the editor. */
@RunWith(RobolectricTestRunner.class)
public class RandomLabelTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = StandIns.start("g4t-random", null);
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    private static Object first(Observable<?> call) {
        return call.timeout(30, TimeUnit.SECONDS).blockingFirst();
    }

    @Test
    public void sampleLabelOpensInTheEditor() throws Exception {
        String phone = "13900000041";
        first(AppRepository.INSTANCE.getHttpApi().sendSms(phone, 1));
        first(AppRepository.INSTANCE.getHttpApi().register(phone, "secret41", standIns.smsCode(phone, 1)));
        first(AppRepository.INSTANCE.getHttpApi().login(phone, "secret41", ""));
        LabelPrivateResponse.LabelPrivate sample = new LabelPrivateResponse.LabelPrivate();
        sample.setContent("{\"name\":\"Sample\",\"width\":40,\"height\":30,\"version\":6,\"previewUrl\":\"oss://preview/sample.png\"}");
        first(AppRepository.INSTANCE.getHttpApi().addOrUpdateLabelPrivate(sample));

        RandomLabelActivity random = Screens.open(new Intent(RuntimeEnvironment.getApplication(), RandomLabelActivity.class));
        RecyclerView list = random.findViewById(R.id.list);
        Screens.waitFor("the sample listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Screens.tap(list, 0);
        LabelEditActivity editor = Screens.open(shadowOf(random).getNextStartedActivity());
        assertEquals(40, LabelEditActivityTest.canvas(editor, "Sample").labelPanel.getLabel().getWidth());
    }
}
