/*
 * Setters store the question, the choice and two drawables. Each setter marks a dirty bit and
 * requests a rebind, and executeBindings later takes the flags under the lock and updates only
 * what those bits affect. The question is also observed as local field 0, so its own property
 * changes mark bits through onFieldChange. A tap on the row passes the choice's ordinal and the
 * question to AssessmentUtil.toggleSelectedOption.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import assessment.ui.AssessmentUtil;
import app.callback.ClickHandler;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice;

/**
 * Binds one answer choice. The choice HTML goes into textView, and styling plus a click listener
 * go onto layout. Dirty bits are 0x1 question, 0x2 placeholder drawable, 0x4 icon drawable,
 * 0x8 choice, 0x10 a question property change and 0x20 full invalidation.
 */
public class QuestionItemBinding extends AbstractQuestionBinding implements ClickHandler.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 2 is the only one keyed here. Slots 0 and 1 are layout and textView, and the
    // constructor clears their tags.
    sViewsWithIds.put(2131430776, 2);
  }

  /**
   * Created once in the constructor. It is attached to layout only on a pass that includes bit
   * 0x20.
   */
  @NonNull
  private final View.OnClickListener mCallback;

  @Override
  public final void onClick(int _internalCallbackNumInternal, View callbackArg_0) {
    // The fields are copied into locals first. A null choice makes the tap do nothing, while the
    // question is passed on as read, even when null.
    QuestionBean question = this.question;
    Choice choice = this.choice;
    if (choice != null) {
      AssessmentUtil.toggleSelectedOption(question, choice.getOrdinal());
    }
  }

  public QuestionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private QuestionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        );
    this.textView.setTag(null);
    this.layout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new ClickHandler(this, 1);
    // Runs after mCallback is assigned, so the 0x20 pass that attaches the listener always finds
    // it set. It also replaces the all-ones starting value of mDirtyFlags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than these four returns false, so the caller knows this layout has no such
    // variable.
    if (37 == variableId) {
      setPlaceholderDrawable((Drawable) variable);
    }
    else if (78 == variableId) {
      setQuestion((QuestionBean) variable);
    }
    else if (36 == variableId) {
      setIconDrawable((Drawable) variable);
    }
    else if (15 == variableId) {
      setChoice((Choice) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setChoice(@Nullable Choice Choice) {
    this.choice = Choice;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  public void setIconDrawable(@Nullable Drawable iconDrawable) {
    this.correctIcon = iconDrawable;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  public void setPlaceholderDrawable(@Nullable Drawable placeholderDrawable) {
    this.wrongIcon = placeholderDrawable;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }
  public void setQuestion(@Nullable QuestionBean Question) {
    // Registers the question as local field 0, so its change notifications reach onFieldChange
    // with localFieldId 0.
    updateRegistration(0, Question);
    this.question = Question;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeQuestion((QuestionBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeQuestion(QuestionBean Question, int fieldId) {
    // Field id 0 marks bit 0x1 and id 100 marks 0x10. Any other id returns false and marks
    // nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 100) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing happen in one locked step. A setter that runs during binding
      // therefore leaves a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String questionResponseDraft = null;
    // wrongIcon holds what setPlaceholderDrawable stored and correctIcon holds what
    // setIconDrawable stored; both go to styleSmileyChoice.
    android.graphics.drawable.Drawable placeholderDrawable = this.wrongIcon;
    QuestionBean question = this.question;
    android.graphics.drawable.Drawable iconDrawable = this.correctIcon;
    Choice choice = this.choice;
    java.lang.String choiceHtml = null;

    if (((dirtyFlags & 0x3fL) != 0)) {



                // The question is read on every pass with any bit set, because styleSmileyChoice
                // always takes the pending response.
                if (question != null) {
                    // read question.responseDraft
                    questionResponseDraft = question.getPendingResponse();
                }
        // 0x28 means a choice change or a full invalidation. A question change alone (0x1) leaves
        // choiceHtml null, but it also skips setHtmlText below, so the text is not cleared.
        if (((dirtyFlags & 0x28L) != 0)) {

                    if (choice != null) {
                        // read choice.html
                        choiceHtml = choice.getHtml();
                    }
        }
    }
    if ((dirtyFlags & 0x28L) != 0) {

      AssessmentBindingAdapters.setHtmlText(this.textView, choiceHtml);
    }
    if ((dirtyFlags & 0x20L) != 0) {

      this.layout.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x3fL) != 0) {

      // Runs for any of the six bits. A drawable change alone (0x2) therefore restyles the row
      // with the current choice and pending response.
      com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters.styleSmileyChoice(this.layout, choice, iconDrawable, placeholderDrawable, questionResponseDraft);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
