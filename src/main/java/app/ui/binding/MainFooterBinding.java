/*
 * Inflates the item_main_footer layout with the default binding component and returns its binding,
 * which exposes no views. The cast fails if that layout is bound to another binding class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.alraro.android.elvilia.R;

public abstract class MainFooterBinding extends ViewDataBinding {

    public static MainFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (MainFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_main_footer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public MainFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
