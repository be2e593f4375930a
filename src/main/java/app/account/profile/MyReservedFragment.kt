/*
 * Hosts the reserved-tickets list. It binds a ReservedHistoryViewModel, built with a
 * ReservedHistoryClickHandler for the activity, into the layout. On each resume it loads the
 * history and feeds the view model's presenter. History arriving as anything other than a
 * HistoryModel is dropped.
 */
package app.account.profile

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
import app.elvilia.viewmodel.ReservedHistoryViewModel
import app.ui.binding.FragmentMyReservedBinding
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.HistoryItemModel
import com.alraro.android.elvilia.model.HistoryModel

/**
 * The my page's reserved-tickets tab.
 */
class MyReservedFragment : Fragment() {

    private lateinit var dataBinding: FragmentMyReservedBinding
    private lateinit var viewModel: ReservedHistoryViewModel

    class ReservedViewModelFactory constructor(private val activity: FragmentActivity) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored; every request yields a ReservedHistoryViewModel.
            return ReservedHistoryViewModel(activity.application, ReservedHistoryClickHandler(activity)) as T
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_reserved, container, false)
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // With no attached activity viewModel stays unset, and both setVariable below and
            // onResume would throw on reading it.
            viewModel = ViewModelProvider(this, ReservedViewModelFactory(it)).get(ReservedHistoryViewModel::class.java)
        }
        // binding variable 1 holds the view model
        dataBinding.setVariable(BR.viewModel, viewModel)
        dataBinding.lifecycleOwner = this
    }

    override fun onResume() {
        super.onResume()

        // Called on every resume, and each call registers a new observer tied to this fragment's
        // lifecycle.
        viewModel.loadHistory().observe(this, Observer {
            // A null or non-HistoryModel value leaves the list as it was.
            val model = it as? HistoryModel ?: return@Observer

            // An empty first page is shown as a single placeholder row.
            if (model.lastId != null && model.lastId == 0 &&
                model.results?.size == 0) {

                // For example, lastId 0 with results [] gives one row built with true. lastId 5
                // with [], or a null results list, takes the else branch and is passed on
                // unchanged.
                val items = arrayListOf(HistoryItemModel(true))
                viewModel.presenter.setItems(items)

            } else viewModel.presenter.setItems(model.results)
        })
    }
}
