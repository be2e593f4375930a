/*
 * Base binding for a table of concert details, keeping four value texts and a view model field
 * that is not set here. Subclasses must supply setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.concert.model.ConcertViewModel;

/**
 * Holds the date, performer, sponsor and time texts; the other views are accepted only to match the
 * constructor signature.
 */
public abstract class IncludeConcertTableBinding extends ViewDataBinding {
	public IncludeConcertTableBinding(Object bindingComponent, View root, int localFieldCount, TextView concertEnterNum, TextView dateText, ConstraintLayout concertFirstColumn, ConstraintLayout concertOneLeft, ConstraintLayout concertOneRight, TextView concertPerformer, TextView performerText, ConstraintLayout concertSecondColumn, TextView concertSponsor, TextView sponsorText, TextView concertTime, TextView timeText, ConstraintLayout concertTwoLeft, ConstraintLayout concertTwoRight) {
		super(bindingComponent, root, localFieldCount);
		// Only dateText, performerText, sponsorText and timeText are kept; the concert-prefixed
		// texts and all containers are dropped.
		this.dateText = dateText;
		this.performerText = performerText;
		this.sponsorText = sponsorText;
		this.timeText = timeText;
	}

	public final TextView timeText;
	public final TextView sponsorText;
	public final TextView performerText;
	public final TextView dateText;
	public ConcertViewModel mViewModel;

	/**
	 * Abstract, so each concrete binding decides how the view model is stored and when the views
	 * are refreshed.
	 */
	public abstract void setViewModel(ConcertViewModel viewModel);
}
