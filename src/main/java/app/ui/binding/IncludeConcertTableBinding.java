package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.concert.model.ConcertViewModel;

/**
 * Holds the title, subtitle, date and count texts; the other views are accepted only to match the
 * constructor signature.
 */
public abstract class IncludeConcertTableBinding extends ViewDataBinding {
	public IncludeConcertTableBinding(Object bindingComponent, View root, int localFieldCount, TextView concertEnterNum, TextView titleText, ConstraintLayout concertFirstColumn, ConstraintLayout concertOneLeft, ConstraintLayout concertOneRight, TextView concertPerformer, TextView subtitleText, ConstraintLayout concertSecondColumn, TextView concertSponsor, TextView dateText, TextView concertTime, TextView countText, ConstraintLayout concertTwoLeft, ConstraintLayout concertTwoRight) {
		super(bindingComponent, root, localFieldCount);
		// Only four of the fourteen view arguments are stored.
		this.mTitleText = titleText;
		this.mSubtitleText = subtitleText;
		this.mDateText = dateText;
		this.mCountText = countText;
	}

	public final TextView mCountText;
	public final TextView mDateText;
	public final TextView mSubtitleText;
	public final TextView mTitleText;
	public ConcertViewModel mViewModel;

	/**
	 * Subclasses must store the view model and schedule a rebind.
	 */
	public abstract void setViewModel(ConcertViewModel viewModel);
}
