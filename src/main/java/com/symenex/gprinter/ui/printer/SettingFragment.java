/*
 * Empty Fragment subclass, used as the fifth pager page in LabelEditActivity.
 */
package com.symenex.gprinter.ui.printer;

import androidx.fragment.app.Fragment;

public class SettingFragment extends Fragment {
}
