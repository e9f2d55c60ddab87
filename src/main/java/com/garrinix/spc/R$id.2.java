package com.garrinix.spc;

/**
 * Every field is a static final int set from a literal, so each one is a compile-time constant.
 * Java copies the value into every class that reads it. Changing a value here therefore has no
 * effect on classes already compiled against the old value until they are recompiled too. Because
 * the values are constant expressions, they can also serve as case labels in a switch. All 469
 * values are distinct, so no two such labels can collide.
 */
public final class R$id {
    /**
     * The values form one unbroken run, each exactly one more than the entry above it. The run
     * starts at 0x7f0b051c here, continues with 0x7f0b051d for edtNewPassword, and ends at
     * 0x7f0b06f0 on imgActivityIcn, giving 0x6f0 - 0x51c + 1 = 469 ids. Every value shares the
     * upper half 0x7f0b, and only the low 16 bits vary. Adding an entry in name order with the
     * next free value would duplicate its neighbour. Keeping the values unique and in step with
     * the ordering means renumbering every later entry, and with them every compiled user. All
     * values are positive and nonzero, so none can equal 0 or View.NO_ID (-1), the values Android
     * uses when a view has no id.
     */
    public static final int edtNewCourseName = 0x7f0b051c;
    public static final int edtNewPassword = 0x7f0b051d;
    public static final int edtNewPasswordWrapper = 0x7f0b051e;
    public static final int edtNoteMain = 0x7f0b051f;
    public static final int edtNwAssess = 0x7f0b0520;
    public static final int edtPasswordLock = 0x7f0b0521;
    public static final int edtPrivateMessage = 0x7f0b0522;
    public static final int edtRatingComment = 0x7f0b0523;
    public static final int edtRegistrationDate = 0x7f0b0524;
    public static final int edtSelfAssess = 0x7f0b0525;
    public static final int edtStartConversation = 0x7f0b0526;
    public static final int edtSupportPassword = 0x7f0b0527;
    public static final int edtSupportPasswordET = 0x7f0b0528;
    public static final int edtSupportUserName = 0x7f0b0529;
    public static final int edtSupportUserNameET = 0x7f0b052a;
    /**
     * The run follows the names in character-code order, where uppercase letters sort before the
     * underscore and the underscore sorts before lowercase letters. So edtSupportUserNameET
     * (0x7f0b052a) comes before edt_impression_ack_note (0x7f0b052b), which comes before
     * edtlinkUrl (0x7f0b052c).
     */
    public static final int edt_impression_ack_note = 0x7f0b052b;
    public static final int edtlinkUrl = 0x7f0b052c;
    public static final int edtnoteAdd = 0x7f0b052d;
    public static final int elastic = 0x7f0b052e;
    public static final int emailDivider = 0x7f0b052f;
    public static final int emailGroup = 0x7f0b0530;
    public static final int embed = 0x7f0b0531;
    public static final int emoticon_text = 0x7f0b0532;
    public static final int employerDivider = 0x7f0b0533;
    public static final int employerGroup = 0x7f0b0534;
    public static final int employerView = 0x7f0b0535;
    public static final int emptyActionBtn = 0x7f0b0536;
    public static final int emptyContent = 0x7f0b0537;
    public static final int emptyImage = 0x7f0b0538;
    public static final int emptyImageSearch = 0x7f0b0539;
    public static final int emptyState = 0x7f0b053a;
    public static final int emptyStateCardView = 0x7f0b053b;
    public static final int emptyView = 0x7f0b053c;
    public static final int emptyViewText = 0x7f0b053d;
    public static final int empty_attachment = 0x7f0b053e;
    public static final int empty_bi = 0x7f0b053f;
    public static final int empty_filter_state = 0x7f0b0540;
    public static final int empty_group = 0x7f0b0541;
    public static final int empty_recording = 0x7f0b0542;
    /**
     * empty_state (0x7f0b0543) and emptyState (0x7f0b053a) are separate ids despite the similar
     * spelling. A lookup by one never returns what was tagged with the other.
     */
    public static final int empty_state = 0x7f0b0543;
    public static final int end = 0x7f0b0544;
    public static final int endDate = 0x7f0b0545;
    public static final int endDateDivider = 0x7f0b0546;
    public static final int endDateGroup = 0x7f0b0547;
    public static final int endDateTR = 0x7f0b0548;
    public static final int endDateTxt = 0x7f0b0549;
    public static final int endGuid = 0x7f0b054a;
    /**
     * endGuide (0x7f0b054b) and endGuid (0x7f0b054a) are adjacent but distinct ids. A one-letter
     * slip between them still compiles and silently targets the other value.
     */
    public static final int endGuide = 0x7f0b054b;
    public static final int endToStart = 0x7f0b054c;
    public static final int end_layout = 0x7f0b054d;
    public static final int end_padder = 0x7f0b054e;
    public static final int enhance_skill_string = 0x7f0b054f;
    public static final int enrollmentEmptyView = 0x7f0b0550;
    public static final int enrollmentEmptyViewAddBtn = 0x7f0b0551;
    public static final int enrollmentList = 0x7f0b0552;
    public static final int enrollmentNoResultFound = 0x7f0b0553;
    public static final int enrollmentSwipeRefresh = 0x7f0b0554;
    public static final int enterAlways = 0x7f0b0555;
    public static final int enterAlwaysCollapsed = 0x7f0b0556;
    public static final int enter_code = 0x7f0b0557;
    public static final int errDurExceedSessAttItemMarkRes = 0x7f0b0558;
    public static final int errInvalidSessAttItemMarkRes = 0x7f0b0559;
    public static final int errLLSessAttItemMarkRes = 0x7f0b055a;
    public static final int error_msg = 0x7f0b055b;
    public static final int error_state_view = 0x7f0b055c;
    public static final int escape = 0x7f0b055d;
    public static final int esignatureMsg = 0x7f0b055e;
    public static final int ethDvdr = 0x7f0b055f;
    public static final int ethGroup = 0x7f0b0560;
    public static final int ethView = 0x7f0b0561;
    public static final int evalSpinner = 0x7f0b0562;
    public static final int evalTabLaunch = 0x7f0b0563;
    public static final int evalTabMessage = 0x7f0b0564;
    public static final int evalTabName = 0x7f0b0565;
    public static final int evaluationExpandableLayout = 0x7f0b0566;
    public static final int exclude_no = 0x7f0b0567;
    public static final int exclude_yes = 0x7f0b0568;
    public static final int exitAndFinish_scorm2004 = 0x7f0b0569;
    public static final int exitAndResumeLater_scorm2004 = 0x7f0b056a;
    public static final int exitUntilCollapsed = 0x7f0b056b;
    public static final int exitWOSaving_scorm2004 = 0x7f0b056c;
    /**
     * The exo_ entries sit in one contiguous block, from 0x7f0b056d here to 0x7f0b059d for exo_vr,
     * because they share a prefix and the ordering is by name.
     */
    public static final int exo_ad_overlay = 0x7f0b056d;
    public static final int exo_artwork = 0x7f0b056e;
    public static final int exo_audio_track = 0x7f0b056f;
    public static final int exo_basic_controls = 0x7f0b0570;
    public static final int exo_bottom_bar = 0x7f0b0571;
    public static final int exo_buffering = 0x7f0b0572;
    public static final int exo_center_controls = 0x7f0b0573;
    public static final int exo_check = 0x7f0b0574;
    public static final int exo_content_frame = 0x7f0b0575;
    public static final int exo_controller = 0x7f0b0576;
    public static final int exo_controller_placeholder = 0x7f0b0577;
    public static final int exo_controls_background = 0x7f0b0578;
    public static final int exo_duration = 0x7f0b0579;
    public static final int exo_error_message = 0x7f0b057a;
    public static final int exo_extra_controls = 0x7f0b057b;
    public static final int exo_extra_controls_scroll_view = 0x7f0b057c;
    public static final int exo_ffwd = 0x7f0b057d;
    public static final int exo_ffwd_with_amount = 0x7f0b057e;
    public static final int exo_fullscreen = 0x7f0b057f;
    public static final int exo_icon = 0x7f0b0580;
    public static final int exo_main_text = 0x7f0b0581;
    public static final int exo_minimal_controls = 0x7f0b0582;
    public static final int exo_minimal_fullscreen = 0x7f0b0583;
    public static final int exo_next = 0x7f0b0584;
    public static final int exo_overflow_hide = 0x7f0b0585;
    public static final int exo_overflow_show = 0x7f0b0586;
    public static final int exo_overlay = 0x7f0b0587;
    public static final int exo_pause = 0x7f0b0588;
    public static final int exo_play = 0x7f0b0589;
    public static final int exo_play_pause = 0x7f0b058a;
    public static final int exo_playback_speed = 0x7f0b058b;
    public static final int exo_position = 0x7f0b058c;
    public static final int exo_prev = 0x7f0b058d;
    public static final int exo_progress = 0x7f0b058e;
    public static final int exo_progress_placeholder = 0x7f0b058f;
    public static final int exo_repeat_toggle = 0x7f0b0590;
    public static final int exo_rew = 0x7f0b0591;
    public static final int exo_rew_with_amount = 0x7f0b0592;
    public static final int exo_settings = 0x7f0b0593;
    public static final int exo_settings_listview = 0x7f0b0594;
    public static final int exo_shuffle = 0x7f0b0595;
    public static final int exo_shutter = 0x7f0b0596;
    public static final int exo_sub_text = 0x7f0b0597;
    public static final int exo_subtitle = 0x7f0b0598;
    public static final int exo_subtitles = 0x7f0b0599;
    public static final int exo_text = 0x7f0b059a;
    public static final int exo_time = 0x7f0b059b;
    public static final int exo_track_selection_view = 0x7f0b059c;
    public static final int exo_vr = 0x7f0b059d;
    public static final int expRatingBar = 0x7f0b059e;
    public static final int expandItemBtn = 0x7f0b059f;
    public static final int expand_activities_button = 0x7f0b05a0;
    public static final int expandableLayout = 0x7f0b05a1;
    public static final int expandableLayoutAdminAttachments = 0x7f0b05a2;
    public static final int expandableLayoutAttachments = 0x7f0b05a3;
    public static final int expandableLayoutAttachmentsClass = 0x7f0b05a4;
    public static final int expandableLayoutAttachmentsCourse = 0x7f0b05a5;
    public static final int expandableLayoutCategories = 0x7f0b05a6;
    public static final int expandableLayoutEvaluatorAttachments = 0x7f0b05a7;
    public static final int expandableLayoutInterest = 0x7f0b05a8;
    public static final int expandable_one = 0x7f0b05a9;
    public static final int expandable_three = 0x7f0b05aa;
    public static final int expandable_two = 0x7f0b05ab;
    /**
     * This name differs from expandableLayoutAttachments only in the case of one letter. Java
     * identifiers are case-sensitive, so these are two separate ids, 0x7f0b05ac here against
     * 0x7f0b05a3. Using one where the other was meant looks up a different id.
     */
    public static final int expandablelayoutAttachments = 0x7f0b05ac;
    public static final int expanded_menu = 0x7f0b05ad;
    public static final int fNameDvdr = 0x7f0b05ae;
    public static final int fNameGroup = 0x7f0b05af;
    public static final int fade = 0x7f0b05b0;
    public static final int failed_learnings_recycler_view = 0x7f0b05b1;
    public static final int faxDivider = 0x7f0b05b2;
    public static final int faxGroup = 0x7f0b05b3;
    public static final int feedback = 0x7f0b05b4;
    public static final int feedbackLayout = 0x7f0b05b5;
    public static final int feedback_separator = 0x7f0b05b6;
    public static final int feedback_text = 0x7f0b05b7;
    public static final int fifteen_minutes = 0x7f0b05b8;
    public static final int fifth = 0x7f0b05b9;
    public static final int fifthNoReq = 0x7f0b05ba;
    public static final int fifthReq = 0x7f0b05bb;
    public static final int fifthTxt = 0x7f0b05bc;
    public static final int fifthTxtReq = 0x7f0b05bd;
    public static final int fileDownloadAction = 0x7f0b05be;
    public static final int fileDownloadProgress = 0x7f0b05bf;
    public static final int fileName = 0x7f0b05c0;
    public static final int filePlay = 0x7f0b05c1;
    public static final int fileSize = 0x7f0b05c2;
    public static final int fill = 0x7f0b05c3;
    public static final int fill_horizontal = 0x7f0b05c4;
    public static final int fill_vertical = 0x7f0b05c5;
    public static final int filled = 0x7f0b05c6;
    public static final int filter = 0x7f0b05c7;
    public static final int filterApply = 0x7f0b05c8;
    public static final int filterApplyBtn = 0x7f0b05c9;
    public static final int filterCenter = 0x7f0b05ca;
    public static final int filterImage = 0x7f0b05cb;
    public static final int filterItemLeft = 0x7f0b05cc;
    public static final int filterItemLeftIV = 0x7f0b05cd;
    public static final int filterItemRight = 0x7f0b05ce;
    public static final int filterLearResListInstDesk = 0x7f0b05cf;
    public static final int filterMenu = 0x7f0b05d0;
    public static final int filterSelectionImage = 0x7f0b05d1;
    public static final int filterTitle = 0x7f0b05d2;
    public static final int filterTopBarClose = 0x7f0b05d3;
    public static final int filterTopBarReset = 0x7f0b05d4;
    public static final int filterTopbar = 0x7f0b05d5;
    public static final int filter_cross = 0x7f0b05d6;
    public static final int filtersList = 0x7f0b05d7;
    public static final int find_code = 0x7f0b05d8;
    public static final int first = 0x7f0b05d9;
    public static final int firstContainer = 0x7f0b05da;
    public static final int firstFragment = 0x7f0b05db;
    public static final int firstNoReq = 0x7f0b05dc;
    public static final int firstReq = 0x7f0b05dd;
    public static final int firstRibbonViewContainer = 0x7f0b05de;
    public static final int firstTxt = 0x7f0b05df;
    public static final int firstTxtReq = 0x7f0b05e0;
    public static final int fit = 0x7f0b05e1;
    public static final int fitCenter = 0x7f0b05e2;
    public static final int fitEnd = 0x7f0b05e3;
    public static final int fitStart = 0x7f0b05e4;
    public static final int fitToContents = 0x7f0b05e5;
    public static final int fitXY = 0x7f0b05e6;
    public static final int fixed = 0x7f0b05e7;
    public static final int fixed_height = 0x7f0b05e8;
    public static final int fixed_width = 0x7f0b05e9;
    public static final int fl = 0x7f0b05ea;
    public static final int flexBox_fib = 0x7f0b05eb;
    public static final int flexLayout = 0x7f0b05ec;
    public static final int flexLayoutButton = 0x7f0b05ed;
    public static final int flexLayoutCategories = 0x7f0b05ee;
    public static final int flexLayoutInterest = 0x7f0b05ef;
    public static final int flex_end = 0x7f0b05f0;
    public static final int flex_start = 0x7f0b05f1;
    public static final int flexboxDivider = 0x7f0b05f2;
    public static final int flexboxLayout = 0x7f0b05f3;
    public static final int flingerLayout = 0x7f0b05f4;
    public static final int flip = 0x7f0b05f5;
    public static final int floating = 0x7f0b05f6;
    public static final int footerDivider = 0x7f0b05f7;
    public static final int footerView = 0x7f0b05f8;
    public static final int forever = 0x7f0b05f9;
    public static final int forgot_mpin = 0x7f0b05fa;
    public static final int formInstructionsLbl = 0x7f0b05fb;
    public static final int formInstructionsTxt = 0x7f0b05fc;
    public static final int forth = 0x7f0b05fd;
    public static final int forthNoReq = 0x7f0b05fe;
    public static final int forthReq = 0x7f0b05ff;
    public static final int forthTxt = 0x7f0b0600;
    public static final int forthTxtReq = 0x7f0b0601;
    public static final int fragment_container_view_tag = 0x7f0b0602;
    public static final int fragment_history_menu_bottom = 0x7f0b0603;
    public static final int frameLayout = 0x7f0b0604;
    public static final int frameLayout2 = 0x7f0b0605;
    public static final int frameLayoutAction = 0x7f0b0606;
    public static final int frameLayoutAction2 = 0x7f0b0607;
    public static final int frameLayoutQRCode = 0x7f0b0608;
    public static final int frameLayoutRecyclerView = 0x7f0b0609;
    public static final int frameLayoutSecretKey = 0x7f0b060a;
    public static final int frame_layout = 0x7f0b060b;
    public static final int frost = 0x7f0b060c;
    public static final int fullScreen = 0x7f0b060d;
    public static final int fullScreenActivityParent = 0x7f0b060e;
    public static final int full_description = 0x7f0b060f;
    public static final int full_login_page = 0x7f0b0610;
    public static final int full_login_page_background = 0x7f0b0611;
    public static final int full_screen_button = 0x7f0b0612;
    public static final int fullscreen_header = 0x7f0b0613;
    public static final int futureGoalInfo = 0x7f0b0614;
    public static final int gallery = 0x7f0b0615;
    public static final int gdLineCheckInHost = 0x7f0b0616;
    public static final int gdlImpDetAck = 0x7f0b0617;
    public static final int gdlImpItemVertical = 0x7f0b0618;
    public static final int gdlImpItemVerticalRight = 0x7f0b0619;
    public static final int genAIImage = 0x7f0b061a;
    public static final int genDerView = 0x7f0b061b;
    public static final int genderDivider = 0x7f0b061c;
    public static final int genderGroup = 0x7f0b061d;
    public static final int genericFilterDatePicker = 0x7f0b061e;
    public static final int genericFilterLoading = 0x7f0b061f;
    public static final int genericFilterSearchField = 0x7f0b0620;
    public static final int generic_no_results = 0x7f0b0621;
    public static final int geographyDivider = 0x7f0b0622;
    public static final int geographyGroup = 0x7f0b0623;
    public static final int geographyView = 0x7f0b0624;
    public static final int ghost_view = 0x7f0b0625;
    public static final int ghost_view_holder = 0x7f0b0626;
    public static final int gldImpDetAckVertical = 0x7f0b0627;
    public static final int goalDetailSwipeRefresh = 0x7f0b0628;
    public static final int goalProgress = 0x7f0b0629;
    public static final int goalTab = 0x7f0b062a;
    public static final int goalToolbarTitle = 0x7f0b062b;
    public static final int goal_activity_circleImageView = 0x7f0b062c;
    public static final int goal_activity_due_on = 0x7f0b062d;
    public static final int goal_activity_name = 0x7f0b062e;
    public static final int goal_activity_status = 0x7f0b062f;
    public static final int goal_content = 0x7f0b0630;
    public static final int goal_content_layout = 0x7f0b0631;
    public static final int goal_detail_activities = 0x7f0b0632;
    public static final int goal_detail_comment = 0x7f0b0633;
    public static final int goal_detail_comment_circleImageView = 0x7f0b0634;
    public static final int goal_detail_comment_date = 0x7f0b0635;
    public static final int goal_detail_comment_person_name = 0x7f0b0636;
    public static final int goal_detail_progress_comment = 0x7f0b0637;
    public static final int goal_detail_progress_percent = 0x7f0b0638;
    public static final int goal_detail_tablet_toolbar = 0x7f0b0639;
    public static final int goal_empty_state = 0x7f0b063a;
    public static final int goalsImg = 0x7f0b063b;
    public static final int goalsShimmer = 0x7f0b063c;
    public static final int goals_container = 0x7f0b063d;
    public static final int gone = 0x7f0b063e;
    public static final int grant_credit_container = 0x7f0b063f;
    public static final int grantcreditmessage = 0x7f0b0640;
    public static final int graph = 0x7f0b0641;
    public static final int graph_wrap = 0x7f0b0642;
    public static final int greenGuideline = 0x7f0b0643;
    public static final int greetingsContainer = 0x7f0b0644;
    public static final int group = 0x7f0b0645;
    public static final int groupComment = 0x7f0b0646;
    public static final int groupLabelTo = 0x7f0b0647;
    public static final int groupListedCheckboxContainer = 0x7f0b0648;
    public static final int groupType = 0x7f0b0649;
    public static final int group_container = 0x7f0b064a;
    public static final int group_divider = 0x7f0b064b;
    public static final int group_expandableLayout = 0x7f0b064c;
    public static final int group_image = 0x7f0b064d;
    public static final int group_list = 0x7f0b064e;
    public static final int group_selection_RL = 0x7f0b064f;
    public static final int group_selection_title = 0x7f0b0650;
    public static final int group_title = 0x7f0b0651;
    public static final int grouping = 0x7f0b0652;
    public static final int groups = 0x7f0b0653;
    public static final int grpPrevAction = 0x7f0b0654;
    public static final int grpShareSwipeRefresh = 0x7f0b0655;
    public static final int gstLabel = 0x7f0b0656;
    public static final int guideEnd = 0x7f0b0657;
    public static final int guideStart = 0x7f0b0658;
    public static final int guideTop = 0x7f0b0659;
    public static final int guideline = 0x7f0b065a;
    public static final int guideline1 = 0x7f0b065b;
    public static final int guideline11 = 0x7f0b065c;
    public static final int guideline13 = 0x7f0b065d;
    /**
     * guideline2 lands after guideline13 for the same character-by-character reason: "guideline13"
     * sorts before "guideline2" because '1' is less than '2'.
     */
    public static final int guideline2 = 0x7f0b065e;
    public static final int guideline3 = 0x7f0b065f;
    public static final int guideline4 = 0x7f0b0660;
    public static final int guideline5 = 0x7f0b0661;
    public static final int guideline6 = 0x7f0b0662;
    public static final int guideline8 = 0x7f0b0663;
    public static final int guideline9 = 0x7f0b0664;
    public static final int guidelineEnd = 0x7f0b0665;
    public static final int guidelineEnd1 = 0x7f0b0666;
    public static final int guidelineHorizontal = 0x7f0b0667;
    public static final int guidelineLeft = 0x7f0b0668;
    public static final int guidelineLeft1 = 0x7f0b0669;
    public static final int guidelineRight = 0x7f0b066a;
    public static final int guidelineRight1 = 0x7f0b066b;
    public static final int guidelineStart = 0x7f0b066c;
    public static final int guidelineStart1 = 0x7f0b066d;
    public static final int guidelineVertical = 0x7f0b066e;
    public static final int guidelineVerticalCentre = 0x7f0b066f;
    public static final int hTeamName = 0x7f0b0670;
    public static final int hTeamPhoto = 0x7f0b0671;
    public static final int hTeamRole = 0x7f0b0672;
    public static final int header = 0x7f0b0673;
    public static final int headerBarrier = 0x7f0b0674;
    public static final int headerDivider = 0x7f0b0675;
    public static final int headerGroup = 0x7f0b0676;
    public static final int headerView = 0x7f0b0677;
    public static final int header_layout = 0x7f0b0678;
    public static final int header_title = 0x7f0b0679;
    public static final int heldLevel = 0x7f0b067a;
    public static final int hide_graphics_layer_in_inspector_tag = 0x7f0b067b;
    public static final int hide_ime_id = 0x7f0b067c;
    public static final int hide_in_inspector_tag = 0x7f0b067d;
    public static final int hideable = 0x7f0b067e;
    public static final int hint = 0x7f0b067f;
    public static final int histoParent = 0x7f0b0680;
    public static final int histoParentReq = 0x7f0b0681;
    public static final int home = 0x7f0b0682;
    public static final int homeAsUp = 0x7f0b0683;
    public static final int homePhoneDivider = 0x7f0b0684;
    public static final int homePhoneGroup = 0x7f0b0685;
    public static final int honorRequest = 0x7f0b0686;
    public static final int horizontal = 0x7f0b0687;
    public static final int horizontalScrollView = 0x7f0b0688;
    public static final int horizontalScrollView1 = 0x7f0b0689;
    public static final int horizontal_only = 0x7f0b068a;
    public static final int hostCodeDivider = 0x7f0b068b;
    public static final int hostCodeGroup = 0x7f0b068c;
    public static final int hotspotImage = 0x7f0b068d;
    public static final int hotspotParent = 0x7f0b068e;
    public static final int howLikeLyAreYouImpressionTV = 0x7f0b068f;
    public static final int ic_flip_24 = 0x7f0b0690;
    public static final int ic_flip_24_horizontally = 0x7f0b0691;
    public static final int ic_flip_24_vertically = 0x7f0b0692;
    public static final int ic_rotate_left_24 = 0x7f0b0693;
    public static final int ic_rotate_right_24 = 0x7f0b0694;
    public static final int icon = 0x7f0b0695;
    public static final int iconRemove = 0x7f0b0696;
    public static final int icon_group = 0x7f0b0697;
    public static final int icon_only = 0x7f0b0698;
    public static final int ifRoom = 0x7f0b0699;
    public static final int ignore = 0x7f0b069a;
    public static final int ignoreRequest = 0x7f0b069b;
    public static final int image = 0x7f0b069c;
    public static final int imageAdminAttachment = 0x7f0b069d;
    public static final int imageAndTitleLL = 0x7f0b069e;
    public static final int imageApprover = 0x7f0b069f;
    public static final int imageAttachment = 0x7f0b06a0;
    public static final int imageAttachments = 0x7f0b06a1;
    public static final int imageAttachmentsClass = 0x7f0b06a2;
    public static final int imageAttachmentsCourse = 0x7f0b06a3;
    public static final int imageBarrier = 0x7f0b06a4;
    public static final int imageButton = 0x7f0b06a5;
    public static final int imageButtonQR = 0x7f0b06a6;
    public static final int imageChecklist = 0x7f0b06a7;
    public static final int imageEvaluatorAttachment = 0x7f0b06a8;
    public static final int imageFrame = 0x7f0b06a9;
    public static final int imageFrameLayout = 0x7f0b06aa;
    public static final int imageInfo = 0x7f0b06ab;
    public static final int imageParticipant = 0x7f0b06ac;
    public static final int imageProgressBar = 0x7f0b06ad;
    public static final int imageReviewer = 0x7f0b06ae;
    public static final int imageTask = 0x7f0b06af;
    public static final int imageTaskComment = 0x7f0b06b0;
    public static final int imageView = 0x7f0b06b1;
    public static final int imageView1 = 0x7f0b06b2;
    public static final int imageView10 = 0x7f0b06b3;
    public static final int imageView11 = 0x7f0b06b4;
    public static final int imageView12 = 0x7f0b06b5;
    public static final int imageView13 = 0x7f0b06b6;
    public static final int imageView14 = 0x7f0b06b7;
    public static final int imageView15 = 0x7f0b06b8;
    public static final int imageView16 = 0x7f0b06b9;
    public static final int imageView17 = 0x7f0b06ba;
    public static final int imageView18 = 0x7f0b06bb;
    public static final int imageView19 = 0x7f0b06bc;
    public static final int imageView20 = 0x7f0b06bd;
    public static final int imageView21 = 0x7f0b06be;
    public static final int imageView22 = 0x7f0b06bf;
    /**
     * imageView3 follows imageView22 because the names are compared character by character, not by
     * numeric suffix. "imageView22" sorts before "imageView3" since '2' is less than '3', giving
     * imageView22 = 0x7f0b06bf and imageView3 = 0x7f0b06c0. Nearby numbers in a name say nothing
     * about nearby values.
     */
    public static final int imageView3 = 0x7f0b06c0;
    public static final int imageView5 = 0x7f0b06c1;
    public static final int imageView6 = 0x7f0b06c2;
    public static final int imageView7 = 0x7f0b06c3;
    public static final int imageView8 = 0x7f0b06c4;
    public static final int imageView9 = 0x7f0b06c5;
    public static final int imageViewActivity = 0x7f0b06c6;
    public static final int imageViewActivityDetail = 0x7f0b06c7;
    public static final int imageViewAdd = 0x7f0b06c8;
    public static final int imageViewAdminAttachment = 0x7f0b06c9;
    public static final int imageViewAll = 0x7f0b06ca;
    public static final int imageViewBlog = 0x7f0b06cb;
    public static final int imageViewCamera = 0x7f0b06cc;
    public static final int imageViewCategories = 0x7f0b06cd;
    public static final int imageViewClass = 0x7f0b06ce;
    public static final int imageViewCross = 0x7f0b06cf;
    public static final int imageViewCurr = 0x7f0b06d0;
    public static final int imageViewCurrRelatedGoals = 0x7f0b06d1;
    public static final int imageViewCurrSummary = 0x7f0b06d2;
    public static final int imageViewDelete = 0x7f0b06d3;
    public static final int imageViewEvaluationAttachment = 0x7f0b06d4;
    public static final int imageViewFacebook = 0x7f0b06d5;
    public static final int imageViewFilter = 0x7f0b06d6;
    public static final int imageViewInterest = 0x7f0b06d7;
    public static final int imageViewItemNext = 0x7f0b06d8;
    public static final int imageViewLinkedIn = 0x7f0b06d9;
    public static final int imageViewModule = 0x7f0b06da;
    public static final int imageViewNotification = 0x7f0b06db;
    public static final int imageViewPicture = 0x7f0b06dc;
    public static final int imageViewPrivateMsg = 0x7f0b06dd;
    public static final int imageViewProfile = 0x7f0b06de;
    public static final int imageViewQRCode = 0x7f0b06df;
    public static final int imageViewRelatedGoals = 0x7f0b06e0;
    public static final int imageViewRequest = 0x7f0b06e1;
    public static final int imageViewSection = 0x7f0b06e2;
    public static final int imageViewStatus = 0x7f0b06e3;
    public static final int imageViewSubCategory = 0x7f0b06e4;
    public static final int imageViewSummary = 0x7f0b06e5;
    public static final int imageViewTitle = 0x7f0b06e6;
    public static final int imageViewTwitter = 0x7f0b06e7;
    public static final int imageViewTypeIcon = 0x7f0b06e8;
    public static final int imageViewUser = 0x7f0b06e9;
    public static final int imageView_container = 0x7f0b06ea;
    /**
     * image_view_container (0x7f0b06eb) and imageView_container (0x7f0b06ea) differ only in
     * underscores and case, but they are two separate ids and cannot be used in place of each
     * other.
     */
    public static final int image_view_container = 0x7f0b06eb;
    public static final int imgAboveTarget = 0x7f0b06ec;
    public static final int imgAckImpDetTabBackOrClose = 0x7f0b06ed;
    public static final int imgAckImpDetTabDone = 0x7f0b06ee;
    public static final int imgActDetails = 0x7f0b06ef;
    public static final int imgActivityIcn = 0x7f0b06f0;
}
