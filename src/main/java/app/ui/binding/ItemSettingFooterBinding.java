/*
 * Base binding for a settings footer row that exposes no views. inflate builds it from the
 * item_setting_footer layout with the default binding component, and the cast relies on that
 * layout producing a subclass of this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public abstract class ItemSettingFooterBinding extends ViewDataBinding {
	public ItemSettingFooterBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	public static ItemSettingFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return (ItemSettingFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_setting_footer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
