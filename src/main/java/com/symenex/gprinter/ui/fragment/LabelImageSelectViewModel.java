/*
 * Supplies the items for the image picker grid, all shown through the shared items list: the
 * user's cloud images at position 0 and icon URLs per icon type otherwise. onCreate seeds the
 * cloud list with an empty entry, appends the non-empty URLs from the file listing, and then loads
 * the icon types that the fragment turns into tabs. Icon lists are fetched once per type and
 * cached. Clicking an item either stores its URL on the label and saves, or, for the empty entry
 * on the cloud tab, launches the gallery picker that the fragment installed.
 */
package com.symenex.gprinter.ui.fragment;

import android.app.Application;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import app.config.AppRepository;

import com.symenex.gprinter.entity.IconType;
import com.symenex.gprinter.entity.LabelImage;
import com.symenex.gprinter.entity.OssFile;
import com.symenex.gprinter.entity.http.UploadType;
import com.symenex.gprinter.entity.http.response.BaseResponse;
import com.symenex.gprinter.ui.viewmodel.BaseLabelEditViewModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import permission.NeedPermission;

import xyz.mxlei.mvvmx.binding.BindingCommand;
import xyz.mxlei.mvvmx.utils.RxUtils;

public final class LabelImageSelectViewModel extends BaseLabelEditViewModel<LabelImage> {
   private final BindingCommand<String> itemClickListener;
   private final ObservableArrayList items;
   private final ItemBinding itemBinding;
   /**
    * Cloud image URLs with the empty gallery entry first; rebuilt in onCreate and copied into
    * items whenever tab 0 is shown.
    */
   private final List<String> myCloudImages;
   private final MutableLiveData iconTypes;
   /**
    * Icon type of the current tab, null on the cloud tab; onItemClick uses it to tell the gallery
    * entry apart from a real URL.
    */
   private IconType nowIconType;
   /**
    * Non-empty icon URLs per type, filled from listIcons responses; entries are never removed, so
    * a cached type is not requested again.
    */
   private final Map<IconType, Collection<String>> icons;
   private ActivityResultLauncher pickImageLauncher;

   public LabelImageSelectViewModel(Application app) {
      super(app);
      this.itemClickListener = (view, url) -> this.onItemClick(view, url);
      this.items = new ObservableArrayList();
      // Each grid item gets itemClickListener as extra id 3, which forwards the view and the
      // item's URL string to onItemClick.
      this.itemBinding = ItemBinding.of(2, 2131493011).bindExtra(3, this.itemClickListener);
      this.myCloudImages = new ArrayList<>();
      this.iconTypes = new MutableLiveData();
      this.icons = new LinkedHashMap<>();
   }

   public final MutableLiveData getIconTypes() {
      return this.iconTypes;
   }

   public final ItemBinding getItemBinding() {
      return this.itemBinding;
   }

   public final ObservableArrayList getItems() {
      return this.items;
   }

   public final ActivityResultLauncher getPickImageLauncher() {
      return this.pickImageLauncher;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      // Both lists are cleared before refilling, so a repeated onCreate does not duplicate the
      // gallery entry or the URLs.
      this.myCloudImages.clear();
      this.items.clear();
      // empty entry stands for "pick from gallery"
      this.myCloudImages.add("");
      AppRepository.INSTANCE.getHttpApi().listOssFiles(UploadType.image).compose(RxUtils.schedulersTransformer()).doOnNext(new Consumer() {
         public final void handleResponse(BaseResponse it) {
            List data = (List)it.getData();
            if (data != null) {
               LabelImageSelectViewModel model = LabelImageSelectViewModel.this;

               for (Object element : data) {
                  OssFile file = (OssFile)element;
                  String url = file.getUrl();
                  if (url != null && url.length() != 0) {
                     model.myCloudImages.add(url);
                  }
               }
            }

            // Items are filled only once the response arrives, so until then the cloud tab shows
            // nothing, not even the gallery entry.
            LabelImageSelectViewModel.this.getItems().addAll((Collection)LabelImageSelectViewModel.this.myCloudImages);
         }

         @Override
         public void accept(Object response) {
            this.handleResponse((BaseResponse)response);
         }
      }).doOnError(new Consumer() {
         public final void handleError(Throwable it) {
            // When the listing fails, the grid still gets the gallery entry alone, so picking from
            // the gallery keeps working.
            LabelImageSelectViewModel.this.getItems().addAll((Collection)LabelImageSelectViewModel.this.myCloudImages);
         }

         @Override
         public void accept(Object error) {
            this.handleError((Throwable)error);
         }
      }).subscribe(response -> { }, error -> { });
      this.fetchIconTypes();
   }

