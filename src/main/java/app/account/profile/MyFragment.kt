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
import app.elvilia.viewmodel.MyPageViewModel
import app.ui.binding.FragmentMyBinding
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R

/**
 * My page: profile header, referral code and the reserved / watched / past tabs. MyActivity adds
 * it under its simple class name, which the binding uses to find its child fragment manager.
 */
class MyFragment : Fragment() {

    lateinit var dataBinding: FragmentMyBinding
    private lateinit var viewModel: MyPageViewModel

    class MyPageViewModelFactory(val activity: FragmentActivity, val fragment: MyFragment) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored; only a MyPageViewModel is ever built.
            return MyPageViewModel(activity.application, MyPageFragmentListener(this)) as T
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false; the fragment manager attaches the root to container.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false)
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Scoped to this fragment, so the factory runs once and the model outlives a rotation.
            viewModel = ViewModelProvider(this, MyPageViewModelFactory(it, this)).get(MyPageViewModel::class.java)
        }
        // binding variable 1 holds the view model
        dataBinding.setVariable(BR.viewModel, viewModel)
        dataBinding.lifecycleOwner = this
    }

    companion object {
        /**
         * Valid only after onActivityCreated has assigned the view model; before that the lateinit
         * read throws.
         */
        fun getViewModel(fragment: MyFragment): MyPageViewModel = fragment.viewModel
    }
}
