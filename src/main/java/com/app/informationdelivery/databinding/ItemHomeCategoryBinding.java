package com.app.informationdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.informationdelivery.R;

/** Typed handles to the views of R.layout.item_home_category, a data-binding layout with no variables. */
public abstract class ItemHomeCategoryBinding extends ViewDataBinding {
  @NonNull public final ImageView imgSelect;
  @NonNull public final RelativeLayout rl;
  @NonNull public final TextView tvTitle;

  protected ItemHomeCategoryBinding(Object component, View root, int localFieldCount,
      ImageView imgSelect, RelativeLayout rl, TextView tvTitle) {
    super(component, root, localFieldCount);
    this.imgSelect = imgSelect;
    this.rl = rl;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_home_category, root, attachToRoot);
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHomeCategoryBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
