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
import androidx.recyclerview.widget.RecyclerView;

import com.app.informationdelivery.R;
import com.elvora.widget.FoldTextView;

/** Typed handles to the views of R.layout.item_dynamic, a data-binding layout with no variables. */
public abstract class ItemDynamicBinding extends ViewDataBinding {
  @NonNull public final ImageView btnDeleteRecord;
  @NonNull public final ImageView imgCollect;
  @NonNull public final ImageView imgHead;
  @NonNull public final ImageView imgShare;
  @NonNull public final ImageView imgZan;
  @NonNull public final RecyclerView rcvImg;
  @NonNull public final LinearLayout rl;
  @NonNull public final TextView tvAddress;
  @NonNull public final TextView tvCategory;
  @NonNull public final TextView tvCollectCounts;
  @NonNull public final TextView tvCommentsNum;
  @NonNull public final FoldTextView tvContent;
  @NonNull public final TextView tvDelete;
  @NonNull public final TextView tvDqsj;
  @NonNull public final TextView tvFollow;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvTime;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvZanCounts;

  protected ItemDynamicBinding(Object component, View root, int localFieldCount,
      ImageView btnDeleteRecord, ImageView imgCollect, ImageView imgHead, ImageView imgShare,
      ImageView imgZan, RecyclerView rcvImg, LinearLayout rl, TextView tvAddress,
      TextView tvCategory, TextView tvCollectCounts, TextView tvCommentsNum, FoldTextView tvContent,
      TextView tvDelete, TextView tvDqsj, TextView tvFollow, TextView tvName, TextView tvTime,
      TextView tvTitle, TextView tvZanCounts) {
    super(component, root, localFieldCount);
    this.btnDeleteRecord = btnDeleteRecord;
    this.imgCollect = imgCollect;
    this.imgHead = imgHead;
    this.imgShare = imgShare;
    this.imgZan = imgZan;
    this.rcvImg = rcvImg;
    this.rl = rl;
    this.tvAddress = tvAddress;
    this.tvCategory = tvCategory;
    this.tvCollectCounts = tvCollectCounts;
    this.tvCommentsNum = tvCommentsNum;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvDqsj = tvDqsj;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvZanCounts = tvZanCounts;
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_dynamic, root, attachToRoot);
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDynamicBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
