/*
 * Wraps the activity_login layout, exposing its LinearLayout root and thirteen child views, along
 * with a public second reference to the root. Both inflate overloads inflate the layout unattached
 * and then call bind. bind finds the children one at a time, in the order the fields are declared,
 * and throws with the first id that is absent. The private rootView_ backs getRoot, and the public
 * rootView field holds the same object for callers that use that name.
 */
package com.app.informationdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.informationdelivery.R;
import com.elvora.widget.CleanEditText;
import com.elvora.widget.FakeTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView btnLoginPwd;

  @NonNull
  public final TextView customSelect;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgEyes;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final CleanEditText inputPhone;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FakeTextView loginBtn;

  @NonNull
  public final TextView loginJg;

  @NonNull
  public final TextView loginWx;

  @NonNull
  public final LinearLayout privacyAndUser;

  /**
   * Filled from a cast of the root in bind, not from a lookup by id, so no view with this id is
   * checked for.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final FakeTextView tvAreaNo;

  private ActivityLoginBinding(@NonNull LinearLayout rootView_, @NonNull TextView btnLoginPwd,
      @NonNull TextView customSelect, @NonNull ImageView imgCheck, @NonNull ImageView imgEyes,
      @NonNull EditText inputCode, @NonNull CleanEditText inputPhone, @NonNull ImageView ivLogo,
      @NonNull FakeTextView loginBtn, @NonNull TextView loginJg, @NonNull TextView loginWx,
      @NonNull LinearLayout privacyAndUser, @NonNull LinearLayout rootView,
      @NonNull TextView sendCode, @NonNull FakeTextView tvAreaNo) {
    this.rootView_ = rootView_;
    this.btnLoginPwd = btnLoginPwd;
    this.customSelect = customSelect;
    this.imgCheck = imgCheck;
    this.imgEyes = imgEyes;
    this.inputCode = inputCode;
    this.inputPhone = inputPhone;
    this.ivLogo = ivLogo;
    this.loginBtn = loginBtn;
    this.loginJg = loginJg;
    this.loginWx = loginWx;
    this.privacyAndUser = privacyAndUser;
    this.rootView = rootView;
    this.sendCode = sendCode;
    this.tvAreaNo = tvAreaNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Because the parent is null, the root's XML layout_ attributes yield no layout params until a
   * container adds it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false, and addView does the attaching afterward. For
   * that reason parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id always holds the id of the lookup being tried. Example: if loginWx is absent, the nine
    // views before it are found, the break leaves id at R.id.loginWx, and the message names that
    // resource. Only the first missing view is reported, even when several are absent.
    missingId: {
      id = R.id.btnLoginPwd;
      TextView btnLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginPwd == null) {
        break missingId;
      }

      // Several ids here are snake_case, including custom_select, input_code, input_phone,
      // iv_logo, login_btn, privacy_and_user, send_code and tv_area_no. Failure messages show
      // those names, not the camelCase field names.
      id = R.id.custom_select;
      TextView customSelect = ViewBindings.findChildViewById(rootView, id);
      if (customSelect == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.imgEyes;
      ImageView imgEyes = ViewBindings.findChildViewById(rootView, id);
      if (imgEyes == null) {
        break missingId;
      }

      id = R.id.input_code;
      EditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.input_phone;
      CleanEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.login_btn;
      FakeTextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginJg;
      TextView loginJg = ViewBindings.findChildViewById(rootView, id);
      if (loginJg == null) {
        break missingId;
      }

      id = R.id.loginWx;
      TextView loginWx = ViewBindings.findChildViewById(rootView, id);
      if (loginWx == null) {
        break missingId;
      }

      id = R.id.privacy_and_user;
      LinearLayout privacyAndUser = ViewBindings.findChildViewById(rootView, id);
      if (privacyAndUser == null) {
        break missingId;
      }

      // The cast happens before send_code and tv_area_no are checked. A root that is not a
      // LinearLayout therefore throws ClassCastException here, and those later lookups never run.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.send_code;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.tv_area_no;
      FakeTextView tvAreaNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaNo == null) {
        break missingId;
      }

      // The root is passed twice, once cast inline and once as rootView_. Both refer to the same
      // object, so getRoot and the public rootView field match.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLoginPwd, customSelect, imgCheck,
          imgEyes, inputCode, inputPhone, ivLogo, loginBtn, loginJg, loginWx, privacyAndUser,
          rootView_, sendCode, tvAreaNo);
    }
    // getResourceName turns the saved id into a package:id/name string. That string is appended to
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
