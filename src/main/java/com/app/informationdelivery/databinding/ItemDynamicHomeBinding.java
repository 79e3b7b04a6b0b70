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
import com.elvora.widget.FoldTextView;

/** Typed handles to the views of R.layout.item_dynamic_home, a data-binding layout with no variables. */
public abstract class ItemDynamicHomeBinding extends ViewDataBinding {
  @NonNull public final ImageView imgHead;
  @NonNull public final LinearLayout rl;
  @NonNull public final FoldTextView tvContent;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvTime;
  @NonNull public final TextView tvTitle;

  protected ItemDynamicHomeBinding(Object component, View root, int localFieldCount,
      ImageView imgHead, LinearLayout rl, FoldTextView tvContent, TextView tvName, TextView tvTime,
      TextView tvTitle) {
    super(component, root, localFieldCount);
    this.imgHead = imgHead;
    this.rl = rl;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDynamicHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_dynamic_home, root, attachToRoot);
  }

  @NonNull
  public static ItemDynamicHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDynamicHomeBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
