/*
 * Wraps the act_welcome layout, exposing its RelativeLayout root, an ImageView and a TextView. The
 * inflate overloads inflate it and delegate to bind, which returns a binding only when both
 * children exist and otherwise throws with the missing id's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.informationdelivery.R;

public final class ActWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvJump;

  private ActWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.img = img;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's XML layout_ attributes get no layout params until some
   * container adds it.
   */
  @NonNull
  public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is then added with addView.
   */
  @NonNull
  public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWelcomeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // If img is found but tvJump is not, id still holds R.id.tvJump when the block exits, so the
    // message names tvJump.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tvJump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. Any other root type fails here with
      // ClassCastException.
      return new ActWelcomeBinding((RelativeLayout) rootView, img, tvJump);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
