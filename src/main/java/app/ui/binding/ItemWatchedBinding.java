/*
 * Abstract base for the watched-item binding: the constructor passes the component, root and local
 * field count to ViewDataBinding and keeps the root container, four text views and the top image
 * as public fields for callers to fill. inflate builds item_watched through
 * ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.alraro.android.elvilia.R;

public abstract class ItemWatchedBinding extends ViewDataBinding {
    public final ConstraintLayout rootContainer;
    public final TextView itemTitleText;
    public final TextView itemContentsText;
    public final TextView itemDateText;
    public final TextView itemStatusText;
    public final ImageView itemTopImage;

    /**
     * A caller must follow this exact order, with the bottom image first and the top image
     * container last. Stored views are assigned by name, not by position.
     */
    public ItemWatchedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView itemBottomImage, ConstraintLayout rootContainer,
            ConstraintLayout itemContentsContainer, TextView itemContentsText,
            TextView itemDateText, ConstraintLayout itemImageContainer,
            TextView itemStatusText, TextView itemTitleText, ImageView itemTopImage,
            ConstraintLayout itemTopImageContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.itemTitleText = itemTitleText;
        this.itemContentsText = itemContentsText;
        this.itemDateText = itemDateText;
        this.itemStatusText = itemStatusText;
        this.itemTopImage = itemTopImage;
    }

    /**
     * Inflates item_watched through the data binding machinery with the default binding
     * component. The cast holds only if that layout maps to a subclass of this type.
     */
    public static ItemWatchedBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return (ItemWatchedBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_watched, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
