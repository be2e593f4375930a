/*
 * Abstract binding for the item_main layout. It keeps eight of the nine views it receives in
 * public final fields, under names that differ from the layout ids. Its static inflate builds that
 * layout with the default binding component and casts the result to this type.
 */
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


public abstract class MainItemBaseBinding extends ViewDataBinding {
    public MainItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView itemAudienceHead, @NonNull OECountDownTextView itemAudienceStatus, @NonNull TextView itemAudienceText, @NonNull ConstraintLayout rootContainer, @NonNull ConstraintLayout itemMainContainer, @NonNull FrameLayout itemMainDiv, @NonNull ImageView itemMainImage, @NonNull TextView itemVodText, @NonNull Guideline ticketGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        // Field names do not match the layout ids: titleText holds itemAudienceHead and
        // subText holds itemAudienceText.
        this.titleText = itemAudienceHead;
        // Keeps the OECountDownTextView type of itemAudienceStatus, so callers can use that
        // widget's own methods without a cast.
        this.countDownText = itemAudienceStatus;
        this.subText = itemAudienceText;
        // The root is exposed as leftContainer, and the frame itemMainDiv as
        // frameContainer.
        this.leftContainer = rootContainer;
        // rightContainer is itemMainContainer. Together with the root in leftContainer, it gives
        // callers both constraint layouts of the item.
        this.rightContainer = itemMainContainer;
        this.frameContainer = itemMainDiv;
        // thumbnailImage is the itemMainImage view. durationText, assigned further down, is the
        // itemVodText view.
        this.thumbnailImage = itemMainImage;
        // The ticketGuideline guideline is kept in no field.
        this.durationText = itemVodText;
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
    /**
     * Inflates item_main. With attachToParent false, root only supplies layout parameters and the
     * caller adds the view itself, as in list adapters.
     */
    @NonNull
    public static MainItemBaseBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToParent) {
        return (MainItemBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_main, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
