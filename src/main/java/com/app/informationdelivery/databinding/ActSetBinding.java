package com.app.informationdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.informationdelivery.R;

/** Typed handles to the views of R.layout.act_set. */
public final class ActSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llReportRecord;

  @NonNull
  public final LinearLayout llUnregister;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final LinearLayout llYHXY;

  @NonNull
  public final LinearLayout llYSXY;

  private ActSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llExit,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llQuestion,
      @NonNull LinearLayout llReportRecord, @NonNull LinearLayout llUnregister,
      @NonNull LinearLayout llUpdate, @NonNull LinearLayout llYHXY, @NonNull LinearLayout llYSXY) {
    this.rootView = rootView;
    this.llExit = llExit;
    this.llFeedback = llFeedback;
    this.llQuestion = llQuestion;
    this.llReportRecord = llReportRecord;
    this.llUnregister = llUnregister;
    this.llUpdate = llUpdate;
    this.llYHXY = llYHXY;
    this.llYSXY = llYSXY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llExit;
      LinearLayout llExit = ViewBindings.findChildViewById(rootView, id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llQuestion;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.llReportRecord;
      LinearLayout llReportRecord = ViewBindings.findChildViewById(rootView, id);
      if (llReportRecord == null) {
        break missingId;
      }

      id = R.id.llUnregister;
      LinearLayout llUnregister = ViewBindings.findChildViewById(rootView, id);
      if (llUnregister == null) {
        break missingId;
      }

      id = R.id.llUpdate;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.llYHXY;
      LinearLayout llYHXY = ViewBindings.findChildViewById(rootView, id);
      if (llYHXY == null) {
        break missingId;
      }

      id = R.id.llYSXY;
      LinearLayout llYSXY = ViewBindings.findChildViewById(rootView, id);
      if (llYSXY == null) {
        break missingId;
      }

      return new ActSetBinding((LinearLayout) rootView, llExit, llFeedback, llQuestion,
          llReportRecord, llUnregister, llUpdate, llYHXY, llYSXY);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
