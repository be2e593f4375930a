/*
 * Shows a single image full-screen with a shared-element transition. The URL comes from the
 * "extra_image_url_data" entry of the "extra_main_item_bundle" bundle, and without that bundle the
 * activity finishes at once. Both the close button and back play the return transition before
 * finishing.
 */
package com.alraro.android.elvilia.activity

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.ar.ViewBindingAdapters
import app.ui.binding.ImageViewerBaseBinding
import com.alraro.android.elvilia.R

class ImageViewerActivity : BaseActivity() {

    private lateinit var imageUrl: String
    private lateinit var dataBinding: ImageViewerBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before super.onCreate and setContentView, otherwise
        // requestFeature throws.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.sharedElementEnterTransition =
            TransitionInflater.from(this).inflateTransition(R.transition.trans_image_viewer)
        window.sharedElementExitTransition =
            TransitionInflater.from(this).inflateTransition(R.transition.trans_image_viewer)
        window.allowReturnTransitionOverlap = true
        super.onCreate(savedInstanceState)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_imageviewer)
        // This name must match the one on the launching view for the shared-element animation to
        // pair the two views.
        ViewCompat.setTransitionName(dataBinding.viewerImage, "image_explode")

        // Tapping the close button closes the viewer through the same path as the back key.
        dataBinding.closeButton.setOnClickListener {
            onBackPressed()
        }

        val bundle = intent.getBundleExtra("extra_main_item_bundle")
        if (bundle != null) {
            imageUrl = bundle.getString("extra_image_url_data", "")
            ViewBindingAdapters.loadImage(dataBinding.viewerImage, imageUrl)
        } else {
            finish()
        }
    }

    override fun onBackPressed() {

        supportFinishAfterTransition()
    }
}
