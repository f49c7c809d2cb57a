/*
 * Serves as the app's home menu. onCreate inflates the layout and makes this activity the click
 * listener for nine menu rows. onClick then dispatches on the clicked view's id to a helper that
 * starts the matching screen, while the PDF row opens FileSelectActivity with the extension array
 * {"pdf"}. The action bar's connection-status item is looked up when the options menu is built,
 * and its title is refreshed from the App object's connectStatus in onCreateOptionsMenu, onRestart
 * and onResume.
 */
package com.symenex.gprinter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.symenex.gprinter.App;
import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.activity.FileSelectActivity;
import com.symenex.gprinter.util.MessageUtil;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Kept so the lifecycle callbacks can retitle it; stays null until onCreateOptionsMenu runs.
     */
    private MenuItem connectStatusItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_main);
        // Must follow setContentView, because the listeners are attached to views found in that
        // layout.
        initClickListeners();
    }

    /**
     * Every row registered here needs a matching case in onClick, otherwise a tap on it falls to
     * the default branch and shows the exception message.
     */
    private void initClickListeners() {
        //添加事件绑定
        RelativeLayout simpleLabelButton = findViewById(R.id.simple_label_item);
        RelativeLayout templateButton = findViewById(R.id.template_item);
        RelativeLayout barCodeButton = findViewById(R.id.barcode_item);
        RelativeLayout imageButton = findViewById(R.id.picture_item);
        RelativeLayout savedButton = findViewById(R.id.save_item);
        RelativeLayout settingButton = findViewById(R.id.setting_item);
        RelativeLayout customButton = findViewById(R.id.custom_item);
        RelativeLayout pdfButton = findViewById(R.id.pdf_item);
        RelativeLayout aboutButton = findViewById(R.id.about_item);

        simpleLabelButton.setOnClickListener(this);
        templateButton.setOnClickListener(this);
        barCodeButton.setOnClickListener(this);
        imageButton.setOnClickListener(this);
        savedButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        aboutButton.setOnClickListener(this);
        customButton.setOnClickListener(this);
        pdfButton.setOnClickListener(this);
    }

    private void onPdfItemClick() {
        // Goes through the Kotlin companion object's start helper with the single extension "pdf"
        // instead of building an explicit Intent here.
        FileSelectActivity.Companion.start(this, new String[]{"pdf"});
    }

    private void openCustomLabel() {
        Intent intent = new Intent(this, CustomLabelActivity.class);
        startActivity(intent);
    }

    private void openTemplates() {
        Intent intent = new Intent(this, ShowTemplateActivity.class);
        startActivity(intent);
    }

    private void openSimpleLabelEdit() {
        Intent intent = new Intent(this, SimpleLabelEditActivity.class);
        startActivity(intent);
    }

    private void openSettings() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
    }

    private void openBarCode() {
        Intent intent = new Intent(this, BarCodeActivity.class);
        startActivity(intent);
    }

    private void openImage() {
        Intent intent = new Intent(this, ImageActivity.class);
        startActivity(intent);
    }

    private void openSavedLabels() {
        Intent intent = new Intent(this, SavedActivity.class);
        startActivity(intent);
    }

    private void openAbout() {
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View button) {
        // Only the nine ids registered in initClickListeners reach a case; any other view id shows
        // the str_occur_exception text through MessageUtil.
        switch (button.getId()) {
            case R.id.setting_item:
                openSettings();
                break;
            case R.id.simple_label_item:
                openSimpleLabelEdit();
                break;
            case R.id.barcode_item:
                openBarCode();
                break;
            case R.id.picture_item:
                openImage();
                break;
            case R.id.template_item:
                openTemplates();
                break;
            case R.id.custom_item:
                openCustomLabel();
                break;
            case R.id.pdf_item:
                onPdfItemClick();
                break;
            case R.id.save_item:
                openSavedLabels();
                break;
            case R.id.about_item:
                openAbout();
                break;
            default:
                MessageUtil.showMessage(this, getString(R.string.str_occur_exception));
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Keeps the item for later title refreshes; the title shows whatever status text the App
        // instance holds at this moment.
        this.connectStatusItem = menu.findItem(R.id.action_connect_status);
        this.connectStatusItem.setTitle(((App) this.getApplication()).connectStatus);

        // Returning true lets the menu be displayed.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The null check covers restarts and resumes that happen before the options menu has been
        // created, such as the first start.
        if (this.connectStatusItem != null) {
            this.connectStatusItem.setTitle(((App) this.getApplication()).connectStatus);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so a status change made on another screen shows
        // up here.
        if (this.connectStatusItem != null) {
            this.connectStatusItem.setTitle(((App) this.getApplication()).connectStatus);
        }
    }
}
