/*
 * Turns an inflated view and its layout id into the matching generated binding, and answers the
 * reverse lookups asked of a data binding mapper. getDataBinder maps the layout id to a local
 * index through layoutCodes, reads the view's tag, and hands the index to one of seven
 * createBindingsBatch methods chosen by (index - 1) / 50, where the tag picks the exact class.
 * getLayoutId goes from a tag back to the layout id through InnerLayoutIdLookup, and
 * convertBrIdToString names ids through InnerBrLookup. All three tables are static and are filled
 * once in class initialisers; nothing writes them afterwards, so a layout binds only when its
 * index, case label and tag strings agree.
 */
package com.garrinix.spc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding2.AiGenerateScreenBinding;
import app.binding2.AssessmentChoiceBinding;
import app.binding2.AssessmentChoiceBinding2;
import app.binding2.AssessmentDetailBinding;
import app.binding2.AssessmentDetailBinding2;
import app.binding2.AssessmentDetailBinding3;
import app.binding2.AssessmentEvaluationBinding;
import app.binding2.AssessmentListItemBinding;
import app.binding2.AssessmentLocaleBinding;
import app.binding2.AssessmentMvvmBinding;
import app.binding2.AssessmentQuestionBinding;
import app.binding2.AssessmentQuestionBinding3;
import app.binding2.AssessmentQuestionBinding4;
import app.binding2.AssessmentQuestionBinding5;
import app.binding2.AssessmentQuestionBinding6;
import app.binding2.AssessmentQuestionBinding8;
import app.binding2.AssessmentQuestionBindingImpl;
import app.binding2.AssessmentQuestionBindingImpl2;
import app.binding2.AssessmentScoreCardBinding;
import app.binding2.AssessmentSettingsBinding;
import app.binding2.AssessmentSummaryBinding;
import app.binding2.BrameLiaItemBinding;
import app.binding2.BrameLiaItemBinding2;
import app.binding2.BrameLiaItemBinding3;
import app.binding2.AssignedPersonBinding;
import app.binding2.AttachmentBinding;
import app.binding2.AttributeCardBinding;
import app.binding2.AttributeCheckBinding2;
import app.binding2.AttributeEditBinding;
import app.binding2.BarcodeScanBinding2;
import app.binding2.BarcodeScannerBinding;
import app.binding2.BarcodeScannerBinding3;
import app.binding2.BarcodeScannerBinding4;
import app.binding2.BarcodeScannerBinding5;
import app.binding2.BehaviorIndicatorBinding;
import app.binding2.ButtonPanelBinding;
import app.binding2.ButtonPanelBinding2;
import app.binding2.ButtonRowBinding2;
import app.binding2.CardDetailBinding;
import app.binding2.CardDetailBinding2;
import app.binding2.CardFormBinding;
import app.binding2.CardFormBinding2;
import app.binding2.CardImageBinding;
import app.binding2.CardImageBinding2;
import app.binding2.CardItemBinding11;
import app.binding2.CardItemBinding2;
import app.binding2.CardItemBinding4;
import app.binding2.CardItemBinding7;
import app.binding2.CardItemBinding9;
import app.binding2.CardItemBindingImpl;
import app.binding2.CardListBinding2;
import app.binding2.CardListBinding3;
import app.binding2.CardListItemBinding;
import app.binding2.CardSummaryBinding;
import app.binding2.CardTextBinding;
import app.binding2.CardTextBinding3;
import app.binding2.CardTextBinding6;
import app.binding2.CatalogCategoryCellBinding;
import binding.CatalogCategoryListBinding;
import binding.CatalogErrorBinding;
import app.binding2.CatalogFeaturedBinding;
import app.binding2.CatalogFeaturedListBinding;
import app.binding2.CatalogItemBinding;
import app.binding2.CatalogItemBinding2;
import app.binding2.CatalogLearningCellBindingImpl;
import app.binding2.CatalogLearningShimmerBinding;
import app.binding2.CatalogLearningShimmerBinding2;
import app.binding2.CatalogLearningShimmerBindingImpl;
import app.binding2.CatalogListBinding;
import app.binding2.CatalogListBinding2;
import app.binding2.CategoryItemBinding2;
import app.binding2.CategoryItemBindingImpl;
import app.binding2.CheckChipBinding;
import app.binding2.CheckInConversationItemBinding;
import app.binding2.CheckInFormBinding;
import app.binding2.CheckInGoalBinding;
import app.binding2.CheckInItemBinding3;
import app.binding2.CheckInItemBinding6;
import app.binding2.CheckInNoteBinding;
import app.binding2.CheckInNoteBinding2;
import app.binding2.CheckInNoteBinding3;
import app.binding2.ChecklistDetailBinding;
import app.binding2.ChecklistDetailBinding2;
import app.binding2.ChecklistDetailBinding3;
import app.binding2.ChecklistDetailBinding4;
import app.binding2.ChecklistDetailBindingImpl;
import app.binding2.ChecklistItemBinding;
import app.binding2.ChecklistLearnerItemBinding;
import app.binding2.ChecklistScrollBindingImpl;
import app.binding2.ChecklistSectionBinding;
import app.binding2.ChecklistSummaryBinding;
import app.binding2.ChipGroupBinding2;
import app.binding2.ChoiceOptionBinding;
import app.binding2.ChoiceRadioBinding;
import app.binding2.CircleAvatarBinding;
import app.binding2.CircleAvatarBinding2;
import app.binding2.ClassSettingsFormBinding;
import app.binding2.CommentItemBinding2;
import app.binding2.CompetencyApprovalBinding;
import app.binding2.CompetencyCardBinding;
import app.binding2.ComposeHostBinding;
import app.binding2.ContentBindingImpl;
import app.binding2.ContentDetailBinding;
import app.binding2.ContentItemBinding;
import app.binding2.CourseCustomFieldBinding;
import app.binding2.CourseDetailBinding;
import app.binding2.CourseDetailBinding2;
import app.binding2.CourseDetailBindingImpl;
import app.binding2.CoursePagerBinding;
import app.binding2.CourseRowBinding;
import app.binding2.CustomFieldBinding2;
import app.binding2.CustomFieldBinding4;
import app.binding2.CustomFieldBinding5;
import app.binding2.CustomFieldBinding6;
import app.binding2.CustomFieldBinding9;
import app.binding2.CustomFieldEditBinding;
import app.binding2.CustomFieldEditBinding2;
import app.binding2.CustomFieldEditBinding3;
import app.binding2.CustomFieldRadioBinding2;
import app.binding2.CustomFieldTextBinding;
import app.binding2.CustomValueBinding;
import app.binding2.CustomValueFieldBinding;
import app.binding2.CustomValueFieldBinding2;
import app.binding2.CustomValueFieldBinding3;
import app.binding2.CustomValueInputBinding;
import app.binding2.DashboardLearningsBinding2;
import app.binding2.DetailBinding;
import app.binding2.DetailBinding3;
import app.binding2.DimmableBinding;
import app.binding2.DividerComposeBinding;
import app.binding2.EditFieldBinding;
import app.binding2.EditFormBinding;
import app.binding2.EmptyListBinding;
import app.binding2.EnabledCardBinding;
import app.binding2.EvaluationSearchBinding;
import app.binding2.ExamDetailBindingImpl;
import app.binding2.ExamFormBinding;
import app.binding2.ExpandableCardBinding;
import app.binding2.ExpandableDetailsBinding;
import app.binding2.ExpandableDetailsBinding2;
import app.binding2.ExpandableListItemBinding;
import app.binding2.ExpandableSectionBinding2;
import app.binding2.ExpandableSkillDetailBinding;
import app.binding2.FeaturedCategoryBinding;
import app.binding2.FeaturedCategoryShimmerBinding;
import app.binding2.FilterPanelBinding2;
import app.binding2.AssessmentFilterBinding3;
import app.binding2.FilterPanelBinding4;
import app.binding2.FlexLayoutBinding;
import app.binding2.FormBinding2;
import app.binding2.FormFieldsBinding;
import app.binding2.FormScreenBinding;
import app.binding2.FormScreenBinding2;
import app.binding2.FormScrollBindingImpl;
import app.binding2.FragmentAssessmentBinding;
import app.binding2.FragmentAssessmentMvvmBinding;
import app.binding2.FrameContainerBinding;
import app.binding2.FrameContainerBinding2;
import app.binding2.GoalCardBinding;
import app.binding2.GoalCardBinding2;
import app.binding2.GoalCheckBinding;
import app.binding2.GoalDetailBinding4;
import app.binding2.GoalDetailBindingImpl;
import app.binding2.GoalFieldBinding;
import app.binding2.GoalFieldBinding2;
import app.binding2.GoalInputBindingImpl;
import app.binding2.GoalTextFieldBinding;
import app.binding2.GoalTextInputBinding;
import app.binding2.IconRowBinding2;
import app.binding2.IconTextBinding;
import app.binding2.ImageCardBinding;
import app.binding2.ImageCardBinding2;
import app.binding2.ImageCardBinding4;
import app.binding2.ImageRowBinding;
import app.binding2.ImageTitleBinding;
import app.binding2.InfoItemBinding2;
import app.binding2.InstructorClassBeanBinding;
import app.binding2.InstructorClassDetailBinding2;
import app.binding2.InstructorClassDetailBinding3;
import app.binding2.InstructorClassDetailBinding4;
import app.binding2.InstructorClassDetailBinding5;
import app.binding2.InstructorClassDetailBinding6;
import app.binding2.ItemActionsBinding;
import app.binding2.ItemAttachmentBinding;
import app.binding2.ItemChoiceRadioBinding;
import app.binding2.ItemDetailBinding2;
import app.binding2.ItemIconBinding;
import app.binding2.ItemLabelBinding;
import app.binding2.LanguageItemBinding2;
import app.binding2.LearnerCardBinding;
import app.binding2.LearnerItemBinding2;
import app.binding2.LearnerResultDetailBinding;
import app.binding2.LearningCatalogItemBinding;
import app.binding2.LearningDetailBindingImpl;
import app.binding2.LearningDetailsBinding;
import app.binding2.LearningDetailsBinding2;
import app.binding2.LearningInterventionBinding2;
import binding.LearningListLayoutBinding;
import binding.LearningSeeAllItemBinding;
import app.binding2.LinearScrollBinding;
import app.binding2.LinearScrollBinding2;
import app.binding2.ListContainerBinding;
import app.binding2.ListItemBinding;
import app.binding2.ListItemBindingImpl;
import app.binding2.ListPanelBinding4;
import app.binding2.ListRefreshBinding2;
import app.binding2.ListWithTitleBinding2;
import app.binding2.LoadingButtonBinding;
import app.binding2.LxpContentBinding;
import app.binding2.LxpContentBinding2;
import app.binding2.LxpContentBinding3;
import app.binding2.LxpContentBindingImpl;
import app.binding2.LxpDetailBinding;
import binding.LxpRibbonShimmerBinding;
import app.binding2.LxpShimmerBinding;
import app.binding2.MainDashboardBinding;
import app.binding2.MapItemBinding;
import app.binding2.MarkResultsDetailBinding;
import app.binding2.MarkResultsDetailBindingImpl;
import binding.MarkResultsInstDeskBinding;
import app.binding2.MarkResultsLearnerDetailBinding;
import app.binding2.MaterialCardBinding;
import app.binding2.MediaItemBinding;
import app.binding2.ModelEditBinding;
import binding.NoRecommendationBinding;
import app.binding2.NoResultsBindingImpl;
import binding.NoSkillsBinding;
import app.binding2.PageCardBinding;
import app.binding2.PageDetailBinding2;
import app.binding2.PageListBinding;
import app.binding2.PanelBinding;
import app.binding2.PersonCardBinding;
import app.binding2.PersonCardBindingImpl;
import app.binding2.PersonItemBinding2;
import app.binding2.PlayItemBinding;
import app.binding2.PlayItemBinding2;
import app.binding2.PlaylistItemCardBinding;
import app.binding2.PlaylistScreenBinding;
import app.binding2.ProficiencyLevelBinding;
import app.binding2.ProfileBinding;
import app.binding2.ProfileCardBinding2;
import app.binding2.ProfileCardBinding3;
import app.binding2.ProfileDetailBinding2;
import app.binding2.ProfileDetailsBinding;
import app.binding2.ProfileHeaderBinding;
import app.binding2.ProfileItemBindingImpl;
import app.binding2.ProfileSettingsBinding;
import app.binding2.ProgressBinding;
import app.binding2.ProgressBinding3;
import app.binding2.ProgressListBinding2;
import app.binding2.ProgressListBinding4;
import app.binding2.ProgressTabBinding;
import app.binding2.QuestionAnswerBinding;
import app.binding2.QuestionBinding;
import app.binding2.QuestionBinding2;
import app.binding2.QuestionChoiceBinding;
import app.binding2.QuestionFieldBinding2;
import app.binding2.QuestionFlexBinding;
import app.binding2.QuestionItemBinding;
import app.binding2.QuestionItemBinding2;
import app.binding2.QuestionItemBinding5;
import app.binding2.QuestionListBinding3;
import app.binding2.QuestionTagsBinding;
import app.binding2.QuestionTextBinding;
import app.binding2.QuestionTextBinding2;
import app.binding2.QuestionToggleBinding;
import app.binding2.QuizFormBindingImpl;
import app.binding2.RatingCommentBinding2;
import app.binding2.RatingItemBinding;
import app.binding2.RatingQuestionBinding2;
import app.binding2.RecommendationItemBinding2;
import app.binding2.RecyclerBinding3;
import app.binding2.RecyclerListBinding3;
import app.binding2.RecyclerListBinding6;
import app.binding2.RecyclerListBindingImpl;
import app.binding2.RecyclerPanelBinding;
import app.binding2.RecyclerProgressBinding;
import app.binding2.RecyclerRowBinding;
import app.binding2.RecyclerSectionBinding;
import app.binding2.RefreshListBindingImpl;
import binding.RegisteredDevicesTabletBinding;
import app.binding2.RegistrationCustomFieldBinding;
import app.binding2.RegistrationCustomFieldBinding3;
import app.binding2.RegistrationFieldBinding;
import app.binding2.RegistrationFieldBinding4;
import app.binding2.RegistrationQuestionBinding;
import app.binding2.ReportsFragmentBinding;
import app.binding2.ResultItemBinding2;
import app.binding2.ResultsBinding;
import app.binding2.ReviewCardBinding;
import app.binding2.ReviewDetailBinding2;
import app.binding2.ReviewFormBinding2;
import binding.ReviewParticipantBinding;
import app.binding2.ReviewScreenBinding;
import app.binding2.ReviewScreenBinding2;
import app.binding2.ReviewSettingsBinding;
import app.binding2.ScanResultsBindingImpl;
import app.binding2.ScannerBinding;
import app.binding2.ScannerBinding2;
import app.binding2.ScannerBinding3;
import app.binding2.ScannerLayoutBinding;
import app.binding2.ScoreCardBinding;
import app.binding2.ScoreSummaryBindingImpl;
import app.binding2.ScreenDetailBinding2;
import app.binding2.ScreenRefreshBinding;
import app.binding2.ScrollCardBinding;
import app.binding2.ScrollContainerBinding;
import app.binding2.ScrollContentBinding2;
import app.binding2.ScrollFormBinding;
import app.binding2.ScrollFormBinding6;
import app.binding2.ScrollListBinding;
import app.binding2.ScrollListBinding2;
import app.binding2.SearchFieldBinding;
import app.binding2.SearchFormBinding;
import app.binding2.SearchInputBindingImpl;
import app.binding2.SearchResultsBinding;
import app.binding2.SearchResultsBinding2;
import app.binding2.SectionBindingImpl;
import app.binding2.SeekEditBinding;
import app.binding2.SessionActionBinding;
import app.binding2.SessionCardBinding;
import app.binding2.SessionDetailBinding2;
import app.binding2.SessionDetailBinding5;
import app.binding2.SessionDetailBindingImpl;
import app.binding2.SessionItemBinding3;
import binding.SessionListItemBinding;
import app.binding2.SessionSummaryBinding;
import app.binding2.SettingsBinding2;
import app.binding2.SettingsFormBinding;
import app.binding2.SettingsFormBinding2;
import app.binding2.SettingsFormBinding3;
import app.binding2.SharePersonBinding;
import app.binding2.ShareWithItemBinding;
import app.binding2.ShimmerBinding3;
import app.binding2.ShimmerCatalogBindingImpl;
import app.binding2.ShimmerHeaderBindingImpl;
import app.binding2.ShimmerListBinding;
import app.binding2.ShimmerListBinding2;
import app.binding2.ShimmerListBinding3;
import app.binding2.ShimmerListBinding4;
import app.binding2.ShimmerLoadingBinding2;
import app.binding2.ShimmerLoadingBindingImpl;
import app.binding2.ShimmerLoadingBindingImpl2;
import app.binding2.SimpleListBinding;
import app.binding2.SimpleTextBinding2;
import app.binding2.SingleLinearBinding;
import app.binding2.SingleTextBinding;
import app.binding2.SingleTextBinding3;
import app.binding2.SingleTextBinding5;
import app.binding2.SingleTextBinding6;
import app.binding2.SingleTextBinding7;
import app.binding2.SingleTextBindingImpl;
import app.binding2.ProgressBarBindingImpl;
import app.binding2.SingleTextRowBinding;
import app.binding2.SkillAssessmentBinding;
import app.binding2.SkillAttachmentBinding2;
import app.binding2.SkillBehaviouralIndicatorBinding;
import app.binding2.SkillDetailBinding2;
import app.binding2.SkillLevelBindingImpl;
import app.binding2.SkillProficiencyLevelBinding2;
import app.binding2.SkillProgressBinding;
import app.binding2.SkillProgressBinding2;
import app.binding2.SkillProgressBinding3;
import app.binding2.SkillsSummaryBinding;
import app.binding2.SpannedTextBinding2;
import app.binding2.SpcItemBinding;
import app.binding2.SpcPageBinding;
import app.binding2.SpcPageBinding2;
import app.binding2.SpcPageBinding3;
import app.binding2.SpinnerFormBinding;
import app.binding2.StatusCardBinding;
import binding.SubCategoryListBinding;
import app.binding2.SuccessFailureBinding2;
import app.binding2.SuccessFailureErrorsBinding;
import app.binding2.SummaryBinding;
import app.binding2.SwipeListBinding;
import app.binding2.SwipeListBinding2;
import app.binding2.SwipeListBinding3;
import app.binding2.SwipeListBinding5;
import app.binding2.SwipeRefreshListBinding;
import app.binding2.SwipeRefreshListBinding2Impl;
import app.binding2.SwitchFormBinding;
import app.binding2.SwitchItemBinding;
import app.binding2.SwitchPanelBinding;
import app.binding2.TabPagerBinding2;
import app.binding2.TabPagerBinding3;
import app.binding2.TabPagerBinding4;
import app.binding2.TabPagerBinding5;
import app.binding2.TabPagerBinding7;
import app.binding2.TabletToolbarContentBinding;
import app.binding2.TabsBinding2;
import app.binding2.TabsViewPagerBinding;
import binding.TaskAttachmentChildBinding;
import app.binding2.TaskCommentBinding;
import app.binding2.TaskDetailBinding;
import app.binding2.TaskDetailBinding2;
import app.binding2.TaskDetailBinding3;
import app.binding2.TaskDetailBinding4;
import app.binding2.TaskDetailBinding5;
import app.binding2.TaskDetailBinding8;
import app.binding2.TaskDetailBindingImpl;
import app.binding2.TaskEditBinding;
import app.binding2.TaskEvaluatorItemBinding2;
import binding.TaskPersonItemBinding;
import app.binding2.TeamListBinding;
import app.binding2.TextCardBinding;
import app.binding2.TextFieldBinding;
import app.binding2.TextFieldBinding2;
import app.binding2.TextFieldBinding3;
import app.binding2.TextFieldsBindingImpl;
import app.binding2.TextItemBinding2;
import app.binding2.TextItemBinding5;
import app.binding2.TextOnlyBinding;
import app.binding2.TextPairBinding;
import app.binding2.TextPanelBinding;
import binding.TimCellVerticalBinding;
import binding.TimRibbonBinding;
import app.binding2.TitleCardBinding;
import app.binding2.ToggleItemBindingImpl;
import app.binding2.SessionItemBindingImpl;
import app.binding2.ToolbarBinding2;
import app.binding2.ToolbarContainerBinding;
import app.binding2.ToolbarFormBinding;
import app.binding2.TopicListBinding;
import app.binding2.VideoWebViewBinding;
import app.binding2.ViewPagerTabsBinding;
import app.binding2.WebContentBinding;
import app.binding2.WebContentBinding3;
import app.binding2.WebPageBinding2;
import app.binding2.WebViewBinding2;
import app.binding2.WebViewBinding4;
import app.binding2.WebViewBinding6;
import app.binding2.WebViewContentBindingImpl;
import app.binding2.WhatsNewBinding;
import app.binding2.WorkspaceDetailBinding2;
import app.binding2.WorkspaceDetailBindingImpl;
import app.binding2.WorkspaceInfoBinding;
import app.binding2.WorkspaceItemBinding2;
import app.binding2.WorkspaceItemBinding3;
import app.binding2.WorkspacePageBinding;
import app.binding2.WorkspaceSearchBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to local indices; bindings are created in batches of 50 indices.
  private static final SparseIntArray layoutCodes = new SparseIntArray(323);

  static {
    // Indices start at 1 because getDataBinder treats 0 as "not one of these layouts".
    // SparseIntArray.get returns 0 for a key it does not hold, so an entry stored with 0 could not
    // be told apart from a missing one and would never bind. about_fragment at 1 gives (1 - 1) /
    // 50 = 0, which sends it to createBindingsBatch1, case 1, where only the tag
    // "layout/about_fragment_0" is accepted.
    layoutCodes.put(R.layout.about_fragment, 1);
    layoutCodes.put(R.layout.activity_item_view, 2);
    // One index serves every folder variant of add_completed_course_details_fragment. The key is
    // the layout id, which the land, sw600dp, sw600dp-port and sw720dp-land versions share with
    // the default one. The choice among the five binding classes is made later, from the view tag,
    // in createBindingsBatch1, case 3. A new folder variant of an existing layout therefore needs
    // no entry here. It needs only a tag branch in that case and a tag key in InnerLayoutIdLookup.
    layoutCodes.put(R.layout.add_completed_course_details_fragment, 3);
    layoutCodes.put(R.layout.add_goal_to_review_cell, 4);
    layoutCodes.put(R.layout.add_skills_fragment, 5);
    layoutCodes.put(R.layout.assess_bi_skill_item, 6);
    layoutCodes.put(R.layout.assessment_history_item, 7);
    layoutCodes.put(R.layout.assessment_media_layout, 8);
    layoutCodes.put(R.layout.bi_comment_item, 9);
    layoutCodes.put(R.layout.bi_item, 10);
    layoutCodes.put(R.layout.bi_skill_assess_fragment, 11);
    layoutCodes.put(R.layout.bulk_attendance, 12);
    layoutCodes.put(R.layout.buniess_card_fragment, 13);
    layoutCodes.put(R.layout.catalog_category_detail_cell, 14);
    layoutCodes.put(R.layout.catalog_category_details_fragment, 15);
    layoutCodes.put(R.layout.catalog_category_list_fragment, 16);
    layoutCodes.put(R.layout.catalog_category_see_all_cell, 17);
    layoutCodes.put(R.layout.catalog_dashboard_fragment, 18);
    layoutCodes.put(R.layout.catalog_featured_category_cell, 19);
    layoutCodes.put(R.layout.catalog_featured_category_shimmer_cell, 20);
    layoutCodes.put(R.layout.catalog_learning_cell, 21);
    layoutCodes.put(R.layout.catalog_learning_list_fragment, 22);
    layoutCodes.put(R.layout.catalog_learning_shimmer_cell, 23);
    layoutCodes.put(R.layout.catalog_ribbon_all_categories, 24);
    layoutCodes.put(R.layout.catalog_ribbon_all_categories_shimmer, 25);
    layoutCodes.put(R.layout.catalog_ribbon_empty, 26);
    layoutCodes.put(R.layout.catalog_ribbon_error, 27);
    layoutCodes.put(R.layout.catalog_ribbon_featured_category, 28);
    layoutCodes.put(R.layout.catalog_ribbon_featured_category_shimmer, 29);
    layoutCodes.put(R.layout.catalog_ribbon_learning, 30);
    layoutCodes.put(R.layout.catalog_ribbon_learning_shimmer, 31);
    layoutCodes.put(R.layout.category_see_all_item, 32);
    layoutCodes.put(R.layout.check_box_layout, 33);
    layoutCodes.put(R.layout.checkin_task_detail_fragment, 34);
    layoutCodes.put(R.layout.checkins_goal_item, 35);
    layoutCodes.put(R.layout.checkins_header_item, 36);
    layoutCodes.put(R.layout.checkins_impression_item, 37);
    layoutCodes.put(R.layout.checkins_note_item, 38);
    layoutCodes.put(R.layout.checkins_skill_item, 39);
    layoutCodes.put(R.layout.checkins_task_item, 40);
    layoutCodes.put(R.layout.checklist_dashboard_list_item, 41);
    layoutCodes.put(R.layout.checklist_learner_list_item, 42);
    layoutCodes.put(R.layout.checklist_overall_comment, 43);
    layoutCodes.put(R.layout.child_wslist_item_workspace, 44);
    layoutCodes.put(R.layout.content_share_dropdown_item, 45);
    layoutCodes.put(R.layout.course_detail_fragment, 46);
    layoutCodes.put(R.layout.dashboard_common_count_lyt, 47);
    layoutCodes.put(R.layout.dashboard_common_empty_state, 48);
    layoutCodes.put(R.layout.direct_alternate_team_item, 49);
    // Index 50 is the last of the first run, because (50 - 1) / 50 = 0 still selects
    // createBindingsBatch1, where case 50 lives. Renumbering a layout across a multiple of 50
    // means moving its case block to the neighbouring batch method as well. Otherwise
    // getDataBinder reaches a switch with no matching label and returns null, giving neither a
    // binding nor an exception.
    layoutCodes.put(R.layout.empty_search_screen, 50);
    // Index 51 opens the second run, since (51 - 1) / 50 = 1 selects createBindingsBatch2. The
    // runs are 1 to 50, 51 to 100, 101 to 150, 151 to 200, 201 to 250, 251 to 300 and 301 to 350,
    // one per batch method. Each method's switch carries labels only from its own run.
    layoutCodes.put(R.layout.error_state, 51);
    layoutCodes.put(R.layout.fragment_about_this_task, 52);
    layoutCodes.put(R.layout.fragment_action_items_list, 53);
    layoutCodes.put(R.layout.fragment_add_completed_course, 54);
    layoutCodes.put(R.layout.fragment_add_goal_to_review, 55);
    layoutCodes.put(R.layout.fragment_announcement_ws, 56);
    layoutCodes.put(R.layout.fragment_announcements, 57);
    layoutCodes.put(R.layout.fragment_assessment_all_questions_list_with_actions, 58);
    layoutCodes.put(R.layout.fragment_assessment_analysis, 59);
    layoutCodes.put(R.layout.fragment_assessment_content_type_bottom_sheet, 60);
    layoutCodes.put(R.layout.fragment_assessment_history, 61);
    layoutCodes.put(R.layout.fragment_assessment_mvvm, 62);
    layoutCodes.put(R.layout.fragment_assessment_question_list, 63);
    layoutCodes.put(R.layout.fragment_assessment_summary, 64);
    layoutCodes.put(R.layout.fragment_assessment_welcome, 65);
    layoutCodes.put(R.layout.fragment_checklist_dashboard, 66);
    layoutCodes.put(R.layout.fragment_checklist_dashboard_parent, 67);
    layoutCodes.put(R.layout.fragment_checklist_detail_mvvm, 68);
    layoutCodes.put(R.layout.fragment_checklist_learner_list, 69);
    layoutCodes.put(R.layout.fragment_checklist_section_item_detail, 70);
    layoutCodes.put(R.layout.fragment_child_workspaces, 71);
    layoutCodes.put(R.layout.fragment_content_share, 72);
    layoutCodes.put(R.layout.fragment_dashboard_rebuild, 73);
    layoutCodes.put(R.layout.fragment_evaluation_mvvm, 74);
    layoutCodes.put(R.layout.fragment_generate_questions_checkin_agenda_bottom_sheet, 75);
    layoutCodes.put(R.layout.fragment_home_ws, 76);
    layoutCodes.put(R.layout.fragment_hotspot_bottom_sheet, 77);
    layoutCodes.put(R.layout.fragment_info_workspaces, 78);
    layoutCodes.put(R.layout.fragment_instructor_host, 79);
    layoutCodes.put(R.layout.fragment_instructot_class_detail, 80);
    layoutCodes.put(R.layout.fragment_instructot_class_list, 81);
    layoutCodes.put(R.layout.fragment_kaltura_player, 82);
    layoutCodes.put(R.layout.fragment_landing_page, 83);
    layoutCodes.put(R.layout.fragment_languages, 84);
    layoutCodes.put(R.layout.fragment_login_qr_code, 85);
    layoutCodes.put(R.layout.fragment_mark_actions, 86);
    layoutCodes.put(R.layout.fragment_my_team_direct_alternate, 87);
    layoutCodes.put(R.layout.fragment_my_team_parent, 88);
    layoutCodes.put(R.layout.fragment_new_review, 89);
    layoutCodes.put(R.layout.fragment_page_tab, 90);
    layoutCodes.put(R.layout.fragment_play_list_detail, 91);
    layoutCodes.put(R.layout.fragment_playlist_comment, 92);
    layoutCodes.put(R.layout.fragment_proctor_mvvm, 93);
    layoutCodes.put(R.layout.fragment_profile_image, 94);
    layoutCodes.put(R.layout.fragment_profile_search_lov, 95);
    layoutCodes.put(R.layout.fragment_profile_section_detail, 96);
    layoutCodes.put(R.layout.fragment_profile_section_detail_single, 97);
    layoutCodes.put(R.layout.fragment_qrcode, 98);
    layoutCodes.put(R.layout.fragment_recommendations_list, 99);
    // Index 100 closes the second run: (100 - 1) / 50 = 1. So fragment_register_drop_lov_list is
    // built in createBindingsBatch2 next to error_state at 51, not in the method that starts at
    // 101. It accepts a single default-folder tag.
    layoutCodes.put(R.layout.fragment_register_drop_lov_list, 100);
    // fragment_review_actions at 101 gives (101 - 1) / 50 = 2 and is the first label of
    // createBindingsBatch3. The value stored here decides the batch, not the layout's alphabetical
    // position in this list.
    layoutCodes.put(R.layout.fragment_review_actions, 101);
    layoutCodes.put(R.layout.fragment_select_learning, 102);
    layoutCodes.put(R.layout.fragment_settings, 103);
    layoutCodes.put(R.layout.fragment_share, 104);
    layoutCodes.put(R.layout.fragment_share_with_people, 105);
    layoutCodes.put(R.layout.fragment_skill_host, 106);
    layoutCodes.put(R.layout.fragment_skill_list, 107);
    layoutCodes.put(R.layout.fragment_task_description, 108);
    layoutCodes.put(R.layout.fragment_task_detail_mvvm, 109);
    layoutCodes.put(R.layout.fragment_task_edit, 110);
    layoutCodes.put(R.layout.fragment_task_objective, 111);
    layoutCodes.put(R.layout.fragment_task_references, 112);
    layoutCodes.put(R.layout.fragment_task_request_evaluation, 113);
    layoutCodes.put(R.layout.fragment_task_request_evaluation_submit, 114);
    layoutCodes.put(R.layout.fragment_task_request_evaluation_submit_dialog, 115);
    layoutCodes.put(R.layout.fragment_team_list_member, 116);
    layoutCodes.put(R.layout.fragment_team_member, 117);
    layoutCodes.put(R.layout.fragment_unregistered_class_details, 118);
    layoutCodes.put(R.layout.fragment_view_summary, 119);
    layoutCodes.put(R.layout.fragment_workspace_detail, 120);
    layoutCodes.put(R.layout.fragment_workspace_list, 121);
    layoutCodes.put(R.layout.fragment_workspace_page_comment, 122);
    layoutCodes.put(R.layout.fragment_workspace_page_detail, 123);
    layoutCodes.put(R.layout.fragment_workspace_page_like, 124);
    layoutCodes.put(R.layout.fragment_workspaces_attachment, 125);
    layoutCodes.put(R.layout.gen_ai_question_item, 126);
    layoutCodes.put(R.layout.generate_ai_custom_button, 127);
    layoutCodes.put(R.layout.generic_no_results, 128);
    layoutCodes.put(R.layout.generic_webview, 129);
    layoutCodes.put(R.layout.goal_detail_list, 130);
    layoutCodes.put(R.layout.group_item, 131);
    layoutCodes.put(R.layout.impression_detail, 132);
    layoutCodes.put(R.layout.impression_search_person_item, 133);
    layoutCodes.put(R.layout.infolist_item_workspace, 134);
    layoutCodes.put(R.layout.infolist_section_workspace, 135);
    layoutCodes.put(R.layout.instructor_class_item, 136);
    layoutCodes.put(R.layout.item_aaprv_by_other, 137);
    layoutCodes.put(R.layout.item_acc_custom_field_boolean, 138);
    layoutCodes.put(R.layout.item_acc_custom_field_date, 139);
    layoutCodes.put(R.layout.item_acc_custom_field_integer, 140);
    layoutCodes.put(R.layout.item_acc_custom_field_real, 141);
    layoutCodes.put(R.layout.item_acc_custom_field_string, 142);
    layoutCodes.put(R.layout.item_acc_custom_field_string_list, 143);
    layoutCodes.put(R.layout.item_acc_custom_field_time, 144);
    layoutCodes.put(R.layout.item_add_completed_course, 145);
    layoutCodes.put(R.layout.item_add_skills_bi_card, 146);
    layoutCodes.put(R.layout.item_add_skills_card, 147);
    layoutCodes.put(R.layout.item_assessment_full_question_with_options, 148);
    layoutCodes.put(R.layout.item_assessment_question, 149);
    // item_assessment_question_input at 150 is the last label of createBindingsBatch3, since (150
    // - 1) / 50 = 2. The _mcq layout on the next entry is a separate layout with its own id and
    // index, and it lands in the fourth batch.
    layoutCodes.put(R.layout.item_assessment_question_input, 150);
    // item_assessment_question_input_mcq at 151 gives 150 / 50 = 3 and opens createBindingsBatch4.
    // Its name extends that of the previous entry, but it is matched only by the tag
    // "layout/item_assessment_question_input_mcq_0", because tags are compared as whole strings
    // and never by prefix.
    layoutCodes.put(R.layout.item_assessment_question_input_mcq, 151);
    layoutCodes.put(R.layout.item_assessment_question_input_pulldown, 152);
    layoutCodes.put(R.layout.item_assessment_question_text, 153);
    layoutCodes.put(R.layout.item_certificate_module, 154);
    layoutCodes.put(R.layout.item_checklist_attachment_child, 155);
    layoutCodes.put(R.layout.item_class, 156);
    layoutCodes.put(R.layout.item_class_evaluation, 157);
    layoutCodes.put(R.layout.item_comment_workspace, 158);
    layoutCodes.put(R.layout.item_course_class_attachment_child, 159);
    layoutCodes.put(R.layout.item_course_class_attachment_parent, 160);
    layoutCodes.put(R.layout.item_custom_field_boolean, 161);
    layoutCodes.put(R.layout.item_custom_field_date, 162);
    layoutCodes.put(R.layout.item_custom_field_integer, 163);
    layoutCodes.put(R.layout.item_custom_field_real, 164);
    layoutCodes.put(R.layout.item_custom_field_string, 165);
    layoutCodes.put(R.layout.item_custom_field_string_list, 166);
    layoutCodes.put(R.layout.item_custom_field_time, 167);
    layoutCodes.put(R.layout.item_custom_val_boolean, 168);
    layoutCodes.put(R.layout.item_custom_val_date, 169);
    layoutCodes.put(R.layout.item_custom_val_integer, 170);
    layoutCodes.put(R.layout.item_custom_val_real, 171);
    layoutCodes.put(R.layout.item_custom_val_string, 172);
    layoutCodes.put(R.layout.item_custom_val_string_list, 173);
    layoutCodes.put(R.layout.item_custom_val_time, 174);
    layoutCodes.put(R.layout.item_dash_action, 175);
    layoutCodes.put(R.layout.item_dash_goals, 176);
    layoutCodes.put(R.layout.item_dashboard_tab_custom_view, 177);
    layoutCodes.put(R.layout.item_goal_custom_val_boolean, 178);
    layoutCodes.put(R.layout.item_goal_custom_val_date, 179);
    layoutCodes.put(R.layout.item_goal_custom_val_integer, 180);
    layoutCodes.put(R.layout.item_goal_custom_val_real, 181);
    layoutCodes.put(R.layout.item_goal_custom_val_string, 182);
    layoutCodes.put(R.layout.item_goal_custom_val_string_list, 183);
    layoutCodes.put(R.layout.item_goal_custom_val_time, 184);
    layoutCodes.put(R.layout.item_language, 185);
    layoutCodes.put(R.layout.item_lxp_feeds_card, 186);
    layoutCodes.put(R.layout.item_multi_attachments, 187);
    layoutCodes.put(R.layout.item_my_team_actions_view_for_ribbon, 188);
    layoutCodes.put(R.layout.item_new_bi_assess, 189);
    layoutCodes.put(R.layout.item_playlist, 190);
    layoutCodes.put(R.layout.item_playlist_comment, 191);
    layoutCodes.put(R.layout.item_playlist_course, 192);
    layoutCodes.put(R.layout.item_prerequisites, 193);
    layoutCodes.put(R.layout.item_question_allthatapply_option, 194);
    layoutCodes.put(R.layout.item_question_blank_option, 195);
    layoutCodes.put(R.layout.item_question_essay_option, 196);
    layoutCodes.put(R.layout.item_question_fillintheblank_option, 197);
    layoutCodes.put(R.layout.item_question_match_type_option, 198);
    layoutCodes.put(R.layout.item_question_mcq_option, 199);
    // item_question_multiple_hotspot at 200 still gives (200 - 1) / 50 = 3. It is therefore the
    // last case of createBindingsBatch4, not the first of the next batch.
    layoutCodes.put(R.layout.item_question_multiple_hotspot, 200);
    // item_question_pulldown_option at 201 gives 200 / 50 = 4 and starts createBindingsBatch5. The
    // pulldown choice and spinner layouts that follow take 202 to 206 and all stay in that batch.
    layoutCodes.put(R.layout.item_question_pulldown_option, 201);
    layoutCodes.put(R.layout.item_question_pulldown_option_choice_item, 202);
    layoutCodes.put(R.layout.item_question_pulldown_option_spinner_text, 203);
    layoutCodes.put(R.layout.item_question_pulldown_option_spinner_text_disabled, 204);
    layoutCodes.put(R.layout.item_question_pulldown_option_spinner_text_green, 205);
    layoutCodes.put(R.layout.item_question_pulldown_option_spinner_text_red, 206);
    layoutCodes.put(R.layout.item_question_ranking_option, 207);
    layoutCodes.put(R.layout.item_question_rating, 208);
    layoutCodes.put(R.layout.item_question_smiley, 209);
    layoutCodes.put(R.layout.item_rating_component, 210);
    layoutCodes.put(R.layout.item_registration_question_boolean, 211);
    layoutCodes.put(R.layout.item_registration_question_date, 212);
    layoutCodes.put(R.layout.item_registration_question_integer, 213);
    layoutCodes.put(R.layout.item_registration_question_real, 214);
    layoutCodes.put(R.layout.item_registration_question_string, 215);
    layoutCodes.put(R.layout.item_registration_question_string_list, 216);
    layoutCodes.put(R.layout.item_registration_question_time, 217);
    layoutCodes.put(R.layout.item_related_goal, 218);
    layoutCodes.put(R.layout.item_review_approvers, 219);
    layoutCodes.put(R.layout.item_review_reviewers, 220);
    layoutCodes.put(R.layout.item_select_class_cert_curr, 221);
    layoutCodes.put(R.layout.item_select_learning_cert_curr, 222);
    layoutCodes.put(R.layout.item_session_evaluation, 223);
    layoutCodes.put(R.layout.item_skill_proficiency, 224);
    layoutCodes.put(R.layout.item_task_attachment_child, 225);
    layoutCodes.put(R.layout.item_task_comment_child, 226);
    layoutCodes.put(R.layout.item_task_evaluator_list, 227);
    layoutCodes.put(R.layout.layout_tablet_toolbar, 228);
    layoutCodes.put(R.layout.learner_item, 229);
    layoutCodes.put(R.layout.learner_item_qrcode, 230);
    layoutCodes.put(R.layout.learner_item_search, 231);
    layoutCodes.put(R.layout.learning_list_layout, 232);
    layoutCodes.put(R.layout.learning_see_all_item, 233);
    layoutCodes.put(R.layout.learnings_card_item_layout, 234);
    layoutCodes.put(R.layout.learnings_dashboard_ribbon, 235);
    layoutCodes.put(R.layout.learnings_recommendation_ribbon_section, 236);
    layoutCodes.put(R.layout.leave_impression, 237);
    layoutCodes.put(R.layout.list_item_catalog_learning, 238);
    layoutCodes.put(R.layout.list_item_pagetab, 239);
    layoutCodes.put(R.layout.list_item_share_people, 240);
    layoutCodes.put(R.layout.list_item_workspace, 241);
    layoutCodes.put(R.layout.list_item_ws_like, 242);
    layoutCodes.put(R.layout.loading_state, 243);
    layoutCodes.put(R.layout.lxp_cell, 244);
    layoutCodes.put(R.layout.lxp_cell_shimmer, 245);
    layoutCodes.put(R.layout.lxp_cell_vertical, 246);
    layoutCodes.put(R.layout.lxp_content_detail, 247);
    layoutCodes.put(R.layout.lxp_content_detail_fragment, 248);
    layoutCodes.put(R.layout.lxp_content_list_fragment, 249);
    // lxp_content_rating_item at 250 gives (250 - 1) / 50 = 4 and closes createBindingsBatch5 with
    // a single default-folder tag.
    layoutCodes.put(R.layout.lxp_content_rating_item, 250);
    // lxp_ribbon at 251 gives 250 / 50 = 5 and opens createBindingsBatch6, which runs through
    // skill_detail_fragment at 300.
    layoutCodes.put(R.layout.lxp_ribbon, 251);
    layoutCodes.put(R.layout.lxp_ribbon_empty, 252);
    layoutCodes.put(R.layout.lxp_ribbon_error, 253);
    layoutCodes.put(R.layout.lxp_ribbon_shimmer, 254);
    layoutCodes.put(R.layout.mark_results_inst_desk, 255);
    layoutCodes.put(R.layout.mark_results_learner_detail_inst_desk, 256);
    layoutCodes.put(R.layout.match_type_que_layout, 257);
    layoutCodes.put(R.layout.my_interest_fragment, 258);
    layoutCodes.put(R.layout.my_team_actions_ribbon_section_item_view, 259);
    layoutCodes.put(R.layout.no_assessment, 260);
    layoutCodes.put(R.layout.no_populer_pages, 261);
    layoutCodes.put(R.layout.no_recommendation, 262);
    layoutCodes.put(R.layout.no_res_inst_desk, 263);
    layoutCodes.put(R.layout.no_skills, 264);
    layoutCodes.put(R.layout.no_whatsnew_pages, 265);
    layoutCodes.put(R.layout.no_workspaces, 266);
    layoutCodes.put(R.layout.nonbi_skill_assess_fragment, 267);
    layoutCodes.put(R.layout.note_detail_fragment, 268);
    layoutCodes.put(R.layout.note_edit_fragment, 269);
    layoutCodes.put(R.layout.past_check_ins_item, 270);
    layoutCodes.put(R.layout.place_holder_recommendation_skill_view, 271);
    layoutCodes.put(R.layout.playlist_header, 272);
    layoutCodes.put(R.layout.proficiency_item, 273);
    layoutCodes.put(R.layout.profile_fragment, 274);
    layoutCodes.put(R.layout.radio_button_layout, 275);
    layoutCodes.put(R.layout.radio_button_layout_shifted, 276);
    layoutCodes.put(R.layout.ranking_que_layout, 277);
    layoutCodes.put(R.layout.recommendation_card_item, 278);
    layoutCodes.put(R.layout.recommendation_fragment, 279);
    layoutCodes.put(R.layout.recommendations_list_item, 280);
    layoutCodes.put(R.layout.registered_devices_fragment, 281);
    layoutCodes.put(R.layout.registration_fragment, 282);
    layoutCodes.put(R.layout.requisition_detail, 283);
    layoutCodes.put(R.layout.results_list_inst_desk, 284);
    layoutCodes.put(R.layout.results_list_item_inst_desk, 285);
    layoutCodes.put(R.layout.review_item, 286);
    layoutCodes.put(R.layout.review_override_rating_view, 287);
    layoutCodes.put(R.layout.review_participant_layout, 288);
    layoutCodes.put(R.layout.scan_qr_fragment, 289);
    layoutCodes.put(R.layout.search_autosuggest_item, 290);
    layoutCodes.put(R.layout.search_history_recently_view_layout, 291);
    layoutCodes.put(R.layout.see_all_item, 292);
    layoutCodes.put(R.layout.see_all_tim_item, 293);
    layoutCodes.put(R.layout.sess_att_item_mark_res_int_desk, 294);
    layoutCodes.put(R.layout.session_detail_fragment, 295);
    layoutCodes.put(R.layout.session_list_item, 296);
    layoutCodes.put(R.layout.skill_assess_approval_fragment, 297);
    layoutCodes.put(R.layout.skill_attachment_item, 298);
    layoutCodes.put(R.layout.skill_custom_progress_bar, 299);
    // skill_detail_fragment at 300 gives 299 / 50 = 5, so it is the last label of
    // createBindingsBatch6.
    layoutCodes.put(R.layout.skill_detail_fragment, 300);
    // skill_list_item at 301 gives 300 / 50 = 6 and opens createBindingsBatch7. That is the final
    // batch, and it also receives every index added after the alphabetical run.
    layoutCodes.put(R.layout.skill_list_item, 301);
    layoutCodes.put(R.layout.skill_msg_detail_fragment, 302);
    layoutCodes.put(R.layout.skill_recommendation_view, 303);
    layoutCodes.put(R.layout.smart_lock_authenticate_fragment, 304);
    layoutCodes.put(R.layout.smart_lock_fragment, 305);
    layoutCodes.put(R.layout.smiley_layout, 306);
    layoutCodes.put(R.layout.sub_category_list_fragment, 307);
    layoutCodes.put(R.layout.summary_failure_layout, 308);
    layoutCodes.put(R.layout.summary_successful_layout, 309);
    layoutCodes.put(R.layout.task_add_fragment, 310);
    layoutCodes.put(R.layout.task_attachment_item, 311);
    layoutCodes.put(R.layout.task_comment_item, 312);
    layoutCodes.put(R.layout.task_person_item, 313);
    layoutCodes.put(R.layout.team_person_layout, 314);
    layoutCodes.put(R.layout.tim2_interest_item, 315);
    layoutCodes.put(R.layout.tim_cell, 316);
    layoutCodes.put(R.layout.tim_cell_vertical, 317);
    layoutCodes.put(R.layout.tim_list_fragment, 318);
    layoutCodes.put(R.layout.tim_ribbon, 319);
    layoutCodes.put(R.layout.two_factor_authentication_fragment, 320);
    layoutCodes.put(R.layout.video_list, 321);
    // Each entry from the first one down to here takes the next integer. So indices 1 to 322 have
    // no gaps, and each of them has a matching case label in one of the batch methods.
    layoutCodes.put(R.layout.walkin_search_learner_fragment, 322);
    // 323 is the highest generated index and also the initial capacity given to the SparseIntArray. A new
    // layout can take 324 up to 350 and still land in createBindingsBatch7, since 349 / 50 = 6.
    // Index 351 would need a new batch. Raising the capacity only avoids growth of the array; a
    // smaller value would still work.
    layoutCodes.put(R.layout.workspace_attachment_item, 323);
    // fragment_tabbed at 324 and item_card_simple at 325 continue the run after the alphabetical
    // block. Both give (index - 1) / 50 = 6, and createBindingsBatch7 builds them as
    // SwipeRefreshListBinding2Impl and ToggleItemBindingImpl.
    layoutCodes.put(R.layout.fragment_tabbed, 324);
    layoutCodes.put(R.layout.item_card_simple, 325);
    // final_page jumps to 340, so no layout uses 326 to 339. The gap costs nothing, because
    // getDataBinder only passes on values stored in this table, so an unused index never reaches a
    // switch. 340 still gives (340 - 1) / 50 = 6, which is why case 340 sits in
    // createBindingsBatch7.
    layoutCodes.put(R.layout.final_page, 340);
    layoutCodes.put(R.layout.session_item, 341);
    // avatar_label at 342, three_icon_card at 343 and thumbnail_item at 344 are built in
    // createBindingsBatch7. Their classes are written with the full app.binding2 package because
    // none of the three is among the imports. The lookup by index works the same either way.
    layoutCodes.put(R.layout.avatar_label, 342);
    layoutCodes.put(R.layout.three_icon_card, 343);
    // thumbnail_item at 344 is the highest index stored, and it gives 343 / 50 = 6. Values up to
    // 350 keep the same quotient. A value of 351 would give 7, for which getDataBinder has no
    // case, so it would return null after the tag check.
    layoutCodes.put(R.layout.thumbnail_item, 344);
  }

  /**
   * Builds the binding for indices 1 to 50, and every one of them has a case here. Each case
   * compares string literals with the tag, literal on the left, so the tag may be any object. A
   * String with other text, or a tag of another type, matches nothing and falls to the
   * IllegalArgumentException, whose message shows the tag through string concatenation. Every case
   * ends in a return or a throw, so no case falls through into the next.
   */
  private ViewDataBinding createBindingsBatch1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId)  {
      case 1: {
        if ("layout/about_fragment_0".equals(tag)) {
          return new ProfileDetailsBinding(component, view);
        }
        // Throwing rather than returning null stops a mismatch between the layout id the caller
        // passed and the tag the view carries at the moment of binding. The received tag goes into
        // the message. A null return would leave the caller with no binding and no reason.
        throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_item_view_0".equals(tag)) {
          return new CardItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_view is invalid. Received: " + tag);
      }
      case 3: {
        // Five folder variants of add_completed_course_details_fragment get five different
        // classes: sw600dp-port gives TextFieldsBindingImpl, land TaskEditBinding, sw720dp-land
        // EditFormBinding, sw600dp ClassSettingsFormBinding and the default folder
        // FormFieldsBinding. The checks use whole-string equality, so their order does not matter.
        // "layout-sw600dp-port/..." never equals "layout-sw600dp/...", even though one folder name
        // begins with the other.
        if ("layout-sw600dp-port/add_completed_course_details_fragment_0".equals(tag)) {
          return new TextFieldsBindingImpl(component, view);
        }
        if ("layout-land/add_completed_course_details_fragment_0".equals(tag)) {
          return new TaskEditBinding(component, view);
        }
        if ("layout-sw720dp-land/add_completed_course_details_fragment_0".equals(tag)) {
          return new EditFormBinding(component, view);
        }
        if ("layout-sw600dp/add_completed_course_details_fragment_0".equals(tag)) {
          return new ClassSettingsFormBinding(component, view);
        }
        // The unqualified tag is one more exact match, not a fallback for the variants above. A
        // view tagged from a folder with no branch here, for example a w600dp version of this
        // layout, reaches the throw even though the layout id itself was valid.
        if ("layout/add_completed_course_details_fragment_0".equals(tag)) {
          return new FormFieldsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_completed_course_details_fragment is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/add_goal_to_review_cell_0".equals(tag)) {
          return new EditFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_goal_to_review_cell is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/add_skills_fragment_0".equals(tag)) {
          return new ProgressListBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for add_skills_fragment is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/assess_bi_skill_item_0".equals(tag)) {
          return new SeekEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for assess_bi_skill_item is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/assessment_history_item_0".equals(tag)) {
          return new SkillProgressBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for assessment_history_item is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/assessment_media_layout_0".equals(tag)) {
          return new MediaItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for assessment_media_layout is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/bi_comment_item_0".equals(tag)) {
          return new SkillProficiencyLevelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bi_comment_item is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/bi_item_0".equals(tag)) {
          return new SkillBehaviouralIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bi_item is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/bi_skill_assess_fragment_0".equals(tag)) {
          return new SkillAssessmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bi_skill_assess_fragment is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/bulk_attendance_0".equals(tag)) {
          return new SessionActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bulk_attendance is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/buniess_card_fragment_0".equals(tag)) {
          return new PersonCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buniess_card_fragment is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/catalog_category_detail_cell_0".equals(tag)) {
          return new CategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_category_detail_cell is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/catalog_category_details_fragment_0".equals(tag)) {
          return new ListRefreshBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_category_details_fragment is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/catalog_category_list_fragment_0".equals(tag)) {
          // CatalogCategoryListBinding comes from the binding package rather than app.binding2.
          // The switch does not care: each branch only needs a ViewDataBinding subclass with a
          // constructor that takes the component and the view.
          return new CatalogCategoryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_category_list_fragment is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/catalog_category_see_all_cell_0".equals(tag)) {
          return new CategoryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_category_see_all_cell is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/catalog_dashboard_fragment_0".equals(tag)) {
          return new PageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_dashboard_fragment is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/catalog_featured_category_cell_0".equals(tag)) {
          return new CatalogCategoryCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_featured_category_cell is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/catalog_featured_category_shimmer_cell_0".equals(tag)) {
          return new LearningCatalogItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_featured_category_shimmer_cell is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/catalog_learning_cell_0".equals(tag)) {
          return new CatalogItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_learning_cell is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/catalog_learning_list_fragment_0".equals(tag)) {
          return new NoResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_learning_list_fragment is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/catalog_learning_shimmer_cell_0".equals(tag)) {
          return new CatalogLearningCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_learning_shimmer_cell is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/catalog_ribbon_all_categories_0".equals(tag)) {
          return new ChipGroupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_ribbon_all_categories is invalid. Received: " + tag);
      }
      case 25: {
        // The five branches return five unrelated classes for
        // catalog_ribbon_all_categories_shimmer, from ShimmerLoadingBindingImpl for land to
        // ShimmerBinding3 for the default folder. That is why the declared return type is
        // ViewDataBinding. Code that needs the fields of one variant's class has to check which
        // class it received before casting.
        if ("layout-land/catalog_ribbon_all_categories_shimmer_0".equals(tag)) {
          return new ShimmerLoadingBindingImpl(component, view);
        }
        if ("layout/catalog_ribbon_all_categories_shimmer_0".equals(tag)) {
          return new ShimmerBinding3(component, view);
        }
        if ("layout-sw720dp-land/catalog_ribbon_all_categories_shimmer_0".equals(tag)) {
          return new ShimmerLoadingBindingImpl2(component, view);
        }
        if ("layout-sw600dp-port/catalog_ribbon_all_categories_shimmer_0".equals(tag)) {
          return new ShimmerLoadingBinding2(component, view);
        }
        if ("layout-sw600dp/catalog_ribbon_all_categories_shimmer_0".equals(tag)) {
          return new ShimmerHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_ribbon_all_categories_shimmer is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/catalog_ribbon_empty_0".equals(tag)) {
          return new FrameContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_ribbon_empty is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/catalog_ribbon_error_0".equals(tag)) {
          return new CatalogErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_ribbon_error is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/catalog_ribbon_featured_category_0".equals(tag)) {
          return new ListContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_ribbon_featured_category is invalid. Received: " + tag);
      }
      case 29: {
        // Worked path for index 29: a view tagged
        // "layout-sw600dp/catalog_ribbon_featured_category_shimmer_0" maps through getLayoutId to
        // R.layout.catalog_ribbon_featured_category_shimmer. layoutCodes gives 29, (29 - 1) / 50 =
        // 0 selects this method, and the third check here returns FeaturedCategoryShimmerBinding.
        // Only the folder part of the tag differs between the five branches.
        if ("layout-sw720dp-land/catalog_ribbon_featured_category_shimmer_0".equals(tag)) {
          return new CatalogFeaturedListBinding(component, view);
        }
        if ("layout-sw600dp-port/catalog_ribbon_featured_category_shimmer_0".equals(tag)) {
          return new CatalogListBinding2(component, view);
        }
        if ("layout-sw600dp/catalog_ribbon_featured_category_shimmer_0".equals(tag)) {
          return new FeaturedCategoryShimmerBinding(component, view);
        }
        if ("layout/catalog_ribbon_featured_category_shimmer_0".equals(tag)) {
          return new CatalogFeaturedBinding(component, view);
        }
        if ("layout-land/catalog_ribbon_featured_category_shimmer_0".equals(tag)) {
          return new FeaturedCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_ribbon_featured_category_shimmer is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/catalog_ribbon_learning_0".equals(tag)) {
          return new SimpleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_ribbon_learning is invalid. Received: " + tag);
      }
      case 31: {
        // For catalog_ribbon_learning_shimmer the default tag is checked first, then sw720dp-land,
        // land, sw600dp-port and sw600dp. The class is decided only by which tag string matches.
        // The component and view go unchanged to whichever constructor runs.
        if ("layout/catalog_ribbon_learning_shimmer_0".equals(tag)) {
          return new ShimmerCatalogBindingImpl(component, view);
        }
        if ("layout-sw720dp-land/catalog_ribbon_learning_shimmer_0".equals(tag)) {
          return new ShimmerListBinding2(component, view);
        }
        if ("layout-land/catalog_ribbon_learning_shimmer_0".equals(tag)) {
          return new CatalogLearningShimmerBinding(component, view);
        }
        if ("layout-sw600dp-port/catalog_ribbon_learning_shimmer_0".equals(tag)) {
          return new CatalogLearningShimmerBinding2(component, view);
        }
        if ("layout-sw600dp/catalog_ribbon_learning_shimmer_0".equals(tag)) {
          return new CatalogLearningShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_ribbon_learning_shimmer is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/category_see_all_item_0".equals(tag)) {
          return new CardTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for category_see_all_item is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/check_box_layout_0".equals(tag)) {
          return new AssessmentChoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for check_box_layout is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/checkin_task_detail_fragment_0".equals(tag)) {
          return new TaskDetailBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for checkin_task_detail_fragment is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/checkins_goal_item_0".equals(tag)) {
          return new CheckInGoalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for checkins_goal_item is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/checkins_header_item_0".equals(tag)) {
          return new TextItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for checkins_header_item is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/checkins_impression_item_0".equals(tag)) {
          return new CheckInItemBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for checkins_impression_item is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/checkins_note_item_0".equals(tag)) {
          return new CheckInNoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for checkins_note_item is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/checkins_skill_item_0".equals(tag)) {
          return new SkillProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for checkins_skill_item is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/checkins_task_item_0".equals(tag)) {
          return new CheckInItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for checkins_task_item is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/checklist_dashboard_list_item_0".equals(tag)) {
          return new CardDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for checklist_dashboard_list_item is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/checklist_learner_list_item_0".equals(tag)) {
          return new ChecklistLearnerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for checklist_learner_list_item is invalid. Received: " + tag);
      }
      case 43: {
        // checklist_overall_comment accepts only the sw600dp, sw600dp-port and sw720dp-land tags.
        // There is no plain "layout/checklist_overall_comment_0" branch, and InnerLayoutIdLookup
        // holds no such key. A view carrying that tag would therefore get 0 from getLayoutId, and
        // if bound by layout id directly it would end in the throw of this case.
        if ("layout-sw600dp/checklist_overall_comment_0".equals(tag)) {
          return new FormScrollBindingImpl(component, view);
        }
        if ("layout-sw600dp-port/checklist_overall_comment_0".equals(tag)) {
          return new QuizFormBindingImpl(component, view);
        }
        if ("layout-sw720dp-land/checklist_overall_comment_0".equals(tag)) {
          return new SettingsFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for checklist_overall_comment is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/child_wslist_item_workspace_0".equals(tag)) {
          return new WorkspaceItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for child_wslist_item_workspace is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/content_share_dropdown_item_0".equals(tag)) {
          return new ShareWithItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_share_dropdown_item is invalid. Received: " + tag);
      }
      case 46: {
        // course_detail_fragment resolves to SessionSummaryBinding for sw600dp,
        // ExpandableSkillDetailBinding for sw600dp-port, LearningDetailsBinding2 for sw720dp-land,
        // AssessmentDetailBinding for the default folder and LearningDetailsBinding for land. The
        // same layout id reaches all five, so the tag is the only thing that separates them.
        if ("layout-sw600dp/course_detail_fragment_0".equals(tag)) {
          return new SessionSummaryBinding(component, view);
        }
        if ("layout-sw600dp-port/course_detail_fragment_0".equals(tag)) {
          return new ExpandableSkillDetailBinding(component, view);
        }
        if ("layout-sw720dp-land/course_detail_fragment_0".equals(tag)) {
          return new LearningDetailsBinding2(component, view);
        }
        if ("layout/course_detail_fragment_0".equals(tag)) {
          return new AssessmentDetailBinding(component, view);
        }
        if ("layout-land/course_detail_fragment_0".equals(tag)) {
          return new LearningDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for course_detail_fragment is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/dashboard_common_count_lyt_0".equals(tag)) {
          return new ChecklistSummaryBinding(component, view);
        }
        // This is the only tag in the mapper with the w600dp width qualifier rather than sw600dp
        // or land. Its counterpart key in InnerLayoutIdLookup uses the same spelling. Any
        // difference between the two strings would leave the wide variant unable to match here.
        if ("layout-w600dp/dashboard_common_count_lyt_0".equals(tag)) {
          return new DetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_common_count_lyt is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/dashboard_common_empty_state_0".equals(tag)) {
          return new CardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_common_empty_state is invalid. Received: " + tag);
      }
      case 49: {
        // direct_alternate_team_item has only two variants: sw600dp gives CardSummaryBinding and
        // the default folder gives ProfileCardBinding2. A land or sw720dp-land tag for this layout
        // has no branch and throws.
        if ("layout-sw600dp/direct_alternate_team_item_0".equals(tag)) {
          return new CardSummaryBinding(component, view);
        }
        if ("layout/direct_alternate_team_item_0".equals(tag)) {
          return new ProfileCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for direct_alternate_team_item is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/empty_search_screen_0".equals(tag)) {
          return new SingleLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_search_screen is invalid. Received: " + tag);
      }
    }
    // Reached only when localizedLayoutId matches no label. Every index from 1 to 50 has one, and
    // getDataBinder sends nothing else here, so this null is not returned on the normal path.
    return null;
  }

  /**
   * Handles indices 51 to 100, picked when (index - 1) / 50 is 1; fragment_landing_page at 83, for
   * instance, gives 82 / 50 = 1. Every index in that run has a case, built the same way as in the
   * first batch. This run holds eleven layouts with several folder variants, more than any other
   * batch.
   */
  private ViewDataBinding createBindingsBatch2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId)  {
      case 51: {
        if ("layout/error_state_0".equals(tag)) {
          return new TextOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for error_state is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/fragment_about_this_task_0".equals(tag)) {
          return new TabsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_this_task is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/fragment_action_items_list_0".equals(tag)) {
          return new CardListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_action_items_list is invalid. Received: " + tag);
      }
      case 54: {
        // fragment_add_completed_course maps land to EvaluationSearchBinding, sw600dp-port to
        // ReportsFragmentBinding, sw600dp to SearchFormBinding, sw720dp-land to
        // SearchResultsBinding and the default folder to CheckInFormBinding. Index 54 gives 53 /
        // 50 = 1, so this method handles it.
        if ("layout-land/fragment_add_completed_course_0".equals(tag)) {
          return new EvaluationSearchBinding(component, view);
        }
        if ("layout-sw600dp-port/fragment_add_completed_course_0".equals(tag)) {
          return new ReportsFragmentBinding(component, view);
        }
        if ("layout-sw600dp/fragment_add_completed_course_0".equals(tag)) {
          return new SearchFormBinding(component, view);
        }
        if ("layout-sw720dp-land/fragment_add_completed_course_0".equals(tag)) {
          return new SearchResultsBinding(component, view);
        }
        if ("layout/fragment_add_completed_course_0".equals(tag)) {
          return new CheckInFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_completed_course is invalid. Received: " + tag);
      }
      case 55: {
        // fragment_add_goal_to_review has four variants and no sw720dp-land branch.
        // InnerLayoutIdLookup has no sw720dp-land key for it either. Land, sw600dp, sw600dp-port
        // and the default folder are the only tags that bind here.
        if ("layout-land/fragment_add_goal_to_review_0".equals(tag)) {
          return new RecyclerListBinding3(component, view);
        }
        if ("layout-sw600dp/fragment_add_goal_to_review_0".equals(tag)) {
          return new SectionBindingImpl(component, view);
        }
        if ("layout/fragment_add_goal_to_review_0".equals(tag)) {
          return new ChecklistSectionBinding(component, view);
        }
        if ("layout-sw600dp-port/fragment_add_goal_to_review_0".equals(tag)) {
          return new RecyclerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_goal_to_review is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/fragment_announcement_ws_0".equals(tag)) {
          return new WebViewContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_announcement_ws is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/fragment_announcements_0".equals(tag)) {
          return new WebPageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_announcements is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/fragment_assessment_all_questions_list_with_actions_0".equals(tag)) {
          return new AssessmentSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assessment_all_questions_list_with_actions is invalid. Received: " + tag);
      }
      case 59: {
        // fragment_assessment_analysis has a sw600dp variant, which gives
        // AssessmentDetailBinding3, and a default one, which gives AssessmentScoreCardBinding. A
        // sw600dp-port or land tag for it has no branch and throws.
        if ("layout-sw600dp/fragment_assessment_analysis_0".equals(tag)) {
          return new AssessmentDetailBinding3(component, view);
        }
        if ("layout/fragment_assessment_analysis_0".equals(tag)) {
          return new AssessmentScoreCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assessment_analysis is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fragment_assessment_content_type_bottom_sheet_0".equals(tag)) {
          return new AssessmentQuestionBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assessment_content_type_bottom_sheet is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/fragment_assessment_history_0".equals(tag)) {
          return new ToolbarContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assessment_history is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/fragment_assessment_mvvm_0".equals(tag)) {
          return new FragmentAssessmentMvvmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assessment_mvvm is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/fragment_assessment_question_list_0".equals(tag)) {
          return new AssessmentListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assessment_question_list is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/fragment_assessment_summary_0".equals(tag)) {
          return new AssessmentMvvmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assessment_summary is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/fragment_assessment_welcome_0".equals(tag)) {
          return new AssessmentEvaluationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assessment_welcome is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/fragment_checklist_dashboard_0".equals(tag)) {
          return new RefreshListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checklist_dashboard is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/fragment_checklist_dashboard_parent_0".equals(tag)) {
          return new TabPagerBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checklist_dashboard_parent is invalid. Received: " + tag);
      }
      case 68: {
        // All five variants of fragment_checklist_detail_mvvm build classes named
        // ChecklistDetailBinding: sw600dp gives the 3 class, sw600dp-port the 4 class, land the 2
        // class, sw720dp-land the Impl class and the default folder the plain one. The numeric
        // suffixes do not follow the order of the checks, so the mapping has to be read one branch
        // at a time.
        if ("layout-sw600dp/fragment_checklist_detail_mvvm_0".equals(tag)) {
          return new ChecklistDetailBinding3(component, view);
        }
        if ("layout-sw600dp-port/fragment_checklist_detail_mvvm_0".equals(tag)) {
          return new ChecklistDetailBinding4(component, view);
        }
        if ("layout-land/fragment_checklist_detail_mvvm_0".equals(tag)) {
          return new ChecklistDetailBinding2(component, view);
        }
        if ("layout-sw720dp-land/fragment_checklist_detail_mvvm_0".equals(tag)) {
          return new ChecklistDetailBindingImpl(component, view);
        }
        if ("layout/fragment_checklist_detail_mvvm_0".equals(tag)) {
          return new ChecklistDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checklist_detail_mvvm is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/fragment_checklist_learner_list_0".equals(tag)) {
          return new SwipeListBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checklist_learner_list is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/fragment_checklist_section_item_detail_0".equals(tag)) {
          return new ChecklistItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checklist_section_item_detail is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/fragment_child_workspaces_0".equals(tag)) {
          return new RecyclerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_child_workspaces is invalid. Received: " + tag);
      }
      case 72: {
        // fragment_content_share has land, sw720dp-land and default variants but none for sw600dp
        // or sw600dp-port. That matches its three keys in InnerLayoutIdLookup. A sw600dp-port tag
        // for it would throw here.
        if ("layout-sw720dp-land/fragment_content_share_0".equals(tag)) {
          return new ReviewSettingsBinding(component, view);
        }
        if ("layout/fragment_content_share_0".equals(tag)) {
          return new AssessmentSettingsBinding(component, view);
        }
        if ("layout-land/fragment_content_share_0".equals(tag)) {
          return new ProfileSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_share is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/fragment_dashboard_rebuild_0".equals(tag)) {
          return new CoursePagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_rebuild is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/fragment_evaluation_mvvm_0".equals(tag)) {
          return new ProgressBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_evaluation_mvvm is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/fragment_generate_questions_checkin_agenda_bottom_sheet_0".equals(tag)) {
          return new AiGenerateScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_generate_questions_checkin_agenda_bottom_sheet is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/fragment_home_ws_0".equals(tag)) {
          return new WebContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_ws is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/fragment_hotspot_bottom_sheet_0".equals(tag)) {
          return new AssessmentQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hotspot_bottom_sheet is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/fragment_info_workspaces_0".equals(tag)) {
          return new WorkspaceInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_workspaces is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/fragment_instructor_host_0".equals(tag)) {
          return new TabletToolbarContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instructor_host is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/fragment_instructot_class_detail_0".equals(tag)) {
          return new InstructorClassDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instructot_class_detail is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/fragment_instructot_class_list_0".equals(tag)) {
          return new SearchResultsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instructot_class_list is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/fragment_kaltura_player_0".equals(tag)) {
          return new VideoWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kaltura_player is invalid. Received: " + tag);
      }
      case 83: {
        // fragment_landing_page yields ScrollListBinding for the default folder, EmptyListBinding
        // for land, ListPanelBinding4 for sw600dp and ScrollListBinding2 for sw600dp-port. It has
        // no sw720dp-land branch, so such a tag reaches the throw.
        if ("layout/fragment_landing_page_0".equals(tag)) {
          return new ScrollListBinding(component, view);
        }
        if ("layout-land/fragment_landing_page_0".equals(tag)) {
          return new EmptyListBinding(component, view);
        }
        if ("layout-sw600dp/fragment_landing_page_0".equals(tag)) {
          return new ListPanelBinding4(component, view);
        }
        if ("layout-sw600dp-port/fragment_landing_page_0".equals(tag)) {
          return new ScrollListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_landing_page is invalid. Received: " + tag);
      }
      case 84: {
        // fragment_languages binds to five classes with little in common by name, from
        // CatalogListBinding for sw600dp-port to FilterPanelBinding4 for the default folder.
        // Worked path: "layout-land/fragment_languages_0" gives index 84, 83 / 50 = 1 selects this
        // method, and the result is SummaryBinding.
        if ("layout-sw600dp-port/fragment_languages_0".equals(tag)) {
          return new CatalogListBinding(component, view);
        }
        if ("layout-land/fragment_languages_0".equals(tag)) {
          return new SummaryBinding(component, view);
        }
        if ("layout-sw600dp/fragment_languages_0".equals(tag)) {
          return new RecyclerSectionBinding(component, view);
        }
        if ("layout-sw720dp-land/fragment_languages_0".equals(tag)) {
          return new DetailBinding3(component, view);
        }
        if ("layout/fragment_languages_0".equals(tag)) {
          return new FilterPanelBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_languages is invalid. Received: " + tag);
      }
      case 85: {
        // fragment_login_qr_code covers all five folders. The default, sw600dp-port and
        // sw720dp-land tags build BarcodeScannerBinding, BarcodeScannerBinding3 and
        // BarcodeScannerBinding4, while land and sw600dp build ScannerBinding and ScannerBinding2.
        // Classes with similar names therefore belong to different configurations of one layout.
        if ("layout-sw600dp-port/fragment_login_qr_code_0".equals(tag)) {
          return new BarcodeScannerBinding3(component, view);
        }
        if ("layout-sw600dp/fragment_login_qr_code_0".equals(tag)) {
          return new ScannerBinding2(component, view);
        }
        if ("layout-land/fragment_login_qr_code_0".equals(tag)) {
          return new ScannerBinding(component, view);
        }
        if ("layout/fragment_login_qr_code_0".equals(tag)) {
          return new BarcodeScannerBinding(component, view);
        }
        if ("layout-sw720dp-land/fragment_login_qr_code_0".equals(tag)) {
          return new BarcodeScannerBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_qr_code is invalid. Received: " + tag);
      }
      case 86: {
        // fragment_mark_actions uses the InstructorClassDetailBinding classes 3 to 6: 3 for the
        // default folder, 4 for land, 5 for sw600dp and 6 for sw600dp-port.
        // fragment_instructot_class_detail at index 80 uses the 2 class, so classes with this name
        // serve two different layouts.
        if ("layout-land/fragment_mark_actions_0".equals(tag)) {
          return new InstructorClassDetailBinding4(component, view);
        }
        if ("layout-sw600dp-port/fragment_mark_actions_0".equals(tag)) {
          return new InstructorClassDetailBinding6(component, view);
        }
        if ("layout-sw600dp/fragment_mark_actions_0".equals(tag)) {
          return new InstructorClassDetailBinding5(component, view);
        }
        if ("layout/fragment_mark_actions_0".equals(tag)) {
          return new InstructorClassDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mark_actions is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/fragment_my_team_direct_alternate_0".equals(tag)) {
          return new SwipeListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_team_direct_alternate is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/fragment_my_team_parent_0".equals(tag)) {
          return new TabPagerBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_team_parent is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/fragment_new_review_0".equals(tag)) {
          return new TopicListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_review is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/fragment_page_tab_0".equals(tag)) {
          return new WhatsNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_page_tab is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/fragment_play_list_detail_0".equals(tag)) {
          return new PlaylistScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_list_detail is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/fragment_playlist_comment_0".equals(tag)) {
          return new SwipeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playlist_comment is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/fragment_proctor_mvvm_0".equals(tag)) {
          return new AssessmentLocaleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_proctor_mvvm is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/fragment_profile_image_0".equals(tag)) {
          return new ProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_image is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/fragment_profile_search_lov_0".equals(tag)) {
          return new TextFieldBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_search_lov is invalid. Received: " + tag);
      }
      case 96: {
        // fragment_profile_section_detail covers all five folders, from CardFormBinding2 for
        // sw600dp-port to ScrollCardBinding for the default folder. Each branch constructs a new
        // object, so two calls for the same view produce two separate binding instances.
        if ("layout-sw600dp-port/fragment_profile_section_detail_0".equals(tag)) {
          return new CardFormBinding2(component, view);
        }
        if ("layout-sw720dp-land/fragment_profile_section_detail_0".equals(tag)) {
          return new CardListBinding3(component, view);
        }
        if ("layout-land/fragment_profile_section_detail_0".equals(tag)) {
          return new CardItemBinding7(component, view);
        }
        if ("layout/fragment_profile_section_detail_0".equals(tag)) {
          return new ScrollCardBinding(component, view);
        }
        if ("layout-sw600dp/fragment_profile_section_detail_0".equals(tag)) {
          return new CardListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_section_detail is invalid. Received: " + tag);
      }
      case 97: {
        // fragment_profile_section_detail_single at 97 is also handled here, since 96 / 50 = 1.
        // Its sw600dp branch builds ChecklistScrollBindingImpl and its sw600dp-port branch builds
        // ScrollContainerBinding. Both sw600dp tags must be listed, because a sw600dp-port tag
        // does not equal the sw600dp string.
        if ("layout/fragment_profile_section_detail_single_0".equals(tag)) {
          return new ScrollContentBinding2(component, view);
        }
        if ("layout-sw720dp-land/fragment_profile_section_detail_single_0".equals(tag)) {
          return new LinearScrollBinding2(component, view);
        }
        if ("layout-land/fragment_profile_section_detail_single_0".equals(tag)) {
          return new LinearScrollBinding(component, view);
        }
        if ("layout-sw600dp/fragment_profile_section_detail_single_0".equals(tag)) {
          return new ChecklistScrollBindingImpl(component, view);
        }
        if ("layout-sw600dp-port/fragment_profile_section_detail_single_0".equals(tag)) {
          return new ScrollContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_section_detail_single is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fragment_qrcode_0".equals(tag)) {
          return new CardImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qrcode is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fragment_recommendations_list_0".equals(tag)) {
          return new DividerComposeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommendations_list is invalid. Received: " + tag);
      }
      case 100: {
        if ("layout/fragment_register_drop_lov_list_0".equals(tag)) {
          return new CustomFieldBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_drop_lov_list is invalid. Received: " + tag);
      }
    }
    // Reached only for an index from 51 to 100 without a case label, and each of those has one.
    // getDataBinder sends no other value here.
    return null;
  }

  /**
   * Handles indices 101 to 150, selected when (index - 1) / 50 is 2. Only fragment_settings,
   * fragment_task_detail_mvvm, fragment_unregistered_class_details and impression_detail have
   * several folder variants in this run. The rest accept one default-folder tag.
   */
  private ViewDataBinding createBindingsBatch3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId)  {
      case 101: {
        if ("layout/fragment_review_actions_0".equals(tag)) {
          return new ReviewScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review_actions is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_select_learning_0".equals(tag)) {
          return new LearningDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_learning is invalid. Received: " + tag);
      }
      case 103: {
        // fragment_settings has four variants: sw600dp gives SettingsBinding2, sw600dp-port
        // SwitchFormBinding, the default folder SettingsFormBinding2 and land
        // SettingsFormBinding3. There is no sw720dp-land branch, so on such a tag this case
        // throws.
        if ("layout-sw600dp/fragment_settings_0".equals(tag)) {
          return new SettingsBinding2(component, view);
        }
        if ("layout-sw600dp-port/fragment_settings_0".equals(tag)) {
          return new SwitchFormBinding(component, view);
        }
        if ("layout/fragment_settings_0".equals(tag)) {
          return new SettingsFormBinding2(component, view);
        }
        if ("layout-land/fragment_settings_0".equals(tag)) {
          return new SettingsFormBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_share_0".equals(tag)) {
          return new ScrollFormBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_share_with_people_0".equals(tag)) {
          return new TeamListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_with_people is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_skill_host_0".equals(tag)) {
          return new DimmableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_skill_host is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_skill_list_0".equals(tag)) {
          return new SkillsSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_skill_list is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_task_description_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_description is invalid. Received: " + tag);
      }
      case 109: {
        // fragment_task_detail_mvvm spreads across TaskDetailBinding and its 2 to 5 classes by
        // folder. fragment_task_edit at 110 builds TaskDetailBindingImpl, and
        // checkin_task_detail_fragment at 34 builds TaskDetailBinding8. The class name alone
        // therefore does not tell which layout a binding came from.
        if ("layout-sw600dp/fragment_task_detail_mvvm_0".equals(tag)) {
          return new TaskDetailBinding3(component, view);
        }
        if ("layout-sw600dp-port/fragment_task_detail_mvvm_0".equals(tag)) {
          return new TaskDetailBinding4(component, view);
        }
        if ("layout-land/fragment_task_detail_mvvm_0".equals(tag)) {
          return new TaskDetailBinding2(component, view);
        }
        if ("layout/fragment_task_detail_mvvm_0".equals(tag)) {
          return new TaskDetailBinding(component, view);
        }
        if ("layout-sw720dp-land/fragment_task_detail_mvvm_0".equals(tag)) {
          return new TaskDetailBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_detail_mvvm is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_task_edit_0".equals(tag)) {
          return new TaskDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_edit is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_task_objective_0".equals(tag)) {
          return new WebViewBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_objective is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_task_references_0".equals(tag)) {
          return new WebViewBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_references is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_task_request_evaluation_0".equals(tag)) {
          return new RecyclerPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_request_evaluation is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_task_request_evaluation_submit_0".equals(tag)) {
          return new ContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_request_evaluation_submit is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_task_request_evaluation_submit_dialog_0".equals(tag)) {
          return new CourseDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_request_evaluation_submit_dialog is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_team_list_member_0".equals(tag)) {
          return new AssignedPersonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_list_member is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_team_member_0".equals(tag)) {
          return new ProgressTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_member is invalid. Received: " + tag);
      }
      case 118: {
        // fragment_unregistered_class_details: sw600dp gives PanelBinding, the default folder
        // ExpandableDetailsBinding, sw720dp-land ExpandableSectionBinding2, sw600dp-port
        // ExpandableCardBinding and land ExpandableDetailsBinding2. Index 118 gives 117 / 50 = 2,
        // inside this method's run.
        if ("layout-sw600dp/fragment_unregistered_class_details_0".equals(tag)) {
          return new PanelBinding(component, view);
        }
        if ("layout/fragment_unregistered_class_details_0".equals(tag)) {
          return new ExpandableDetailsBinding(component, view);
        }
        if ("layout-sw720dp-land/fragment_unregistered_class_details_0".equals(tag)) {
          return new ExpandableSectionBinding2(component, view);
        }
        if ("layout-sw600dp-port/fragment_unregistered_class_details_0".equals(tag)) {
          return new ExpandableCardBinding(component, view);
        }
        if ("layout-land/fragment_unregistered_class_details_0".equals(tag)) {
          return new ExpandableDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unregistered_class_details is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_view_summary_0".equals(tag)) {
          return new SwitchPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_summary is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_workspace_detail_0".equals(tag)) {
          return new WorkspaceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workspace_detail is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_workspace_list_0".equals(tag)) {
          return new WorkspaceSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workspace_list is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/fragment_workspace_page_comment_0".equals(tag)) {
          return new CourseDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workspace_page_comment is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_workspace_page_detail_0".equals(tag)) {
          return new PageDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workspace_page_detail is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_workspace_page_like_0".equals(tag)) {
          return new ListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workspace_page_like is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/fragment_workspaces_attachment_0".equals(tag)) {
          return new ListWithTitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workspaces_attachment is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/gen_ai_question_item_0".equals(tag)) {
          return new SimpleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for gen_ai_question_item is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/generate_ai_custom_button_0".equals(tag)) {
          return new EnabledCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for generate_ai_custom_button is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/generic_no_results_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_no_results is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/generic_webview_0".equals(tag)) {
          return new WebContentBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_webview is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/goal_detail_list_0".equals(tag)) {
          return new SwipeRefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for goal_detail_list is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/group_item_0".equals(tag)) {
          return new ItemLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_item is invalid. Received: " + tag);
      }
      case 132: {
        // impression_detail has five variants, including ExamDetailBindingImpl for sw600dp and
        // MainDashboardBinding for sw720dp-land. A tag from a folder missing here, such as w600dp,
        // is rejected, and getLayoutId would also return 0 for it.
        if ("layout-land/impression_detail_0".equals(tag)) {
          return new ToolbarFormBinding(component, view);
        }
        if ("layout/impression_detail_0".equals(tag)) {
          return new ProfileBinding(component, view);
        }
        if ("layout-sw720dp-land/impression_detail_0".equals(tag)) {
          return new MainDashboardBinding(component, view);
        }
        if ("layout-sw600dp/impression_detail_0".equals(tag)) {
          return new ExamDetailBindingImpl(component, view);
        }
        if ("layout-sw600dp-port/impression_detail_0".equals(tag)) {
          return new ProfileDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for impression_detail is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/impression_search_person_item_0".equals(tag)) {
          return new CircleAvatarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for impression_search_person_item is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/infolist_item_workspace_0".equals(tag)) {
          return new InfoItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for infolist_item_workspace is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/infolist_section_workspace_0".equals(tag)) {
          return new TextPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for infolist_section_workspace is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/instructor_class_item_0".equals(tag)) {
          return new InstructorClassBeanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for instructor_class_item is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/item_aaprv_by_other_0".equals(tag)) {
          return new CompetencyCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_aaprv_by_other is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/item_acc_custom_field_boolean_0".equals(tag)) {
          return new CustomFieldRadioBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_acc_custom_field_boolean is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/item_acc_custom_field_date_0".equals(tag)) {
          return new CustomFieldBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_acc_custom_field_date is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/item_acc_custom_field_integer_0".equals(tag)) {
          return new CustomFieldEditBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_acc_custom_field_integer is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/item_acc_custom_field_real_0".equals(tag)) {
          return new CustomFieldTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_acc_custom_field_real is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/item_acc_custom_field_string_0".equals(tag)) {
          return new CourseCustomFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_acc_custom_field_string is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/item_acc_custom_field_string_list_0".equals(tag)) {
          return new CustomFieldEditBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_acc_custom_field_string_list is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/item_acc_custom_field_time_0".equals(tag)) {
          return new CustomFieldEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_acc_custom_field_time is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/item_add_completed_course_0".equals(tag)) {
          return new MapItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_completed_course is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/item_add_skills_bi_card_0".equals(tag)) {
          return new GoalCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_skills_bi_card is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/item_add_skills_card_0".equals(tag)) {
          return new CardFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_skills_card is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/item_assessment_full_question_with_options_0".equals(tag)) {
          return new AssessmentQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assessment_full_question_with_options is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/item_assessment_question_0".equals(tag)) {
          return new QuestionToggleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assessment_question is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/item_assessment_question_input_0".equals(tag)) {
          return new QuestionAnswerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assessment_question_input is invalid. Received: " + tag);
      }
    }
    // Not reached for indices 101 to 150, all of which have labels. Any other value would have
    // been sent to a different batch by getDataBinder.
    return null;
  }

  /**
   * Handles indices 151 to 200. Unlike the other batches, every layout in this run has a single
   * accepted tag in the default folder, so each case is one comparison followed by the throw.
   */
  private ViewDataBinding createBindingsBatch4(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId)  {
      case 151: {
        if ("layout/item_assessment_question_input_mcq_0".equals(tag)) {
          return new QuestionChoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assessment_question_input_mcq is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/item_assessment_question_input_pulldown_0".equals(tag)) {
          return new AssessmentQuestionBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assessment_question_input_pulldown is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/item_assessment_question_text_0".equals(tag)) {
          return new SpannedTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assessment_question_text is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/item_certificate_module_0".equals(tag)) {
          return new ExpandableListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_certificate_module is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/item_checklist_attachment_child_0".equals(tag)) {
          return new IconRowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checklist_attachment_child is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/item_class_0".equals(tag)) {
          return new ButtonPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/item_class_evaluation_0".equals(tag)) {
          return new ButtonRowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class_evaluation is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/item_comment_workspace_0".equals(tag)) {
          return new CommentItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_workspace is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/item_course_class_attachment_child_0".equals(tag)) {
          return new IconTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_class_attachment_child is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/item_course_class_attachment_parent_0".equals(tag)) {
          return new RecyclerRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_class_attachment_parent is invalid. Received: " + tag);
      }
      case 161: {
        // item_custom_field_boolean through item_custom_field_time take 161 to 167, one index per
        // value type, and each gets its own class. The item_acc_custom_field set at 138 to 144, in
        // the third batch, has the same seven types mapped to different classes. The two sets
        // cannot share a case, because their tags differ.
        if ("layout/item_custom_field_boolean_0".equals(tag)) {
          return new ChoiceOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_field_boolean is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/item_custom_field_date_0".equals(tag)) {
          return new TextFieldBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_field_date is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/item_custom_field_integer_0".equals(tag)) {
          return new ModelEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_field_integer is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/item_custom_field_real_0".equals(tag)) {
          return new QuestionTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_field_real is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/item_custom_field_string_0".equals(tag)) {
          return new CustomFieldBinding9(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_field_string is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/item_custom_field_string_list_0".equals(tag)) {
          return new QuestionFieldBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_field_string_list is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/item_custom_field_time_0".equals(tag)) {
          return new TextFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_field_time is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/item_custom_val_boolean_0".equals(tag)) {
          return new AttributeCheckBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_val_boolean is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/item_custom_val_date_0".equals(tag)) {
          return new CustomValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_val_date is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/item_custom_val_integer_0".equals(tag)) {
          return new CustomValueFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_val_integer is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/item_custom_val_real_0".equals(tag)) {
          return new AttributeEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_val_real is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/item_custom_val_string_0".equals(tag)) {
          return new CustomValueFieldBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_val_string is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/item_custom_val_string_list_0".equals(tag)) {
          return new CustomValueFieldBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_val_string_list is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/item_custom_val_time_0".equals(tag)) {
          return new CustomValueInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_val_time is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/item_dash_action_0".equals(tag)) {
          return new CardItemBinding9(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_action is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/item_dash_goals_0".equals(tag)) {
          return new GoalCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dash_goals is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/item_dashboard_tab_custom_view_0".equals(tag)) {
          return new StatusCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dashboard_tab_custom_view is invalid. Received: " + tag);
      }
      case 178: {
        // The seven item_goal_custom_val layouts at 178 to 184 mirror the item_custom_val set at
        // 168 to 174, one per value type, but they build their own Goal classes. An item view must
        // carry the tag of the layout it came from, since a tag is accepted only by the case for
        // its own layout.
        if ("layout/item_goal_custom_val_boolean_0".equals(tag)) {
          return new GoalCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goal_custom_val_boolean is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/item_goal_custom_val_date_0".equals(tag)) {
          return new GoalTextInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goal_custom_val_date is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/item_goal_custom_val_integer_0".equals(tag)) {
          return new GoalTextFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goal_custom_val_integer is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/item_goal_custom_val_real_0".equals(tag)) {
          return new GoalInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goal_custom_val_real is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/item_goal_custom_val_string_0".equals(tag)) {
          return new GoalDetailBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goal_custom_val_string is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/item_goal_custom_val_string_list_0".equals(tag)) {
          return new GoalFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goal_custom_val_string_list is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/item_goal_custom_val_time_0".equals(tag)) {
          return new GoalFieldBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goal_custom_val_time is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/item_language_0".equals(tag)) {
          return new LanguageItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/item_lxp_feeds_card_0".equals(tag)) {
          return new CardDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lxp_feeds_card is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/item_multi_attachments_0".equals(tag)) {
          return new ImageRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_attachments is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/item_my_team_actions_view_for_ribbon_0".equals(tag)) {
          return new CardItemBinding11(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_team_actions_view_for_ribbon is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/item_new_bi_assess_0".equals(tag)) {
          return new BehaviorIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_bi_assess is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/item_playlist_0".equals(tag)) {
          return new PlaylistItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playlist is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/item_playlist_comment_0".equals(tag)) {
          return new RatingCommentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playlist_comment is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/item_playlist_course_0".equals(tag)) {
          return new LearningInterventionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playlist_course is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/item_prerequisites_0".equals(tag)) {
          return new ProfileItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_prerequisites is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/item_question_allthatapply_option_0".equals(tag)) {
          return new QuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_allthatapply_option is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/item_question_blank_option_0".equals(tag)) {
          return new AssessmentQuestionBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_blank_option is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/item_question_essay_option_0".equals(tag)) {
          return new QuestionTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_essay_option is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/item_question_fillintheblank_option_0".equals(tag)) {
          return new QuestionFlexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_fillintheblank_option is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/item_question_match_type_option_0".equals(tag)) {
          return new QuestionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_match_type_option is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/item_question_mcq_option_0".equals(tag)) {
          return new QuestionItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_mcq_option is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/item_question_multiple_hotspot_0".equals(tag)) {
          return new AssessmentQuestionBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_multiple_hotspot is invalid. Received: " + tag);
      }
    }
    // Every index from 151 to 200 has a label. This null is returned only for an index outside
    // that run, which getDataBinder never sends here.
    return null;
  }

  /**
   * Handles indices 201 to 250, chosen when (index - 1) / 50 is 4. The pulldown spinner layouts at
   * 202 to 206 are separate layouts with separate indices, not folder variants of one layout. So
   * each has its own case and its own class.
   */
  private ViewDataBinding createBindingsBatch5(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId)  {
      case 201: {
        if ("layout/item_question_pulldown_option_0".equals(tag)) {
          return new QuestionTagsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_pulldown_option is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/item_question_pulldown_option_choice_item_0".equals(tag)) {
          return new SingleTextBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_pulldown_option_choice_item is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/item_question_pulldown_option_spinner_text_0".equals(tag)) {
          return new SingleTextBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_pulldown_option_spinner_text is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/item_question_pulldown_option_spinner_text_disabled_0".equals(tag)) {
          return new CardTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_pulldown_option_spinner_text_disabled is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/item_question_pulldown_option_spinner_text_green_0".equals(tag)) {
          return new SingleTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_pulldown_option_spinner_text_green is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/item_question_pulldown_option_spinner_text_red_0".equals(tag)) {
          return new SingleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_pulldown_option_spinner_text_red is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/item_question_ranking_option_0".equals(tag)) {
          return new QuestionItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_ranking_option is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/item_question_rating_0".equals(tag)) {
          return new RatingQuestionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_rating is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/item_question_smiley_0".equals(tag)) {
          return new QuestionListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_smiley is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/item_rating_component_0".equals(tag)) {
          return new ItemDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rating_component is invalid. Received: " + tag);
      }
      case 211: {
        // item_registration_question_boolean through _time take 211 to 217 and build classes named
        // CustomField and Registration. CustomFieldBinding6 here and CustomFieldBinding4 at 217
        // are different classes from CustomFieldBinding5, used for item_acc_custom_field_date at
        // 139. Similar names do not imply a shared layout.
        if ("layout/item_registration_question_boolean_0".equals(tag)) {
          return new CustomFieldBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_registration_question_boolean is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/item_registration_question_date_0".equals(tag)) {
          return new RegistrationCustomFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_registration_question_date is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/item_registration_question_integer_0".equals(tag)) {
          return new RegistrationCustomFieldBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_registration_question_integer is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/item_registration_question_real_0".equals(tag)) {
          return new RegistrationFieldBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_registration_question_real is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/item_registration_question_string_0".equals(tag)) {
          return new RegistrationQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_registration_question_string is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/item_registration_question_string_list_0".equals(tag)) {
          return new RegistrationFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_registration_question_string_list is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/item_registration_question_time_0".equals(tag)) {
          return new CustomFieldBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_registration_question_time is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/item_related_goal_0".equals(tag)) {
          return new AttributeCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_related_goal is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/item_review_approvers_0".equals(tag)) {
          return new ReviewCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_approvers is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/item_review_reviewers_0".equals(tag)) {
          return new ReviewDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_reviewers is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/item_select_class_cert_curr_0".equals(tag)) {
          return new SessionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_class_cert_curr is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/item_select_learning_cert_curr_0".equals(tag)) {
          return new ItemActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_learning_cert_curr is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/item_session_evaluation_0".equals(tag)) {
          return new SessionItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_session_evaluation is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/item_skill_proficiency_0".equals(tag)) {
          return new ProficiencyLevelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_skill_proficiency is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/item_task_attachment_child_0".equals(tag)) {
          return new TaskAttachmentChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_attachment_child is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/item_task_comment_child_0".equals(tag)) {
          return new TaskCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_comment_child is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/item_task_evaluator_list_0".equals(tag)) {
          return new TaskEvaluatorItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_evaluator_list is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/layout_tablet_toolbar_0".equals(tag)) {
          return new ToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tablet_toolbar is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/learner_item_0".equals(tag)) {
          return new LearnerItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for learner_item is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/learner_item_qrcode_0".equals(tag)) {
          return new LearnerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for learner_item_qrcode is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/learner_item_search_0".equals(tag)) {
          return new PersonCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for learner_item_search is invalid. Received: " + tag);
      }
      case 232: {
        // learning_list_layout mixes packages. The sw600dp branch builds LearningListLayoutBinding
        // from the binding package, while sw600dp-port, the default folder and land build the
        // three BrameLiaItem classes from app.binding2. Only the tag decides which package's class
        // comes back.
        if ("layout-sw600dp/learning_list_layout_0".equals(tag)) {
          return new LearningListLayoutBinding(component, view);
        }
        if ("layout-sw600dp-port/learning_list_layout_0".equals(tag)) {
          return new BrameLiaItemBinding(component, view);
        }
        if ("layout/learning_list_layout_0".equals(tag)) {
          return new BrameLiaItemBinding2(component, view);
        }
        if ("layout-land/learning_list_layout_0".equals(tag)) {
          return new BrameLiaItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for learning_list_layout is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/learning_see_all_item_0".equals(tag)) {
          return new LearningSeeAllItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for learning_see_all_item is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/learnings_card_item_layout_0".equals(tag)) {
          return new CardItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for learnings_card_item_layout is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/learnings_dashboard_ribbon_0".equals(tag)) {
          return new ComposeHostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for learnings_dashboard_ribbon is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/learnings_recommendation_ribbon_section_0".equals(tag)) {
          return new ReviewScreenBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for learnings_recommendation_ribbon_section is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/leave_impression_0".equals(tag)) {
          return new FragmentAssessmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for leave_impression is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/list_item_catalog_learning_0".equals(tag)) {
          return new CatalogItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_catalog_learning is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/list_item_pagetab_0".equals(tag)) {
          return new WorkspacePageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_pagetab is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/list_item_share_people_0".equals(tag)) {
          return new SharePersonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_share_people is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/list_item_workspace_0".equals(tag)) {
          return new WorkspaceItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_workspace is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/list_item_ws_like_0".equals(tag)) {
          return new CircleAvatarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ws_like is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/loading_state_0".equals(tag)) {
          return new LoadingButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_state is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/lxp_cell_0".equals(tag)) {
          return new LxpContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lxp_cell is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/lxp_cell_shimmer_0".equals(tag)) {
          return new ScoreCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lxp_cell_shimmer is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/lxp_cell_vertical_0".equals(tag)) {
          return new LxpContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lxp_cell_vertical is invalid. Received: " + tag);
      }
      case 247: {
        // lxp_content_detail has land, default, sw600dp-port and sw600dp variants but no
        // sw720dp-land one, which matches its four keys in InnerLayoutIdLookup. Worked path:
        // "layout-sw600dp/lxp_content_detail_0" gives index 247, 246 / 50 = 4 selects this method,
        // and the result is LxpContentBinding3.
        if ("layout-land/lxp_content_detail_0".equals(tag)) {
          return new LxpContentBinding2(component, view);
        }
        if ("layout/lxp_content_detail_0".equals(tag)) {
          return new ContentDetailBinding(component, view);
        }
        if ("layout-sw600dp-port/lxp_content_detail_0".equals(tag)) {
          return new ContentItemBinding(component, view);
        }
        if ("layout-sw600dp/lxp_content_detail_0".equals(tag)) {
          return new LxpContentBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for lxp_content_detail is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/lxp_content_detail_fragment_0".equals(tag)) {
          return new LxpDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lxp_content_detail_fragment is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/lxp_content_list_fragment_0".equals(tag)) {
          return new RecyclerProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lxp_content_list_fragment is invalid. Received: " + tag);
      }
      case 250: {
        if ("layout/lxp_content_rating_item_0".equals(tag)) {
          return new RatingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lxp_content_rating_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an index with no label here. Indices 201 to 250 are all covered.
    return null;
  }

  /**
   * Handles indices 251 to 300, selected when (index - 1) / 50 is 5. Ten layouts in this run have
   * several folder variants, from lxp_ribbon_shimmer at 254 to search_autosuggest_item at 290. The
   * others accept one default-folder tag.
   */
  private ViewDataBinding createBindingsBatch6(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId)  {
      case 251: {
        if ("layout/lxp_ribbon_0".equals(tag)) {
          return new RecyclerListBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for lxp_ribbon is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/lxp_ribbon_empty_0".equals(tag)) {
          return new FrameContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for lxp_ribbon_empty is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/lxp_ribbon_error_0".equals(tag)) {
          return new MaterialCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lxp_ribbon_error is invalid. Received: " + tag);
      }
      case 254: {
        // lxp_ribbon_shimmer builds LxpRibbonShimmerBinding from the binding package for land, and
        // app.binding2 classes for the other four folders. sw720dp-land gives ShimmerListBinding,
        // sw600dp ShimmerListBinding4, sw600dp-port LxpShimmerBinding and the default folder
        // ShimmerListBinding3.
        if ("layout-land/lxp_ribbon_shimmer_0".equals(tag)) {
          return new LxpRibbonShimmerBinding(component, view);
        }
        if ("layout-sw600dp/lxp_ribbon_shimmer_0".equals(tag)) {
          return new ShimmerListBinding4(component, view);
        }
        if ("layout-sw600dp-port/lxp_ribbon_shimmer_0".equals(tag)) {
          return new LxpShimmerBinding(component, view);
        }
        if ("layout/lxp_ribbon_shimmer_0".equals(tag)) {
          return new ShimmerListBinding3(component, view);
        }
        if ("layout-sw720dp-land/lxp_ribbon_shimmer_0".equals(tag)) {
          return new ShimmerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lxp_ribbon_shimmer is invalid. Received: " + tag);
      }
      case 255: {
        // mark_results_inst_desk has no sw720dp-land variant. Its default branch builds
        // MarkResultsInstDeskBinding from the binding package, and land builds
        // GoalDetailBindingImpl, so the class names here do not follow the layout name.
        if ("layout-sw600dp-port/mark_results_inst_desk_0".equals(tag)) {
          return new ExamFormBinding(component, view);
        }
        if ("layout-land/mark_results_inst_desk_0".equals(tag)) {
          return new GoalDetailBindingImpl(component, view);
        }
        if ("layout-sw600dp/mark_results_inst_desk_0".equals(tag)) {
          return new ScrollFormBinding(component, view);
        }
        if ("layout/mark_results_inst_desk_0".equals(tag)) {
          return new MarkResultsInstDeskBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mark_results_inst_desk is invalid. Received: " + tag);
      }
      case 256: {
        // mark_results_learner_detail_inst_desk pairs land with MarkResultsDetailBindingImpl and
        // sw600dp-port with MarkResultsDetailBinding. Swapping these two branches would hand a
        // caller the wrong class for the layout variant it inflated.
        if ("layout-land/mark_results_learner_detail_inst_desk_0".equals(tag)) {
          return new MarkResultsDetailBindingImpl(component, view);
        }
        if ("layout/mark_results_learner_detail_inst_desk_0".equals(tag)) {
          return new MarkResultsLearnerDetailBinding(component, view);
        }
        if ("layout-sw600dp/mark_results_learner_detail_inst_desk_0".equals(tag)) {
          return new LearnerResultDetailBinding(component, view);
        }
        if ("layout-sw600dp-port/mark_results_learner_detail_inst_desk_0".equals(tag)) {
          return new MarkResultsDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mark_results_learner_detail_inst_desk is invalid. Received: " + tag);
      }
      case 257: {
        // match_type_que_layout has a sw600dp variant, AssessmentQuestionBinding5, and a default
        // one, AssessmentQuestionBinding4. A view carrying a sw600dp-port tag matches neither
        // string and throws.
        if ("layout-sw600dp/match_type_que_layout_0".equals(tag)) {
          return new AssessmentQuestionBinding5(component, view);
        }
        if ("layout/match_type_que_layout_0".equals(tag)) {
          return new AssessmentQuestionBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for match_type_que_layout is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/my_interest_fragment_0".equals(tag)) {
          return new FlexLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_interest_fragment is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/my_team_actions_ribbon_section_item_view_0".equals(tag)) {
          return new DashboardLearningsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for my_team_actions_ribbon_section_item_view is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/no_assessment_0".equals(tag)) {
          return new SingleTextBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for no_assessment is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/no_populer_pages_0".equals(tag)) {
          return new TextCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for no_populer_pages is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/no_recommendation_0".equals(tag)) {
          return new NoRecommendationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for no_recommendation is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/no_res_inst_desk_0".equals(tag)) {
          return new SingleTextRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for no_res_inst_desk is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/no_skills_0".equals(tag)) {
          return new NoSkillsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for no_skills is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/no_whatsnew_pages_0".equals(tag)) {
          return new TextItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for no_whatsnew_pages is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/no_workspaces_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for no_workspaces is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/nonbi_skill_assess_fragment_0".equals(tag)) {
          return new AssessmentDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for nonbi_skill_assess_fragment is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/note_detail_fragment_0".equals(tag)) {
          return new CheckInNoteBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for note_detail_fragment is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/note_edit_fragment_0".equals(tag)) {
          return new CheckInNoteBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for note_edit_fragment is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/past_check_ins_item_0".equals(tag)) {
          return new CheckInConversationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for past_check_ins_item is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/place_holder_recommendation_skill_view_0".equals(tag)) {
          return new ImageCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for place_holder_recommendation_skill_view is invalid. Received: " + tag);
      }
      case 272: {
        if ("layout/playlist_header_0".equals(tag)) {
          // playlist_header checks the default tag before the sw600dp one. The order does not
          // matter, because the two strings can never both equal the same tag.
          return new PlayItemBinding(component, view);
        }
        if ("layout-sw600dp/playlist_header_0".equals(tag)) {
          return new PlayItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for playlist_header is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/proficiency_item_0".equals(tag)) {
          return new SkillLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for proficiency_item is invalid. Received: " + tag);
      }
      case 274: {
        // profile_fragment covers all five folders with pager classes: sw600dp-port
        // ViewPagerTabsBinding, land TabsViewPagerBinding, default TabPagerBinding2, sw720dp-land
        // TabPagerBinding4 and sw600dp TabPagerBinding3. Index 274 gives 273 / 50 = 5.
        if ("layout-sw600dp-port/profile_fragment_0".equals(tag)) {
          return new ViewPagerTabsBinding(component, view);
        }
        if ("layout-land/profile_fragment_0".equals(tag)) {
          return new TabsViewPagerBinding(component, view);
        }
        if ("layout/profile_fragment_0".equals(tag)) {
          return new TabPagerBinding2(component, view);
        }
        if ("layout-sw720dp-land/profile_fragment_0".equals(tag)) {
          return new TabPagerBinding4(component, view);
        }
        if ("layout-sw600dp/profile_fragment_0".equals(tag)) {
          return new TabPagerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/radio_button_layout_0".equals(tag)) {
          return new ItemChoiceRadioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_button_layout is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/radio_button_layout_shifted_0".equals(tag)) {
          return new ChoiceRadioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_button_layout_shifted is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/ranking_que_layout_0".equals(tag)) {
          return new AssessmentChoiceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ranking_que_layout is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/recommendation_card_item_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recommendation_card_item is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/recommendation_fragment_0".equals(tag)) {
          return new WorkspaceDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for recommendation_fragment is invalid. Received: " + tag);
      }
      case 280: {
        if ("layout/recommendations_list_item_0".equals(tag)) {
          return new CardImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for recommendations_list_item is invalid. Received: " + tag);
      }
      case 281: {
        // registered_devices_fragment builds ListItemBinding by default,
        // RegisteredDevicesTabletBinding from the binding package for sw600dp,
        // SessionDetailBindingImpl for land and ScanResultsBindingImpl for sw600dp-port. It has no
        // sw720dp-land branch, so that tag would throw.
        if ("layout/registered_devices_fragment_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        if ("layout-sw600dp/registered_devices_fragment_0".equals(tag)) {
          return new RegisteredDevicesTabletBinding(component, view);
        }
        if ("layout-land/registered_devices_fragment_0".equals(tag)) {
          return new SessionDetailBindingImpl(component, view);
        }
        if ("layout-sw600dp-port/registered_devices_fragment_0".equals(tag)) {
          return new ScanResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registered_devices_fragment is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/registration_fragment_0".equals(tag)) {
          return new SpinnerFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_fragment is invalid. Received: " + tag);
      }
      case 283: {
        // requisition_detail has all five variants. Three of them, the default, land and
        // sw720dp-land, build the SpcPage classes, while sw600dp gives SwipeListBinding2 and
        // sw600dp-port gives ScreenRefreshBinding.
        if ("layout/requisition_detail_0".equals(tag)) {
          return new SpcPageBinding(component, view);
        }
        if ("layout-land/requisition_detail_0".equals(tag)) {
          return new SpcPageBinding2(component, view);
        }
        if ("layout-sw600dp/requisition_detail_0".equals(tag)) {
          return new SwipeListBinding2(component, view);
        }
        if ("layout-sw600dp-port/requisition_detail_0".equals(tag)) {
          return new ScreenRefreshBinding(component, view);
        }
        if ("layout-sw720dp-land/requisition_detail_0".equals(tag)) {
          return new SpcPageBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for requisition_detail is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/results_list_inst_desk_0".equals(tag)) {
          return new ResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for results_list_inst_desk is invalid. Received: " + tag);
      }
      case 285: {
        if ("layout/results_list_item_inst_desk_0".equals(tag)) {
          return new ResultItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for results_list_item_inst_desk is invalid. Received: " + tag);
      }
      case 286: {
        if ("layout/review_item_0".equals(tag)) {
          return new PageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_item is invalid. Received: " + tag);
      }
      case 287: {
        if ("layout/review_override_rating_view_0".equals(tag)) {
          return new ReviewFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for review_override_rating_view is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/review_participant_layout_0".equals(tag)) {
          return new ReviewParticipantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_participant_layout is invalid. Received: " + tag);
      }
      case 289: {
        // scan_qr_fragment has four variants and no sw720dp-land one. The default gives
        // ScannerLayoutBinding and land gives ScannerBinding3, which are different from the
        // Scanner classes that fragment_login_qr_code at 85 builds.
        if ("layout/scan_qr_fragment_0".equals(tag)) {
          return new ScannerLayoutBinding(component, view);
        }
        if ("layout-sw600dp-port/scan_qr_fragment_0".equals(tag)) {
          return new BarcodeScanBinding2(component, view);
        }
        if ("layout-sw600dp/scan_qr_fragment_0".equals(tag)) {
          return new BarcodeScannerBinding5(component, view);
        }
        if ("layout-land/scan_qr_fragment_0".equals(tag)) {
          return new ScannerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_qr_fragment is invalid. Received: " + tag);
      }
      case 290: {
        // search_autosuggest_item has four folder variants, each building a different class.
        // Worked path: "layout-sw600dp-port/search_autosuggest_item_0" gives 290, 289 / 50 = 5
        // selects this method, and the fourth check returns SpcItemBinding.
        if ("layout-land/search_autosuggest_item_0".equals(tag)) {
          return new CourseRowBinding(component, view);
        }
        if ("layout/search_autosuggest_item_0".equals(tag)) {
          return new ImageTitleBinding(component, view);
        }
        if ("layout-sw600dp/search_autosuggest_item_0".equals(tag)) {
          return new ItemAttachmentBinding(component, view);
        }
        if ("layout-sw600dp-port/search_autosuggest_item_0".equals(tag)) {
          return new SpcItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_autosuggest_item is invalid. Received: " + tag);
      }
      case 291: {
        if ("layout/search_history_recently_view_layout_0".equals(tag)) {
          return new AssessmentFilterBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for search_history_recently_view_layout is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/see_all_item_0".equals(tag)) {
          return new TitleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for see_all_item is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/see_all_tim_item_0".equals(tag)) {
          return new CardTextBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for see_all_tim_item is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/sess_att_item_mark_res_int_desk_0".equals(tag)) {
          return new SessionDetailBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for sess_att_item_mark_res_int_desk is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/session_detail_fragment_0".equals(tag)) {
          return new SessionDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for session_detail_fragment is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/session_list_item_0".equals(tag)) {
          return new SessionListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for session_list_item is invalid. Received: " + tag);
      }
      case 297: {
        if ("layout/skill_assess_approval_fragment_0".equals(tag)) {
          return new CompetencyApprovalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for skill_assess_approval_fragment is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/skill_attachment_item_0".equals(tag)) {
          return new SkillAttachmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for skill_attachment_item is invalid. Received: " + tag);
      }
      case 299: {
        if ("layout/skill_custom_progress_bar_0".equals(tag)) {
          return new ScoreSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skill_custom_progress_bar is invalid. Received: " + tag);
      }
      case 300: {
        if ("layout/skill_detail_fragment_0".equals(tag)) {
          return new SkillDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for skill_detail_fragment is invalid. Received: " + tag);
      }
    }
    // Not reached for 251 to 300, each of which has a label.
    return null;
  }

  /**
   * Handles indices 301 to 350. Labels exist for 301 to 325 and 340 to 344. 326 to 339 and 345 to
   * 350 have none, but no entry in layoutCodes holds those values, so getDataBinder never passes
   * them.
   */
  private ViewDataBinding createBindingsBatch7(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId)  {
      case 301: {
        if ("layout/skill_list_item_0".equals(tag)) {
          return new SkillProgressBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for skill_list_item is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/skill_msg_detail_fragment_0".equals(tag)) {
          return new ProfileCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for skill_msg_detail_fragment is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/skill_recommendation_view_0".equals(tag)) {
          return new ImageCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for skill_recommendation_view is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/smart_lock_authenticate_fragment_0".equals(tag)) {
          return new ButtonPanelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_lock_authenticate_fragment is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/smart_lock_fragment_0".equals(tag)) {
          return new SwitchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_lock_fragment is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/smiley_layout_0".equals(tag)) {
          return new QuestionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for smiley_layout is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/sub_category_list_fragment_0".equals(tag)) {
          return new SubCategoryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_category_list_fragment is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/summary_failure_layout_0".equals(tag)) {
          return new SuccessFailureErrorsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_failure_layout is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/summary_successful_layout_0".equals(tag)) {
          return new SuccessFailureBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_successful_layout is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/task_add_fragment_0".equals(tag)) {
          return new SearchInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_add_fragment is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/task_attachment_item_0".equals(tag)) {
          return new ItemIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for task_attachment_item is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/task_comment_item_0".equals(tag)) {
          return new ProfileHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for task_comment_item is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/task_person_item_0".equals(tag)) {
          return new TaskPersonItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for task_person_item is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/team_person_layout_0".equals(tag)) {
          return new PersonItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for team_person_layout is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/tim2_interest_item_0".equals(tag)) {
          return new CheckChipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tim2_interest_item is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/tim_cell_0".equals(tag)) {
          return new RecommendationItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for tim_cell is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/tim_cell_vertical_0".equals(tag)) {
          return new TimCellVerticalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tim_cell_vertical is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/tim_list_fragment_0".equals(tag)) {
          return new ProgressListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for tim_list_fragment is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/tim_ribbon_0".equals(tag)) {
          return new TimRibbonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tim_ribbon is invalid. Received: " + tag);
      }
      case 320: {
        // two_factor_authentication_fragment has a sw600dp variant, FilterPanelBinding2, and a
        // default one, FormBinding2. A land or sw600dp-port tag for it has no branch.
        if ("layout-sw600dp/two_factor_authentication_fragment_0".equals(tag)) {
          return new FilterPanelBinding2(component, view);
        }
        if ("layout/two_factor_authentication_fragment_0".equals(tag)) {
          return new FormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for two_factor_authentication_fragment is invalid. Received: " + tag);
      }
      case 321: {
        // video_list: land gives ScreenDetailBinding2, the default folder CourseDetailBindingImpl,
        // sw600dp-port FormScreenBinding2 and sw600dp FormScreenBinding. Worked path:
        // "layout-land/video_list_0" maps through InnerLayoutIdLookup to R.layout.video_list,
        // layoutCodes gives 321, 320 / 50 = 6 selects this method, and the first check matches.
        if ("layout-land/video_list_0".equals(tag)) {
          return new ScreenDetailBinding2(component, view);
        }
        if ("layout/video_list_0".equals(tag)) {
          return new CourseDetailBindingImpl(component, view);
        }
        if ("layout-sw600dp-port/video_list_0".equals(tag)) {
          return new FormScreenBinding2(component, view);
        }
        if ("layout-sw600dp/video_list_0".equals(tag)) {
          return new FormScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_list is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/walkin_search_learner_fragment_0".equals(tag)) {
          return new SearchFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for walkin_search_learner_fragment is invalid. Received: " + tag);
      }
      case 323: {
        // workspace_attachment_item at 323 gives 322 / 50 = 6. Its tag key is also present in
        // InnerLayoutIdLookup, so getLayoutId and this case agree on the same layout.
        if ("layout/workspace_attachment_item_0".equals(tag)) {
          return new AttachmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for workspace_attachment_item is invalid. Received: " + tag);
      }
      case 324: {
        // fragment_tabbed at 324 builds SwipeRefreshListBinding2Impl. Like the other layouts
        // indexed after the alphabetical run, it has one default-folder tag only.
        if ("layout/fragment_tabbed_0".equals(tag)) {
          return new SwipeRefreshListBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tabbed is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/item_card_simple_0".equals(tag)) {
          return new ToggleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_simple is invalid. Received: " + tag);
      }
      // Case 341 is listed before case 340. A switch jumps straight to the matching label, so the
      // order of labels has no effect; only their uniqueness within the switch matters, and the
      // compiler enforces that.
      case 341: {
        if ("layout/session_item_0".equals(tag)) {
          return new SessionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_item is invalid. Received: " + tag);
      }
      case 340: {
        // final_page at 340 builds ProgressBarBindingImpl. Its tag key is the last entry added to
        // InnerLayoutIdLookup.
        if ("layout/final_page_0".equals(tag)) {
          return new ProgressBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for final_page is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/avatar_label_0".equals(tag)) {
          // Written with its full package name because AvatarLabelBindingImpl is not imported. The
          // class resolves the same way, and the cases for 343 and 344 use the same form.
          return new app.binding2.AvatarLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for avatar_label is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/three_icon_card_0".equals(tag)) {
          return new app.binding2.ThreeIconCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_icon_card is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/thumbnail_item_0".equals(tag)) {
          return new app.binding2.ThumbnailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thumbnail_item is invalid. Received: " + tag);
      }
    }
    // Returned only for an index outside 301 to 350. getDataBinder never passes such an index
    // here, and no index above 325 is in the table.
    return null;
  }

  /**
   * Returns a one-element list naming the mapper from androidx.databinding.library.baseAdapters,
   * so the data binding runtime also consults that library's mapper for layouts and ids not
   * handled here. A new list and a new mapper are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a view inflated from layoutId. It returns null when the layout id is
   * not in layoutCodes or its index is above 350. It throws a RuntimeException for a listed layout
   * whose view has no tag, and the batch throws an IllegalArgumentException when the tag matches
   * no variant of that layout. For unlisted layouts the view is never touched, so even a null view
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id with no entry, and the test below reads that as "not
    // this mapper's layout". That is also why no layout is stored with index 0.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the index test, so the view is dereferenced only for layouts
      // this mapper handles.
      final Object tag = view.getTag();
      if(tag == null) {
        // Rejecting a null tag here gives a message that names the real problem. The batch checks
        // would otherwise fail every comparison and report the tag as invalid with "Received:
        // null".
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups indices into runs of 50 starting at 1: 1 gives 0, 50 gives 49 / 50
      // = 0, 51 gives 1, and 344 gives 6. Subtracting 1 first keeps 50, 100 and the other
      // multiples of 50 in the run they close rather than the next one.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return createBindingsBatch1(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingsBatch2(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBindingsBatch3(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return createBindingsBatch4(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return createBindingsBatch5(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return createBindingsBatch6(component, view, localizedLayoutId, tag);
        }
        // Quotient 6 covers 301 to 350. Every index from 301 up arrives here, including the late
        // additions 324, 325 and 340 to 344.
        case 6: {
          return createBindingsBatch7(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an index of 0, meaning this mapper does not list the layout id, or for a
    // quotient of 7 or more, meaning an index of 351 or above. In the second case the tag check
    // has already run.
    return null;
  }

  /**
   * This overload takes several root views for one layout. It returns null for a null or empty
   * array, and checks for a tag on the first view only when layoutId is in layoutCodes. In every
   * other case it returns null, so none of this mapper's layouts is constructed through it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The emptiness test comes first, so a null array is never dereferenced and views[0] is never
    // read from an empty array, which would throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags on later views are not read, so a null element
      // after the first causes no error here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned whether or not the layout id is listed, once the tag test passes. A caller of this
    // overload never receives a binding from this mapper.
    return null;
  }

  /**
   * Looks localId up in InnerBrLookup.sKeys. SparseArray.get returns null for an id with no entry,
   * so 28, which lies between the stored keys 27 and 30, yields null rather than throwing. The
   * nested class is initialised on first access to sKeys, so its table is filled only when this
   * method first runs.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Maps a tag back to a layout id, returning 0 for a null tag or a tag absent from
   * InnerLayoutIdLookup. "layout-land/impression_detail_0" and "layout/impression_detail_0" both
   * return R.layout.impression_detail, because folder variants share the layout id. getDataBinder
   * then tells the variants apart by the full tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null test returns before the map is touched, so a null tag does not trigger
    // initialisation of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer objects, so the null test has to come before unboxing. Without it an
    // unknown tag would throw NullPointerException instead of yielding 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds nine id-to-name pairs in a SparseArray, because the keys are a few scattered ints: 0,
   * 27, 30, 62, 64, 70, 71, 111 and 127. An id outside this set has no name here.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Key 0 is stored like the rest, so convertBrIdToString(0) returns "_all" rather than null.
      // A key of 0 is ordinary in a SparseArray, unlike in layoutCodes, where 0 is what
      // SparseIntArray returns for a missing key.
      sKeys.put(0, "_all");
      sKeys.put(27, "downloadStatus");
      sKeys.put(30, "errors");
      sKeys.put(62, "downloadableType");
      sKeys.put(64, "mediaType");
      sKeys.put(70, "personBean");
      sKeys.put(71, "personListModel");
      sKeys.put(111, "succeeded");
      sKeys.put(127, "viewModel");
    }
  }

  /**
   * Keys are full tag strings, with folder and _0 suffix included, and several keys can map to one
   * layout id, one per folder variant; the five course_detail_fragment tags all map to
   * R.layout.course_detail_fragment. A tag that a batch method accepts but that is missing here
   * still binds through getDataBinder, yet getLayoutId returns 0 for it. Both places therefore
   * need the same strings.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 437 is only a sizing hint. HashMap rounds it up to a table of 512 and grows the table itself
     * when needed, so this value does not cap the number of entries below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(437);

    static {
      // Entries are grouped by folder: land first, then sw600dp-port, sw600dp, sw720dp-land,
      // w600dp and finally the default folder. The grouping only aids reading, since HashMap
      // lookups do not depend on insertion order.
      sKeys.put("layout-land/add_completed_course_details_fragment_0", R.layout.add_completed_course_details_fragment);
      sKeys.put("layout-land/catalog_ribbon_all_categories_shimmer_0", R.layout.catalog_ribbon_all_categories_shimmer);
      sKeys.put("layout-land/catalog_ribbon_featured_category_shimmer_0", R.layout.catalog_ribbon_featured_category_shimmer);
      sKeys.put("layout-land/catalog_ribbon_learning_shimmer_0", R.layout.catalog_ribbon_learning_shimmer);
      sKeys.put("layout-land/course_detail_fragment_0", R.layout.course_detail_fragment);
      sKeys.put("layout-land/fragment_add_completed_course_0", R.layout.fragment_add_completed_course);
      sKeys.put("layout-land/fragment_add_goal_to_review_0", R.layout.fragment_add_goal_to_review);
      sKeys.put("layout-land/fragment_checklist_detail_mvvm_0", R.layout.fragment_checklist_detail_mvvm);
      sKeys.put("layout-land/fragment_content_share_0", R.layout.fragment_content_share);
      sKeys.put("layout-land/fragment_landing_page_0", R.layout.fragment_landing_page);
      sKeys.put("layout-land/fragment_languages_0", R.layout.fragment_languages);
      sKeys.put("layout-land/fragment_login_qr_code_0", R.layout.fragment_login_qr_code);
      sKeys.put("layout-land/fragment_mark_actions_0", R.layout.fragment_mark_actions);
      sKeys.put("layout-land/fragment_profile_section_detail_0", R.layout.fragment_profile_section_detail);
      sKeys.put("layout-land/fragment_profile_section_detail_single_0", R.layout.fragment_profile_section_detail_single);
      sKeys.put("layout-land/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout-land/fragment_task_detail_mvvm_0", R.layout.fragment_task_detail_mvvm);
      sKeys.put("layout-land/fragment_unregistered_class_details_0", R.layout.fragment_unregistered_class_details);
      sKeys.put("layout-land/impression_detail_0", R.layout.impression_detail);
      sKeys.put("layout-land/learning_list_layout_0", R.layout.learning_list_layout);
      sKeys.put("layout-land/lxp_content_detail_0", R.layout.lxp_content_detail);
      sKeys.put("layout-land/lxp_ribbon_shimmer_0", R.layout.lxp_ribbon_shimmer);
      sKeys.put("layout-land/mark_results_inst_desk_0", R.layout.mark_results_inst_desk);
      sKeys.put("layout-land/mark_results_learner_detail_inst_desk_0", R.layout.mark_results_learner_detail_inst_desk);
      sKeys.put("layout-land/profile_fragment_0", R.layout.profile_fragment);
      sKeys.put("layout-land/registered_devices_fragment_0", R.layout.registered_devices_fragment);
      sKeys.put("layout-land/requisition_detail_0", R.layout.requisition_detail);
      sKeys.put("layout-land/scan_qr_fragment_0", R.layout.scan_qr_fragment);
      sKeys.put("layout-land/search_autosuggest_item_0", R.layout.search_autosuggest_item);
      sKeys.put("layout-land/video_list_0", R.layout.video_list);
      // Worked path from this group: "layout-sw600dp-port/video_list_0" gives R.layout.video_list,
      // layoutCodes turns that into 321, and createBindingsBatch7 returns FormScreenBinding2 for
      // the same tag.
      sKeys.put("layout-sw600dp-port/add_completed_course_details_fragment_0", R.layout.add_completed_course_details_fragment);
      sKeys.put("layout-sw600dp-port/catalog_ribbon_all_categories_shimmer_0", R.layout.catalog_ribbon_all_categories_shimmer);
      sKeys.put("layout-sw600dp-port/catalog_ribbon_featured_category_shimmer_0", R.layout.catalog_ribbon_featured_category_shimmer);
      sKeys.put("layout-sw600dp-port/catalog_ribbon_learning_shimmer_0", R.layout.catalog_ribbon_learning_shimmer);
      sKeys.put("layout-sw600dp-port/checklist_overall_comment_0", R.layout.checklist_overall_comment);
      sKeys.put("layout-sw600dp-port/course_detail_fragment_0", R.layout.course_detail_fragment);
      sKeys.put("layout-sw600dp-port/fragment_add_completed_course_0", R.layout.fragment_add_completed_course);
      sKeys.put("layout-sw600dp-port/fragment_add_goal_to_review_0", R.layout.fragment_add_goal_to_review);
      sKeys.put("layout-sw600dp-port/fragment_checklist_detail_mvvm_0", R.layout.fragment_checklist_detail_mvvm);
      sKeys.put("layout-sw600dp-port/fragment_landing_page_0", R.layout.fragment_landing_page);
      sKeys.put("layout-sw600dp-port/fragment_languages_0", R.layout.fragment_languages);
      sKeys.put("layout-sw600dp-port/fragment_login_qr_code_0", R.layout.fragment_login_qr_code);
      sKeys.put("layout-sw600dp-port/fragment_mark_actions_0", R.layout.fragment_mark_actions);
      sKeys.put("layout-sw600dp-port/fragment_profile_section_detail_0", R.layout.fragment_profile_section_detail);
      sKeys.put("layout-sw600dp-port/fragment_profile_section_detail_single_0", R.layout.fragment_profile_section_detail_single);
      sKeys.put("layout-sw600dp-port/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout-sw600dp-port/fragment_task_detail_mvvm_0", R.layout.fragment_task_detail_mvvm);
      sKeys.put("layout-sw600dp-port/fragment_unregistered_class_details_0", R.layout.fragment_unregistered_class_details);
      sKeys.put("layout-sw600dp-port/impression_detail_0", R.layout.impression_detail);
      sKeys.put("layout-sw600dp-port/learning_list_layout_0", R.layout.learning_list_layout);
      sKeys.put("layout-sw600dp-port/lxp_content_detail_0", R.layout.lxp_content_detail);
      sKeys.put("layout-sw600dp-port/lxp_ribbon_shimmer_0", R.layout.lxp_ribbon_shimmer);
      sKeys.put("layout-sw600dp-port/mark_results_inst_desk_0", R.layout.mark_results_inst_desk);
      sKeys.put("layout-sw600dp-port/mark_results_learner_detail_inst_desk_0", R.layout.mark_results_learner_detail_inst_desk);
      sKeys.put("layout-sw600dp-port/profile_fragment_0", R.layout.profile_fragment);
      sKeys.put("layout-sw600dp-port/registered_devices_fragment_0", R.layout.registered_devices_fragment);
      sKeys.put("layout-sw600dp-port/requisition_detail_0", R.layout.requisition_detail);
      sKeys.put("layout-sw600dp-port/scan_qr_fragment_0", R.layout.scan_qr_fragment);
      sKeys.put("layout-sw600dp-port/search_autosuggest_item_0", R.layout.search_autosuggest_item);
      sKeys.put("layout-sw600dp-port/video_list_0", R.layout.video_list);
      // The sw600dp group is the largest qualified group. sw600dp and sw600dp-port keys are
      // distinct strings, so a layout with both variants needs both keys, as
      // checklist_overall_comment and fragment_landing_page have.
      sKeys.put("layout-sw600dp/add_completed_course_details_fragment_0", R.layout.add_completed_course_details_fragment);
      sKeys.put("layout-sw600dp/catalog_ribbon_all_categories_shimmer_0", R.layout.catalog_ribbon_all_categories_shimmer);
      sKeys.put("layout-sw600dp/catalog_ribbon_featured_category_shimmer_0", R.layout.catalog_ribbon_featured_category_shimmer);
      sKeys.put("layout-sw600dp/catalog_ribbon_learning_shimmer_0", R.layout.catalog_ribbon_learning_shimmer);
      sKeys.put("layout-sw600dp/checklist_overall_comment_0", R.layout.checklist_overall_comment);
      sKeys.put("layout-sw600dp/course_detail_fragment_0", R.layout.course_detail_fragment);
      sKeys.put("layout-sw600dp/direct_alternate_team_item_0", R.layout.direct_alternate_team_item);
      sKeys.put("layout-sw600dp/fragment_add_completed_course_0", R.layout.fragment_add_completed_course);
      sKeys.put("layout-sw600dp/fragment_add_goal_to_review_0", R.layout.fragment_add_goal_to_review);
      sKeys.put("layout-sw600dp/fragment_assessment_analysis_0", R.layout.fragment_assessment_analysis);
      sKeys.put("layout-sw600dp/fragment_checklist_detail_mvvm_0", R.layout.fragment_checklist_detail_mvvm);
      sKeys.put("layout-sw600dp/fragment_landing_page_0", R.layout.fragment_landing_page);
      sKeys.put("layout-sw600dp/fragment_languages_0", R.layout.fragment_languages);
      sKeys.put("layout-sw600dp/fragment_login_qr_code_0", R.layout.fragment_login_qr_code);
      sKeys.put("layout-sw600dp/fragment_mark_actions_0", R.layout.fragment_mark_actions);
      sKeys.put("layout-sw600dp/fragment_profile_section_detail_0", R.layout.fragment_profile_section_detail);
      sKeys.put("layout-sw600dp/fragment_profile_section_detail_single_0", R.layout.fragment_profile_section_detail_single);
      sKeys.put("layout-sw600dp/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout-sw600dp/fragment_task_detail_mvvm_0", R.layout.fragment_task_detail_mvvm);
      sKeys.put("layout-sw600dp/fragment_unregistered_class_details_0", R.layout.fragment_unregistered_class_details);
      sKeys.put("layout-sw600dp/impression_detail_0", R.layout.impression_detail);
      sKeys.put("layout-sw600dp/learning_list_layout_0", R.layout.learning_list_layout);
      sKeys.put("layout-sw600dp/lxp_content_detail_0", R.layout.lxp_content_detail);
      sKeys.put("layout-sw600dp/lxp_ribbon_shimmer_0", R.layout.lxp_ribbon_shimmer);
      sKeys.put("layout-sw600dp/mark_results_inst_desk_0", R.layout.mark_results_inst_desk);
      sKeys.put("layout-sw600dp/mark_results_learner_detail_inst_desk_0", R.layout.mark_results_learner_detail_inst_desk);
      sKeys.put("layout-sw600dp/match_type_que_layout_0", R.layout.match_type_que_layout);
      sKeys.put("layout-sw600dp/playlist_header_0", R.layout.playlist_header);
      sKeys.put("layout-sw600dp/profile_fragment_0", R.layout.profile_fragment);
      sKeys.put("layout-sw600dp/registered_devices_fragment_0", R.layout.registered_devices_fragment);
      sKeys.put("layout-sw600dp/requisition_detail_0", R.layout.requisition_detail);
      sKeys.put("layout-sw600dp/scan_qr_fragment_0", R.layout.scan_qr_fragment);
      sKeys.put("layout-sw600dp/search_autosuggest_item_0", R.layout.search_autosuggest_item);
      sKeys.put("layout-sw600dp/two_factor_authentication_fragment_0", R.layout.two_factor_authentication_fragment);
      sKeys.put("layout-sw600dp/video_list_0", R.layout.video_list);
      // The sw720dp-land keys cover nineteen layouts. Layouts missing from this group, such as
      // fragment_add_goal_to_review or lxp_content_detail, also have no sw720dp-land branch in
      // their batch case.
      sKeys.put("layout-sw720dp-land/add_completed_course_details_fragment_0", R.layout.add_completed_course_details_fragment);
      sKeys.put("layout-sw720dp-land/catalog_ribbon_all_categories_shimmer_0", R.layout.catalog_ribbon_all_categories_shimmer);
      sKeys.put("layout-sw720dp-land/catalog_ribbon_featured_category_shimmer_0", R.layout.catalog_ribbon_featured_category_shimmer);
      sKeys.put("layout-sw720dp-land/catalog_ribbon_learning_shimmer_0", R.layout.catalog_ribbon_learning_shimmer);
      sKeys.put("layout-sw720dp-land/checklist_overall_comment_0", R.layout.checklist_overall_comment);
      sKeys.put("layout-sw720dp-land/course_detail_fragment_0", R.layout.course_detail_fragment);
      sKeys.put("layout-sw720dp-land/fragment_add_completed_course_0", R.layout.fragment_add_completed_course);
      sKeys.put("layout-sw720dp-land/fragment_checklist_detail_mvvm_0", R.layout.fragment_checklist_detail_mvvm);
      sKeys.put("layout-sw720dp-land/fragment_content_share_0", R.layout.fragment_content_share);
      sKeys.put("layout-sw720dp-land/fragment_languages_0", R.layout.fragment_languages);
      sKeys.put("layout-sw720dp-land/fragment_login_qr_code_0", R.layout.fragment_login_qr_code);
      sKeys.put("layout-sw720dp-land/fragment_profile_section_detail_0", R.layout.fragment_profile_section_detail);
      sKeys.put("layout-sw720dp-land/fragment_profile_section_detail_single_0", R.layout.fragment_profile_section_detail_single);
      sKeys.put("layout-sw720dp-land/fragment_task_detail_mvvm_0", R.layout.fragment_task_detail_mvvm);
      sKeys.put("layout-sw720dp-land/fragment_unregistered_class_details_0", R.layout.fragment_unregistered_class_details);
      sKeys.put("layout-sw720dp-land/impression_detail_0", R.layout.impression_detail);
      sKeys.put("layout-sw720dp-land/lxp_ribbon_shimmer_0", R.layout.lxp_ribbon_shimmer);
      sKeys.put("layout-sw720dp-land/profile_fragment_0", R.layout.profile_fragment);
      sKeys.put("layout-sw720dp-land/requisition_detail_0", R.layout.requisition_detail);
      // This is the only w600dp key. It pairs with the DetailBinding branch of
      // createBindingsBatch1, case 47.
      sKeys.put("layout-w600dp/dashboard_common_count_lyt_0", R.layout.dashboard_common_count_lyt);
      // The default-folder keys follow. Their _0 suffix matches the strings the batch methods
      // compare against, so "layout/about_fragment_0" here and in createBindingsBatch1 are the
      // same text.
      sKeys.put("layout/about_fragment_0", R.layout.about_fragment);
      sKeys.put("layout/activity_item_view_0", R.layout.activity_item_view);
      sKeys.put("layout/add_completed_course_details_fragment_0", R.layout.add_completed_course_details_fragment);
      sKeys.put("layout/add_goal_to_review_cell_0", R.layout.add_goal_to_review_cell);
      sKeys.put("layout/add_skills_fragment_0", R.layout.add_skills_fragment);
      sKeys.put("layout/assess_bi_skill_item_0", R.layout.assess_bi_skill_item);
      sKeys.put("layout/assessment_history_item_0", R.layout.assessment_history_item);
      sKeys.put("layout/assessment_media_layout_0", R.layout.assessment_media_layout);
      sKeys.put("layout/bi_comment_item_0", R.layout.bi_comment_item);
      sKeys.put("layout/bi_item_0", R.layout.bi_item);
      sKeys.put("layout/bi_skill_assess_fragment_0", R.layout.bi_skill_assess_fragment);
      sKeys.put("layout/bulk_attendance_0", R.layout.bulk_attendance);
      sKeys.put("layout/buniess_card_fragment_0", R.layout.buniess_card_fragment);
      sKeys.put("layout/catalog_category_detail_cell_0", R.layout.catalog_category_detail_cell);
      sKeys.put("layout/catalog_category_details_fragment_0", R.layout.catalog_category_details_fragment);
      sKeys.put("layout/catalog_category_list_fragment_0", R.layout.catalog_category_list_fragment);
      sKeys.put("layout/catalog_category_see_all_cell_0", R.layout.catalog_category_see_all_cell);
      sKeys.put("layout/catalog_dashboard_fragment_0", R.layout.catalog_dashboard_fragment);
      sKeys.put("layout/catalog_featured_category_cell_0", R.layout.catalog_featured_category_cell);
      sKeys.put("layout/catalog_featured_category_shimmer_cell_0", R.layout.catalog_featured_category_shimmer_cell);
      sKeys.put("layout/catalog_learning_cell_0", R.layout.catalog_learning_cell);
      sKeys.put("layout/catalog_learning_list_fragment_0", R.layout.catalog_learning_list_fragment);
      sKeys.put("layout/catalog_learning_shimmer_cell_0", R.layout.catalog_learning_shimmer_cell);
      sKeys.put("layout/catalog_ribbon_all_categories_0", R.layout.catalog_ribbon_all_categories);
      sKeys.put("layout/catalog_ribbon_all_categories_shimmer_0", R.layout.catalog_ribbon_all_categories_shimmer);
      sKeys.put("layout/catalog_ribbon_empty_0", R.layout.catalog_ribbon_empty);
      sKeys.put("layout/catalog_ribbon_error_0", R.layout.catalog_ribbon_error);
      sKeys.put("layout/catalog_ribbon_featured_category_0", R.layout.catalog_ribbon_featured_category);
      sKeys.put("layout/catalog_ribbon_featured_category_shimmer_0", R.layout.catalog_ribbon_featured_category_shimmer);
      sKeys.put("layout/catalog_ribbon_learning_0", R.layout.catalog_ribbon_learning);
      sKeys.put("layout/catalog_ribbon_learning_shimmer_0", R.layout.catalog_ribbon_learning_shimmer);
      sKeys.put("layout/category_see_all_item_0", R.layout.category_see_all_item);
      sKeys.put("layout/check_box_layout_0", R.layout.check_box_layout);
      sKeys.put("layout/checkin_task_detail_fragment_0", R.layout.checkin_task_detail_fragment);
      sKeys.put("layout/checkins_goal_item_0", R.layout.checkins_goal_item);
      sKeys.put("layout/checkins_header_item_0", R.layout.checkins_header_item);
      sKeys.put("layout/checkins_impression_item_0", R.layout.checkins_impression_item);
      sKeys.put("layout/checkins_note_item_0", R.layout.checkins_note_item);
      sKeys.put("layout/checkins_skill_item_0", R.layout.checkins_skill_item);
      sKeys.put("layout/checkins_task_item_0", R.layout.checkins_task_item);
      sKeys.put("layout/checklist_dashboard_list_item_0", R.layout.checklist_dashboard_list_item);
      sKeys.put("layout/checklist_learner_list_item_0", R.layout.checklist_learner_list_item);
      sKeys.put("layout/child_wslist_item_workspace_0", R.layout.child_wslist_item_workspace);
      sKeys.put("layout/content_share_dropdown_item_0", R.layout.content_share_dropdown_item);
      sKeys.put("layout/course_detail_fragment_0", R.layout.course_detail_fragment);
      sKeys.put("layout/dashboard_common_count_lyt_0", R.layout.dashboard_common_count_lyt);
      sKeys.put("layout/dashboard_common_empty_state_0", R.layout.dashboard_common_empty_state);
      sKeys.put("layout/direct_alternate_team_item_0", R.layout.direct_alternate_team_item);
      sKeys.put("layout/empty_search_screen_0", R.layout.empty_search_screen);
      sKeys.put("layout/error_state_0", R.layout.error_state);
      sKeys.put("layout/fragment_about_this_task_0", R.layout.fragment_about_this_task);
      sKeys.put("layout/fragment_action_items_list_0", R.layout.fragment_action_items_list);
      sKeys.put("layout/fragment_add_completed_course_0", R.layout.fragment_add_completed_course);
      sKeys.put("layout/fragment_add_goal_to_review_0", R.layout.fragment_add_goal_to_review);
      sKeys.put("layout/fragment_announcement_ws_0", R.layout.fragment_announcement_ws);
      sKeys.put("layout/fragment_announcements_0", R.layout.fragment_announcements);
      sKeys.put("layout/fragment_assessment_all_questions_list_with_actions_0", R.layout.fragment_assessment_all_questions_list_with_actions);
      sKeys.put("layout/fragment_assessment_analysis_0", R.layout.fragment_assessment_analysis);
      sKeys.put("layout/fragment_assessment_content_type_bottom_sheet_0", R.layout.fragment_assessment_content_type_bottom_sheet);
      sKeys.put("layout/fragment_assessment_history_0", R.layout.fragment_assessment_history);
      sKeys.put("layout/fragment_assessment_mvvm_0", R.layout.fragment_assessment_mvvm);
      sKeys.put("layout/fragment_assessment_question_list_0", R.layout.fragment_assessment_question_list);
      sKeys.put("layout/fragment_assessment_summary_0", R.layout.fragment_assessment_summary);
      sKeys.put("layout/fragment_assessment_welcome_0", R.layout.fragment_assessment_welcome);
      sKeys.put("layout/fragment_checklist_dashboard_0", R.layout.fragment_checklist_dashboard);
      sKeys.put("layout/fragment_checklist_dashboard_parent_0", R.layout.fragment_checklist_dashboard_parent);
      sKeys.put("layout/fragment_checklist_detail_mvvm_0", R.layout.fragment_checklist_detail_mvvm);
      sKeys.put("layout/fragment_checklist_learner_list_0", R.layout.fragment_checklist_learner_list);
      sKeys.put("layout/fragment_checklist_section_item_detail_0", R.layout.fragment_checklist_section_item_detail);
      sKeys.put("layout/fragment_child_workspaces_0", R.layout.fragment_child_workspaces);
      sKeys.put("layout/fragment_content_share_0", R.layout.fragment_content_share);
      sKeys.put("layout/fragment_dashboard_rebuild_0", R.layout.fragment_dashboard_rebuild);
      sKeys.put("layout/fragment_evaluation_mvvm_0", R.layout.fragment_evaluation_mvvm);
      sKeys.put("layout/fragment_generate_questions_checkin_agenda_bottom_sheet_0", R.layout.fragment_generate_questions_checkin_agenda_bottom_sheet);
      sKeys.put("layout/fragment_home_ws_0", R.layout.fragment_home_ws);
      sKeys.put("layout/fragment_hotspot_bottom_sheet_0", R.layout.fragment_hotspot_bottom_sheet);
      sKeys.put("layout/fragment_info_workspaces_0", R.layout.fragment_info_workspaces);
      sKeys.put("layout/fragment_instructor_host_0", R.layout.fragment_instructor_host);
      sKeys.put("layout/fragment_instructot_class_detail_0", R.layout.fragment_instructot_class_detail);
      sKeys.put("layout/fragment_instructot_class_list_0", R.layout.fragment_instructot_class_list);
      sKeys.put("layout/fragment_kaltura_player_0", R.layout.fragment_kaltura_player);
      sKeys.put("layout/fragment_landing_page_0", R.layout.fragment_landing_page);
      sKeys.put("layout/fragment_languages_0", R.layout.fragment_languages);
      sKeys.put("layout/fragment_login_qr_code_0", R.layout.fragment_login_qr_code);
      sKeys.put("layout/fragment_mark_actions_0", R.layout.fragment_mark_actions);
      sKeys.put("layout/fragment_my_team_direct_alternate_0", R.layout.fragment_my_team_direct_alternate);
      sKeys.put("layout/fragment_my_team_parent_0", R.layout.fragment_my_team_parent);
      sKeys.put("layout/fragment_new_review_0", R.layout.fragment_new_review);
      sKeys.put("layout/fragment_page_tab_0", R.layout.fragment_page_tab);
      sKeys.put("layout/fragment_play_list_detail_0", R.layout.fragment_play_list_detail);
      sKeys.put("layout/fragment_playlist_comment_0", R.layout.fragment_playlist_comment);
      sKeys.put("layout/fragment_proctor_mvvm_0", R.layout.fragment_proctor_mvvm);
      sKeys.put("layout/fragment_profile_image_0", R.layout.fragment_profile_image);
      sKeys.put("layout/fragment_profile_search_lov_0", R.layout.fragment_profile_search_lov);
      sKeys.put("layout/fragment_profile_section_detail_0", R.layout.fragment_profile_section_detail);
      sKeys.put("layout/fragment_profile_section_detail_single_0", R.layout.fragment_profile_section_detail_single);
      sKeys.put("layout/fragment_qrcode_0", R.layout.fragment_qrcode);
      sKeys.put("layout/fragment_recommendations_list_0", R.layout.fragment_recommendations_list);
      sKeys.put("layout/fragment_register_drop_lov_list_0", R.layout.fragment_register_drop_lov_list);
      sKeys.put("layout/fragment_review_actions_0", R.layout.fragment_review_actions);
      sKeys.put("layout/fragment_select_learning_0", R.layout.fragment_select_learning);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_share_0", R.layout.fragment_share);
      sKeys.put("layout/fragment_share_with_people_0", R.layout.fragment_share_with_people);
      sKeys.put("layout/fragment_skill_host_0", R.layout.fragment_skill_host);
      sKeys.put("layout/fragment_skill_list_0", R.layout.fragment_skill_list);
      sKeys.put("layout/fragment_task_description_0", R.layout.fragment_task_description);
      sKeys.put("layout/fragment_task_detail_mvvm_0", R.layout.fragment_task_detail_mvvm);
      sKeys.put("layout/fragment_task_edit_0", R.layout.fragment_task_edit);
      sKeys.put("layout/fragment_task_objective_0", R.layout.fragment_task_objective);
      sKeys.put("layout/fragment_task_references_0", R.layout.fragment_task_references);
      sKeys.put("layout/fragment_task_request_evaluation_0", R.layout.fragment_task_request_evaluation);
      sKeys.put("layout/fragment_task_request_evaluation_submit_0", R.layout.fragment_task_request_evaluation_submit);
      sKeys.put("layout/fragment_task_request_evaluation_submit_dialog_0", R.layout.fragment_task_request_evaluation_submit_dialog);
      sKeys.put("layout/fragment_team_list_member_0", R.layout.fragment_team_list_member);
      sKeys.put("layout/fragment_team_member_0", R.layout.fragment_team_member);
      sKeys.put("layout/fragment_unregistered_class_details_0", R.layout.fragment_unregistered_class_details);
      sKeys.put("layout/fragment_view_summary_0", R.layout.fragment_view_summary);
      sKeys.put("layout/fragment_workspace_detail_0", R.layout.fragment_workspace_detail);
      sKeys.put("layout/fragment_workspace_list_0", R.layout.fragment_workspace_list);
      sKeys.put("layout/fragment_workspace_page_comment_0", R.layout.fragment_workspace_page_comment);
      sKeys.put("layout/fragment_workspace_page_detail_0", R.layout.fragment_workspace_page_detail);
      sKeys.put("layout/fragment_workspace_page_like_0", R.layout.fragment_workspace_page_like);
      // avatar_label, three_icon_card and thumbnail_item sit out of alphabetical order among the
      // fragment_ keys. Position has no effect on a HashMap, and their layouts have indices 342 to
      // 344 in layoutCodes.
      sKeys.put("layout/avatar_label_0", R.layout.avatar_label);
      sKeys.put("layout/three_icon_card_0", R.layout.three_icon_card);
      sKeys.put("layout/thumbnail_item_0", R.layout.thumbnail_item);
      sKeys.put("layout/fragment_workspaces_attachment_0", R.layout.fragment_workspaces_attachment);
      sKeys.put("layout/gen_ai_question_item_0", R.layout.gen_ai_question_item);
      sKeys.put("layout/generate_ai_custom_button_0", R.layout.generate_ai_custom_button);
      sKeys.put("layout/generic_no_results_0", R.layout.generic_no_results);
      sKeys.put("layout/generic_webview_0", R.layout.generic_webview);
      sKeys.put("layout/goal_detail_list_0", R.layout.goal_detail_list);
      sKeys.put("layout/group_item_0", R.layout.group_item);
      sKeys.put("layout/impression_detail_0", R.layout.impression_detail);
      sKeys.put("layout/impression_search_person_item_0", R.layout.impression_search_person_item);
      sKeys.put("layout/infolist_item_workspace_0", R.layout.infolist_item_workspace);
      sKeys.put("layout/infolist_section_workspace_0", R.layout.infolist_section_workspace);
      sKeys.put("layout/instructor_class_item_0", R.layout.instructor_class_item);
      sKeys.put("layout/item_aaprv_by_other_0", R.layout.item_aaprv_by_other);
      sKeys.put("layout/item_acc_custom_field_boolean_0", R.layout.item_acc_custom_field_boolean);
      sKeys.put("layout/item_acc_custom_field_date_0", R.layout.item_acc_custom_field_date);
      sKeys.put("layout/item_acc_custom_field_integer_0", R.layout.item_acc_custom_field_integer);
      sKeys.put("layout/item_acc_custom_field_real_0", R.layout.item_acc_custom_field_real);
      sKeys.put("layout/item_acc_custom_field_string_0", R.layout.item_acc_custom_field_string);
      sKeys.put("layout/item_acc_custom_field_string_list_0", R.layout.item_acc_custom_field_string_list);
      sKeys.put("layout/item_acc_custom_field_time_0", R.layout.item_acc_custom_field_time);
      sKeys.put("layout/item_add_completed_course_0", R.layout.item_add_completed_course);
      sKeys.put("layout/item_add_skills_bi_card_0", R.layout.item_add_skills_bi_card);
      sKeys.put("layout/item_add_skills_card_0", R.layout.item_add_skills_card);
      sKeys.put("layout/item_assessment_full_question_with_options_0", R.layout.item_assessment_full_question_with_options);
      sKeys.put("layout/item_assessment_question_0", R.layout.item_assessment_question);
      sKeys.put("layout/item_assessment_question_input_0", R.layout.item_assessment_question_input);
      sKeys.put("layout/item_assessment_question_input_mcq_0", R.layout.item_assessment_question_input_mcq);
      sKeys.put("layout/item_assessment_question_input_pulldown_0", R.layout.item_assessment_question_input_pulldown);
      sKeys.put("layout/item_assessment_question_text_0", R.layout.item_assessment_question_text);
      sKeys.put("layout/item_certificate_module_0", R.layout.item_certificate_module);
      sKeys.put("layout/item_checklist_attachment_child_0", R.layout.item_checklist_attachment_child);
      sKeys.put("layout/item_class_0", R.layout.item_class);
      sKeys.put("layout/item_class_evaluation_0", R.layout.item_class_evaluation);
      sKeys.put("layout/item_comment_workspace_0", R.layout.item_comment_workspace);
      sKeys.put("layout/item_course_class_attachment_child_0", R.layout.item_course_class_attachment_child);
      sKeys.put("layout/item_course_class_attachment_parent_0", R.layout.item_course_class_attachment_parent);
      sKeys.put("layout/item_custom_field_boolean_0", R.layout.item_custom_field_boolean);
      sKeys.put("layout/item_custom_field_date_0", R.layout.item_custom_field_date);
      sKeys.put("layout/item_custom_field_integer_0", R.layout.item_custom_field_integer);
      sKeys.put("layout/item_custom_field_real_0", R.layout.item_custom_field_real);
      sKeys.put("layout/item_custom_field_string_0", R.layout.item_custom_field_string);
      sKeys.put("layout/item_custom_field_string_list_0", R.layout.item_custom_field_string_list);
      sKeys.put("layout/item_custom_field_time_0", R.layout.item_custom_field_time);
      sKeys.put("layout/item_custom_val_boolean_0", R.layout.item_custom_val_boolean);
      sKeys.put("layout/item_custom_val_date_0", R.layout.item_custom_val_date);
      sKeys.put("layout/item_custom_val_integer_0", R.layout.item_custom_val_integer);
      sKeys.put("layout/item_custom_val_real_0", R.layout.item_custom_val_real);
      sKeys.put("layout/item_custom_val_string_0", R.layout.item_custom_val_string);
      sKeys.put("layout/item_custom_val_string_list_0", R.layout.item_custom_val_string_list);
      sKeys.put("layout/item_custom_val_time_0", R.layout.item_custom_val_time);
      sKeys.put("layout/item_dash_action_0", R.layout.item_dash_action);
      sKeys.put("layout/item_dash_goals_0", R.layout.item_dash_goals);
      sKeys.put("layout/item_dashboard_tab_custom_view_0", R.layout.item_dashboard_tab_custom_view);
      sKeys.put("layout/item_goal_custom_val_boolean_0", R.layout.item_goal_custom_val_boolean);
      sKeys.put("layout/item_goal_custom_val_date_0", R.layout.item_goal_custom_val_date);
      sKeys.put("layout/item_goal_custom_val_integer_0", R.layout.item_goal_custom_val_integer);
      sKeys.put("layout/item_goal_custom_val_real_0", R.layout.item_goal_custom_val_real);
      sKeys.put("layout/item_goal_custom_val_string_0", R.layout.item_goal_custom_val_string);
      sKeys.put("layout/item_goal_custom_val_string_list_0", R.layout.item_goal_custom_val_string_list);
      sKeys.put("layout/item_goal_custom_val_time_0", R.layout.item_goal_custom_val_time);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_lxp_feeds_card_0", R.layout.item_lxp_feeds_card);
      sKeys.put("layout/item_multi_attachments_0", R.layout.item_multi_attachments);
      sKeys.put("layout/item_my_team_actions_view_for_ribbon_0", R.layout.item_my_team_actions_view_for_ribbon);
      sKeys.put("layout/item_new_bi_assess_0", R.layout.item_new_bi_assess);
      sKeys.put("layout/item_playlist_0", R.layout.item_playlist);
      sKeys.put("layout/item_playlist_comment_0", R.layout.item_playlist_comment);
      sKeys.put("layout/item_playlist_course_0", R.layout.item_playlist_course);
      sKeys.put("layout/item_prerequisites_0", R.layout.item_prerequisites);
      sKeys.put("layout/item_question_allthatapply_option_0", R.layout.item_question_allthatapply_option);
      sKeys.put("layout/item_question_blank_option_0", R.layout.item_question_blank_option);
      sKeys.put("layout/item_question_essay_option_0", R.layout.item_question_essay_option);
      sKeys.put("layout/item_question_fillintheblank_option_0", R.layout.item_question_fillintheblank_option);
      sKeys.put("layout/item_question_match_type_option_0", R.layout.item_question_match_type_option);
      sKeys.put("layout/item_question_mcq_option_0", R.layout.item_question_mcq_option);
      sKeys.put("layout/item_question_multiple_hotspot_0", R.layout.item_question_multiple_hotspot);
      sKeys.put("layout/item_question_pulldown_option_0", R.layout.item_question_pulldown_option);
      sKeys.put("layout/item_question_pulldown_option_choice_item_0", R.layout.item_question_pulldown_option_choice_item);
      sKeys.put("layout/item_question_pulldown_option_spinner_text_0", R.layout.item_question_pulldown_option_spinner_text);
      sKeys.put("layout/item_question_pulldown_option_spinner_text_disabled_0", R.layout.item_question_pulldown_option_spinner_text_disabled);
      sKeys.put("layout/item_question_pulldown_option_spinner_text_green_0", R.layout.item_question_pulldown_option_spinner_text_green);
      sKeys.put("layout/item_question_pulldown_option_spinner_text_red_0", R.layout.item_question_pulldown_option_spinner_text_red);
      sKeys.put("layout/item_question_ranking_option_0", R.layout.item_question_ranking_option);
      sKeys.put("layout/item_question_rating_0", R.layout.item_question_rating);
      sKeys.put("layout/item_question_smiley_0", R.layout.item_question_smiley);
      sKeys.put("layout/item_rating_component_0", R.layout.item_rating_component);
      sKeys.put("layout/item_registration_question_boolean_0", R.layout.item_registration_question_boolean);
      sKeys.put("layout/item_registration_question_date_0", R.layout.item_registration_question_date);
      sKeys.put("layout/item_registration_question_integer_0", R.layout.item_registration_question_integer);
      sKeys.put("layout/item_registration_question_real_0", R.layout.item_registration_question_real);
      sKeys.put("layout/item_registration_question_string_0", R.layout.item_registration_question_string);
      sKeys.put("layout/item_registration_question_string_list_0", R.layout.item_registration_question_string_list);
      sKeys.put("layout/item_registration_question_time_0", R.layout.item_registration_question_time);
      sKeys.put("layout/item_related_goal_0", R.layout.item_related_goal);
      sKeys.put("layout/item_review_approvers_0", R.layout.item_review_approvers);
      sKeys.put("layout/item_review_reviewers_0", R.layout.item_review_reviewers);
      sKeys.put("layout/item_select_class_cert_curr_0", R.layout.item_select_class_cert_curr);
      sKeys.put("layout/item_select_learning_cert_curr_0", R.layout.item_select_learning_cert_curr);
      sKeys.put("layout/item_session_evaluation_0", R.layout.item_session_evaluation);
      sKeys.put("layout/item_skill_proficiency_0", R.layout.item_skill_proficiency);
      sKeys.put("layout/item_task_attachment_child_0", R.layout.item_task_attachment_child);
      sKeys.put("layout/item_task_comment_child_0", R.layout.item_task_comment_child);
      sKeys.put("layout/item_task_evaluator_list_0", R.layout.item_task_evaluator_list);
      sKeys.put("layout/layout_tablet_toolbar_0", R.layout.layout_tablet_toolbar);
      sKeys.put("layout/learner_item_0", R.layout.learner_item);
      sKeys.put("layout/learner_item_qrcode_0", R.layout.learner_item_qrcode);
      sKeys.put("layout/learner_item_search_0", R.layout.learner_item_search);
      sKeys.put("layout/learning_list_layout_0", R.layout.learning_list_layout);
      sKeys.put("layout/learning_see_all_item_0", R.layout.learning_see_all_item);
      sKeys.put("layout/learnings_card_item_layout_0", R.layout.learnings_card_item_layout);
      sKeys.put("layout/learnings_dashboard_ribbon_0", R.layout.learnings_dashboard_ribbon);
      sKeys.put("layout/learnings_recommendation_ribbon_section_0", R.layout.learnings_recommendation_ribbon_section);
      sKeys.put("layout/leave_impression_0", R.layout.leave_impression);
      sKeys.put("layout/list_item_catalog_learning_0", R.layout.list_item_catalog_learning);
      sKeys.put("layout/list_item_pagetab_0", R.layout.list_item_pagetab);
      sKeys.put("layout/list_item_share_people_0", R.layout.list_item_share_people);
      sKeys.put("layout/list_item_workspace_0", R.layout.list_item_workspace);
      sKeys.put("layout/list_item_ws_like_0", R.layout.list_item_ws_like);
      sKeys.put("layout/loading_state_0", R.layout.loading_state);
      sKeys.put("layout/lxp_cell_0", R.layout.lxp_cell);
      sKeys.put("layout/lxp_cell_shimmer_0", R.layout.lxp_cell_shimmer);
      sKeys.put("layout/lxp_cell_vertical_0", R.layout.lxp_cell_vertical);
      sKeys.put("layout/lxp_content_detail_0", R.layout.lxp_content_detail);
      sKeys.put("layout/lxp_content_detail_fragment_0", R.layout.lxp_content_detail_fragment);
      sKeys.put("layout/lxp_content_list_fragment_0", R.layout.lxp_content_list_fragment);
      sKeys.put("layout/lxp_content_rating_item_0", R.layout.lxp_content_rating_item);
      sKeys.put("layout/lxp_ribbon_0", R.layout.lxp_ribbon);
      sKeys.put("layout/lxp_ribbon_empty_0", R.layout.lxp_ribbon_empty);
      sKeys.put("layout/lxp_ribbon_error_0", R.layout.lxp_ribbon_error);
      sKeys.put("layout/lxp_ribbon_shimmer_0", R.layout.lxp_ribbon_shimmer);
      sKeys.put("layout/mark_results_inst_desk_0", R.layout.mark_results_inst_desk);
      sKeys.put("layout/mark_results_learner_detail_inst_desk_0", R.layout.mark_results_learner_detail_inst_desk);
      sKeys.put("layout/match_type_que_layout_0", R.layout.match_type_que_layout);
      sKeys.put("layout/my_interest_fragment_0", R.layout.my_interest_fragment);
      sKeys.put("layout/my_team_actions_ribbon_section_item_view_0", R.layout.my_team_actions_ribbon_section_item_view);
      sKeys.put("layout/no_assessment_0", R.layout.no_assessment);
      sKeys.put("layout/no_populer_pages_0", R.layout.no_populer_pages);
      sKeys.put("layout/no_recommendation_0", R.layout.no_recommendation);
      sKeys.put("layout/no_res_inst_desk_0", R.layout.no_res_inst_desk);
      sKeys.put("layout/no_skills_0", R.layout.no_skills);
      sKeys.put("layout/no_whatsnew_pages_0", R.layout.no_whatsnew_pages);
      sKeys.put("layout/no_workspaces_0", R.layout.no_workspaces);
      sKeys.put("layout/nonbi_skill_assess_fragment_0", R.layout.nonbi_skill_assess_fragment);
      sKeys.put("layout/note_detail_fragment_0", R.layout.note_detail_fragment);
      sKeys.put("layout/note_edit_fragment_0", R.layout.note_edit_fragment);
      sKeys.put("layout/past_check_ins_item_0", R.layout.past_check_ins_item);
      sKeys.put("layout/place_holder_recommendation_skill_view_0", R.layout.place_holder_recommendation_skill_view);
      sKeys.put("layout/playlist_header_0", R.layout.playlist_header);
      sKeys.put("layout/proficiency_item_0", R.layout.proficiency_item);
      sKeys.put("layout/profile_fragment_0", R.layout.profile_fragment);
      sKeys.put("layout/radio_button_layout_0", R.layout.radio_button_layout);
      sKeys.put("layout/radio_button_layout_shifted_0", R.layout.radio_button_layout_shifted);
      sKeys.put("layout/ranking_que_layout_0", R.layout.ranking_que_layout);
      sKeys.put("layout/recommendation_card_item_0", R.layout.recommendation_card_item);
      sKeys.put("layout/recommendation_fragment_0", R.layout.recommendation_fragment);
      sKeys.put("layout/recommendations_list_item_0", R.layout.recommendations_list_item);
      sKeys.put("layout/registered_devices_fragment_0", R.layout.registered_devices_fragment);
      sKeys.put("layout/registration_fragment_0", R.layout.registration_fragment);
      sKeys.put("layout/requisition_detail_0", R.layout.requisition_detail);
      sKeys.put("layout/results_list_inst_desk_0", R.layout.results_list_inst_desk);
      sKeys.put("layout/results_list_item_inst_desk_0", R.layout.results_list_item_inst_desk);
      sKeys.put("layout/review_item_0", R.layout.review_item);
      sKeys.put("layout/review_override_rating_view_0", R.layout.review_override_rating_view);
      sKeys.put("layout/review_participant_layout_0", R.layout.review_participant_layout);
      sKeys.put("layout/scan_qr_fragment_0", R.layout.scan_qr_fragment);
      sKeys.put("layout/search_autosuggest_item_0", R.layout.search_autosuggest_item);
      sKeys.put("layout/search_history_recently_view_layout_0", R.layout.search_history_recently_view_layout);
      sKeys.put("layout/see_all_item_0", R.layout.see_all_item);
      sKeys.put("layout/see_all_tim_item_0", R.layout.see_all_tim_item);
      sKeys.put("layout/sess_att_item_mark_res_int_desk_0", R.layout.sess_att_item_mark_res_int_desk);
      sKeys.put("layout/session_detail_fragment_0", R.layout.session_detail_fragment);
      sKeys.put("layout/session_list_item_0", R.layout.session_list_item);
      sKeys.put("layout/skill_assess_approval_fragment_0", R.layout.skill_assess_approval_fragment);
      sKeys.put("layout/skill_attachment_item_0", R.layout.skill_attachment_item);
      sKeys.put("layout/skill_custom_progress_bar_0", R.layout.skill_custom_progress_bar);
      sKeys.put("layout/skill_detail_fragment_0", R.layout.skill_detail_fragment);
      sKeys.put("layout/skill_list_item_0", R.layout.skill_list_item);
      sKeys.put("layout/skill_msg_detail_fragment_0", R.layout.skill_msg_detail_fragment);
      sKeys.put("layout/skill_recommendation_view_0", R.layout.skill_recommendation_view);
      sKeys.put("layout/smart_lock_authenticate_fragment_0", R.layout.smart_lock_authenticate_fragment);
      sKeys.put("layout/smart_lock_fragment_0", R.layout.smart_lock_fragment);
      sKeys.put("layout/smiley_layout_0", R.layout.smiley_layout);
      sKeys.put("layout/sub_category_list_fragment_0", R.layout.sub_category_list_fragment);
      sKeys.put("layout/summary_failure_layout_0", R.layout.summary_failure_layout);
      sKeys.put("layout/summary_successful_layout_0", R.layout.summary_successful_layout);
      sKeys.put("layout/task_add_fragment_0", R.layout.task_add_fragment);
      sKeys.put("layout/task_attachment_item_0", R.layout.task_attachment_item);
      sKeys.put("layout/task_comment_item_0", R.layout.task_comment_item);
      sKeys.put("layout/task_person_item_0", R.layout.task_person_item);
      sKeys.put("layout/team_person_layout_0", R.layout.team_person_layout);
      sKeys.put("layout/tim2_interest_item_0", R.layout.tim2_interest_item);
      sKeys.put("layout/tim_cell_0", R.layout.tim_cell);
      sKeys.put("layout/tim_cell_vertical_0", R.layout.tim_cell_vertical);
      sKeys.put("layout/tim_list_fragment_0", R.layout.tim_list_fragment);
      sKeys.put("layout/tim_ribbon_0", R.layout.tim_ribbon);
      sKeys.put("layout/two_factor_authentication_fragment_0", R.layout.two_factor_authentication_fragment);
      sKeys.put("layout/video_list_0", R.layout.video_list);
      sKeys.put("layout/walkin_search_learner_fragment_0", R.layout.walkin_search_learner_fragment);
      // The last five keys cover layouts indexed after the alphabetical run:
      // workspace_attachment_item at 323, fragment_tabbed at 324, item_card_simple at 325,
      // session_item at 341 and final_page at 340. Each has a single default-folder tag.
      sKeys.put("layout/workspace_attachment_item_0", R.layout.workspace_attachment_item);
      sKeys.put("layout/fragment_tabbed_0", R.layout.fragment_tabbed);
      sKeys.put("layout/item_card_simple_0", R.layout.item_card_simple);
      sKeys.put("layout/session_item_0", R.layout.session_item);
      sKeys.put("layout/final_page_0", R.layout.final_page);
    }
  }
}
