/*
 * Wraps the act_user_detail layout, exposing its RelativeLayout root and nine child views as
 * non-null final fields, including a RecyclerView, a PageRefreshLayout and a StateLayout. Both
 * inflate overloads inflate the layout unattached and then call bind. bind checks each child in
 * turn and either returns a complete binding or throws for the first id it cannot find. The object
 * does nothing after construction except hand out these references.
 */
package com.app.informationdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.informationdelivery.R;
import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;

public final class ActUserDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to RelativeLayout, and is not looked
   * up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvFollowFans;

  @NonNull
  public final TextView tvName;

  private ActUserDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnFollow, @NonNull ImageView imgHead, @NonNull RecyclerView recycler,
      @NonNull PageRefreshLayout refresh, @NonNull RelativeLayout rlTop,
      @NonNull StateLayout stateLayout, @NonNull TextView tvFollowFans,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFollow = btnFollow;
    this.imgHead = imgHead;
    this.recycler = recycler;
    this.refresh = refresh;
    this.rlTop = rlTop;
    this.stateLayout = stateLayout;
    this.tvFollowFans = tvFollowFans;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent. The root therefore gets no layout params from the inflater, and its XML
   * layout_ attributes stay unapplied until it is added somewhere.
   */
  @NonNull
  public static ActUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater call always passes false for attachment. This lets parent provide layout params
   * without adding the root twice. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static ActUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUserDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id is reassigned before every lookup, which is what lets the code after the block report the
    // right view. Example: if rlTop is missing, btnBack through refresh are found, the break
    // leaves id at R.id.rlTop, and getResourceName turns it into the package:id/rlTop name in the
    // message. When several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.imgHead;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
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

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvFollowFans;
      TextView tvFollowFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowFans == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null. A root that is not a RelativeLayout
      // fails at this cast with ClassCastException instead.
      return new ActUserDetailBinding((RelativeLayout) rootView, btnBack, btnFollow, imgHead,
          recycler, refresh, rlTop, stateLayout, tvFollowFans, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
