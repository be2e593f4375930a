/*
 * Backs the main list screen. It fetches pages through ApiRepository with the stored token and
 * keeps two LiveData fields: mainData for the main result and pagedData for pages loaded later.
 * Every fetch first sets the loading flag held by UserInfoViewModel, and the logo click reads that
 * flag so it does not scroll during a load. The adapter is created with this view model and an
 * ItemClickHost, so both the list and its clicks lead back here.
 */
package app.main.viewmodel

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountStore
import app.data.repository.ApiRepository
import app.data.repository.UserInfoViewModel
import app.ui.list.MainItemAdapter
import app.ui.main.MainFragmentListener
import app.viewmodel.AppViewModel
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.activity.MainActivity
import com.alraro.android.elvilia.model.MainModel

/**
 * Main screen logic. The loading flag it sets lives in UserInfoViewModel, where MainFragment reads
 * it too.
 */
class MainViewModel(application: Application, val contract: MainContract) :
    AppViewModel(application) {
    private val context: Context
    private val listController: MainItemAdapter
    /**
     * Stays empty until loadPaged or reloadMain runs. resetPaged swaps in a fresh empty LiveData,
     * and anything still observing the old one keeps that object.
     */
    private var pagedData: MutableLiveData<MainModel>
    private var mainData: MutableLiveData<MainModel>

    interface MainContract

    /**
     * The list adapter's listener; item clicks reach the contract through its view model.
     */
    class ItemClickHost(val viewModel: MainViewModel) : MainItemAdapter.MainItemListener

    fun onClick(v: View) {
        if (v.id == R.id.main_logo) {
            // Scroll back to the top unless a load is in progress
            if (UserInfoViewModel.getInstance().loadingLiveData.value != true) {
                // The scroll goes through the fragment's view model, which is reached through the
                // contract; the contract must be a MainFragmentListener.
                val mainViewModel: MainViewModel =
                    (contract as MainFragmentListener).outer.fragment.viewModel
                mainViewModel.scrollList(true)
            }
        } else if (v.id == R.id.setting_button) {
            (contract as MainFragmentListener).showSetting()
        } else if (v.id == R.id.main_alarm_button) {
            val mainModel =
                mainData.value
            if (mainModel != null) {
                // The model is changed in place and no new value is set, so LiveData observers get
                // no notification that the flag was cleared.
                mainModel.hasNewMessage = false
            }
            ((contract as MainFragmentListener).outer.activity as MainActivity).showAlarmFragment()
        }
    }

    fun reloadMain(pageNumber: Int) {
        setLoading(true)
        val token: String = AccountStore.getToken(context)
        mainData = ApiRepository.getInstance().fetchMain(token, pageNumber)
        // After this line both fields share one LiveData. getPagedData and getMainData return the
        // same object until loadPaged or resetPaged replaces pagedData.
        pagedData = mainData
    }

    fun getListController(): MainItemAdapter {
        return listController
    }

    fun getPagedData(): LiveData<MainModel> {
        return pagedData
    }

    fun getPagedLastId(): Int {
        // Returns -1 when no page value has arrived yet.
        return pagedData.value?.lastId ?: -1
    }

    fun getPagedCount(): Int {
        // Returns 0 when there is no page value or no results list.
        return pagedData.value?.results?.size ?: 0
    }

    fun getMainData(): LiveData<MainModel> {
        return mainData
    }

    fun getLastId(): Int {
        return mainData.value?.lastId ?: -1
    }

    fun getCount(): Int {
        return mainData.value?.results?.size ?: 0
    }

    fun getProfileUrl(): LiveData<String?> {
        return UserInfoViewModel.getInstance().profileUrlLiveData
    }

    fun resetPaged() {
        pagedData = MutableLiveData()
    }

    fun setLoading(loading: Boolean) {
        UserInfoViewModel.getInstance().loadingLiveData.value = loading
    }

    fun scrollList(isFirst: Boolean) {
        // A true argument scrolls smoothly and false jumps at once through the layout manager.
        // When no RecyclerView is attached, neither does anything.
        if (isFirst) {
            val recyclerView: RecyclerView? = listController.recyclerView
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(0)
            }
        } else {
            val recyclerView: RecyclerView? = listController.recyclerView
            if (recyclerView != null) {
                val layoutManager: RecyclerView.LayoutManager? =
                    recyclerView.getLayoutManager()
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0)
                }
            }
        }
    }

    fun loadPaged(pageNumber: Int) {
        setLoading(true)
        val token: String = AccountStore.getToken(context)
        pagedData = ApiRepository.getInstance().fetchMain(token, pageNumber)
    }

    init {
        context = getApplication<Application>().getApplicationContext()
        // A fresh page-0 fetch a few lines below replaces this shared result, so mainData holds
        // that fetch once init finishes.
        mainData = ApiRepository.getInstance().getMainResult()
        pagedData = MutableLiveData()
        UserInfoViewModel.getInstance().loadingLiveData
        // Copies the stored profile URL into the shared holder that getProfileUrl exposes.
        UserInfoViewModel.getInstance().setProfileUrl(AccountStore.getProfileUrl(context))
        val token: String = AccountStore.getToken(context)
        mainData = ApiRepository.getInstance().fetchMain(token, 0)
        // The adapter is built last, after the LiveData fields are set, and is handed this view
        // model.
        listController = MainItemAdapter(this, ItemClickHost(this))
    }
}
