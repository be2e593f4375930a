/*
 * Shows the watched-history list and opens a concert screen when a row is clicked.
 * onActivityCreated gets a WatchedHistoryViewModel from WatchedViewModelFactory and binds it to
 * the layout inflated in onCreateView, so onCreateView must run first. Each onResume starts
 * loading history and hands the rows to the view model's presenter. viewModel is only assigned
 * when the fragment has an activity.
 */
package app.account.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ar.OEUtils
import app.ui.binding.FragmentMyWatchedBinding
import app.elvilia.viewmodel.WatchedHistoryViewModel
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.HistoryItemModel
import com.alraro.android.elvilia.model.HistoryModel

class MyWatchedFragment : Fragment() {

    private lateinit var dataBinding: FragmentMyWatchedBinding
    private lateinit var viewModel: WatchedHistoryViewModel

    /**
     * Builds WatchedHistoryViewModel with a click callback that navigates from the clicked row's
     * activity and closes it; the view model outlives a rotated activity.
     */
    class WatchedViewModelFactory constructor(private val activity: FragmentActivity) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val application = activity.application

            val callback = object : WatchedHistoryViewModel.WatchedHistoryContract {
                override fun onItemClick(view: View?, model: String?) {
                    val bundle = Bundle()
                    // A null model leaves the bundle without the extra, but the concert screen
                    // still opens.
                    model?.let {
                        bundle.putString("extra_concert_item_data", it)
                    }
                    // The clicked view's context is tried first. The factory's activity is used
                    // when the view is null or its context is not a FragmentActivity. This local
                    // shadows the constructor field.
                    val activity = view?.context as? FragmentActivity ?: activity

                    OEUtils.openConcertScreen(activity, bundle, null)
                    activity.finish()
                }
            }
            return WatchedHistoryViewModel(application, callback) as T
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_watched, container, false)
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // ViewModelProvider scoped to this fragment returns a view model it already holds, so
            // the factory and its callback are only built the first time.
            viewModel = ViewModelProvider(this, WatchedViewModelFactory(it)).get(WatchedHistoryViewModel::class.java)
        }
        // binding variable 1 holds the view model
        dataBinding.setVariable(BR.viewModel, viewModel)
        // Setting the lifecycle owner lets LiveData bound in the layout update while this
        // fragment's lifecycle is active.
        dataBinding.lifecycleOwner = this
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // The observer is tied to this fragment's lifecycle. Emissions that are not a HistoryModel
        // are dropped.
        viewModel.loadHistory().observe(this, Observer {
            val model = it as? HistoryModel ?: return@Observer

            // When lastId is 0 and results is empty, the presenter gets a one-item list built with
            // HistoryItemModel(true). Otherwise results go in unchanged, including null.
            if (model.lastId != null && model.lastId == 0 &&
                model.results?.size == 0) {

                val items = arrayListOf(HistoryItemModel(true))
                viewModel.presenter.setItems(items)

            } else viewModel.presenter.setItems(model.results)
        })
    }

    override fun onPause() {
        super.onPause()
    }
}
