/*
 * Binds the box layout to typed fields, one per view id, including a RecyclerView, a ProgressBar
 * and its text view. inflate creates the tree from that layout and passes its root to bind. bind
 * looks up each required view in a fixed order and throws at the first missing one, naming its
 * resource. linearLayout20, linearLayout21 and linearLayout22 are stored without a check and may
 * be null. refs is not searched for: it is the root view cast to ConstraintLayout, so refs and
 * getRoot() return the same object.
 */
package ps.greenminer.ethernium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ps.greenminer.ethernium.R;

public final class BoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only locates this RecyclerView; it sets no adapter or layout manager, so callers must
   * attach those before it shows items.
   */
  @NonNull
  public final RecyclerView boxRW;

  @NonNull
  public final Button button10;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button buttonReferals;

  @NonNull
  public final TextView counter;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final TextView imp;

  @NonNull
  public final LinearLayout linearLayout12;

  /**
   * Null when the inflated tree lacks this id; the same holds for linearLayout21 and
   * linearLayout22, so check each before use.
   */
  @Nullable
  public final LinearLayout linearLayout20;

  @Nullable
  public final LinearLayout linearLayout21;

  @Nullable
  public final LinearLayout linearLayout22;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ImageView logo3;

  @NonNull
  public final Button mainScreeBtn;

  @NonNull
  public final Button mainScreeBtn2;

  @NonNull
  public final ProgressBar progressBarBox;

  @NonNull
  public final Button referalsBonuses;

  @NonNull
  public final Button referalsBoxed;

  /**
   * Always the root view itself, because bind assigns the cast root here; refs1 is a separate view
   * found by id.
   */
  @NonNull
  public final ConstraintLayout refs;

  @NonNull
  public final ConstraintLayout refs1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView txtProgressBox;

  /**
   * Private so only bind can build one. Runs of parameters share a type, such as four Guidelines
   * or six TextViews, so an argument swapped in bind's final call would still compile; keep the
   * order matching that call.
   */
  private BoxBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView boxRW,
      @NonNull Button button10, @NonNull Button button4, @NonNull Button buttonReferals,
      @NonNull TextView counter, @NonNull Guideline guideline5, @NonNull Guideline guideline7,
      @NonNull Guideline guideline8, @NonNull Guideline guideline9, @NonNull ImageView imageView8,
      @NonNull ImageView imageViewBanner, @NonNull TextView imp,
      @NonNull LinearLayout linearLayout12, @Nullable LinearLayout linearLayout20,
      @Nullable LinearLayout linearLayout21, @Nullable LinearLayout linearLayout22,
      @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull ImageView logo3, @NonNull Button mainScreeBtn,
      @NonNull Button mainScreeBtn2, @NonNull ProgressBar progressBarBox,
      @NonNull Button referalsBonuses, @NonNull Button referalsBoxed,
      @NonNull ConstraintLayout refs, @NonNull ConstraintLayout refs1, @NonNull TextView textView,
      @NonNull TextView textView12, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView21, @NonNull TextView textView5, @NonNull TextView txtProgressBox) {
    this.rootView = rootView;
    this.boxRW = boxRW;
    this.button10 = button10;
    this.button4 = button4;
    this.buttonReferals = buttonReferals;
    this.counter = counter;
    this.guideline5 = guideline5;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.imageView8 = imageView8;
    this.imageViewBanner = imageViewBanner;
    this.imp = imp;
    this.linearLayout12 = linearLayout12;
    this.linearLayout20 = linearLayout20;
    this.linearLayout21 = linearLayout21;
    this.linearLayout22 = linearLayout22;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.logo3 = logo3;
    this.mainScreeBtn = mainScreeBtn;
    this.mainScreeBtn2 = mainScreeBtn2;
    this.progressBarBox = progressBarBox;
    this.referalsBonuses = referalsBonuses;
    this.referalsBoxed = referalsBoxed;
    this.refs = refs;
    this.refs1 = refs1;
    this.textView = textView;
    this.textView12 = textView12;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView21 = textView21;
    this.textView5 = textView5;
    this.txtProgressBox = txtProgressBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the root detached, and its declared layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps attachment under this
    // method's control while letting parent supply layout parameters.
    View root = inflater.inflate(R.layout.box, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every required lookup either produces a view or records its id and breaks out of the labelled
   * block. Reaching the return means all required views were found; any break falls through to the
   * throw.
   */
  @NonNull
  public static BoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches only rootView and its descendants, so ids such as button4 or counter
      // that also appear in other layouts match only views inside this tree.
      RecyclerView boxRW = rootView.findViewById(R.id.boxRW);
      if (boxRW == null) {
        id = R.id.boxRW;
        break missingId;
      }

      Button button10 = rootView.findViewById(R.id.button10);
      if (button10 == null) {
        id = R.id.button10;
        break missingId;
      }

      Button button4 = rootView.findViewById(R.id.button4);
      if (button4 == null) {
        id = R.id.button4;
        break missingId;
      }

      Button buttonReferals = rootView.findViewById(R.id.buttonReferals);
      if (buttonReferals == null) {
        id = R.id.buttonReferals;
        break missingId;
      }

      TextView counter = rootView.findViewById(R.id.counter);
      if (counter == null) {
        id = R.id.counter;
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

      Guideline guideline8 = rootView.findViewById(R.id.guideline8);
      if (guideline8 == null) {
        id = R.id.guideline8;
        break missingId;
      }

      Guideline guideline9 = rootView.findViewById(R.id.guideline9);
      if (guideline9 == null) {
        id = R.id.guideline9;
        break missingId;
      }

      ImageView imageView8 = rootView.findViewById(R.id.imageView8);
      if (imageView8 == null) {
        id = R.id.imageView8;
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

      // None of linearLayout20, 21 or 22 can fail the binding; an absent view is stored as null.
      LinearLayout linearLayout20 = rootView.findViewById(R.id.linearLayout20);

      LinearLayout linearLayout21 = rootView.findViewById(R.id.linearLayout21);

      LinearLayout linearLayout22 = rootView.findViewById(R.id.linearLayout22);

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

      ImageView logo3 = rootView.findViewById(R.id.logo3);
      if (logo3 == null) {
        id = R.id.logo3;
        break missingId;
      }

      Button mainScreeBtn = rootView.findViewById(R.id.main_scree_btn);
      if (mainScreeBtn == null) {
        id = R.id.main_scree_btn;
        break missingId;
      }

      // Two ids, main_scree_btn and main_scree_btn2, become the fields mainScreeBtn and
      // mainScreeBtn2; search by id when tracing them in the layout.
      Button mainScreeBtn2 = rootView.findViewById(R.id.main_scree_btn2);
      if (mainScreeBtn2 == null) {
        id = R.id.main_scree_btn2;
        break missingId;
      }

      ProgressBar progressBarBox = rootView.findViewById(R.id.progressBarBox);
      if (progressBarBox == null) {
        id = R.id.progressBarBox;
        break missingId;
      }

      Button referalsBonuses = rootView.findViewById(R.id.referalsBonuses);
      if (referalsBonuses == null) {
        id = R.id.referalsBonuses;
        break missingId;
      }

      Button referalsBoxed = rootView.findViewById(R.id.referalsBoxed);
      if (referalsBoxed == null) {
        id = R.id.referalsBoxed;
        break missingId;
      }

      // No lookup or null check for the root; the cast throws ClassCastException if it is not a
      // ConstraintLayout, which would also break the cast in the final call.
      ConstraintLayout refs = (ConstraintLayout) rootView;

      ConstraintLayout refs1 = rootView.findViewById(R.id.refs1);
      if (refs1 == null) {
        id = R.id.refs1;
        break missingId;
      }

      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }

      TextView textView12 = rootView.findViewById(R.id.textView12);
      if (textView12 == null) {
        id = R.id.textView12;
        break missingId;
      }

      TextView textView15 = rootView.findViewById(R.id.textView15);
      if (textView15 == null) {
        id = R.id.textView15;
        break missingId;
      }

      TextView textView16 = rootView.findViewById(R.id.textView16);
      if (textView16 == null) {
        id = R.id.textView16;
        break missingId;
      }

      TextView textView21 = rootView.findViewById(R.id.textView21);
      if (textView21 == null) {
        id = R.id.textView21;
        break missingId;
      }

      TextView textView5 = rootView.findViewById(R.id.textView5);
      if (textView5 == null) {
        id = R.id.textView5;
        break missingId;
      }

      TextView txtProgressBox = rootView.findViewById(R.id.txtProgressBox);
      if (txtProgressBox == null) {
        id = R.id.txtProgressBox;
        break missingId;
      }

      // The same cast root is passed as both rootView and refs.
      return new BoxBinding((ConstraintLayout) rootView, boxRW, button10, button4, buttonReferals,
          counter, guideline5, guideline7, guideline8, guideline9, imageView8, imageViewBanner, imp,
          linearLayout12, linearLayout20, linearLayout21, linearLayout22, linearLayout4,
          linearLayout5, linearLayout6, logo3, mainScreeBtn, mainScreeBtn2, progressBarBox,
          referalsBonuses, referalsBoxed, refs, refs1, textView, textView12, textView15, textView16,
          textView21, textView5, txtProgressBox);
    }
    // Reached only after a break, so exactly one id is reported. With boxRW and txtProgressBox
    // both absent, boxRW is checked first, the block exits there, and the message names boxRW.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
