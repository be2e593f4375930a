/*
 * Abstract base for the alarm item binding: the constructor forwards the component, root and local
 * field count to ViewDataBinding and keeps the root container and the two text views as public
 * fields that callers fill directly. The static inflate builds item_alarm through
 * ViewDataBinding.inflateInternal with the default component and casts the result to this type.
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

public abstract class AlarmItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootContainer;
    public final TextView itemDateText;
    public final TextView itemContentsText;

    public AlarmItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootContainer, ConstraintLayout itemContentsContainer,
            TextView itemContentsText, TextView itemDateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.itemDateText = itemDateText;
        this.itemContentsText = itemContentsText;
    }

    /**
     * attachToParent decides whether the new view is added to parent; parent can still supply
     * layout parameters when it is false.
     */
    public static AlarmItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return (AlarmItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_alarm, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
