/*
 * Binds the activity_server_lost layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind looks up the reconnect and textView8 views by id and wraps them with the
 * root, or throws naming the first id it cannot find. The root must be a ConstraintLayout.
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

public final class ActivityServerLostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button reconnect;

  @NonNull
  public final TextView textView8;

  private ActivityServerLostBinding(@NonNull ConstraintLayout rootView, @NonNull Button reconnect,
      @NonNull TextView textView8) {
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
  public static ActivityServerLostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters declared on the layout's root are not resolved,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout parameters while this method
    // decides on attachment; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_server_lost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerLostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      Button reconnect = rootView.findViewById(R.id.reconnect);
      if (reconnect == null) {
        id = R.id.reconnect;
        break missingId;
      }

      TextView textView8 = rootView.findViewById(R.id.textView8);
      if (textView8 == null) {
        id = R.id.textView8;
        break missingId;
      }

      return new ActivityServerLostBinding((ConstraintLayout) rootView, reconnect, textView8);
    }
    // id is the first missing view, so if reconnect is absent the textView8 lookup never runs and
    // the message names reconnect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
