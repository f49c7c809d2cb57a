package com.symenex.gprinter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.symenex.data.DataRepository;
import com.symenex.gprinter.MainMenuActivity;
import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.db.LabelBoardEntity;
import com.symenex.gprinter.entity.http.response.LabelPrivateResponse;
import com.symenex.gprinter.entity.http.response.LabelPublicResponse;
import com.symenex.print.ui.adapter.TemplatePublicAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.config.AppRepository;
import app.databinding.FragmentRandomLabelBinding;
import app.databinding.MainMenuBinding;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stubs.StandIns;

/** J5/J10 a local label saved to the cloud (preview to OSS, then the API record), J11 online templates (list, open one in the editor), J12 publishing a template (admins only), J13 random sample labels. */
@RunWith(RobolectricTestRunner.class)
public class CloudLabelsTest {
    private static final String ADMIN = "13900000031";
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = StandIns.start("cloud-labels", root -> {
            StandIns.write(root.resolve("label-cloud/admins.txt"), ADMIN);
            StandIns.write(root.resolve("label-cloud/categories.json"), "[{\"id\":1,\"name\":\"Food\",\"nameCn\":\"食品\"},{\"id\":2,\"name\":\"Office\",\"nameCn\":\"办公\"}]");
        });
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    private static void logIn(String phone) throws IOException {
        first(AppRepository.INSTANCE.getHttpApi().sendSms(phone, 1));
        first(AppRepository.INSTANCE.getHttpApi().register(phone, "secret31", standIns.smsCode(phone, 1)));
        first(AppRepository.INSTANCE.getHttpApi().login(phone, "secret31", ""));
    }

    private static Object first(Observable<?> call) {
        return call.timeout(30, TimeUnit.SECONDS).blockingFirst();
    }

    /** The one label row (read off the main thread, as Room wants). */
    private static LabelBoardEntity stored() {
        return (LabelBoardEntity) Single.fromCallable(() -> AppRepository.INSTANCE.getDatabase().getAllLabelBoardsNow().get(0)).subscribeOn(Schedulers.io()).blockingGet();
    }

