package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.splash.PermissionViewModel;

import com.alraro.android.elvilia.widget.OEButton;
import com.alraro.android.elvilia.widget.OERecyclerView;

/**
 * Exposes a button and a recycler view. The arFragmentContainer argument is not stored, and viewModel is
 * not observed.
 */
public abstract class FragmentPermissionBinding extends ViewDataBinding {
  public final OEButton button;

  public PermissionViewModel viewModel;

  public final OERecyclerView recyclerView;

  /**
   * The Impl passes mapped slot 3 as the container, slot 2 as the button and slot 1 as the
   * recycler view. permissionButton becomes the button field.
   */
  public FragmentPermissionBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout arFragmentContainer, OEButton permissionButton, OERecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.button = permissionButton;
    this.recyclerView = recyclerView;
  }
}
