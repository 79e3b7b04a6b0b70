package com.app.informationdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.informationdelivery.R;

/** Typed handles to the views of R.layout.item_report_record, a data-binding layout with no variables. */
public abstract class ItemReportRecordBinding extends ViewDataBinding {
  @NonNull public final TextView tvContent;
  @NonNull public final TextView tvState;
  @NonNull public final TextView tvTime;
  @NonNull public final TextView tvType;

  protected ItemReportRecordBinding(Object component, View root, int localFieldCount,
      TextView tvContent, TextView tvState, TextView tvTime, TextView tvType) {
    super(component, root, localFieldCount);
    this.tvContent = tvContent;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemReportRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_report_record, root, attachToRoot);
  }

  @NonNull
  public static ItemReportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemReportRecordBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
