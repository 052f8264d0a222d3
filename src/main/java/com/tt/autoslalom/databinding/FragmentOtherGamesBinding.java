/*
 * Gives typed access to the fragment_other_games layout: a plain container view, the root
 * ConstraintLayout, and three groups each made of a LinearLayout, an ImageView and two TextViews.
 * The inflate methods build this tree and pass it to bind. bind resolves thirteen child IDs in
 * order, reuses the root as one more field, and returns an immutable holder. The first absent ID
 * aborts binding with a NullPointerException that names it.
 */
package com.tt.autoslalom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tt.autoslalom.R;

public final class FragmentOtherGamesBinding implements ViewBinding {
  /**
   * Same object as fragmentOtherGamesLayout; getRoot exposes it through the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentOtherGamesBackToGame;

  @NonNull
  public final LinearLayout fragmentOtherGamesBackToGameLinearLayout;

  @NonNull
  public final TextView fragmentOtherGamesBackToGameTextView;

  @NonNull
  public final TextView fragmentOtherGamesBackToGameTvBlank;

  /**
   * Held as plain View, so no particular widget class is required for this ID.
   */
  @NonNull
  public final View fragmentOtherGamesContainer;

  @NonNull
  public final ConstraintLayout fragmentOtherGamesLayout;

  @NonNull
  public final ImageView fragmentOtherGamesOtherGamesButton;

  @NonNull
  public final LinearLayout fragmentOtherGamesOtherGamesLinearlayout;

  @NonNull
  public final TextView fragmentOtherGamesOtherGamesText;

  @NonNull
  public final TextView fragmentOtherGamesOtherGamesTvBlank;

  @NonNull
  public final ImageView fragmentOtherGamesSendGameButton;

  @NonNull
  public final LinearLayout fragmentOtherGamesSendGameLinearLayout;

  @NonNull
  public final TextView fragmentOtherGamesSendGameText;

  @NonNull
  public final TextView fragmentOtherGamesSendGameTvBlank;

