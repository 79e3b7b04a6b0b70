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

/** Typed handles to the views of R.layout.item_pay, a data-binding layout with no variables. */
public abstract class ItemPayBinding extends ViewDataBinding {
  @NonNull public final ImageView ivLogo;
  @NonNull public final ImageView ivSelect;
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView tvPayWay;

  protected ItemPayBinding(Object component, View root, int localFieldCount, ImageView ivLogo,
      ImageView ivSelect, LinearLayout rootView, TextView tvPayWay) {
    super(component, root, localFieldCount);
    this.ivLogo = ivLogo;
    this.ivSelect = ivSelect;
    this.rootView = rootView;
    this.tvPayWay = tvPayWay;
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_pay, root, attachToRoot);
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPayBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
