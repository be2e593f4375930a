/*
 * Connects the concert screen's views to a ConcertViewModel. The constructor looks up views by
 * index, attaches the included table binding and schedules a full bind. setViewModel and changes
 * to the three observed LiveData values (title, description, main item) set dirty bits.
 * executeBindings() then takes and clears those bits, re-reads only the affected values, pushes
 * them into the views and finally runs the included binding. Five click listeners each carry their
 * own source id, and every clicked view is handed to the view model.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.click.PositionClickListener;
import app.ui.list.ConcertAdapter;
import app.ui.concert.model.ConcertViewModel;
import app.ar.DateUtils;
import app.ar.ViewBindingAdapters;

import com.alraro.android.elvilia.BR;
import com.alraro.android.elvilia.R;
import com.alraro.android.elvilia.enums.ConcertPurchaseType;
import com.alraro.android.elvilia.enums.ConcertStatusType;
import com.alraro.android.elvilia.model.MainItemModel;
import com.alraro.android.elvilia.model.UsersConcertModel;
import com.alraro.android.elvilia.widget.OEButton;
import com.alraro.android.elvilia.widget.OECountDownTextView;
import com.alraro.android.elvilia.widget.OEMoreTextView;
import com.alraro.android.elvilia.widget.OERecyclerView;

import java.util.List;

/**
 * Binds the concert screen to ConcertViewModel. Dirty bits decide which parts executeBindings()
 * refreshes, and every click goes to onItemClick.
 */
