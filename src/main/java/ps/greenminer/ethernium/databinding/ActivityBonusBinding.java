/*
 * Connects the activity_bonus layout to typed fields, so activity code reaches its buttons, text
 * views, guidelines, progress bars, containers and list without calling findViewById itself. Both
 * inflate overloads build the tree from R.layout.activity_bonus and hand its root to bind, which
 * can also be called on a root inflated elsewhere. bind looks up each required ID in a fixed order
 * and throws at the first absent one. Otherwise it passes every view to the private constructor,
 * which keeps them in final fields. The object holds no other state, so the caller decides how
 * long to keep it.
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

/**
 * Implements ViewBinding only through getRoot. Because the constructor is private, bind is the
 * only way to create an instance, so every instance holds all of its views.
 */
public final class ActivityBonusBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails with ClassCastException once the lookups
   * before that cast have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once from bind's lookups. None can be null, because
   * bind throws instead of building an instance when any lookup fails, so callers need no null
   * checks.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button buttonReferals;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardNumber11;

  @NonNull
  public final TextView cardNumber2;

  @NonNull
  public final TextView cardNumberBoost;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final TextView cardText11;

  @NonNull
  public final TextView cardText2;

  @NonNull
  public final TextView cardText4;

  @NonNull
  public final TextView cardText5;

  @NonNull
  public final TextView cardText7;

  @NonNull
  public final TextView cardTextBoost;

  @NonNull
  public final TextView cardTextBoost2;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView cardTitle11;

  @NonNull
  public final TextView cardTitle2;

  @NonNull
  public final TextView cardTitleBoost;

  @NonNull
  public final TextView cardTitleBoost2;

  /**
   * Guideline fields are invisible constraint anchors inside the layout. Holding them lets callers
   * move them at runtime, for example with setGuidelinePercent, and every view constrained to them
   * follows.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final TextView imp;

  @NonNull
  public final ConstraintLayout lay;

  @NonNull
  public final ConstraintLayout lay100500;

  @NonNull
  public final ConstraintLayout lay11;

  @NonNull
  public final ConstraintLayout lay2;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout12;

  /**
   * Typed ConstraintLayout, unlike the LinearLayout fields with similar IDs. bind assigns the
   * lookup to this type, so the layout element must really be a ConstraintLayout or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout121;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Also a ConstraintLayout, so the same type rule as linearLayout121 applies.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout linearLayoutBoost;

  @NonNull
  public final Button mainScreeBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView number;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBarBox2;

  @NonNull
  public final ProgressBar progressBarBox3;

  @NonNull
  public final Button referalsBonuses;

  /**
   * Same object as rootView. bind fills it by casting the root itself, not by searching for a
   * child, so changes made through refs affect the whole layout root.
   */
  @NonNull
  public final ConstraintLayout refs;

  /**
   * Only found here: nothing in this class sets an adapter or layout manager, so the caller must
   * supply both before the list shows any items.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final LinearLayout toro;

  @NonNull
  public final ConstraintLayout torolay100500;

  @NonNull
  public final TextView toronumber;

  @NonNull
  public final TextView torotext;

  @NonNull
  public final TextView torotext2;

  @NonNull
  public final LinearLayout updateBonus;

  /**
   * Called only from bind, after every lookup returned a view. Many parameters share a type, so a
   * swapped pair in bind's call would still compile but would put views in the wrong fields; the
   * argument order there must follow this parameter list exactly.
   */
  private ActivityBonusBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull Button button4, @NonNull Button buttonReferals, @NonNull TextView cardNumber,
      @NonNull TextView cardNumber11, @NonNull TextView cardNumber2,
      @NonNull TextView cardNumberBoost, @NonNull TextView cardText, @NonNull TextView cardText11,
      @NonNull TextView cardText2, @NonNull TextView cardText4, @NonNull TextView cardText5,
      @NonNull TextView cardText7, @NonNull TextView cardTextBoost,
      @NonNull TextView cardTextBoost2, @NonNull TextView cardTitle, @NonNull TextView cardTitle11,
      @NonNull TextView cardTitle2, @NonNull TextView cardTitleBoost,
      @NonNull TextView cardTitleBoost2, @NonNull Guideline guideline,
      @NonNull Guideline guideline15, @NonNull Guideline guideline17, @NonNull Guideline guideline3,
      @NonNull Guideline guideline5, @NonNull Guideline guideline7, @NonNull ImageView imageView12,
      @NonNull ImageView imageView4, @NonNull ImageView imageViewBanner, @NonNull TextView imp,
      @NonNull ConstraintLayout lay, @NonNull ConstraintLayout lay100500,
      @NonNull ConstraintLayout lay11, @NonNull ConstraintLayout lay2,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout11,
      @NonNull LinearLayout linearLayout12, @NonNull ConstraintLayout linearLayout121,
      @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout linearLayout5,
      @NonNull LinearLayout linearLayout9, @NonNull LinearLayout linearLayoutBoost,
      @NonNull Button mainScreeBtn, @NonNull TextView name, @NonNull TextView name2,
      @NonNull TextView number, @NonNull ProgressBar progressBar3,
      @NonNull ProgressBar progressBarBox2, @NonNull ProgressBar progressBarBox3,
      @NonNull Button referalsBonuses, @NonNull ConstraintLayout refs, @NonNull RecyclerView rv,
      @NonNull TextView textView14, @NonNull TextView textView6, @NonNull TextView title,
      @NonNull TextView title2, @NonNull LinearLayout toro,
      @NonNull ConstraintLayout torolay100500, @NonNull TextView toronumber,
      @NonNull TextView torotext, @NonNull TextView torotext2, @NonNull LinearLayout updateBonus) {
    // Plain stores with no checks of their own. The @NonNull promise on each field rests on bind
    // having rejected any null lookup first.
    this.rootView = rootView;
    this.button = button;
    this.button4 = button4;
    this.buttonReferals = buttonReferals;
    this.cardNumber = cardNumber;
    this.cardNumber11 = cardNumber11;
    this.cardNumber2 = cardNumber2;
    this.cardNumberBoost = cardNumberBoost;
    this.cardText = cardText;
    this.cardText11 = cardText11;
    this.cardText2 = cardText2;
    this.cardText4 = cardText4;
    this.cardText5 = cardText5;
    this.cardText7 = cardText7;
    this.cardTextBoost = cardTextBoost;
    this.cardTextBoost2 = cardTextBoost2;
    this.cardTitle = cardTitle;
    this.cardTitle11 = cardTitle11;
    this.cardTitle2 = cardTitle2;
    this.cardTitleBoost = cardTitleBoost;
    this.cardTitleBoost2 = cardTitleBoost2;
    this.guideline = guideline;
    this.guideline15 = guideline15;
    this.guideline17 = guideline17;
    this.guideline3 = guideline3;
    this.guideline5 = guideline5;
    this.guideline7 = guideline7;
    this.imageView12 = imageView12;
    this.imageView4 = imageView4;
    this.imageViewBanner = imageViewBanner;
    this.imp = imp;
    this.lay = lay;
    this.lay100500 = lay100500;
    this.lay11 = lay11;
    this.lay2 = lay2;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.linearLayout121 = linearLayout121;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout9 = linearLayout9;
    this.linearLayoutBoost = linearLayoutBoost;
    this.mainScreeBtn = mainScreeBtn;
    this.name = name;
    this.name2 = name2;
    this.number = number;
    this.progressBar3 = progressBar3;
    this.progressBarBox2 = progressBarBox2;
    this.progressBarBox3 = progressBarBox3;
    this.referalsBonuses = referalsBonuses;
    this.refs = refs;
    this.rv = rv;
    this.textView14 = textView14;
    this.textView6 = textView6;
    this.title = title;
    this.title2 = title2;
    this.toro = toro;
    this.torolay100500 = torolay100500;
    this.toronumber = toronumber;
    this.torotext = torotext;
    this.torotext2 = torotext2;
    this.updateBonus = updateBonus;
  }

  /**
   * Returns the same object bind was given and cast, also held in refs. It is the view to pass to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the returned root is detached and the caller must
   * add it, for example through setContentView.
   */
  @NonNull
  public static ActivityBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. A null parent with attach set
   * reaches parent.addView and throws NullPointerException.
   */
  @NonNull
  public static ActivityBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching, because inflate with true would return the
    // parent rather than the inflated root, and bind needs the root. Passing a non-null parent
    // still lets the inflater build layout parameters suited to that parent for the root.
    View root = inflater.inflate(R.layout.activity_bonus, parent, false);
    if (attachToParent) {
      // Attaching afterwards by hand gives the same final tree as attaching during inflation, but
      // keeps root as the view handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by ID and succeeds only if all are present.
   * findViewById searches rootView and its descendants, so a matching view anywhere below the root
   * counts. Each assignment also checks the view's class, so an element whose type differs from
   * its field throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityBonusBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is declared outside the labelled block so that,
    // after a break, it still names the missing view when the error message is built.
    int id;
    // Labelled block used as a single failure exit. Any null lookup breaks out to the throw below,
    // while full success returns from inside, so control reaches the code after the block only on
    // failure.
    missingId: {
      // Lookups run in field order and stop at the first absent ID. Example: if the layout lacks
      // card_number, the three button lookups succeed, id is set to R.id.card_number, findViewById
      // returns null, and the break reports card_number even if later IDs are also missing.
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.buttonReferals;
      Button buttonReferals = rootView.findViewById(id);
      if (buttonReferals == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_number11;
      TextView cardNumber11 = rootView.findViewById(id);
      if (cardNumber11 == null) {
        break missingId;
      }

      id = R.id.card_number2;
      TextView cardNumber2 = rootView.findViewById(id);
      if (cardNumber2 == null) {
        break missingId;
      }

      id = R.id.card_number_boost;
      TextView cardNumberBoost = rootView.findViewById(id);
      if (cardNumberBoost == null) {
        break missingId;
      }

      id = R.id.card_text;
      TextView cardText = rootView.findViewById(id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.card_text11;
      TextView cardText11 = rootView.findViewById(id);
      if (cardText11 == null) {
        break missingId;
      }

      id = R.id.card_text2;
      TextView cardText2 = rootView.findViewById(id);
      if (cardText2 == null) {
        break missingId;
      }

      id = R.id.card_text4;
      TextView cardText4 = rootView.findViewById(id);
      if (cardText4 == null) {
        break missingId;
      }

      id = R.id.card_text5;
      TextView cardText5 = rootView.findViewById(id);
      if (cardText5 == null) {
        break missingId;
      }

      id = R.id.card_text7;
      TextView cardText7 = rootView.findViewById(id);
      if (cardText7 == null) {
        break missingId;
      }

      id = R.id.card_text_boost;
      TextView cardTextBoost = rootView.findViewById(id);
      if (cardTextBoost == null) {
        break missingId;
      }

      id = R.id.card_text_boost2;
      TextView cardTextBoost2 = rootView.findViewById(id);
      if (cardTextBoost2 == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.card_title11;
      TextView cardTitle11 = rootView.findViewById(id);
      if (cardTitle11 == null) {
        break missingId;
      }

      id = R.id.card_title2;
      TextView cardTitle2 = rootView.findViewById(id);
      if (cardTitle2 == null) {
        break missingId;
      }

      id = R.id.card_title_boost;
      TextView cardTitleBoost = rootView.findViewById(id);
      if (cardTitleBoost == null) {
        break missingId;
      }

      id = R.id.card_title_boost2;
      TextView cardTitleBoost2 = rootView.findViewById(id);
      if (cardTitleBoost2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = rootView.findViewById(id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = rootView.findViewById(id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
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

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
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

      id = R.id.lay;
      ConstraintLayout lay = rootView.findViewById(id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.lay100500;
      ConstraintLayout lay100500 = rootView.findViewById(id);
      if (lay100500 == null) {
        break missingId;
      }

      id = R.id.lay11;
      ConstraintLayout lay11 = rootView.findViewById(id);
      if (lay11 == null) {
        break missingId;
      }

      id = R.id.lay2;
      ConstraintLayout lay2 = rootView.findViewById(id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = rootView.findViewById(id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = rootView.findViewById(id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = rootView.findViewById(id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.linearLayout121;
      ConstraintLayout linearLayout121 = rootView.findViewById(id);
      if (linearLayout121 == null) {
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

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = rootView.findViewById(id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.linearLayout_boost;
      LinearLayout linearLayoutBoost = rootView.findViewById(id);
      if (linearLayoutBoost == null) {
        break missingId;
      }

      id = R.id.main_scree_btn;
      Button mainScreeBtn = rootView.findViewById(id);
      if (mainScreeBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = rootView.findViewById(id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progressBarBox2;
      ProgressBar progressBarBox2 = rootView.findViewById(id);
      if (progressBarBox2 == null) {
        break missingId;
      }

      id = R.id.progressBarBox3;
      ProgressBar progressBarBox3 = rootView.findViewById(id);
      if (progressBarBox3 == null) {
        break missingId;
      }

      id = R.id.referalsBonuses;
      Button referalsBonuses = rootView.findViewById(id);
      if (referalsBonuses == null) {
        break missingId;
      }

      // No lookup for refs, since it is the root itself cast to ConstraintLayout and cannot be
      // missing, so there is no break here. The cast runs only after every earlier lookup has
      // passed.
      ConstraintLayout refs = (ConstraintLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.toro;
      LinearLayout toro = rootView.findViewById(id);
      if (toro == null) {
        break missingId;
      }

      id = R.id.torolay100500;
      ConstraintLayout torolay100500 = rootView.findViewById(id);
      if (torolay100500 == null) {
        break missingId;
      }

      id = R.id.toronumber;
      TextView toronumber = rootView.findViewById(id);
      if (toronumber == null) {
        break missingId;
      }

      id = R.id.torotext;
      TextView torotext = rootView.findViewById(id);
      if (torotext == null) {
        break missingId;
      }

      id = R.id.torotext2;
      TextView torotext2 = rootView.findViewById(id);
      if (torotext2 == null) {
        break missingId;
      }

      id = R.id.updateBonus;
      LinearLayout updateBonus = rootView.findViewById(id);
      if (updateBonus == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is cast again for the rootView field, so
      // rootView and refs end up as one object.
      return new ActivityBonusBinding((ConstraintLayout) rootView, button, button4, buttonReferals,
          cardNumber, cardNumber11, cardNumber2, cardNumberBoost, cardText, cardText11, cardText2,
          cardText4, cardText5, cardText7, cardTextBoost, cardTextBoost2, cardTitle, cardTitle11,
          cardTitle2, cardTitleBoost, cardTitleBoost2, guideline, guideline15, guideline17,
          guideline3, guideline5, guideline7, imageView12, imageView4, imageViewBanner, imp, lay,
          lay100500, lay11, lay2, linearLayout10, linearLayout11, linearLayout12, linearLayout121,
          linearLayout4, linearLayout5, linearLayout9, linearLayoutBoost, mainScreeBtn, name, name2,
          number, progressBar3, progressBarBox2, progressBarBox3, referalsBonuses, refs, rv,
          textView14, textView6, title, title2, toro, torolay100500, toronumber, torotext,
          torotext2, updateBonus);
    }
    // Turns the numeric ID left in id into its full resource name, in package:type/entry form
    // ending in :id/card_number for the example above, so the message names the view instead of
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so inflate and bind never hand back
    // a partial binding. A layout that drops or renames any required view fails at the first bind,
    // not at a later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
