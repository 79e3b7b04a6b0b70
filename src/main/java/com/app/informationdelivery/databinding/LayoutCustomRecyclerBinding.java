package com.app.informationdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.informationdelivery.R;
import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;

/** Typed handles to the views of R.layout.layout_custom_recycler. */
public final class LayoutCustomRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReportRecord;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final StateLayout stateLayout;

  private LayoutCustomRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReportRecord, @NonNull RecyclerView recycler,
      @NonNull PageRefreshLayout refresh, @NonNull LinearLayout rl,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.llReportRecord = llReportRecord;
    this.recycler = recycler;
    this.refresh = refresh;
    this.rl = rl;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llReportRecord;
      LinearLayout llReportRecord = ViewBindings.findChildViewById(rootView, id);
      if (llReportRecord == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      LinearLayout rl = (LinearLayout) rootView;

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      return new LayoutCustomRecyclerBinding((LinearLayout) rootView, llReportRecord, recycler,
          refresh, rl, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
