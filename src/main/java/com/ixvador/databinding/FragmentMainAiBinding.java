/*
 * Connects the views of the fragment_main_ai layout, whose root is a DrawerLayout, to typed public
 * fields. inflate expands the layout and hands its root to bind. bind resolves thirty-six child
 * views by ID in a fixed order, stops at the first one that is absent, and throws with that view's
 * resource name. The root is not looked up but cast, and is stored both as the private root
 * returned by getRoot and as the public drawerLayout field. Once built, the object only holds
 * references and keeps no other state.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.widget.FlingEditText;
import com.ixvador.widget.StateImageView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

/**
 * Every public field is final and non-null once an instance exists, because bind builds one only
 * after each lookup has succeeded. Renaming or removing any of these IDs in the layout makes bind
 * throw at runtime rather than leaving a field null.
 */
public final class FragmentMainAiBinding implements ViewBinding {
  /**
   * Same DrawerLayout instance as drawerLayout. It is kept private and reached through getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final LinearLayout consContent;

  @NonNull
  public final ConstraintLayout customDrawer;

  /**
   * Not found by ID. bind fills it by casting the root, so this field and getRoot return one
   * object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FlingEditText editText;

  @NonNull
  public final TextView fastIssue;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatImageView icAiMoreDrawer;

  @NonNull
  public final AppCompatImageView icAiNew;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivReturn;

  /**
   * Held as a ShapeFrameLayout, so callers get layout members here rather than ImageView ones.
   */
  @NonNull
  public final ShapeFrameLayout ivScrollToBottom;

  @NonNull
  public final StateImageView ivState;

  @NonNull
  public final LinearLayout linEdit;

  @NonNull
  public final LinearLayout linEmpty;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llScroll;

  @NonNull
  public final ShapeLinearLayout llShadow;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final LinearLayout llWhite;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rcAiData;

  @NonNull
  public final RecyclerView rcCurrencyIssue;

  @NonNull
  public final RecyclerView rcIssue;

  @NonNull
  public final ShapeFrameLayout shapeFrame;

  @NonNull
  public final ShapeTextView shapeTextView;

  @NonNull
  public final ShapeView shapeView;

