/*
 * Binds the chat screen layout to a ChatViewModel. The constructor maps ten view slots, hands them
 * to ChatBinding and creates two click listeners; executeBindings then puts the model's adapter
 * into the list and attaches those listeners. Pending work is a bit mask in mDirtyFlags, guarded
 * by synchronized(this): bit 1 marks a change in the model's messages LiveData, bit 2 a new view
 * model and bit 4 a full invalidation. setViewModel, onFieldChange and invalidateAll set bits and
 * lead to a rebind, and executeBindings takes and clears the mask in one step, then applies only
 * the parts whose bits are set. Clicks reach onItemClick and are forwarded to whichever view model
 * is current at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.alraro.android.elvilia.BR;
import com.alraro.android.elvilia.R;
import com.alraro.android.elvilia.widget.OERecyclerView;
import com.alraro.android.sticker.widget.ChatEditText;

import com.sendbird.android.BaseMessage;
import app.ui.click.PositionClickListener;
import app.ui.list.ChatAdapter;
import app.ui.setting.model.ChatViewModel;

import java.util.List;

public class ChatFragmentBinding extends ChatBinding implements PositionClickListener.OnPositionClickListener {
   public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   /**
    * Gives the slot for each view found by id, here slots 3 to 9; slots 0 to 2 are not listed, and
    * the constructor clears their tags instead.
    */
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public final View.OnClickListener closeClickListener;
   public final View.OnClickListener containerClickListener;
   /**
    * Starts at -1 in the constructor, every bit set, until invalidateAll narrows it to 4.
    */
   public long mDirtyFlags;

   static {
      VIEWS_WITH_IDS.put(R.id.chat_fragment_admin_container, 3);
      VIEWS_WITH_IDS.put(R.id.chat_fragment_admin_message, 4);
      VIEWS_WITH_IDS.put(R.id.chat_button_container, 5);
      VIEWS_WITH_IDS.put(R.id.chat_base_button, 6);
      VIEWS_WITH_IDS.put(R.id.chat_edit_view, 7);
      VIEWS_WITH_IDS.put(R.id.chat_sticker_button, 8);
      VIEWS_WITH_IDS.put(R.id.chat_send_button, 9);
   }

   public ChatFragmentBinding(DataBindingComponent bindingComponent, View root) {
      // Ten slots, 0 to 9: slot 0 is the root layout and 3 to 9 come from VIEWS_WITH_IDS.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
   }

   private ChatFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The argument order follows the ChatBinding constructor's parameters, not the slot numbers,
      // so slot 6 goes before slot 5. The 1 is the single LiveData field slot registered in
      // executeBindings.
      super(bindingComponent, root, 1, (ImageView)bindings[1], (ConstraintLayout)bindings[6], (ConstraintLayout)bindings[5], (ChatEditText)bindings[7], (ConstraintLayout)bindings[3], (TextView)bindings[4], (ConstraintLayout)bindings[0], (OERecyclerView)bindings[2], (ImageButton)bindings[9], (ImageButton)bindings[8]);
      this.mDirtyFlags = -1L;
      // Clears the tags on the three views not listed in VIEWS_WITH_IDS once they are mapped.
      this.chatCloseIcon.setTag(null);
      this.chatWindow.setTag(null);
      this.list.setTag(null);
      // Lets DataBindingUtil.getBinding on the root return this binding.
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // The second argument is the sourceId that onItemClick receives: 2 routes to onCloseClick
      // and 1 routes to onContainerClick.
      this.closeClickListener = new PositionClickListener(this, 2);
      this.containerClickListener = new PositionClickListener(this, 1);
      // Must run after both listeners exist, because the resulting bit 4 is what makes
      // executeBindings attach them.
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Replaces the mask rather than ORing into it. Bit 4 acts as a full refresh because the
         // masks 7 and 6 in executeBindings both include it.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         // Slot 0 is the only field slot: the messages LiveData registered in executeBindings.
         return this.onChangeViewModelMessages(fieldId);
      default:
         return false;
      }
   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      switch(sourceId) {
      case 1:
         // mChatViewModel is read at click time, so a click before setViewModel, or after the
         // model is set to null, does nothing.
         ChatViewModel containerViewModel = this.mChatViewModel;
         if(containerViewModel != null) {
            containerViewModel.onContainerClick(view);
         }
         break;
      case 2:
         ChatViewModel closeViewModel = this.mChatViewModel;
         if(closeViewModel != null) {
            closeViewModel.onCloseClick(view);
         }
         break;
      default:
      }
   }

   public void setViewModel(ChatViewModel viewModel) {
      // Assigned before the dirty bit, so the rebind requested below sees the new model. Null is
      // accepted; on the next pass it sets a null adapter and drops the messages observer.
      this.mChatViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // The mask is snapshotted and reset inside the lock, so a bit set while views are being
         // updated stays for the next pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ChatViewModel viewModel = this.mChatViewModel;
      long viewModelDirty = dirtyFlags & 7L;
      ChatAdapter adapter;
      if(viewModelDirty != 0L) {
         // The adapter is fetched only for bits 2 or 4. Example: a messages change alone gives
         // mask 1, and 1 & 6 is 0, so adapter stays null and the list is not touched below.
         adapter = (dirtyFlags & 6L) != 0L && viewModel != null ? viewModel.getAdapter() : null;
         LiveData<List<BaseMessage>> messages;
         if(viewModel != null) {
            messages = viewModel.getMessages();
         } else {
            messages = null;
         }

         // Re-registers on any of bits 1, 2 or 4; null drops the old observer. The observed value
         // is not read here. It is only watched, so that a change sets bit 1.
         this.updateLiveDataRegistration(0, messages);
      } else {
         adapter = null;
      }

      // Listeners are attached only on a full invalidation; they are final objects, so they never
      // need replacing.
      if((4L & dirtyFlags) != 0L) {
         this.chatCloseIcon.setOnClickListener(this.closeClickListener);
         this.chatWindow.setOnClickListener(this.containerClickListener);
      }

      // Mask 6 covers a new view model (2) and invalidation (4). In both cases the adapter is the
      // one fetched above, or null when there is no model.
      if((6L & dirtyFlags) != 0L) {
         this.list.setAdapter(adapter);
      }
   }

   public final boolean onChangeViewModelMessages(int fieldId) {
      // Only fieldId 0 sets bit 1. Returning true tells the base class that the change matters, so
      // a rebind follows.
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // Routes the BR.viewModel id to setViewModel. Any other id returns false, so the caller
      // knows it was ignored; a value of the wrong type throws ClassCastException at the cast.
      if(BR.viewModel == variableId) {
         this.setViewModel((ChatViewModel)variable);
      } else {
         handled = false;
      }

      return handled;
   }
}
