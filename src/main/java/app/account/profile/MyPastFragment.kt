/*
 * Hosts the past-concerts list. It inflates the layout, gets a PastHistoryViewModel and binds it
 * into the layout with the fragment as lifecycle owner. The factory wires a
 * PastHistoryClickHandler for the activity into the view model. The view model is kept in the
 * fragment's ViewModelStore, so the factory runs only while none is stored yet.
 */
package app.account.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.elvilia.viewmodel.PastHistoryViewModel
import app.ui.binding.FragmentMyPastBinding
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R

/**
 * The my page's past-concerts tab; its rows come from the my page response.
 */
class MyPastFragment : Fragment() {

    private lateinit var dataBinding: FragmentMyPastBinding
    private lateinit var viewModel: PastHistoryViewModel

    class PastViewModelFactory constructor(private val activity: FragmentActivity) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored; every request yields a PastHistoryViewModel.
            return PastHistoryViewModel(activity.application, PastHistoryClickHandler(activity)) as T
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_past, container, false)
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // If no activity is attached, viewModel stays unset and the setVariable call below
            // throws.
            viewModel = ViewModelProvider(this, PastViewModelFactory(it)).get(PastHistoryViewModel::class.java)
        }
        // binding variable 1 holds the view model
        dataBinding.setVariable(BR.viewModel, viewModel)
        dataBinding.lifecycleOwner = this
    }
}