   private final void fetchIconTypes() {
      AppRepository.INSTANCE.getHttpApi().listIconTypes().compose(RxUtils.schedulersTransformer()).doOnNext(new Consumer() {
         public final void handleResponse(BaseResponse it) {
            // Publishing the list makes the fragment's observer append one tab per type.
            LabelImageSelectViewModel.this.getIconTypes().setValue(it.getData());
         }

         @Override
         public void accept(Object response) {
            this.handleResponse((BaseResponse)response);
         }
      }).subscribe(response -> { }, error -> { });
   }

   public final void getIconList(int position) {
      // Clearing first, together with the nowIconType check in the response, keeps a slow request
      // for an earlier tab from filling this tab's grid.
      this.items.clear();
      IconType type = null;
      if (position != 0) {
         List types = (List)this.iconTypes.getValue();
         // For position 2 this reads types[1]; a missing list or an out-of-range position leaves
         // type null.
         int index = position - 1;
         if (types != null && index >= 0 && index < types.size()) {
            type = (IconType)types.get(index);
         }
      }

      this.nowIconType = type;
      if (position == 0) {
         this.items.addAll((Collection)this.myCloudImages);
      } else if (this.nowIconType == null) {
         this.fetchIconTypes();
      } else {
         Collection<String> cached = this.icons.get(this.nowIconType);
         if (cached != null) {
            this.items.addAll(cached);
         } else {
            // The requested type is captured so the response is cached under it even if the user
            // has switched tabs in the meantime.
            final IconType requestType = this.nowIconType;
            AppRepository.INSTANCE.getHttpApi().listIcons(this.nowIconType).compose(RxUtils.schedulersTransformer()).doOnNext(new Consumer() {
               public final void handleResponse(BaseResponse it) {
                  List data = (List)it.getData();
                  Collection filtered;
                  if (data != null) {
                     filtered = new ArrayList();

                     for (Object element : data) {
                        // Empty URL strings are dropped before caching and display.
                        if (((String)element).length() > 0) {
                           filtered.add(element);
                        }
                     }
                  } else {
                     filtered = null;
                  }

                  if (filtered != null) {
                     Map<IconType, Collection<String>> iconMap = LabelImageSelectViewModel.this.icons;
                     IconType iconType = requestType;
                     iconMap.put(iconType, filtered);
                     // Items are added only if this type is still selected; otherwise the list is
                     // just cached for a later visit.
                     if (iconType.equals(LabelImageSelectViewModel.this.nowIconType)) {
                        LabelImageSelectViewModel.this.getItems().addAll(filtered);
                     }
                  }

               }

               @Override
               public void accept(Object response) {
                  this.handleResponse((BaseResponse)response);
               }
            }).subscribe(response -> { }, error -> { });
         }
      }

   }

   private final void onItemClick(View view, String url) {
      // An empty URL means the gallery entry only on the cloud tab; on an icon tab an empty URL is
      // stored on the label like any other.
      if (this.nowIconType == null && (url == null || url.length() == 0)) {
         // TIRAMISU and later go through the method declared with READ_MEDIA_IMAGES, and earlier
         // versions through the one declared with READ_EXTERNAL_STORAGE.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.pickImageFromGalleryHighSdk();
         } else {
            this.pickImageFromGalleryLowSdk();
         }
      } else {
         LabelImage label = (LabelImage)this.getLabel().getValue();
         if (label != null) {
            label.setUrl(url);
         }

         this.saveLabelChanged();
      }

   }

   @NeedPermission(info = 2131820806, value = "android.permission.READ_MEDIA_IMAGES")
   public final void pickImageFromGalleryHighSdk() {
      // Does nothing until the fragment has installed the launcher through setPickImageLauncher.
      ActivityResultLauncher launcher = this.pickImageLauncher;
      if (launcher != null) {
         launcher.launch(null);
      }
   }

   @NeedPermission(info = 2131820806, value = "android.permission.READ_EXTERNAL_STORAGE")
   public final void pickImageFromGalleryLowSdk() {
      ActivityResultLauncher launcher = this.pickImageLauncher;
      if (launcher != null) {
         launcher.launch(null);
      }
   }

   /**
    * Called from the fragment's initData with the launcher registered for PickImageContract.
    */
   public final void setPickImageLauncher(ActivityResultLauncher pickImageLauncher) {
      this.pickImageLauncher = pickImageLauncher;
   }
}
