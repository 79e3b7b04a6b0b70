/*
 * Wraps the act_update layout, exposing its LinearLayout root and six child views as non-null
 * final fields. Both inflate overloads end in bind, which looks up every child and builds the
 * object only if all are found. If one is not found, bind throws and names the first absent id.
 * The binding keeps no other state.
 */
package com.app.informationdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.informationdelivery.R;

public final class ActUpdateBinding implements ViewBinding {
  /**
   * Returned by getRoot as the binding's root view. It is the same object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCheckVersion;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvVersion;

  private ActUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
      @NonNull LinearLayout llProgress, @NonNull SeekBar seekBar,
      @NonNull TextView tvCheckVersion, @NonNull TextView tvProgress,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.llProgress = llProgress;
    this.seekBar = seekBar;
    this.tvCheckVersion = tvCheckVersion;
    this.tvProgress = tvProgress;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater builds no layout params for the root, and its layout_
   * attributes take effect only once a container adds it.
   */
  @NonNull
  public static ActUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent fixed to false, so parent only supplies layout params and addView
   * does the attaching. If attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUpdateBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Each lookup writes its id first, so after a break id still names the failed view. Example:
    // if tvProgress is absent, the first four lookups pass, id holds R.id.tvProgress, and the
    // message ends in its package:id/name resource name.
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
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

      id = R.id.tvCheckVersion;
      TextView tvCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckVersion == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast runs only after all six lookups pass, so a non-LinearLayout root fails here with
      // ClassCastException rather than the missing-view message.
      return new ActUpdateBinding((LinearLayout) rootView, imgLogo, llProgress, seekBar,
          tvCheckVersion, tvProgress, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
