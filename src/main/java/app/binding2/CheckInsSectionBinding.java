/*
 * Holds typed references to a section's views: an embedded text layout, a list, an empty-state
 * container and two text views. A subclass passes them in through the constructor once it has
 * located them in the inflated layout.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CheckInsSectionBinding extends ViewDataBinding {

    public final SimpleTextBinding includedSkillsLayout;

    public final RecyclerView skillsList;

    public final LinearLayout emptyStateLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    protected CheckInsSectionBinding(Object _bindingComponent
        , View _root
        , int _localFieldCount
            , SimpleTextBinding includedSkillsLayout
            , RecyclerView skillsList
            , LinearLayout emptyStateLayout
            , AppCompatTextView titleText
            , AppCompatTextView subtitleText
    ) {
        // _localFieldCount tells the base class how many observable slots this binding tracks; the
        // view references are stored unchanged right after.
        super(_bindingComponent, _root, _localFieldCount
        );
        this.includedSkillsLayout = includedSkillsLayout;
        this.skillsList = skillsList;
        this.emptyStateLayout = emptyStateLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
