/*
 * Abstract binding for the profile screen. It keeps six of the ten views it receives: top bar,
 * back button, nickname input, save button, sub text and profile image. The coordinator,
 * container, edit container and title views go into no field. It also holds the view model that
 * ProfileBinding binds from and sends clicks to.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.alraro.android.elvilia.widget.OEButton;

import app.elvilia.viewmodel.ProfileViewModel;

public abstract class ProfileBaseBinding extends ViewDataBinding {
    public ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ConstraintLayout coordinatorProfileLayout, @NonNull ConstraintLayout profileTopBar, @NonNull ImageView profileBackButton, @NonNull ConstraintLayout profileContainer, @NonNull ConstraintLayout profileEditContainer, @NonNull TextInputEditText profileInputNickname, @NonNull OEButton profileSaveButton, @NonNull TextView profileSubText, @NonNull TextView profileTitle, @NonNull ImageView profileImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileTopBar = profileTopBar;
        this.profileBackButton = profileBackButton;
        this.nameInput = profileInputNickname;
        this.saveButton = profileSaveButton;
        this.subTextView = profileSubText;
        this.profileImage = profileImage;
    }
    @NonNull
    public final ConstraintLayout profileTopBar;
    @NonNull
    public final TextView subTextView;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final ImageView profileBackButton;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final OEButton saveButton;
    /**
     * Mutable and nullable because ProfileBinding.setViewModel can replace it at any time. Its
     * readers copy it to a local first and skip every view model call while it is null.
     */
    @Nullable
    public ProfileViewModel mViewModel;
}
