/*
 * Binds the my page screen to a MyPageViewModel: five LiveData values (page data, referral code,
 * profile URL, nick name and sign-in type label) and two plain view model properties feed the
 * header texts, the app bar height, the profile image and a three-tab pager. setViewModel and
 * invalidateAll record changes as bits in mDirtyFlags and request a rebind, while the five
 * onChange handlers only set their bits. executeBindings takes and clears those bits, reads the
 * values whose masks match and then updates the views. Besides updating views, the page data step
 * writes the reserved, watched and past lists into ApiRepository's holders. Four buttons report
 * clicks through PositionClickListener to onItemClick, which passes them to the view model.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import app.account.profile.MyFragment
import app.ui.click.PositionClickListener
import app.ui.list.TitledPagerAdapter
import app.elvilia.viewmodel.MyPageViewModel
import app.ar.DimenUtils
import app.ar.ViewBindingAdapters
import app.data.repository.ApiRepository
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.MyPageModel

// 마이 페이지 View Binding
class FragmentMyBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : 
        FragmentMyBinding(component, view, 5, bindings[16] as CollapsingToolbarLayout, bindings[22] as Guideline,
            bindings[15] as CoordinatorLayout, bindings[4] as AppBarLayout, bindings[3] as ImageView,
            bindings[13] as ViewPager, bindings[18] as ConstraintLayout, bindings[5] as ImageView,
            bindings[19] as ConstraintLayout, bindings[8] as ImageView, bindings[6] as TextView,
            bindings[20] as ConstraintLayout, bindings[7] as TextView, bindings[10] as TextView,
            bindings[9] as ConstraintLayout, bindings[11] as TextView, bindings[21] as TextView,
            bindings[2] as ImageView, bindings[12] as TabLayout, bindings[14] as TextView,
            bindings[23] as Guideline, bindings[1] as ConstraintLayout, bindings[17] as Toolbar),
        PositionClickListener.OnPositionClickListener {

    /**
     * Starts with every bit set; init replaces it with 64 through invalidateAll, and every read
     * mask includes 64.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Slot 0 of the mapped views is the layout's root, which is kept here and not passed to
     * FragmentMyBinding.
     */
    val rootLayout: ConstraintLayout = bindings[0] as ConstraintLayout
    val mCallbackOne: View.OnClickListener
    val mCallbackTwo: View.OnClickListener
    val mCallbackThree: View.OnClickListener
    val mCallbackFour: View.OnClickListener

    /**
     * mapBindings fills 24 slots, 0 to 23. Slots listed in sViewsWithIds are found by id, and the
     * others are found by the tags that init later clears.
     */
    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 24, sIncludes, sViewsWithIds))

    init {
        this.rootLayout.setTag(null)
        this.appBar.setTag(null)
        this.myBackButton.setTag(null)
        this.pager.setTag(null)
        this.myProfileImage.setTag(null)
        this.myProfileModify.setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.myNickname.setTag(null)
        this.headerLayout.setTag(null)
        this.myReferralCopy.setTag(null)
        this.mySettingButton.setTag(null)
        this.tabs.setTag(null)
        this.myTopBar.setTag(null)
        this.setRootTag(view)
        // These are the positions onItemClick receives: 2 for the back button, 4 for the referral
        // copy, 1 for the setting button and 3 for the profile modify button.
        this.mCallbackOne = PositionClickListener(this, 2)
        this.mCallbackTwo = PositionClickListener(this, 4)
        this.mCallbackThree = PositionClickListener(this, 1)
        this.mCallbackFour = PositionClickListener(this, 3)
        // Sets bit 64, so the first pass runs the block that sets the click listeners, the tab
        // setup and the status bar height.
        this.invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { 
            // Any set bit counts as pending work, including the starting value of -1.
            return this.mDirtyFlags != 0L
        }
    }

    /**
     * Bit layout: 1 is myPageData, 2 is referralCode, 4 is profileUrl, 8 is nickName,
     * 16 is extTypeLabel, 32 is the view model and 64 is a full rebind. Each block's mask is 96
     * plus its own bit, for example 104 = 64 + 32 + 8 for nickName.
     */
    override fun invalidateAll() {
        synchronized(this) { 
            this.mDirtyFlags = 64
        }
        this.requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var ret = true
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            this.setViewModel(value as MyPageViewModel?)
        } else {
            ret = false
        }
        return ret
    }

    fun setViewModel(viewModel: MyPageViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 32 is part of every read and view mask except the one that checks 64 alone, so a
            // new view model refreshes every registration and every bound view.
            this.mDirtyFlags = this.mDirtyFlags or 32L
        }
        this.notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) { 
            // Reading and clearing under the same lock means a change flagged while the views are
            // being updated sets a new bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        var referralCode: String? = null
        var updateDataCallback: ViewPager.OnPageChangeListener? = null
        val viewModel = this.viewModel
        // With a null view model, visibility stays VISIBLE and updateDataCallback stays null.
        var visibility = View.VISIBLE
        var text: String? = null
        var pagerData: MyPageModel? = null
        var profileImg: String? = null
        var extTypeText: CharSequence? = null

        // 127 is the union of bits 1 to 64, so this whole read section is skipped when no bit is
        // set.
        if ((127L and dirtyFlags) != 0L) {
            if ((dirtyFlags and 97L) != 0L) {
                val myPageData = viewModel?.myPageData
                // Registration slots 0 to 4 here are the localFieldIds onFieldChange receives, and
                // they map to bits 1, 2, 4, 8 and 16.
                this.updateLiveDataRegistration(0, myPageData)
                pagerData = myPageData?.value
            }

            if ((dirtyFlags and 96L) != 0L && viewModel != null) {
                // These two are plain reads rather than LiveData, so they refresh only when bit 32
                // or 64 is set.
                visibility = viewModel.referralVisibility
                updateDataCallback = viewModel.pageChangeListener
            }

            if ((dirtyFlags and 98L) != 0L) {
                val viewModelReferralCode = viewModel?.referralCode
                this.updateLiveDataRegistration(1, viewModelReferralCode)
                referralCode = viewModelReferralCode?.value
            }

            if ((dirtyFlags and 100L) != 0L) {
                val profileUrlData = viewModel?.getProfileUrl()
                this.updateLiveDataRegistration(2, profileUrlData)
                profileImg = profileUrlData?.value
            }

            if ((dirtyFlags and 104L) != 0L) {
                val nickNameData = viewModel?.getNickName()
                this.updateLiveDataRegistration(3, nickNameData)
                text = nickNameData?.value
            }

            if ((dirtyFlags and 112L) != 0L) {
                val extTypeLabel = viewModel?.extTypeLabel
                this.updateLiveDataRegistration(4, extTypeLabel)
                extTypeText = extTypeLabel?.value
            }
        }

        if ((dirtyFlags and 104L) != 0L) {
            // The height is written into the params object the app bar already holds.
            val layoutParams = this.appBar.layoutParams
            val context = this.appBar.context

            // A null or blank nick name gives a 160dp app bar. Any other text gives 210dp.
            if (text.isNullOrBlank()) {
                layoutParams.height = DimenUtils.DisplayUtil.dpToPx(context!!, 160.0f).toInt()
            } else {
                layoutParams.height = DimenUtils.DisplayUtil.dpToPx(context!!, 210.0f).toInt()
            }
            // Mask 104 also updates the nick name text whenever the view model changes or a full
            // rebind runs.
            TextViewBindingAdapter.setText(this.myNickname, text)
        }

        if ((dirtyFlags and 64L) != 0L) {
            this.myBackButton.setOnClickListener(this.mCallbackOne)
            this.myProfileModify.setOnClickListener(this.mCallbackFour)
            this.myReferralCopy.setOnClickListener(this.mCallbackTwo)
            this.mySettingButton.setOnClickListener(this.mCallbackThree)
            // This block runs only on full rebinds, so the click listeners and the tab-to-pager
            // link are set once per invalidateAll.
            this.tabs.setupWithViewPager(this.pager)
            ViewBindingAdapters.applyStatusBarHeight(this.myTopBar, 60.0f)
        }

        if ((dirtyFlags and 96L) != 0L) {
            // Each pass with bit 32 or 64 calls addOnPageChangeListener with the view model's
            // current listener; a null listener adds nothing.
            updateDataCallback?.let { this.pager.addOnPageChangeListener(it) }
            // referralVisibility is applied only to headerLayout.
            this.headerLayout.visibility = visibility
        }

        if ((dirtyFlags and 97L) != 0L) {

            // Null page data skips both the adapter and the repository writes, so earlier values
            // stay in place.
            if (pagerData != null) {
                // The titles run reservation, watch, past, the same order as reserved, watched and
                // passed written to ApiRepository below.
                val pagerTitles = arrayListOf(
                    this.pager.context.getString(R.string.my_reservation_list),
                    this.pager.context.getString(R.string.my_watch_list),
                    this.pager.context.getString(R.string.my_past_list)
                )

                val context = this.pager.context
                // The pager's context must be a FragmentActivity or this cast fails; the fragment
                // is looked up by using MyFragment's simple class name as its tag.
                val fragment = (context as FragmentActivity).supportFragmentManager.findFragmentByTag(MyFragment::class.java.simpleName)
                val childFragmentManager = fragment?.childFragmentManager
                // If no fragment has that tag, the pager keeps its current adapter; otherwise each
                // pass with non-null page data attaches a new TitledPagerAdapter built on that
                // fragment's child manager.
                if (childFragmentManager != null) {
                    this.pager.adapter = TitledPagerAdapter(childFragmentManager, pagerTitles)
                }
                // These values go into ApiRepository's shared holders, not into this binding's views.
                ApiRepository.getInstance().reservedHistory.value = pagerData.reserved
                ApiRepository.getInstance().watchedHistory.value = pagerData.watched
                ApiRepository.getInstance().pastHistory.value = pagerData.passed
            }
        }

        if ((dirtyFlags and 100L) != 0L) {
            // This call runs for a null URL too, leaving the null case to loadProfileImage.
            ViewBindingAdapters.loadProfileImage(this.myProfileImage, profileImg)
        }

        if ((dirtyFlags and 112L) != 0L) {
            val titleText = this.titleText
            // A null or empty sign-in type label shows the required_nick_name prompt instead.
            if (extTypeText.isNullOrEmpty()) {
                titleText.text = this.titleText.context.getString(R.string.required_nick_name)
            } else {
                titleText.text = extTypeText
            }
        }

        if ((dirtyFlags and 98L) != 0L) {
            // A null referral code is passed on to setText as null.
            TextViewBindingAdapter.setText(this.subtitleText, referralCode)
        }
    }

    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        // Each localFieldId goes to the handler for the LiveData registered in that slot, and ids
        // outside 0 to 4 return false.
        when (localFieldId) {
            0 -> return onChangeViewModelMyPageData(fieldId)
            1 -> return onChangeViewModelReferralCode(fieldId)
            2 -> return onChangeViewModelProfileUrl(fieldId)
            3 -> return onChangeViewModelNickName(fieldId)
            4 -> return onChangeViewModelExtTypeLabel(fieldId)
            else -> return false
        }
    }

    fun onChangeViewModelMyPageData(index: Int): Boolean {
        // Only field id 0 marks the binding dirty; any other id leaves the flags unchanged and
        // returns false.
        if (index != 0) {
            return false
        }

        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        return true
    }

    fun onChangeViewModelReferralCode(index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        return true
    }

    fun onChangeViewModelProfileUrl(index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }
        return true
    }

    fun onChangeViewModelNickName(index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8L
        }
        return true
    }

    fun onChangeViewModelExtTypeLabel(index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 16L
        }
        return true
    }

    override fun onItemClick(pos: Int, view: View) {
        // Positions 1 to 4 all reach the same onClick with the clicked view, so the view model
        // tells the buttons apart by the view; with a null view model the click is dropped.
        val viewModel = this.viewModel
        if (viewModel != null) {
            when (pos) {
                1, 2, 3, 4 -> viewModel.onClick(view)
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // These ids fill slots 14 to 23, which the constructor casts by type, for example slot
            // 14 to TextView, 15 to CoordinatorLayout, and 22 and 23 to Guideline.
            sViewsWithIds.put(R.id.my_title, 14)
            sViewsWithIds.put(R.id.main_content, 15)
            sViewsWithIds.put(R.id.collapsing_toolbar, 16)
            sViewsWithIds.put(R.id.visible_toolbar, 17)
            sViewsWithIds.put(R.id.my_profile, 18)
            sViewsWithIds.put(R.id.my_profile_inside, 19)
            sViewsWithIds.put(R.id.my_profile_text_container, 20)
            sViewsWithIds.put(R.id.my_referral_name, 21)
            sViewsWithIds.put(R.id.left_guideline, 22)
            sViewsWithIds.put(R.id.right_guideline, 23)
        }
    }
}
