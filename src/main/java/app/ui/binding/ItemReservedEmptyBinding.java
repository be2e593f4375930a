/*
 * Binding for the item_reserved_empty layout that keeps only rootContainer as a field. It offers a
 * static inflate that uses the default binding component and casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.alraro.android.elvilia.R;

public abstract class ItemReservedEmptyBinding extends ViewDataBinding {

    public final ConstraintLayout rootContainer;

    /**
     * itemEmptyText and itemNothingContainer reach the constructor but are not stored, so they
     * cannot be reached through this binding.
     */
    public ItemReservedEmptyBinding(Object dataBindingComponent, View view, int localFieldCount, ConstraintLayout rootContainer, TextView itemEmptyText, ConstraintLayout itemNothingContainer) {
        super(dataBindingComponent, view, localFieldCount);
        this.rootContainer = rootContainer;
    }

    public static ItemReservedEmptyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (ItemReservedEmptyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_reserved_empty, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
