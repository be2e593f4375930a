/*
 * Provides static helpers that size a view around the status bar, load remote images with Coil
 * into ImageViews, and show or hide a view based on a concert's timing and purchase state.
 * @JvmStatic exposes each helper as a plain static method on the object. The image helpers build a
 * LoadRequestBuilder, target the view and execute the request through the context's image loader.
 * Corner radii are given in dp and converted with DimenUtils. A null url or model leaves the view
 * untouched, except in loadProfileImage, which shows a default drawable.
 */
package app.ar

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import coil.Coil
import coil.request.LoadRequestBuilder
import coil.transform.RoundedCornersTransformation
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.enums.ConcertPurchaseType
import com.alraro.android.elvilia.enums.ConcertStatusType
import com.alraro.android.elvilia.model.MainItemModel

object ViewBindingAdapters {
/**
 * Height is given in dp. The view grows by the status bar height and receives that same amount as
 * top padding, so its content sits below the bar. Example: if dpToPx gives 112 and the status bar
 * is 48, the height becomes 160 with 48 top padding.
 */
@JvmStatic
fun applyStatusBarHeight(view: View, height: Float?) {
    height?.also {
        // Throws ClassCastException unless the layout params are MarginLayoutParams.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        val pixelHeight = DimenUtils.DisplayUtil.dpToPx(view.context, it)
        params.height = pixelHeight + DimenUtils.DisplayUtil.getStatusBarHeight(view.context)
        view.layoutParams = params
        // Left, right and bottom padding are reset to 0 here.
        view.setPadding(0, DimenUtils.DisplayUtil.getStatusBarHeight(view.context), 0, 0)
    }
}

@JvmStatic
fun loadThumbnail(view: ImageView, url: String?) {
    url?.let {
        val imageLoader = Coil.imageLoader(view.context)
        val builder = LoadRequestBuilder(view.context)
        builder.data(it)
        builder.target(view)
        // All four corners get the same 4dp radius, converted to pixels.
        builder.transformations(RoundedCornersTransformation(DimenUtils.DisplayUtil.dpToPx(view.context, 4f).toFloat(), DimenUtils.DisplayUtil.dpToPx(view.context, 4f).toFloat(), DimenUtils.DisplayUtil.dpToPx(view.context, 4f).toFloat(), DimenUtils.DisplayUtil.dpToPx(view.context, 4f).toFloat()))
        imageLoader.execute(builder.build())
    }
}

@JvmStatic
fun loadProfileImage(view: ImageView, url: String?) {
    // also returns url itself, so the run branch below fires only for a null url; a blank url is
    // handled inside this block.
    url?.also {

        if (it.isBlank()) {
            view.setImageResource(R.drawable.img_profile_default)
        }

        else {
            val imageLoader = Coil.imageLoader(view.context)
            val builder = LoadRequestBuilder(view.context)
            builder.data(it)
            builder.target(view)
            // Profile images use a uniform 14dp corner radius.
            builder.transformations(RoundedCornersTransformation(DimenUtils.DisplayUtil.dpToPx(view.context, 14f).toFloat(), DimenUtils.DisplayUtil.dpToPx(view.context, 14f).toFloat(), DimenUtils.DisplayUtil.dpToPx(view.context, 14f).toFloat(), DimenUtils.DisplayUtil.dpToPx(view.context, 14f).toFloat()))
            imageLoader.execute(builder.build())
        }
    } ?: run {
        view.setImageResource(R.drawable.img_profile_default)
    }
}

@JvmStatic
fun loadImage(view: ImageView, url: String?) {
    // Unlike the other loaders, no corner transformation is applied here.
    url?.let {
        val imageLoader = Coil.imageLoader(view.context)
        val builder = LoadRequestBuilder(view.context)
        builder.data(it)
        builder.target(view)
        // crossfade duration in milliseconds
        builder.crossfade(250)
        imageLoader.execute(builder.build())
    }
}

@JvmStatic
fun updateConcertVisibility(view: View, model: MainItemModel?) {
    model?.let {
        val status = DateUtils.getConcertStatus(view.context, it)
        // Ongoing or finished concerts hide the view whatever the purchase state. Upcoming ones
        // show it for NORMAL or RESERVED and hide it for PURCHASED. Any other or missing purchase
        // status matches no branch and keeps the current visibility.
        when {
            (status == ConcertStatusType.Progress || status == ConcertStatusType.End) -> {
                view.visibility = View.GONE
            }

            (it.usersConcert?.status ?: null) == ConcertPurchaseType.NORMAL || (it.usersConcert?.status ?: null) == ConcertPurchaseType.RESERVED -> {
                view.visibility = View.VISIBLE
            }

            ((it.usersConcert?.status ?: null) == ConcertPurchaseType.PURCHASED) -> {
                view.visibility = View.GONE
            }
        }
    }
}

@JvmStatic
fun loadImageWithCorners(view: ImageView, url: String?, topLeftRadius: Float, topRightRadius: Float, bottomLeftRadius: Float, bottomRightRadius: Float) {
    url?.let {
        val imageLoader = Coil.imageLoader(view.context)
        val builder = LoadRequestBuilder(view.context)
        builder.data(it)
        builder.target(view)
        // Each radius is converted from dp separately, in the order top-left, top-right,
        // bottom-left, bottom-right.
        builder.transformations(RoundedCornersTransformation(DimenUtils.DisplayUtil.dpToPx(view.context, topLeftRadius).toFloat(), DimenUtils.DisplayUtil.dpToPx(view.context, topRightRadius).toFloat(), DimenUtils.DisplayUtil.dpToPx(view.context, bottomLeftRadius).toFloat(), DimenUtils.DisplayUtil.dpToPx(view.context, bottomRightRadius).toFloat()))
        imageLoader.execute(builder.build())
    }
}
}
