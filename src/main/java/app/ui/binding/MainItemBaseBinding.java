package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.alraro.android.elvilia.R;
import com.alraro.android.elvilia.widget.OECountDownTextView;


/**
 * Binding base for item_main, a list row with a thumbnail, a duration, titles and a countdown
 * text.
 */
public abstract class MainItemBaseBinding extends ViewDataBinding {
    public MainItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView channelProfileSubText, @NonNull OECountDownTextView channelSubTitle, @NonNull TextView channelTitle, @NonNull ConstraintLayout itemContainer, @NonNull ConstraintLayout itemRightContainer, @NonNull FrameLayout mainThumbnailBlur, @NonNull ImageView mainThumbnailImage, @NonNull TextView mainVideoDurationText, @NonNull Guideline nameSubGuide) {
        super(_bindingComponent, _root, _localFieldCount);
        // Field names do not match the layout ids: titleText holds channelProfileSubText and
        // subText holds channelTitle.
        this.titleText = channelProfileSubText;
        this.countDownText = channelSubTitle;
        this.subText = channelTitle;
        // itemContainer is exposed as leftContainer, and the blur frame mainThumbnailBlur as
        // frameContainer.
        this.leftContainer = itemContainer;
        this.rightContainer = itemRightContainer;
        this.frameContainer = mainThumbnailBlur;
        this.thumbnailImage = mainThumbnailImage;
        // The nameSubGuide guideline is kept in no field.
        this.durationText = mainVideoDurationText;
    }
    @NonNull
    public final TextView titleText;
    @NonNull
    public final OECountDownTextView countDownText;
    @NonNull
    public final TextView subText;
    @NonNull
    public final ConstraintLayout leftContainer;
    @NonNull
    public final ConstraintLayout rightContainer;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView durationText;
    @NonNull
    public static MainItemBaseBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates item_main through the default component; the layout must produce this binding
        // type.
        return (MainItemBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_main, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
