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

/** Typed handles to the views of R.layout.activity_register. */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final EditText etPsw2;

  @NonNull
  public final ImageView imgEyes;

  @NonNull
  public final ImageView imgEyes2;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvRegister;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull EditText etPsw, @NonNull EditText etPsw2,
      @NonNull ImageView imgEyes, @NonNull ImageView imgEyes2, @NonNull TextView tvGetCode,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPsw = etPsw;
    this.etPsw2 = etPsw2;
    this.imgEyes = imgEyes;
    this.imgEyes2 = imgEyes2;
    this.tvGetCode = tvGetCode;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPsw;
      EditText etPsw = ViewBindings.findChildViewById(rootView, id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.etPsw2;
      EditText etPsw2 = ViewBindings.findChildViewById(rootView, id);
      if (etPsw2 == null) {
        break missingId;
      }

      id = R.id.imgEyes;
      ImageView imgEyes = ViewBindings.findChildViewById(rootView, id);
      if (imgEyes == null) {
        break missingId;
      }

      id = R.id.imgEyes2;
      ImageView imgEyes2 = ViewBindings.findChildViewById(rootView, id);
      if (imgEyes2 == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((LinearLayout) rootView, etCode, etPhone, etPsw, etPsw2,
          imgEyes, imgEyes2, tvGetCode, tvRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
