package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.elvilia.viewmodel.AlarmViewModel;

import com.alraro.android.elvilia.widget.OERecyclerView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * Stores six of the twelve views it is given. The header, pager, bottom and footer layouts, the
 * previous button and the indicator are dropped.
 */
public abstract class FragmentAlarmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView indicatorIcon;

  @NonNull
  public final TextView pageCountText;

  @NonNull
  public final ViewPager pagerView;

  @NonNull
  public final OERecyclerView recyclerList;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The bound AlarmViewModel. It is written directly, with no setter that would request a rebind.
   */
  @Bindable
  public AlarmViewModel viewModel;

  public FragmentAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView indicatorIcon, ConstraintLayout headerLayout,
      TextView titleText, ConstraintLayout pagerLayout, OERecyclerView recyclerList,
      TextView pagerPrevButton, ViewPager pagerView, ConstraintLayout bottomLayout,
      ConstraintLayout footerLayout, TextView pageCountText, WormDotsIndicator recyclerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.indicatorIcon = indicatorIcon;
    this.titleText = titleText;
    this.recyclerList = recyclerList;
    this.pagerView = pagerView;
    this.pageCountText = pageCountText;
  }
}
