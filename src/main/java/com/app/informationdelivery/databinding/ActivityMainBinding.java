package com.app.informationdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.informationdelivery.R;
import com.app.informationdelivery.widget.AppTabBar;

/** Typed handles to the views of R.layout.activity_main. */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppTabBar appTabBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvProgress;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull AppTabBar appTabBar,
      @NonNull FrameLayout container, @NonNull LinearLayout llProgress, @NonNull SeekBar seekBar,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.appTabBar = appTabBar;
    this.container = container;
    this.llProgress = llProgress;
    this.seekBar = seekBar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_tab_bar;
      AppTabBar appTabBar = ViewBindings.findChildViewById(rootView, id);
      if (appTabBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, appTabBar, container, llProgress,
          seekBar, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
