/*
 * Gives typed access to every view with an ID in the fragment_delete_user layout: text and image
 * views, several LinearLayout rows, one plain container view and the root ConstraintLayout. Both
 * inflate methods build the tree from that layout and hand it to bind. bind checks all twenty-one
 * child IDs in a fixed order, takes the root itself as one more field, and only then builds the
 * holder. The first ID not found ends binding with a NullPointerException naming it, so a caller
 * never gets a holder with a null field.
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

public final class FragmentDeleteUserBinding implements ViewBinding {
  /**
   * This is the same object as fragmentDeleteUser. It is kept private so that getRoot, required by
   * ViewBinding, is the typed way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backToGame;

  @NonNull
  public final TextView backToGameBlank;

  @NonNull
  public final ImageView backToGameImageView;

  @NonNull
  public final LinearLayout backToGameLinearLayout;

  /**
   * Declared as plain View, so bind accepts whatever view class the layout uses for this ID
   * without a cast.
   */
  @NonNull
  public final View deleteUserFragmentContainer;

  @NonNull
  public final ImageView deleteUserImage;

  @NonNull
  public final LinearLayout deleteUserLinearLayout;

  @NonNull
  public final TextView deleteUserTv;

  @NonNull
  public final TextView deleteUserTvBlank;

  /**
   * Not a child view: bind fills this from the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fragmentDeleteUser;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerHighScoreA;

  @NonNull
  public final TextView headerHighScoreB;

  @NonNull
  public final TextView headerTotalScore;

  @NonNull
  public final TextView headerUserName;

  @NonNull
  public final TextView highScoreA;

  @NonNull
  public final TextView highScoreB;

  @NonNull
  public final TextView totalScore;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView warningMessage;

  @NonNull
  public final TextView warningTitle;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null. All fields
   * are final and set once here.
   */
  private FragmentDeleteUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backToGame, @NonNull TextView backToGameBlank,
      @NonNull ImageView backToGameImageView, @NonNull LinearLayout backToGameLinearLayout,
      @NonNull View deleteUserFragmentContainer, @NonNull ImageView deleteUserImage,
      @NonNull LinearLayout deleteUserLinearLayout, @NonNull TextView deleteUserTv,
      @NonNull TextView deleteUserTvBlank, @NonNull ConstraintLayout fragmentDeleteUser,
      @NonNull LinearLayout frame, @NonNull LinearLayout header,
      @NonNull TextView headerHighScoreA, @NonNull TextView headerHighScoreB,
      @NonNull TextView headerTotalScore, @NonNull TextView headerUserName,
      @NonNull TextView highScoreA, @NonNull TextView highScoreB, @NonNull TextView totalScore,
      @NonNull TextView userName, @NonNull TextView warningMessage, @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.backToGame = backToGame;
    this.backToGameBlank = backToGameBlank;
    this.backToGameImageView = backToGameImageView;
    this.backToGameLinearLayout = backToGameLinearLayout;
    this.deleteUserFragmentContainer = deleteUserFragmentContainer;
    this.deleteUserImage = deleteUserImage;
    this.deleteUserLinearLayout = deleteUserLinearLayout;
    this.deleteUserTv = deleteUserTv;
    this.deleteUserTvBlank = deleteUserTvBlank;
    this.fragmentDeleteUser = fragmentDeleteUser;
    this.frame = frame;
    this.header = header;
    this.headerHighScoreA = headerHighScoreA;
    this.headerHighScoreB = headerHighScoreB;
    this.headerTotalScore = headerTotalScore;
    this.headerUserName = headerUserName;
    this.highScoreA = highScoreA;
    this.highScoreB = highScoreB;
    this.totalScore = totalScore;
    this.userName = userName;
    this.warningMessage = warningMessage;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout params from, so
    // layout attributes on the root element may be ignored. Use the three-argument form when a
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent rather than the
    // layout's root, and bind needs the root. Attaching is done by hand just below instead.
    View root = inflater.inflate(R.layout.fragment_delete_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is a shared failure exit. Any null lookup breaks out to the throw below,
    // while success returns from inside, so code after the block runs only on a miss.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent ID. If both backToGame and
      // header were missing, only backToGame would be reported.
      id = R.id.backToGame;
      TextView backToGame = ViewBindings.findChildViewById(rootView, id);
      if (backToGame == null) {
        break missingId;
      }

      id = R.id.backToGameBlank;
      TextView backToGameBlank = ViewBindings.findChildViewById(rootView, id);
      if (backToGameBlank == null) {
        break missingId;
      }

      id = R.id.backToGameImageView;
      ImageView backToGameImageView = ViewBindings.findChildViewById(rootView, id);
      if (backToGameImageView == null) {
        break missingId;
      }

      id = R.id.backToGameLinearLayout;
      LinearLayout backToGameLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (backToGameLinearLayout == null) {
        break missingId;
      }

      id = R.id.deleteUserFragmentContainer;
      View deleteUserFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserFragmentContainer == null) {
        break missingId;
      }

      id = R.id.deleteUserImage;
      ImageView deleteUserImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserImage == null) {
        break missingId;
      }

      id = R.id.deleteUserLinearLayout;
      LinearLayout deleteUserLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserLinearLayout == null) {
        break missingId;
      }

      id = R.id.deleteUserTv;
      TextView deleteUserTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserTv == null) {
        break missingId;
      }

      id = R.id.deleteUserTvBlank;
      TextView deleteUserTvBlank = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserTvBlank == null) {
        break missingId;
      }

      // The root is taken as it is, because the lookups search beneath it rather than the root
      // itself. If the root is not a ConstraintLayout, this cast throws ClassCastException.
      ConstraintLayout fragmentDeleteUser = (ConstraintLayout) rootView;

      id = R.id.frame;
      LinearLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerHighScoreA;
      TextView headerHighScoreA = ViewBindings.findChildViewById(rootView, id);
      if (headerHighScoreA == null) {
        break missingId;
      }

      id = R.id.headerHighScoreB;
      TextView headerHighScoreB = ViewBindings.findChildViewById(rootView, id);
      if (headerHighScoreB == null) {
        break missingId;
      }

      id = R.id.headerTotalScore;
      TextView headerTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (headerTotalScore == null) {
        break missingId;
      }

      id = R.id.headerUserName;
      TextView headerUserName = ViewBindings.findChildViewById(rootView, id);
      if (headerUserName == null) {
        break missingId;
      }

      id = R.id.highScoreA;
      TextView highScoreA = ViewBindings.findChildViewById(rootView, id);
      if (highScoreA == null) {
        break missingId;
      }

      id = R.id.highScoreB;
      TextView highScoreB = ViewBindings.findChildViewById(rootView, id);
      if (highScoreB == null) {
        break missingId;
      }

      id = R.id.totalScore;
      TextView totalScore = ViewBindings.findChildViewById(rootView, id);
      if (totalScore == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The resource ID is spelled with underscores while the field is camel case, so search for
      // warning_message, not the field name, when changing the layout.
      id = R.id.warning_message;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      id = R.id.warning_title;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as fragmentDeleteUser, matching the
      // constructor's positional order. Swapping any two same-typed arguments here would still
      // compile but bind the wrong views.
      return new FragmentDeleteUserBinding((ConstraintLayout) rootView, backToGame, backToGameBlank,
          backToGameImageView, backToGameLinearLayout, deleteUserFragmentContainer, deleteUserImage,
          deleteUserLinearLayout, deleteUserTv, deleteUserTvBlank,
          (ConstraintLayout) rootView, frame, header, headerHighScoreA, headerHighScoreB,
          headerTotalScore, headerUserName, highScoreA, highScoreB, totalScore, userName,
          warningMessage, warningTitle);
    }
    // Reached only through break, with id still holding the absent view's ID. getResourceName
    // turns it into a package:type/entry string such as com.tt.autoslalom:id/frame, and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
