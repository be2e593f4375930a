/*
 * Typed holder for the alarm fragment's views plus a bindable AlarmViewModel field. A subclass
 * passes the views into the constructor, which copies the ones it keeps into final fields.
 */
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
 * Stores six of the twelve views it is given. The alarm, recycler and pager containers, the
 * coordinator layout, the alarm title and the dots indicator are dropped.
 */
public abstract class FragmentAlarmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alarmBackButton;

  @NonNull
  public final TextView noNotificationsText;

  /**
   * Receives the argument named alarmViewpager, not one named pagerView.
   */
  @NonNull
  public final ViewPager pagerView;

  @NonNull
  public final OERecyclerView recyclerList;

  @NonNull
  public final ConstraintLayout alarmTopBar;

  @NonNull
  public final TextView noNoticesText;

  @Bindable
  public AlarmViewModel viewModel;

  /**
   * Takes twelve views in a fixed order that callers must follow; several share a type, so a
   * swapped argument would still compile.
   */
  public FragmentAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout alarmTopBar, ImageView alarmBackButton, ConstraintLayout alarmContainer,
      TextView noNoticesText, ConstraintLayout alarmRecyclerContainer, OERecyclerView recyclerList,
      TextView alarmTitle, ViewPager alarmViewpager, ConstraintLayout alarmViewpagerContainer,
      ConstraintLayout coordinatorProfileLayout, TextView noNotificationsText, WormDotsIndicator wormDotsIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmTopBar = alarmTopBar;
    this.alarmBackButton = alarmBackButton;
    this.noNoticesText = noNoticesText;
    this.recyclerList = recyclerList;
    this.pagerView = alarmViewpager;
    this.noNotificationsText = noNotificationsText;
  }
}
