/*
 * A SwitchCompat whose checked-change callback can be muted: every listener passed in, even null,
 * is wrapped, and while ignoreCheckedChange is true a change neither reaches it nor updates the
 * selected state.
 */
package app.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

open class IgnorableSwitchCompat : SwitchCompat{
	constructor(context: Context): super(context)
	constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

	var ignoreCheckedChange: Boolean = false

	override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
		super.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener{
			override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
				if (ignoreCheckedChange)
					return

				listener?.onCheckedChanged(buttonView, isChecked)
				// The selected state follows the checked state, but only for changes that got
				// through.
				setSelected(isChecked)
			}
		})
	}
}
