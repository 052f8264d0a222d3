/*
 * Holds typed references to the views of the fragment_main_screen layout, so callers can reach
 * them without repeated id lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names that id. Only when every lookup succeeds does
 * it call the private constructor, and no other path builds an instance, so every public field of
 * a returned binding is non-null and fixed for its lifetime.
 */
package com.tt.autoslalom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tt.autoslalom.R;

/**
 * All fields are final and set once in the private constructor, so a binding reflects the view
 * tree as it was when bind ran. A view that is later removed or replaced in the hierarchy still
 * shows up here as the old object. To see the new view, a caller must bind again.
 */
public final class FragmentMainScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It holds the same object as
   * fragmentMainScreenLayout, because bind fills both from the one cast of its rootView argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three car image views, one per side named left, middle and right. Each is found by its own id
   * in bind, so none may be left out of the layout.
   */
  @NonNull
  public final ImageView carLeft;

  @NonNull
  public final ImageView carMiddle;

  @NonNull
  public final ImageView carRight;

  /**
   * Four digit image views named by place: thousand, hundred, ten and one. They are declared in
   * alphabetical order, not place order, so the order of the fields here says nothing about their
   * position on screen.
   */
  @NonNull
  public final ImageView digitHundred;

  @NonNull
  public final ImageView digitOne;

  @NonNull
  public final ImageView digitTen;

  @NonNull
  public final ImageView digitThousand;

  /**
   * The account button and its text view are separate views with separate ids. Each must exist on
   * its own for bind to succeed.
   */
  @NonNull
  public final ImageView fragmentMainScreenAccountButton;

  @NonNull
  public final TextView fragmentMainScreenAccountTextView;

  /**
   * The two bottom arrow buttons are plain ImageViews. Any click handling is set up by callers,
   * not here.
   */
  @NonNull
  public final ImageView fragmentMainScreenArrowBottomLeftButton;

  @NonNull
  public final ImageView fragmentMainScreenArrowBottomRightButton;

  @NonNull
  public final ImageView fragmentMainScreenCloseAppButton;

  /**
   * Typed as plain View rather than a subclass. bind therefore accepts any view class under this
   * id, and callers get only View methods unless they cast.
   */
  @NonNull
  public final View fragmentMainScreenContainer;

  @NonNull
  public final TextView fragmentMainScreenExitTv;

  /**
   * Game A uses three views: a button, an image view and a text view. Each is looked up by its own
   * id.
   */
  @NonNull
  public final ImageView fragmentMainScreenGameAButton;

  @NonNull
  public final ImageView fragmentMainScreenGameAImageView;

  @NonNull
  public final TextView fragmentMainScreenGameATv;

  /**
   * Game B mirrors game A with its own button, image view and text view, each looked up by its own
   * id.
   */
  @NonNull
  public final ImageView fragmentMainScreenGameBButton;

  @NonNull
  public final ImageView fragmentMainScreenGameBImageView;

  @NonNull
  public final TextView fragmentMainScreenGameBTv;

  /**
   * Never looked up by id. bind sets it by casting the root itself, so it is the very object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fragmentMainScreenLayout;

  /**
   * Six LeftBound views, numbered One to Six by name. Here and in bind they run in alphabetical
   * order (Five, Four, One, Six, Three, Two), so code that walks them by number must pick them by
   * name, not by where they sit in the source.
   */
  @NonNull
  public final ImageView fragmentMainScreenLeftBoundFive;

  @NonNull
  public final ImageView fragmentMainScreenLeftBoundFour;

  @NonNull
  public final ImageView fragmentMainScreenLeftBoundOne;

  @NonNull
  public final ImageView fragmentMainScreenLeftBoundSix;

  @NonNull
  public final ImageView fragmentMainScreenLeftBoundThree;

  @NonNull
  public final ImageView fragmentMainScreenLeftBoundTwo;

  /**
   * Eighteen obstacle views in three groups of six: Left, Middle and Right. Each group is named
   * One to Six and listed alphabetically like the bound views. Every one of the eighteen must be
   * present for bind to succeed.
   */
  @NonNull
  public final ImageView fragmentMainScreenObstacleLeftFive;

  @NonNull
  public final ImageView fragmentMainScreenObstacleLeftFour;

  @NonNull
  public final ImageView fragmentMainScreenObstacleLeftOne;

  @NonNull
  public final ImageView fragmentMainScreenObstacleLeftSix;

  @NonNull
  public final ImageView fragmentMainScreenObstacleLeftThree;

  @NonNull
  public final ImageView fragmentMainScreenObstacleLeftTwo;

  @NonNull
  public final ImageView fragmentMainScreenObstacleMiddleFive;

  @NonNull
  public final ImageView fragmentMainScreenObstacleMiddleFour;

  @NonNull
  public final ImageView fragmentMainScreenObstacleMiddleOne;

  @NonNull
  public final ImageView fragmentMainScreenObstacleMiddleSix;

  @NonNull
  public final ImageView fragmentMainScreenObstacleMiddleThree;

  @NonNull
  public final ImageView fragmentMainScreenObstacleMiddleTwo;

  @NonNull
  public final ImageView fragmentMainScreenObstacleRightFive;

  @NonNull
  public final ImageView fragmentMainScreenObstacleRightFour;

  @NonNull
  public final ImageView fragmentMainScreenObstacleRightOne;

  @NonNull
  public final ImageView fragmentMainScreenObstacleRightSix;

  @NonNull
  public final ImageView fragmentMainScreenObstacleRightThree;

  @NonNull
  public final ImageView fragmentMainScreenObstacleRightTwo;

  /**
   * Six Rally views, named and ordered the same way as the bound and obstacle groups.
   */
  @NonNull
  public final ImageView fragmentMainScreenRallyFive;

  @NonNull
  public final ImageView fragmentMainScreenRallyFour;

  @NonNull
  public final ImageView fragmentMainScreenRallyOne;

  @NonNull
  public final ImageView fragmentMainScreenRallySix;

  @NonNull
  public final ImageView fragmentMainScreenRallyThree;

  @NonNull
  public final ImageView fragmentMainScreenRallyTwo;

  /**
   * Six RightBound views, the counterpart of the six LeftBound views and listed in the same
   * alphabetical order.
   */
  @NonNull
  public final ImageView fragmentMainScreenRightBoundFive;

  @NonNull
  public final ImageView fragmentMainScreenRightBoundFour;

  @NonNull
  public final ImageView fragmentMainScreenRightBoundOne;

  @NonNull
  public final ImageView fragmentMainScreenRightBoundSix;

  @NonNull
  public final ImageView fragmentMainScreenRightBoundThree;

  @NonNull
  public final ImageView fragmentMainScreenRightBoundTwo;

  @NonNull
  public final ImageView fragmentMainScreenScreen;

  /**
   * The speed button and its text view are two separate ids. Both must be present for bind to
   * succeed.
   */
  @NonNull
  public final ImageView fragmentMainScreenSpeedButton;

  @NonNull
  public final TextView fragmentMainScreenSpeedTv;

  /**
   * The start button and its text view are two separate ids, the last two views bind looks for.
   */
  @NonNull
  public final ImageView fragmentMainScreenStartButton;

  @NonNull
  public final TextView fragmentMainScreenStartTv;

  /**
   * Private, so bind is the only way to build a binding. The parameters must match the argument
   * list in bind one for one. Most of them share the type ImageView, so swapping two of them would
   * still compile and would quietly point the fields at the wrong views.
   */
  private FragmentMainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView carLeft,
      @NonNull ImageView carMiddle, @NonNull ImageView carRight, @NonNull ImageView digitHundred,
      @NonNull ImageView digitOne, @NonNull ImageView digitTen, @NonNull ImageView digitThousand,
      @NonNull ImageView fragmentMainScreenAccountButton,
      @NonNull TextView fragmentMainScreenAccountTextView,
      @NonNull ImageView fragmentMainScreenArrowBottomLeftButton,
      @NonNull ImageView fragmentMainScreenArrowBottomRightButton,
      @NonNull ImageView fragmentMainScreenCloseAppButton,
      @NonNull View fragmentMainScreenContainer, @NonNull TextView fragmentMainScreenExitTv,
      @NonNull ImageView fragmentMainScreenGameAButton,
      @NonNull ImageView fragmentMainScreenGameAImageView, @NonNull TextView fragmentMainScreenGameATv,
      @NonNull ImageView fragmentMainScreenGameBButton,
      @NonNull ImageView fragmentMainScreenGameBImageView, @NonNull TextView fragmentMainScreenGameBTv,
      @NonNull ConstraintLayout fragmentMainScreenLayout,
      @NonNull ImageView fragmentMainScreenLeftBoundFive,
      @NonNull ImageView fragmentMainScreenLeftBoundFour,
      @NonNull ImageView fragmentMainScreenLeftBoundOne,
      @NonNull ImageView fragmentMainScreenLeftBoundSix,
      @NonNull ImageView fragmentMainScreenLeftBoundThree,
      @NonNull ImageView fragmentMainScreenLeftBoundTwo,
      @NonNull ImageView fragmentMainScreenObstacleLeftFive,
      @NonNull ImageView fragmentMainScreenObstacleLeftFour,
      @NonNull ImageView fragmentMainScreenObstacleLeftOne,
      @NonNull ImageView fragmentMainScreenObstacleLeftSix,
      @NonNull ImageView fragmentMainScreenObstacleLeftThree,
      @NonNull ImageView fragmentMainScreenObstacleLeftTwo,
      @NonNull ImageView fragmentMainScreenObstacleMiddleFive,
      @NonNull ImageView fragmentMainScreenObstacleMiddleFour,
      @NonNull ImageView fragmentMainScreenObstacleMiddleOne,
      @NonNull ImageView fragmentMainScreenObstacleMiddleSix,
      @NonNull ImageView fragmentMainScreenObstacleMiddleThree,
      @NonNull ImageView fragmentMainScreenObstacleMiddleTwo,
      @NonNull ImageView fragmentMainScreenObstacleRightFive,
      @NonNull ImageView fragmentMainScreenObstacleRightFour,
      @NonNull ImageView fragmentMainScreenObstacleRightOne,
      @NonNull ImageView fragmentMainScreenObstacleRightSix,
      @NonNull ImageView fragmentMainScreenObstacleRightThree,
      @NonNull ImageView fragmentMainScreenObstacleRightTwo,
      @NonNull ImageView fragmentMainScreenRallyFive,
      @NonNull ImageView fragmentMainScreenRallyFour, @NonNull ImageView fragmentMainScreenRallyOne,
      @NonNull ImageView fragmentMainScreenRallySix,
      @NonNull ImageView fragmentMainScreenRallyThree,
      @NonNull ImageView fragmentMainScreenRallyTwo,
      @NonNull ImageView fragmentMainScreenRightBoundFive,
      @NonNull ImageView fragmentMainScreenRightBoundFour,
      @NonNull ImageView fragmentMainScreenRightBoundOne,
      @NonNull ImageView fragmentMainScreenRightBoundSix,
      @NonNull ImageView fragmentMainScreenRightBoundThree,
      @NonNull ImageView fragmentMainScreenRightBoundTwo,
      @NonNull ImageView fragmentMainScreenScreen,
      @NonNull ImageView fragmentMainScreenSpeedButton,
      @NonNull TextView fragmentMainScreenSpeedTv,
      @NonNull ImageView fragmentMainScreenStartButton,
      @NonNull TextView fragmentMainScreenStartTv) {
    // No null checks happen here. The non-null promise of every field rests on bind having
    // rejected each null lookup before it calls this.
    this.rootView = rootView;
    this.carLeft = carLeft;
    this.carMiddle = carMiddle;
    this.carRight = carRight;
    this.digitHundred = digitHundred;
    this.digitOne = digitOne;
    this.digitTen = digitTen;
    this.digitThousand = digitThousand;
    this.fragmentMainScreenAccountButton = fragmentMainScreenAccountButton;
    this.fragmentMainScreenAccountTextView = fragmentMainScreenAccountTextView;
    this.fragmentMainScreenArrowBottomLeftButton = fragmentMainScreenArrowBottomLeftButton;
    this.fragmentMainScreenArrowBottomRightButton = fragmentMainScreenArrowBottomRightButton;
    this.fragmentMainScreenCloseAppButton = fragmentMainScreenCloseAppButton;
    this.fragmentMainScreenContainer = fragmentMainScreenContainer;
    this.fragmentMainScreenExitTv = fragmentMainScreenExitTv;
    this.fragmentMainScreenGameAButton = fragmentMainScreenGameAButton;
    this.fragmentMainScreenGameAImageView = fragmentMainScreenGameAImageView;
    this.fragmentMainScreenGameATv = fragmentMainScreenGameATv;
    this.fragmentMainScreenGameBButton = fragmentMainScreenGameBButton;
    this.fragmentMainScreenGameBImageView = fragmentMainScreenGameBImageView;
    this.fragmentMainScreenGameBTv = fragmentMainScreenGameBTv;
    this.fragmentMainScreenLayout = fragmentMainScreenLayout;
    this.fragmentMainScreenLeftBoundFive = fragmentMainScreenLeftBoundFive;
    this.fragmentMainScreenLeftBoundFour = fragmentMainScreenLeftBoundFour;
    this.fragmentMainScreenLeftBoundOne = fragmentMainScreenLeftBoundOne;
    this.fragmentMainScreenLeftBoundSix = fragmentMainScreenLeftBoundSix;
    this.fragmentMainScreenLeftBoundThree = fragmentMainScreenLeftBoundThree;
    this.fragmentMainScreenLeftBoundTwo = fragmentMainScreenLeftBoundTwo;
    this.fragmentMainScreenObstacleLeftFive = fragmentMainScreenObstacleLeftFive;
    this.fragmentMainScreenObstacleLeftFour = fragmentMainScreenObstacleLeftFour;
    this.fragmentMainScreenObstacleLeftOne = fragmentMainScreenObstacleLeftOne;
    this.fragmentMainScreenObstacleLeftSix = fragmentMainScreenObstacleLeftSix;
    this.fragmentMainScreenObstacleLeftThree = fragmentMainScreenObstacleLeftThree;
    this.fragmentMainScreenObstacleLeftTwo = fragmentMainScreenObstacleLeftTwo;
    this.fragmentMainScreenObstacleMiddleFive = fragmentMainScreenObstacleMiddleFive;
    this.fragmentMainScreenObstacleMiddleFour = fragmentMainScreenObstacleMiddleFour;
    this.fragmentMainScreenObstacleMiddleOne = fragmentMainScreenObstacleMiddleOne;
    this.fragmentMainScreenObstacleMiddleSix = fragmentMainScreenObstacleMiddleSix;
    this.fragmentMainScreenObstacleMiddleThree = fragmentMainScreenObstacleMiddleThree;
    this.fragmentMainScreenObstacleMiddleTwo = fragmentMainScreenObstacleMiddleTwo;
    this.fragmentMainScreenObstacleRightFive = fragmentMainScreenObstacleRightFive;
    this.fragmentMainScreenObstacleRightFour = fragmentMainScreenObstacleRightFour;
    this.fragmentMainScreenObstacleRightOne = fragmentMainScreenObstacleRightOne;
    this.fragmentMainScreenObstacleRightSix = fragmentMainScreenObstacleRightSix;
    this.fragmentMainScreenObstacleRightThree = fragmentMainScreenObstacleRightThree;
    this.fragmentMainScreenObstacleRightTwo = fragmentMainScreenObstacleRightTwo;
    this.fragmentMainScreenRallyFive = fragmentMainScreenRallyFive;
    this.fragmentMainScreenRallyFour = fragmentMainScreenRallyFour;
    this.fragmentMainScreenRallyOne = fragmentMainScreenRallyOne;
    this.fragmentMainScreenRallySix = fragmentMainScreenRallySix;
    this.fragmentMainScreenRallyThree = fragmentMainScreenRallyThree;
    this.fragmentMainScreenRallyTwo = fragmentMainScreenRallyTwo;
    this.fragmentMainScreenRightBoundFive = fragmentMainScreenRightBoundFive;
    this.fragmentMainScreenRightBoundFour = fragmentMainScreenRightBoundFour;
    this.fragmentMainScreenRightBoundOne = fragmentMainScreenRightBoundOne;
    this.fragmentMainScreenRightBoundSix = fragmentMainScreenRightBoundSix;
    this.fragmentMainScreenRightBoundThree = fragmentMainScreenRightBoundThree;
    this.fragmentMainScreenRightBoundTwo = fragmentMainScreenRightBoundTwo;
    this.fragmentMainScreenScreen = fragmentMainScreenScreen;
    this.fragmentMainScreenSpeedButton = fragmentMainScreenSpeedButton;
    this.fragmentMainScreenSpeedTv = fragmentMainScreenSpeedTv;
    this.fragmentMainScreenStartButton = fragmentMainScreenStartButton;
    this.fragmentMainScreenStartTv = fragmentMainScreenStartTv;
  }

  /**
   * Narrows the return type from the View declared by the ViewBinding interface to
   * ConstraintLayout. Callers get layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view a fragment or activity hands to the framework as its content. It is the
    // same instance as fragmentMainScreenLayout.
    return rootView;
  }

  /**
   * Passes no parent and no attach request. The root's layout params from XML are then not
   * resolved against any parent, and the caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call throws
   * a NullPointerException. When it is false, parent may be null or non-null.
   */
  @NonNull
  public static FragmentMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. With false,
    // LayoutInflater returns the layout's own root and uses parent only to build suitable layout
    // params. With true, it would return the parent, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_main_screen, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation but before bind. If bind later throws for a missing
      // view, the root has already been added to parent.
      parent.addView(root);
    }
    // Hands the freshly inflated root to bind, so both inflate variants give the same checks and
    // failures as calling bind directly.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout whose subtree holds all 61 ids looked up below. The
   * layout root is taken by a cast rather than by id.
   */
  @NonNull
  public static FragmentMainScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The labelled block lets any failed lookup jump straight past the return to the error path
    // with one break. The id variable then still holds the id that failed.
    missingId: {
      // Trace: if carLeft is found but carMiddle is not, id is R.id.carMiddle when the break runs,
      // so the exception names carMiddle. Lookups stop at the first absent view, so when several
      // are missing only the earliest in this order is reported.
      id = R.id.carLeft;
      // findChildViewById returns null when no view under rootView has the id. The assignment to
      // ImageView also checks the type, so a view with the right id but the wrong class raises
      // ClassCastException here instead of the missing-view error.
      ImageView carLeft = ViewBindings.findChildViewById(rootView, id);
      if (carLeft == null) {
        break missingId;
      }

      id = R.id.carMiddle;
      ImageView carMiddle = ViewBindings.findChildViewById(rootView, id);
      if (carMiddle == null) {
        break missingId;
      }

      id = R.id.carRight;
      ImageView carRight = ViewBindings.findChildViewById(rootView, id);
      if (carRight == null) {
        break missingId;
      }

      id = R.id.digitHundred;
      ImageView digitHundred = ViewBindings.findChildViewById(rootView, id);
      if (digitHundred == null) {
        break missingId;
      }

      id = R.id.digitOne;
      ImageView digitOne = ViewBindings.findChildViewById(rootView, id);
      if (digitOne == null) {
        break missingId;
      }

      id = R.id.digitTen;
      ImageView digitTen = ViewBindings.findChildViewById(rootView, id);
      if (digitTen == null) {
        break missingId;
      }

      id = R.id.digitThousand;
      ImageView digitThousand = ViewBindings.findChildViewById(rootView, id);
      if (digitThousand == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenAccountButton;
      ImageView fragmentMainScreenAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenAccountButton == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenAccountTextView;
      // The type check is enforced through the TextView assignment. A view under this id must be a
      // TextView or a subclass.
      TextView fragmentMainScreenAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenAccountTextView == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenArrowBottomLeftButton;
      ImageView fragmentMainScreenArrowBottomLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenArrowBottomLeftButton == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenArrowBottomRightButton;
      ImageView fragmentMainScreenArrowBottomRightButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenArrowBottomRightButton == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenCloseAppButton;
      ImageView fragmentMainScreenCloseAppButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenCloseAppButton == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenContainer;
      // The only lookup assigned to plain View. Any view class under this id passes, and only its
      // absence fails.
      View fragmentMainScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenContainer == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenExitTv;
      TextView fragmentMainScreenExitTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenExitTv == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenGameAButton;
      ImageView fragmentMainScreenGameAButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenGameAButton == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenGameAImageView;
      ImageView fragmentMainScreenGameAImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenGameAImageView == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenGameATv;
      TextView fragmentMainScreenGameATv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenGameATv == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenGameBButton;
      ImageView fragmentMainScreenGameBButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenGameBButton == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenGameBImageView;
      ImageView fragmentMainScreenGameBImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenGameBImageView == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenGameBTv;
      TextView fragmentMainScreenGameBTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenGameBTv == null) {
        break missingId;
      }

      // Runs only after the twenty lookups above succeed. A root of the wrong class that also
      // lacks carLeft reports the missing view first, not a ClassCastException. The id variable is
      // not updated here because no lookup takes place.
      ConstraintLayout fragmentMainScreenLayout = (ConstraintLayout) rootView;

      // Lookups resume here, and from now on id again tracks each attempted id for the error path.
      id = R.id.fragmentMainScreenLeftBoundFive;
      ImageView fragmentMainScreenLeftBoundFive = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenLeftBoundFive == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenLeftBoundFour;
      ImageView fragmentMainScreenLeftBoundFour = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenLeftBoundFour == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenLeftBoundOne;
      ImageView fragmentMainScreenLeftBoundOne = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenLeftBoundOne == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenLeftBoundSix;
      ImageView fragmentMainScreenLeftBoundSix = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenLeftBoundSix == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenLeftBoundThree;
      ImageView fragmentMainScreenLeftBoundThree = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenLeftBoundThree == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenLeftBoundTwo;
      ImageView fragmentMainScreenLeftBoundTwo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenLeftBoundTwo == null) {
        break missingId;
      }

      // The obstacle lookups go group by group, Left then Middle then Right, six each. The first
      // absent one ends the search, so the Middle and Right groups are not checked if a Left one
      // is missing.
      id = R.id.fragmentMainScreenObstacleLeftFive;
      ImageView fragmentMainScreenObstacleLeftFive = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenObstacleLeftFive == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenObstacleLeftFour;
      ImageView fragmentMainScreenObstacleLeftFour = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenObstacleLeftFour == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenObstacleLeftOne;
      ImageView fragmentMainScreenObstacleLeftOne = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenObstacleLeftOne == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenObstacleLeftSix;
      ImageView fragmentMainScreenObstacleLeftSix = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenObstacleLeftSix == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenObstacleLeftThree;
      ImageView fragmentMainScreenObstacleLeftThree = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenObstacleLeftThree == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenObstacleLeftTwo;
      ImageView fragmentMainScreenObstacleLeftTwo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenObstacleLeftTwo == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenObstacleMiddleFive;
      ImageView fragmentMainScreenObstacleMiddleFive = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenObstacleMiddleFive == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenObstacleMiddleFour;
      ImageView fragmentMainScreenObstacleMiddleFour = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenObstacleMiddleFour == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenObstacleMiddleOne;
      ImageView fragmentMainScreenObstacleMiddleOne = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenObstacleMiddleOne == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenObstacleMiddleSix;
      ImageView fragmentMainScreenObstacleMiddleSix = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenObstacleMiddleSix == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenObstacleMiddleThree;
      ImageView fragmentMainScreenObstacleMiddleThree = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenObstacleMiddleThree == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenObstacleMiddleTwo;
      ImageView fragmentMainScreenObstacleMiddleTwo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenObstacleMiddleTwo == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenObstacleRightFive;
      ImageView fragmentMainScreenObstacleRightFive = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenObstacleRightFive == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenObstacleRightFour;
      ImageView fragmentMainScreenObstacleRightFour = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenObstacleRightFour == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenObstacleRightOne;
      ImageView fragmentMainScreenObstacleRightOne = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenObstacleRightOne == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenObstacleRightSix;
      ImageView fragmentMainScreenObstacleRightSix = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenObstacleRightSix == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenObstacleRightThree;
      ImageView fragmentMainScreenObstacleRightThree = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenObstacleRightThree == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenObstacleRightTwo;
      ImageView fragmentMainScreenObstacleRightTwo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenObstacleRightTwo == null) {
        break missingId;
      }

      // The Rally lookups follow the same alphabetical order by count word as the groups before
      // them.
      id = R.id.fragmentMainScreenRallyFive;
      ImageView fragmentMainScreenRallyFive = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenRallyFive == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenRallyFour;
      ImageView fragmentMainScreenRallyFour = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenRallyFour == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenRallyOne;
      ImageView fragmentMainScreenRallyOne = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenRallyOne == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenRallySix;
      ImageView fragmentMainScreenRallySix = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenRallySix == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenRallyThree;
      ImageView fragmentMainScreenRallyThree = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenRallyThree == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenRallyTwo;
      ImageView fragmentMainScreenRallyTwo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenRallyTwo == null) {
        break missingId;
      }

      // The RightBound lookups are the last group of six. After them only the screen, speed and
      // start views remain.
      id = R.id.fragmentMainScreenRightBoundFive;
      ImageView fragmentMainScreenRightBoundFive = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenRightBoundFive == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenRightBoundFour;
      ImageView fragmentMainScreenRightBoundFour = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenRightBoundFour == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenRightBoundOne;
      ImageView fragmentMainScreenRightBoundOne = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenRightBoundOne == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenRightBoundSix;
      ImageView fragmentMainScreenRightBoundSix = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenRightBoundSix == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenRightBoundThree;
      ImageView fragmentMainScreenRightBoundThree = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenRightBoundThree == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenRightBoundTwo;
      ImageView fragmentMainScreenRightBoundTwo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenRightBoundTwo == null) {
        break missingId;
      }

      // Typed ImageView, so the view under this id must be an ImageView or a subclass.
      id = R.id.fragmentMainScreenScreen;
      ImageView fragmentMainScreenScreen = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenScreen == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenSpeedButton;
      ImageView fragmentMainScreenSpeedButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenSpeedButton == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenSpeedTv;
      TextView fragmentMainScreenSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenSpeedTv == null) {
        break missingId;
      }

      id = R.id.fragmentMainScreenStartButton;
      ImageView fragmentMainScreenStartButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenStartButton == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 61 id lookups succeeded and
      // the root cast held.
      id = R.id.fragmentMainScreenStartTv;
      TextView fragmentMainScreenStartTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainScreenStartTv == null) {
        break missingId;
      }

      // The first argument re-casts rootView, the same object already held in
      // fragmentMainScreenLayout. The order of the remaining arguments must match the
      // constructor's parameter list exactly.
      return new FragmentMainScreenBinding((ConstraintLayout) rootView, carLeft, carMiddle, carRight,
          digitHundred, digitOne, digitTen, digitThousand, fragmentMainScreenAccountButton,
          fragmentMainScreenAccountTextView, fragmentMainScreenArrowBottomLeftButton,
          fragmentMainScreenArrowBottomRightButton, fragmentMainScreenCloseAppButton,
          fragmentMainScreenContainer, fragmentMainScreenExitTv, fragmentMainScreenGameAButton,
          fragmentMainScreenGameAImageView, fragmentMainScreenGameATv, fragmentMainScreenGameBButton,
          fragmentMainScreenGameBImageView, fragmentMainScreenGameBTv, fragmentMainScreenLayout,
          fragmentMainScreenLeftBoundFive, fragmentMainScreenLeftBoundFour,
          fragmentMainScreenLeftBoundOne, fragmentMainScreenLeftBoundSix,
          fragmentMainScreenLeftBoundThree, fragmentMainScreenLeftBoundTwo,
          fragmentMainScreenObstacleLeftFive, fragmentMainScreenObstacleLeftFour,
          fragmentMainScreenObstacleLeftOne, fragmentMainScreenObstacleLeftSix,
          fragmentMainScreenObstacleLeftThree, fragmentMainScreenObstacleLeftTwo,
          fragmentMainScreenObstacleMiddleFive, fragmentMainScreenObstacleMiddleFour,
          fragmentMainScreenObstacleMiddleOne, fragmentMainScreenObstacleMiddleSix,
          fragmentMainScreenObstacleMiddleThree, fragmentMainScreenObstacleMiddleTwo,
          fragmentMainScreenObstacleRightFive, fragmentMainScreenObstacleRightFour,
          fragmentMainScreenObstacleRightOne, fragmentMainScreenObstacleRightSix,
          fragmentMainScreenObstacleRightThree, fragmentMainScreenObstacleRightTwo,
          fragmentMainScreenRallyFive, fragmentMainScreenRallyFour, fragmentMainScreenRallyOne,
          fragmentMainScreenRallySix, fragmentMainScreenRallyThree, fragmentMainScreenRallyTwo,
          fragmentMainScreenRightBoundFive, fragmentMainScreenRightBoundFour,
          fragmentMainScreenRightBoundOne, fragmentMainScreenRightBoundSix,
          fragmentMainScreenRightBoundThree, fragmentMainScreenRightBoundTwo,
          fragmentMainScreenScreen, fragmentMainScreenSpeedButton, fragmentMainScreenSpeedTv,
          fragmentMainScreenStartButton, fragmentMainScreenStartTv);
    }
    // Reached only through a break, with id set to the lookup that returned null. getResourceName
    // turns the number into a package:type/entry string, for example one ending in id/carMiddle,
    // so the failure names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. Callers see a
    // NullPointerException, not a checked exception, so an inflate or bind call gives no warning
    // at compile time that it can fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
