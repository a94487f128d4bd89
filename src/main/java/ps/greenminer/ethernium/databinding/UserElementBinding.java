/*
 * Binds the user_element layout: its ConstraintLayout root, also exposed as linearLayout, plus a
 * ConstraintLayout, a guideline and three text views found by ID. inflate builds the layout from
 * R.layout.user_element and then calls bind. bind searches for the children in order and returns a
 * binding only when all are found. Otherwise it throws an exception naming the first missing ID.
 */
package ps.greenminer.ethernium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ps.greenminer.ethernium.R;

public final class UserElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.constraintLayout, unlike linearLayout, which is the root cast directly.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView satoshi;

  private UserElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline16,
      @NonNull ConstraintLayout linearLayout, @NonNull TextView name, @NonNull TextView num,
      @NonNull TextView satoshi) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.guideline16 = guideline16;
    this.linearLayout = linearLayout;
    this.name = name;
    this.num = num;
    this.satoshi = satoshi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root, not parent, is returned and bound. If
    // attachToParent is true, parent must be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.user_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserElementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = rootView.findViewById(id);
      if (guideline16 == null) {
        break missingId;
      }

      // Cast, not looked up: a root that is not a ConstraintLayout throws ClassCastException here
      // rather than the missing-ID exception.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.satoshi;
      TextView satoshi = rootView.findViewById(id);
      if (satoshi == null) {
        break missingId;
      }

      return new UserElementBinding((ConstraintLayout) rootView, constraintLayout, guideline16,
          linearLayout, name, num, satoshi);
    }
    // id names the lookup that failed. getResourceName gives its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
