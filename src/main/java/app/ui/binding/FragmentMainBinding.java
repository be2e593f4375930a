/*
 * Abstract base binding for the main fragment layout. Its constructor hands the component, root
 * and local field count to ViewDataBinding, then copies the view arguments into public final
 * fields. Callers can then reach the top bar, its buttons and images, and the refreshable recycler
 * list directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.widget.OERecyclerView;
import com.alraro.android.elvilia.widget.OESwipeRefreshLayout;

import app.main.viewmodel.MainViewModel;

/**
 * Base binding that holds a MainViewModel variable. mainAlarmBackground is accepted, but no field keeps it.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    public MainViewModel mViewModel;
    public final ImageView mainLogo;
    public final OESwipeRefreshLayout swipeRefreshLayout;
    public final OERecyclerView recyclerView;
    public final ImageView profileImage;
    public final ImageView newMessageDot;
    public final ConstraintLayout settingButton;
    public final ConstraintLayout mainAlarmButton;
    public final ConstraintLayout topBar;

    /**
     * The parameter order differs from the field declaration order, so each argument is assigned
     * by name. A subclass must pass the views in this parameter order.
     */
    public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView mainAlarmBackground, ConstraintLayout mainAlarmButton, ImageView newMessageDot,
            ConstraintLayout topBar, ImageView mainLogo, OERecyclerView recyclerView,
            OESwipeRefreshLayout swipeRefreshLayout, ConstraintLayout settingButton,
            ImageView profileImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainAlarmButton = mainAlarmButton;
        this.newMessageDot = newMessageDot;
        this.topBar = topBar;
        this.mainLogo = mainLogo;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.settingButton = settingButton;
        this.profileImage = profileImage;
    }
}
