/*
 * Base type for the video poster item binding, with a static inflate that builds it from the
 * item_video_poster layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.R;

public abstract class VideoPosterBinding extends ViewDataBinding {
   public final ImageView posterImage;

   /**
    * The overlay image is accepted but not stored; only posterImage can be reached from here.
    */
   public VideoPosterBinding(Object bindingComponent, View root, int localFieldCount, ImageView posterImage, ImageView posterOverlay) {
      super(bindingComponent, root, localFieldCount);
      this.posterImage = posterImage;
   }

   public static VideoPosterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Uses the default DataBindingComponent and casts the inflated binding to this type.
      return (VideoPosterBinding)inflateInternal(inflater, R.layout.item_video_poster, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }
}
