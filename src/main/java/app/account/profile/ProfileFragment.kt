/*
 * Dialog fragment for editing the user's nickname. onActivityCreated builds ProfileViewModel
 * through ProfileViewModelFactory. The factory's AccountProfileCallbackAdapter becomes the view
 * model's contract and points back to the factory, and so to this fragment and activity.
 * NickNameUpdateHandler uses that path to hide loading, lock the input and set saved. A text
 * watcher keeps nickName in step with the input and enables saving for non-empty text until saved
 * is set.
 */
package app.account.profile

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ar.DimenUtils
import app.ui.binding.ProfileBaseBinding
import app.elvilia.viewmodel.ProfileViewModel
import app.ui.base.BaseDialogFragment
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R

class ProfileFragment : BaseDialogFragment() {
    /**
     * Public because NickNameUpdateHandler disables the input and save button through it. It is
     * assigned in onCreateView.
     */
    lateinit var dataBinding: ProfileBaseBinding
    private lateinit var viewModel: ProfileViewModel

    /**
     * Once true, typing no longer changes the save button's enabled state.
     */
    var saved = false
    /**
     * Rewritten on every text change with the input's current text.
     */
    var nickName: String? = null

    class ProfileViewModelFactory constructor(val activity: FragmentActivity, val fragment: ProfileFragment) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val application = activity.application

            // The adapter keeps this factory, so the view model's contract reaches the fragment
            // and activity given here.
            val callback = AccountProfileCallbackAdapter(this)

            return ProfileViewModel(application, callback) as T
        }

        /**
         * ProfileContract is implemented with no overrides. The adapter's only state is
         * viewModelFactory, a var so onActivityCreated can replace it.
         */
        class AccountProfileCallbackAdapter(var viewModelFactory: ProfileViewModelFactory) : ProfileViewModel.ProfileContract {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        return dataBinding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewModel is assigned only when the fragment is attached to an activity.
        activity?.let {
            val factory = ProfileViewModelFactory(it, this)
            viewModel = ViewModelProvider(this, factory).get(ProfileViewModel::class.java)
            // a view model kept over a rotation answers this fragment, not the one it was made for
            (viewModel.contract as ProfileViewModelFactory.AccountProfileCallbackAdapter).viewModelFactory = factory
        }

        // binding variable 1 holds the view model
        dataBinding.setVariable(BR.viewModel, viewModel)
        // The lifecycle owner lets LiveData bound in the layout update while this fragment is
        // active.
        dataBinding.lifecycleOwner = this

        // When the view model's nickname hint is null or "", the save button starts disabled and
        // the sub text is hidden. An 18dp bottom margin is put on the input in place of the sub
        // text.
        if (viewModel.nicknameHint.value.isNullOrEmpty()) {
            dataBinding.saveButton.isEnabled = false
            dataBinding.subTextView.visibility = View.GONE

            val parameters = dataBinding.nameInput.layoutParams as ViewGroup.MarginLayoutParams
            val bottomMargin = DimenUtils.DisplayUtil.dpToPx(dataBinding.nameInput.context, 18f)
            parameters.bottomMargin = bottomMargin
        }

        // Gaining focus repeats the hide-and-18dp-margin step. Losing focus changes nothing, so
        // the sub text stays hidden. context?.let skips the step when the fragment has no context.
        dataBinding.nameInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                context?.let {
                    dataBinding.subTextView.visibility = View.GONE

                    val parameters = dataBinding.nameInput.layoutParams as ViewGroup.MarginLayoutParams
                    val bottomMargin = DimenUtils.DisplayUtil.dpToPx(it, 18f)
                    parameters.bottomMargin = bottomMargin
                }
            }
        }

        dataBinding.nameInput.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Example: typing "a" enables save, and deleting back to "" disables it. After
                // saved is true, neither change happens.
                if (!saved) {
                    s?.let {
                        dataBinding.saveButton.isEnabled = s.isNotEmpty()
                    }
                }
                nickName = s.toString()
            }
        })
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
    }

    override fun onPause() {
        super.onPause()
    }

    override fun clearViews() {
        // Clearing views here only hides the loading state.
        hideLoading()
    }

    companion object {
        /**
         * Reading this before onActivityCreated assigns viewModel throws, because the property is
         * lateinit.
         */
        fun getViewModel(fragment: ProfileFragment): ProfileViewModel = fragment.viewModel
    }
}
