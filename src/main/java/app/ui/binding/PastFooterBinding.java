/*
 * Abstract binding for the past-list footer layout, with no views or variables of its own; inflate
 * is the way to create it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public abstract class PastFooterBinding extends ViewDataBinding {
  public PastFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PastFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates item_past_footer with the default binding component; the cast holds only if that
    // layout's binding class extends this one.
    return (PastFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_past_footer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
