/*
 * Binds four tappable rows that show a serial label's content, increment, prefix and suffix.
 * setLabelText marks bit 0x1, setModel marks 0x2, and invalidateAll assigns 0x4. executeBindings
 * refreshes the four texts when 0x1 or 0x4 is set and rewires the row listeners when 0x2 or 0x4 is
 * set. Each row listener is a small holder class that is created once, kept in a field and rebound
 * to the current model on each listener pass; with no model the rows get null listeners. Nothing
 * is observed, so edits inside a LabelText show only after setLabelText or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.fragment.LabelTextSourceSerialViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LabelTextSourceSerialBinding extends LabelTextSourceSerialBaseBinding {
    /**
     * Null means all nine slots are found by tag: 0 for the root and 1 to 8 for the rows and their
     * texts.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mRoot;
    private final LinearLayout contentRow;
    private final TextView contentText;
    private final LinearLayout incrementRow;
    private final TextView incrementText;
    private final LinearLayout prefixRow;
    private final TextView prefixText;
    private final LinearLayout suffixRow;
    private final TextView suffixText;
    // listener class
    private IncrementClickListener incrementListener;
    private SuffixClickListener suffixListener;
    private ContentClickListener contentListener;
    private PrefixClickListener prefixListener;
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * mapBindings returns 9 slots, and each must be present, because the private constructor
     * dereferences every one with setTag.
     */
    public LabelTextSourceSerialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                null, sViewsWithIds));
    }


    private LabelTextSourceSerialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable field is registered, so the local field count is 0 and onFieldChange never
        // marks anything.
        super(bindingComponent, root, 0
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.contentRow = (android.widget.LinearLayout) bindings[1];
        this.contentRow.setTag(null);
        this.contentText = (android.widget.TextView) bindings[2];
        this.contentText.setTag(null);
        this.incrementRow = (android.widget.LinearLayout) bindings[3];
        this.incrementRow.setTag(null);
        this.incrementText = (android.widget.TextView) bindings[4];
        this.incrementText.setTag(null);
        this.prefixRow = (android.widget.LinearLayout) bindings[5];
        this.prefixRow.setTag(null);
        this.prefixText = (android.widget.TextView) bindings[6];
        this.prefixText.setTag(null);
        this.suffixRow = (android.widget.LinearLayout) bindings[7];
        this.suffixRow.setTag(null);
        this.suffixText = (android.widget.TextView) bindings[8];
        this.suffixText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4, so the first pass sets both the texts and
        // the listeners.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // This stays true from construction until the first executeBindings, and again after any
        // setter until the next pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 takes a LabelText and id 11 a LabelTextSourceSerialViewModel; a wrong type throws
        // ClassCastException, and any other id returns false.
        if (8 == variableId) {
            setLabelText((com.symenex.gprinter.entity.LabelText) variable);
        } else if (11 == variableId) {
            setModel((com.symenex.gprinter.ui.fragment.LabelTextSourceSerialViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is contained in both masks 0x5 and 0x6, so the next pass redoes the texts and
            // the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setLabelText(com.symenex.gprinter.entity.LabelText LabelText) {
        // The label is stored before bit 0x1 is raised, so the pass that bit triggers reads the
        // new label.
        this.labelText = LabelText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setModel(com.symenex.gprinter.ui.fragment.LabelTextSourceSerialViewModel Model) {
        // Bit 0x2 only rewires the row listeners; the texts are not refreshed by a new model
        // alone.
        this.sourceViewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int incrementLabelTextGetIntToString;
        // localize variables for thread safety
        // labelText.suffix
        java.lang.String labelTextSuffix = null;
        // These reads are replaced inside the lock below, and only the values read there are used.
        com.symenex.gprinter.entity.LabelText labelText1 = labelText;
        java.lang.String incrementLabelTextGetIntToStringInincrementTextJavaLangStringTrimJavaLangString = null;
        com.symenex.gprinter.ui.fragment.LabelTextSourceSerialViewModel model = sourceViewModel;
        java.lang.String labelTextPrefix = null;
        // labelText.inc
        java.lang.Integer labelTextInc = null;
        // labelText.content
        java.lang.String labelTextContent = null;

        // Flags and both variables are taken under one lock, so the pass works on a label and
        // model that match the bits it clears.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            // read labelText
            labelText1 = labelText;
            // read model
            model = sourceViewModel;
        }
        // For example, setLabelText alone leaves 0x1: 0x1 & 0x5 is 1, so the texts refresh, and
        // 0x1 & 0x6 is 0, so the listeners stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null label all four values stay null: the three string texts are set to
                // null, and the null increment unboxes to 0 and is shown as "0".
                if (labelText1 != null) {
                    // read labelText.suffix
                    labelTextSuffix = labelText1.getSuffix();
                    // read labelText.inc
                    labelTextInc = labelText1.getInc();
                    // read labelText.prefix
                    labelTextPrefix = labelText1.getPrefix();
                    // read labelText.content
                    labelTextContent = labelText1.getContent();
                }

                // a missing increment counts as 0
                incrementLabelTextGetIntToString = ViewDataBinding.safeUnbox(labelTextInc);

                // read String.valueOf(labelText.inc)
                incrementLabelTextGetIntToStringInincrementTextJavaLangStringTrimJavaLangString = java.lang.String.valueOf(incrementLabelTextGetIntToString);
        }

        // This uses the same mask as the read above, so the texts always show the values just
        // read.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, labelTextContent);
            TextViewBindingAdapter.setText(this.incrementText, incrementLabelTextGetIntToStringInincrementTextJavaLangStringTrimJavaLangString);
            TextViewBindingAdapter.setText(this.prefixText, labelTextPrefix);
            TextViewBindingAdapter.setText(this.suffixText, labelTextSuffix);
        }
        // This runs for a new model or for invalidateAll. With a null model all four locals stay
        // null, so each row's click listener is cleared.
        if ((dirtyFlags & 0x6L) != 0) {
            // read model::clickSerialIncrement
            IncrementClickListener modelClickSerialIncrementAndroidViewViewAndroidViewView = null;
            // read model::clickTextContent
            ContentClickListener modelClickTextContentAndroidViewViewAndroidViewView = null;
            // read model::clickTextPrefix
            PrefixClickListener modelClickTextPrefixAndroidViewViewAndroidViewView = null;
            // read model::clickTextSuffix
            SuffixClickListener modelClickTextSuffixAndroidViewViewAndroidViewView = null;
            if (model != null) {
                {
                    // The holder kept in incrementListener is reused and created only when first
                    // needed, so repeated passes do not allocate new listeners.
                    IncrementClickListener android1ViewViewOnClickListenerValueModelLocalFieldIncrementListener = this.incrementListener;
                    if (android1ViewViewOnClickListenerValueModelLocalFieldIncrementListener == null) {
                        modelClickSerialIncrementAndroidViewViewAndroidViewView = new IncrementClickListener();
                        incrementListener = modelClickSerialIncrementAndroidViewViewAndroidViewView;
                    } else {
                        modelClickSerialIncrementAndroidViewViewAndroidViewView = android1ViewViewOnClickListenerValueModelLocalFieldIncrementListener;
                    }
                }
                // model is non-null here, so bindModel returns the holder itself, and the holder
                // keeps this model until the next rebind.
                modelClickSerialIncrementAndroidViewViewAndroidViewView = modelClickSerialIncrementAndroidViewViewAndroidViewView.bindModel(model);
                {
                    SuffixClickListener android2ViewViewOnClickListenerValueModelLocalFieldSuffixListener = this.suffixListener;
                    if (android2ViewViewOnClickListenerValueModelLocalFieldSuffixListener == null) {
                        modelClickTextSuffixAndroidViewViewAndroidViewView = new SuffixClickListener();
                        suffixListener = modelClickTextSuffixAndroidViewViewAndroidViewView;
                    } else {
                        modelClickTextSuffixAndroidViewViewAndroidViewView = android2ViewViewOnClickListenerValueModelLocalFieldSuffixListener;
                    }
                }
                modelClickTextSuffixAndroidViewViewAndroidViewView = modelClickTextSuffixAndroidViewViewAndroidViewView.bindModel(model);
                {
                    ContentClickListener android3ViewViewOnClickListenerValueModelLocalFieldContentListener = this.contentListener;
                    if (android3ViewViewOnClickListenerValueModelLocalFieldContentListener == null) {
                        modelClickTextContentAndroidViewViewAndroidViewView = new ContentClickListener();
                        contentListener = modelClickTextContentAndroidViewViewAndroidViewView;
                    } else {
                        modelClickTextContentAndroidViewViewAndroidViewView = android3ViewViewOnClickListenerValueModelLocalFieldContentListener;
                    }
                }
                modelClickTextContentAndroidViewViewAndroidViewView = modelClickTextContentAndroidViewViewAndroidViewView.bindModel(model);
                {
                    PrefixClickListener android4ViewViewOnClickListenerValueModelLocalFieldPrefixListener = this.prefixListener;
                    if (android4ViewViewOnClickListenerValueModelLocalFieldPrefixListener == null) {
                        modelClickTextPrefixAndroidViewViewAndroidViewView = new PrefixClickListener();
                        prefixListener = modelClickTextPrefixAndroidViewViewAndroidViewView;
                    } else {
                        modelClickTextPrefixAndroidViewViewAndroidViewView = android4ViewViewOnClickListenerValueModelLocalFieldPrefixListener;
                    }
                }
                modelClickTextPrefixAndroidViewViewAndroidViewView = modelClickTextPrefixAndroidViewViewAndroidViewView.bindModel(model);
            }

            // contentRow forwards to clickTextContent, incrementRow to clickSerialIncrement,
            // prefixRow to clickTextPrefix and suffixRow to clickTextSuffix.
            this.contentRow.setOnClickListener(modelClickTextContentAndroidViewViewAndroidViewView);
            this.incrementRow.setOnClickListener(modelClickSerialIncrementAndroidViewViewAndroidViewView);
            this.prefixRow.setOnClickListener(modelClickTextPrefixAndroidViewViewAndroidViewView);
            this.suffixRow.setOnClickListener(modelClickTextSuffixAndroidViewViewAndroidViewView);
        }
    }

    // Listener Stub Implementations
    public static class IncrementClickListener implements android.view.View.OnClickListener {
        /**
         * The model that clicks are forwarded to; it is set only through bindModel.
         */
        private LabelTextSourceSerialViewModel viewModel;

        /**
         * Stores the model and returns this, or returns null when the model is null, so a caller
         * that sets the result on a view attaches no listener in that case; the field is still
         * overwritten with null.
         */
        public IncrementClickListener bindModel(LabelTextSourceSerialViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The clicked row is forwarded to clickSerialIncrement on the held model; the holder
            // is attached only when bindModel returned it for a non-null model.
            viewModel.clickSerialIncrement(arg0);
        }
    }

    public static class SuffixClickListener implements android.view.View.OnClickListener {
        private LabelTextSourceSerialViewModel viewModel;

        /**
         * Same contract as IncrementClickListener.bindModel: a null model gives back null,
         * otherwise this.
         */
        public SuffixClickListener bindModel(LabelTextSourceSerialViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The clicked row is forwarded to clickTextSuffix on the held model.
            viewModel.clickTextSuffix(arg0);
        }
    }

    public static class ContentClickListener implements android.view.View.OnClickListener {
        private LabelTextSourceSerialViewModel viewModel;

        /**
         * Same contract as IncrementClickListener.bindModel: a null model gives back null,
         * otherwise this.
         */
        public ContentClickListener bindModel(LabelTextSourceSerialViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The clicked row is forwarded to clickTextContent on the held model.
            viewModel.clickTextContent(arg0);
        }
    }

    public static class PrefixClickListener implements android.view.View.OnClickListener {
        private LabelTextSourceSerialViewModel viewModel;

        /**
         * Same contract as IncrementClickListener.bindModel: a null model gives back null,
         * otherwise this.
         */
        public PrefixClickListener bindModel(LabelTextSourceSerialViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The clicked row is forwarded to clickTextPrefix on the held model.
            viewModel.clickTextPrefix(arg0);
        }
    }
}
