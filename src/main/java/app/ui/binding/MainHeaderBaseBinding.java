/*
 * Base type for the main list header binding, with a static inflate that builds it from the
 * item_main_header layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public abstract class MainHeaderBaseBinding extends ViewDataBinding {
   public MainHeaderBaseBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   /**
    * Uses the default DataBindingComponent and casts the result to this type; with attachToParent
    * true, the view is added to parent.
    */
   public static MainHeaderBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return (MainHeaderBaseBinding)inflateInternal(inflater, R.layout.item_main_header, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }
}
