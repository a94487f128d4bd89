/*
 * Binds the activity_appelation layout, giving typed access to its ConstraintLayout root and seven
 * views found inside it by ID. The refs field holds no separate view: it is the root itself. Both
 * inflate overloads inflate the layout and hand the result to bind. bind looks up each required
 * view in a fixed order. If one is absent, it fails with a NullPointerException naming that view's
 * resource, and the binding is never built half-filled.
 */
package ps.greenminer.ethernium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ps.greenminer.ethernium.R;

public final class ActivityAppelationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText editTextRef;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final Button referalsBoxed;

  /**
   * The same object as rootView, because this ID belongs to the layout's root.
   */
  @NonNull
  public final ConstraintLayout refs;

  @NonNull
  public final TextView textView16;

  private ActivityAppelationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull EditText editTextRef,
      @NonNull ImageView imageViewBanner, @NonNull LinearLayout linearLayout12,
      @NonNull LinearLayout linearLayout4, @NonNull Button referalsBoxed,
      @NonNull ConstraintLayout refs, @NonNull TextView textView16) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.editTextRef = editTextRef;
    this.imageViewBanner = imageViewBanner;
    this.linearLayout12 = linearLayout12;
    this.linearLayout4 = linearLayout4;
    this.referalsBoxed = referalsBoxed;
    this.refs = refs;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly; parent only supplies layout params, and
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_appelation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppelationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Because id is set before each lookup, the error names the first missing view in this
      // order, even when several views are missing.
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.editTextRef;
      EditText editTextRef = rootView.findViewById(id);
      if (editTextRef == null) {
        break missingId;
      }

      id = R.id.imageViewBanner;
      ImageView imageViewBanner = rootView.findViewById(id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = rootView.findViewById(id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.referalsBoxed;
      Button referalsBoxed = rootView.findViewById(id);
      if (referalsBoxed == null) {
        break missingId;
      }

      // Not looked up by ID and not null-checked; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout refs = (ConstraintLayout) rootView;

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      // The success path returns from inside the labelled block, so the code after the block runs
      // only after a break.
      return new ActivityAppelationBinding((ConstraintLayout) rootView, constraintLayout2,
          editTextRef, imageViewBanner, linearLayout12, linearLayout4, referalsBoxed, refs,
          textView16);
    }
    // getResourceName gives the full package:type/name form, so the message reads, for example,
    // "ps.greenminer.ethernium:id/textView16".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
