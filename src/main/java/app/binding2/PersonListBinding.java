/*
 * Abstract data-binding base for a person list layout. It holds a label, two text views, a
 * RecyclerView and a container, and declares handler, position and person variables that
 * subclasses assign through the abstract setters.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.myteam.filter.LearningRequirementViewModel;

import com.garrinix.screens.myteam.bramelia.data.PersonListModel;

public abstract class PersonListBinding extends ViewDataBinding {
    public final TextView label;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView header;
    public final RecyclerView recycler;
    public final ConstraintLayout container;
    /**
     * These are written only by subclass setters. position is 0 and the references are null until
     * set.
     */
    protected LearningRequirementViewModel handler;
    protected int position;
    protected PersonListModel person;
    protected PersonListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
        , AppCompatTextView subtitle
        , AppCompatTextView header
        , RecyclerView recycler
        , ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.subtitle = subtitle;
        this.header = header;
        this.recycler = recycler;
        this.container = container;
    }
    /**
     * Subclasses define what setting the handler, position and person does to the bound views.
     */
    public abstract void setHandler(LearningRequirementViewModel handler);
    public abstract void setPosition(int position);
    public abstract void setPerson(PersonListModel person);
}
