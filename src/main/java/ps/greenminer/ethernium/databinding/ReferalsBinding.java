/*
 * Holds typed references to the views of the referals layout so callers can reach them without
 * repeated lookups. An instance comes either from inflate, which builds the layout from
 * R.layout.referals and then delegates to bind, or from bind alone on a view tree that already
 * exists. bind resolves each ID in turn and builds the object only if all of them are present.
 * Otherwise it throws an exception naming the first ID it could not find. The root must be a
 * ConstraintLayout, which is exposed both through getRoot and as the field refs1.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ps.greenminer.ethernium.R;

/**
 * Instances cannot change. Every field is final and set once by the private constructor, so the
 * only way to get one is through inflate or bind.
 */
public final class ReferalsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as refs1.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button buttonCopyRef;

  @NonNull
  public final Button buttonFollowRef;

  @NonNull
  public final Button buttonOkRef1;

  @NonNull
  public final Button buttonReferals;

  @NonNull
  public final EditText editTextRef;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final TextView imp;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final ConstraintLayout linearLayout7;

  @NonNull
  public final Button mainScreeBtn;

  @NonNull
  public final Button referalsBonuses;

  @NonNull
  public final ConstraintLayout refs;

  /**
   * Not looked up by ID: bind assigns it the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout refs1;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewRef;

  /**
   * Private so that each instance comes from bind, which has already checked every argument
   * against null. The constructor only stores them.
   */
  private ReferalsBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull Button button4, @NonNull Button buttonCopyRef, @NonNull Button buttonFollowRef,
      @NonNull Button buttonOkRef1, @NonNull Button buttonReferals, @NonNull EditText editTextRef,
      @NonNull Guideline guideline12, @NonNull Guideline guideline14, @NonNull Guideline guideline5,
      @NonNull Guideline guideline7, @NonNull ImageView imageView10, @NonNull ImageView imageView11,
      @NonNull ImageView imageViewBanner, @NonNull TextView imp, @NonNull LinearLayout linearLayout12,
      @NonNull LinearLayout linearLayout16, @NonNull ConstraintLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout linearLayout5,
      @NonNull ConstraintLayout linearLayout7, @NonNull Button mainScreeBtn,
      @NonNull Button referalsBonuses, @NonNull ConstraintLayout refs,
      @NonNull ConstraintLayout refs1, @NonNull RecyclerView rv, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView19, @NonNull TextView textView23,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView9,
      @NonNull TextView textViewRef) {
    this.rootView = rootView;
    this.button = button;
    this.button4 = button4;
    this.buttonCopyRef = buttonCopyRef;
    this.buttonFollowRef = buttonFollowRef;
    this.buttonOkRef1 = buttonOkRef1;
    this.buttonReferals = buttonReferals;
    this.editTextRef = editTextRef;
    this.guideline12 = guideline12;
    this.guideline14 = guideline14;
    this.guideline5 = guideline5;
    this.guideline7 = guideline7;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageViewBanner = imageViewBanner;
    this.imp = imp;
    this.linearLayout12 = linearLayout12;
    this.linearLayout16 = linearLayout16;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout7 = linearLayout7;
    this.mainScreeBtn = mainScreeBtn;
    this.referalsBonuses = referalsBonuses;
    this.refs = refs;
    this.refs1 = refs1;
    this.rv = rv;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView19 = textView19;
    this.textView23 = textView23;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView9 = textView9;
    this.textViewRef = textViewRef;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes have nothing to resolve against
   * and the result is left detached. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ReferalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root from its layout_*
   * attributes, even when attachToParent is false. If attachToParent is true, parent must be
   * non-null, because it is dereferenced to add the view.
   */
  @NonNull
  public static ReferalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToParent false so that the return value is the inflated root, not
    // the parent. Attaching is done by hand below, which keeps bind's argument the layout's own
    // root.
    View root = inflater.inflate(R.layout.referals, parent, false);
    // Attaches before bind runs, but bind does not depend on whether the view is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and stops at the first one that is
   * null. It can also be used on a view tree inflated elsewhere, as long as that tree contains all
   * these IDs and its root is a ConstraintLayout.
   */
  @NonNull
  public static ReferalsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it is the ID that was missing, which
    // the error message below reports.
    int id;
    // Labeled block used as a forward jump: any break missingId skips the return and falls through
    // to the exception. Reaching the return therefore means every lookup succeeded.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // Each step stores the ID in id before searching. So if this lookup fails, the break leaves
      // id pointing at button4 rather than at button.
      id = R.id.button4;
      Button button4 = rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.buttonCopyRef;
      Button buttonCopyRef = rootView.findViewById(id);
      if (buttonCopyRef == null) {
        break missingId;
      }

      id = R.id.buttonFollowRef;
      Button buttonFollowRef = rootView.findViewById(id);
      if (buttonFollowRef == null) {
        break missingId;
      }

      id = R.id.buttonOkRef1;
      Button buttonOkRef1 = rootView.findViewById(id);
      if (buttonOkRef1 == null) {
        break missingId;
      }

      id = R.id.buttonReferals;
      Button buttonReferals = rootView.findViewById(id);
      if (buttonReferals == null) {
        break missingId;
      }

      id = R.id.editTextRef;
      EditText editTextRef = rootView.findViewById(id);
      if (editTextRef == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = rootView.findViewById(id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = rootView.findViewById(id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageViewBanner;
      ImageView imageViewBanner = rootView.findViewById(id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.imp;
      TextView imp = rootView.findViewById(id);
      if (imp == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = rootView.findViewById(id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = rootView.findViewById(id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      ConstraintLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      ConstraintLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      ConstraintLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.main_scree_btn;
      Button mainScreeBtn = rootView.findViewById(id);
      if (mainScreeBtn == null) {
        break missingId;
      }

      id = R.id.referalsBonuses;
      Button referalsBonuses = rootView.findViewById(id);
      if (referalsBonuses == null) {
        break missingId;
      }

      id = R.id.refs;
      ConstraintLayout refs = rootView.findViewById(id);
      if (refs == null) {
        break missingId;
      }

      // The root itself serves as refs1, so there is no lookup or null check, and id keeps
      // R.id.refs. The cast throws ClassCastException if the root is not a ConstraintLayout,
      // before any later ID is checked.
      ConstraintLayout refs1 = (ConstraintLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textViewRef;
      TextView textViewRef = rootView.findViewById(id);
      if (textViewRef == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The same root is passed twice, once as rootView
      // and once as refs1.
      return new ReferalsBinding((ConstraintLayout) rootView, button, button4, buttonCopyRef,
          buttonFollowRef, buttonOkRef1, buttonReferals, editTextRef, guideline12, guideline14,
          guideline5, guideline7, imageView10, imageView11, imageViewBanner, imp, linearLayout12,
          linearLayout16, linearLayout3, linearLayout4, linearLayout5, linearLayout7, mainScreeBtn,
          referalsBonuses, refs, refs1, rv, textView10, textView11, textView19, textView23,
          textView3, textView4, textView9, textViewRef);
    }
    // Turns the numeric ID into its full resource name (package:type/entry form) so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException rather than returning null, so callers get either a fully
    // populated binding or an exception. Nothing is retried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
