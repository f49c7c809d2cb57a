/*
 * Binds the label editor's main screen: three tab texts get click listeners that call
 * clickPreview, clickPrint and clickSave on a LabelEditMainViewModel. Bit 0x1 marks a new view
 * model and 0x2 a full invalidation. executeBindings rebinds the three listeners when either bit
 * is set and binds nothing else. The view pager, pager indicator and LinearLayout are only looked
 * up and passed to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.symenex.gprinter.ui.viewmodel.LabelEditMainViewModel;
import com.symenex.gprinter.ui.widget.DrawableTextView;
import com.symenex.gprinter.ui.widget.SimplePagerIndicator;

public class LabelEditMainBindingImpl extends LabelEditMainBinding{

    private static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        // Three untagged views get slot indexes 4, 5 and 6, which the constructor casts to
        // ViewPager2, SimplePagerIndicator and LinearLayout.
        viewIndexMap.put(2131297034, 4);
        viewIndexMap.put(2131296752, 5);
        viewIndexMap.put(2131296589, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private PreviewClickListener previewClickListener;
    private SaveClickListener saveListener;
    private PrintClickListener printListener;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long dirtyFlags = -1L;

    public LabelEditMainBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIndexMap));
    }

    private LabelEditMainBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 0 means no observable fields, so onFieldChange returns false. Slots 1
        // to 3 hold the tab texts.
        super(bindingComponent, view, 0, (DrawableTextView) bindings[3], (DrawableTextView) bindings[2],
                (DrawableTextView) bindings[1], (LinearLayout) bindings[6], (SimplePagerIndicator) bindings[5],
                (ViewPager2) bindings[4]);
        this.tabOneText.setTag(null);
        this.tabTwoText.setTag(null);
        this.tabThreeText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 11 is handled; other ids return false.
        if (11 == variableId) {
            setViewModel((LabelEditMainViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Sets bit 0x1 so the next pass rebinds the three listeners to this model; a null model
     * removes them.
     */
    public void setViewModel(LabelEditMainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PreviewClickListener viewModelClickPreviewComHandsetGprinter;
        PrintClickListener viewModelClickPrintComHandsetGprinter;
        LabelEditMainViewModel viewModel = this.viewModel;
        SaveClickListener viewModelClickSaveComHandsetGprinter;



        // 0x3 matches either bit; both mean the listeners must be rebuilt from the current model.
        if ((dirtyFlags & 0x3L) != 0) {


            // Listener objects are created on first use and rebound on later passes, so each tab
            // keeps the same instance.
            if (viewModel != null) {
                if (previewClickListener == null) {
                    previewClickListener = new PreviewClickListener();
                }
                viewModelClickPreviewComHandsetGprinter = previewClickListener.bind(viewModel);

                if (saveListener == null) {
                    saveListener = new SaveClickListener();
                }
                viewModelClickSaveComHandsetGprinter = saveListener.bind(viewModel);

                if (printListener == null) {
                    printListener = new PrintClickListener();
                }
                viewModelClickPrintComHandsetGprinter = printListener.bind(viewModel);
            } else {
                viewModelClickPreviewComHandsetGprinter = null;
                viewModelClickPrintComHandsetGprinter = null;
                viewModelClickSaveComHandsetGprinter = null;
            }
        } else {
            viewModelClickPreviewComHandsetGprinter = null;
            viewModelClickPrintComHandsetGprinter = null;
            viewModelClickSaveComHandsetGprinter = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {


            // Tab one runs preview, tab two runs print and tab three runs save.
            this.tabOneText.setOnClickListener(viewModelClickPreviewComHandsetGprinter);
            this.tabTwoText.setOnClickListener(viewModelClickPrintComHandsetGprinter);
            this.tabThreeText.setOnClickListener(viewModelClickSaveComHandsetGprinter);
        }
    }


    public static class PreviewClickListener implements View.OnClickListener{
        private LabelEditMainViewModel value;
        /**
         * A null model gives null, which clears the tab's click listener instead of attaching one
         * that would fail on click.
         */
        public PreviewClickListener bind(LabelEditMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls the model from the latest bind.
            this.value.clickPreview(arg0);
        }
    }
    public static class PrintClickListener implements View.OnClickListener{
        private LabelEditMainViewModel value;
        public PrintClickListener bind(LabelEditMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickPrint(arg0);
        }
    }
    public static class SaveClickListener implements View.OnClickListener{
        private LabelEditMainViewModel value;
        public SaveClickListener bind(LabelEditMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickSave(arg0);
        }
    }
}
