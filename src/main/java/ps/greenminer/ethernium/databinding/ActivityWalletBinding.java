/*
 * Binds the activity_wallet layout to one typed field per view id, so callers skip repeated
 * findViewById calls and casts. inflate builds the tree from that layout and hands its root to
 * bind. bind visits each id in a fixed order, stopping at the first required view it cannot find
 * and throwing with that id's resource name. Three LinearLayouts are fetched without a check and
 * may be stored as null. con1s is not looked up at all: it is the root itself, cast to
 * ConstraintLayout, so that cast and the one passed as rootView fail together if the root has
 * another type.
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
import androidx.viewbinding.ViewBinding;

import ps.greenminer.ethernium.R;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button8;

  @NonNull
  public final Button buttonOkRef1;

  @NonNull
  public final Button buttonReferals;

  /**
   * The same object as rootView, because bind assigns the cast root here instead of searching for
   * an id.
   */
  @NonNull
  public final ConstraintLayout con1s;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final TextView counter;

  @NonNull
  public final EditText editTextRef;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final TextView imp;

  @NonNull
  public final LinearLayout linearLayout12;

  /**
   * Null when the inflated tree has no view with this id; check before use. The same holds for
   * linearLayout19 and linearLayout8.
   */
  @Nullable
  public final LinearLayout linearLayout17;

  @Nullable
  public final LinearLayout linearLayout19;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @Nullable
  public final LinearLayout linearLayout8;

  @NonNull
  public final ImageView logo2;

  @NonNull
  public final Button mainScreeBtn;

  @NonNull
  public final Button referalsBonuses;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView5;

  /**
   * Private so instances come only from bind. Many parameters share a type, for example five
   * Buttons in a row, so a swapped argument in bind's final call would still compile; keep the
   * order in step with that call.
   */
  private ActivityWalletBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull Button button4, @NonNull Button button8, @NonNull Button buttonOkRef1,
      @NonNull Button buttonReferals, @NonNull ConstraintLayout con1s,
      @NonNull ConstraintLayout cons, @NonNull TextView counter, @NonNull EditText editTextRef,
      @NonNull Guideline guideline10, @NonNull Guideline guideline11, @NonNull Guideline guideline5,
      @NonNull Guideline guideline7, @NonNull ImageView imageView9,
      @NonNull ImageView imageViewBanner, @NonNull TextView imp,
      @NonNull LinearLayout linearLayout12, @Nullable LinearLayout linearLayout17,
      @Nullable LinearLayout linearLayout19, @NonNull ConstraintLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @Nullable LinearLayout linearLayout8,
      @NonNull ImageView logo2, @NonNull Button mainScreeBtn, @NonNull Button referalsBonuses,
      @NonNull TextView textView18, @NonNull TextView textView2, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.button = button;
    this.button4 = button4;
    this.button8 = button8;
    this.buttonOkRef1 = buttonOkRef1;
    this.buttonReferals = buttonReferals;
    this.con1s = con1s;
    this.cons = cons;
    this.counter = counter;
    this.editTextRef = editTextRef;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline5 = guideline5;
    this.guideline7 = guideline7;
    this.imageView9 = imageView9;
    this.imageViewBanner = imageViewBanner;
    this.imp = imp;
    this.linearLayout12 = linearLayout12;
    this.linearLayout17 = linearLayout17;
    this.linearLayout19 = linearLayout19;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout8 = linearLayout8;
    this.logo2 = logo2;
    this.mainScreeBtn = mainScreeBtn;
    this.referalsBonuses = referalsBonuses;
    this.textView18 = textView18;
    this.textView2 = textView2;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its declared layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps attachment under this
    // method's control while still letting parent supply layout parameters.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it directly when attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required lookup either yields a view or records its id and breaks out of the labelled
   * block. Reaching the return therefore means every required view was found. Any break leads to
   * the throw after the block.
   */
  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so an id used in another layout does
      // not match unless that view sits inside this tree.
      Button button = rootView.findViewById(R.id.button);
      if (button == null) {
        id = R.id.button;
        break missingId;
      }

      Button button4 = rootView.findViewById(R.id.button4);
      if (button4 == null) {
        id = R.id.button4;
        break missingId;
      }

      Button button8 = rootView.findViewById(R.id.button8);
      if (button8 == null) {
        id = R.id.button8;
        break missingId;
      }

      Button buttonOkRef1 = rootView.findViewById(R.id.buttonOkRef1);
      if (buttonOkRef1 == null) {
        id = R.id.buttonOkRef1;
        break missingId;
      }

      Button buttonReferals = rootView.findViewById(R.id.buttonReferals);
      if (buttonReferals == null) {
        id = R.id.buttonReferals;
        break missingId;
      }

      // No lookup or null check is needed for the root. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout con1s = (ConstraintLayout) rootView;

      ConstraintLayout cons = rootView.findViewById(R.id.cons);
      if (cons == null) {
        id = R.id.cons;
        break missingId;
      }

      TextView counter = rootView.findViewById(R.id.counter);
      if (counter == null) {
        id = R.id.counter;
        break missingId;
      }

      EditText editTextRef = rootView.findViewById(R.id.editTextRef);
      if (editTextRef == null) {
        id = R.id.editTextRef;
        break missingId;
      }

      Guideline guideline10 = rootView.findViewById(R.id.guideline10);
      if (guideline10 == null) {
        id = R.id.guideline10;
        break missingId;
      }

      Guideline guideline11 = rootView.findViewById(R.id.guideline11);
      if (guideline11 == null) {
        id = R.id.guideline11;
        break missingId;
      }

      Guideline guideline5 = rootView.findViewById(R.id.guideline5);
      if (guideline5 == null) {
        id = R.id.guideline5;
        break missingId;
      }

      Guideline guideline7 = rootView.findViewById(R.id.guideline7);
      if (guideline7 == null) {
        id = R.id.guideline7;
        break missingId;
      }

      ImageView imageView9 = rootView.findViewById(R.id.imageView9);
      if (imageView9 == null) {
        id = R.id.imageView9;
        break missingId;
      }

      ImageView imageViewBanner = rootView.findViewById(R.id.imageViewBanner);
      if (imageViewBanner == null) {
        id = R.id.imageViewBanner;
        break missingId;
      }

      TextView imp = rootView.findViewById(R.id.imp);
      if (imp == null) {
        id = R.id.imp;
        break missingId;
      }

      LinearLayout linearLayout12 = rootView.findViewById(R.id.linearLayout12);
      if (linearLayout12 == null) {
        id = R.id.linearLayout12;
        break missingId;
      }

      // Neither linearLayout17 nor linearLayout19 can end the binding: a missing view is simply
      // stored as null.
      LinearLayout linearLayout17 = rootView.findViewById(R.id.linearLayout17);

      LinearLayout linearLayout19 = rootView.findViewById(R.id.linearLayout19);

      ConstraintLayout linearLayout3 = rootView.findViewById(R.id.linearLayout3);
      if (linearLayout3 == null) {
        id = R.id.linearLayout3;
        break missingId;
      }

      LinearLayout linearLayout4 = rootView.findViewById(R.id.linearLayout4);
      if (linearLayout4 == null) {
        id = R.id.linearLayout4;
        break missingId;
      }

      ConstraintLayout linearLayout5 = rootView.findViewById(R.id.linearLayout5);
      if (linearLayout5 == null) {
        id = R.id.linearLayout5;
        break missingId;
      }

      LinearLayout linearLayout6 = rootView.findViewById(R.id.linearLayout6);
      if (linearLayout6 == null) {
        id = R.id.linearLayout6;
        break missingId;
      }

      // Not checked either, so linearLayout8 may also be null in the finished binding.
      LinearLayout linearLayout8 = rootView.findViewById(R.id.linearLayout8);

      ImageView logo2 = rootView.findViewById(R.id.logo2);
      if (logo2 == null) {
        id = R.id.logo2;
        break missingId;
      }

      // The field for id main_scree_btn is named mainScreeBtn; search by the id when tracing it in
      // the layout.
      Button mainScreeBtn = rootView.findViewById(R.id.main_scree_btn);
      if (mainScreeBtn == null) {
        id = R.id.main_scree_btn;
        break missingId;
      }

      Button referalsBonuses = rootView.findViewById(R.id.referalsBonuses);
      if (referalsBonuses == null) {
        id = R.id.referalsBonuses;
        break missingId;
      }

      TextView textView18 = rootView.findViewById(R.id.textView18);
      if (textView18 == null) {
        id = R.id.textView18;
        break missingId;
      }

      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        id = R.id.textView2;
        break missingId;
      }

      TextView textView5 = rootView.findViewById(R.id.textView5);
      if (textView5 == null) {
        id = R.id.textView5;
        break missingId;
      }

      // The same cast root fills both rootView and con1s, so getRoot() and con1s return one
      // object.
      return new ActivityWalletBinding((ConstraintLayout) rootView, button, button4, button8,
          buttonOkRef1, buttonReferals, con1s, cons, counter, editTextRef, guideline10, guideline11,
          guideline5, guideline7, imageView9, imageViewBanner, imp, linearLayout12, linearLayout17,
          linearLayout19, linearLayout3, linearLayout4, linearLayout5, linearLayout6,
          linearLayout8, logo2, mainScreeBtn, referalsBonuses, textView18, textView2, textView5);
    }
    // Reached only after a break. If both button and textView5 were absent, button is checked
    // first, so the message names only button; later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
