package com.app.informationdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.informationdelivery.R;

/** Typed handles to the views of R.layout.fragment_tab3. */
public final class FragmentTab3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlAuditMessage;

  @NonNull
  public final LinearLayout rlDynamicMessage;

  @NonNull
  public final LinearLayout rlSystemNotice;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvSystemContent;

  @NonNull
  public final TextView tvSystemNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  private FragmentTab3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlAuditMessage, @NonNull LinearLayout rlDynamicMessage, @NonNull LinearLayout rlSystemNotice, @NonNull TextView tvContent2, @NonNull TextView tvContent3, @NonNull TextView tvNum2, @NonNull TextView tvNum3, @NonNull TextView tvSystemContent, @NonNull TextView tvSystemNum, @NonNull TextView tvTime, @NonNull TextView tvTime2, @NonNull TextView tvTime3) {
    this.rootView = rootView;
    this.rlAuditMessage = rlAuditMessage;
    this.rlDynamicMessage = rlDynamicMessage;
    this.rlSystemNotice = rlSystemNotice;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvSystemContent = tvSystemContent;
    this.tvSystemNum = tvSystemNum;
    this.tvTime = tvTime;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlAuditMessage;
      LinearLayout rlAuditMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlAuditMessage == null) {
        break missingId;
      }

      id = R.id.rlDynamicMessage;
      LinearLayout rlDynamicMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlDynamicMessage == null) {
        break missingId;
      }

      id = R.id.rlSystemNotice;
      LinearLayout rlSystemNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlSystemNotice == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvContent3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tvNum2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tvNum3;
      TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tvSystemContent;
      TextView tvSystemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemContent == null) {
        break missingId;
      }

      id = R.id.tvSystemNum;
      TextView tvSystemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemNum == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tvTime3;
      TextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      return new FragmentTab3Binding((LinearLayout) rootView, rlAuditMessage, rlDynamicMessage, rlSystemNotice, tvContent2, tvContent3, tvNum2, tvNum3, tvSystemContent, tvSystemNum, tvTime, tvTime2, tvTime3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
