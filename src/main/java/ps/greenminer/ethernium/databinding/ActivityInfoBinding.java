/*
 * Binds the activity_info layout to typed fields for its text view, its next button and its root
 * container. inflate builds the tree, and bind verifies both child IDs before the private
 * constructor stores the views.
 */
package ps.greenminer.ethernium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ps.greenminer.ethernium.R;

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final Button infoNext;

  @NonNull
  public final ConstraintLayout linearLayout;

  private ActivityInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView info,
      @NonNull Button infoNext, @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.info = info;
    this.infoNext = infoNext;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the value returned is the layout's root rather than the
    // parent, then attaches by hand if requested. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoNext;
      Button infoNext = rootView.findViewById(id);
      if (infoNext == null) {
        break missingId;
      }

      // linearLayout is not looked up: it is the root itself cast to ConstraintLayout, so it and
      // rootView are the same object. A root of another type throws ClassCastException here once
      // both lookups pass.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      return new ActivityInfoBinding((ConstraintLayout) rootView, info, infoNext, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
