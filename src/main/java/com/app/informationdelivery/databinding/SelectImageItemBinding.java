package com.app.informationdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.informationdelivery.R;

/** Typed handles to the views of R.layout.select_image_item, a data-binding layout with no variables. */
public abstract class SelectImageItemBinding extends ViewDataBinding {
  @NonNull public final ImageView image;
  @NonNull public final ImageView removeImage;
  @NonNull public final TextView time;
  @NonNull public final ImageView videoFlag;

  protected SelectImageItemBinding(Object component, View root, int localFieldCount,
      ImageView image, ImageView removeImage, TextView time, ImageView videoFlag) {
    super(component, root, localFieldCount);
    this.image = image;
    this.removeImage = removeImage;
    this.time = time;
    this.videoFlag = videoFlag;
  }

  @NonNull
  public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.select_image_item, root, attachToRoot);
  }

  @NonNull
  public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectImageItemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
