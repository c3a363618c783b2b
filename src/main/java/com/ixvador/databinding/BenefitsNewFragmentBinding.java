/*
 * Holds typed references to the views of the benefits_new_fragment layout so callers can reach
 * them without repeated id lookups. Either inflate method builds the view tree from
 * R.layout.benefits_new_fragment, adds it to a parent if asked, and hands the root to bind. bind
 * looks up each required id under that root in a fixed order, and only when every one is found
 * does it call the private constructor, which copies the results into public final fields. The
 * root RelativeLayout is kept privately for getRoot and is also exposed as rlBenefits. A missing
 * id ends binding with a NullPointerException that names the id, so callers get either a complete
 * binding or an exception.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvador.widget.ticker.TickerView;

public final class BenefitsNewFragmentBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is the same object that bind stores in rlBenefits,
   * so changes made through either reference affect one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned exactly once, in the constructor, from a view bind has already
   * checked for null. That keeps the NonNull annotations true for any instance that exists. This
   * class only stores the references; it sets no listeners, adapters, text or visibility on them.
   */
  @NonNull
  public final ConstraintLayout clMyBonus;

  @NonNull
  public final ConstraintLayout clMySignIn;

  @NonNull
  public final ConstraintLayout ctlayoutOpenMiniProgram;

  @NonNull
  public final ConstraintLayout ctlayoutPoint;

  @NonNull
  public final TextView getBonusMiniProgram;

  @NonNull
  public final TextView getBonusPoint;

  /**
   * A ConstraintLayout Group is a helper that lists other views by id rather than containing them.
   * Setting its visibility applies to each referenced view, so groupAi and groupVideo can show or
   * hide several views without a shared parent.
   */
  @NonNull
  public final Group groupAi;

  @NonNull
  public final Group groupVideo;

  /**
   * Unlike the other fields this is a binding, not a view. It wraps the included layout found
   * under R.id.include_title, and its own child references come from IncludeTitleBinding.bind.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivAiBenefits;

  @NonNull
  public final ImageView ivBenefitLeftOrnament;

  @NonNull
  public final ImageView ivBenefitRightOrnament;

  @NonNull
  public final ImageView ivBezie;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final ImageView ivRules;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVideoMiniProgram;

  /**
   * Typed as plain View because bind asks for nothing more specific. Casting it to a subclass
   * elsewhere depends on what the layout actually declares.
   */
  @NonNull
  public final View lineAiDiv;

  @NonNull
  public final LinearLayout llBubble1;

  @NonNull
  public final LinearLayout llBubble2;

  @NonNull
  public final LinearLayout llBubble3;

  @NonNull
  public final LinearLayout llBubble4;

  @NonNull
  public final LinearLayout llBubble5;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView point;

  @NonNull
  public final RecyclerView recycleViewCost;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RelativeLayout rlAiBenefits;

  /**
   * Not found by id lookup. bind assigns the root itself here, so this is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlBenefits;

  @NonNull
  public final RelativeLayout rlBenefitsTop;

  @NonNull
  public final RelativeLayout rlExchange;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlSign;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwitchCompat swSignNotice;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddMiniProgram;

  @NonNull
  public final TextView tvAiAdd;

  @NonNull
  public final TextView tvAiBenefits;

  @NonNull
  public final TextView tvAiBenefitsPoints;

  @NonNull
  public final TextView tvAiLook;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvBubblePoint1;

  @NonNull
  public final TextView tvBubblePoint2;

  @NonNull
  public final TextView tvBubblePoint3;

  @NonNull
  public final TextView tvBubblePoint4;

  @NonNull
  public final TextView tvBubblePoint5;

  @NonNull
  public final TextView tvBubbleTitle1;

  @NonNull
  public final TextView tvBubbleTitle2;

  @NonNull
  public final TextView tvBubbleTitle3;

  @NonNull
  public final TextView tvBubbleTitle4;

  @NonNull
  public final TextView tvBubbleTitle5;

  @NonNull
  public final TextView tvContinuousSign;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvExchangeTitle;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvLookMiniProgram;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMyBonus;

  @NonNull
  public final TextView tvMySignIn;

  @NonNull
  public final TextView tvOpenMiniProgram;

  /**
   * Declared as TickerView rather than TextView, so callers get that widget's own API through this
   * field. A TextView under R.id.tv_point would fail in bind with a ClassCastException, not the
   * missing-view exception.
   */
  @NonNull
  public final TickerView tvPoint;

  @NonNull
  public final TextView tvReadVideoGetBenefits;

  @NonNull
  public final TextView tvSignAdd;

  @NonNull
  public final TextView tvSignBenefit;

  @NonNull
  public final TextView tvSignInNow;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVideoMiniProgram;

  /**
   * Kept as a bare View, like lineAiDiv; bind only requires that something carries
   * R.id.view_footer.
   */
  @NonNull
  public final View viewFooter;

  /**
   * bind only finds this container and stores it. Nothing here creates or attaches a fragment to
   * it.
   */
  @NonNull
  public final FragmentContainerView vipContent;

  /**
   * Private so that only bind can build an instance, after every view has been found. Many
   * parameters share a type, so swapping two TextView arguments here or in the call at the end of
   * bind would still compile but would wire the wrong views to the fields.
   */
  private BenefitsNewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clMyBonus, @NonNull ConstraintLayout clMySignIn,
      @NonNull ConstraintLayout ctlayoutOpenMiniProgram, @NonNull ConstraintLayout ctlayoutPoint,
      @NonNull TextView getBonusMiniProgram, @NonNull TextView getBonusPoint,
      @NonNull Group groupAi, @NonNull Group groupVideo, @NonNull IncludeTitleBinding includeTitle,
      @NonNull ImageView ivAiBenefits, @NonNull ImageView ivBenefitLeftOrnament,
      @NonNull ImageView ivBenefitRightOrnament, @NonNull ImageView ivBezie,
      @NonNull ImageView ivHeader, @NonNull ImageView ivMiddle, @NonNull ImageView ivRules,
      @NonNull ImageView ivSignIn, @NonNull ImageView ivVideo, @NonNull ImageView ivVideoMiniProgram,
      @NonNull View lineAiDiv, @NonNull LinearLayout llBubble1, @NonNull LinearLayout llBubble2,
      @NonNull LinearLayout llBubble3, @NonNull LinearLayout llBubble4,
      @NonNull LinearLayout llBubble5, @NonNull LinearLayout llPoint,
      @NonNull LottieAnimationView lottieView, @NonNull ImageView point,
      @NonNull RecyclerView recycleViewCost, @NonNull SmartRefreshLayout refreshView,
      @NonNull RelativeLayout rlAiBenefits, @NonNull RelativeLayout rlBenefits,
      @NonNull RelativeLayout rlBenefitsTop, @NonNull RelativeLayout rlExchange,
      @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlSign,
      @NonNull RelativeLayout rlVideo, @NonNull NestedScrollView scrollView,
      @NonNull SwitchCompat swSignNotice, @NonNull TextView tvAdd,
      @NonNull TextView tvAddMiniProgram, @NonNull TextView tvAiAdd, @NonNull TextView tvAiBenefits,
      @NonNull TextView tvAiBenefitsPoints, @NonNull TextView tvAiLook, @NonNull TextView tvBonus,
      @NonNull TextView tvBubblePoint1, @NonNull TextView tvBubblePoint2,
      @NonNull TextView tvBubblePoint3, @NonNull TextView tvBubblePoint4,
      @NonNull TextView tvBubblePoint5, @NonNull TextView tvBubbleTitle1,
      @NonNull TextView tvBubbleTitle2, @NonNull TextView tvBubbleTitle3,
      @NonNull TextView tvBubbleTitle4, @NonNull TextView tvBubbleTitle5,
      @NonNull TextView tvContinuousSign, @NonNull TextView tvCoupon,
      @NonNull TextView tvExchangeTitle, @NonNull TextView tvLook,
      @NonNull TextView tvLookMiniProgram, @NonNull TextView tvMore, @NonNull TextView tvMyBonus,
      @NonNull TextView tvMySignIn, @NonNull TextView tvOpenMiniProgram,
      @NonNull TickerView tvPoint, @NonNull TextView tvReadVideoGetBenefits,
      @NonNull TextView tvSignAdd, @NonNull TextView tvSignBenefit, @NonNull TextView tvSignInNow,
      @NonNull TextView tvVideo, @NonNull TextView tvVideoMiniProgram, @NonNull View viewFooter,
      @NonNull FragmentContainerView vipContent) {
    // Straight one-to-one assignment in declaration order, with no checks. The null checks have
    // already run in bind, which is the only caller.
    this.rootView = rootView;
    this.clMyBonus = clMyBonus;
    this.clMySignIn = clMySignIn;
    this.ctlayoutOpenMiniProgram = ctlayoutOpenMiniProgram;
    this.ctlayoutPoint = ctlayoutPoint;
    this.getBonusMiniProgram = getBonusMiniProgram;
    this.getBonusPoint = getBonusPoint;
    this.groupAi = groupAi;
    this.groupVideo = groupVideo;
    this.includeTitle = includeTitle;
    this.ivAiBenefits = ivAiBenefits;
    this.ivBenefitLeftOrnament = ivBenefitLeftOrnament;
    this.ivBenefitRightOrnament = ivBenefitRightOrnament;
    this.ivBezie = ivBezie;
    this.ivHeader = ivHeader;
    this.ivMiddle = ivMiddle;
    this.ivRules = ivRules;
    this.ivSignIn = ivSignIn;
    this.ivVideo = ivVideo;
    this.ivVideoMiniProgram = ivVideoMiniProgram;
    this.lineAiDiv = lineAiDiv;
    this.llBubble1 = llBubble1;
    this.llBubble2 = llBubble2;
    this.llBubble3 = llBubble3;
    this.llBubble4 = llBubble4;
    this.llBubble5 = llBubble5;
    this.llPoint = llPoint;
    this.lottieView = lottieView;
    this.point = point;
    this.recycleViewCost = recycleViewCost;
    this.refreshView = refreshView;
    this.rlAiBenefits = rlAiBenefits;
    this.rlBenefits = rlBenefits;
    this.rlBenefitsTop = rlBenefitsTop;
    this.rlExchange = rlExchange;
    this.rlLeft = rlLeft;
    this.rlSign = rlSign;
    this.rlVideo = rlVideo;
    this.scrollView = scrollView;
    this.swSignNotice = swSignNotice;
    this.tvAdd = tvAdd;
    this.tvAddMiniProgram = tvAddMiniProgram;
    this.tvAiAdd = tvAiAdd;
    this.tvAiBenefits = tvAiBenefits;
    this.tvAiBenefitsPoints = tvAiBenefitsPoints;
    this.tvAiLook = tvAiLook;
    this.tvBonus = tvBonus;
    this.tvBubblePoint1 = tvBubblePoint1;
    this.tvBubblePoint2 = tvBubblePoint2;
    this.tvBubblePoint3 = tvBubblePoint3;
    this.tvBubblePoint4 = tvBubblePoint4;
    this.tvBubblePoint5 = tvBubblePoint5;
    this.tvBubbleTitle1 = tvBubbleTitle1;
    this.tvBubbleTitle2 = tvBubbleTitle2;
    this.tvBubbleTitle3 = tvBubbleTitle3;
    this.tvBubbleTitle4 = tvBubbleTitle4;
    this.tvBubbleTitle5 = tvBubbleTitle5;
    this.tvContinuousSign = tvContinuousSign;
    this.tvCoupon = tvCoupon;
    this.tvExchangeTitle = tvExchangeTitle;
    this.tvLook = tvLook;
    this.tvLookMiniProgram = tvLookMiniProgram;
    this.tvMore = tvMore;
    this.tvMyBonus = tvMyBonus;
    this.tvMySignIn = tvMySignIn;
    this.tvOpenMiniProgram = tvOpenMiniProgram;
    this.tvPoint = tvPoint;
    this.tvReadVideoGetBenefits = tvReadVideoGetBenefits;
    this.tvSignAdd = tvSignAdd;
    this.tvSignBenefit = tvSignBenefit;
    this.tvSignInNow = tvSignInNow;
    this.tvVideo = tvVideo;
    this.tvVideoMiniProgram = tvVideoMiniProgram;
    this.viewFooter = viewFooter;
    this.vipContent = vipContent;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to RelativeLayout. Callers can then
   * use RelativeLayout methods without a cast, since bind already cast the root to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, LayoutInflater cannot turn the
   * root's layout_ attributes into LayoutParams, so use the three-argument form when the eventual
   * container is known.
   */
  @NonNull
  public static BenefitsNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null: the code calls parent.addView directly
   * with no null check, so a null parent fails there. When attachToParent is false, parent may be
   * null and is only used for layout parameters.
   */
  @NonNull
  public static BenefitsNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout's own root even when a parent is
    // given. With true it would return the parent, and bind would then search and cast the parent
    // instead of the layout root. The parent is still passed so the inflater can build
    // LayoutParams for the root from it.
    View root = inflater.inflate(R.layout.benefits_new_fragment, parent, false);
    // Attaching is done by hand after inflation so that the value handed to bind is always the
    // layout root, whichever way the flag is set.
    if (attachToParent) {
      // addView uses the LayoutParams the inflater created from parent, so the root keeps its XML
      // width, height and other layout_ settings.
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object refers to views that are already in
    // the parent's hierarchy when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static BenefitsNewFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id goes into the error message.
    int id;
    // A labeled block lets each failed lookup leave through one break. The block's normal exit is
    // the return at its end, so the code after it runs only on a break. At that point id still
    // holds the value that was being looked up.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if both tv_add and
      // vip_content were absent from the layout, only tv_add would appear in the exception.
      // vip_content would be reported only after tv_add was restored.
      id = R.id.cl_my_bonus;
      // findChildViewById is generic in its return type, so the cast to ConstraintLayout happens
      // at this assignment. A view of a different class under this id throws ClassCastException
      // here instead of taking the missing-view path.
      ConstraintLayout clMyBonus = ViewBindings.findChildViewById(rootView, id);
      if (clMyBonus == null) {
        break missingId;
      }

      id = R.id.cl_my_sign_in;
      ConstraintLayout clMySignIn = ViewBindings.findChildViewById(rootView, id);
      if (clMySignIn == null) {
        break missingId;
      }

      id = R.id.ctlayout_open_mini_program;
      ConstraintLayout ctlayoutOpenMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (ctlayoutOpenMiniProgram == null) {
        break missingId;
      }

      id = R.id.ctlayout_point;
      ConstraintLayout ctlayoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (ctlayoutPoint == null) {
        break missingId;
      }

      id = R.id.get_bonus_mini_program;
      TextView getBonusMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (getBonusMiniProgram == null) {
        break missingId;
      }

      id = R.id.get_bonus_point;
      TextView getBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (getBonusPoint == null) {
        break missingId;
      }

      id = R.id.group_ai;
      // Groups live in the view tree like other widgets, so they are found and null-checked the
      // same way as the visible views.
      Group groupAi = ViewBindings.findChildViewById(rootView, id);
      if (groupAi == null) {
        break missingId;
      }

      id = R.id.group_video;
      Group groupVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideo == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The include is first looked up as a plain View. Only its presence is checked here; its
      // inner views are resolved by the nested binding created next.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs only after includeTitle is known to be non-null. No exception thrown from inside
      // IncludeTitleBinding.bind is caught in this method, so such an exception leaves this method
      // unchanged instead of reaching the missing-view message below.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.iv_ai_benefits;
      ImageView ivAiBenefits = ViewBindings.findChildViewById(rootView, id);
      if (ivAiBenefits == null) {
        break missingId;
      }

      id = R.id.iv_benefit_left_ornament;
      ImageView ivBenefitLeftOrnament = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitLeftOrnament == null) {
        break missingId;
      }

      id = R.id.iv_benefit_right_ornament;
      ImageView ivBenefitRightOrnament = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitRightOrnament == null) {
        break missingId;
      }

      id = R.id.iv_bezie;
      ImageView ivBezie = ViewBindings.findChildViewById(rootView, id);
      if (ivBezie == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_middle;
      ImageView ivMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddle == null) {
        break missingId;
      }

      id = R.id.iv_rules;
      ImageView ivRules = ViewBindings.findChildViewById(rootView, id);
      if (ivRules == null) {
        break missingId;
      }

      id = R.id.iv_sign_in;
      ImageView ivSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_mini_program;
      ImageView ivVideoMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMiniProgram == null) {
        break missingId;
      }

      id = R.id.line_ai_div;
      View lineAiDiv = ViewBindings.findChildViewById(rootView, id);
      if (lineAiDiv == null) {
        break missingId;
      }

      id = R.id.ll_bubble1;
      LinearLayout llBubble1 = ViewBindings.findChildViewById(rootView, id);
      if (llBubble1 == null) {
        break missingId;
      }

      id = R.id.ll_bubble2;
      LinearLayout llBubble2 = ViewBindings.findChildViewById(rootView, id);
      if (llBubble2 == null) {
        break missingId;
      }

      id = R.id.ll_bubble3;
      LinearLayout llBubble3 = ViewBindings.findChildViewById(rootView, id);
      if (llBubble3 == null) {
        break missingId;
      }

      id = R.id.ll_bubble4;
      LinearLayout llBubble4 = ViewBindings.findChildViewById(rootView, id);
      if (llBubble4 == null) {
        break missingId;
      }

      id = R.id.ll_bubble5;
      LinearLayout llBubble5 = ViewBindings.findChildViewById(rootView, id);
      if (llBubble5 == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      // LottieAnimationView comes from a library, not the platform, so this lookup needs that
      // dependency on the classpath to compile and to inflate the layout.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.recycleView_cost;
      RecyclerView recycleViewCost = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewCost == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      // SmartRefreshLayout is a third-party container. It is still found as a child of the root
      // like any other view, so nesting it deeper in the layout does not change this lookup.
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rl_ai_benefits;
      RelativeLayout rlAiBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rlAiBenefits == null) {
        break missingId;
      }

      // Takes the root as is, with no lookup and no null check. The cast means a layout whose root
      // is not a RelativeLayout fails here with ClassCastException. The cast also happens again
      // when the binding is constructed.
      RelativeLayout rlBenefits = (RelativeLayout) rootView;

      // The lookups continue under the same root after the root itself has been taken. A miss in
      // this block or any later one reports the id being searched at that moment, not rl_benefits.
      id = R.id.rl_benefits_top;
      RelativeLayout rlBenefitsTop = ViewBindings.findChildViewById(rootView, id);
      if (rlBenefitsTop == null) {
        break missingId;
      }

      id = R.id.rl_exchange;
      RelativeLayout rlExchange = ViewBindings.findChildViewById(rootView, id);
      if (rlExchange == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_sign;
      RelativeLayout rlSign = ViewBindings.findChildViewById(rootView, id);
      if (rlSign == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The NestedScrollView is fetched by searching the whole tree under the root. Views inside
      // it are still found by their own ids, not through this reference.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sw_sign_notice;
      // SwitchCompat is the AppCompat switch widget; a platform Switch under this id would fail
      // the assignment cast rather than count as missing.
      SwitchCompat swSignNotice = ViewBindings.findChildViewById(rootView, id);
      if (swSignNotice == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_mini_program;
      TextView tvAddMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMiniProgram == null) {
        break missingId;
      }

      id = R.id.tv_ai_add;
      TextView tvAiAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAiAdd == null) {
        break missingId;
      }

      id = R.id.tv_ai_benefits;
      TextView tvAiBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvAiBenefits == null) {
        break missingId;
      }

      id = R.id.tv_ai_benefits_points;
      TextView tvAiBenefitsPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAiBenefitsPoints == null) {
        break missingId;
      }

      id = R.id.tv_ai_look;
      TextView tvAiLook = ViewBindings.findChildViewById(rootView, id);
      if (tvAiLook == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_bubble_point1;
      TextView tvBubblePoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBubblePoint1 == null) {
        break missingId;
      }

      id = R.id.tv_bubble_point2;
      TextView tvBubblePoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBubblePoint2 == null) {
        break missingId;
      }

      id = R.id.tv_bubble_point3;
      TextView tvBubblePoint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBubblePoint3 == null) {
        break missingId;
      }

      id = R.id.tv_bubble_point4;
      TextView tvBubblePoint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBubblePoint4 == null) {
        break missingId;
      }

      id = R.id.tv_bubble_point5;
      TextView tvBubblePoint5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBubblePoint5 == null) {
        break missingId;
      }

      id = R.id.tv_bubble_title1;
      TextView tvBubbleTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_bubble_title2;
      TextView tvBubbleTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_bubble_title3;
      TextView tvBubbleTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_bubble_title4;
      TextView tvBubbleTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_bubble_title5;
      TextView tvBubbleTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_continuous_sign;
      TextView tvContinuousSign = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousSign == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_exchange_title;
      TextView tvExchangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTitle == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_look_mini_program;
      TextView tvLookMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMiniProgram == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_my_bonus;
      TextView tvMyBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBonus == null) {
        break missingId;
      }

      id = R.id.tv_my_sign_in;
      TextView tvMySignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvMySignIn == null) {
        break missingId;
      }

      id = R.id.tv_open_mini_program;
      TextView tvOpenMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMiniProgram == null) {
        break missingId;
      }

      id = R.id.tv_point;
      // Same lookup as the TextViews around it, but the assignment casts to TickerView. The widget
      // in the layout must therefore be that class or a subclass of it.
      TickerView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_read_video_get_benefits;
      TextView tvReadVideoGetBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvReadVideoGetBenefits == null) {
        break missingId;
      }

      id = R.id.tv_sign_add;
      TextView tvSignAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvSignAdd == null) {
        break missingId;
      }

      id = R.id.tv_sign_benefit;
      TextView tvSignBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvSignBenefit == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_now;
      TextView tvSignInNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInNow == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_mini_program;
      TextView tvVideoMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMiniProgram == null) {
        break missingId;
      }

      id = R.id.view_footer;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      id = R.id.vip_content;
      // The final required lookup. Passing it means every id in the layout list was found, so
      // control reaches the constructor call below.
      FragmentContainerView vipContent = ViewBindings.findChildViewById(rootView, id);
      if (vipContent == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root is passed twice in
      // effect: cast here as the private rootView and earlier as rlBenefits.
      return new BenefitsNewFragmentBinding((RelativeLayout) rootView, clMyBonus, clMySignIn,
          ctlayoutOpenMiniProgram, ctlayoutPoint, getBonusMiniProgram, getBonusPoint, groupAi,
          groupVideo, binding_includeTitle, ivAiBenefits, ivBenefitLeftOrnament,
          ivBenefitRightOrnament, ivBezie, ivHeader, ivMiddle, ivRules, ivSignIn, ivVideo,
          ivVideoMiniProgram, lineAiDiv, llBubble1, llBubble2, llBubble3, llBubble4, llBubble5,
          llPoint, lottieView, point, recycleViewCost, refreshView, rlAiBenefits, rlBenefits,
          rlBenefitsTop, rlExchange, rlLeft, rlSign, rlVideo, scrollView, swSignNotice, tvAdd,
          tvAddMiniProgram, tvAiAdd, tvAiBenefits, tvAiBenefitsPoints, tvAiLook, tvBonus,
          tvBubblePoint1, tvBubblePoint2, tvBubblePoint3, tvBubblePoint4, tvBubblePoint5,
          tvBubbleTitle1, tvBubbleTitle2, tvBubbleTitle3, tvBubbleTitle4, tvBubbleTitle5,
          tvContinuousSign, tvCoupon, tvExchangeTitle, tvLook, tvLookMiniProgram, tvMore, tvMyBonus,
          tvMySignIn, tvOpenMiniProgram, tvPoint, tvReadVideoGetBenefits, tvSignAdd, tvSignBenefit,
          tvSignInNow, tvVideo, tvVideoMiniProgram, viewFooter, vipContent);
    }
    // Reached only through a break, so id is the first id in lookup order that had no matching
    // view. The name is read from the root's own Resources, which use the package that owns the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as a hard failure: bind never returns a partial binding or null.
    // The message carries the full resource name in the form package:id/entry, for example
    // "com.ixvador:id/cl_my_bonus".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
