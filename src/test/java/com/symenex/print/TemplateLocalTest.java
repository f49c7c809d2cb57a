package com.symenex.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.symenex.data.DataRepository;
import com.symenex.data.entity.LabelText;
import com.symenex.data.entity.db.LabelBoardEntity;
import com.symenex.gprinter.MainMenuActivity;
import com.symenex.print.databinding.PrintActivityLabelEditBinding;
import com.symenex.print.databinding.PrintFragmentTemplateLocalBinding;
import com.symenex.print.ui.adapter.TemplateLocalAdapter;
import com.symenex.print.ui.printer.LabelEditActivity;
import com.symenex.print.ui.printer.dialog.VoiceRecognizeDialog;
import com.symenex.print.ui.printer.fragment.TemplateLocalFragment;
import com.symenex.print.ui.widget.LabelTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.config.AppRepository;
import app.network.ApiRepository;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stubs.StandIns;

/** A label designed in the editor and saved shows on the local templates tab when the menu comes back; each pull reloads the tab; after a login it passes both halves' syncs intact; the editor's voice input opens. */
@RunWith(RobolectricTestRunner.class)
public class TemplateLocalTest {
    @Test
    public void savedLabelListsOnTheLocalTab() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class).setup();
        MainMenuActivity menu = controller.get();
        Screens.idle();
        TemplateLocalFragment local = (TemplateLocalFragment) menu.getSupportFragmentManager().findFragmentByTag("f0");
        TemplateLocalAdapter adapter = local.getAdapter();

        LabelEditActivity.Companion.start(menu, new LabelBoardEntity());
        Intent editIntent = shadowOf(menu).getNextStartedActivity();
        controller.pause().stop();
        LabelEditActivity editor = Robolectric.buildActivity(LabelEditActivity.class, editIntent).setup().get();
        Screens.idle();
        PrintActivityLabelEditBinding edit = Screens.binding(editor);
        // The board handed over by start() is shown once decoded; elements go on it after that.
        Screens.await(() -> edit.getViewmodel().getBoardLiveData().getValue() != null);
        LabelText text = new LabelText();
        text.setContent("Tea 3.50");
        LabelTextView<LabelText> view = new LabelTextView<>(editor);
        view.onSetLabel(text);
        edit.drawBoard.addView(view);
        Screens.idle();
        editor.clickSave(null);
        Screens.idle();
        Dialog saveType = ShadowDialog.getLatestDialog();
        saveType.findViewById(R.id.save).performClick();
        Screens.await(() -> edit.getViewmodel().getBoardEntity().getId() != 0);
        String json = edit.getViewmodel().getBoardEntity().getJson();
        assertTrue(edit.getViewmodel().getBoardEntity().getId() + " " + json, json.contains("Tea 3.50"));

        controller.start().resume();
        Screens.await(() -> adapter.getItemCount() == 1);
        assertEquals(1, adapter.getItemCount());
        assertEquals(edit.getViewmodel().getBoardEntity().getId(), adapter.getItem(0).getId());

        // Two pulls in a row, each reading the database again: a board stored behind the list comes, then the saved one goes.
        SmartRefreshLayout refresh = ((PrintFragmentTemplateLocalBinding) Screens.bindingOf(local.requireView())).refreshLayout;
        LabelBoardEntity copy = new LabelBoardEntity();
        copy.setJson(json);
        DataRepository.INSTANCE.insertLocalLabelBoard(copy).subscribeOn(Schedulers.io()).blockingGet();
        refresh.autoRefresh();
        Screens.await(() -> adapter.getItemCount() == 2 && refresh.getState() == RefreshState.None);
        assertEquals(2, adapter.getItemCount());
        DataRepository.INSTANCE.deleteLocalLabelBoard(edit.getViewmodel().getBoardEntity()).subscribeOn(Schedulers.io()).blockingGet();
        refresh.autoRefresh();
        Screens.await(() -> adapter.getItemCount() == 1 && refresh.getState() == RefreshState.None);
        assertEquals(1, adapter.getItemCount());
        assertEquals(RefreshState.None, refresh.getState());

        // A login of the "+" half's screen starts its sync, which reads the label and uploads it; a pull on the Local tab runs the module's sync: once on the API, elements and board units intact, no parse error.
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        StandIns standIns = Screens.standIns("template-local");
        try {
            ApiRepository api = AppRepository.INSTANCE.getHttpApi();
            api.sendSms("13900000302", 1).blockingFirst();
            api.register("13900000302", "secret30", standIns.smsCode("13900000302", 1)).blockingFirst();
            api.login("13900000302", "secret30", "").blockingFirst();
            Screens.await(() -> stored().getRemotePrivateId() > 0);
            refresh.autoRefresh();
            Screens.await(() -> read(standIns, "label-cloud.log").split("getPageList2Simple -> 200").length > 2 && refresh.getState() == RefreshState.None);
            String row = stored().getJson(), state = read(standIns, "label-cloud/state.json");
            assertTrue(errors.toString(), errors.isEmpty());
            assertTrue(row, row.contains("\"id\":" + text.getId()) && row.contains("\"encoded\":true") && row.contains("Tea 3.50"));
            assertEquals(state, 1, state.split("Tea 3.50", -1).length - 1);
        } finally {
            RxJavaPlugins.reset();
            standIns.stop();
        }
    }

    private static LabelBoardEntity stored() {
        return DataRepository.INSTANCE.getLocalLabelBoards().subscribeOn(Schedulers.io()).blockingGet().get(0);
    }

    private static String read(StandIns standIns, String file) {
        try {
            return new String(Files.readAllBytes(standIns.root.resolve(file)));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Editor menu -> scan -> voice: the voice dialog opens; the speech stand-in recognises nothing, so it keeps its empty state (cancel only). */
    @Test
    public void voiceInputOpensItsDialog() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        LabelEditActivity.Companion.start(menu, new LabelBoardEntity());
        LabelEditActivity editor = Robolectric.buildActivity(LabelEditActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        PrintActivityLabelEditBinding edit = Screens.binding(editor);
        Screens.await(() -> edit.getViewmodel().getBoardLiveData().getValue() != null);
        com.symenex.gprinter.ui.activity.Screens.tap(edit.menu, 5);
        ShadowDialog.getLatestDialog().findViewById(R.id.voice).performClick();
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof VoiceRecognizeDialog);
        Dialog voice = ShadowDialog.getLatestDialog();
        assertTrue(voice.isShowing());
        voice.findViewById(R.id.recognize_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Screens.idle();
        assertEquals("", ((TextView) voice.findViewById(R.id.edit1)).getText().toString());
        assertEquals(View.VISIBLE, voice.findViewById(R.id.btn1).getVisibility());
        assertEquals(View.GONE, voice.findViewById(R.id.btn2).getVisibility());
        assertEquals(View.GONE, voice.findViewById(R.id.btn3).getVisibility());
    }
}
