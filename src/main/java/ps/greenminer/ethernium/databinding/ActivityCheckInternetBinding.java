/*
 * Binds the activity_check_internet layout to typed fields for its reconnect button and one text
 * view. It follows the same path as the other bindings: inflate builds the tree, and bind checks
 * both IDs before constructing the object.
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

public final class ActivityCheckInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button reconnect;

  @NonNull
  public final TextView textView8;

  private ActivityCheckInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button reconnect, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.reconnect = reconnect;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the return value is the inflated root, which bind
    // needs, and adds it to the parent afterwards only if asked. A null parent with attach true
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_check_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInternetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reconnect;
      Button reconnect = rootView.findViewById(id);
      if (reconnect == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      return new ActivityCheckInternetBinding((ConstraintLayout) rootView, reconnect, textView8);
    }
    // Reached only through a break, with id naming whichever of reconnect or textView8 was absent
    // first; the message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
