/*
 * Binds a main screen's open button to its view model. When the model is set or the binding is
 * fully invalidated, a reused click listener is pointed at the model and attached to the button,
 * whose taps then call the model's openCreateNew. Bit 1 of dirtyFlags marks a new model and bit 2
 * a full rebind, and both lead to the same single update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.symenex.gprinter.MainMenuViewModel;
import com.symenex.gprinter.R;

public class MainMenuBindingImpl extends MainMenuBinding {

    @Nullable
    private static final SparseIntArray viewIdMap;
    // views
    private final FloatingActionButton openButton;
    private final ConstraintLayout rootLayout;
    // listeners
    private MainMenuBindingImpl.OpenCreateNewListener openClickListener;

    static {
        // Views with no binding expression are located by id into slots 2 to 5. Slot 1, the open
        // button, is found through its binding tag.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.navigation, 3);
        viewIdMap.put(R.id.fileNameText, 4);
        viewIdMap.put(R.id.tab_one_view, 5);
    }

    private long dirtyFlags = -1;

    public MainMenuBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = false;
        if (11 == variableId) {
            setViewModel((MainMenuViewModel) variableValue);
            variableSet = true;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit; mask 3 in executeBindings treats it the same as a new model.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable MainMenuViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Marks that the listener must be re-pointed at the new model.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MainMenuViewModel viewModel = this.viewModel;
        MainMenuBindingImpl.OpenCreateNewListener viewModelOnClick = null;

        // Either bit rebinds the listener, which is the only thing this layout binds.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                // The listener object is created once and reused across model changes.
                if (openClickListener == null) {
                    openClickListener = new MainMenuBindingImpl.OpenCreateNewListener();
                }
                viewModelOnClick = openClickListener.setModel(viewModel);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // A null model leaves viewModelOnClick null, which removes the button's click handler.
            openButton.setOnClickListener(viewModelOnClick);
        }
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

    /**
     * Slot 0 is the root layout and slot 1 the open button; the remaining slots go to the
     * superclass fields.
     */
    private MainMenuBindingImpl(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BottomNavigationView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (ViewPager2) bindings[3]
        );
        this.openButton = (FloatingActionButton) bindings[1];
        this.openButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static class OpenCreateNewListener implements View.OnClickListener {
        private MainMenuViewModel model;

        public MainMenuBindingImpl.OpenCreateNewListener setModel(MainMenuViewModel viewModel) {
            this.model = viewModel;
            // Returns null for a null model, so the button gets no handler rather than one that
            // calls into null.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the tapped view through to the model.
            model.openCreateNew(arg0);
        }
    }
}
