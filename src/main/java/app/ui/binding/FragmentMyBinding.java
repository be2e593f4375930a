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
 * Holds the views of the home tabs layout, plus the page view model. Only thirteen of the
 * constructor's views are kept as fields; the guidelines, toolbars and inner containers are passed
 * in but dropped.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ImageView homeImage;

  public final ViewPager pager;

  public final ImageView logoImage;

  public final ImageView coverImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView countText;

  public final ConstraintLayout headerLayout;

  public final TextView badgeText;

  public final ImageView menuImage;

  public final TabLayout tabs;

  public final ConstraintLayout contentLayout;

  /**
   * Not final and never set by this class, so it stays null until a caller assigns it.
   */
  public MyPageViewModel viewModel;

  /**
   * The argument order must match the view array the binding implementation builds; swapping two
   * views of the same type would compile but wire the wrong view.
   */
  public FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsingToolbar, Guideline guideline, CoordinatorLayout coordinator,
      AppBarLayout appBar, ImageView homeImage, ViewPager pager,
      ConstraintLayout pagerContainer, ImageView logoImage, ConstraintLayout logoContainer,
      ImageView coverImage, TextView titleText, ConstraintLayout titleContainer,
      TextView subtitleText, TextView countText, ConstraintLayout headerLayout, TextView badgeText,
      TextView menuLabel, ImageView menuImage, TabLayout tabs, TextView tabLabel,
      Guideline guideline2, ConstraintLayout contentLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.homeImage = homeImage;
    this.pager = pager;
    this.logoImage = logoImage;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.headerLayout = headerLayout;
    this.badgeText = badgeText;
    this.menuImage = menuImage;
    this.tabs = tabs;
    this.contentLayout = contentLayout;
  }
}
