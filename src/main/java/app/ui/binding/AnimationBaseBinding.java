package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding base for a layout holding a Lottie animation view.
 */
public abstract class AnimationBaseBinding extends ViewDataBinding {
    public AnimationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull LottieAnimationView coordinatorLayout, @NonNull ConstraintLayout errorLayout, @NonNull ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view passed as coordinatorLayout is the animation view; errorLayout and imageView
        // are kept in no field.
        this.animationView = coordinatorLayout;
    }
    @NonNull
    public final LottieAnimationView animationView;
}
