/*
 * Abstract base for the empty watched-item binding: the constructor passes the component, root and
 * local field count to ViewDataBinding and keeps only the root ConstraintLayout as a field. The
 * static inflate builds item_watched_empty and casts the result to this type.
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

public abstract class EmptyWatchedItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootContainer;

    /**
     * The parameter order matches what EmptyWatchedItemBindingImpl passes: root, then empty text,
     * then nothing container.
     */
    public EmptyWatchedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootContainer, TextView itemEmptyText,
            ConstraintLayout itemNothingContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
    }

    /**
     * Inflates item_watched_empty using the shared default binding component.
     */
    public static EmptyWatchedItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return (EmptyWatchedItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_watched_empty, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
