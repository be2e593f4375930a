/*
 * Abstract base that ActivityMyBindingImpl fills in: it forwards the component, root and local
 * field count to ViewDataBinding and keeps the root ConstraintLayout in rootContainer.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMyBinding extends ViewDataBinding {
    public final ConstraintLayout rootContainer;

    public ActivityMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootContainer, FrameLayout myFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
    }
}
