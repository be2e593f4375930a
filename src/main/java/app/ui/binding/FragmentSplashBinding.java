/*
 * Abstract binding for a splash layout whose only public view is the LottieAnimationView it
 * receives. This binding therefore gives access to the animation and to no other view on that
 * screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentSplashBinding extends ViewDataBinding {
    public FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout arFragmentContainer, @NonNull ImageView imageCopyright) {
        super(_bindingComponent, _root, _localFieldCount);
        // arFragmentContainer and imageCopyright are kept in no field.
        this.animationView = animationView;
    }
    @NonNull
    public final LottieAnimationView animationView;
}
