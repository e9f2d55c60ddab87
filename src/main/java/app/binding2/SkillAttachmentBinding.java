/*
 * Abstract data-binding base for one attachment row that shows a name, type and size beside a
 * download icon. A generated subclass passes the views to the constructor, which stores each in a
 * public final field, and implements setAttachment for the protected, nullable attachment field.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.checkins.data.SkillAttachmentBean;

public abstract class SkillAttachmentBinding extends ViewDataBinding {
	public final ImageView downloadIcon;

	public final TextView name;

	public final ConstraintLayout rootView;

	public final TextView type;

	public final TextView size;

	@Nullable
	protected SkillAttachmentBean attachment;

	protected SkillAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView downloadIcon, TextView name, ConstraintLayout rootView, TextView type, TextView size) {
		super(_bindingComponent, _root, _localFieldCount);
		this.downloadIcon = downloadIcon;
		this.name = name;
		this.rootView = rootView;
		this.type = type;
		this.size = size;
	}

	/**
	 * Null is accepted, so subclass binding code has to handle an absent attachment.
	 */
	public abstract void setAttachment(@Nullable SkillAttachmentBean attachment);
}
