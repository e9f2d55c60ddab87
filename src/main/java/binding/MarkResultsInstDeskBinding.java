package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding2.ScrollFormBinding;

/**
 * Binds the plain variant of mark_results_inst_desk.xml, which holds the same views under the same ids as its
 * sw600dp variant.
 */
public class MarkResultsInstDeskBinding extends ScrollFormBinding {

    public MarkResultsInstDeskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
