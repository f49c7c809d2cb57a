/*
 * Shows a LabelText's content, increment, prefix and suffix in four TextViews, and routes clicks
 * on their four LinearLayout rows to a LabelTextSourceSerialViewModel. Each variable has its own
 * dirty bit: 1 for the label text, 2 for the view model, and 4 set by invalidateAll.
 * executeBindings takes and clears the bits under the lock, then uses mask 0x5 for the texts and
 * 0x6 for the listeners, so changing one variable redoes only its own half. Listeners are created
 * once, reused, and rebound to the current model on each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.fragment.LabelTextSourceSerialViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LabelTextSerialBinding extends LabelTextSourceSerialBaseBinding  {

    /**
     * Because this is null, all nine views are located by their layout tags and none by id.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = null;
    }

    /**
     * There is one reusable listener per clickable row. Each is created on the first pass that has
     * a non-null model.
     */
    private SerialIncrementClickListener serialIncrementListener;
    private TextSuffixClickListener textSuffixListener;
    private TextContentClickListener textContentListener;
    private TextPrefixClickListener textPrefixListener;
    // views

    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout textContentLayout;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final LinearLayout serialIncrementLayout;
    @NonNull
    private final TextView incrementText;
    @NonNull
    private final LinearLayout prefixLayout;
    @NonNull
    private final TextView prefixText;
    @NonNull
    private final LinearLayout suffixLayout;
    @NonNull
    private final TextView suffixText;

    public LabelTextSerialBinding(DataBindingComponent bindingComponent, View view) {
        // The count 9 sizes the bindings array. Slot 0 is the root layout, and slots 1 to 8
        // alternate between a row layout and that row's TextView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view,  9, null, VIEW_IDS));
    }

    private LabelTextSerialBinding(DataBindingComponent bindingComponent, View view,
    Object[] bindings) {
        // No views are passed to the base class, which only holds the two variables.
        super(bindingComponent, view, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each view's tag removes the marker mapBindings used to find it.
        this.rootLayout.setTag(null);
        this.textContentLayout = (LinearLayout) bindings[1];
        this.textContentLayout.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.serialIncrementLayout = (LinearLayout) bindings[3];
        this.serialIncrementLayout.setTag(null);
        this.incrementText = (TextView) bindings[4];
        this.incrementText.setTag(null);
        this.prefixLayout = (LinearLayout) bindings[5];
        this.prefixLayout.setTag(null);
        this.prefixText = (TextView) bindings[6];
        this.prefixText.setTag(null);
        this.suffixLayout = (LinearLayout) bindings[7];
        this.suffixLayout.setTag(null);
        this.suffixText = (TextView) bindings[8];
        this.suffixText.setTag(null);
        setRootTag(view);
        // invalidateAll sets bit 4, so the first pass fills both halves even if neither setter is
        // called. Without a LabelText the texts are null and the increment shows 0.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 selects the label text and id 11 the view model. Any other id returns false.
        if (8 == variableId) {
            setLabelText((LabelText) variable);
        }
        else if (11 == variableId) {
            setSourceViewModel((LabelTextSourceSerialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is covered by both masks in executeBindings, so a full invalidation redoes
            // both texts and listeners.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setLabelText(@Nullable LabelText LabelText_) {
        // Setting bit 1 marks only the text half, so the four row listeners are not rebound for
        // this change.
        this.labelText = LabelText_;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setSourceViewModel(@Nullable LabelTextSourceSerialViewModel SourceViewModel_) {
        // Setting bit 2 marks only the listener half, so the four TextViews keep their current
        // text.
        this.sourceViewModel = SourceViewModel_;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared while locked, so a setter called during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // This local holds the increment converted to a String for display.
        java.lang.String labelTextIncAndroidDatabindingViewDataBindingSafeUnboxLabel = null;
        String labelTextSuffix = null;
        String labelTextPrefix = null;
        String labelTextContent = null;
        Integer labelTextInc = null;
        LabelText labelText = this.labelText;
        LabelTextSourceSerialViewModel sourceViewModel = this.sourceViewModel;
        SerialIncrementClickListener textViewBindingSerialSerialDialogStandardSourceSerialViewModelClickSerialIncrementAndroidViewViewOnClickListener = null;
        TextContentClickListener textViewBindingSerialSerialDialogStandardSourceSerialViewModelClickTextContentAndroidViewViewOnClickListener = null;
        TextPrefixClickListener textViewBindingSerialSerialDialogStandardSourceSerialViewModelClickTextPrefixAndroidViewViewOnClickListener = null;
        TextSuffixClickListener textViewBindingSerialSerialDialogStandardSourceSerialViewModelClickTextSuffixAndroidViewViewOnClickListener = null;

        // The mask 0x5 matches the label-text bit or the invalidateAll bit. For example,
        // setLabelText alone on a clean binding leaves dirtyFlags at 1: 1 & 5 = 1, so the texts
        // are read, while 1 & 6 = 0, so the listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null LabelText all four values stay null, yet the increment still becomes a
            // string a few steps below.
            if (labelText != null) {
                // read labelText.inc
                labelTextInc = labelText.getInc();
                // read labelText.suffix
                labelTextSuffix = labelText.getSuffix();
                // read labelText.prefix
                labelTextPrefix = labelText.getPrefix();
                // read labelText.content
                labelTextContent = labelText.getContent();
            }


            // read android.databinding.ViewDataBinding.safeUnbox(labelText.inc)
            labelTextIncAndroidDatabindingViewDataBindingSafeUnboxLabel = String.valueOf(ViewDataBinding.safeUnbox(labelTextInc));
        }
        // The mask 0x6 matches the view-model bit or the invalidateAll bit. A null model skips
        // this block, so all four listener locals stay null.
        if ((dirtyFlags & 0x6L) != 0 && sourceViewModel != null) {
            // listener instances are reused and rebound to the current view model
            if (this.serialIncrementListener == null) {
                this.serialIncrementListener = new SerialIncrementClickListener();
            }
            textViewBindingSerialSerialDialogStandardSourceSerialViewModelClickSerialIncrementAndroidViewViewOnClickListener = this.serialIncrementListener.setValue(sourceViewModel);
            if (this.textSuffixListener == null) {
                this.textSuffixListener = new TextSuffixClickListener();
            }
            textViewBindingSerialSerialDialogStandardSourceSerialViewModelClickTextSuffixAndroidViewViewOnClickListener = this.textSuffixListener.setValue(sourceViewModel);
            if (this.textContentListener == null) {
                this.textContentListener = new TextContentClickListener();
            }
            textViewBindingSerialSerialDialogStandardSourceSerialViewModelClickTextContentAndroidViewViewOnClickListener = this.textContentListener.setValue(sourceViewModel);
            if (this.textPrefixListener == null) {
                this.textPrefixListener = new TextPrefixClickListener();
            }
            textViewBindingSerialSerialDialogStandardSourceSerialViewModelClickTextPrefixAndroidViewViewOnClickListener = this.textPrefixListener.setValue(sourceViewModel);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // This is applied whenever the mask matches, even with a null model. The rows
            // therefore stop forwarding clicks to a model that was replaced or cleared.
            this.textContentLayout.setOnClickListener(textViewBindingSerialSerialDialogStandardSourceSerialViewModelClickTextContentAndroidViewViewOnClickListener);
            this.serialIncrementLayout.setOnClickListener(textViewBindingSerialSerialDialogStandardSourceSerialViewModelClickSerialIncrementAndroidViewViewOnClickListener);
            this.prefixLayout.setOnClickListener(textViewBindingSerialSerialDialogStandardSourceSerialViewModelClickTextPrefixAndroidViewViewOnClickListener);
            this.suffixLayout.setOnClickListener(textViewBindingSerialSerialDialogStandardSourceSerialViewModelClickTextSuffixAndroidViewViewOnClickListener);
        }
        // The increment string comes from safeUnbox, which turns a null Integer into 0. For
        // example, inc 3 shows 3 and a missing inc shows 0.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null content, prefix or suffix is handed to the adapter as is.
            TextViewBindingAdapter.setText(this.contentText, labelTextContent);
            TextViewBindingAdapter.setText(this.incrementText, labelTextIncAndroidDatabindingViewDataBindingSafeUnboxLabel);
            TextViewBindingAdapter.setText(this.prefixText, labelTextPrefix);
            TextViewBindingAdapter.setText(this.suffixText, labelTextSuffix);
        }
    }
    // Listener Stub Implementations
    public static class SerialIncrementClickListener implements View.OnClickListener{
        private LabelTextSourceSerialViewModel value;
        /**
         * This returns null for a null model so the row loses its click handler. Otherwise it
         * returns this same instance holding the model.
         */
        public SerialIncrementClickListener setValue(LabelTextSourceSerialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value holds a non-null model whenever executeBindings attached this listener,
            // because setValue only returns the instance in that case.
            this.value.clickSerialIncrement(arg0);
        }
    }
    /**
     * This listener uses the same setValue contract as the increment listener, forwarding clicks
     * to clickTextContent.
     */
    public static class TextContentClickListener implements View.OnClickListener{
        private LabelTextSourceSerialViewModel value;
        public TextContentClickListener setValue(LabelTextSourceSerialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickTextContent(arg0);
        }
    }
    /**
     * This listener uses the same contract, forwarding clicks to clickTextPrefix.
     */
    public static class TextPrefixClickListener implements View.OnClickListener{
        private LabelTextSourceSerialViewModel value;
        public TextPrefixClickListener setValue(LabelTextSourceSerialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickTextPrefix(arg0);
        }
    }
    /**
     * This listener uses the same contract, forwarding clicks to clickTextSuffix.
     */
    public static class TextSuffixClickListener implements View.OnClickListener{
        private LabelTextSourceSerialViewModel value;
        public TextSuffixClickListener setValue(LabelTextSourceSerialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickTextSuffix(arg0);
        }
    }
}
