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

/** Typed handles to the views of R.layout.item_collect, a data-binding layout with no variables. */
public abstract class ItemCollectBinding extends ViewDataBinding {
  @NonNull public final ImageView imgSelect;
  @NonNull public final LinearLayout rl;
  @NonNull public final TextView tvContent;

  protected ItemCollectBinding(Object component, View root, int localFieldCount,
      ImageView imgSelect, LinearLayout rl, TextView tvContent) {
    super(component, root, localFieldCount);
    this.imgSelect = imgSelect;
    this.rl = rl;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_collect, root, attachToRoot);
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCollectBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
