/*
 * Builds a VideoGalleryViewModel from the activity's application and an empty VideoGalleryContract
 * object. The result is cast unchecked to whatever class ViewModelProvider requests.
 */
package app.chat

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.setting.model.VideoGalleryViewModel

class VideoGalleryViewModelFactory(
    private val activity: FragmentActivity,
    private val fragment: VideoGalleryFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VideoGalleryViewModel(activity.application, object : VideoGalleryViewModel.VideoGalleryContract {

        }) as T
    }
}
