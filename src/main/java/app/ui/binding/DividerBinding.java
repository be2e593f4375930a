/*
 * Inflates the settings divider layout and returns it as this binding type. The item container
 * passed to the constructor is not stored, so callers reach only the ViewDataBinding base.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public abstract class DividerBinding extends ViewDataBinding {
   public DividerBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout itemContainer) {
      super(bindingComponent, root, localFieldCount);
   }

   /**
    * Inflation uses the default DataBindingComponent. With attachToParent true, the new view is
    * added to parent.
    */
   public static DividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return (DividerBinding)inflateInternal(inflater, R.layout.item_setting_divider, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }
}
