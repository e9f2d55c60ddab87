/*
 * Abstract data-binding base for a layout showing one learner's result entry, with score and grade
 * inputs, a profile image, and status, attendance, actions, footer and error sections. A generated
 * subclass passes every view into the constructor, which stores each one in a public final field.
 * The subclass also implements the two abstract setters, which take the screen's view model and
 * the result record. The viewModel and result fields are protected so subclass binding code can
 * read them, and both may be null.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.admin.instructor.result.markResults.data.MarkResultsLearnerDetailBean;
import com.garrinix.util.CircleImageView;

import resultslist.ResultsListViewModel;

public abstract class MarkResultsLearnerBinding extends ViewDataBinding {
	public final AppCompatTextView title;

	public final AppCompatTextView subtitle;

	public final ConstraintLayout contentLayout;

	public final AppCompatTextView nameText;

	public final LinearLayout detailsLayout;

	public final AppCompatTextView scoreLabel;

	public final AppCompatEditText scoreInput;

	public final AppCompatTextView gradeLabel;

	public final CircleImageView profileImage;

	public final AppCompatTextView statusText;

	public final LinearLayout statusLayout;

	public final AppCompatEditText gradeInput;

	public final AppCompatTextView attendanceLabel;

	public final LinearLayout attendanceLayout;

	public final AppCompatTextView actionsLabel;

	public final LinearLayout actionsLayout;

	public final LinearLayout footerLayout;

	public final LinearLayout bottomLayout;

	public final AppCompatTextView errorText;

	/**
	 * Nullable, so binding code must cope with no view model having been set.
	 */
	@Nullable
	protected ResultsListViewModel viewModel;

	@Nullable
	protected MarkResultsLearnerDetailBean.Result result;

	/**
	 * _localFieldCount tells the base class how many observable fields the subclass tracks; the
	 * views arrive already found, so this constructor does no lookups.
	 */
	protected MarkResultsLearnerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView title, AppCompatTextView subtitle, ConstraintLayout contentLayout, AppCompatTextView nameText, LinearLayout detailsLayout, AppCompatTextView scoreLabel, AppCompatEditText scoreInput, AppCompatTextView gradeLabel, CircleImageView profileImage, AppCompatTextView statusText, LinearLayout statusLayout, AppCompatEditText gradeInput, AppCompatTextView attendanceLabel, LinearLayout attendanceLayout, AppCompatTextView actionsLabel, LinearLayout actionsLayout, LinearLayout footerLayout, LinearLayout bottomLayout, AppCompatTextView errorText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.title = title;
		this.subtitle = subtitle;
		this.contentLayout = contentLayout;
		this.nameText = nameText;
		this.detailsLayout = detailsLayout;
		this.scoreLabel = scoreLabel;
		this.scoreInput = scoreInput;
		this.gradeLabel = gradeLabel;
		this.profileImage = profileImage;
		this.statusText = statusText;
		this.statusLayout = statusLayout;
		this.gradeInput = gradeInput;
		this.attendanceLabel = attendanceLabel;
		this.attendanceLayout = attendanceLayout;
		this.actionsLabel = actionsLabel;
		this.actionsLayout = actionsLayout;
		this.footerLayout = footerLayout;
		this.bottomLayout = bottomLayout;
		this.errorText = errorText;
	}

	/**
	 * Implemented by the generated subclass; null is an allowed argument.
	 */
	public abstract void setViewModel(@Nullable ResultsListViewModel viewModel);

	/**
	 * Implemented by the generated subclass; null is allowed as well.
	 */
	public abstract void setResult(@Nullable MarkResultsLearnerDetailBean.Result result);
}
