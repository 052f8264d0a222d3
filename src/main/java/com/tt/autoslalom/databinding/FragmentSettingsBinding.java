/*
 * Holds typed references to the views of the settings layout so that callers can reach each one
 * without repeated lookups. The two inflate methods build the view tree from
 * R.layout.fragment_settings and pass its root to bind. bind finds each required child by resource
 * ID and hands them all to the private constructor, and it can also be called on a root that was
 * inflated elsewhere. Every field is final and set once, and bind throws rather than return an
 * object with any view missing.
 */
package com.tt.autoslalom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tt.autoslalom.R;

/**
 * Implementing ViewBinding lets generic code reach the inflated tree through getRoot without
 * knowing the concrete field set.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as
   * fragmentSettingsLayout, because bind passes the one cast root into both constructor slots.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null once an instance exists, because bind breaks out before
   * construction whenever a lookup returns null; callers may read these fields but cannot reassign
   * them.
   */
  @NonNull
  public final ImageView fragmentDeleteUserButton;

  @NonNull
  public final LinearLayout fragmentDeleteUserLinearLayout;

  @NonNull
  public final TextView fragmentDeleteUserTv;

  @NonNull
  public final TextView fragmentDeleteUserTvBlank;

  @NonNull
  public final ImageView fragmentSettingsBackToGame;

  @NonNull
  public final LinearLayout fragmentSettingsBackToGameLinearLayoutEt;

  @NonNull
  public final TextView fragmentSettingsBackToGameTextView;

  @NonNull
  public final TextView fragmentSettingsBackToGameTextViewBlank;

  @NonNull
  public final ImageView fragmentSettingsChangeNameButton;

  @NonNull
  public final LinearLayout fragmentSettingsChangeNameLinearLayout;

  @NonNull
  public final LinearLayout fragmentSettingsChangeNameLinearLayoutEt;

  @NonNull
  public final TextView fragmentSettingsChangeNameOk;

  @NonNull
  public final ImageView fragmentSettingsChangeNameOkButton;

  @NonNull
  public final TextView fragmentSettingsChangeNameTextView;

  /**
   * Declared as plain View, so bind only checks that a view with this ID exists, not its class;
   * callers need a cast to use anything beyond View methods.
   */
  @NonNull
  public final View fragmentSettingsContainer;

  @NonNull
  public final ImageView fragmentSettingsGoogleSignIn;

  @NonNull
  public final TextView fragmentSettingsHighScoreA;

  @NonNull
  public final TextView fragmentSettingsHighScoreAUser;

  @NonNull
  public final TextView fragmentSettingsHighScoreB;

  @NonNull
  public final TextView fragmentSettingsHighScoreBUser;

  /**
   * Not found by ID: it is the layout root itself, so it refers to the same ConstraintLayout that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fragmentSettingsLayout;

  @NonNull
  public final LinearLayout fragmentSettingsLoginLinearLayout;

  @NonNull
  public final TextView fragmentSettingsLoginTv;

  @NonNull
  public final TextView fragmentSettingsLoginTvBlank;

  @NonNull
  public final ImageView fragmentSettingsOtherGamesButton;

  @NonNull
  public final LinearLayout fragmentSettingsOtherGamesLinearLayout;

  @NonNull
  public final TextView fragmentSettingsOtherGamesTv;

  @NonNull
  public final TextView fragmentSettingsOtherGamesTvBlank;

  @NonNull
  public final ImageView fragmentSettingsRanking;

  @NonNull
  public final LinearLayout fragmentSettingsRankingLinearLayout;

  @NonNull
  public final TextView fragmentSettingsRankingTv;

  @NonNull
  public final TextView fragmentSettingsRankingTvBlank;

  @NonNull
  public final TextView fragmentSettingsTotalScore;

  @NonNull
  public final TextView fragmentSettingsTotalScoreUser;

  /**
   * The only EditText in the binding; it is typed as EditText, so the assignment in bind casts to
   * that class, and a view of another class under this ID fails with ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final EditText fragmentSettingsUserNameEt;

  @NonNull
  public final TextView fragmentSettingsUserNameTv;

  /**
   * Private, so instances only come from bind; it does no checks of its own and relies on bind
   * having already rejected every null.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentDeleteUserButton,
      @NonNull LinearLayout fragmentDeleteUserLinearLayout, @NonNull TextView fragmentDeleteUserTv,
      @NonNull TextView fragmentDeleteUserTvBlank, @NonNull ImageView fragmentSettingsBackToGame,
      @NonNull LinearLayout fragmentSettingsBackToGameLinearLayoutEt,
      @NonNull TextView fragmentSettingsBackToGameTextView,
      @NonNull TextView fragmentSettingsBackToGameTextViewBlank,
      @NonNull ImageView fragmentSettingsChangeNameButton,
      @NonNull LinearLayout fragmentSettingsChangeNameLinearLayout,
      @NonNull LinearLayout fragmentSettingsChangeNameLinearLayoutEt,
      @NonNull TextView fragmentSettingsChangeNameOk,
      @NonNull ImageView fragmentSettingsChangeNameOkButton,
      @NonNull TextView fragmentSettingsChangeNameTextView, @NonNull View fragmentSettingsContainer,
      @NonNull ImageView fragmentSettingsGoogleSignIn, @NonNull TextView fragmentSettingsHighScoreA,
      @NonNull TextView fragmentSettingsHighScoreAUser,
      @NonNull TextView fragmentSettingsHighScoreB,
      @NonNull TextView fragmentSettingsHighScoreBUser,
      @NonNull ConstraintLayout fragmentSettingsLayout,
      @NonNull LinearLayout fragmentSettingsLoginLinearLayout,
      @NonNull TextView fragmentSettingsLoginTv, @NonNull TextView fragmentSettingsLoginTvBlank,
      @NonNull ImageView fragmentSettingsOtherGamesButton,
      @NonNull LinearLayout fragmentSettingsOtherGamesLinearLayout,
      @NonNull TextView fragmentSettingsOtherGamesTv,
      @NonNull TextView fragmentSettingsOtherGamesTvBlank,
      @NonNull ImageView fragmentSettingsRanking,
      @NonNull LinearLayout fragmentSettingsRankingLinearLayout,
      @NonNull TextView fragmentSettingsRankingTv, @NonNull TextView fragmentSettingsRankingTvBlank,
      @NonNull TextView fragmentSettingsTotalScore,
      @NonNull TextView fragmentSettingsTotalScoreUser,
      @NonNull EditText fragmentSettingsUserNameEt, @NonNull TextView fragmentSettingsUserNameTv) {
    // Plain one-to-one assignments; the order has no effect, since nothing here reads another
    // field.
    this.rootView = rootView;
    this.fragmentDeleteUserButton = fragmentDeleteUserButton;
    this.fragmentDeleteUserLinearLayout = fragmentDeleteUserLinearLayout;
    this.fragmentDeleteUserTv = fragmentDeleteUserTv;
    this.fragmentDeleteUserTvBlank = fragmentDeleteUserTvBlank;
    this.fragmentSettingsBackToGame = fragmentSettingsBackToGame;
    this.fragmentSettingsBackToGameLinearLayoutEt = fragmentSettingsBackToGameLinearLayoutEt;
    this.fragmentSettingsBackToGameTextView = fragmentSettingsBackToGameTextView;
    this.fragmentSettingsBackToGameTextViewBlank = fragmentSettingsBackToGameTextViewBlank;
    this.fragmentSettingsChangeNameButton = fragmentSettingsChangeNameButton;
    this.fragmentSettingsChangeNameLinearLayout = fragmentSettingsChangeNameLinearLayout;
    this.fragmentSettingsChangeNameLinearLayoutEt = fragmentSettingsChangeNameLinearLayoutEt;
    this.fragmentSettingsChangeNameOk = fragmentSettingsChangeNameOk;
    this.fragmentSettingsChangeNameOkButton = fragmentSettingsChangeNameOkButton;
    this.fragmentSettingsChangeNameTextView = fragmentSettingsChangeNameTextView;
    this.fragmentSettingsContainer = fragmentSettingsContainer;
    this.fragmentSettingsGoogleSignIn = fragmentSettingsGoogleSignIn;
    this.fragmentSettingsHighScoreA = fragmentSettingsHighScoreA;
    this.fragmentSettingsHighScoreAUser = fragmentSettingsHighScoreAUser;
    this.fragmentSettingsHighScoreB = fragmentSettingsHighScoreB;
    this.fragmentSettingsHighScoreBUser = fragmentSettingsHighScoreBUser;
    this.fragmentSettingsLayout = fragmentSettingsLayout;
    this.fragmentSettingsLoginLinearLayout = fragmentSettingsLoginLinearLayout;
    this.fragmentSettingsLoginTv = fragmentSettingsLoginTv;
    this.fragmentSettingsLoginTvBlank = fragmentSettingsLoginTvBlank;
    this.fragmentSettingsOtherGamesButton = fragmentSettingsOtherGamesButton;
    this.fragmentSettingsOtherGamesLinearLayout = fragmentSettingsOtherGamesLinearLayout;
    this.fragmentSettingsOtherGamesTv = fragmentSettingsOtherGamesTv;
    this.fragmentSettingsOtherGamesTvBlank = fragmentSettingsOtherGamesTvBlank;
    this.fragmentSettingsRanking = fragmentSettingsRanking;
    this.fragmentSettingsRankingLinearLayout = fragmentSettingsRankingLinearLayout;
    this.fragmentSettingsRankingTv = fragmentSettingsRankingTv;
    this.fragmentSettingsRankingTvBlank = fragmentSettingsRankingTvBlank;
    this.fragmentSettingsTotalScore = fragmentSettingsTotalScore;
    this.fragmentSettingsTotalScoreUser = fragmentSettingsTotalScoreUser;
    this.fragmentSettingsUserNameEt = fragmentSettingsUserNameEt;
    this.fragmentSettingsUserNameTv = fragmentSettingsUserNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, which is what a fragment or activity would
    // hand to the framework as its content view.
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container from which to build the root's layout
   * params, so whoever later adds this root to a container supplies them.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, otherwise the addView call below throws
   * NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // the parent; parent still supplies layout params when given. Passing true would return the
    // parent, which bind would then search as if it were this layout's root.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so the root passed to bind is the same either
      // way.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants include every required ID. A missing ID
   * ends in NullPointerException, and a root of another class ends in ClassCastException at the
   * cast below. Any lookup that returns null aborts the whole bind, so no partial binding is ever
   * returned.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed, which the error message then names.
    int id;
    // The labelled block is left in only two ways: the return at its end on success, or a break
    // that jumps to the throw after it. Lookups run in the order written, so when several views
    // are missing, only the first one in this order is reported; for example, if both
    // fragmentDeleteUserTv and fragmentSettingsRankingTv are absent, the message names
    // fragmentDeleteUserTv.
    missingId: {
      id = R.id.fragmentDeleteUserButton;
      // findChildViewById returns null when no matching view is found. Its result is generic, so
      // the assignment to an ImageView local casts it, and a view of the wrong class throws
      // ClassCastException here rather than being treated as missing.
      ImageView fragmentDeleteUserButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeleteUserButton == null) {
        break missingId;
      }

      id = R.id.fragmentDeleteUserLinearLayout;
      LinearLayout fragmentDeleteUserLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeleteUserLinearLayout == null) {
        break missingId;
      }

      id = R.id.fragmentDeleteUserTv;
      TextView fragmentDeleteUserTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeleteUserTv == null) {
        break missingId;
      }

      id = R.id.fragmentDeleteUserTvBlank;
      TextView fragmentDeleteUserTvBlank = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeleteUserTvBlank == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsBackToGame;
      ImageView fragmentSettingsBackToGame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsBackToGame == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsBackToGameLinearLayoutEt;
      LinearLayout fragmentSettingsBackToGameLinearLayoutEt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsBackToGameLinearLayoutEt == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsBackToGameTextView;
      TextView fragmentSettingsBackToGameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsBackToGameTextView == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsBackToGameTextViewBlank;
      TextView fragmentSettingsBackToGameTextViewBlank = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsBackToGameTextViewBlank == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsChangeNameButton;
      ImageView fragmentSettingsChangeNameButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsChangeNameButton == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsChangeNameLinearLayout;
      LinearLayout fragmentSettingsChangeNameLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsChangeNameLinearLayout == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsChangeNameLinearLayoutEt;
      LinearLayout fragmentSettingsChangeNameLinearLayoutEt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsChangeNameLinearLayoutEt == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsChangeNameOk;
      TextView fragmentSettingsChangeNameOk = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsChangeNameOk == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsChangeNameOkButton;
      ImageView fragmentSettingsChangeNameOkButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsChangeNameOkButton == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsChangeNameTextView;
      TextView fragmentSettingsChangeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsChangeNameTextView == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsContainer;
      // The target type here is View, so any class of view found under this ID is accepted.
      View fragmentSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsContainer == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsGoogleSignIn;
      ImageView fragmentSettingsGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsGoogleSignIn == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsHighScoreA;
      TextView fragmentSettingsHighScoreA = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsHighScoreA == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsHighScoreAUser;
      TextView fragmentSettingsHighScoreAUser = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsHighScoreAUser == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsHighScoreB;
      TextView fragmentSettingsHighScoreB = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsHighScoreB == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsHighScoreBUser;
      TextView fragmentSettingsHighScoreBUser = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsHighScoreBUser == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so there is no null check. If it is not a
      // ConstraintLayout, ClassCastException comes only at this point, after the twenty lookups
      // above have all succeeded.
      ConstraintLayout fragmentSettingsLayout = (ConstraintLayout) rootView;

      // Lookups resume after the root cast; from here a failure still reports its own ID through
      // the same break path.
      id = R.id.fragmentSettingsLoginLinearLayout;
      LinearLayout fragmentSettingsLoginLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsLoginLinearLayout == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsLoginTv;
      TextView fragmentSettingsLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsLoginTv == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsLoginTvBlank;
      TextView fragmentSettingsLoginTvBlank = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsLoginTvBlank == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsOtherGamesButton;
      ImageView fragmentSettingsOtherGamesButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsOtherGamesButton == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsOtherGamesLinearLayout;
      LinearLayout fragmentSettingsOtherGamesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsOtherGamesLinearLayout == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsOtherGamesTv;
      TextView fragmentSettingsOtherGamesTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsOtherGamesTv == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsOtherGamesTvBlank;
      TextView fragmentSettingsOtherGamesTvBlank = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsOtherGamesTvBlank == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsRanking;
      ImageView fragmentSettingsRanking = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsRanking == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsRankingLinearLayout;
      LinearLayout fragmentSettingsRankingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsRankingLinearLayout == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsRankingTv;
      TextView fragmentSettingsRankingTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsRankingTv == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsRankingTvBlank;
      TextView fragmentSettingsRankingTvBlank = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsRankingTvBlank == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsTotalScore;
      TextView fragmentSettingsTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsTotalScore == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsTotalScoreUser;
      TextView fragmentSettingsTotalScoreUser = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsTotalScoreUser == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsUserNameEt;
      // The generic result is cast to EditText, so a plain TextView carrying this ID would fail
      // here even though it would satisfy the TextView lookups elsewhere.
      EditText fragmentSettingsUserNameEt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsUserNameEt == null) {
        break missingId;
      }

      id = R.id.fragmentSettingsUserNameTv;
      // Last required lookup; reaching the return below means every one of the required views was
      // found.
      TextView fragmentSettingsUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsUserNameTv == null) {
        break missingId;
      }

      // Every local is non-null by now; the root is cast again for the rootView slot and, through
      // fragmentSettingsLayout, also fills the layout slot, so both fields refer to one object.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, fragmentDeleteUserButton,
          fragmentDeleteUserLinearLayout, fragmentDeleteUserTv, fragmentDeleteUserTvBlank,
          fragmentSettingsBackToGame, fragmentSettingsBackToGameLinearLayoutEt,
          fragmentSettingsBackToGameTextView, fragmentSettingsBackToGameTextViewBlank,
          fragmentSettingsChangeNameButton, fragmentSettingsChangeNameLinearLayout,
          fragmentSettingsChangeNameLinearLayoutEt, fragmentSettingsChangeNameOk,
          fragmentSettingsChangeNameOkButton, fragmentSettingsChangeNameTextView,
          fragmentSettingsContainer, fragmentSettingsGoogleSignIn, fragmentSettingsHighScoreA,
          fragmentSettingsHighScoreAUser, fragmentSettingsHighScoreB, fragmentSettingsHighScoreBUser,
          fragmentSettingsLayout, fragmentSettingsLoginLinearLayout, fragmentSettingsLoginTv,
          fragmentSettingsLoginTvBlank, fragmentSettingsOtherGamesButton,
          fragmentSettingsOtherGamesLinearLayout, fragmentSettingsOtherGamesTv,
          fragmentSettingsOtherGamesTvBlank, fragmentSettingsRanking,
          fragmentSettingsRankingLinearLayout, fragmentSettingsRankingTv,
          fragmentSettingsRankingTvBlank, fragmentSettingsTotalScore,
          fragmentSettingsTotalScoreUser, fragmentSettingsUserNameEt, fragmentSettingsUserNameTv);
    }
    // Reached only through a break. getResourceName turns the saved int ID into its full name in
    // package:type/entry form, for example com.tt.autoslalom:id/fragmentSettingsRankingTv, so the
    // error shows a readable identifier instead of a raw number. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on bind's return type, so a layout that lacks a
    // required view fails at binding time rather than later, at the first use of the missing
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
