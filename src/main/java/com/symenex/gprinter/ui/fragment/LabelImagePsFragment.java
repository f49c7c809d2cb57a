/*
 * Edits an image label's brightness, contrast and saturation through three seek bars tied to the
 * shared label LiveData. initData seeds each bar from the label and then registers this fragment
 * as the listener for all three. Each progress change writes the matching field and asks the view
 * model to publish the change, skipping values that are already set. Releasing any of the three
 * bars posts a LabelBoardEvent with code 33 and no payload on the default RxBus.
 */
package com.symenex.gprinter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.symenex.gprinter.entity.LabelImage;
import com.symenex.gprinter.entity.event.LabelBoardEvent;
import com.symenex.gprinter.ui.viewmodel.LabelImagePsViewModel;
import com.xw.repo.BubbleSeekBar;

import app.databinding.LabelImagePsBinding;

import xyz.mxlei.mvvmx.bus.RxBus;

public final class LabelImagePsFragment extends BaseLabelEditFragment<LabelImage, LabelImagePsBinding, LabelImagePsViewModel> implements BubbleSeekBar.OnProgressChangedListener {

   public LabelImagePsFragment(MutableLiveData label) {
      super(label);
   }

   @Override
   public void onChanged(LabelImage value) {
      // Hands each new label value to the layout binding under variable id 8.
      this.binding.setVariable(8, value);
   }

   @Override
   public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return 2131492966;
   }

   @Override
   public void initData() {
      super.initData();
      // Assumes the label LiveData already holds a LabelImage; a null value would throw when the
      // brightness is read below.
      Object value = this.getLabel().getValue();
      LabelImage label = (LabelImage)value;
      // Progress is set before the listener is attached, so seeding the bars cannot call
      // onProgressChanged and write back into the label.
      this.binding.widthSeekBar.setProgress(label.getColorBrightness());
      this.binding.heightSeekBar.setProgress(label.getColorContrast());
      this.binding.spacingSeekBar.setProgress(label.getColorSaturation());
      this.binding.widthSeekBar.setOnProgressChangedListener(this);
      this.binding.heightSeekBar.setOnProgressChangedListener(this);
      this.binding.spacingSeekBar.setOnProgressChangedListener(this);
   }

   @Override
   public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
      LabelImage label = this.requiredLabel();
      if (bubbleSeekBar == this.binding.widthSeekBar) {
         // An unchanged value returns early, so repeated callbacks for the same position never
         // call notifyLabelChanged.
         if (label.getColorBrightness() == progress) {
            return;
         }

         label.setColorBrightness(progress);
      } else if (bubbleSeekBar == this.binding.heightSeekBar) {
         if (label.getColorContrast() == progress) {
            return;
         }

         label.setColorContrast(progress);
      } else {
         // A callback from any other seek bar, or an unchanged saturation, returns without
         // notifying the view model.
         if (bubbleSeekBar != this.binding.spacingSeekBar || label.getColorSaturation() == progress) {
            return;
         }

         label.setColorSaturation(progress);
      }

      this.viewModel.notifyLabelChanged();
   }

   @Override
   public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
   }

   @Override
   public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
      // All three branches post the same event; a release on any other seek bar posts nothing.
      RxBus bus;
      if (bubbleSeekBar == this.binding.widthSeekBar) {
         bus = RxBus.getDefault();
         LabelBoardEvent event = new LabelBoardEvent(33, null, null);
         bus.post(event);
      } else if (bubbleSeekBar == this.binding.heightSeekBar) {
         bus = RxBus.getDefault();
         LabelBoardEvent event = new LabelBoardEvent(33, null, null);
         bus.post(event);
      } else if (bubbleSeekBar == this.binding.spacingSeekBar) {
         bus = RxBus.getDefault();
         LabelBoardEvent event = new LabelBoardEvent(33, null, null);
         bus.post(event);
      }

   }
}
