/*
 * Binds a scrolling settings form whose two text views show composed titles; the other inputs, the
 * card, the button and the toolbar are only looked up and passed to SettingsFormBinding. Only a
 * full invalidation (bit 0x2) runs the text update, so it runs once after construction unless
 * invalidateAll is called again. The view model setter stores the reference without marking
 * anything dirty, and no binding reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.symenex.gprinter.ui.widget.AppToolbar;

import androidx.databinding.adapters.TextViewBindingAdapter;
import xyz.mxlei.mvvmx.base.BaseViewModel;

public class ScreenTitleBinding extends SettingsFormBinding {

    private final ScrollView scrollRoot;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Seven untagged views map to slots 3 to 9: slot 3 becomes the toolbar, 4 the card, 5 a
        // text view, 6 to 8 the edit texts and 9 the button.
        sViewsWithIds.put(2131296969, 3);
        sViewsWithIds.put(2131296418, 4);
        sViewsWithIds.put(2131296943, 5);
        sViewsWithIds.put(2131296494, 6);
        sViewsWithIds.put(2131296495, 7);
        sViewsWithIds.put(2131296496, 8);
        sViewsWithIds.put(2131296724, 9);

    }
    private long dirtyFlags = -1L;
    public ScreenTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
            null, sViewsWithIds));
    }
    private ScreenTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[4]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (Button) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (AppToolbar) bindings[3]
            );
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.hintText.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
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
        if (11 == variableId) {
            setViewModel((BaseViewModel) variable);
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


    public void setViewModel(BaseViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // Each text is one string resource followed by a second, shared resource in
            // parentheses, giving "first (second)"; each view reads the resources from its own
            // context.
            TextViewBindingAdapter.setText(this.hintText, this.hintText.getResources().getString(2131820931) + " ("
                    + this.hintText.getResources().getString(2131821045) + ")");
            TextViewBindingAdapter.setText(this.infoText, this.infoText.getResources().getString(2131820922) + " ("
                    + this.infoText.getResources().getString(2131821045) + ")");
        }
    }
}
