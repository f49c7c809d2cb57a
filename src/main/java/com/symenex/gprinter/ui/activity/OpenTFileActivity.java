/*
 * Takes a file Uri from the launching intent's data and hands it to the view model to decode a
 * label board, but only after the user has agreed to the protocol. Until then it shows a
 * ProtocolDialog. Agreeing reads the file of the latest intent, and declining finishes the
 * activity.
 */
package com.symenex.gprinter.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.base.BaseActivity;
import com.symenex.gprinter.ProtocolDialog;
import com.symenex.gprinter.ui.viewmodel.OpenTFileViewModel;

import app.databinding.OpenTFileBinding;

import app.config.AppRepository;

public final class OpenTFileActivity extends BaseActivity<OpenTFileBinding, OpenTFileViewModel> implements ProtocolDialog.ProtocolListener {
    private final void readFile(Uri uri) {
        // A launch without a data Uri does nothing and leaves the activity open.
        if (uri != null) {
            this.viewModel.decodeLabelBoardFromFile(uri, this);
        }
    }

    @Override
    public int initContentView(Bundle bundle) {
        return 2131492914;
    }

    @Override
    public void initData() {
        super.initData();
        if (AppRepository.INSTANCE.getSharedPrefs().isAgreeProtocol()) {
            Intent intent = getIntent();
            readFile(intent != null ? intent.getData() : null);
            return;
        }
        // This activity is also the dialog's listener, so the user's answer comes back through
        // onProtocolAgreementChanged.
        new ProtocolDialog(this, this).show();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!AppRepository.INSTANCE.getSharedPrefs().isAgreeProtocol()) {
            // Kept until the open dialog is answered; agreeing then reads this newest file.
            setIntent(intent);
            return;
        }
        // Once agreement is given, each new intent delivered to the running activity is read at
        // once.
        readFile(intent != null ? intent.getData() : null);
    }

    @Override
    public void onProtocolAgreementChanged(boolean agreed) {
        if (agreed) {
            Intent intent = getIntent();
            readFile(intent != null ? intent.getData() : null);
            return;
        }
        finish();
    }
}
