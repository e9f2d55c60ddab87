/*
 * Binds an assessment score-card layout to two variables, a locale helper and an assessment view
 * model. The constructor collects the layout's views into a 35-slot array with mapBindings, hands
 * most of them to the superclass and then requests a full rebind. Each setter stores its value,
 * ORs a dirty bit and schedules a rebind. executeBindings snapshots and clears those bits under a
 * lock, then derives label text, visibility flags and a background drawable from both variables
 * and pushes them only to the view groups whose inputs changed. Submit-button clicks come back
 * through onClick, which forwards to the view model's review-mode event.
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
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.garrinix.R;
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentScoreCardBean;

import assessment.ui.AssessmentUtil;
import app.callback.ClickHandler;
import app.recycler.BindingAdapters;

import java.util.List;

/**
 * Implements ClickHandler.ClickCallback so that this instance can be given to the ClickHandler
 * built in the constructor.
 */
public class AssessmentScoreCardBinding extends AssessmentBinding2 implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final TextView mboundView23;
    /**
     * Created once in the constructor and attached to the submit button only on a full rebind,
     * because the listener itself never changes.
     */
    private final View.OnClickListener mCallback1;
    // 1: localeUtil changed, 2: viewModel changed, 4: full rebind
    private long mDirtyFlags;

    static {
        // These entries fill slots 28 to 34. That is why the public constructor asks mapBindings
        // for 35 slots (0–34), and the count must grow if a higher slot is added.
        sViewsWithIds.put(R.id.topic_details, 28);
        sViewsWithIds.put(R.id.topic_name, 29);
        sViewsWithIds.put(R.id.topic_score, 30);
        sViewsWithIds.put(R.id.topic_status, 31);
        sViewsWithIds.put(R.id.topic_score_title, 32);
        sViewsWithIds.put(R.id.score_card_date_right_guideline_exam, 33);
        sViewsWithIds.put(R.id.scorecard_date_right_exam, 34);
    }

    /**
     * Delegates to the private constructor with the array mapBindings builds from the root, so
     * every slot index used below refers to that array.
     */
    public AssessmentScoreCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, INCLUDES, sViewsWithIds));
    }

    /**
     * The superclass arguments are read out of slots by position and must match
     * AssessmentBinding2's constructor parameter order, not slot order. Local field count is 0
     * because no observable fields are tracked, which matches onFieldChange always returning
     * false.
     */
    private AssessmentScoreCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[27], (TextView) bindings[25], (ConstraintLayout) bindings[26], (ConstraintLayout) bindings[2], (Guideline) bindings[34], (Guideline) bindings[33], (ImageView) bindings[30], (ImageView) bindings[31], (ImageView) bindings[29], (ConstraintLayout) bindings[32], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[3], (TableLayout) bindings[15], (NestedScrollView) bindings[28], (TableRow) bindings[21], (TableRow) bindings[16], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[8], (ConstraintLayout) bindings[9], (TextView) bindings[1], (TextView) bindings[24], (TextView) bindings[14], (TextView) bindings[12], (TextView) bindings[13]);
        // Setting -1 sets every bit, but invalidateAll at the end of the constructor replaces it
        // with 4 before the first rebind runs.
        this.mDirtyFlags = -1;
        // Clears the tag each bound view carried so that mapBindings could locate it; the view is
        // now reached through its field.
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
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
        // Associates the root view with this binding, so a lookup starting from the root can find
        // it.
        setRootTag(root);
        // Source id 1 is the only click callback, so onClick ignores sourceId.
        this.mCallback1 = new ClickHandler(this, 1);
        // Called last so that every field and the click callback exist before the first rebind is
        // requested.
        invalidateAll();
    }

    /**
     * Reports pending work whenever any dirty bit is set, and reads the flags under the same lock
     * the setters and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        AssessmentMVVMViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onReviewModeEnterEvent();
        }
    }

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

    @Override
    public void setLocaleUtil(@Nullable AssessmentLocaleUtil localeUtil) {
        this.localeUtil = localeUtil;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AssessmentMVVMViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AssessmentLocaleUtil localeUtil = this.localeUtil;
        AssessmentMVVMViewModel viewModel = this.viewModel;
        List<AssessmentScoreCardBean.TopicScoreCard> topicScoreCards = null;
        boolean fallbackVisible = false;
        String status;
        boolean scoringEnabled;
        boolean topicScoringAvailable;
        boolean notSurvey;
        String remarkLabel;
        String actionLabel;
        String statusLabel;
        boolean reviewAllowed;
        String scoreValue;
        String passFailLabel;
        Drawable drawable;
        String timeLabel;
        String timeSpentLabel;
        String dateLabel;
        String displayTitle;
        String maxLabel;
        String dateLabel2;
        String summaryLabel;
        String attemptLabel;
        String submitLabel;
        AssessmentScoreCardBean scoreCard;
        String passMarkLabel;
        boolean hasFeedback;
        String resultLabel;
        String scoreLabel;
        boolean survey;
        // Bits 1, 2 and 4 cover every input. If none is set, the else branch leaves all texts null
        // and all flags false.
        if ((dirtyFlags & 7L) != 0L) {
            // The ten column labels depend only on the locale helper, so they are read when bit 1
            // or a full rebind (mask 5) is pending and the helper is non-null; otherwise they stay
            // null.
            if ((dirtyFlags & 5L) != 0L && localeUtil != null) {
                dateLabel2 = localeUtil.getDateColumnLabel();
                submitLabel = localeUtil.getSubmitLabel();
                scoreLabel = localeUtil.getScoreLabel();
                passMarkLabel = localeUtil.getPassScoreLabel();
                timeLabel = localeUtil.getTimeLabel();
                resultLabel = localeUtil.getResultLabel();
                dateLabel = localeUtil.getDateLabel();
                attemptLabel = localeUtil.getAttemptLabel();
                maxLabel = localeUtil.getMaxLabel();
                remarkLabel = localeUtil.getRemarkLabel();
            } else {
                dateLabel2 = null;
                submitLabel = null;
                scoreLabel = null;
                passMarkLabel = null;
                timeLabel = null;
                resultLabel = null;
                dateLabel = null;
                attemptLabel = null;
                maxLabel = null;
                remarkLabel = null;
            }
            // The summary title is read on any dirty input, because summaryLabel below combines it
            // with the view model's summary minimum and maximum.
            String title = localeUtil != null ? localeUtil.getSummaryLabel() : null;
            AssessmentBeanMVVM assessmentBean;
            if (viewModel != null) {
                assessmentBean = viewModel.getMAssessmentBeanMVVM();
                scoreCard = viewModel.getMAssessmentScoreCardBean();
            } else {
                assessmentBean = null;
                scoreCard = null;
            }
            String titlePrefix = title + " ";
            AssessmentBeanMVVM.PlayerExam playerExam;
            if (assessmentBean != null) {
                playerExam = assessmentBean.getPlayerExam();
            } else {
                playerExam = null;
            }
            int summaryMin;
            int summaryMax;
            // Without a score card, status is null and both summary bounds are 0, and
            // formatSummary still runs with 0 and 0.
            if (scoreCard != null) {
                status = scoreCard.getStatus();
                summaryMin = scoreCard.getSummaryMin();
                summaryMax = scoreCard.getSummaryMax();
            } else {
                status = null;
                summaryMin = 0;
                summaryMax = 0;
            }
            AssessmentUtil assessmentUtil = AssessmentUtil.INSTANCE;
            displayTitle = assessmentUtil.getDisplayTitle(playerExam, localeUtil);
            actionLabel = assessmentUtil.getActionLabel(playerExam, localeUtil);
            statusLabel = assessmentUtil.getStatusLabel(status, localeUtil);
            summaryLabel = titlePrefix + (localeUtil != null ? localeUtil.formatSummary(summaryMin, summaryMax) : null);
            // Mask 6 means the view model changed or a full rebind is pending. scoringEnabled
            // comes from the exam scoring's getMustPass and also decides whether detailLayout gets
            // the retake drawable. A missing exam or scoring gives false and a null drawable.
            long examDirty = dirtyFlags & 6L;
            if (examDirty != 0L) {
                AssessmentBeanMVVM.PlayerExam.Scoring scoring;
                if (playerExam != null) {
                    scoring = playerExam.getScoring();
                } else {
                    scoring = null;
                }
                if (scoring != null) {
                    scoringEnabled = scoring.getMustPass();
                } else {
                    scoringEnabled = false;
                }
                if (examDirty != 0L) {
                    // The inner test repeats the outer one, so it always runs. It ORs one of two
                    // marker bit patterns depending on scoringEnabled.
                    dirtyFlags |= scoringEnabled ? 68157440L : 34078720L;
                }
                if (scoringEnabled) {
                    drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.detailLayout.getContext(), R.drawable.ic_retake);
                } else {
                    drawable = null;
                }
            } else {
                drawable = null;
                scoringEnabled = false;
            }
            // The card's review, section-score, time and survey fields are read here. A null card
            // gives false for each flag and 0 for timeSpent, which formatTimeSpent then receives.
            long scoreCardDirty = dirtyFlags & 6L;
            if (scoreCardDirty != 0L) {
                long timeSpent;
                if (scoreCard != null) {
                    reviewAllowed = scoreCard.getReviewAllowed();
                    topicScoringAvailable = scoreCard.getShowSectionScores();
                    timeSpent = scoreCard.getTimeSpent();
                    survey = scoreCard.isSurvey();
                } else {
                    timeSpent = 0L;
                    reviewAllowed = false;
                    topicScoringAvailable = false;
                    survey = false;
                }
                if (scoreCardDirty != 0L) {
                    if (topicScoringAvailable) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // The mask includes bits 2 and 4, so inside this block it always matches. For
                // example, 2 & 0x2000026 = 2. Survey cards get bit 0x40000000, which the block
                // after this one tests.
                if ((dirtyFlags & 0x2000026L) != 0L) {
                    if (survey) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // These four values come from AssessmentUtil helpers and feed the feedback
                // visibility, the score text, the pass/fail HTML text and the time-spent text.
                hasFeedback = assessmentUtil.hasFeedback(scoreCard);
                scoreValue = assessmentUtil.formatScore(scoreCard);
                passFailLabel = assessmentUtil.getPassFailLabel(scoreCard);
                timeSpentLabel = assessmentUtil.formatTimeSpent(playerExam, timeSpent);
                notSurvey = !survey;
                if ((dirtyFlags & 6L) != 0L) {
                    // 272 is 0x100|0x10 and 136 is 0x80|0x8. A non-survey card therefore sets
                    // 0x10, read by the score-card check below, and 0x100, read by the
                    // pending-status check below.
                    dirtyFlags |= !survey ? 272L : 136L;
                }
            } else {
                scoreValue = null;
                passFailLabel = null;
                notSurvey = false;
                topicScoringAvailable = false;
                reviewAllowed = false;
                timeSpentLabel = null;
                survey = false;
                hasFeedback = false;
            }
        } else {
            // Reached only when none of bits 1, 2 or 4 is set. Every value is cleared, so none of
            // the guarded view updates below fires.
            attemptLabel = null;
            dateLabel = null;
            timeLabel = null;
            remarkLabel = null;
            resultLabel = null;
            scoreLabel = null;
            maxLabel = null;
            passMarkLabel = null;
            status = null;
            scoreCard = null;
            drawable = null;
            timeSpentLabel = null;
            summaryLabel = null;
            displayTitle = null;
            submitLabel = null;
            dateLabel2 = null;
            actionLabel = null;
            statusLabel = null;
            scoreValue = null;
            passFailLabel = null;
            notSurvey = false;
            survey = false;
            scoringEnabled = false;
            hasFeedback = false;
            topicScoringAvailable = false;
            reviewAllowed = false;
        }
        boolean canShowScoreCard;
        // Bit 0x10 is set only for non-survey cards and 0x40000000 only for survey cards, so this
        // block runs whenever a card was classified. It re-reads the card from the view model
        // before using it.
        if ((dirtyFlags & 0x40000010L) != 0L) {
            if (viewModel != null) {
                scoreCard = viewModel.getMAssessmentScoreCardBean();
            }
            if ((dirtyFlags & 0x40000000L) != 0L) {
                if (scoreCard != null) {
                    topicScoringAvailable = scoreCard.getShowSectionScores();
                }
                if ((dirtyFlags & 6L) != 0L) {
                    if (topicScoringAvailable) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
            // canShowScoreCard comes from the card only on the non-survey path. For a survey card
            // the flags hold 0x88 rather than 0x10, so it stays false here and is read again later
            // through 0x40000.
            if ((dirtyFlags & 0x10L) != 0L && scoreCard != null) {
                canShowScoreCard = scoreCard.getShowScorecard();
            } else {
                canShowScoreCard = false;
            }
        } else {
            canShowScoreCard = false;
        }
        boolean evalPending;
        boolean notPending;
        // Bit 0x100 exists only for non-survey cards. The status is compared with the literal
        // "EVALPENDING"; a null status counts as not pending, so notPending is true.
        if ((dirtyFlags & 0x100L) != 0L) {
            if (status != null) {
                evalPending = status.equals("EVALPENDING");
            } else {
                evalPending = false;
            }
            notPending = !evalPending;
        } else {
            evalPending = false;
            notPending = false;
        }
        long notSurveyDirty = dirtyFlags & 6L;
        boolean showTopics;
        boolean showStatus;
        // For a non-survey card, showTopics = canShowScoreCard and showStatus = notPending. A
        // survey card forces both false. For example, a non-survey card with status "EVALPENDING"
        // gives showStatus false.
        if (notSurveyDirty != 0L) {
            if (notSurvey) {
                showTopics = canShowScoreCard;
            } else {
                showTopics = false;
            }
            if (notSurvey) {
                showStatus = notPending;
            } else {
                showStatus = false;
            }
            if (notSurveyDirty != 0L) {
                if (showTopics) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= showStatus ? 268435456L : 134217728L;
            }
        } else {
            showTopics = false;
            showStatus = false;
        }
        boolean infoVisible;
        boolean surveyTopics;
        // surveyTopics is true only for a survey card that shows section scores. At this point
        // scoringEnabled still holds the raw must-pass value, because it is narrowed only further
        // down.
        if ((dirtyFlags & 0x2000006L) != 0L) {
            if (survey) {
                surveyTopics = topicScoringAvailable;
            } else {
                surveyTopics = false;
            }
            if ((dirtyFlags & 0x26L) != 0L) {
                if (surveyTopics) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                // resultLayout is visible when passing is required or when a survey shows section
                // scores.
                infoVisible = scoringEnabled ? true : surveyTopics;
            } else {
                infoVisible = false;
            }
        } else {
            surveyTopics = false;
            infoVisible = false;
        }
        int hasTopicList;
        // Bit 0x400 comes from showTopics and 0x40000 from surveyTopics. The first sets
        // hasTopicList to 1 when the card has a topic list; the second only refreshes
        // canShowScoreCard for the survey path.
        if ((dirtyFlags & 0x40400L) != 0L) {
            if (viewModel != null) {
                scoreCard = viewModel.getMAssessmentScoreCardBean();
            }
            if ((dirtyFlags & 0x40000L) != 0L && scoreCard != null) {
                canShowScoreCard = scoreCard.getShowScorecard();
            }
            if ((dirtyFlags & 0x400L) != 0L) {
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
        // From here on, scoringEnabled means must-pass and showStatus together. It is false for
        // surveys and for a status of "EVALPENDING".
        long scoringDirty = dirtyFlags & 6L;
        if (scoringDirty != 0L) {
            if (!showStatus) {
                scoringEnabled = false;
            }
            if (scoringDirty != 0L) {
                if (scoringEnabled) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            scoringEnabled = false;
        }
        // Bit 0x10000 is set when section scores are shown, and the pending test is repeated for
        // that case. A null status falls back to evalPending from the earlier check.
        if ((dirtyFlags & 0x10000L) != 0L) {
            notPending = !(status != null ? status.equals("EVALPENDING") : evalPending);
        }
        long topicDirty = dirtyFlags & 6L;
        int topicListShown;
        boolean surveyCanShow;
        // topicListShown keeps hasTopicList only when showTopics is true. notPending is forced
        // false unless section scores are available, so contentLayout and totalLabel appear only
        // for a card with section scores that is not pending.
        if (topicDirty != 0L) {
            if (showTopics) {
                topicListShown = hasTopicList;
            } else {
                topicListShown = 0;
            }
            if (!topicScoringAvailable) {
                notPending = false;
            }
            // surveyCanShow needs both a survey with section scores and the card's show-scorecard
            // flag.
            surveyCanShow = surveyTopics ? canShowScoreCard : false;
            if (topicDirty != 0L) {
                if (topicListShown != 0) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            surveyCanShow = false;
            notPending = false;
            topicListShown = 0;
        }
        // Bit 0x1000 marks scoringEnabled. The show-scorecard flag is re-read for that case, and
        // the step below clears it when scoringEnabled is false.
        if ((dirtyFlags & 0x1000L) != 0L && scoreCard != null) {
            canShowScoreCard = scoreCard.getShowScorecard();
        }
        int topicCount;
        boolean multipleTopics;
        // Bit 0x4000 marks that the topic list is shown. multipleTopics requires more than one
        // entry: a list of 2 gives true, while 1 or 0 gives false.
        if ((dirtyFlags & 0x4000L) != 0L) {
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
        long topicListDirty = dirtyFlags & 6L;
        boolean headerVisible;
        // footerRow is visible only when the topic list is shown and it has more than one topic.
        if (topicListDirty != 0L) {
            if (!scoringEnabled) {
                canShowScoreCard = false;
            }
            if (topicListShown != 0) {
                headerVisible = multipleTopics;
            } else {
                headerVisible = false;
            }
            if (topicListDirty != 0L) {
                if (canShowScoreCard) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            headerVisible = false;
            canShowScoreCard = false;
        }
        // When the scorecard may show under scoring, hasTopicList is recomputed from whether the
        // card returns a topic list. The next step zeroes it otherwise.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (scoreCard != null) {
                topicScoreCards = scoreCard.getTopicScoreCard();
            }
            if (topicScoreCards != null) {
                hasTopicList = 1;
            } else {
                hasTopicList = 0;
            }
        }
        long topicCountDirty = dirtyFlags & 6L;
        if (topicCountDirty != 0L) {
            if (!canShowScoreCard) {
                hasTopicList = 0;
            }
            if (topicCountDirty != 0L) {
                if (hasTopicList != 0) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            hasTopicList = 0;
        }
        // With a topic list present, multipleTopics is recomputed from the list size; if the list
        // is null, the earlier topicCount is used instead.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (scoreCard != null) {
                topicScoreCards = scoreCard.getTopicScoreCard();
            }
            multipleTopics = (topicScoreCards != null ? topicScoreCards.size() : topicCount) > 1;
        }
        long topicSizeDirty = dirtyFlags & 6L;
        if (topicSizeDirty != 0L) {
            if (hasTopicList == 0) {
                multipleTopics = false;
            }
            if (topicSizeDirty != 0L) {
                dirtyFlags |= multipleTopics ? 64L : 32L;
            }
        } else {
            multipleTopics = false;
        }
        long viewModelDirty = dirtyFlags & 6L;
        // With the view model or a full rebind pending, scoreTable shows for several topics or for
        // a survey scorecard. Otherwise fallbackVisible, which is always false, is used, but then
        // the visibility block is skipped anyway.
        boolean tableVisible = viewModelDirty != 0L ? multipleTopics ? true : surveyCanShow : fallbackVisible;
        // The listener is attached only on a full rebind, because mCallback1 is fixed for the
        // binding's lifetime.
        if ((dirtyFlags & 4L) != 0L) {
            this.submitButton.setOnClickListener(this.mCallback1);
        }
        // Mask 5 matches a locale change or a full rebind; these views show locale labels only.
        if ((5L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, resultLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, dateLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, timeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, maxLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, attemptLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, passMarkLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, remarkLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, timeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, scoreLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreLabel, maxLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxLabel, dateLabel2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkLabel, submitLabel);
        }
        // These four texts mix locale labels with exam and card data, so any of bits 1, 2 or 4
        // refreshes them.
        if ((dirtyFlags & 7L) != 0L) {
            AssessmentBindingAdapters.setHtmlText(this.titleText, displayTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gradeLabel, statusLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalLabel, actionLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentLabel, summaryLabel);
        }
        // Mask 6 matches a view-model change or a full rebind; every visibility flag and
        // data-driven text is pushed here.
        if (viewModelDirty != 0L) {
            BindingAdapters.setVisible(this.headerLayout, reviewAllowed);
            BindingAdapters.setVisible(this.contentLayout, notPending);
            BindingAdapters.setVisible(this.detailLayout, notSurvey);
            BindingAdapters.setVisible(this.resultLayout, infoVisible);
            BindingAdapters.setVisible(this.scoreTable, tableVisible);
            BindingAdapters.setVisible(this.headerRow, survey);
            BindingAdapters.setVisible(this.footerRow, headerVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusLabel, scoreValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentLabel, timeSpentLabel);
            BindingAdapters.setVisible(this.footerLayout, notSurvey);
            BindingAdapters.setVisible(this.totalLabel, notPending);
            AssessmentBindingAdapters.setHtmlText(this.weightLabel, passFailLabel);
            BindingAdapters.setVisible(this.weightLabel, hasFeedback);
            BindingAdapters.setVisible(this.maxLabel, surveyCanShow);
            BindingAdapters.setVisible(this.percentLabel, surveyTopics);
            BindingAdapters.setVisible(this.remarkLabel, multipleTopics);
            // setBackground needs API 16. A null drawable, when must-pass is false, clears
            // detailLayout's background.
            if (ViewDataBinding.getBuildSdkInt() >= 16) {
                this.detailLayout.setBackground(drawable);
            }
        }
    }
}
