/*
 * Abstract base for the past-header item binding: it keeps no view fields and only forwards the
 * component, root and local field count to ViewDataBinding. Its inflate builds item_past_header
 * and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.alraro.android.elvilia.R;

public abstract class PastHeaderItemBinding extends ViewDataBinding {
    public PastHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates item_past_header using the default binding component.
     */
    public static PastHeaderItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return (PastHeaderItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_past_header, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
