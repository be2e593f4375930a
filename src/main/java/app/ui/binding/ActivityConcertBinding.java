/*
 * Declares final fields through which the concert screen's views are reached, each set once by the
 * constructor from views its subclass has already looked up, plus a public ConcertViewModel field.
 * Because the view fields are final, a binding keeps pointing to the same views for its whole
 * life. ActivityConcertBindingImpl supplies the views by index and fills them from the view model,
 * while _localFieldCount goes to the base class so it can track that many observed values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.ui.concert.model.ConcertViewModel;

import com.alraro.android.elvilia.widget.OEButton;
import com.alraro.android.elvilia.widget.OECountDownTextView;
import com.alraro.android.elvilia.widget.OEMoreTextView;
import com.alraro.android.elvilia.widget.OERecyclerView;

/**
 * Holds the views of the concert screen; the bound view model is kept in mViewModel and may be
 * null until set.
 */
public abstract class ActivityConcertBinding extends ViewDataBinding {
    public final OEButton btnConcertEnter;
    public final OEButton btnConcertPreview;
    public final OEButton btnConcertReserved;
    public final ImageView concertBackButton;
    public final ConstraintLayout concertInfoBox;
    public final OEMoreTextView concertText;
    public final ConstraintLayout concertTableContainer;
    public final OERecyclerView recyclerView;
    public final TextView concertLabel;
    public final ConstraintLayout concertTitleContent;
    public final TextView audienceHeadText;
    public final OECountDownTextView audienceStatusView;
    public final TextView audienceText;
    public final ConstraintLayout mainContainer;
    public final FrameLayout mainDivider;
    public final TextView vodText;
    public ConcertViewModel mViewModel;

    /**
     * Of the 19 views passed in, concertContainer, concertInfoButtons and ticketGuideline are not
     * stored, so 16 are reachable through fields. Callers must keep this parameter order, since
     * the subclass passes each view by position.
     */
    public ActivityConcertBinding(Object _bindingComponent, View _root, int _localFieldCount, OEButton btnConcertEnter,
            OEButton btnConcertPreview, OEButton btnConcertReserved, ImageView concertBackButton, ConstraintLayout concertInfoBox,
            ConstraintLayout concertContainer, OEMoreTextView concertText, ConstraintLayout concertInfoButtons,
            ConstraintLayout concertTableContainer, OERecyclerView concertThumbnailList, TextView concertLabel,
            ConstraintLayout concertTitleContent, TextView itemAudienceHead, OECountDownTextView itemAudienceStatus,
            TextView itemAudienceText, ConstraintLayout itemMainContainer, FrameLayout itemMainDiv, TextView itemVodText,
            Guideline ticketGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConcertEnter = btnConcertEnter;
        this.btnConcertPreview = btnConcertPreview;
        this.btnConcertReserved = btnConcertReserved;
        this.concertBackButton = concertBackButton;
        this.concertInfoBox = concertInfoBox;
        this.concertText = concertText;
        this.concertTableContainer = concertTableContainer;
        // The thumbnail list is kept under the name recyclerView; the subclass sets its adapter
        // and refills its URLs.
        this.recyclerView = concertThumbnailList;
        this.concertLabel = concertLabel;
        this.concertTitleContent = concertTitleContent;
        // The item* arguments are stored under shorter names: audience head, status and text, main
        // container, divider and VOD text.
        this.audienceHeadText = itemAudienceHead;
        this.audienceStatusView = itemAudienceStatus;
        this.audienceText = itemAudienceText;
        this.mainContainer = itemMainContainer;
        this.mainDivider = itemMainDiv;
        this.vodText = itemVodText;
    }
}
