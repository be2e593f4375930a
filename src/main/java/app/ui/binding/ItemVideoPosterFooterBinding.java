/*
 * Base binding for a video poster footer row that exposes no views. inflate builds it from the
 * item_video_poster_footer layout with the default binding component, and the cast relies on that
 * layout producing a subclass of this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public abstract class ItemVideoPosterFooterBinding extends ViewDataBinding {
	public ItemVideoPosterFooterBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	public static ItemVideoPosterFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return (ItemVideoPosterFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_video_poster_footer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
