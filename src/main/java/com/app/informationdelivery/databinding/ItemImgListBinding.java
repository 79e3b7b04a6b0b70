package com.app.informationdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.informationdelivery.R;

/** Typed handles to the views of R.layout.item_img_list, a data-binding layout with no variables. */
public abstract class ItemImgListBinding extends ViewDataBinding {
  @NonNull public final ImageView img;
  @NonNull public final ImageView ivVideo;
  @NonNull public final ImageView removeImage;
  @NonNull public final RelativeLayout rl;

  protected ItemImgListBinding(Object component, View root, int localFieldCount, ImageView img,
      ImageView ivVideo, ImageView removeImage, RelativeLayout rl) {
    super(component, root, localFieldCount);
    this.img = img;
    this.ivVideo = ivVideo;
    this.removeImage = removeImage;
    this.rl = rl;
  }

  @NonNull
  public static ItemImgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_img_list, root, attachToRoot);
  }

  @NonNull
  public static ItemImgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemImgListBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
