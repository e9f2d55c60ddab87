/*
 * Binds an assessment question screen. Each setter stores its value, sets a bit in the shared
 * dirty mask and requests a rebind; executeBindings later reads and clears that mask and updates
 * only the views whose inputs changed. The question and progress objects are also observed, so a
 * change raised by either one sets its bit through onFieldChange. Values meant for the view stub
 * reach its binding only once the stub is inflated, and that child binding then runs at the end of
 * each pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import app.assessment.evaluation.DownloadBean;
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import app.recycler.BindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

public class AssessmentQuestionBinding8 extends AssessmentQuestionBinding7 {
    /**
     * The layout has no include tags, so mapBindings gets no nested layouts to bind.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Slots 4 to 7 of the bindings array are filled by id lookup; the lower slots come from
     * binding tags, with slot 0 as the root.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.contentFrame, 4);
        VIEWS_WITH_IDS.put(R.id.titleLayout, 5);
        VIEWS_WITH_IDS.put(R.id.mediaDeniedIcon, 6);
        VIEWS_WITH_IDS.put(R.id.localeHolder, 7);
    }

    /**
     * Dirty bits: 0x1 question, 0x2 progress, 0x4 locale helper, 0x8 media type, 0x20 label, 0x40
     * full rebind. Every check in executeBindings includes 0x40, so invalidateAll refreshes
     * everything.
     */
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    public AssessmentQuestionBinding8(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eight slots are the highest slot index, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private AssessmentQuestionBinding8(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 (question) and 1 (progress), the
        // indices used by updateRegistration and onFieldChange. Slot 4 is wrapped in a
        // ViewStubProxy so its layout can be inflated later.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[6], (FrameLayout) bindings[3], (AppCompatTextView) bindings[2], (LinearLayout) bindings[7], new ViewStubProxy((ViewStub) bindings[4]), (AppCompatTextView) bindings[1], (RelativeLayout) bindings[5]);
        dirtyFlags = -1L;
        contentFrame.setTag(null);
        titleText.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        // Links the stub proxy to this binding, so the binding it creates on inflation has this
        // one as its container.
        localeSelector.setContainingBinding(this);
        footerText.setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(root);
        // Overwrites the -1 mask with only the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    /**
     * Called when the observed progress object reports a change. fieldId 0 means the whole object
     * changed and marks bit 0x2; any other field id returns false, so no rebind is requested.
     */
    private boolean onChangeState(final DownloadBean progress, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for the observed question, which marks bit 0x1.
     */
    private boolean onChangeQuestion(final AssessmentBeanMVVM.PlayerExam.QuestionBean question, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock because setters may update the mask from other threads.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Dispatches by observer slot: 0 is the question and 1 the progress; any other slot is
        // ignored.
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return onChangeQuestion((AssessmentBeanMVVM.PlayerExam.QuestionBean) object, fieldId);
            case 1:
                return onChangeState((DownloadBean) object, fieldId);
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Routes each known variable id to its setter and returns true. An unknown id returns
        // false, so the caller knows it was not handled.
        if (54 == variableId) {
            this.setLocaleUtil((AssessmentLocaleUtil) variable);
        } else if (47 == variableId) {
            this.setQuestion((AssessmentBeanMVVM.PlayerExam.QuestionBean) variable);
        } else if (64 == variableId) {
            this.setMediaType((String) variable);
        } else if (77 == variableId) {
            this.setViewModel((AssessmentMVVMViewModel.ReviewSettings) variable);
        } else if (62 == variableId) {
            this.setLabel((String) variable);
        } else {
            if (27 != variableId) {
                return false;
            }
            this.setProgress((DownloadBean) variable);
        }
        return true;
    }

    @Override
    public void setQuestion(@Nullable final AssessmentBeanMVVM.PlayerExam.QuestionBean question) {
        // Moves the slot 0 observer from the previous question to this one before storing it, so
        // changes to the old object no longer mark this binding dirty.
        this.updateRegistration(0, question);
        this.question = question;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLocaleUtil(@Nullable final AssessmentLocaleUtil localeUtil) {
        // The locale helper is not observed, so only a new instance passed here triggers a footer
        // update.
        this.localeUtil = localeUtil;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public void setProgress(@Nullable final DownloadBean progress) {
        // Stored in answerDescriptor, which executeBindings reads as progress; the slot 1
        // observation follows the new object.
        this.updateRegistration(1, progress);
        this.answerDescriptor = progress;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setLabel(@Nullable final String label) {
        // The label goes into sectionSubtitle and sets bit 0x20; it is only forwarded to the
        // stub's binding.
        this.sectionSubtitle = label;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setMediaType(@Nullable final String mediaType) {
        // The media type goes into sectionTitle and sets bit 0x8, which drives the content frame's
        // visibility.
        this.sectionTitle = mediaType;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String localeLabel = null;
        int mediaTypeJavaLangObjectNull = 0;
        String questionFileName = null;
        boolean questionHtmlNonNullValueContentExpr = false;
        String questionHtml = null;
        // Snapshots and clears the mask under the lock. A setter that runs mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AssessmentLocaleUtil localeUtil = this.localeUtil;
        final AssessmentBeanMVVM.PlayerExam.QuestionBean question = this.question;
        final String mediaType = this.sectionTitle;
        final String label = this.sectionSubtitle;
        final DownloadBean progress = this.answerDescriptor;
        // Each derived value is computed only when its own bit or the full-rebind bit is set. A
        // null locale helper leaves the footer text null.
        if ((dirtyFlags & 0x44L) != 0L && localeUtil != null) {
            localeLabel = localeUtil.getLocaleLabel();
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            // A null question gives a null file name and null HTML, which hides the title and
            // clears its text.
            if (question != null) {
                questionFileName = question.getFileName();
                questionHtml = question.getHtml();
            }
            questionHtmlNonNullValueContentExpr = questionHtml != null;
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            // Example: mediaType "TYPE_NO_MEDIA" gives 0 and hides the content frame; any other
            // value, null included, gives 1 and shows it.
            mediaTypeJavaLangObjectNull = (!"TYPE_NO_MEDIA".equals(mediaType) ? 1 : 0);
        }
        // Despite their names, these two only record whether the label bit (0x20) or the progress
        // bit (0x2) is set, each or-ed with 0x40.
        final int questionHtmlNonNullValueContentExpr2 = (((dirtyFlags & 0x60L) != 0L) ? 1 : 0);
        final int progressJavaLangObjectNull = (((dirtyFlags & 0x42L) != 0L) ? 1 : 0);
        if ((dirtyFlags & 0x48L) != 0L) {
            BindingAdapters.setVisible(contentFrame, mediaTypeJavaLangObjectNull != 0);
            // Before inflation there is no stub binding to receive the value, so it is skipped.
            if (localeSelector.isInflated()) {
                localeSelector.getBinding().setVariable(64, mediaType);
            }
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            BindingAdapters.setVisible(titleText, questionHtmlNonNullValueContentExpr);
            AssessmentBindingAdapters.setHtmlTextUnwrapped(titleText, questionHtml);
            if (localeSelector.isInflated()) {
                // Forwards the question's file name under variable id 63, an id that this
                // binding's own setVariable does not accept.
                localeSelector.getBinding().setVariable(63, questionFileName);
            }
        }
        if (progressJavaLangObjectNull != 0) {
            if (localeSelector.isInflated()) {
                localeSelector.getBinding().setVariable(27, progress);
            }
        }
        if (questionHtmlNonNullValueContentExpr2 != 0 && localeSelector.isInflated()) {
            localeSelector.getBinding().setVariable(62, label);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(footerText, localeLabel);
        }
        // Runs the stub binding's pending work inside this pass once that binding exists.
        if (localeSelector.getBinding() != null) {
            executeBindingsOn(localeSelector.getBinding());
        }
    }

    /**
     * Only stores the view model: it sets no dirty bit, requests no rebind, and executeBindings
     * never reads it.
     */
    public void setViewModel(@Nullable final AssessmentMVVMViewModel.ReviewSettings viewModel) {
        this.viewModel = viewModel;
    }
}
