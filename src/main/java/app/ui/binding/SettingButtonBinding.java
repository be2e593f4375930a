/*
 * Inflates item_setting_button with the default binding component. Three of its views are exposed
 * under new names: the button image as iconImage, the divider layout as visibilityLayout and the
 * text as labelText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.alraro.android.elvilia.R;

public abstract class SettingButtonBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final FrameLayout visibilityLayout;
    public final TextView labelText;

    public static SettingButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated row is added to root; the cast fails if the
        // layout is bound to another class.
        return (SettingButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_setting_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * itemMainContainer is accepted for argument order but is not stored, so only three views are
     * reachable from outside.
     */
    public SettingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout itemMainContainer, ImageView itemSettingButton, FrameLayout itemSettingDiv, TextView itemSettingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = itemSettingButton;
        this.visibilityLayout = itemSettingDiv;
        this.labelText = itemSettingText;
    }
}
