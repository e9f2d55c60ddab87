/*
 * Holds four TextView labels and four TitleBinding switches for a bound layout, plus four string
 * values that subclasses set through the abstract setters and read back through the getters.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractInfoBinding extends ViewDataBinding {

    public final TextView labelFour;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;

    public final TitleBinding switchFour;
    public final TitleBinding switchOne;
    public final TitleBinding switchThree;
    public final TitleBinding switchTwo;

    /**
     * The four values start null and are changed only by subclasses, so each getter returns null
     * until its value has been set.
     */
    protected String valueFour;
    protected String valueOne;
    protected String valueThree;
    protected String valueTwo;

    /**
     * Passes obj, view and i straight to ViewDataBinding and keeps the eight child references for
     * subclasses; switches come before labels in the argument order.
     */
    protected AbstractInfoBinding(Object obj, View view, int i, TitleBinding switchOne, TitleBinding switchTwo, TitleBinding switchThree, TitleBinding switchFour, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
        super(obj, view, i);
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.switchFour = switchFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    public String getValueFour() {
        return valueFour;
    }

    public String getValueOne() {
        return valueOne;
    }

    public String getValueThree() {
        return valueThree;
    }

    public String getValueTwo() {
        return valueTwo;
    }

    public abstract void setValueFour(String str);

    public abstract void setValueOne(String str);

    public abstract void setValueThree(String str);

    public abstract void setValueTwo(String str);
}