    private static String requests() {
        try {
            return new String(Files.readAllBytes(standIns.root.resolve("label-cloud.log")));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void localLabelGoesToTheCloudOnLogIn() throws Exception {
        // A label saved on this device while logged out, with its preview picture.
        File preview = new File(RuntimeEnvironment.getApplication().getCacheDir(), "preview.png");
        Files.write(preview.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LabelBoardEntity local = new LabelBoardEntity();
        local.setJson("{\"name\":\"Cloud shelf\",\"width\":40,\"height\":30,\"version\":6,\"previewUrl\":\"" + preview + "\"}");
        local.setUpdateTime(System.currentTimeMillis());
        AppRepository.INSTANCE.getDatabase().insertLabelBoard(local).subscribeOn(Schedulers.io()).blockingGet();

        logIn("13900000032");
        Screens.waitFor("synced", () -> stored().getSync());
        LabelBoardEntity saved = stored();
        assertTrue(saved.getRemotePrivateId() > 0);
        assertTrue(requests().contains("POST /system/ossFile/upload/preview -> 200"));
        String state = new String(Files.readAllBytes(standIns.root.resolve("label-cloud/state.json")));
        assertTrue(state.contains("Cloud shelf"));
    }

    @Test
    public void onlyAnAdminPublishesALabelAsTemplate() throws Exception {
        LabelBoardEntity label = new LabelBoardEntity();
        label.setJson("{\"name\":\"Dairy\",\"width\":50,\"height\":30,\"version\":6}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadLabelActivity.class).putExtra(UploadLabelActivity.KEY_LABEL, label);

        // Not an admin: refused on the device, nothing is sent.
        logIn("13900000033");
        UploadLabelActivity refused = Screens.open(intent);
        Screens.waitFor("the categories", () -> ((ListView) refused.findViewById(R.id.list)).getCount() == 2);
        refused.findViewById(R.id.upload).performClick();
        Screens.waitFor("refused", () -> refused.getString(R.string.tips_not_login_admin).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(requests().contains("/LabelPublic/add"));

        logIn(ADMIN);
        UploadLabelActivity screen = Screens.open(intent);
        Screens.waitFor("the categories", () -> ((ListView) screen.findViewById(R.id.list)).getCount() == 2);
        screen.findViewById(R.id.upload).performClick();
        Screens.waitFor("published", screen::isFinishing);
        String state = new String(Files.readAllBytes(standIns.root.resolve("label-cloud/state.json")));
        assertTrue(state.contains("Dairy"));
    }

    @Test
    public void randomSampleLabelOpensInTheEditor() throws Exception {
        logIn("13900000034");
        LabelPrivateResponse.LabelPrivate sample = new LabelPrivateResponse.LabelPrivate();
        sample.setContent("{\"name\":\"Sample\",\"width\":40,\"height\":30,\"version\":6,\"previewUrl\":\"oss://preview/sample.png\"}");
        first(AppRepository.INSTANCE.getHttpApi().addOrUpdateLabelPrivate(sample));

        RandomLabelActivity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), RandomLabelActivity.class));
        RecyclerView list = ((FragmentRandomLabelBinding) Screens.binding(screen)).list;
        Screens.waitFor("the samples", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);
        Screens.tap(list, 0);
        assertEquals(LabelEditActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static void publish(String name, int category) {
        LabelPublicResponse.LabelPublic template = new LabelPublicResponse.LabelPublic();
        template.setContent("{\"name\":\"" + name + "\",\"width\":50,\"height\":30,\"version\":6}");
        template.setCategoryId(category);
        first(AppRepository.INSTANCE.getHttpApi().addLabelPublic(template));
    }

    /**
     * The main menu on its Online tab, once the categories and the first category's list are in: a category tap
     * before that could see the first list's reply land over the tapped one's.
     */
    private static MainMenuActivity openOnlineTab() throws Exception {
        // The tabs of the main menu see the login of the module's data repository (the Mine tab's login screen).
        first(DataRepository.INSTANCE.userLogin(ADMIN, "secret31", ""));
        MainMenuActivity menu = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class));
        MainMenuBinding binding = Screens.binding(menu);
        binding.bottomNavigation.setSelectedItemId(binding.bottomNavigation.getMenu().getItem(1).getItemId());
        View root = menu.getWindow().getDecorView();
        Screens.waitFor("the online screen", () -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            RecyclerView categories = root.findViewById(R.id.list_menu);
            RecyclerView labels = root.findViewById(R.id.list_label);
            return categories != null && categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2
                    && labels.getAdapter() != null && labels.getAdapter().getItemCount() >= 1;
        });
        return menu;
    }

    @Test
    public void onlineTemplateOpensInTheEditor() throws Exception {
        logIn(ADMIN);
        publish("Bakery", 1);
        publish("Stapler", 2);
        MainMenuActivity menu = openOnlineTab();
        View root = menu.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.list_label);
        TemplatePublicAdapter templates = (TemplatePublicAdapter) list.getAdapter();
        RecyclerView categories = root.findViewById(R.id.list_menu);
        SmartRefreshLayout refresh = root.findViewById(R.id.refresh_layout);
        // A category tap loads its templates, back and forth; a pull loads what was published since.
        for (String[] step : new String[][]{{"1", "Stapler", "Bakery"}, {"0", "Bakery", "Stapler"}}) {
            Screens.tap(categories, Integer.parseInt(step[0]));
            Screens.waitFor(step[1], () -> names(templates).contains(step[1]) && !names(templates).contains(step[2]) && refresh.getState() == RefreshState.None);
        }
        publish("Cake", 1);
        refresh.autoRefresh();
        Screens.waitFor("the pulled list", () -> names(templates).contains("Cake") && refresh.getState() == RefreshState.None);

        Screens.tap(list, 0);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(com.symenex.print.ui.printer.LabelEditActivity.class.getName(), next.getComponent().getClassName());
        Screens.waitFor("use reported", () -> requests().contains("/LabelPublic/hotter/"));

        // An admin's long press deletes the template: gone from the list and from the server.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 50, 0));
        MessageDialog ask = (MessageDialog) BaseDialog.getRunningDialogList().get(BaseDialog.getRunningDialogList().size() - 1);
        int shown = templates.getItemCount();
        ask.getOkButtonClickListener().onClick(ask, list);
        Screens.waitFor("deleted", () -> requests().contains("/LabelPublic/delete/"));
        assertEquals(shown - 1, templates.getItemCount());
        assertFalse(names(templates).contains("Cake"));
        assertFalse(new String(Files.readAllBytes(standIns.root.resolve("label-cloud/state.json"))).contains("Cake"));
    }

    @Test
    public void deleteTakesThePressedTemplateAfterARefresh() throws Exception {
        logIn(ADMIN);
        publish("Muffin", 2);
        publish("Bagel", 1);
        View root = openOnlineTab().getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.list_label);
        TemplatePublicAdapter templates = (TemplatePublicAdapter) list.getAdapter();
        SmartRefreshLayout refresh = root.findViewById(R.id.refresh_layout);
        Screens.tap(root.findViewById(R.id.list_menu), 1);
        Screens.waitFor("Muffin", () -> templates.getItemCount() > 0 && templates.getLabelBoards().get(0).getContent().contains("Muffin") && refresh.getState() == RefreshState.None);

        // The long press asks about Muffin; a pull brings a newer template to the top before OK.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 50, 0));
        MessageDialog ask = (MessageDialog) BaseDialog.getRunningDialogList().get(BaseDialog.getRunningDialogList().size() - 1);
        publish("Scone", 2);
        refresh.autoRefresh();
        Screens.waitFor("the pulled list", () -> names(templates).contains("Scone") && refresh.getState() == RefreshState.None);
        ask.getOkButtonClickListener().onClick(ask, list);
        Screens.waitFor("Muffin deleted", () -> !publicState().contains("Muffin"));
        assertTrue(publicState().contains("Scone"));
    }

    private static String publicState() {
        try {
            return new String(Files.readAllBytes(standIns.root.resolve("label-cloud/state.json")));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String names(TemplatePublicAdapter templates) {
        return templates.getLabelBoards().stream().map(t -> t.getContent()).collect(Collectors.joining());
    }
}
