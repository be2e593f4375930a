/*
 * Holds final references to the chat screen's views, set once in the constructor from arguments in
 * a fixed order, plus a public ChatViewModel field. Three fields take a different name from their
 * argument: chatAdminClose becomes chatCloseIcon, chatEditView becomes chatEditText and
 * chatStickerButton becomes stickerBtn.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.setting.model.ChatViewModel;

import com.alraro.android.elvilia.widget.OERecyclerView;
import com.alraro.android.sticker.widget.ChatEditText;

public abstract class ChatBinding extends ViewDataBinding {
    public final ImageView chatCloseIcon;
    public final ConstraintLayout chatButtonContainer;
    public final ChatEditText chatEditText;
    public final ConstraintLayout chatFragmentAdminContainer;
    public final TextView chatFragmentAdminMessage;
    public final ConstraintLayout chatWindow;
    public final OERecyclerView list;
    public final ImageButton chatSendButton;
    public final ImageButton stickerBtn;
    public ChatViewModel mChatViewModel;

    /**
     * chatBaseButton is accepted to keep the argument order but is not stored.
     */
    public ChatBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView chatAdminClose, ConstraintLayout chatBaseButton, ConstraintLayout chatButtonContainer, ChatEditText chatEditView, ConstraintLayout chatFragmentAdminContainer, TextView chatFragmentAdminMessage, ConstraintLayout chatWindow, OERecyclerView list, ImageButton chatSendButton, ImageButton chatStickerButton) {
        // _localFieldCount tells the base class how many observed values to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.chatCloseIcon = chatAdminClose;
        this.chatButtonContainer = chatButtonContainer;
        this.chatEditText = chatEditView;
        this.chatFragmentAdminContainer = chatFragmentAdminContainer;
        this.chatFragmentAdminMessage = chatFragmentAdminMessage;
        this.chatWindow = chatWindow;
        this.list = list;
        this.chatSendButton = chatSendButton;
        this.stickerBtn = chatStickerButton;
    }
}
