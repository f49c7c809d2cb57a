/*
 * Binds one label text cell layout to a LabelText value and a LabelFormCellViewModel. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads those bits and pushes only the affected values and listeners onto the views. The label
 * text supplies content, spacing, size and style icons. The view model supplies click and seek bar
 * listeners and an observable flag that shows or hides a layout. Two fixed listeners route size
 * changes through _internalCallbackOnClick, which reads the current view model at click time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel;

import java.util.Locale;

import com.symenex.gprinter.generated.callback.OnClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LabelFormCellBindingImpl extends LabelFormCellBinding implements OnClickListener.Listener {

    /**
     * Maps two layout ids to binding slots 18 and 19, so mapBindings places those containers in
     * the array. No expression is bound to them.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_text_change, 18);
        sViewsWithIds.put(R.id.layout_text_align, 19);
    }

    private final LinearLayout mRootLayout;
    /**
     * Each cached click listener is created on the first bind that has a view model. Later binds
     * reuse it and point it at the current view model, so rebinding does not allocate new
     * listeners.
     */
    private LabelFormCellBindingImpl.AlignCenterClickListener mAlignCenterCallback;
    private final AppCompatImageView mAlignCenterView;
    private LabelFormCellBindingImpl.AlignLeftClickListener mAlignLeftCallback;
    private final AppCompatImageView mAlignLeftView;
    private LabelFormCellBindingImpl.AlignRightClickListener mAlignRightCallback;
    private final AppCompatImageView mAlignRightView;
    private LabelFormCellBindingImpl.ChangeTextClickListener mChangeTextCallback;
    private LabelFormCellBindingImpl.ScanBarcodeClickListener mScanBarcodeCallback;
    private LabelFormCellBindingImpl.TextBoldClickListener mTextBoldCallback;
    private final ImageView mTextBoldView;
    private LabelFormCellBindingImpl.TextItalicClickListener mTextItalicCallback;
    private final ImageView mTextItalicView;
    private LabelFormCellBindingImpl.TextThruClickListener mTextThruCallback;
    private LabelFormCellBindingImpl.TextUnderlineClickListener mTextUnderlineCallback;

    /**
     * Created once in the constructor and attached only when bit 8 is set. They do not capture a
     * view model, so they stay valid when the view model changes.
     */
    private final View.OnClickListener increaseTextSizeListener;
    private final View.OnClickListener decreaseTextSizeListener;

    // bit 1: changeTextShow, bit 2: labelText, bit 4: viewModel, bit 8: all
    private long mDirtyFlags = -1L;
    /**
     * Visible only while the view model's changeTextShow observable is true; otherwise it is set
     * to GONE.
     */
    private final LinearLayout mVisibilityLayout;
    private final ImageView mIconView;

    /**
     * mapBindings walks the inflated tree into an array of 20 slots. The private constructor reads
     * indices 0 to 19 and casts each to the view type expected there.
     */
    public LabelFormCellBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private LabelFormCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observable slot, index 0, used for changeTextShow.
        // Argument order must match the base constructor's parameter order.
        super(bindingComponent, root, 1, (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[7], (ImageView) bindings[6], (LinearLayout) bindings[18], (LinearLayout) bindings[19], (AppCompatSeekBar) bindings[11], (AppCompatSeekBar) bindings[13], (TextView) bindings[2], (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[9]);
        // Tags that mapBindings relied on are cleared once each view has been found.
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mVisibilityLayout = (LinearLayout) bindings[1];
        this.mVisibilityLayout.setTag(null);
        this.mIconView = (ImageView) bindings[10];
        this.mIconView.setTag(null);
        this.mAlignLeftView = (AppCompatImageView) bindings[15];
        this.mAlignLeftView.setTag(null);
        this.mAlignCenterView = (AppCompatImageView) bindings[16];
        this.mAlignCenterView.setTag(null);
        this.mAlignRightView = (AppCompatImageView) bindings[17];
        this.mAlignRightView.setTag(null);
        this.mTextBoldView = (ImageView) bindings[3];
        this.mTextBoldView.setTag(null);
        this.mTextItalicView = (ImageView) bindings[8];
        this.mTextItalicView.setTag(null);
        this.seekBarOne.setTag(null);
        this.seekBarTwo.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        // Lets the root view be traced back to this binding.
        this.setRootTag(root);
        // Source ids 2 and 1 are the values _internalCallbackOnClick switches on. Changing one here needs
        // the matching case changed there.
        this.increaseTextSizeListener = new OnClickListener(this, 2);
        this.decreaseTextSizeListener = new OnClickListener(this, 1);
        // Runs last so the first executeBindings sees every view and both fixed listeners already
        // assigned.
        this.invalidateAll();
    }

    /**
     * Reacts only to field id 0. It marks bit 1 and returns true so a rebind is scheduled; any
     * other id returns false and is ignored.
     */
    private boolean onChangeTextShowChanged(ObservableBoolean changeTextShow, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 is ever registered, so any other slot returns false.
        return localFieldId != 0 ? false : this.onChangeTextShowChanged((ObservableBoolean) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids 8 and 11 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable.
        if (8 == variableId) {
            this.setLabelText((LabelText) value);
        } else {
            if (11 != variableId) {
                return false;
            }

            this.setViewModel((LabelFormCellViewModel) value);
        }

        return true;
    }

    /**
     * Replaces the flags with exactly 8 rather than ORing. Every mask tested in executeBindings
     * (0xa, 0xc, 0xd, 8) includes bit 8, so this one bit forces every group to refresh.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    /**
     * Views are not touched here. Bit 2 makes the next executeBindings recompute every label text
     * value and image.
     */
    public void setLabelText(LabelText labelText) {
        this.labelText = labelText;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Bit 4 makes the next pass rebind all click and seek bar listeners. It also re-registers the
     * changeTextShow observable of the new view model.
     */
    public void setViewModel(LabelFormCellViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source 1 shrinks the text size by 1 and source 2 grows it by 1. When no view model is
        // set, the click does nothing.
        switch (sourceId) {
            case 1:
                LabelFormCellViewModel decreaseViewModel = this.viewModel;
                if (decreaseViewModel != null) {
                    decreaseViewModel.changeTextSize(-1);
                }
                break;
            case 2:
                LabelFormCellViewModel increaseViewModel = this.viewModel;
                if (increaseViewModel != null) {
                    increaseViewModel.changeTextSize(1);
                }
                break;
        }

    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock. A change arriving mid-pass then
        // sets a fresh bit and triggers another pass instead of being lost.
        long mDirtyFlagsTmp;
        synchronized (this) {
            mDirtyFlagsTmp = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LabelText labelTextVar = this.labelText;
        LabelFormCellViewModel viewModelVar = this.viewModel;
        // 0xa is bit 2 plus bit 8, so label values are recomputed only when labelText changed or
        // everything was invalidated.
        long labelTextDirtyFlags = mDirtyFlagsTmp & 0xaL;

        String letterSpaceStringVar;
        String fontSizeStringVar;
        int lineSpaceIntVar;
        String lineSpaceStringVar;
        Drawable textUnderlineDrawable;
        String contentStringVar;
        Drawable textItalicDrawable;
        int letterSpaceIntVar;
        Drawable textThruDrawable;
        Drawable textBoldDrawable;

        if (labelTextDirtyFlags != 0L) {
            float lineSpaceFloatVar;
            float letterSpaceFloatVar;
            int fontStyleIntVar;
            int fontSizeIntVar;

            // A null labelText falls back to zeros. That shows "0.0" for both spacings and "0" for
            // size, with null content and all four style icons in their off state.
            if (labelTextVar != null) {
                lineSpaceFloatVar = labelTextVar.getLineSpace();
                contentStringVar = labelTextVar.getContent();
                letterSpaceFloatVar = labelTextVar.getLetterSpace();
                fontStyleIntVar = labelTextVar.getFontStyle();
                fontSizeIntVar = labelTextVar.getFontSize();
            } else {
                lineSpaceFloatVar = 0.0F;
                fontSizeIntVar = 0;
                contentStringVar = null;
                letterSpaceFloatVar = 0.0F;
                fontStyleIntVar = 0;
            }

            // The line spacing seek bar starts at 0.5. For example, a line space of 1.5 gives an
            // offset of 1.0 and progress 50, and 0.5 gives progress 0. Values below 0.5 give
            // negative progress, such as -25 for the null default of 0.
            float lineSpaceOffset = lineSpaceFloatVar - 0.5F;
            Locale locale = Locale.US;
            // Locale.US keeps a '.' decimal separator whatever the device locale. The value is
            // printed with one decimal, so 2 becomes "2.0".
            lineSpaceStringVar = String.format(locale, "%.1f", lineSpaceFloatVar);
            letterSpaceStringVar = String.format(locale, "%.1f", letterSpaceFloatVar);
            fontSizeStringVar = String.valueOf(fontSizeIntVar);
            // seek bar progress is the spacing scaled by 50
            letterSpaceIntVar = (int) (letterSpaceFloatVar * 50.0F);
            // fontStyle is a bit set: 1 is bold, 2 underline, 4 italic and 8 strike-through. For
            // example, 5 turns on bold and italic and leaves underline and strike-through off.
            boolean textThru = (fontStyleIntVar & 8) > 0;
            boolean textBold = (fontStyleIntVar & 1) > 0;
            boolean textUnderline = (fontStyleIntVar & 2) > 0;
            boolean textItalic = (fontStyleIntVar & 4) > 0;
            if (labelTextDirtyFlags != 0L) {
                if (textThru) {
                    mDirtyFlagsTmp |= 32L;
                } else {
                    mDirtyFlagsTmp |= 16L;
                }
            }

            if ((mDirtyFlagsTmp & 0xaL) != 0L) {
                if (textBold) {
                    mDirtyFlagsTmp |= 2048L;
                } else {
                    mDirtyFlagsTmp |= 1024L;
                }
            }

            if ((mDirtyFlagsTmp & 0xaL) != 0L) {
                if (textUnderline) {
                    mDirtyFlagsTmp |= 128L;
                } else {
                    mDirtyFlagsTmp |= 64L;
                }
            }

            if ((mDirtyFlagsTmp & 0xaL) != 0L) {
                if (textItalic) {
                    mDirtyFlagsTmp |= 512L;
                } else {
                    mDirtyFlagsTmp |= 256L;
                }
            }

            // The int cast truncates toward zero. For example, a line space of 1.23 gives about
            // 36.5, which becomes progress 36.
            lineSpaceIntVar = (int) (lineSpaceOffset * 50.0F);

            // Each style flag chooses between two drawables. Each drawable is loaded with the
            // context of the image view that will show it.
            if (textThru) {
                textThruDrawable = AppCompatResources.getDrawable(this.imageThree.getContext(), 2131230941);
            } else {
                textThruDrawable = AppCompatResources.getDrawable(this.imageThree.getContext(), 2131230940);
            }

            if (textBold) {
                textBoldDrawable = AppCompatResources.getDrawable(this.imageOne.getContext(), 2131231039);
            } else {
                textBoldDrawable = AppCompatResources.getDrawable(this.imageOne.getContext(), 2131231038);
            }

            textUnderlineDrawable = AppCompatResources.getDrawable(this.imageFour.getContext(), textUnderline ? 2131231043 : 2131231042);
            textItalicDrawable = AppCompatResources.getDrawable(this.imageTwo.getContext(), textItalic ? 2131231041 : 2131231040);
        } else {
            // These nulls never reach the views, because the 0xa block below is skipped whenever
            // this branch runs.
            fontSizeStringVar = null;
            lineSpaceStringVar = null;
            lineSpaceIntVar = 0;
            letterSpaceStringVar = null;
            letterSpaceIntVar = 0;
            textThruDrawable = null;
            contentStringVar = null;
            textBoldDrawable = null;
            textUnderlineDrawable = null;
            textItalicDrawable = null;
        }

        // 0xd covers bit 1 (changeTextShow), bit 4 (viewModel) and bit 8 (all), the triggers for
        // the visibility value.
        long viewModelDirtyFlags = mDirtyFlagsTmp & 0xdL;
        LabelFormCellBindingImpl.AlignLeftClickListener alignLeftListener;
        LabelFormCellBindingImpl.ChangeTextClickListener changeTextListener;
        LabelFormCellBindingImpl.AlignCenterClickListener alignCenterListener;
        SeekBarBindingAdapter.OnProgressChanged lineSpaceChangeListener;
        LabelFormCellBindingImpl.TextBoldClickListener textBoldListener;
        SeekBarBindingAdapter.OnStopTrackingTouch stopTrackingTouchListener;
        SeekBarBindingAdapter.OnProgressChanged letterSpaceChangeListener;
        LabelFormCellBindingImpl.ScanBarcodeClickListener scanBarcodeListener;
        LabelFormCellBindingImpl.TextItalicClickListener textItalicListener;
        LabelFormCellBindingImpl.TextThruClickListener textThruListener;
        LabelFormCellBindingImpl.AlignRightClickListener alignRightListener;
        int viewModelVisibilityInt;
        LabelFormCellBindingImpl.TextUnderlineClickListener textUnderlineListener;

        if (viewModelDirtyFlags != 0L) {
            // Listeners are rebuilt only for bit 4 or bit 8. A changeTextShow change alone lands
            // in the else branch, but those nulls are never applied because the 0xc block below is
            // skipped too.
            if ((mDirtyFlagsTmp & 0xcL) != 0L && viewModelVar != null) {
                lineSpaceChangeListener = viewModelVar.getOnLineSpaceChanged();

                // Lazily creates the listener once; bind then points it at the current view model.
                LabelFormCellBindingImpl.ChangeTextClickListener changeTextCallback = this.mChangeTextCallback;
                if (changeTextCallback == null) {
                    changeTextCallback = new LabelFormCellBindingImpl.ChangeTextClickListener();
                    this.mChangeTextCallback = changeTextCallback;
                }

                changeTextListener = changeTextCallback.bind(viewModelVar);

                LabelFormCellBindingImpl.TextUnderlineClickListener textUnderlineCallback = this.mTextUnderlineCallback;
                if (textUnderlineCallback == null) {
                    textUnderlineCallback = new LabelFormCellBindingImpl.TextUnderlineClickListener();
                    this.mTextUnderlineCallback = textUnderlineCallback;
                }

                textUnderlineListener = textUnderlineCallback.bind(viewModelVar);

                LabelFormCellBindingImpl.AlignCenterClickListener alignCenterCallback = this.mAlignCenterCallback;
                if (alignCenterCallback == null) {
                    alignCenterCallback = new LabelFormCellBindingImpl.AlignCenterClickListener();
                    this.mAlignCenterCallback = alignCenterCallback;
                }

                alignCenterListener = alignCenterCallback.bind(viewModelVar);
                // Both seek bars share this one stop-tracking listener. Progress listeners differ
                // per bar.
                stopTrackingTouchListener = viewModelVar.getOnStopTrackingTouch();

                LabelFormCellBindingImpl.ScanBarcodeClickListener scanBarcodeCallback = this.mScanBarcodeCallback;
                if (scanBarcodeCallback == null) {
                    scanBarcodeCallback = new LabelFormCellBindingImpl.ScanBarcodeClickListener();
                    this.mScanBarcodeCallback = scanBarcodeCallback;
                }

                scanBarcodeListener = scanBarcodeCallback.bind(viewModelVar);

                LabelFormCellBindingImpl.TextBoldClickListener textBoldCallback = this.mTextBoldCallback;
                if (textBoldCallback == null) {
                    textBoldCallback = new LabelFormCellBindingImpl.TextBoldClickListener();
                    this.mTextBoldCallback = textBoldCallback;
                }

                textBoldListener = textBoldCallback.bind(viewModelVar);

                LabelFormCellBindingImpl.TextThruClickListener textThruCallback = this.mTextThruCallback;
                if (textThruCallback == null) {
                    textThruCallback = new LabelFormCellBindingImpl.TextThruClickListener();
                    this.mTextThruCallback = textThruCallback;
                }

                textThruListener = textThruCallback.bind(viewModelVar);

                LabelFormCellBindingImpl.AlignRightClickListener alignRightCallback = this.mAlignRightCallback;
                if (alignRightCallback == null) {
                    alignRightCallback = new LabelFormCellBindingImpl.AlignRightClickListener();
                    this.mAlignRightCallback = alignRightCallback;
                }

                alignRightListener = alignRightCallback.bind(viewModelVar);
                letterSpaceChangeListener = viewModelVar.getOnLetterSpaceChanged();

                LabelFormCellBindingImpl.TextItalicClickListener textItalicCallback = this.mTextItalicCallback;
                if (textItalicCallback == null) {
                    textItalicCallback = new LabelFormCellBindingImpl.TextItalicClickListener();
                    this.mTextItalicCallback = textItalicCallback;
                }

                textItalicListener = textItalicCallback.bind(viewModelVar);

                LabelFormCellBindingImpl.AlignLeftClickListener alignLeftCallback = this.mAlignLeftCallback;
                if (alignLeftCallback == null) {
                    alignLeftCallback = new LabelFormCellBindingImpl.AlignLeftClickListener();
                    this.mAlignLeftCallback = alignLeftCallback;
                }

                alignLeftListener = alignLeftCallback.bind(viewModelVar);
            } else {
                textUnderlineListener = null;
                alignLeftListener = null;
                changeTextListener = null;
                lineSpaceChangeListener = null;
                stopTrackingTouchListener = null;
                alignCenterListener = null;
                scanBarcodeListener = null;
                textBoldListener = null;
                textThruListener = null;
                letterSpaceChangeListener = null;
                alignRightListener = null;
                textItalicListener = null;
            }

            ObservableBoolean mIsChangeTextShow;
            if (viewModelVar != null) {
                mIsChangeTextShow = viewModelVar.isChangeTextShow();
            } else {
                mIsChangeTextShow = null;
            }

            // Moves the observer in slot 0 to the current observable, dropping the old one when
            // the view model is replaced or becomes null. Later set calls on it reach
            // onChangeTextShowChanged.
            this.updateRegistration(0, mIsChangeTextShow);
            boolean changeTextShow;
            if (mIsChangeTextShow != null) {
                changeTextShow = mIsChangeTextShow.get();
            } else {
                changeTextShow = false;
            }

            if (viewModelDirtyFlags != 0L) {
                if (changeTextShow) {
                    mDirtyFlagsTmp |= 8192L;
                } else {
                    mDirtyFlagsTmp |= 4096L;
                }
            }

            // 8 is View.GONE and 0 is View.VISIBLE. A null view model or a null observable counts
            // as false and hides the layout.
            viewModelVisibilityInt = !changeTextShow ? 8 : 0;
        } else {
            lineSpaceChangeListener = null;
            stopTrackingTouchListener = null;
            textBoldListener = null;
            changeTextListener = null;
            alignCenterListener = null;
            textThruListener = null;
            alignRightListener = null;
            scanBarcodeListener = null;
            textUnderlineListener = null;
            letterSpaceChangeListener = null;
            textItalicListener = null;
            alignLeftListener = null;
            viewModelVisibilityInt = 0;
        }

        // With a null view model every listener here is null, which removes listeners set earlier.
        // mTextBoldView receives the scan barcode listener. seekBarOne receives the letter space
        // listener and seekBarTwo the line space listener.
        if ((mDirtyFlagsTmp & 0xcL) != 0L) {
            this.imageOne.setOnClickListener(textBoldListener);
            this.imageTwo.setOnClickListener(textItalicListener);
            this.imageThree.setOnClickListener(textThruListener);
            this.imageFour.setOnClickListener(textUnderlineListener);
            this.mAlignLeftView.setOnClickListener(alignLeftListener);
            this.mAlignCenterView.setOnClickListener(alignCenterListener);
            this.mAlignRightView.setOnClickListener(alignRightListener);
            this.mTextBoldView.setOnClickListener(scanBarcodeListener);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarOne, null, stopTrackingTouchListener, letterSpaceChangeListener, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarTwo, null, stopTrackingTouchListener, lineSpaceChangeListener, null);
            this.textOne.setOnClickListener(changeTextListener);
        }

        // Applies the values computed in the 0xa branch above. Seek bar progress and the texts
        // always change together.
        if ((mDirtyFlagsTmp & 0xaL) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.imageOne, textBoldDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.imageTwo, textItalicDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.imageThree, textThruDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.imageFour, textUnderlineDrawable);
            SeekBarBindingAdapter.setProgress(this.seekBarOne, letterSpaceIntVar);
            SeekBarBindingAdapter.setProgress(this.seekBarTwo, lineSpaceIntVar);
            TextViewBindingAdapter.setText(this.textOne, contentStringVar);
            TextViewBindingAdapter.setText(this.textTwo, letterSpaceStringVar);
            TextViewBindingAdapter.setText(this.textThree, lineSpaceStringVar);
            TextViewBindingAdapter.setText(this.textFour, fontSizeStringVar);
        }

        // Uses the same mask as viewModelDirtyFlags, so the default of 0 from the skipped branch
        // is never applied.
        if ((mDirtyFlagsTmp & 0xdL) != 0L) {
            this.mVisibilityLayout.setVisibility(viewModelVisibilityInt);
        }

        // Only invalidateAll sets bit 8, so the two fixed size listeners are attached on a full
        // invalidation and left alone afterwards.
        if ((mDirtyFlagsTmp & 8L) != 0L) {
            this.mIconView.setOnClickListener(this.increaseTextSizeListener);
            this.mTextItalicView.setOnClickListener(this.decreaseTextSizeListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any flag bit is still waiting for executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Holds the view model for a click. bind returns null when the view model is null, so the view
     * gets no listener and onClick never runs with a null field.
     */
    public static class AlignCenterClickListener implements View.OnClickListener {
        private LabelFormCellViewModel viewModel;

        public LabelFormCellBindingImpl.AlignCenterClickListener bind(LabelFormCellViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the view model's center alignment.
            this.viewModel.alignCenter(arg0);
        }
    }

    /**
     * Same bind pattern as AlignCenterClickListener; a click calls alignLeft.
     */
    public static class AlignLeftClickListener implements View.OnClickListener {
        private LabelFormCellViewModel viewModel;

        public LabelFormCellBindingImpl.AlignLeftClickListener bind(LabelFormCellViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.alignLeft(arg0);
        }
    }

    /**
     * Same bind pattern; a click calls alignRight with the clicked view.
     */
    public static class AlignRightClickListener implements View.OnClickListener {
        private LabelFormCellViewModel viewModel;

        public LabelFormCellBindingImpl.AlignRightClickListener bind(LabelFormCellViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.alignRight(arg0);
        }
    }

    /**
     * Same bind pattern; attached to textOne, and a click calls clickChangeText.
     */
    public static class ChangeTextClickListener implements View.OnClickListener {
        private LabelFormCellViewModel viewModel;

        public LabelFormCellBindingImpl.ChangeTextClickListener bind(LabelFormCellViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.clickChangeText(arg0);
        }
    }

    /**
     * Same bind pattern; attached to mTextBoldView, and a click calls clickScanBarcode.
     */
    public static class ScanBarcodeClickListener implements View.OnClickListener {
        private LabelFormCellViewModel viewModel;

        public LabelFormCellBindingImpl.ScanBarcodeClickListener bind(LabelFormCellViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.clickScanBarcode(arg0);
        }
    }

    /**
     * Same bind pattern; attached to imageOne, and a click calls clickTextBold.
     */
    public static class TextBoldClickListener implements View.OnClickListener {
        private LabelFormCellViewModel viewModel;

        public LabelFormCellBindingImpl.TextBoldClickListener bind(LabelFormCellViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.clickTextBold(arg0);
        }
    }

    /**
     * Same bind pattern; attached to imageTwo, and a click calls clickTextItalic.
     */
    public static class TextItalicClickListener implements View.OnClickListener {
        private LabelFormCellViewModel viewModel;

        public LabelFormCellBindingImpl.TextItalicClickListener bind(LabelFormCellViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.clickTextItalic(arg0);
        }
    }

    /**
     * Same bind pattern; attached to imageThree, and a click calls clickTextThru.
     */
    public static class TextThruClickListener implements View.OnClickListener {
        private LabelFormCellViewModel viewModel;

        public LabelFormCellBindingImpl.TextThruClickListener bind(LabelFormCellViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.clickTextThru(arg0);
        }
    }

    /**
     * Same bind pattern; attached to imageFour, and a click calls clickTextUnderline.
     */
    public static class TextUnderlineClickListener implements View.OnClickListener {
        private LabelFormCellViewModel viewModel;

        public LabelFormCellBindingImpl.TextUnderlineClickListener bind(LabelFormCellViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.clickTextUnderline(arg0);
        }
    }
}
