/*
 * Exposes the reserved history list's OERecyclerView as a final field, alongside a mutable
 * listViewModel reference that stays null until other code assigns it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.elvilia.viewmodel.ReservedHistoryViewModel;

import com.alraro.android.elvilia.widget.OERecyclerView;

public abstract class FragmentMyReservedBinding extends ViewDataBinding {
  public final OERecyclerView recyclerView;

  public ReservedHistoryViewModel listViewModel;

  public FragmentMyReservedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OERecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
