/*
 * Lets the user choose a picture for an image label. A tab row holds a cloud-images tab with tag 0
 * plus one tab per icon type, and selecting a tab asks the view model for that tab's items.
 * Picking from the gallery runs through two registered activity results. The picked URI goes to
 * the crop contract together with an output URI for crop.jpg in the app's external pictures
 * directory. The crop result is then compressed into the repository's cache directory, stored as
 * the label's URL and saved. initData installs both launchers, so it must run before the view
 * model's gallery picker can do anything.
 */
package com.symenex.gprinter.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.config.AppRepository;
import app.databinding.LabelImageSelectBaseBinding;
import app.util.FileUtils;

import com.google.android.material.tabs.TabLayout;
import com.symenex.gprinter.core.CropImageContract;
import com.symenex.gprinter.core.PickImageContract;
import com.symenex.gprinter.entity.IconType;
import com.symenex.gprinter.entity.LabelImage;

import java.io.File;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import xyz.mxlei.mvvmx.utils.KLog;

public final class LabelImageSelectFragment extends BaseLabelEditFragment<LabelImage, LabelImageSelectBaseBinding, LabelImageSelectViewModel> implements TabLayout.OnTabSelectedListener {
   private final String TAG;
   /**
    * Assigned at the end of initData, after the pick launcher is registered; the pick callback
    * reads it only when a picked image arrives.
    */
   private ActivityResultLauncher cropImageLauncher;

   public LabelImageSelectFragment(MutableLiveData label) {
      super(label);
      this.TAG = "ImageSelect";
   }

   @Override
   public void onChanged(LabelImage value) {
      this.binding.setVariable(8, value);
   }

   @Override
   public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return 2131492967;
   }

   @Override
   public void initData() {
      super.initData();
      // The first tab carries tag 0, which getIconList treats as the user's cloud images.
      this.addTab(2131820690, 0);
      this.binding.tabLayout.addOnTabSelectedListener(this);
      this.viewModel.setPickImageLauncher(this.registerForActivityResult(new PickImageContract(), result -> {
         Uri imgUri = (Uri)result;
         if (imgUri != null) {
            Context context = LabelImageSelectFragment.this.getContext();
            // With no context the parent directory is null, and the file then resolves as the bare
            // name crop.jpg.
            File cropImageFile = new File(context != null ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : null, "crop.jpg");
            // A stale crop.jpg is removed first, so the exists checks in the crop callback show
            // that this crop wrote a new file.
            if (cropImageFile.exists()) {
               cropImageFile.delete();
            }

            FileUtils fileUtils = FileUtils.INSTANCE;
            Context requiredContext = LabelImageSelectFragment.this.requireContext();
            String authority = fileUtils.getFileProviderAuthority(requiredContext);
            requiredContext = LabelImageSelectFragment.this.requireContext();
            // FileProvider exposes the file as a content URI under the authority FileUtils reports
            // for this context.
            final Uri outputUri = FileProvider.getUriForFile(requiredContext, authority, cropImageFile);
            KLog.i(LabelImageSelectFragment.this.TAG, "pickImageLauncher -- 开始剪裁");
            ActivityResultLauncher launcher = LabelImageSelectFragment.this.cropImageLauncher;
            // the crop contract takes the picked image and the file to write the crop into
            launcher.launch(new Pair<>(imgUri, outputUri));
         }

      }));
      // A null result leaves both the label and any old image file untouched.
      ActivityResultLauncher launcher = this.registerForActivityResult(new CropImageContract(), result -> {
         Uri uri = (Uri)result;
         if (uri != null) {
            KLog.i(LabelImageSelectFragment.this.TAG, "剪裁完毕");
            Object value = LabelImageSelectFragment.this.getLabel().getValue();
            String oldUrl = value != null ? ((LabelImage)value).getUrl() : null;
            Context context = LabelImageSelectFragment.this.getContext();
            File cropImageFile = new File(context != null ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : null, "crop.jpg");
            // Only a local file is removed here, and only once the crop has written crop.jpg. A
            // cloud URL is not an existing path, so exists() is false and nothing is deleted.
            if (cropImageFile.exists() && oldUrl != null && oldUrl.length() != 0) {
               value = LabelImageSelectFragment.this.getLabel().getValue();
               File oldImage = new File(((LabelImage)value).getUrl());
               if (oldImage.exists()) {
                  oldImage.delete();
               }
            }

            if (cropImageFile.exists()) {
               context = LabelImageSelectFragment.this.getContext();
               // The compressed copy replaces cropImageFile, so the label ends up pointing at the
               // file in the cache directory rather than at crop.jpg.
               cropImageFile = compress.ImageCompressor.with(context).setTargetDir(AppRepository.INSTANCE.getFileStorage().getCacheDir()).compress(cropImageFile.getAbsolutePath());
               LabelImage label = (LabelImage)LabelImageSelectFragment.this.getLabel().getValue();
               if (label != null) {
                  String absolutePath = cropImageFile.getAbsolutePath();
                  label.setUrl(absolutePath);
               }

               // Runs only after crop.jpg exists and has been compressed; without it, the URL
               // update, the old-file deletion and the save are all skipped.
               LabelImageSelectFragment.this.viewModel.saveLabelChanged();
            }
         }

      });
      this.cropImageLauncher = launcher;
   }

   @Override
   public void initViewObservable() {
      super.initViewObservable();
      LiveData iconTypes = this.viewModel.getIconTypes();
      // Tabs are only appended, never cleared, so each emission of the type list adds one more tab
      // per type after those already shown.
      FunctionObserver observer = new FunctionObserver(list -> {
         if (list != null) {
            int index = 0;

            // tab id 0 is the cloud images tab, icon types start at 1
            for (Object item : (List)list) {
               // For types [A, B] the tabs get tags 1 and 2, and getIconList maps tag 2 back to
               // list index 1.
               int id = index + 1;
               LabelImageSelectFragment.this.addTab(((IconType)item).getName(), id);
               index = id;
            }
         }

         return Unit.INSTANCE;
      });
      iconTypes.observe(this, observer);
   }

   private final void addTab(int title, int id) {
      TabLayout.Tab tab = this.binding.tabLayout.newTab().setText(title).setTag(id);
      this.binding.tabLayout.addTab(tab);
   }

   private final void addTab(CharSequence title, int id) {
      TabLayout.Tab tab = this.binding.tabLayout.newTab().setText(title).setTag(id);
      this.binding.tabLayout.addTab(tab);
   }

   @Override
   public void onTabSelected(TabLayout.Tab tab) {
      // The tag is the Integer set in addTab, which unboxes to 0 for cloud images or to a 1-based
      // icon-type position.
      this.viewModel.getIconList((Integer) tab.getTag());
   }

   @Override
   public void onTabUnselected(TabLayout.Tab tab) {
   }

   @Override
   public void onTabReselected(TabLayout.Tab tab) {
   }
}
