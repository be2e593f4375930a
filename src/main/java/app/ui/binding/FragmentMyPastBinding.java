/*
 * Exposes the past history list's OERecyclerView as a final field, next to a mutable
 * adapterViewModel reference that the constructor leaves null for other code to fill.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.elvilia.viewmodel.PastHistoryViewModel;

import com.alraro.android.elvilia.widget.OERecyclerView;

public abstract class FragmentMyPastBinding extends ViewDataBinding {
  public final OERecyclerView recyclerView;

  public PastHistoryViewModel adapterViewModel;

  public FragmentMyPastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OERecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
