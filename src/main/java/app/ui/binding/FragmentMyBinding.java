/*
 * Gives the my page fragment typed access to its collapsing profile header: the app bar, profile
 * image and edit icon, nickname and referral copy, tabs, pager and top bar buttons. The
 * constructor takes twenty-three views in a fixed order and copies the kept ones into final
 * fields. The referral name and title TextViews are among those dropped, so their text cannot be
 * set through this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.elvilia.viewmodel.MyPageViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the my page layout, plus the page view model. Only thirteen of the
 * constructor's views are kept as fields; the guidelines, toolbars and inner containers are passed
 * in but dropped.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ImageView myBackButton;

  public final ViewPager pager;

  public final ImageView myProfileImage;

  public final ImageView myProfileModify;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView myNickname;

  public final ConstraintLayout headerLayout;

  public final TextView myReferralCopy;

  public final ImageView mySettingButton;

  public final TabLayout tabs;

  public final ConstraintLayout myTopBar;

  /**
   * Mutable and not assigned by the constructor, so it is null until other code sets it.
   */
  public MyPageViewModel viewModel;

  /**
   * Views are matched by position, not by name; for example, the pager field is filled from the
   * sixth view argument. Since several arguments share a type, two swapped arguments still compile
   * but put the wrong views in those fields.
   */
  public FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsingToolbar, Guideline leftGuideline, CoordinatorLayout mainContent,
      AppBarLayout appBar, ImageView myBackButton, ViewPager myViewPager,
      ConstraintLayout myProfile, ImageView myProfileImage, ConstraintLayout myProfileInside,
      ImageView myProfileModify, TextView titleText, ConstraintLayout myProfileTextContainer,
      TextView subtitleText, TextView myNickname, ConstraintLayout headerLayout, TextView myReferralCopy,
      TextView myReferralName, ImageView mySettingButton, TabLayout tabs, TextView myTitle,
      Guideline rightGuideline, ConstraintLayout myTopBar, Toolbar visibleToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.myBackButton = myBackButton;
    this.pager = myViewPager;
    this.myProfileImage = myProfileImage;
    this.myProfileModify = myProfileModify;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.myNickname = myNickname;
    this.headerLayout = headerLayout;
    this.myReferralCopy = myReferralCopy;
    this.mySettingButton = mySettingButton;
    this.tabs = tabs;
    this.myTopBar = myTopBar;
  }
}
