package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.alraro.android.elvilia.R;

/**
 * Binding for the video chat footer layout; the chat head TextView passed to the constructor is
 * not kept in a field.
 */
public abstract class VideoChatFooterBinding extends ViewDataBinding {

    /**
     * Inflates the view.
     *
     * @param inflater the layout inflater used to inflate the view.
     * @param parent   the parent view group.
     * @param attach   attach to the view group.
     * @return binding view.
     */
    @NonNull
    @SuppressWarnings({"unused", "deprecation"})
    public static VideoChatFooterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attach) {
        // The cast holds because inflateInternal returns the binding generated for
        // item_video_chat_footer, which must be a subclass of this class.
        return (VideoChatFooterBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_video_chat_footer, parent, attach,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The chatHead argument is accepted but not stored, so subclasses must keep their own
     * reference if they need it.
     */
    public VideoChatFooterBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, TextView chatHead) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
