/*
 * Wraps the activity_bind_phone layout, exposing its RelativeLayout root, seven child views and a
 * second public reference to the root. Both inflate overloads finish in bind, which looks up each
 * child in a fixed order. bind returns a binding only when every lookup succeeds and otherwise
 * throws with the first missing id. The private rootView_ backs getRoot, and the public rootView
 * field gives callers the same root by a layout-style name.
 */
package com.app.informationdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.informationdelivery.R;
import com.elvora.widget.CleanEditText;
import com.elvora.widget.FakeTextView;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FakeTextView btnBind;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final CleanEditText etPhone;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Set from a cast of the root, not from a lookup by id, so bind never checks whether a view with
   * this id exists.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FakeTextView tvAreaNo;

  @NonNull
  public final TextView tvGetCode;

  private ActivityBindPhoneBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView btnBack,
      @NonNull FakeTextView btnBind, @NonNull EditText etCode, @NonNull CleanEditText etPhone,
      @NonNull ImageView ivLogo, @NonNull RelativeLayout rootView,
      @NonNull FakeTextView tvAreaNo, @NonNull TextView tvGetCode) {
    this.rootView_ = rootView_;
    this.btnBack = btnBack;
    this.btnBind = btnBind;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivLogo = ivLogo;
    this.rootView = rootView;
    this.tvAreaNo = tvAreaNo;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the root's layout_ attributes produce no layout params until it is added to a
   * container.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. That step is left to addView, which needs a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBind;
      FakeTextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      CleanEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // The resource id is snake_case, so a failure here is reported as iv_logo, not as the field
      // name ivLogo.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException here before tv_area_no and tvGetCode are checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      // Like iv_logo, this id is looked up under its snake_case name tv_area_no, and a
      // missing-view message will show that name.
      id = R.id.tv_area_no;
      FakeTextView tvAreaNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaNo == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same object, so getRoot() and the public rootView
      // field always agree.
      return new ActivityBindPhoneBinding((RelativeLayout) rootView, btnBack, btnBind, etCode,
          etPhone, ivLogo, rootView_, tvAreaNo, tvGetCode);
    }
    // Example: if etCode is absent, btnBack and btnBind pass, id is left at R.id.etCode, and the
    // message ends with its package:id/etCode name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
