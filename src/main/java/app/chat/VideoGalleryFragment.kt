/*
 * Inflates the video gallery layout and creates its view model through the factory once the
 * activity exists. It binds the view model to the layout and passes it the concert item and enter
 * data carried in the arguments. The other lifecycle overrides only call the superclass.
 */
package app.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FragmentVideoGalleryBinding
import app.ui.setting.model.VideoGalleryViewModel
import com.alraro.android.elvilia.BR
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.ConcertEnterModel
import com.alraro.android.elvilia.model.MainItemModel

class VideoGalleryFragment : Fragment() {

    private lateinit var dataBinding: FragmentVideoGalleryBinding
    private lateinit var viewModel: VideoGalleryViewModel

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
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_video_gallery,
            container,
            false
        )
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            // A ViewModelProvider scoped to this fragment returns the stored view model on
            // re-creation, so the factory runs only when none exists yet.
            viewModel = ViewModelProvider(
                this,
                VideoGalleryViewModelFactory(it, this)
            ).get(VideoGalleryViewModel::class.java)
        }

        // 1 is the binding variable id of the view model.
        dataBinding.setVariable(BR.viewModel, viewModel)
        // Setting a lifecycle owner lets LiveData used in the layout update the views; without
        // one, those bindings do not observe.
        dataBinding.setLifecycleOwner(this)

        // Each value is optional: a missing bundle or key skips that setter.
        arguments?.let { arguments ->
            arguments.getParcelable<MainItemModel>("extra_concert_item_data")?.let {
                viewModel.setMainItem(it)
            }

            // The enter data is applied after the main item, so setConcertEnter sees any item already
            // set.
            arguments.getParcelable<ConcertEnterModel>("extra_concert_enter_data")
                ?.let {
                    viewModel.setConcertEnter(it)
                }
        }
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
        private val TAG = VideoGalleryFragment::class.java.simpleName
    }
}
