/*
 * Abstract data binding for the item_reserved_footer layout, with no view fields. Its static
 * inflate forwards the inflater, parent and attach flag to inflateInternal with the default
 * binding component and casts the returned binding to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.alraro.android.elvilia.R;


public abstract class ReservedFooterBaseBinding extends ViewDataBinding {
    public ReservedFooterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * With attachToParent false, root only supplies layout parameters and the caller is left to
     * add the view.
     */
    @NonNull
    public static ReservedFooterBaseBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToParent) {
        return (ReservedFooterBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_reserved_footer, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
