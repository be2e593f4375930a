/*
 * Abstract binding for the video poster header layout, with no views or variables beyond the root;
 * inflate creates it.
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

public abstract class VideoPosterHeaderBinding extends ViewDataBinding {
  public VideoPosterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VideoPosterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates item_video_poster_header with the default binding component and casts the result to
    // this type.
    return (VideoPosterHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_video_poster_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
