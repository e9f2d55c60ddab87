/*
 * Gives note-row bindings a shared shape: the views are fixed at construction, and the only
 * variable is the note view model, which subclasses store through setNote.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.checkins.checkindetail.note.CheckInNoteViewModel2;

/**
 * Holds a note item's icon, title, subtitle and footer views with the bound CheckInNoteViewModel2.
 * Subclasses implement setNote.
 */
public abstract class NoteItemBinding extends ViewDataBinding {

    /**
     * Protected so that a subclass's setNote can store the value it binds.
     */
    protected CheckInNoteViewModel2 note;

    public final ToolbarBinding footer;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * localFieldCount goes to ViewDataBinding unchanged. The views are assigned once here and are
     * final.
     */
    protected NoteItemBinding(Object _bindingComponent, View root, int localFieldCount, ImageView iconView, TextView titleView, TextView subtitleView, ToolbarBinding footer) {
        super(_bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footer = footer;
    }

      public abstract void setNote(CheckInNoteViewModel2 Note);

}