  /**
   * Only bind calls this, after all thirteen lookups succeed. Arguments are matched by position,
   * and many share a type, so their order must follow the field list exactly.
   */
  private FragmentOtherGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentOtherGamesBackToGame,
      @NonNull LinearLayout fragmentOtherGamesBackToGameLinearLayout,
      @NonNull TextView fragmentOtherGamesBackToGameTextView,
      @NonNull TextView fragmentOtherGamesBackToGameTvBlank,
      @NonNull View fragmentOtherGamesContainer, @NonNull ConstraintLayout fragmentOtherGamesLayout,
      @NonNull ImageView fragmentOtherGamesOtherGamesButton,
      @NonNull LinearLayout fragmentOtherGamesOtherGamesLinearlayout,
      @NonNull TextView fragmentOtherGamesOtherGamesText,
      @NonNull TextView fragmentOtherGamesOtherGamesTvBlank,
      @NonNull ImageView fragmentOtherGamesSendGameButton,
      @NonNull LinearLayout fragmentOtherGamesSendGameLinearLayout,
      @NonNull TextView fragmentOtherGamesSendGameText,
      @NonNull TextView fragmentOtherGamesSendGameTvBlank) {
    this.rootView = rootView;
    this.fragmentOtherGamesBackToGame = fragmentOtherGamesBackToGame;
    this.fragmentOtherGamesBackToGameLinearLayout = fragmentOtherGamesBackToGameLinearLayout;
    this.fragmentOtherGamesBackToGameTextView = fragmentOtherGamesBackToGameTextView;
    this.fragmentOtherGamesBackToGameTvBlank = fragmentOtherGamesBackToGameTvBlank;
    this.fragmentOtherGamesContainer = fragmentOtherGamesContainer;
    this.fragmentOtherGamesLayout = fragmentOtherGamesLayout;
    this.fragmentOtherGamesOtherGamesButton = fragmentOtherGamesOtherGamesButton;
    this.fragmentOtherGamesOtherGamesLinearlayout = fragmentOtherGamesOtherGamesLinearlayout;
    this.fragmentOtherGamesOtherGamesText = fragmentOtherGamesOtherGamesText;
    this.fragmentOtherGamesOtherGamesTvBlank = fragmentOtherGamesOtherGamesTvBlank;
    this.fragmentOtherGamesSendGameButton = fragmentOtherGamesSendGameButton;
    this.fragmentOtherGamesSendGameLinearLayout = fragmentOtherGamesSendGameLinearLayout;
    this.fragmentOtherGamesSendGameText = fragmentOtherGamesSendGameText;
    this.fragmentOtherGamesSendGameTvBlank = fragmentOtherGamesSendGameTvBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top of the inflated tree, the view a host should display or attach.
    return rootView;
  }

  @NonNull
  public static FragmentOtherGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params for the root. attachToRoot stays
    // false so that inflate returns the layout's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_other_games, parent, false);
    // attachToParent true requires a non-null parent, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherGamesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the throw at its end. A complete set of views
    // returns from inside it.
    missingId: {
      // IDs are checked in this order, and only the first one missing is reported.
      id = R.id.fragmentOtherGamesBackToGame;
      ImageView fragmentOtherGamesBackToGame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherGamesBackToGame == null) {
        break missingId;
      }

      id = R.id.fragmentOtherGamesBackToGameLinearLayout;
      LinearLayout fragmentOtherGamesBackToGameLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherGamesBackToGameLinearLayout == null) {
        break missingId;
      }

      id = R.id.fragmentOtherGamesBackToGameTextView;
      TextView fragmentOtherGamesBackToGameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherGamesBackToGameTextView == null) {
        break missingId;
      }

      id = R.id.fragmentOtherGamesBackToGameTvBlank;
      TextView fragmentOtherGamesBackToGameTvBlank = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherGamesBackToGameTvBlank == null) {
        break missingId;
      }

      id = R.id.fragmentOtherGamesContainer;
      View fragmentOtherGamesContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherGamesContainer == null) {
        break missingId;
      }

      // The root is not looked up, since the search covers only the views beneath it. A root of
      // another class throws ClassCastException here.
      ConstraintLayout fragmentOtherGamesLayout = (ConstraintLayout) rootView;

      id = R.id.fragmentOtherGamesOtherGamesButton;
      ImageView fragmentOtherGamesOtherGamesButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherGamesOtherGamesButton == null) {
        break missingId;
      }

      // This ID and field spell Linearlayout with a lowercase l, unlike the SendGame and
      // BackToGame groups, so references must match it exactly.
      id = R.id.fragmentOtherGamesOtherGamesLinearlayout;
      LinearLayout fragmentOtherGamesOtherGamesLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherGamesOtherGamesLinearlayout == null) {
        break missingId;
      }

      id = R.id.fragmentOtherGamesOtherGamesText;
      TextView fragmentOtherGamesOtherGamesText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherGamesOtherGamesText == null) {
        break missingId;
      }

      id = R.id.fragmentOtherGamesOtherGamesTvBlank;
      TextView fragmentOtherGamesOtherGamesTvBlank = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherGamesOtherGamesTvBlank == null) {
        break missingId;
      }

      id = R.id.fragmentOtherGamesSendGameButton;
      ImageView fragmentOtherGamesSendGameButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherGamesSendGameButton == null) {
        break missingId;
      }

      id = R.id.fragmentOtherGamesSendGameLinearLayout;
      LinearLayout fragmentOtherGamesSendGameLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherGamesSendGameLinearLayout == null) {
        break missingId;
      }

      id = R.id.fragmentOtherGamesSendGameText;
      TextView fragmentOtherGamesSendGameText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherGamesSendGameText == null) {
        break missingId;
      }

      id = R.id.fragmentOtherGamesSendGameTvBlank;
      TextView fragmentOtherGamesSendGameTvBlank = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherGamesSendGameTvBlank == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as fragmentOtherGamesLayout, following the
      // constructor's parameter order.
      return new FragmentOtherGamesBinding((ConstraintLayout) rootView,
          fragmentOtherGamesBackToGame, fragmentOtherGamesBackToGameLinearLayout,
          fragmentOtherGamesBackToGameTextView, fragmentOtherGamesBackToGameTvBlank,
          fragmentOtherGamesContainer, (ConstraintLayout) rootView, fragmentOtherGamesOtherGamesButton,
          fragmentOtherGamesOtherGamesLinearlayout, fragmentOtherGamesOtherGamesText,
          fragmentOtherGamesOtherGamesTvBlank, fragmentOtherGamesSendGameButton,
          fragmentOtherGamesSendGameLinearLayout, fragmentOtherGamesSendGameText,
          fragmentOtherGamesSendGameTvBlank);
    }
    // id still holds the view that was not found. getResourceName gives a name such as
    // com.tt.autoslalom:id/fragmentOtherGamesContainer for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
