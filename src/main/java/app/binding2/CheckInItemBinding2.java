/*
 * Binds one check-in list row. It keeps final references to an avatar, three text views and two
 * plain views, plus two bean variables that concrete subclasses receive through the abstract
 * setters. Callers obtain an instance through inflate, which inflates a fixed layout resource
 * through the data binding library and casts the result to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.checkins.data.CheckInTaskBean;
import com.garrinix.screens.checkins.data.CheckInsBean;
import com.garrinix.util.CircleImageView;

public abstract class CheckInItemBinding2 extends ViewDataBinding {
    public final CircleImageView avatar;
    public final TextView name;
    public final TextView role;
    public final TextView department;
    public final View divider;
    public final View viewUnEvaluatedCheckInTaskItem;
    /**
     * Both variables stay null until assigned, and only subclasses and classes in this package can
     * reach them.
     */
    protected CheckInsBean checkIns;
    protected CheckInTaskBean checkInTask;

    protected CheckInItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView avatar, TextView name, TextView role, TextView department, View divider, View viewUnEvaluatedCheckInTaskItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.name = name;
        this.role = role;
        this.department = department;
        this.divider = divider;
        this.viewUnEvaluatedCheckInTaskItem = viewUnEvaluatedCheckInTaskItem;
    }

    /**
     * Passes DataBindingUtil's default component, so this call matches calling the four-argument
     * form with that component.
     */
    public static CheckInItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckInItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding created for this layout is not a
        // CheckInItemBinding2. attachToRoot follows LayoutInflater rules: the row is added to root
        // only when it is true.
        return (CheckInItemBinding2)ViewDataBinding.inflateInternal(inflater, 2131624045, root, attachToRoot, component);
    }

    public abstract void setCheckIns(CheckInsBean CheckIns);

    public abstract void setCheckInTask(CheckInTaskBean CheckInTask);
}
