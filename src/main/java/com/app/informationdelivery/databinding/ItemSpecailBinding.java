package com.app.informationdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.informationdelivery.R;

/** Typed handles to the views of R.layout.item_specail, a data-binding layout with no variables. */
public abstract class ItemSpecailBinding extends ViewDataBinding {
  @NonNull public final TextView tvTitle;

  protected ItemSpecailBinding(Object component, View root, int localFieldCount, TextView tvTitle) {
    super(component, root, localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSpecailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_specail, root, attachToRoot);
  }

  @NonNull
  public static ItemSpecailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSpecailBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
