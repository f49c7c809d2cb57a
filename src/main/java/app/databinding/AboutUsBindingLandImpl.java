package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.gprinter.ui.viewmodel.AboutUsViewModel;

import app.config.AppConfig;
import app.config.AppRepository;
import com.symenex.gprinter.generated.callback.OnClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import xyz.mxlei.mvvmx.R;

public class AboutUsBindingLandImpl extends AboutUsBinding implements OnClickListener.Listener {

    /**
     * Lists the views that have no binding expression, so mapBindings finds them by id and puts
     * them in slots 7 to 12; slot 0 is the root and slots 1 to 6 are filled from binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(xyz.mxlei.mvvmx.R.id.toolbar, 7);
        viewIds.put(xyz.mxlei.mvvmx.R.id.logoImage, 8);
        viewIds.put(xyz.mxlei.mvvmx.R.id.appNameText, 9);
        viewIds.put(R.id.bottom, 10);
        viewIds.put(xyz.mxlei.mvvmx.R.id.clearImageCacheLayout, 11);
        viewIds.put(xyz.mxlei.mvvmx.R.id.clearVersionCacheLayout, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout2;
    @NonNull
    private final com.symenex.gprinter.ui.widget.SettingItem settingItemOne;
    @NonNull
    private final com.symenex.gprinter.ui.widget.SettingItem settingItemThree;
    @NonNull
    private final com.symenex.gprinter.ui.widget.SettingItem settingItemTwo;
    @NonNull
    private final android.widget.TextView textViewFive;
    @NonNull
    private final android.widget.TextView textViewFour;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListenerFive;
    @Nullable
    private final android.view.View.OnClickListener clickListenerFour;
    @Nullable
    private final android.view.View.OnClickListener clickListenerOne;
    @Nullable
    private final android.view.View.OnClickListener clickListenerThree;
    @Nullable
    private final android.view.View.OnClickListener clickListenerTwo;

    public AboutUsBindingLandImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 13 slots, one for each view index 0 to 12 used below, and lets mapBindings
        // fill them before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIds));
    }
    private AboutUsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The only slot, 0, holds
        // viewModel.versionName, matching updateRegistration(0, ...) in executeBindings and case 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.symenex.gprinter.ui.widget.AppToolbar) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout2 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view. The same is done
        // for each bound view below.
        this.rootLayout2.setTag(null);
        this.settingItemOne = (com.symenex.gprinter.ui.widget.SettingItem) bindings[2];
        this.settingItemOne.setTag(null);
        this.settingItemThree = (com.symenex.gprinter.ui.widget.SettingItem) bindings[4];
        this.settingItemThree.setTag(null);
        this.settingItemTwo = (com.symenex.gprinter.ui.widget.SettingItem) bindings[3];
        this.settingItemTwo.setTag(null);
        this.textViewFive = (android.widget.TextView) bindings[6];
        this.textViewFive.setTag(null);
        this.textViewFour = (android.widget.TextView) bindings[5];
        this.textViewFour.setTag(null);
        this.copyrightText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        clickListenerFive = new OnClickListener(this, 5);
        // Each listener carries the source id that _internalCallbackOnClick switches on. Ids 1, 2
        // and 3 go to the three setting items and 4 and 5 to textViewFour and textViewFive, as
        // wired in executeBindings, so changing an id here changes what that view does.
        clickListenerFour = new OnClickListener(this, 4);
        clickListenerOne = new OnClickListener(this, 1);
        clickListenerThree = new OnClickListener(this, 3);
        clickListenerTwo = new OnClickListener(this, 2);
        // run bindings
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs because 0x4 is the full-invalidate flag, and it falls
            // inside every mask executeBindings tests, so any earlier bits add nothing.
            dirtyFlags = (long) 0x4L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a binding pass is still
            // owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Variable id 11 is the only one accepted; any other id returns false so the caller knows
        // nothing was applied. An object of the wrong type throws ClassCastException at the cast.
        if (11 == variableId) {
            setViewModel((AboutUsViewModel) object);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Only slot 0 (versionName) exists,
        // so every other slot is ignored.
        switch (localFieldId) {
            case 0: {
                return onChangeVersionName((androidx.databinding.ObservableField) object, fieldId);
            }
            default: 
                return false;
        }
    }
    private boolean onChangeVersionName(androidx.databinding.ObservableField ViewModelVersionName, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports when set; other ids are
        // not acted on. Returning true makes the caller request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Common Binding
    public void setViewModel(@Nullable AboutUsViewModel viewModel) {
        // Sets flag 0x2 and requests a rebind; executeBindings then re-reads versionName from the
        // new view model and moves the slot 0 registration onto its field.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding itself that variable 11 changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Serves the clicks of all five listeners, with sourceId naming the one that fired. Each case
     * copies this.viewModel into a local before testing it, so a setViewModel on another thread
     * between the null check and the call cannot cause a NullPointerException. An unknown sourceId
     * matches no case and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // viewModel
                AboutUsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // AppRepository.config != null
                boolean appRepositoryConfigJavaLangObjectNull = false;


                // A click while no view model is set is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // AppRepository.config
                    AppConfig appRepositoryConfig = AppRepository.config;

                    // AppRepository.config is a static field read at click time. While it is null
                    // the click does nothing, and the next click after it is set uses whatever URL
                    // it then holds.
                    appRepositoryConfigJavaLangObjectNull = (appRepositoryConfig) != (null);
                    if (appRepositoryConfigJavaLangObjectNull) {


                        // AppRepository.config.userProtocolUrl
                        viewModel.webView(callbackArg_0, appRepositoryConfig.getUserProtocolUrl());
                    }
                }
                break;
            }
            // Same checks as case 5, but the click on textViewFour passes the privacy protocol URL
            // to webView.
            case 4: {
                // localize variables for thread safety
                // viewModel
                AboutUsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // AppRepository.config != null
                boolean appRepositoryConfigJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // AppRepository.config
                    AppConfig appRepositoryConfig = AppRepository.config;

                    appRepositoryConfigJavaLangObjectNull = (appRepositoryConfig) != (null);
                    if (appRepositoryConfigJavaLangObjectNull) {


                        // AppRepository.config.privacyProtocolUrl
                        viewModel.webView(callbackArg_0, appRepositoryConfig.getPrivacyProtocolUrl());
                    }
                }
                break;
            }
            // The click on settingItemOne passes the official site URL.
            case 1: {
                // localize variables for thread safety
                // viewModel
                AboutUsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // AppRepository.config != null
                boolean appRepositoryConfigJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // AppRepository.config
                    AppConfig appRepositoryConfig = AppRepository.config;

                    appRepositoryConfigJavaLangObjectNull = (appRepositoryConfig) != (null);
                    if (appRepositoryConfigJavaLangObjectNull) {


                        // AppRepository.config.officialSiteUrl
                        viewModel.webView(callbackArg_0, appRepositoryConfig.getOfficialSiteUrl());
                    }
                }
                break;
            }
            // The click on settingItemThree passes the online service URL.
            case 3: {
                // localize variables for thread safety
                // viewModel
                AboutUsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // AppRepository.config != null
                boolean appRepositoryConfigJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // AppRepository.config
                    AppConfig appRepositoryConfig = AppRepository.config;

                    appRepositoryConfigJavaLangObjectNull = (appRepositoryConfig) != (null);
                    if (appRepositoryConfigJavaLangObjectNull) {


                        // AppRepository.config.onlineServiceUrl
                        viewModel.webView(callbackArg_0, appRepositoryConfig.getOnlineServiceUrl());
                    }
                }
                break;
            }
            // The click on settingItemTwo needs no config and calls feedback() on the view model
            // directly.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AboutUsViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.feedback();
                }
                break;
            }
        }
    }

    /**
     * Example: setViewModel on a fresh binding leaves flags 0x4 | 0x2 = 0x6. 0x6 & 0x7 is nonzero,
     * so the version name is read and set. 0x6 & 0x4 is also nonzero, so the five listeners are
     * attached.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps bits set by another thread during
        // this pass for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.versionName
        androidx.databinding.ObservableField viewModelVersionName = null;
        // viewModel
        AboutUsViewModel viewModel = this.viewModel;
        // viewModel.versionName.get()
        java.lang.String viewModelVersionNameGet = null;

        // 0x7 covers all three flags, so a new view model, a version name change or a full
        // invalidate each re-read the text.
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.versionName
                viewModelVersionName = viewModel.getVersionName();
            }

            // Moves the slot 0 listener to the current ObservableField. With a null view model
            // this passes null, which drops the old registration so a detached view model no
            // longer triggers rebinds.
            updateRegistration(0, viewModelVersionName);


                if (viewModelVersionName != null) {
                    // read viewModel.versionName.get()
                    viewModelVersionNameGet = (java.lang.String) viewModelVersionName.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full invalidate (0x4). They never need re-attaching
            // because the view model is read inside the callback, not here.
            this.settingItemOne.setOnClickListener(this.clickListenerOne);
            this.settingItemThree.setOnClickListener(this.clickListenerThree);
            this.settingItemTwo.setOnClickListener(this.clickListenerTwo);
            this.textViewFive.setOnClickListener(this.clickListenerFive);
            this.textViewFour.setOnClickListener(this.clickListenerFour);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(this.copyrightText, viewModelVersionNameGet);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.versionName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
