/*
 * Main list screen. It inflates fragment_main through data binding and gets a MainViewModel from a
 * factory that holds the activity and the fragment. Pull-to-refresh goes through RefreshListener,
 * which resets paging, reloads page 0 and observes the main data with a MainModelObserver; that
 * observer passes the response to MainRequestCallback. Scrolling near the end goes through an
 * EndlessScrollListener, which loads further pages, appends them to the list controller and clears
 * the loading flag on each result.
 */
package app.ui.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentMainBinding
import app.paging.EndlessScrollListener
import app.ui.base.BaseDialogFragment
import app.main.viewmodel.MainViewModel
import app.data.repository.UserInfoViewModel
import com.alraro.android.elvilia.model.MainModel
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class MainFragment : BaseDialogFragment() {
    /**
     * Its refresh callback reloads the first page; MainModelObserver and MainRequestCallback reach the
     * fragment through its field.
     */
    class RefreshListener(val fragment: MainFragment) : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            fragment.viewModel.resetPaged()
            fragment.viewModel.reloadMain(0)
            // A new MainModelObserver is attached on each refresh; after a successful result,
            // MainRequestCallback removes all of this fragment's observers of that data.
            fragment.viewModel.getMainData().observe(fragment, MainModelObserver<MainModel>(this))
        }
    }

    lateinit var dataBinding: FragmentMainBinding
    lateinit var viewModel: MainViewModel

    override fun clearViews() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model's contract refers to this fragment and its activity, so it is not kept for
        // the ones recreated after a configuration change; they build their own.
        if (activity?.isChangingConfigurations == true) viewModelStore.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            // The factory runs only when the fragment's store has no MainViewModel yet; otherwise
            // the stored instance is returned.
            viewModel = ViewModelProvider(this, MainViewModelFactory(it, this)).get(MainViewModel::class.java)
        }
        dataBinding.setVariable(BR.viewModel, viewModel)
        // Lets LiveData used in the layout follow this fragment's lifecycle.
        dataBinding.setLifecycleOwner(this)

        // The layout manager comes from the layout and must be a LinearLayoutManager for this
        // cast.
        val layoutManager = dataBinding.recyclerView.layoutManager as LinearLayoutManager
        // With a threshold of 10, no further page is requested while the list holds fewer than 10
        // items.
        dataBinding.recyclerView.addOnScrollListener(object : EndlessScrollListener(10, layoutManager) {
            override fun loadMore() {
                // Forward pages come first; the previous page is requested only when there is no
                // next page. Nothing is requested while a load is in progress.
                if (viewModel.getCount() > 0 && UserInfoViewModel.getInstance().loadingLiveData.value != true) {
                    // Example: pagedLastId 42 with pagedCount 5 loads after id 42. pagedLastId 42
                    // with pagedCount 0 requests nothing, even when lastId is set.
                    if (viewModel.getPagedLastId() > 0) {
                        if (viewModel.getPagedCount() > 0) {
                            viewModel.loadPaged(viewModel.getPagedLastId())
                            // Each load observes the new LiveData that loadPaged puts in place,
                            // which answers once.
                            viewModel.getPagedData().observe(this@MainFragment, Observer { viewModel.getListController().appendItems(it?.results); viewModel.setLoading(false) })
                        }
                    } else if (viewModel.getLastId() > 0) {
                        // Reached only when the paged last id is 0 or less; paging then starts
                        // from getLastId.
                        viewModel.loadPaged(viewModel.getLastId())
                        viewModel.getPagedData().observe(this@MainFragment, Observer { viewModel.getListController().appendItems(it?.results); viewModel.setLoading(false) })
                    }
                }
            }
        })
        // The listener holds this fragment, which is how the refresh path reaches its view model
        // and binding.
        dataBinding.swipeRefreshLayout.setOnRefreshListener(RefreshListener(this@MainFragment))
    }

    /**
     * Builds the view model from the activity's Application and a MainFragmentListener made from
     * this factory. The unchecked cast holds only when MainViewModel is the class requested.
     */
    class MainViewModelFactory(val activity: FragmentActivity, val fragment: MainFragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(aClass: Class<T>): T {
            return MainViewModel(activity.application, MainFragmentListener(this)) as T
        }
    }
}
