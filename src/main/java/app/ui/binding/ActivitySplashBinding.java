/*
 * Base splash binding that exposes only the root ConstraintLayout; the FrameLayout argument is not
 * stored, so the splash frame is reachable only through the view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout splashFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
