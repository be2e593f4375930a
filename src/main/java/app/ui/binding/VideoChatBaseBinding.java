/*
 * Abstract binding for a chat item layout that keeps four of the six views it receives: the
 * chatAdminIcon image as avatarImage, the title, the sticker image and the message. The title and
 * content container layouts go into no field. Its static inflate builds the item_video_chat layout
 * through the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.alraro.android.elvilia.R;


public abstract class VideoChatBaseBinding extends ViewDataBinding {
    public VideoChatBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageView chatAdminIcon, @NonNull ConstraintLayout chatContentContainer, @NonNull TextView chatMessage, @NonNull ImageView chatSticker, @NonNull TextView chatTitle, @NonNull ConstraintLayout chatTitleContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = chatAdminIcon;
        this.titleText = chatTitle;
        this.stickerImage = chatSticker;
        this.messageText = chatMessage;
    }
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView stickerImage;
    @NonNull
    public final TextView messageText;
    /**
     * inflateInternal returns the base ViewDataBinding type, so the result is cast to this class
     * before it is handed back.
     */
    @NonNull
    public static VideoChatBaseBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToParent) {
        return (VideoChatBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_video_chat, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
