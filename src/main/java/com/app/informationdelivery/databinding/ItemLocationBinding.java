package com.app.informationdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.informationdelivery.R;

/** Typed handles to the views of R.layout.item_location, a data-binding layout with no variables. */
public abstract class ItemLocationBinding extends ViewDataBinding {
  @NonNull public final View divider;
  @NonNull public final ImageView ivCheck;
  @NonNull public final LinearLayout rl;
  @NonNull public final TextView tvLocationAddress;
  @NonNull public final TextView tvLocationName;

  protected ItemLocationBinding(Object component, View root, int localFieldCount, View divider,
      ImageView ivCheck, LinearLayout rl, TextView tvLocationAddress, TextView tvLocationName) {
    super(component, root, localFieldCount);
    this.divider = divider;
    this.ivCheck = ivCheck;
    this.rl = rl;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationName = tvLocationName;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_location, root, attachToRoot);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLocationBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
