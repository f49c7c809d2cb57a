package com.symenex.gprinter.ui.printer;

import android.support.v4.app.Fragment;

public class SettingFragment extends Fragment {
}
