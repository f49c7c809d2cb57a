/*
 * Declares the typed binding for activity_feed. It exposes a Material feedback input, a phone
 * EditText and a thank-you TextView, plus a @Bindable FeedbackViewModel slot whose setter is left
 * to the generated subclass. The static inflate and bind overloads resolve to the activity_feed
 * layout through inflateInternal or bind, filling in the default binding component when none is
 * given.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.FeedbackViewModel;

public abstract class ActivityFeedBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText feedback;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView thank;

  /**
   * Set through setViewmodel so the subclass can flag the change; getViewmodel returns it as
   * stored, and it is null until set.
   */
  @Bindable
  protected FeedbackViewModel mViewmodel;

  /**
   * The view references are fixed at construction and never reassigned, since the fields are
   * final.
   */
  protected ActivityFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText feedback, EditText phone, TextView thank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedback = feedback;
    this.phone = phone;
    this.thank = thank;
  }

  public abstract void setViewmodel(@Nullable FeedbackViewModel viewmodel);

  @Nullable
  public FeedbackViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBinding>inflateInternal(inflater, R.layout.activity_feed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityFeedBinding>inflateInternal(inflater, R.layout.activity_feed, null, false, component);
  }

  @NonNull
  public static ActivityFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_feed layout for the cast to hold.
    return (ActivityFeedBinding)bind(component, view, R.layout.activity_feed);
  }
}
