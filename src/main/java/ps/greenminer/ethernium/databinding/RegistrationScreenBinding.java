/*
 * Binds the registration_screen layout: its root ConstraintLayout, exposed both by getRoot and as
 * linearLayout, plus a button and a ViewPager2 found by ID. inflate builds the layout and hands it
 * to bind. If either child is absent, bind throws an exception naming the first missing ID.
 */
package ps.greenminer.ethernium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import ps.greenminer.ethernium.R;

public final class RegistrationScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final Button registration;

  @NonNull
  public final ViewPager2 viewPager;

  private RegistrationScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout, @NonNull Button registration,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.registration = registration;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. It is added to parent afterwards
    // only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.registration_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast, not by ID, so it needs no null check. A root of another type
      // throws ClassCastException before any lookup.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.registration;
      Button registration = rootView.findViewById(id);
      if (registration == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new RegistrationScreenBinding((ConstraintLayout) rootView, linearLayout, registration,
          viewPager);
    }
    // id still holds the failed ID here, since no break happens without first setting it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
