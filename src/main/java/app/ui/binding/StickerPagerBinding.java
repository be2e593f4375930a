/*
 * Takes the sticker ViewPager in its constructor but keeps no field for it, so the binding exposes
 * no views of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class StickerPagerBinding extends ViewDataBinding {
  public StickerPagerBinding(Object component, View view, int localFieldCount,
      ViewPager viewPager) {
    super(component, view, localFieldCount);
  }
}
