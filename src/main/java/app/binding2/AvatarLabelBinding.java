/*
 * Abstract data binding base that exposes a round avatar image and a label, with a text field for
 * subclasses and an abstract setText they must implement.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garrinix.util.CircleImageView;

public abstract class AvatarLabelBinding extends ViewDataBinding {
    public final CircleImageView avatar;
    public final TextView label;
    protected String text;
    protected AvatarLabelBinding(final Object o, final View view, final int n, final CircleImageView avatar, final TextView label) {
        super(o, view, n);
        this.avatar = avatar;
        this.label = label;
    }

    public abstract void setText(final String text);
}