public class ActivityConcertBindingImpl extends ActivityConcertBinding implements PositionClickListener.OnPositionClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Included table binding; invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings all forward to it, so it is refreshed together with this screen.
     */
    public final IncludeConcertTableBinding concertTable;
    /**
     * Source ids: 1 back button, 2 title content, 3 reserved, 4 preview, 5 enter. They are
     * attached only when bit 0x10 is set.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback5;
    // dirty bits: 0x1 concert label, 0x2 concert description, 0x4 main item, 0x8 view model, 0x10 full rebind
    public long mDirtyFlags = -1L;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The view at index 3, the table container, holds the include_concert_table layout, whose
        // binding lands at index 10; the size 20 matches the slot count passed to mapBindings.
        sIncludes.layouts[3] = new String[]{"include_concert_table"};
        sIncludes.indexes[3] = new int[]{10};
        sIncludes.layoutIds[3] = new int[]{R.layout.include_concert_table};
        // Indexes 11 to 19 are found by id alone; none of them get setTag(null) below, and several
        // are passed on without being stored.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.concert_container, 11);
        sViewsWithIds.put(R.id.item_main_container, 12);
        sViewsWithIds.put(R.id.ticket_guideline, 13);
        sViewsWithIds.put(R.id.item_audience_head, 14);
        sViewsWithIds.put(R.id.item_audience_status, 15);
        sViewsWithIds.put(R.id.item_audience_text, 16);
        sViewsWithIds.put(R.id.item_main_div, 17);
        sViewsWithIds.put(R.id.item_vod_text, 18);
        sViewsWithIds.put(R.id.concert_info_buttons, 19);
    }

    public ActivityConcertBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a 20-slot array filled from the inflated layout, which the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast slot must line up with the base constructor's parameter list; for example slot 1
     * becomes recyclerView and slot 0, the root, becomes concertInfoBox.
     */
    private ActivityConcertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one each for the label, description and main item LiveData watched in
        // executeBindings().
        super(bindingComponent, root, 3
            , (OEButton) bindings[9]
            , (OEButton) bindings[8]
            , (OEButton) bindings[7]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[11]
            , (OEMoreTextView) bindings[6]
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[3]
            , (OERecyclerView) bindings[1]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[14]
            , (OECountDownTextView) bindings[15]
            , (TextView) bindings[16]
            , (ConstraintLayout) bindings[12]
            , (FrameLayout) bindings[17]
            , (TextView) bindings[18]
            , (Guideline) bindings[13]
            );
        // Clears the tags on the views at indexes 0 to 9 once mapBindings has used them to find
        // those views.
        this.btnConcertEnter.setTag(null);
        this.btnConcertPreview.setTag(null);
        this.btnConcertReserved.setTag(null);
        this.concertBackButton.setTag(null);
        this.concertInfoBox.setTag(null);
        this.concertText.setTag(null);
        this.concertTableContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.concertLabel.setTag(null);
        this.concertTitleContent.setTag(null);
        this.concertTable = (IncludeConcertTableBinding) bindings[10];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.concertTable);
        // Tags the root with this binding so the library can return the existing binding for this
        // view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback5 = new PositionClickListener(this, 5);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);
        // Runs last because the first executeBindings() needs the listeners and the included
        // binding to exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the initial -1L. 0x10 lies inside every
                // mask tested in executeBindings(), so this one bit forces every value to be
                // re-read and the listeners to be attached.
                mDirtyFlags = 0x10L;
        }
        concertTable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included table counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (concertTable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the view model
        if (BR.viewModel == variableId) {
            // A non-null value that is not a ConcertViewModel throws ClassCastException here.
            setViewModel((ConcertViewModel) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is accepted; executeBindings() then clears the adapter, unregisters the
     * LiveData and leaves the enter button as it was.
     */
    public void setViewModel(ConcertViewModel viewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows sees the
        // new view model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 makes executeBindings() read the presenter, all three LiveData and the table
            // view model again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings() instead of running it now, so several changes
        // in a row can share one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this, the included table's LiveData would not be observed under this screen's
        // lifecycle.
        concertTable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings(): 0
        // for getTitle(), 1 for getDescription() and 2 for getMainItem(). Any other id is ignored.
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModelConcertLabel(fieldId);
            }
            case 1 : {
                return onChangeViewModelConcertDescription(fieldId);
            }
            case 2 : {
                return onChangeViewModelMainItem(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeViewModelMainItem(int fieldId) {
        // Only fieldId 0 marks the item dirty, and true makes the base class schedule a rebind.
        // Bit 0x4 falls inside only the 0x1c mask, so just the three buttons and the thumbnail
        // list are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelConcertDescription(int fieldId) {
        // Bit 0x2 falls inside only the 0x1a mask, so just the description text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelConcertLabel(int fieldId) {
        // Bit 0x1 falls inside only the 0x19 mask, so just the label is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while the views
        // are updated sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the view model into a local once keeps the whole pass on one instance, even if
        // setViewModel runs meanwhile.
        ConcertViewModel mViewModel = this.mViewModel;
        String viewModelConcertLabelValue = null;
        String viewModelConcertDescriptionValue = null;
        ConcertAdapter mViewModelPresenter = null;
        MainItemModel mViewModelLiveDataValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // The presenter is re-read only for bit 0x8 or 0x10; a LiveData change alone (bits 0x1
            // to 0x4) leaves the adapter as it is.
            if ((dirtyFlags & 0x18L) != 0) {

                if (mViewModel != null) {
                    // read viewModel.getPresenter()
                    mViewModelPresenter = mViewModel.getPresenter();
                }
            }
            // Example: setViewModel sets 0x8, and 0x8 & 0x19 = 0x8, so the title is re-read; a
            // description change sets 0x2, and 0x2 & 0x19 = 0, so it is not.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<String> viewModelConcertLabel = null;

                    if (mViewModel != null) {
                        // read viewModel.getTitle()
                        viewModelConcertLabel = mViewModel.getTitle();
                    }
                    // Called even with null, so a title LiveData from an earlier view model stops
                    // being observed; a change to the newly registered one comes back as local
                    // field 0.
                    updateLiveDataRegistration(0, viewModelConcertLabel);

                if (viewModelConcertLabel != null) {
                    // read viewModel.getTitle().getValue()
                    viewModelConcertLabelValue = viewModelConcertLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<String> viewModelConcertDescription = null;

                    if (mViewModel != null) {
                        // read viewModel.getDescription()
                        viewModelConcertDescription = mViewModel.getDescription();
                    }
                    // Registration index 1 ties description changes to bit 0x2 through
                    // onFieldChange.
                    updateLiveDataRegistration(1, viewModelConcertDescription);

                if (viewModelConcertDescription != null) {
                    // read viewModel.getDescription().getValue()
                    viewModelConcertDescriptionValue = viewModelConcertDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<MainItemModel> mViewModelLiveData = null;

                    if (mViewModel != null) {
                        // read viewModel.getMainItem()
                        mViewModelLiveData = mViewModel.getMainItem();
                    }
                    // Registration index 2 ties main item changes to bit 0x4 through
                    // onFieldChange.
                    updateLiveDataRegistration(2, mViewModelLiveData);

                if (mViewModelLiveData != null) {
                    // read viewModel.getMainItem().getValue()
                    mViewModelLiveDataValue = mViewModelLiveData.getValue();
                }
            }
        }
        // Listeners need no view model at attach time, because onItemClick reads mViewModel when
        // the click happens.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnConcertEnter.setOnClickListener(mCallback5);
            this.btnConcertPreview.setOnClickListener(mCallback4);
            this.btnConcertReserved.setOnClickListener(mCallback3);
            this.concertBackButton.setOnClickListener(mCallback1);
            this.concertTitleContent.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            View enterButtonView = this.btnConcertEnter;
            // the enter button is shown while the concert runs or after it ended, or once a ticket is purchased;
            // normal and reserved tickets hide it
            if (mViewModelLiveDataValue != null) {
                DateUtils concertStatusUtil = DateUtils.INSTANCE;
                Context context = enterButtonView.getContext();
                ConcertStatusType statusType = concertStatusUtil.getConcertStatus(context, mViewModelLiveDataValue);
                // Outside Progress and End, the ticket status decides. A null users concert, or a
                // status other than NORMAL, RESERVED or PURCHASED, leaves the visibility as it
                // was; for example, Prepare with no users concert changes nothing.
                if (statusType != ConcertStatusType.Progress && statusType != ConcertStatusType.End) {
                    UsersConcertModel usersConcert = mViewModelLiveDataValue.getUsersConcert();
                    if ((usersConcert != null ? usersConcert.getStatus() : null) != ConcertPurchaseType.NORMAL) {
                        UsersConcertModel usersConcert1 = mViewModelLiveDataValue.getUsersConcert();
                        if ((usersConcert1 != null ? usersConcert1.getStatus() : null) != ConcertPurchaseType.RESERVED) {
                            UsersConcertModel usersConcert2 = mViewModelLiveDataValue.getUsersConcert();
                            if ((usersConcert2 != null ? usersConcert2.getStatus() : null)
                                    == ConcertPurchaseType.PURCHASED) {
                                enterButtonView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            enterButtonView.setVisibility(View.GONE);
                        }
                    } else {
                        enterButtonView.setVisibility(View.GONE);
                    }
                } else {
                    enterButtonView.setVisibility(View.VISIBLE);
                }
            }
            // Called even when the main item is null; the adapter method receives that null as it
            // is.
            ViewBindingAdapters.updateConcertVisibility(this.btnConcertPreview, mViewModelLiveDataValue);
            ViewBindingAdapters.updateConcertVisibility(this.btnConcertReserved, mViewModelLiveDataValue);
            RecyclerView recyclerView = this.recyclerView;
            // Thumbnails are copied only when an adapter is already attached, and it must be a
            // ConcertAdapter or the cast fails.
            if (mViewModelLiveDataValue != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    ConcertAdapter concertAdapter = (ConcertAdapter) adapter;
                    List<String> thumbnails = mViewModelLiveDataValue.getThumbnails();
                    // A null thumbnail list keeps the old URLs, but the adapter is still told to
                    // redraw.
                    if (thumbnails != null) {
                        // Clear followed by addAll replaces the adapter's URLs inside its existing
                        // list.
                        concertAdapter.getUrls().clear();
                        concertAdapter.getUrls().addAll(thumbnails);
                    }
                    concertAdapter.notifyDataSetChanged();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            OEMoreTextView concertText = this.concertText;
            // A null description leaves the previous text in place rather than clearing it.
            if (viewModelConcertDescriptionValue != null) {
                concertText.setText(viewModelConcertDescriptionValue);
                concertText.setExpandableText(viewModelConcertDescriptionValue);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null presenter detaches the adapter; the included table gets the same view model,
            // null included.
            this.recyclerView.setAdapter(mViewModelPresenter);
            this.concertTable.setViewModel(mViewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Unlike the description, a null title is passed on to the adapter rather than
            // skipped.
            TextViewBindingAdapter.setText(this.concertLabel, viewModelConcertLabelValue);
        }
        // Runs the included table's pending bindings in this same pass, after its view model was
        // set above.
        executeBindingsOn(this.concertTable);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ConcertViewModel mViewModel = this.mViewModel;
        // viewModel != null
        boolean mViewModelJavaLangObjectNull = false;

        // Each source id from 1 to 5 hands the clicked view to handleClick when a view model is
        // bound. With none bound, or for any other id, the click is dropped.
        switch(sourceId) {
            case 1: {
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {
                    mViewModel.handleClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {
                    mViewModel.handleClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {
                    mViewModel.handleClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {
                    mViewModel.handleClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {
                    mViewModel.handleClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
