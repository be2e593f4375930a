/*
 * Shows the alarm screen as a dialog fragment bound to AlarmViewModel. onCreateView inflates the
 * binding, then onActivityCreated gets or reuses the view model and binds it into the layout. The
 * factory hands the view model an AlarmFragmentListener that holds the factory itself, so
 * callbacks can reach the activity and fragment.
 */
package app.account.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.elvilia.viewmodel.AlarmViewModel
import app.ui.base.BaseDialogFragment
import app.ui.binding.FragmentAlarmBinding
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R

/**
 * Notices and push messages, stacked by MainActivity over the main list.
 */
class AlarmFragment : BaseDialogFragment() {

    lateinit var dataBinding: FragmentAlarmBinding
    private lateinit var viewModel: AlarmViewModel

    /**
     * Keeps the activity and fragment so the view model's back button can reach the host activity.
     */
    class AlarmViewModelFactory(val activity: FragmentActivity, val fragment: AlarmFragment) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so every request yields an AlarmViewModel; get must ask for
            // that class or the cast fails at the call site.
            return AlarmViewModel(activity.application, AlarmFragmentListener(this)) as T
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_alarm, container, false)
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Without an attached activity viewModel is never assigned, and reading it on the next
            // line throws.
            viewModel = ViewModelProvider(this, AlarmViewModelFactory(it, this)).get(AlarmViewModel::class.java)
        }
        // binding variable 1 holds the view model
        dataBinding.setVariable(BR.viewModel, viewModel)
        // Lets the binding observe LiveData used in the layout, following this fragment's
        // lifecycle.
        dataBinding.lifecycleOwner = this
    }

    override fun clearViews() {
    }
}
