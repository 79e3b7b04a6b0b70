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

/** Typed handles to the views of R.layout.item_follow, a data-binding layout with no variables. */
public abstract class ItemFollowBinding extends ViewDataBinding {
  @NonNull public final ImageView imgHead;
  @NonNull public final LinearLayout rl;
  @NonNull public final TextView tvFollow;
  @NonNull public final TextView tvName;

  protected ItemFollowBinding(Object component, View root, int localFieldCount, ImageView imgHead,
      LinearLayout rl, TextView tvFollow, TextView tvName) {
    super(component, root, localFieldCount);
    this.imgHead = imgHead;
    this.rl = rl;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_follow, root, attachToRoot);
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFollowBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
