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

/** Typed handles to the views of R.layout.activity_login_pwd. */
public final class ActivityLoginPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final TextView customSelect;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgEyes;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView tvForget;

  private ActivityLoginPwdBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnRegister, @NonNull TextView customSelect, @NonNull ImageView imgCheck,
      @NonNull ImageView imgEyes, @NonNull EditText inputCode, @NonNull EditText inputPhone,
      @NonNull TextView loginBtn, @NonNull TextView tvForget) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRegister = btnRegister;
    this.customSelect = customSelect;
    this.imgCheck = imgCheck;
    this.imgEyes = imgEyes;
    this.inputCode = inputCode;
    this.inputPhone = inputPhone;
    this.loginBtn = loginBtn;
    this.tvForget = tvForget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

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
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.tvForget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      return new ActivityLoginPwdBinding((LinearLayout) rootView, btnBack, btnRegister,
          customSelect, imgCheck, imgEyes, inputCode, inputPhone, loginBtn, tvForget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
