/*
 * Typed holder for the main layout's root container, passed to the data binding base with the
 * given local field count; the fragmentContainer argument is accepted but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
