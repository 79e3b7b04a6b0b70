/*
 * Wraps the activity_forget_password layout, exposing its LinearLayout root and nine child views
 * as non-null final fields. These are a phone field, a code field, two password fields, each with
 * its own ImageView, a confirm view, an area-number view and a get-code view. Both inflate
 * overloads inflate unattached and call bind. bind confirms each child in order and throws on the
 * first one it cannot find, so a returned binding always has every field set.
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final CleanEditText etPhone;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final EditText etPsw2;

  @NonNull
  public final ImageView imgEyes;

  @NonNull
  public final ImageView imgEyes2;

  @NonNull
  public final FakeTextView tvAreaNo;

  @NonNull
  public final TextView tvGetCode;

  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull EditText etCode, @NonNull CleanEditText etPhone,
      @NonNull EditText etPsw, @NonNull EditText etPsw2, @NonNull ImageView imgEyes,
      @NonNull ImageView imgEyes2, @NonNull FakeTextView tvAreaNo, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPsw = etPsw;
    this.etPsw2 = etPsw2;
    this.imgEyes = imgEyes;
    this.imgEyes2 = imgEyes2;
    this.tvAreaNo = tvAreaNo;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the inflater cannot resolve the root's layout_ attributes into
   * layout params.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself, so parent serves only for layout params. When
   * attachToParent is true, parent must be non-null for the addView call.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // The shared id variable records the lookup in progress. Example: with etPsw2 absent,
    // btnConfirm, etCode, etPhone and etPsw are found, the break leaves id at R.id.etPsw2, and the
    // message names that resource. Views later in the order are not checked once one fails.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      // The layout id is tv_area_no in snake_case, and that is the name a failure reports, not
      // tvAreaNo.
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

      // Reached only when all nine children exist. A root that is not a LinearLayout fails at this
      // cast with ClassCastException rather than the missing-view message.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, btnConfirm, etCode, etPhone,
          etPsw, etPsw2, imgEyes, imgEyes2, tvAreaNo, tvGetCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
