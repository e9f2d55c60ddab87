/*
 * Abstract binding for the impression_detail layout, exposing its button, layouts, guidelines,
 * images, included toolbar binding, list, scroll view and texts as public final fields. The static
 * inflate methods build it through ViewDataBinding.inflateInternal, either with the default
 * binding component or with one passed in. It declares one boolean variable, expanded, set only
 * through the abstract setExpanded that subclasses implement.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrinix.util.CircleImageView;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final CircleImageView thumbImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ToolbarBinding infoView;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final Guideline startGuide;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout middleLayout;
    @NonNull
    public final TextView roleText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final Guideline endGuide;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final Guideline centerGuide;

    @NonNull
    public final View dividerView;

    /**
     * Parameter order differs from field declaration order: layouts and guidelines come first,
     * then images, the toolbar binding, list, scroll view, texts and the divider. Callers must
     * pass views in this parameter order, because swapping two arguments of the same type still
     * compiles.
     */
    protected ProfileHeaderBinding2(Object bindingComponent, View root, int localFieldCount,
                                    Button actionButton, ConstraintLayout cardLayout,
                                    ConstraintLayout topLayout, ConstraintLayout middleLayout,
                                    ConstraintLayout bottomLayout, ConstraintLayout footerLayout, Guideline startGuide,
                                    Guideline centerGuide, Guideline endGuide, ImageView coverImage,
                                    CircleImageView avatarImage, ImageView badgeImage,
                                    CircleImageView thumbImage, ToolbarBinding infoView, LinearLayout listLayout,
                                    ScrollView scrollView,
                                    TextView titleText, TextView subtitleText, TextView dateText, TextView timeText, TextView statusText,
                                    TextView ratingText, TextView countText, TextView nameText,
                                    TextView roleText, TextView descriptionText, View dividerView) {
        // localFieldCount goes to ViewDataBinding, which sizes its observer slots from it.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.cardLayout = cardLayout;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.startGuide = startGuide;
        this.centerGuide = centerGuide;
        this.endGuide = endGuide;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.thumbImage = thumbImage;
        this.infoView = infoView;
        this.listLayout = listLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.ratingText = ratingText;
        this.countText = countText;
        this.nameText = nameText;
        this.roleText = roleText;
        this.descriptionText = descriptionText;
        this.dividerView = dividerView;
    }

    public abstract void setExpanded(boolean z);

    @NonNull
    public static ProfileHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() returns null unless the app has set a default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates com.garrinix.spc.R.layout.impression_detail; when attachToRoot is true the new
        // view is added to root. The cast throws ClassCastException if that layout's binding is
        // not a ProfileHeaderBinding2.
        return (ProfileHeaderBinding2) inflateInternal(inflater,
                com.garrinix.spc.R.layout.impression_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Backing value for setExpanded; false until a subclass stores another value.
     */
    protected boolean expanded;
}
