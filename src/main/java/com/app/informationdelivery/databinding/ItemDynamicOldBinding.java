package com.app.informationdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.informationdelivery.R;

/** Typed handles to the views of R.layout.item_dynamic_old, a data-binding layout with no variables. */
public abstract class ItemDynamicOldBinding extends ViewDataBinding {
  protected ItemDynamicOldBinding(Object component, View root, int localFieldCount) {
    super(component, root, localFieldCount);
  }

  @NonNull
  public static ItemDynamicOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_dynamic_old, root, attachToRoot);
  }

  @NonNull
  public static ItemDynamicOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDynamicOldBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
