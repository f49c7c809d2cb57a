/*
 * Declares the typed holder for the activity_label_edit layout: public fields for its views, a
 * bindable LabelEditViewModel, and static inflate and bind factories that go through
 * DataBindingUtil. inflateInternal and bind return whichever subclass the binding mapper supplies
 * for that layout. The two subclasses in this document fill the fields and implement setViewmodel.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;

public abstract class ActivityLabelEditBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLabelName;
    /**
     * ActivityLabelEditBindingLandImpl passes null for this view.
     */
    @NonNull
    public final TextView btnLabelSize;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    @NonNull
    public final com.symenex.gprinter.ui.widget.LabelPanel labelPanel;
    /**
     * ActivityLabelEditBindingLandImpl passes null here too, so code shared by both subclasses
     * meets a null.
     */
    @NonNull
    public final LinearLayout layoutLabelName;
    @NonNull
    public final com.symenex.gprinter.ui.widget.LabelEditToolsMenuView menuTools;
    @NonNull
    public final com.symenex.gprinter.ui.widget.SelectPrintIndexView selectPrintIndex;
    @NonNull
    public final com.symenex.gprinter.ui.widget.AppToolbar toolbar;
    /**
     * Written only by a subclass's setViewmodel and read back through getViewmodel. It is null
     * until a model is set.
     */
    @Bindable
    protected com.symenex.gprinter.ui.viewmodel.LabelEditViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches: 2 in
     * ActivityLabelEditBindingImpl and 1 in the Land subclass.
     */
    protected ActivityLabelEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnLabelName
        , TextView btnLabelSize
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        , com.symenex.gprinter.ui.widget.LabelPanel labelPanel
        , LinearLayout layoutLabelName
        , com.symenex.gprinter.ui.widget.LabelEditToolsMenuView menuTools
        , com.symenex.gprinter.ui.widget.SelectPrintIndexView selectPrintIndex
        , com.symenex.gprinter.ui.widget.AppToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLabelName = btnLabelName;
        this.btnLabelSize = btnLabelSize;
        this.fragmentContainer = fragmentContainer;
        this.labelPanel = labelPanel;
        this.layoutLabelName = layoutLabelName;
        this.menuTools = menuTools;
        this.selectPrintIndex = selectPrintIndex;
        this.toolbar = toolbar;
    }

    /**
     * Each subclass stores the model, sets its model dirty bit and requests a rebind.
     */
    public abstract void setViewmodel(@Nullable com.symenex.gprinter.ui.viewmodel.LabelEditViewModel viewmodel);

    @Nullable
    public com.symenex.gprinter.ui.viewmodel.LabelEditViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent. attachToRoot decides whether the
        // inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variants that take an explicit component object; each non-deprecated overload passes the
     * default component to one of these.
     */
    @NonNull
    @Deprecated
    public static ActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ActivityLabelEditBinding)inflateInternal(inflater, R.layout.activity_label_edit, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent is given, so the layout params that a parent would supply are not applied.
        return (ActivityLabelEditBinding)inflateInternal(inflater, R.layout.activity_label_edit, null, false, component);
    }
    @NonNull
    public static ActivityLabelEditBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, which must be the root of activity_label_edit,
        // instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLabelEditBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (ActivityLabelEditBinding)bind(component, view, R.layout.activity_label_edit);
    }
}
