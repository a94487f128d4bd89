/*
 * Binds the tranzaction_element layout: its ConstraintLayout root, which also serves as
 * linearLayout, plus a guideline, an image and five text views found by ID. inflate builds the
 * layout and passes its root to bind. bind checks the children in declaration order and builds the
 * binding only when all are present. Otherwise it throws an exception that names the first missing
 * ID.
 */
package ps.greenminer.ethernium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ps.greenminer.ethernium.R;

public final class TranzactionElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView satoshi;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView value2;

  private TranzactionElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline16, @NonNull ImageView imageView6,
      @NonNull ConstraintLayout linearLayout, @NonNull TextView name, @NonNull TextView num,
      @NonNull TextView satoshi, @NonNull TextView value, @NonNull TextView value2) {
    this.rootView = rootView;
    this.guideline16 = guideline16;
    this.imageView6 = imageView6;
    this.linearLayout = linearLayout;
    this.name = name;
    this.num = num;
    this.satoshi = satoshi;
    this.value = value;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_* attributes are not resolved into layout params. The
   * three-argument form accepts a parent for that.
   */
  @NonNull
  public static TranzactionElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranzactionElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout root rather than
    // parent. Attaching happens below when requested.
    View root = inflater.inflate(R.layout.tranzaction_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranzactionElementBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the return to the exception below, with id set to the ID just
    // searched for.
    missingId: {
      id = R.id.guideline16;
      Guideline guideline16 = rootView.findViewById(id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so linearLayout is the same object as
      // getRoot(). The cast throws ClassCastException if the root is some other type, which the
      // missing-ID message below would not report.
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

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = rootView.findViewById(id);
      if (value2 == null) {
        break missingId;
      }

      return new TranzactionElementBinding((ConstraintLayout) rootView, guideline16, imageView6,
          linearLayout, name, num, satoshi, value, value2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
