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

/** Typed handles to the views of R.layout.item_img, a data-binding layout with no variables. */
public abstract class ItemImgBinding extends ViewDataBinding {
  @NonNull public final ImageView img;
  @NonNull public final ImageView ivVideo;
  @NonNull public final RelativeLayout rl;
  @NonNull public final TextView tvCount;

  protected ItemImgBinding(Object component, View root, int localFieldCount, ImageView img,
      ImageView ivVideo, RelativeLayout rl, TextView tvCount) {
    super(component, root, localFieldCount);
    this.img = img;
    this.ivVideo = ivVideo;
    this.rl = rl;
    this.tvCount = tvCount;
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_img, root, attachToRoot);
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemImgBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
