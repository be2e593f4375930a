/*
 * Inflates the permission layout and, once the activity exists, gets a PermissionViewModel from a
 * factory that wires in this fragment. It then binds that view model to the layout with this
 * fragment as lifecycle owner. Other lifecycle overrides only call the superclass.
 */
package app.startup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FragmentPermissionBinding
import app.viewmodel.splash.PermissionViewModel
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R

class PermissionFragment : Fragment() {

    private lateinit var dataBinding: FragmentPermissionBinding
    private lateinit var viewModel: PermissionViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // dataBinding is lateinit and set only here, so onActivityCreated depends on onCreateView
        // having run first.
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_permission,
            container,
            false
        )
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            // The factory is used only when no PermissionViewModel is stored for this fragment
            // yet; otherwise the existing one is returned.
            viewModel = ViewModelProvider(
                this,
                PermissionViewModelFactory(it, this)
            ).get(PermissionViewModel::class.java)
        }

        // 1 is the binding variable id of the view model.
        dataBinding.setVariable(BR.viewModel, viewModel)
        // Required for LiveData in the layout to update the views.
        dataBinding.setLifecycleOwner(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    companion object {
        private val TAG = PermissionFragment::class.java.simpleName
    }
}