  /**
   * Held as plain View, like statusBarView, so a widget of any type under this ID binds.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvAvatarTips;

  @NonNull
  public final TextView tvAvatarTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvNewChat;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has checked every argument for null. Many
   * parameters share a type, such as the eight LinearLayouts, so swapping two arguments would
   * still compile and silently cross the fields.
   */
  private FragmentMainAiBinding(@NonNull DrawerLayout rootView, @NonNull ConstraintLayout cons,
      @NonNull LinearLayout consContent, @NonNull ConstraintLayout customDrawer,
      @NonNull DrawerLayout drawerLayout, @NonNull FlingEditText editText,
      @NonNull TextView fastIssue, @NonNull FrameLayout flContent,
      @NonNull AppCompatImageView icAiMoreDrawer, @NonNull AppCompatImageView icAiNew,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivReturn, @NonNull ShapeFrameLayout ivScrollToBottom,
      @NonNull StateImageView ivState, @NonNull LinearLayout linEdit,
      @NonNull LinearLayout linEmpty, @NonNull LinearLayout llBar, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llLogo, @NonNull LinearLayout llScroll,
      @NonNull ShapeLinearLayout llShadow, @NonNull LinearLayout llTopBar,
      @NonNull LinearLayout llWhite, @NonNull ProgressBar pb, @NonNull RecyclerView rcAiData,
      @NonNull RecyclerView rcCurrencyIssue, @NonNull RecyclerView rcIssue,
      @NonNull ShapeFrameLayout shapeFrame, @NonNull ShapeTextView shapeTextView,
      @NonNull ShapeView shapeView, @NonNull View statusBar, @NonNull View statusBarView,
      @NonNull TextView tvAvatarTips, @NonNull TextView tvAvatarTitle, @NonNull TextView tvName,
      @NonNull ShapeTextView tvNewChat, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cons = cons;
    this.consContent = consContent;
    this.customDrawer = customDrawer;
    this.drawerLayout = drawerLayout;
    this.editText = editText;
    this.fastIssue = fastIssue;
    this.flContent = flContent;
    this.icAiMoreDrawer = icAiMoreDrawer;
    this.icAiNew = icAiNew;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivReturn = ivReturn;
    this.ivScrollToBottom = ivScrollToBottom;
    this.ivState = ivState;
    this.linEdit = linEdit;
    this.linEmpty = linEmpty;
    this.llBar = llBar;
    this.llContent = llContent;
    this.llLogo = llLogo;
    this.llScroll = llScroll;
    this.llShadow = llShadow;
    this.llTopBar = llTopBar;
    this.llWhite = llWhite;
    this.pb = pb;
    this.rcAiData = rcAiData;
    this.rcCurrencyIssue = rcCurrencyIssue;
    this.rcIssue = rcIssue;
    this.shapeFrame = shapeFrame;
    this.shapeTextView = shapeTextView;
    this.shapeView = shapeView;
    this.statusBar = statusBar;
    this.statusBarView = statusBarView;
    this.tvAvatarTips = tvAvatarTips;
    this.tvAvatarTitle = tvAvatarTitle;
    this.tvName = tvName;
    this.tvNewChat = tvNewChat;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params sized for that parent
    // without adding it. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_main_ai, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent fails before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainAiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the error.
    int id;
    // Each lookup either sets its local or breaks out of this block. Only a run in which every
    // lookup succeeds reaches the return inside it, and any break falls through to the throw
    // below.
    missingId: {
      id = R.id.cons;
      // findChildViewById returns whatever type the local asks for. If the layout puts a different
      // widget class under this ID, the assignment throws ClassCastException instead of the
      // missing-view error.
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.cons_content;
      LinearLayout consContent = ViewBindings.findChildViewById(rootView, id);
      if (consContent == null) {
        break missingId;
      }

      id = R.id.custom_drawer;
      ConstraintLayout customDrawer = ViewBindings.findChildViewById(rootView, id);
      if (customDrawer == null) {
        break missingId;
      }

      // The root is the drawer itself, so it is cast instead of searched. A root of another type
      // throws ClassCastException here, after the first three lookups but before the later IDs are
      // checked. In that case a missing editText would not be the error reported.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.editText;
      // FlingEditText is the app's own widget, so the layout must declare that exact class (or a
      // subclass) under editText for this assignment to succeed.
      FlingEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.fast_issue;
      TextView fastIssue = ViewBindings.findChildViewById(rootView, id);
      if (fastIssue == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ic_ai_more_drawer;
      AppCompatImageView icAiMoreDrawer = ViewBindings.findChildViewById(rootView, id);
      if (icAiMoreDrawer == null) {
        break missingId;
      }

      id = R.id.ic_ai_new;
      AppCompatImageView icAiNew = ViewBindings.findChildViewById(rootView, id);
      if (icAiNew == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.iv_scroll_to_bottom;
      // The lookup asks for a ShapeFrameLayout, so the view under iv_scroll_to_bottom must be one
      // despite the iv prefix that other image fields use.
      ShapeFrameLayout ivScrollToBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollToBottom == null) {
        break missingId;
      }

      id = R.id.iv_state;
      StateImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.lin_edit;
      LinearLayout linEdit = ViewBindings.findChildViewById(rootView, id);
      if (linEdit == null) {
        break missingId;
      }

      id = R.id.lin_empty;
      LinearLayout linEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linEmpty == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_scroll;
      LinearLayout llScroll = ViewBindings.findChildViewById(rootView, id);
      if (llScroll == null) {
        break missingId;
      }

      id = R.id.ll_shadow;
      // ll_shadow must be a ShapeLinearLayout. A plain LinearLayout here would fail the cast even
      // though its siblings accept one.
      ShapeLinearLayout llShadow = ViewBindings.findChildViewById(rootView, id);
      if (llShadow == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.ll_white;
      LinearLayout llWhite = ViewBindings.findChildViewById(rootView, id);
      if (llWhite == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rc_ai_data;
      // The three RecyclerViews are only found here. Adapters and layout managers are not set by
      // this binding and stay whatever the layout declared.
      RecyclerView rcAiData = ViewBindings.findChildViewById(rootView, id);
      if (rcAiData == null) {
        break missingId;
      }

      id = R.id.rc_currency_issue;
      RecyclerView rcCurrencyIssue = ViewBindings.findChildViewById(rootView, id);
      if (rcCurrencyIssue == null) {
        break missingId;
      }

      id = R.id.rc_issue;
      RecyclerView rcIssue = ViewBindings.findChildViewById(rootView, id);
      if (rcIssue == null) {
        break missingId;
      }

      id = R.id.shape_frame;
      ShapeFrameLayout shapeFrame = ViewBindings.findChildViewById(rootView, id);
      if (shapeFrame == null) {
        break missingId;
      }

      id = R.id.shapeTextView;
      // The IDs shapeTextView and shapeView repeat widget class names, but only the ID decides
      // which view is found.
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      id = R.id.shapeView;
      ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // statusBar and statusBarView are separate IDs, and both must exist for bind to succeed,
      // even though each may be any View.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_avatar_tips;
      TextView tvAvatarTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarTips == null) {
        break missingId;
      }

      id = R.id.tv_avatar_title;
      TextView tvAvatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_chat;
      // tv_new_chat is bound as a ShapeTextView while its neighbours are plain TextViews, so the
      // layout must keep that class under this ID.
      ShapeTextView tvNewChat = ViewBindings.findChildViewById(rootView, id);
      if (tvNewChat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This second cast of the root cannot fail, because the earlier cast already succeeded. The
      // same object is passed for both the root and drawerLayout parameters.
      return new FragmentMainAiBinding((DrawerLayout) rootView, cons, consContent, customDrawer,
          drawerLayout, editText, fastIssue, flContent, icAiMoreDrawer, icAiNew, ivAvatar, ivClose,
          ivReturn, ivScrollToBottom, ivState, linEdit, linEmpty, llBar, llContent, llLogo,
          llScroll, llShadow, llTopBar, llWhite, pb, rcAiData, rcCurrencyIssue, rcIssue, shapeFrame,
          shapeTextView, shapeView, statusBar, statusBarView, tvAvatarTips, tvAvatarTitle, tvName,
          tvNewChat, tvTitle);
    }
    // Reached only through a break, with id holding the first lookup that returned null. For
    // example, if both ll_bar and pb are absent, the message names ll_bar because it is checked
    // first. Reordering the lookups changes which ID a broken layout reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
