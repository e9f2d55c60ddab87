/*
 * Abstract data-binding base holding a progress bar, a status icon and a bindable
 * ProfileEditViewModel; subclasses pass the views through the constructor and implement
 * setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import profile.ProfileEditViewModel;

public abstract class LoadingBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final AppCompatImageView statusIcon;
    @Bindable
    protected ProfileEditViewModel mViewModel;

    protected LoadingBinding(Object _bindingComponent,
                             View _root,
                             int _localFieldCount,
                             ProgressBar progressBar,
                             AppCompatImageView statusIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.statusIcon = statusIcon;
    }

    public abstract void setViewModel(@Nullable ProfileEditViewModel viewModel);
}
