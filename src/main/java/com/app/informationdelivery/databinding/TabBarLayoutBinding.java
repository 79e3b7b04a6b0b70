package com.app.informationdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.informationdelivery.R;

/** Typed handles to the views of R.layout.tab_bar_layout. */
public final class TabBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton tabHome;

  @NonNull
  public final RadioButton tabMessage;

  @NonNull
  public final TextView tabMessageCount;

  @NonNull
  public final RadioButton tabMine;

  @NonNull
  public final View tabMineCount;

  @NonNull
  public final RadioButton tabSquare;

  @NonNull
  public final View tabSquareCount;

  private TabBarLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton tabHome,
      @NonNull RadioButton tabMessage, @NonNull TextView tabMessageCount,
      @NonNull RadioButton tabMine, @NonNull View tabMineCount, @NonNull RadioButton tabSquare,
      @NonNull View tabSquareCount) {
    this.rootView = rootView;
    this.tabHome = tabHome;
    this.tabMessage = tabMessage;
    this.tabMessageCount = tabMessageCount;
    this.tabMine = tabMine;
    this.tabMineCount = tabMineCount;
    this.tabSquare = tabSquare;
    this.tabSquareCount = tabSquareCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_home;
      RadioButton tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_message;
      RadioButton tabMessage = ViewBindings.findChildViewById(rootView, id);
      if (tabMessage == null) {
        break missingId;
      }

      id = R.id.tab_message_count;
      TextView tabMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tabMessageCount == null) {
        break missingId;
      }

      id = R.id.tab_mine;
      RadioButton tabMine = ViewBindings.findChildViewById(rootView, id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.tab_mine_count;
      View tabMineCount = ViewBindings.findChildViewById(rootView, id);
      if (tabMineCount == null) {
        break missingId;
      }

      id = R.id.tab_square;
      RadioButton tabSquare = ViewBindings.findChildViewById(rootView, id);
      if (tabSquare == null) {
        break missingId;
      }

      id = R.id.tab_square_count;
      View tabSquareCount = ViewBindings.findChildViewById(rootView, id);
      if (tabSquareCount == null) {
        break missingId;
      }

      return new TabBarLayoutBinding((LinearLayout) rootView, tabHome, tabMessage, tabMessageCount,
          tabMine, tabMineCount, tabSquare, tabSquareCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
