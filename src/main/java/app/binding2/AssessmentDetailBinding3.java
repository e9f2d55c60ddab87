/*
 * Binds an assessment detail screen to a locale helper and a view model. Their values become label
 * texts, an HTML title, visibility settings and one background on a fixed set of views. The
 * constructor collects 35 views, hands 28 of them to the AssessmentBinding2 superclass, keeps the
 * root and six label views itself, and then schedules a full rebind. setLocaleUtil and
 * setViewModel store their object, set a dirty bit and request a rebind. executeBindings later
 * snapshots those bits, derives values in stages, and writes only the view groups whose bits are
 * set. The submit button gets a ClickHandler built around this binding, and onClick forwards the
 * click to the view model.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentScoreCardBean;

import assessment.ui.AssessmentUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import app.recycler.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

public class AssessmentDetailBinding3 extends AssessmentBinding2 implements ClickHandler.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps seven view ids to slots 28 to 34 of the bindings array, so mapBindings can place views
     * that are found by id rather than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The six label TextViews and the root are kept here rather than in the superclass;
     * executeBindings writes only locale util strings into these six.
     */
    @NonNull
    private final TextView scoreText;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView resultText;
    /**
     * Created once in the constructor and attached to the submit button on every full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-rebind bit
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131430596, 28);
        sViewsWithIds.put(2131429051, 29);
        sViewsWithIds.put(2131429042, 30);
        sViewsWithIds.put(2131429046, 31);
        sViewsWithIds.put(2131429388, 32);
        sViewsWithIds.put(2131428972, 33);
        sViewsWithIds.put(2131428965, 34);
    }

    public AssessmentDetailBinding3(@NonNull DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 35-slot array whose slot 0 holds the root ConstraintLayout; the
        // private constructor then distributes the slots to the superclass and to this class's own
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }


    private AssessmentDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[27],
                (TextView) bindings[25],
                (ConstraintLayout) bindings[26],
                (ConstraintLayout) bindings[2],
                (Guideline) bindings[34],
                (Guideline) bindings[33],
                (ImageView) bindings[30],
                (ImageView) bindings[31],
                (ImageView) bindings[29],
                (ConstraintLayout) bindings[32],
                (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[3],
                (TableLayout) bindings[15],
                (NestedScrollView) bindings[28],
                (TableRow) bindings[21],
                (TableRow) bindings[16],
                (TextView) bindings[7],
                (TextView) bindings[10],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[11],
                (TextView) bindings[8],
                (ConstraintLayout) bindings[9],
                (TextView) bindings[1],
                (TextView) bindings[24],
                (TextView) bindings[14],
                (TextView) bindings[12],
                (TextView) bindings[13]
        );
        // Each captured view has its tag reset to null, so the binding tags from the layout do not
        // remain on the views once they sit in fields.
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreText = (TextView) bindings[17];
        this.scoreText.setTag(null);
        this.nameText = (TextView) bindings[18];
        this.nameText.setTag(null);
        this.timeText = (TextView) bindings[19];
        this.timeText.setTag(null);
        this.statusText = (TextView) bindings[20];
        this.statusText.setTag(null);
        this.dateText = (TextView) bindings[22];
        this.dateText.setTag(null);
        this.resultText = (TextView) bindings[23];
        this.resultText.setTag(null);
        this.detailLayout.setTag(null);
        this.resultLayout.setTag(null);
        this.scoreTable.setTag(null);
        this.headerRow.setTag(null);
        this.footerRow.setTag(null);
        this.nameLabel.setTag(null);
        this.dateLabel.setTag(null);
        this.scoreLabel.setTag(null);
        this.statusLabel.setTag(null);
        this.commentLabel.setTag(null);
        this.gradeLabel.setTag(null);
        this.footerLayout.setTag(null);
        this.totalLabel.setTag(null);
        this.weightLabel.setTag(null);
        this.maxLabel.setTag(null);
        this.percentLabel.setTag(null);
        this.remarkLabel.setTag(null);
        // Associates this binding with the root view, so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // The id 1 given here is never read by onClick, which ignores sourceId.
        this.mCallback = new ClickHandler(this, 1);
        // Sets the full-rebind bit, so the first executeBindings writes every view group,
        // including the submit listener and the background.
        invalidateAll();
    }


    /**
     * Reads the flags under the same lock that the setters and executeBindings use; it is true
     * until a binding pass clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Assigning exactly 4 instead of OR-ing drops bits 1 and 2, which loses nothing, because bit 4
     * alone makes every stage and write block in executeBindings run.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * The superclass is given a local field count of 0, so no observable field is registered and
     * field changes never trigger a rebind here.
     */
    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        return false;
    }


    /**
     * Ignores sourceId and the view. The view model is read once into a local, so the null check
     * and the call use the same object. With no view model set, a click does nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        AssessmentMVVMViewModel localViewModel = this.viewModel;
        if (localViewModel != null) {
            localViewModel.onReviewModeEnterEvent();
        }
    }


    /**
     * Returns true only for ids 54 and 127, which route to setLocaleUtil and setViewModel. A value
     * of the wrong type throws ClassCastException at the cast. Any other id leaves state unchanged
     * and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (54 == variableId) {
            setLocaleUtil((AssessmentLocaleUtil) variable);
        } else if (127 == variableId) {
            setViewModel((AssessmentMVVMViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Bit 1 on its own limits the next pass to text. The locale labels, title, status, action and
     * summary are rewritten, while visibility and background stay as they were.
     */
    @Override
    public void setLocaleUtil(@Nullable AssessmentLocaleUtil localeUtil) {
        this.localeUtil = localeUtil;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Announces a change under the same id 54 that setVariable uses for this property.
        notifyPropertyChanged(54);
        super.requestRebind();
    }


    /**
     * Bit 2 reruns the title group and every visibility, text and background update that depends
     * on the view model, but skips the locale-only label block.
     */
    @Override
    public void setViewModel(@Nullable AssessmentMVVMViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }


    /**
     * Works in stages: each stage derives a few booleans from the score card and exam, then ORs a
     * cache bit recording the outcome, and later stages test those bits to decide whether to read
     * the score card again. Worked example for an exam with mustPass true, a status other than
     * "EVALPENDING", showScorecard true and three topics: scorable stays true, showTopicScores
     * becomes true, and the list size is 3. So scoreTable, footerRow and remarkLabel are all
     * shown, and detailLayout gets the drawable.
     */
    @Override
    protected void executeBindings() {
        // Dirty bits: 1 = locale util, 2 = view model, 4 = full rebind; higher bits cache branch choices
        long dirtyFlags;
        // Snapshot and reset happen under the lock, so a setter that runs during this pass sets a
        // fresh bit and requests another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both inputs are read once into locals, so a concurrent setter cannot swap either object
        // partway through the pass.
        AssessmentLocaleUtil localeUtil = this.localeUtil;
        AssessmentMVVMViewModel viewModel = this.viewModel;
        List<AssessmentScoreCardBean.TopicScoreCard> topicScoreCards = null;
        boolean fallbackVisible = false;
        String status;
        boolean scorable;
        boolean resultAvailable;
        boolean notSurvey;
        String resultLabelText;
        String actionLabel;
        String statusDisplay;
        boolean headerVisible;
        String formattedScore;
        String passFailLabel;
        Drawable detailBackground;
        String nameLabelText;
        String timeSpentText;
        String scoreLabelText;
        String displayTitle;
        String timeLabelText;
        String maxLabelText;
        String summaryText;
        String statusLabelText;
        String remarkLabelText;
        AssessmentScoreCardBean scoreCard;
        String dateLabelText;
        boolean hasFeedback;
        String submitLabel;
        String dateColumnText;
        boolean isSurvey;
        // Any of the three input bits enters this stage. Otherwise every value stays null or
        // false, and because each write block at the end also requires one of these bits, no view
        // is touched.
        if ((dirtyFlags & 7) != 0) {
            // Label strings are fetched only for a locale change or a full rebind. With bit 2
            // alone they stay null, but the block that writes them is skipped as well.
            if ((dirtyFlags & 5) != 0 && localeUtil != null) {
                maxLabelText = localeUtil.getMaxLabel();
                remarkLabelText = localeUtil.getRemarkLabel();
                dateColumnText = localeUtil.getDateColumnLabel();
                dateLabelText = localeUtil.getDateLabel();
                nameLabelText = localeUtil.getNameLabel();
                submitLabel = localeUtil.getSubmitLabel();
                scoreLabelText = localeUtil.getScoreLabel();
                statusLabelText = localeUtil.getStatusLabel();
                timeLabelText = localeUtil.getTimeLabel();
                resultLabelText = localeUtil.getResultLabel();
            } else {
                maxLabelText = null;
                remarkLabelText = null;
                dateColumnText = null;
                dateLabelText = null;
                nameLabelText = null;
                submitLabel = null;
                scoreLabelText = null;
                statusLabelText = null;
                timeLabelText = null;
                resultLabelText = null;
            }
            String summaryLabel = localeUtil != null ? localeUtil.getSummaryLabel() : null;
            AssessmentBeanMVVM assessmentBean;
            if (viewModel != null) {
                assessmentBean = viewModel.getMAssessmentBeanMVVM();
                scoreCard = viewModel.getMAssessmentScoreCardBean();
            } else {
                assessmentBean = null;
                scoreCard = null;
            }
            String summaryPrefix = summaryLabel + " ";
            AssessmentBeanMVVM.PlayerExam playerExam;
            if (assessmentBean != null) {
                playerExam = assessmentBean.getPlayerExam();
            } else {
                playerExam = null;
            }
            int summaryMax;
            int summaryMin;
            // Without a score card, status is null and both summary bounds are 0, so the summary
            // text comes from formatSummary(0, 0) after the summary label and a space.
            if (scoreCard != null) {
                status = scoreCard.getStatus();
                summaryMax = scoreCard.getSummaryMax();
                summaryMin = scoreCard.getSummaryMin();
            } else {
                status = null;
                summaryMax = 0;
                summaryMin = 0;
            }
            // The shared AssessmentUtil instance turns the exam, status and score card into
            // display strings; these four are computed for any input bit.
            AssessmentUtil assessmentUtil = AssessmentUtil.INSTANCE;
            displayTitle = assessmentUtil.getDisplayTitle(playerExam, localeUtil);
            actionLabel = assessmentUtil.getActionLabel(playerExam, localeUtil);
            statusDisplay = assessmentUtil.getStatusLabel(status, localeUtil);
            summaryText = summaryPrefix + (localeUtil != null ? localeUtil.formatSummary(summaryMin, summaryMax) : null);
            // From here on, bits 2 and 4 gate the view-model values. After a locale-only change
            // they keep their defaults, and the visibility block is skipped.
            long viewModelFlags = dirtyFlags & 6;
            if (viewModelFlags != 0) {
                AssessmentBeanMVVM.PlayerExam.Scoring scoring;
                if (playerExam != null) {
                    scoring = playerExam.getScoring();
                } else {
                    scoring = null;
                }
                if (scoring != null) {
                    // At this stage scorable is the exam's mustPass flag; it is narrowed later to
                    // exclude exams whose status is "EVALPENDING".
                    scorable = scoring.getMustPass();
                } else {
                    scorable = false;
                }
                if (viewModelFlags != 0) {
                    // The ORed constants are cache bits recording which value scorable took; later
                    // tests in this method include those bits in their masks.
                    dirtyFlags |= scorable ? 68157440L : 34078720L;
                }
                if (scorable) {
                    // The drawable is resolved through detailLayout's context, so it follows that
                    // view's theme. Exams without mustPass get null, which clears any background
                    // set by an earlier pass.
                    detailBackground = AppCompatResources.getDrawable(this.detailLayout.getContext(), 2131232040);
                } else {
                    detailBackground = null;
                }
            } else {
                detailBackground = null;
                scorable = false;
            }
            long scoreCardFlags = dirtyFlags & 6;
            if (scoreCardFlags != 0) {
                long timeSpent;
                if (scoreCard != null) {
                    // headerVisible, resultAvailable, timeSpent and isSurvey all come from the
                    // score card; without one they fall back to false and 0.
                    headerVisible = scoreCard.getReviewAllowed();
                    resultAvailable = scoreCard.getShowSectionScores();
                    timeSpent = scoreCard.getTimeSpent();
                    isSurvey = scoreCard.isSurvey();
                } else {
                    timeSpent = 0;
                    headerVisible = false;
                    resultAvailable = false;
                    isSurvey = false;
                }
                if (scoreCardFlags != 0) {
                    if (resultAvailable) {
                        // Bit 0x10000 records that section scores are shown; it later enables the
                        // recomputation of notEvalPending.
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // Inside this block bit 2 or 4 is already set, so this test always passes.
                // isSurvey then chooses between the survey bit 0x40000000 and the exam bit
                // 0x20000000.
                if ((dirtyFlags & 0x2000026L) != 0) {
                    if (isSurvey) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                hasFeedback = assessmentUtil.hasFeedback(scoreCard);
                formattedScore = assessmentUtil.formatScore(scoreCard);
                passFailLabel = assessmentUtil.getPassFailLabel(scoreCard);
                timeSpentText = assessmentUtil.formatTimeSpent(playerExam, timeSpent);
                notSurvey = !isSurvey;
                if ((dirtyFlags & 6) != 0) {
                    // A non-survey sets bits 0x100 and 0x10, which enable the status check and the
                    // showScorecard read below; a survey sets 0x88 instead, which neither check
                    // tests.
                    dirtyFlags |= !isSurvey ? 272L : 136L;
                }
            } else {
                formattedScore = null;
                passFailLabel = null;
                notSurvey = false;
                resultAvailable = false;
                headerVisible = false;
                timeSpentText = null;
                isSurvey = false;
                hasFeedback = false;
            }
        } else {
            statusLabelText = null;
            scoreLabelText = null;
            nameLabelText = null;
            resultLabelText = null;
            submitLabel = null;
            dateColumnText = null;
            timeLabelText = null;
            dateLabelText = null;
            status = null;
            scoreCard = null;
            detailBackground = null;
            timeSpentText = null;
            summaryText = null;
            displayTitle = null;
            remarkLabelText = null;
            maxLabelText = null;
            actionLabel = null;
            statusDisplay = null;
            formattedScore = null;
            passFailLabel = null;
            notSurvey = false;
            isSurvey = false;
            scorable = false;
            hasFeedback = false;
            resultAvailable = false;
            headerVisible = false;
        }
        boolean showTopicScores;
        // For a survey, resultAvailable is read again from the score card. For an exam,
        // showScorecard becomes showTopicScores. Both are reached only after bit 2 or 4.
        if ((dirtyFlags & 0x40000010L) != 0) {
            if (viewModel != null) {
                scoreCard = viewModel.getMAssessmentScoreCardBean();
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                if (scoreCard != null) {
                    resultAvailable = scoreCard.getShowSectionScores();
                }
                if ((dirtyFlags & 6) != 0) {
                    if (resultAvailable) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x10L) != 0 && scoreCard != null) {
                showTopicScores = scoreCard.getShowScorecard();
            } else {
                showTopicScores = false;
            }
        } else {
            showTopicScores = false;
        }
        boolean evalPending;
        boolean notEvalPending;
        // Only exams reach the status check. A null status counts as not pending, so
        // notEvalPending is then true.
        if ((dirtyFlags & 0x100L) != 0) {
            if (status != null) {
                evalPending = status.equals("EVALPENDING");
            } else {
                evalPending = false;
            }
            notEvalPending = !evalPending;
        } else {
            evalPending = false;
            notEvalPending = false;
        }
        long examFlags = dirtyFlags & 6;
        boolean showTopicsForExam;
        boolean showResultForExam;
        if (examFlags != 0) {
            // For an exam, showTopicsForExam equals showScorecard and showResultForExam equals
            // "status is not EVALPENDING". For a survey, both are false.
            if (notSurvey) {
                showTopicsForExam = showTopicScores;
            } else {
                showTopicsForExam = false;
            }
            if (notSurvey) {
                showResultForExam = notEvalPending;
            } else {
                showResultForExam = false;
            }
            if (examFlags != 0) {
                if (showTopicsForExam) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= showResultForExam ? 268435456L : 134217728L;
            }
        } else {
            showTopicsForExam = false;
            showResultForExam = false;
        }
        boolean resultLayoutVisible;
        boolean surveyResultVisible;
        if ((dirtyFlags & 0x2000006L) != 0) {
            // surveyResultVisible holds only for a survey whose score card shows section scores.
            // resultLayout is shown in that case or for a mustPass exam.
            if (isSurvey) {
                surveyResultVisible = resultAvailable;
            } else {
                surveyResultVisible = false;
            }
            if ((dirtyFlags & 0x26L) != 0) {
                if (surveyResultVisible) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                resultLayoutVisible = scorable ? true : surveyResultVisible;
            } else {
                resultLayoutVisible = false;
            }
        } else {
            surveyResultVisible = false;
            resultLayoutVisible = false;
        }
        int hasTopicList;
        // hasTopicList becomes 1 only when exam topics are shown and the score card returns a
        // non-null topic list. The survey bit 0x40000 instead re-reads showScorecard for surveys.
        if ((dirtyFlags & 0x40400L) != 0) {
            if (viewModel != null) {
                scoreCard = viewModel.getMAssessmentScoreCardBean();
            }
            if ((dirtyFlags & 0x40000L) != 0 && scoreCard != null) {
                showTopicScores = scoreCard.getShowScorecard();
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (scoreCard != null) {
                    topicScoreCards = scoreCard.getTopicScoreCard();
                }
                if (topicScoreCards != null) {
                    hasTopicList = 1;
                } else {
                    hasTopicList = 0;
                }
            } else {
                hasTopicList = 0;
            }
        } else {
            hasTopicList = 0;
        }
        long scorableFlags = dirtyFlags & 6;
        if (scorableFlags != 0) {
            // scorable now means mustPass and not pending. For example, mustPass true with status
            // "EVALPENDING" gives false, which later forces showTopicScores and multipleTopics to
            // false. Surveys always end up false here.
            if (!showResultForExam) {
                scorable = false;
            }
            if (scorableFlags != 0) {
                if (scorable) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            scorable = false;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // The earlier notEvalPending existed only for exams, so it is recomputed whenever
            // section scores are shown. Just below it is forced false when they are not. A survey
            // with section scores shows contentLayout and totalLabel unless its status is
            // "EVALPENDING".
            notEvalPending = !(status != null ? status.equals("EVALPENDING") : evalPending);
        }
        long topicFlags = dirtyFlags & 6;
        int topicListAvailable;
        boolean surveyTopicsVisible;
        if (topicFlags != 0) {
            // topicListAvailable is 1 only for an exam that shows topics and has a non-null list.
            if (showTopicsForExam) {
                topicListAvailable = hasTopicList;
            } else {
                topicListAvailable = 0;
            }
            if (!resultAvailable) {
                notEvalPending = false;
            }
            // A survey shows maxLabel only if section scores and showScorecard are both true.
            surveyTopicsVisible = surveyResultVisible ? showTopicScores : false;
            if (topicFlags != 0) {
                if (topicListAvailable != 0) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            surveyTopicsVisible = false;
            notEvalPending = false;
            topicListAvailable = 0;
        }
        if ((dirtyFlags & 0x1000L) != 0 && scoreCard != null) {
            showTopicScores = scoreCard.getShowScorecard();
        }
        int topicCount;
        boolean multipleTopics;
        // Worked example: a list of 3 topics gives topicCount 3 and multipleTopics true. A single
        // topic or an empty list gives false.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (scoreCard != null) {
                topicScoreCards = scoreCard.getTopicScoreCard();
            }
            if (topicScoreCards != null) {
                topicCount = topicScoreCards.size();
            } else {
                topicCount = 0;
            }
            if (topicCount > 1) {
                multipleTopics = true;
            } else {
                multipleTopics = false;
            }
        } else {
            topicCount = 0;
            multipleTopics = false;
        }
        long topicScoreFlags = dirtyFlags & 6;
        boolean footerRowVisible;
        if (topicScoreFlags != 0) {
            // Only a mustPass exam that is not pending keeps showTopicScores. The survey value was
            // already used for surveyTopicsVisible.
            if (!scorable) {
                showTopicScores = false;
            }
            // footerRow shows only when the exam topic list is available and has more than one
            // entry.
            if (topicListAvailable != 0) {
                footerRowVisible = multipleTopics;
            } else {
                footerRowVisible = false;
            }
            if (topicScoreFlags != 0) {
                if (showTopicScores) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            footerRowVisible = false;
            showTopicScores = false;
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (scoreCard != null) {
                topicScoreCards = scoreCard.getTopicScoreCard();
            }
            if (topicScoreCards != null) {
                hasTopicList = 1;
            } else {
                hasTopicList = 0;
            }
        }
        long topicListFlags = dirtyFlags & 6;
        if (topicListFlags != 0) {
            if (!showTopicScores) {
                hasTopicList = 0;
            }
            if (topicListFlags != 0) {
                if (hasTopicList != 0) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            hasTopicList = 0;
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            if (scoreCard != null) {
                topicScoreCards = scoreCard.getTopicScoreCard();
            }
            // A null list falls back to the count taken earlier.
            multipleTopics = (topicScoreCards != null ? topicScoreCards.size() : topicCount) > 1;
        }
        long multipleTopicFlags = dirtyFlags & 6;
        if (multipleTopicFlags != 0) {
            // multipleTopics ends as showTopicScores, a non-null list, and more than one entry,
            // all together; this final value drives remarkLabel and scoreTable.
            if (hasTopicList == 0) {
                multipleTopics = false;
            }
            if (multipleTopicFlags != 0) {
                dirtyFlags |= multipleTopics ? 64L : 32L;
            }
        } else {
            multipleTopics = false;
        }
        long visibilityFlags = dirtyFlags & 6;
        // fallbackVisible is never reassigned, so without bit 2 or 4 this is false. Otherwise the
        // table shows for multiple topics, or for a survey showing topic scores.
        boolean scoreTableVisible = visibilityFlags != 0 ? multipleTopics ? true : surveyTopicsVisible : fallbackVisible;
        // Only a full rebind attaches the listener; passes triggered by the setters leave it in
        // place.
        if ((dirtyFlags & 4) != 0) {
            this.submitButton.setOnClickListener(this.mCallback);
        }
        // Written only for a locale change or a full rebind. With bit 2 alone these strings are
        // null and this block is skipped, so the existing labels remain.
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, submitLabel);
            TextViewBindingAdapter.setText(this.scoreText, scoreLabelText);
            TextViewBindingAdapter.setText(this.nameText, nameLabelText);
            TextViewBindingAdapter.setText(this.timeText, timeLabelText);
            TextViewBindingAdapter.setText(this.statusText, statusLabelText);
            TextViewBindingAdapter.setText(this.dateText, dateLabelText);
            TextViewBindingAdapter.setText(this.resultText, resultLabelText);
            TextViewBindingAdapter.setText(this.nameLabel, nameLabelText);
            TextViewBindingAdapter.setText(this.dateLabel, dateColumnText);
            TextViewBindingAdapter.setText(this.scoreLabel, timeLabelText);
            TextViewBindingAdapter.setText(this.maxLabel, maxLabelText);
            TextViewBindingAdapter.setText(this.remarkLabel, remarkLabelText);
        }
        // The title goes through AssessmentBindingAdapters as HTML; these four views update on any
        // input bit.
        if ((dirtyFlags & 7) != 0) {
            AssessmentBindingAdapters.setHtmlText(this.titleText, displayTitle);
            TextViewBindingAdapter.setText(this.gradeLabel, statusDisplay);
            TextViewBindingAdapter.setText(this.totalLabel, actionLabel);
            TextViewBindingAdapter.setText(this.percentLabel, summaryText);
        }
        // Visibility, score text, time text and background change only for bits 2 or 4, so a
        // locale-only change never toggles visibility.
        if (visibilityFlags != 0) {
            BindingAdapters.setVisible(this.headerLayout, headerVisible);
            BindingAdapters.setVisible(this.contentLayout, notEvalPending);
            BindingAdapters.setVisible(this.detailLayout, notSurvey);
            BindingAdapters.setVisible(this.resultLayout, resultLayoutVisible);
            BindingAdapters.setVisible(this.scoreTable, scoreTableVisible);
            BindingAdapters.setVisible(this.headerRow, isSurvey);
            BindingAdapters.setVisible(this.footerRow, footerRowVisible);
            TextViewBindingAdapter.setText(this.statusLabel, formattedScore);
            TextViewBindingAdapter.setText(this.commentLabel, timeSpentText);
            BindingAdapters.setVisible(this.footerLayout, notSurvey);
            BindingAdapters.setVisible(this.totalLabel, notEvalPending);
            AssessmentBindingAdapters.setHtmlText(this.weightLabel, passFailLabel);
            // weightLabel receives the pass/fail HTML and is shown only when
            // AssessmentUtil.hasFeedback reports feedback for the score card.
            BindingAdapters.setVisible(this.weightLabel, hasFeedback);
            BindingAdapters.setVisible(this.maxLabel, surveyTopicsVisible);
            BindingAdapters.setVisible(this.percentLabel, surveyResultVisible);
            BindingAdapters.setVisible(this.remarkLabel, multipleTopics);
            // View.setBackground exists from API level 16; on older builds the background is not
            // applied.
            if (getBuildSdkInt() >= 16) {
                this.detailLayout.setBackground(detailBackground);
            }
        }
    }

}
