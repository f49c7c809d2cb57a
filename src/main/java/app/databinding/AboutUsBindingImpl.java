package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.generated.callback.OnClickListener;
import app.config.AppRepository;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AboutUsBindingImpl extends AboutUsBinding implements OnClickListener.Listener {

    private static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray views = new SparseIntArray();
        sViewsWithIds = views;
        // Adds ivIcon as slot 7 so mapBindings can fill it by id; the count of 8 passed below
        // covers slots 0 through 7.
        views.put(xyz.mxlei.mvvmx.R.id.ivIcon, 7);
    }

    // views
    private final android.widget.TextView textViewFirst;
    private final android.widget.FrameLayout mRoot;
    private final com.symenex.gprinter.ui.widget.SettingItem settingItemFirst;
    private final com.symenex.gprinter.ui.widget.SettingItem settingItemSecond;
    private final com.symenex.gprinter.ui.widget.SettingItem settingItemThird;
    private final android.widget.TextView textViewSecond;
    // listeners
    private final android.view.View.OnClickListener callbackFive;
    /**
     * Each callback is built once in the constructor with a fixed id, and the five ids 1 to 5 are
     * the cases of _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener callbackFour;
    private final android.view.View.OnClickListener callbackThree;
    private final android.view.View.OnClickListener callbackTwo;
    private final android.view.View.OnClickListener callbackOne;

    /**
     * mapBindings walks root and returns an array of 8 slots, which the private constructor casts
     * into the typed fields. The layout must supply slots 0 to 6, since each is dereferenced by
     * setTag.
     */
    public AboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8
                , null, sViewsWithIds));
    }

    private AboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the only local field id, 0 (versionName), that onFieldChange and executeBindings
        // use.
        super(bindingComponent, root, 1
                , null, null, (android.widget.TextView) bindings[7], null, null, null, (android.widget.TextView) bindings[1]);
        textViewFirst = (android.widget.TextView) bindings[5];
        // The tag used to locate the view is cleared once the view is held in a field.
        this.textViewFirst.setTag(null);
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.settingItemFirst = (com.symenex.gprinter.ui.widget.SettingItem) bindings[2];
        this.settingItemFirst.setTag(null);
        this.settingItemSecond = (com.symenex.gprinter.ui.widget.SettingItem) bindings[3];
        this.settingItemSecond.setTag(null);
        this.settingItemThird = (com.symenex.gprinter.ui.widget.SettingItem) bindings[4];
        this.settingItemThird.setTag(null);
        this.textViewSecond = (android.widget.TextView) bindings[6];
        this.textViewSecond.setTag(null);
        this.copyrightText.setTag(null);
        // setRootTag stores this binding on root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        callbackFive = new OnClickListener(this, 5);
        callbackFour = new OnClickListener(this, 4);
        callbackThree = new OnClickListener(this, 3);
        callbackTwo = new OnClickListener(this, 2);
        callbackOne = new OnClickListener(this, 1);
        // This must come after the listeners are created, because the 0x4 pass in executeBindings attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, by updateRegistration in executeBindings, so any
        // other id returns false.
        switch (localFieldId) {
            case 0: {
                return onVersionNameChanged((androidx.databinding.ObservableField) object, fieldId);
            }
        }
        return false;
    }
    private boolean onVersionNameChanged(androidx.databinding.ObservableField versionName, int fieldId) {
        // Only a fieldId of 0 marks bit 0x1 dirty and returns true to ask for a rebind; a change
        // reported with any other field id sets nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts with every bit set and the constructor assigns 0x4, so a new binding
        // reports pending work until its first executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted, and it must be an AboutUsViewModel or the cast throws
        // ClassCastException; any other id changes nothing and returns false.
        if (11 == variableId) {
            setModel((com.symenex.gprinter.ui.viewmodel.AboutUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * This assigns rather than ORs. 0x4 alone is enough because executeBindings checks 0x7 for the text and 0x4
     * for the listeners.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * The model is stored before the bit is raised, so the next executeBindings pass reads the new model.
     */
    public void setModel(com.symenex.gprinter.ui.viewmodel.AboutUsViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(11) tells observers of this binding that variable 11 changed, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Id 1 opens getOfficialSiteUrl, 2 calls feedback, 3 opens getOnlineServiceUrl, 4 opens
        // getPrivacyProtocolUrl and 5 opens getUserProtocolUrl; ids outside 1 to 5 do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.symenex.gprinter.ui.viewmodel.AboutUsViewModel model = viewModel;
                java.lang.String modelWebViewString;
                // callbackArg_0
                android.view.View androidViewViewcallbackArg_0 = null;
                // model != null
                boolean modelJavaLangObjectNotNull = false;

                modelJavaLangObjectNotNull = (model) != (null);
                if (modelJavaLangObjectNotNull) {

                    androidViewViewcallbackArg_0 = callbackArg_0;

                    if (((model) != null)) {
                        // If AppRepository.config is null, the click is dropped and no page opens.
                        if (AppRepository.config == null ? false : true) {

                            // The URL is read at click time, so a config replaced after binding is
                            // used by the next click.
                            modelWebViewString = AppRepository.config.getOfficialSiteUrl();

                            // The clicked view is passed along with the URL; with a null model
                            // nothing is called.
                            model.webView(androidViewViewcallbackArg_0, modelWebViewString);
                        }
                    }
                }
                break;
            }
            // The feedback case does not need AppRepository.config, so only a null model stops it.
            case 2: {
                // localize variables for thread safety
                // model
                com.symenex.gprinter.ui.viewmodel.AboutUsViewModel model = viewModel;
                // model == null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) == (null);
                if (!modelJavaLangObjectNull) {

                    // feedback takes no arguments, so the clicked view is not passed on.
                    model.feedback();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                com.symenex.gprinter.ui.viewmodel.AboutUsViewModel model = viewModel;
                java.lang.String modelWebViewString;
                // callbackArg_0
                android.view.View androidViewViewcallbackArg_0 = null;
                // model != null
                boolean modelJavaLangObjectNotNull = false;

                modelJavaLangObjectNotNull = (model) != (null);
                if (modelJavaLangObjectNotNull) {

                    androidViewViewcallbackArg_0 = callbackArg_0;

                    if (((model) != null)) {
                        if (AppRepository.config == null ? false : true) {

                            // Reached from settingItemThird; the same checks as case 1 apply, but
                            // with the online service URL.
                            modelWebViewString = AppRepository.config.getOnlineServiceUrl();

                            model.webView(androidViewViewcallbackArg_0, modelWebViewString);
                        }
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                com.symenex.gprinter.ui.viewmodel.AboutUsViewModel model = viewModel;
                java.lang.String modelWebViewString;
                // callbackArg_0
                android.view.View androidViewViewcallbackArg_0 = null;
                // model != null
                boolean modelJavaLangObjectNotNull = false;

                modelJavaLangObjectNotNull = (model) != (null);
                if (modelJavaLangObjectNotNull) {

                    androidViewViewcallbackArg_0 = callbackArg_0;

                    if (((model) != null)) {
                        if (AppRepository.config == null ? false : true) {

                            // Reached from textViewFirst; the same checks as case 1 apply, with
                            // the privacy protocol URL.
                            modelWebViewString = AppRepository.config.getPrivacyProtocolUrl();

                            model.webView(androidViewViewcallbackArg_0, modelWebViewString);
                        }
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // model
                com.symenex.gprinter.ui.viewmodel.AboutUsViewModel model = viewModel;
                java.lang.String modelWebViewString;
                // callbackArg_0
                android.view.View androidViewViewcallbackArg_0 = null;
                // model != null
                boolean modelJavaLangObjectNotNull = false;

                modelJavaLangObjectNotNull = (model) != (null);
                if (modelJavaLangObjectNotNull) {

                    androidViewViewcallbackArg_0 = callbackArg_0;

                    if (((model) != null)) {
                        if (AppRepository.config == null ? false : true) {

                            // Reached from textViewSecond; the same checks as case 1 apply, with
                            // the user protocol URL.
                            modelWebViewString = AppRepository.config.getUserProtocolUrl();

                            model.webView(androidViewViewcallbackArg_0, modelWebViewString);
                        }
                    }
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        // The dirty bits are copied and zeroed under the lock and the copy is used outside it, so
        // a setter that runs during this pass sets fresh bits for another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.symenex.gprinter.ui.viewmodel.AboutUsViewModel model = viewModel;
        // model != null
        boolean modelJavaLangObjectNotNull = false;
        // model.versionName
        androidx.databinding.ObservableField modelVersionName = null;
        // model.versionName.get()
        java.lang.String modelVersionNameGet = null;

        modelJavaLangObjectNotNull = (model) != (null);
        // Mask 0x7 covers versionName, model and invalidateAll. For example, setModel alone leaves
        // 0x2, and 0x2 & 0x7 is nonzero, so the version name is read again from the new model.
        if ((dirtyFlags & 0x7L) != 0) {

                if (modelJavaLangObjectNotNull) {
                    // read model.versionName
                    modelVersionName = model.getVersionName();
                }
            // Registers modelVersionName as local field 0 so its later changes reach
            // onFieldChange. With a null model this gets null, which drops any earlier
            // registration, and the text below becomes null.
            updateRegistration(0, modelVersionName);

                if (modelVersionName != null) {
                    // read model.versionName.get()
                    modelVersionNameGet = (java.lang.String) modelVersionName.get();
                }
        }
        // Listeners are attached only on the 0x4 pass that invalidateAll sets. setModel does not
        // reattach them, because the callbacks read viewModel when clicked. The mapping is
        // settingItemFirst to 1, settingItemSecond to 2, settingItemThird to 3, textViewFirst to 4
        // and textViewSecond to 5.
        if ((dirtyFlags & 0x4L) != 0) {
            this.settingItemFirst.setOnClickListener(callbackOne);
            this.settingItemSecond.setOnClickListener(callbackTwo);
            this.settingItemThird.setOnClickListener(callbackThree);
            this.textViewFirst.setOnClickListener(callbackFour);
            this.textViewSecond.setOnClickListener(callbackFive);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This uses the same 0x7 mask as the read above, so the text always matches the value
            // just read, including null when there is no model or no field.
            TextViewBindingAdapter.setText(this.copyrightText, modelVersionNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.versionName
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
