/*
 * Abstract data binding for the item_concert_header layout that holds no view fields. Its static
 * inflate passes the inflater, parent and attach flag to the library's inflateInternal with the
 * default binding component, then casts the result to this type.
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


public abstract class ConcertHeaderBaseBinding extends ViewDataBinding {
    public ConcertHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * With attachToParent true the inflated root is added to root. With false, root only supplies
     * layout parameters, as with LayoutInflater.
     */
    @NonNull
    public static ConcertHeaderBaseBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToParent) {
        return (ConcertHeaderBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_concert_header, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
