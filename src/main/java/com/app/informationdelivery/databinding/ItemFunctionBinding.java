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

/** Typed handles to the views of R.layout.item_function, a data-binding layout with no variables. */
public abstract class ItemFunctionBinding extends ViewDataBinding {
  @NonNull public final ImageView img;
  @NonNull public final LinearLayout rl;
  @NonNull public final TextView tvTitle;

  protected ItemFunctionBinding(Object component, View root, int localFieldCount, ImageView img,
      LinearLayout rl, TextView tvTitle) {
    super(component, root, localFieldCount);
    this.img = img;
    this.rl = rl;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_function, root, attachToRoot);
  }

  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFunctionBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
