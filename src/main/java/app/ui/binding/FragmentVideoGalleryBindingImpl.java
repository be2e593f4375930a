/*
 * Binds the video gallery layout to a VideoGalleryViewModel and drives an included video table
 * binding with it. Four LiveData values from the model (remain value, caution, url and main item)
 * are each observed in their own field slot. A change sets one dirty bit, while setViewModel sets
 * 16 and invalidateAll sets 32. executeBindings snapshots the mask and reads only the model parts
 * whose bits are set. It then writes the texts, the container visibility, the list adapter and its
 * thumbnails, and finally runs the included binding's pending work. The included binding gets the
 * same model, lifecycle owner and invalidation, and its pending state counts toward this
 * binding's.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alraro.android.elvilia.BR;
import com.alraro.android.elvilia.R;
import com.alraro.android.elvilia.model.MainItemModel;
import com.alraro.android.elvilia.widget.OERecyclerView;

import java.util.List;

import app.ui.list.VideoPosterAdapter;
import app.ui.setting.model.VideoGalleryViewModel;

public class FragmentVideoGalleryBindingImpl extends FragmentVideoGalleryBinding {
   /**
    * Ten slots in all; the included table takes one of them.
    */
   public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);
   public static final SparseIntArray VIEWS_WITH_IDS;
   public final LinearLayout infoContainer;
   public long mDirtyFlags;
   public final ConstraintLayout rootContainer;
   public final OERecyclerView thumbnailList;
   public final IncludeVideoTableBinding videoTable;

   static {
      // The include sits inside the view in slot 1, and its binding is stored at slot 7.
      INCLUDES.setIncludes(1, new String[]{"include_video_table"}, new int[]{7}, new int[]{R.layout.include_video_table});
      VIEWS_WITH_IDS = new SparseIntArray();
      // Only slots 8 and 9 are looked up by view id.
      VIEWS_WITH_IDS.put(R.id.remain_title, 8);
      VIEWS_WITH_IDS.put(R.id.remain_caution, 9);
   }

   public FragmentVideoGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
   }

   private FragmentVideoGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The argument order follows the base constructor. Slots 9 and 8 go to the unstored labels,
      // slot 5 to remainTitleText, 3 to remainCautionText, 2 to remainValueText and 4 to
      // remainContainer. The 4 is the number of LiveData field slots.
      super(bindingComponent, root, 4, (TextView)bindings[9], (TextView)bindings[5], (TextView)bindings[8], (TextView)bindings[3], (TextView)bindings[2], (ConstraintLayout)bindings[4]);
      this.mDirtyFlags = -1L;
      this.rootContainer = (ConstraintLayout)bindings[0];
      this.rootContainer.setTag(null);
      this.infoContainer = (LinearLayout)bindings[1];
      this.infoContainer.setTag(null);
      this.videoTable = (IncludeVideoTableBinding)bindings[7];
      // Registers the table as a child binding of this one.
      this.setContainedBinding(this.videoTable);
      this.thumbnailList = (OERecyclerView)bindings[6];
      this.thumbnailList.setTag(null);
      this.remainTitleText.setTag(null);
      this.remainCautionText.setTag(null);
      this.remainValueText.setTag(null);
      this.remainContainer.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Runs after every field is assigned, since it also invalidates videoTable.
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the included table counts too, so the answer is true even when only the
      // child is dirty.
      if(this.videoTable.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 32 stands for a full refresh, because every mask tested in executeBindings (63, 48,
         // 49, 50, 52 and 56) includes it.
         this.mDirtyFlags = 32L;
      }

      // The child is invalidated too, so its own views are refreshed when executeBindingsOn runs
      // it.
      this.videoTable.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         // Field ids follow the registration slots: 0 remain value, 1 caution, 2 url, 3 main item.
         return this.onChangeViewModelRemainValue(fieldId);
      case 1:
         return this.onChangeViewModelRemainCaution(fieldId);
      case 2:
         return this.onChangeViewModelRemainUrl(fieldId);
      case 3:
         return this.onChangeViewModelMainItem(fieldId);
      default:
         return false;
      }
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The child's LiveData bindings also need the owner; without it the table would not follow
      // its model's data.
      this.videoTable.setLifecycleOwner(lifecycleOwner);
   }

   public void setViewModel(VideoGalleryViewModel viewModel) {
      // Assigned before bit 16 is set, so the rebind requested below reads the new model.
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         // Cleared inside the lock, so bits set during the pass survive to the next one.
         this.mDirtyFlags = 0L;
      }

      VideoGalleryViewModel viewModel = this.viewModel;
      String remainValue;
      int remainVisibility;
      String remainCaution;
      MainItemModel mainItem;
      VideoPosterAdapter thumbnailAdapter;
      String remainTitle;
      if((63L & dirtyFlags) != 0L) {
         // Adapter and title are plain getters, re-read only on a new model or a full
         // invalidation.
         if((dirtyFlags & 48L) != 0L && viewModel != null) {
            thumbnailAdapter = viewModel.getAdapter();
            remainTitle = viewModel.getRemainTitle();
         } else {
            thumbnailAdapter = null;
            remainTitle = null;
         }

         // Mask 49 is bit 1 plus the model and invalidation bits. A new model always re-registers
         // and re-reads the remain value, while a value change alone (mask 1) only re-reads it.
         if((dirtyFlags & 49L) != 0L) {
            LiveData<String> valueData;
            if(viewModel != null) {
               valueData = viewModel.getRemainValue();
            } else {
               valueData = null;
            }

            // Swaps the observer in slot 0 to the new LiveData; passing null removes it.
            this.updateLiveDataRegistration(0, valueData);
            if(valueData != null) {
               remainValue = valueData.getValue();
            } else {
               remainValue = null;
            }
         } else {
            remainValue = null;
         }

         if((dirtyFlags & 50L) != 0L) {
            LiveData<String> cautionData;
            if(viewModel != null) {
               cautionData = viewModel.getRemainCaution();
            } else {
               cautionData = null;
            }

            this.updateLiveDataRegistration(1, cautionData);
            if(cautionData != null) {
               remainCaution = cautionData.getValue();
            } else {
               remainCaution = null;
            }
         } else {
            remainCaution = null;
         }

         long urlDirty = dirtyFlags & 52L;
         if(urlDirty != 0L) {
            LiveData<String> urlData;
            if(viewModel != null) {
               urlData = viewModel.getRemainUrl();
            } else {
               urlData = null;
            }

            this.updateLiveDataRegistration(2, urlData);
            boolean hasUrl;
            // Only whether a url value exists matters, not its content: any non-null string gives
            // true.
            if((urlData != null ? urlData.getValue() : null) != null) {
               hasUrl = true;
            } else {
               hasUrl = false;
            }

            if(urlDirty != 0L) {
               dirtyFlags |= hasUrl ? 128L : 64L;
            }

            // the remain container is only shown while a url is present
            remainVisibility = hasUrl ? View.VISIBLE : View.GONE;
         } else {
            // This value is never applied, because the visibility is written only under mask 52,
            // which this branch excludes.
            remainVisibility = View.VISIBLE;
         }

         if((dirtyFlags & 56L) != 0L) {
            LiveData<MainItemModel> mainItemData;
            if(viewModel != null) {
               mainItemData = viewModel.getMainItem();
            } else {
               mainItemData = null;
            }

            this.updateLiveDataRegistration(3, mainItemData);
            if(mainItemData != null) {
               mainItem = mainItemData.getValue();
            } else {
               mainItem = null;
            }
         } else {
            mainItem = null;
         }
      } else {
         thumbnailAdapter = null;
         remainTitle = null;
         mainItem = null;
         remainCaution = null;
         remainVisibility = View.VISIBLE;
         remainValue = null;
      }

      // Must come before the thumbnail step below, which reads the adapter back from the list. On
      // a full refresh, this makes that step fill the adapter just set.
      if((48L & dirtyFlags) != 0L) {
         // The included table gets the same model object as this binding.
         this.videoTable.setViewModel(viewModel);
         this.thumbnailList.setAdapter(thumbnailAdapter);
         TextViewBindingAdapter.setText(this.remainTitleText, remainTitle);
      }

      if((dirtyFlags & 56L) != 0L) {
         RecyclerView recyclerView = this.thumbnailList;
         // A null main item, or a list with no adapter, leaves the current thumbnails untouched.
         if(mainItem != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if(adapter != null) {
               // copy the item's thumbnails into the list adapter
               VideoPosterAdapter concertAdapter = (VideoPosterAdapter)adapter;
               List<String> thumbnails = mainItem.getThumbnails();
               // A null list keeps the old thumbnails but still notifies. Example: five old
               // entries and a new list [a, b] leave exactly a and b.
               if(thumbnails != null) {
                  concertAdapter.thumbnails.clear();
                  concertAdapter.thumbnails.addAll(thumbnails);
               }

               concertAdapter.notifyDataSetChanged();
            }
         }
      }

      if((50L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.remainCautionText, remainCaution);
      }

      if((49L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.remainValueText, remainValue);
      }

      if((dirtyFlags & 52L) != 0L) {
         this.remainContainer.setVisibility(remainVisibility);
      }

      // Runs the included table's pending bindings in the same pass, after this binding's own
      // views are set.
      executeBindingsOn(this.videoTable);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // Only BR.viewModel is accepted and sent through setViewModel; any other id gives false.
      if(BR.viewModel == variableId) {
         this.setViewModel((VideoGalleryViewModel)variable);
      } else {
         handled = false;
      }

      return handled;
   }

   public final boolean onChangeViewModelRemainCaution(int fieldId) {
      // Only fieldId 0 sets bit 2; returning true makes the base class schedule a rebind.
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeViewModelMainItem(int fieldId) {
      // Bit 8 is for the main item; other field ids are ignored.
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeViewModelRemainValue(int fieldId) {
      // Bit 1 is for the remain value; other field ids are ignored.
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeViewModelRemainUrl(int fieldId) {
      // Bit 4 is for the url, which drives the container's visibility; other field ids are
      // ignored.
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }
}
