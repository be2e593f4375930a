/*
 * Shows the available video qualities as a bottom sheet of text buttons and reports closing to its
 * listener. onCreateDialog adds a show listener that expands the sheet fully and a key listener
 * that sends Back through dismiss. onCreateView reads the tracks and the current selection from
 * QualityManager, then adds an Auto button followed by one button per format. Both click listeners
 * dismiss the sheet first, so onDismissed reaches the listener before onQualitySelected. The
 * listener must implement VideoActivityQualityListener, since every callback casts to it.
 */
package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.ar.DimenUtils
import app.ar.QualityManager
import app.ui.binding.BottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.activity.VideoActivityQualityListener

class QualityBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; its coordinatorLayout becomes the fragment's view.
     */
    private lateinit var dataBinding: BottomSheetBinding

    interface QualityListener

    /**
     * Set by the caller before showing; while it is null, no callback fires.
     */
    var listener: QualityListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the sheet theme here, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    /**
     * dismiss, dismissAllowingStateLoss and onCancel each notify the listener before the base
     * call, so each of these three paths reports onDismissed.
     */
    override fun dismiss() {
        listener?.let {
            (it as VideoActivityQualityListener).onDismissed()
        }
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        listener?.let {
            (it as VideoActivityQualityListener).onDismissed()
        }
        super.dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        listener?.let {
            (it as VideoActivityQualityListener).onDismissed()
        }
        super.onCancel(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener(BottomSheetExpander(dialog))
        // Back closes through dismiss so the listener hears about it. Other keys return false and
        // get default handling.
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss()
                    return true
                }
                return false
            }
        })

        return dialog
    }

    class BottomSheetExpander(
        val dialog: Dialog
    ) : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface) {
            // Uses the dialog given at construction and sets the Material sheet container to
            // expanded, so it opens fully instead of peeking.
            val bottomSheet =
                this.dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from<View>(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated without a parent; the context must be an Activity for this cast.
        dataBinding = DataBindingUtil.inflate(
            (context as Activity).layoutInflater, R.layout.bottom_sheet_layout, null, false
        )

        val selectedIndex = QualityManager.getSelectedIndex()

        val trackGroups = QualityManager.getTrackGroups()

        // With no track groups the sheet stays empty, without even the Auto button.
        if (trackGroups != null && trackGroups.length > 0) {
            val autoButton = Button(context)
            // Each row is 32dp high. dpToPx returns pixels, so the text size below is set in raw
            // pixels.
            val params : LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.DisplayUtil.dpToPx(context!!, 32f))
            autoButton.setLayoutParams(params)
            autoButton.setPadding(0, 0, 0, 0)

            autoButton.background = null

            autoButton.text = "Auto"
            autoButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.DisplayUtil.dpToPx(context!!, 12f).toFloat())
            // Index 0 means Auto is the current choice and shows in white. Otherwise Auto uses the
            // dimmer color.
            if (selectedIndex == 0) {
                autoButton.setTextColor(Color.WHITE)
            } else {
                autoButton.setTextColor(Color.parseColor("#80ffffff"))
            }
            autoButton.textAlignment = View.TEXT_ALIGNMENT_TEXT_START

            autoButton.setOnClickListener(AutoQualityClickListener(this))
            dataBinding.sheetLayout.addView(autoButton)

            for (i in 0..trackGroups.length - 1) {
                val trackGroup = trackGroups.get(i)
                // Formats are added from the last index down; for example, a group of three adds j
                // = 2, then 1, then 0.
                for (j in trackGroup.length - 1 downTo 0) {

                    // The label is the format height followed by P; for example, height 720 gives
                    // "720P".
                    var quality = trackGroup.getFormat(j).height.toString() + "P"

                    if (quality == null) {
                        quality = ""
                    }

                    val qualityButton = Button(context)
                    val qualityButtonParams : LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.DisplayUtil.dpToPx(context!!, 32f))
                    qualityButton.setLayoutParams(qualityButtonParams)
                    qualityButton.setPadding(0, 0, 0, 0)
                    qualityButton.background = null

                    qualityButton.text = quality
                    qualityButton.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    qualityButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.DisplayUtil.dpToPx(context!!, 12f).toFloat())

                    // selected index 0 is the Auto entry, track j is index j + 1
                    if (j == selectedIndex - 1 && selectedIndex > 0) {
                        qualityButton.setTextColor(Color.WHITE)
                    } else {
                        qualityButton.setTextColor(Color.parseColor("#80ffffff"))
                    }

                    // The click listener receives the format index j, not the group index i.
                    qualityButton.setOnClickListener(QualityClickListener(this, j, quality))
                    dataBinding.sheetLayout.addView(qualityButton)
                }
            }
        }

        // Returns the binding's coordinatorLayout as the sheet's content.
        return dataBinding.coordinatorLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Clears the dim flag, so the screen behind the sheet is not darkened.
        dialog?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }
}
