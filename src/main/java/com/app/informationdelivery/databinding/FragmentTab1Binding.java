package com.app.informationdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps2d.MapView;
import com.app.informationdelivery.R;
import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;

/** Typed handles to the views of R.layout.fragment_tab1. */
public final class FragmentTab1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCategory;

  @NonNull
  public final TextView btnDate;

  @NonNull
  public final MapView map;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlExchange;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvMapDescribe;

  @NonNull
  public final TextView tvSearch;

  private FragmentTab1Binding(@NonNull LinearLayout rootView, @NonNull TextView btnCategory,
      @NonNull TextView btnDate, @NonNull MapView map, @NonNull RecyclerView recycler,
      @NonNull PageRefreshLayout refresh, @NonNull RelativeLayout rlExchange,
      @NonNull StateLayout stateLayout, @NonNull TextView tvCity, @NonNull TextView tvMapDescribe,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnCategory = btnCategory;
    this.btnDate = btnDate;
    this.map = map;
    this.recycler = recycler;
    this.refresh = refresh;
    this.rlExchange = rlExchange;
    this.stateLayout = stateLayout;
    this.tvCity = tvCity;
    this.tvMapDescribe = tvMapDescribe;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCategory;
      TextView btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.btnDate;
      TextView btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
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

      id = R.id.rlExchange;
      RelativeLayout rlExchange = ViewBindings.findChildViewById(rootView, id);
      if (rlExchange == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvMapDescribe;
      TextView tvMapDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvMapDescribe == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new FragmentTab1Binding((LinearLayout) rootView, btnCategory, btnDate, map, recycler,
          refresh, rlExchange, stateLayout, tvCity, tvMapDescribe, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
