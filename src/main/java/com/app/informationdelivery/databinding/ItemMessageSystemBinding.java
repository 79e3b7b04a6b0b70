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

/** Typed handles to the views of R.layout.item_message_system, a data-binding layout with no variables. */
public abstract class ItemMessageSystemBinding extends ViewDataBinding {
  @NonNull public final TextView tvTitle;

  protected ItemMessageSystemBinding(Object component, View root, int localFieldCount,
      TextView tvTitle) {
    super(component, root, localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_message_system, root, attachToRoot);
  }

  @NonNull
  public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMessageSystemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
