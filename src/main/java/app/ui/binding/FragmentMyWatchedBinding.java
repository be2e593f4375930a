/*
 * Exposes the watched-history screen's recycler view as a final field fixed at construction. Next
 * to it sits a WatchedHistoryViewModel slot, a plain field with no setter or change tracking here.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.elvilia.viewmodel.WatchedHistoryViewModel;

import com.alraro.android.elvilia.widget.OERecyclerView;

public abstract class FragmentMyWatchedBinding extends ViewDataBinding {

    public final OERecyclerView recyclerView;

    public WatchedHistoryViewModel viewModel;

    public FragmentMyWatchedBinding(Object dataBindingComponent, View view, int localFieldCount, OERecyclerView recyclerView) {
        super(dataBindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
