/*
 * Holds typed references to the views of the ranking layout, found once so the fragment can size
 * and fill them without further lookups. inflate builds the layout and hands its root to bind,
 * which looks up each child by id in a fixed order. bind either returns a binding holding every
 * view or throws a NullPointerException naming the first id it could not find. The root view
 * serves twice, as getRoot's result and as fragmentRankingLayout, so both are the same object.
 */
package com.tt.autoslalom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tt.autoslalom.R;

/**
 * View binding for the ranking layout; every field is a required view, and bind fails unless all
 * of them are present.
 */
public final class FragmentRankingBinding implements ViewBinding {
  /**
   * The view that inflate created or that bind was given. getRoot returns it, and bind casts it to
   * ConstraintLayout, so a root of another type fails in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentRankingBackToGame;

  @NonNull
  public final LinearLayout fragmentRankingBackToGameLinearLayout;

  @NonNull
  public final TextView fragmentRankingBackToGameTextView;

  @NonNull
  public final TextView fragmentRankingBackToGameTvBlank;

  /**
   * Typed as a plain View, so callers can use only View members on it, such as its id and layout
   * params, as RankingFragment does.
   */
  @NonNull
  public final View fragmentRankingContainer;

  @NonNull
  public final LinearLayout fragmentRankingHeader;

  @NonNull
  public final TextView fragmentRankingHeaderHighScoreA;

  @NonNull
  public final TextView fragmentRankingHeaderHighScoreB;

  @NonNull
  public final TextView fragmentRankingHeaderPlace;

  @NonNull
  public final TextView fragmentRankingHeaderTotalScore;

  @NonNull
  public final TextView fragmentRankingHeaderUserName;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout fragmentRankingLayout;

  @NonNull
  public final LinearLayout fragmentRankingList;

  @NonNull
  public final ScrollView fragmentRankingScrollView;

  /**
   * bind calls this only after every lookup has succeeded, so no argument is null.
   */
  private FragmentRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentRankingBackToGame,
      @NonNull LinearLayout fragmentRankingBackToGameLinearLayout,
      @NonNull TextView fragmentRankingBackToGameTextView,
      @NonNull TextView fragmentRankingBackToGameTvBlank,
      @NonNull View fragmentRankingContainer,
      @NonNull LinearLayout fragmentRankingHeader,
      @NonNull TextView fragmentRankingHeaderHighScoreA,
      @NonNull TextView fragmentRankingHeaderHighScoreB,
      @NonNull TextView fragmentRankingHeaderPlace,
      @NonNull TextView fragmentRankingHeaderTotalScore,
      @NonNull TextView fragmentRankingHeaderUserName,
      @NonNull ConstraintLayout fragmentRankingLayout,
      @NonNull LinearLayout fragmentRankingList,
      @NonNull ScrollView fragmentRankingScrollView) {
    this.rootView = rootView;
    this.fragmentRankingBackToGame = fragmentRankingBackToGame;
    this.fragmentRankingBackToGameLinearLayout = fragmentRankingBackToGameLinearLayout;
    this.fragmentRankingBackToGameTextView = fragmentRankingBackToGameTextView;
    this.fragmentRankingBackToGameTvBlank = fragmentRankingBackToGameTvBlank;
    this.fragmentRankingContainer = fragmentRankingContainer;
    this.fragmentRankingHeader = fragmentRankingHeader;
    this.fragmentRankingHeaderHighScoreA = fragmentRankingHeaderHighScoreA;
    this.fragmentRankingHeaderHighScoreB = fragmentRankingHeaderHighScoreB;
    this.fragmentRankingHeaderPlace = fragmentRankingHeaderPlace;
    this.fragmentRankingHeaderTotalScore = fragmentRankingHeaderTotalScore;
    this.fragmentRankingHeaderUserName = fragmentRankingHeaderUserName;
    this.fragmentRankingLayout = fragmentRankingLayout;
    this.fragmentRankingList = fragmentRankingList;
    this.fragmentRankingScrollView = fragmentRankingScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater gives the root no layout params built from a container, and
   * the root is attached nowhere.
   */
  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing parent still lets LayoutInflater build the root's
    // layout params for that parent's type, and the addView below attaches only when asked.
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after the root was attached, so a layout missing a required view throws while
    // its root is already inside parent.
    return bind(root);
  }

  /**
   * Looks up each required view below rootView. The first id that yields null ends the search and
   * becomes the exception message.
   */
  @NonNull
  public static FragmentRankingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so on a break id still holds the missing one. For
    // example, if fragmentRankingHeader is absent, the views after it are never looked up and its
    // id is the one reported.
    missingId: {
      id = R.id.fragmentRankingBackToGame;
      // findChildViewById searches the views below rootView. The assignment to a concrete type
      // such as ImageView casts the result, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      ImageView fragmentRankingBackToGame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRankingBackToGame == null) {
        break missingId;
      }

      id = R.id.fragmentRankingBackToGameLinearLayout;
      LinearLayout fragmentRankingBackToGameLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRankingBackToGameLinearLayout == null) {
        break missingId;
      }

      id = R.id.fragmentRankingBackToGameTextView;
      TextView fragmentRankingBackToGameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRankingBackToGameTextView == null) {
        break missingId;
      }

      id = R.id.fragmentRankingBackToGameTvBlank;
      TextView fragmentRankingBackToGameTvBlank = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRankingBackToGameTvBlank == null) {
        break missingId;
      }

      id = R.id.fragmentRankingContainer;
      View fragmentRankingContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRankingContainer == null) {
        break missingId;
      }

      id = R.id.fragmentRankingHeader;
      LinearLayout fragmentRankingHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRankingHeader == null) {
        break missingId;
      }

      id = R.id.fragmentRankingHeaderHighScoreA;
      TextView fragmentRankingHeaderHighScoreA = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRankingHeaderHighScoreA == null) {
        break missingId;
      }

      id = R.id.fragmentRankingHeaderHighScoreB;
      TextView fragmentRankingHeaderHighScoreB = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRankingHeaderHighScoreB == null) {
        break missingId;
      }

      id = R.id.fragmentRankingHeaderPlace;
      TextView fragmentRankingHeaderPlace = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRankingHeaderPlace == null) {
        break missingId;
      }

      id = R.id.fragmentRankingHeaderTotalScore;
      TextView fragmentRankingHeaderTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRankingHeaderTotalScore == null) {
        break missingId;
      }

      id = R.id.fragmentRankingHeaderUserName;
      TextView fragmentRankingHeaderUserName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRankingHeaderUserName == null) {
        break missingId;
      }

      // The root itself is the ranking layout, so this needs no lookup.
      ConstraintLayout fragmentRankingLayout = (ConstraintLayout) rootView;

      id = R.id.fragmentRankingList;
      LinearLayout fragmentRankingList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRankingList == null) {
        break missingId;
      }

      id = R.id.fragmentRankingScrollView;
      ScrollView fragmentRankingScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRankingScrollView == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root cast here is the same one
      // that filled fragmentRankingLayout.
      return new FragmentRankingBinding((ConstraintLayout) rootView, fragmentRankingBackToGame, fragmentRankingBackToGameLinearLayout, fragmentRankingBackToGameTextView, fragmentRankingBackToGameTvBlank, fragmentRankingContainer, fragmentRankingHeader, fragmentRankingHeaderHighScoreA, fragmentRankingHeaderHighScoreB, fragmentRankingHeaderPlace, fragmentRankingHeaderTotalScore, fragmentRankingHeaderUserName, fragmentRankingLayout, fragmentRankingList, fragmentRankingScrollView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and this
    // runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; both inflate overloads pass it on to
    // their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
