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

/** Typed handles to the views of R.layout.item_comment, a data-binding layout with no variables. */
public abstract class ItemCommentBinding extends ViewDataBinding {
  @NonNull public final ImageView imgHead;
  @NonNull public final LinearLayout llDynamic;
  @NonNull public final TextView tvContent;
  @NonNull public final TextView tvDynamicSender;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvTitle;

  protected ItemCommentBinding(Object component, View root, int localFieldCount, ImageView imgHead,
      LinearLayout llDynamic, TextView tvContent, TextView tvDynamicSender, TextView tvName,
      TextView tvTitle) {
    super(component, root, localFieldCount);
    this.imgHead = imgHead;
    this.llDynamic = llDynamic;
    this.tvContent = tvContent;
    this.tvDynamicSender = tvDynamicSender;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_comment, root, attachToRoot);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCommentBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
