package com.garrinix.spc;

/**
 * Each constant is a view or item id in the Android resource ID format 0xPPTTEEEE: package byte
 * 0x7f, type byte 0x0b, then a 16-bit entry index. All values here share the 0x7f0b prefix, so
 * only the low 16 bits tell them apart. Because the top byte is 0x7f, the sign bit is clear and
 * every value is a positive, nonzero int, so none can equal View.NO_ID (-1). Each field is a
 * static final int with a constant initializer, which makes it a compile-time constant. The Java
 * compiler copies its value into every class that reads it, and such code may use it as a switch
 * case label. A class compiled against an old value keeps that old value until it is recompiled.
 */
public final class R$id {
    /**
     * Entry indexes rise by exactly one per line in name order, starting at entry 0x0a5a (10 * 256
     * + 90 = 2650). Adding or removing a name earlier in the sort order therefore shifts the
     * number of every later name, so never hard-code or store these numbers; always refer to them
     * by name.
     */
    public static final int navigation_bar_item_small_label_view = 0x7f0b0a5a;
    public static final int navigation_header_container = 0x7f0b0a5b;
    public static final int ncScViewCheckInMgrSummaryComment = 0x7f0b0a5c;
    public static final int nestedScrollForDetails = 0x7f0b0a5d;
    public static final int nestedScrollForEmptyState = 0x7f0b0a5e;
    public static final int nestedScrollView = 0x7f0b0a5f;
    public static final int nestedScrollView2 = 0x7f0b0a60;
    /**
     * Short names such as never, none, normal, on, off, one and number are ordinary id constants
     * with their own values, like every other entry here. Nothing in this class ties them to a
     * particular widget.
     */
    public static final int never = 0x7f0b0a61;
    public static final int neverCompleteToEnd = 0x7f0b0a62;
    public static final int neverCompleteToStart = 0x7f0b0a63;
    public static final int newAssesGroup = 0x7f0b0a64;
    public static final int newAssesLyt = 0x7f0b0a65;
    public static final int newAssessSeek = 0x7f0b0a66;
    public static final int newReqLevelEditText = 0x7f0b0a67;
    public static final int newReviewListFilter = 0x7f0b0a68;
    public static final int nextButton = 0x7f0b0a69;
    public static final int noAssessment = 0x7f0b0a6a;
    public static final int noBenchmarks = 0x7f0b0a6b;
    public static final int noBiAssessment = 0x7f0b0a6c;
    public static final int noCandidate = 0x7f0b0a6d;
    public static final int noCatalogLayout = 0x7f0b0a6e;
    public static final int noClass = 0x7f0b0a6f;
    public static final int noComment = 0x7f0b0a70;
    public static final int noDownloadsATV = 0x7f0b0a71;
    public static final int noGoalsAddedTxt = 0x7f0b0a72;
    public static final int noInsightDataFound = 0x7f0b0a73;
    public static final int noInsights = 0x7f0b0a74;
    public static final int noItem = 0x7f0b0a75;
    public static final int noPrerequisites = 0x7f0b0a76;
    public static final int noRecommendation = 0x7f0b0a77;
    public static final int noRecommendationLayout = 0x7f0b0a78;
    public static final int noReqAvail = 0x7f0b0a79;
    public static final int noResultFound = 0x7f0b0a7a;
    public static final int noReviews = 0x7f0b0a7b;
    public static final int noScroll = 0x7f0b0a7c;
    public static final int noSearchResultImg = 0x7f0b0a7d;
    public static final int noSearchResults = 0x7f0b0a7e;
    public static final int noSearchResultsTxt = 0x7f0b0a7f;
    public static final int noShowCanRegResInstDesk = 0x7f0b0a80;
    public static final int noState = 0x7f0b0a81;
    public static final int noTeamAccessibile = 0x7f0b0a82;
    public static final int noTeamAvlTxt = 0x7f0b0a83;
    public static final int noToDoAvail = 0x7f0b0a84;
    /**
     * Names are ordered by character code, not by dictionary order. Uppercase letters (0x41..0x5a)
     * sort before '_' (0x5f), and '_' sorts before lowercase letters (0x61..0x7a). That is why
     * noViewLayout comes before no_attachments, and no_workspaces comes before
     * nonbi_skill_tablet_toolbar.
     */
    public static final int noViewLayout = 0x7f0b0a85;
    public static final int no_attachments = 0x7f0b0a86;
    /**
     * no_comment and noComment (0x7f0b0a70) are separate constants with different values. Java
     * names are case- and underscore-sensitive, so a view looked up by one will not be found by
     * the other.
     */
    public static final int no_comment = 0x7f0b0a87;
    public static final int no_contributors = 0x7f0b0a88;
    public static final int no_populer_pages = 0x7f0b0a89;
    public static final int no_res_inst_desk = 0x7f0b0a8a;
    public static final int no_results = 0x7f0b0a8b;
    public static final int no_skills = 0x7f0b0a8c;
    public static final int no_video_channel_message = 0x7f0b0a8d;
    public static final int no_videos = 0x7f0b0a8e;
    public static final int no_whatsnew_pages = 0x7f0b0a8f;
    public static final int no_workspaces = 0x7f0b0a90;
    public static final int nonbi_skill_tablet_toolbar = 0x7f0b0a91;
    public static final int none = 0x7f0b0a92;
    public static final int normal = 0x7f0b0a93;
    public static final int north = 0x7f0b0a94;
    public static final int notSupportedMsg = 0x7f0b0a95;
    public static final int not_conducted = 0x7f0b0a96;
    public static final int noteDescription = 0x7f0b0a97;
    public static final int noteDone = 0x7f0b0a98;
    public static final int note_detail_tablet_toolbar = 0x7f0b0a99;
    public static final int note_edit_tablet_toolbar = 0x7f0b0a9a;
    public static final int notesDivider = 0x7f0b0a9b;
    public static final int notesGroup = 0x7f0b0a9c;
    public static final int notification = 0x7f0b0a9d;
    public static final int notificationImage = 0x7f0b0a9e;
    public static final int notification_background = 0x7f0b0a9f;
    public static final int notification_main_column = 0x7f0b0aa0;
    public static final int notification_main_column_container = 0x7f0b0aa1;
    public static final int notifyButtonLayoutTablet = 0x7f0b0aa2;
    public static final int notifyButtonTablet = 0x7f0b0aa3;
    public static final int notifyTask = 0x7f0b0aa4;
    public static final int notifyTaskLayout = 0x7f0b0aa5;
    public static final int nowrap = 0x7f0b0aa6;
    public static final int numOfQueLayout = 0x7f0b0aa7;
    public static final int number = 0x7f0b0aa8;
    public static final int objectives = 0x7f0b0aa9;
    public static final int off = 0x7f0b0aaa;
    public static final int offeringActionLearningList = 0x7f0b0aab;
    public static final int offeringActionLoader = 0x7f0b0aac;
    public static final int offeringCellLearningList = 0x7f0b0aad;
    public static final int offeringDueDateLearningList = 0x7f0b0aae;
    public static final int offeringIDLearningList = 0x7f0b0aaf;
    public static final int offeringIconLearningList = 0x7f0b0ab0;
    public static final int offeringNameLearningList = 0x7f0b0ab1;
    public static final int offeringRatingLearningList = 0x7f0b0ab2;
    public static final int offeringRatingLearningListDot = 0x7f0b0ab3;
    public static final int offeringReviewLearningList = 0x7f0b0ab4;
    public static final int offeringReviewLearningListDot = 0x7f0b0ab5;
    public static final int offeringSourceLearningList = 0x7f0b0ab6;
    public static final int offeringStatusLearningList = 0x7f0b0ab7;
    public static final int offlineMessage = 0x7f0b0ab8;
    public static final int on = 0x7f0b0ab9;
    public static final int onAttachStateChangeListener = 0x7f0b0aba;
    public static final int onDateChanged = 0x7f0b0abb;
    public static final int onInterceptTouchReturnSwipe = 0x7f0b0abc;
    public static final int onTouch = 0x7f0b0abd;
    public static final int one = 0x7f0b0abe;
    public static final int oneReviewItemDetailRating = 0x7f0b0abf;
    public static final int one_minute = 0x7f0b0ac0;
    public static final int open_search_bar_text_view = 0x7f0b0ac1;
    public static final int open_search_view_background = 0x7f0b0ac2;
    public static final int open_search_view_clear_button = 0x7f0b0ac3;
    public static final int open_search_view_content_container = 0x7f0b0ac4;
    public static final int open_search_view_divider = 0x7f0b0ac5;
    public static final int open_search_view_dummy_toolbar = 0x7f0b0ac6;
    public static final int open_search_view_edit_text = 0x7f0b0ac7;
    public static final int open_search_view_header_container = 0x7f0b0ac8;
    public static final int open_search_view_root = 0x7f0b0ac9;
    public static final int open_search_view_scrim = 0x7f0b0aca;
    public static final int open_search_view_search_prefix = 0x7f0b0acb;
    public static final int open_search_view_status_bar_spacer = 0x7f0b0acc;
    public static final int open_search_view_toolbar = 0x7f0b0acd;
    public static final int open_search_view_toolbar_container = 0x7f0b0ace;
    public static final int orangeGuideline = 0x7f0b0acf;
    public static final int orgDivider = 0x7f0b0ad0;
    public static final int orgGroup = 0x7f0b0ad1;
    public static final int orgView = 0x7f0b0ad2;
    public static final int otherCommentGroup = 0x7f0b0ad3;
    public static final int otherComments = 0x7f0b0ad4;
    public static final int otherCommentsRating = 0x7f0b0ad5;
    public static final int otherCommentsRatingCount = 0x7f0b0ad6;
    public static final int outline = 0x7f0b0ad7;
    public static final int outward = 0x7f0b0ad8;
    public static final int oval = 0x7f0b0ad9;
    public static final int overallCmntTime = 0x7f0b0ada;
    public static final int overallComment = 0x7f0b0adb;
    public static final int overallCommentTimeAndEdit = 0x7f0b0adc;
    public static final int overallComments = 0x7f0b0add;
    public static final int overallRatingLbl = 0x7f0b0ade;
    public static final int overallRatingTxt = 0x7f0b0adf;
    public static final int overallScore = 0x7f0b0ae0;
    public static final int overlay = 0x7f0b0ae1;
    public static final int overshoot = 0x7f0b0ae2;
    public static final int ovralCmntPhone = 0x7f0b0ae3;
    public static final int owner = 0x7f0b0ae4;
    /**
     * pName sorts before packed because 'N' (0x4e) is below 'a' (0x61). The same character-code
     * rule puts it after owner.
     */
    public static final int pName = 0x7f0b0ae5;
    public static final int packed = 0x7f0b0ae6;
    public static final int pageFilter = 0x7f0b0ae7;
    public static final int pageFilterSpinnerItem = 0x7f0b0ae8;
    public static final int pageOrAnnouncementWebview = 0x7f0b0ae9;
    public static final int pageTitle = 0x7f0b0aea;
    public static final int parallax = 0x7f0b0aeb;
    public static final int parent = 0x7f0b0aec;
    public static final int parentCard = 0x7f0b0aed;
    public static final int parentCardLayout = 0x7f0b0aee;
    public static final int parentConstraintLayout = 0x7f0b0aef;
    public static final int parentDateLayout = 0x7f0b0af0;
    public static final int parentEvaluatorItem = 0x7f0b0af1;
    public static final int parentLayout = 0x7f0b0af2;
    public static final int parentLayoutAbout = 0x7f0b0af3;
    public static final int parentLayoutAboutThisTask = 0x7f0b0af4;
    public static final int parentLayoutAdminAttachment = 0x7f0b0af5;
    public static final int parentLayoutAttachment = 0x7f0b0af6;
    public static final int parentLayoutEvaluationAttachment = 0x7f0b0af7;
    public static final int parentLayoutEvaluatorAttachment = 0x7f0b0af8;
    public static final int parentLayoutRatingCircle = 0x7f0b0af9;
    public static final int parentLayoutReview = 0x7f0b0afa;
    public static final int parentPanel = 0x7f0b0afb;
    public static final int parentRelative = 0x7f0b0afc;
    public static final int parentRequestEvaluation = 0x7f0b0afd;
    public static final int parentScrollView = 0x7f0b0afe;
    public static final int parent_item_playlist = 0x7f0b0aff;
    /**
     * The entry index carries from 0x0aff to 0x0b00 here (2815 to 2816). This is still within the
     * 16-bit entry field, so the package and type bytes stay 0x7f0b.
     */
    public static final int parent_matrix = 0x7f0b0b00;
    public static final int parent_playlist_item = 0x7f0b0b01;
    public static final int participant_layout = 0x7f0b0b02;
    public static final int participant_list_recyclerView = 0x7f0b0b03;
    public static final int passingScoreLayout = 0x7f0b0b04;
    public static final int password = 0x7f0b0b05;
    public static final int password_toggle = 0x7f0b0b06;
    public static final int past_Check_ins = 0x7f0b0b07;
    public static final int path = 0x7f0b0b08;
    public static final int pathLine = 0x7f0b0b09;
    public static final int pathRelative = 0x7f0b0b0a;
    public static final int pathwayProficiency = 0x7f0b0b0b;
    public static final int paymentBriefingCourseAmount = 0x7f0b0b0c;
    public static final int paymentBriefingCourseName = 0x7f0b0b0d;
    public static final int paymentBriefingCourseOrganizationDiscount = 0x7f0b0b0e;
    public static final int paymentCreditCardTabs = 0x7f0b0b0f;
    public static final int paymentCreditCardViewPager = 0x7f0b0b10;
    public static final int paymentPurchaseOrderAmountET = 0x7f0b0b11;
    public static final int paymentPurchaseOrderNumberET = 0x7f0b0b12;
    public static final int paymentPurchaseOrdersLyt = 0x7f0b0b13;
    public static final int paymentSubOrderAmount = 0x7f0b0b14;
    public static final int paymentSubOrderClass = 0x7f0b0b15;
    public static final int paymentSubOrderDeliveryType = 0x7f0b0b16;
    public static final int paymentSubOrderLearner = 0x7f0b0b17;
    public static final int paymentSubOrderNumber = 0x7f0b0b18;
    public static final int paymentSubscriptionOrdersLyt = 0x7f0b0b19;
    public static final int payment_failed_tv = 0x7f0b0b1a;
    public static final int pbLabel = 0x7f0b0b1b;
    public static final int peekHeight = 0x7f0b0b1c;
    public static final int peopleAssign = 0x7f0b0b1d;
    public static final int peopleLikedList = 0x7f0b0b1e;
    public static final int peopleListedCheckboxContainer = 0x7f0b0b1f;
    public static final int people_search_tablet_toolbar = 0x7f0b0b20;
    public static final int perIDDvdr = 0x7f0b0b21;
    public static final int percent = 0x7f0b0b22;
    public static final int percentGroup = 0x7f0b0b23;
    public static final int percentProgress = 0x7f0b0b24;
    public static final int person = 0x7f0b0b25;
    public static final int personCellParentView = 0x7f0b0b26;
    public static final int personCellSearchList = 0x7f0b0b27;
    public static final int personDetailsParent = 0x7f0b0b28;
    public static final int personIconSearchList = 0x7f0b0b29;
    public static final int personImage = 0x7f0b0b2a;
    public static final int personJobTitle = 0x7f0b0b2b;
    public static final int personName = 0x7f0b0b2c;
    public static final int personNameSearchList = 0x7f0b0b2d;
    public static final int personOwnerName = 0x7f0b0b2e;
    /**
     * person_name (0x7f0b0b2f) and personName (0x7f0b0b2c) are distinct ids. Code that inflates a
     * layout must use whichever name that layout declares.
     */
    public static final int person_name = 0x7f0b0b2f;
    public static final int person_photo = 0x7f0b0b30;
    public static final int pin = 0x7f0b0b31;
    public static final int pinViewOtpVerification = 0x7f0b0b32;
    public static final int pin_message = 0x7f0b0b33;
    public static final int pin_title = 0x7f0b0b34;
    public static final int placeHolderView = 0x7f0b0b35;
    public static final int place_holder_button = 0x7f0b0b36;
    public static final int playImg = 0x7f0b0b37;
    public static final int player_view = 0x7f0b0b38;
    public static final int playlistHeader = 0x7f0b0b39;
    public static final int pooling_container_listener_holder_tag = 0x7f0b0b3a;
    public static final int popoverTitle = 0x7f0b0b3b;
    public static final int popup_LL = 0x7f0b0b3c;
    public static final int position = 0x7f0b0b3d;
    public static final int postCommentParent = 0x7f0b0b3e;
    public static final int postLayout = 0x7f0b0b3f;
    public static final int postMessageParent = 0x7f0b0b40;
    public static final int potRatingBar = 0x7f0b0b41;
    public static final int pqScoreTextView = 0x7f0b0b42;
    public static final int preApprvLyt = 0x7f0b0b43;
    public static final int preferenceToggle = 0x7f0b0b44;
    public static final int pressed = 0x7f0b0b45;
    public static final int preview_text = 0x7f0b0b46;
    public static final int previousButton = 0x7f0b0b47;
    public static final int privacyPolicy = 0x7f0b0b48;
    public static final int privateButton = 0x7f0b0b49;
    public static final int privateMsg = 0x7f0b0b4a;
    public static final int privateMsgImage = 0x7f0b0b4b;
    public static final int privateMsgLL = 0x7f0b0b4c;
    public static final int proceedCanRegResInstDesk = 0x7f0b0b4d;
    public static final int proctor_course_name = 0x7f0b0b4e;
    public static final int profAddBioBtn = 0x7f0b0b4f;
    public static final int profAddBsContactBtn = 0x7f0b0b50;
    public static final int profAddCareerBtn = 0x7f0b0b51;
    public static final int profAddEducationBtn = 0x7f0b0b52;
    public static final int profAddExtWrkBtn = 0x7f0b0b53;
    public static final int profAddInstMsgBtn = 0x7f0b0b54;
    public static final int profAddJobInfoBtn = 0x7f0b0b55;
    public static final int profAddLangBtn = 0x7f0b0b56;
    public static final int profAddMeetingBtn = 0x7f0b0b57;
    public static final int profAddOptInfoBtn = 0x7f0b0b58;
    public static final int profAddProfIntBtn = 0x7f0b0b59;
    public static final int profBarrier = 0x7f0b0b5a;
    public static final int profImg = 0x7f0b0b5b;
    public static final int proficiencyLyt = 0x7f0b0b5c;
    public static final int proficiency_levels_container = 0x7f0b0b5d;
    public static final int proficiency_list = 0x7f0b0b5e;
    public static final int proficiency_value = 0x7f0b0b5f;
    public static final int profileImg = 0x7f0b0b60;
    public static final int profilePicture = 0x7f0b0b61;
    public static final int profilePictureVw = 0x7f0b0b62;
    public static final int progess_image = 0x7f0b0b63;
    public static final int programLine = 0x7f0b0b64;
    public static final int progress = 0x7f0b0b65;
    public static final int progressBar = 0x7f0b0b66;
    public static final int progressBar1 = 0x7f0b0b67;
    public static final int progressBar2 = 0x7f0b0b68;
    public static final int progressBarActivity = 0x7f0b0b69;
    public static final int progressBarActivityDetail = 0x7f0b0b6a;
    public static final int progressBarFullScreen = 0x7f0b0b6b;
    public static final int progressChip = 0x7f0b0b6c;
    public static final int progressDialogReview = 0x7f0b0b6d;
    public static final int progressGroup = 0x7f0b0b6e;
    public static final int progressLayout = 0x7f0b0b6f;
    /**
     * progress_bar and progressBar (0x7f0b0b66) differ only in spelling and resolve to different
     * numbers. Swapping one for the other compiles fine but finds no view at run time.
     */
    public static final int progress_bar = 0x7f0b0b70;
    public static final int progress_circular = 0x7f0b0b71;
    public static final int progress_horizontal = 0x7f0b0b72;
    public static final int progressbar_compression = 0x7f0b0b73;
    public static final int providerImage = 0x7f0b0b74;
    public static final int publicButton = 0x7f0b0b75;
    public static final int pulseAnswerValues = 0x7f0b0b76;
    public static final int pulseAnswerYesNo = 0x7f0b0b77;
    public static final int pvalueText = 0x7f0b0b78;
    public static final int qr_instruction_text = 0x7f0b0b79;
    public static final int qr_text_1 = 0x7f0b0b7a;
    public static final int qr_text_2 = 0x7f0b0b7b;
    public static final int qr_text_3 = 0x7f0b0b7c;
    public static final int que_rating_select = 0x7f0b0b7d;
    public static final int questionListLinearLayout = 0x7f0b0b7e;
    public static final int questionText = 0x7f0b0b7f;
    public static final int question_area = 0x7f0b0b80;
    public static final int question_barrier = 0x7f0b0b81;
    public static final int question_container = 0x7f0b0b82;
    public static final int question_list = 0x7f0b0b83;
    public static final int question_result = 0x7f0b0b84;
    public static final int question_text = 0x7f0b0b85;
    public static final int questions_shimmer_view = 0x7f0b0b86;
    public static final int quickTask = 0x7f0b0b87;
    /**
     * The entries starting with rBtn and rGrp come before raDioItem, which comes before radial.
     * This follows the character-code order 'B' < 'G' < 'a' and 'D' < 'd'.
     */
    public static final int rBtnImpPrivacyPrivate = 0x7f0b0b88;
    public static final int rBtnImpPrivacyPublic = 0x7f0b0b89;
    public static final int rGrpImpPrivacy = 0x7f0b0b8a;
    public static final int raDioItem = 0x7f0b0b8b;
    public static final int radial = 0x7f0b0b8c;
    public static final int radio = 0x7f0b0b8d;
    public static final int radioBtnOption = 0x7f0b0b8e;
    public static final int radioButton = 0x7f0b0b8f;
    public static final int radioButtonNo = 0x7f0b0b90;
    public static final int radioButtonSelect = 0x7f0b0b91;
    public static final int radioButtonYes = 0x7f0b0b92;
    public static final int radioGroup = 0x7f0b0b93;
    public static final int radioGroup2 = 0x7f0b0b94;
    public static final int radioGroupBoolean = 0x7f0b0b95;
    public static final int radioGroupContainer = 0x7f0b0b96;
    public static final int radioGrpFlex = 0x7f0b0b97;
    public static final int radioNo = 0x7f0b0b98;
    public static final int radioReviewSelectAll = 0x7f0b0b99;
    public static final int radioSubmitGroup = 0x7f0b0b9a;
    public static final int radioViewImage = 0x7f0b0b9b;
    public static final int radioYes = 0x7f0b0b9c;
    public static final int radio_one = 0x7f0b0b9d;
    public static final int radio_one_text = 0x7f0b0b9e;
    public static final int radio_three = 0x7f0b0b9f;
    public static final int radio_three_text = 0x7f0b0ba0;
    public static final int radio_two = 0x7f0b0ba1;
    public static final int radio_two_text = 0x7f0b0ba2;
    public static final int rank_que_layout = 0x7f0b0ba3;
    public static final int rankingContainer = 0x7f0b0ba4;
    public static final int ranking_img = 0x7f0b0ba5;
    public static final int rateDetailsRating = 0x7f0b0ba6;
    public static final int ratingBar = 0x7f0b0ba7;
    public static final int ratingComment = 0x7f0b0ba8;
    public static final int ratingGroup = 0x7f0b0ba9;
    public static final int ratingLblGroup = 0x7f0b0baa;
    public static final int ratingList = 0x7f0b0bab;
    public static final int ratingPerson = 0x7f0b0bac;
    public static final int ratingTime = 0x7f0b0bad;
    public static final int ratingValueGroup = 0x7f0b0bae;
    public static final int rating_container = 0x7f0b0baf;
    public static final int rating_progress = 0x7f0b0bb0;
    public static final int rating_title = 0x7f0b0bb1;
    public static final int ratio = 0x7f0b0bb2;
    public static final int rcApprove = 0x7f0b0bb3;
    public static final int rcChoiceView = 0x7f0b0bb4;
    public static final int rcCmtView = 0x7f0b0bb5;
    public static final int rcComment = 0x7f0b0bb6;
    public static final int rcComments = 0x7f0b0bb7;
    public static final int rcGoalItems = 0x7f0b0bb8;
    public static final int rcIndicators = 0x7f0b0bb9;
    public static final int rcPlaylist = 0x7f0b0bba;
    public static final int rcProficiency = 0x7f0b0bbb;
    public static final int rcRatingView = 0x7f0b0bbc;
    public static final int rcSessionList = 0x7f0b0bbd;
    public static final int rcViewGoalDetailList = 0x7f0b0bbe;
    public static final int rcyImpBadgeList = 0x7f0b0bbf;
    public static final int rcyImpCategory = 0x7f0b0bc0;
    public static final int rcyImpSuggestedImpressions = 0x7f0b0bc1;
    public static final int rcyImpressionList = 0x7f0b0bc2;
    public static final int rcyInterestList = 0x7f0b0bc3;
    public static final int rcyPastCheckIns = 0x7f0b0bc4;
    public static final int rcyPastCheckInsSummaryList = 0x7f0b0bc5;
    public static final int rcySearchInterestList = 0x7f0b0bc6;
    public static final int rcyViewCheckIns = 0x7f0b0bc7;
    public static final int readingDivider = 0x7f0b0bc8;
    public static final int readingGroup = 0x7f0b0bc9;
    public static final int readingView = 0x7f0b0bca;
    public static final int recBIAssess = 0x7f0b0bcb;
    public static final int receives_push_notification_title = 0x7f0b0bcc;
    public static final int recentlyViewedList = 0x7f0b0bcd;
    public static final int recipient_group_FL = 0x7f0b0bce;
    public static final int recommendation_card_view = 0x7f0b0bcf;
    public static final int recommendation_data_view = 0x7f0b0bd0;
    public static final int recommendation_imageView = 0x7f0b0bd1;
    public static final int recommendation_recycler_view = 0x7f0b0bd2;
    public static final int recommendation_shimmer_view = 0x7f0b0bd3;
    public static final int recommendation_title = 0x7f0b0bd4;
    public static final int recommendationsListRootCardView = 0x7f0b0bd5;
    public static final int recordings_IV = 0x7f0b0bd6;
    public static final int rectangle = 0x7f0b0bd7;
    public static final int rectangleHorizontalOnly = 0x7f0b0bd8;
    public static final int rectangleVerticalOnly = 0x7f0b0bd9;
    public static final int rectangles = 0x7f0b0bda;
    public static final int recycleView = 0x7f0b0bdb;
    public static final int recycleViewApprovers = 0x7f0b0bdc;
    public static final int recycleViewAttachment = 0x7f0b0bdd;
    public static final int recycleViewChecklistRating = 0x7f0b0bde;
    public static final int recycleViewChecklistSection = 0x7f0b0bdf;
    public static final int recycleViewClass = 0x7f0b0be0;
    public static final int recycleViewCurrRelatedGoals = 0x7f0b0be1;
    public static final int recycleViewCustomValues = 0x7f0b0be2;
    public static final int recycleViewLearners = 0x7f0b0be3;
    public static final int recycleViewModule = 0x7f0b0be4;
    public static final int recycleViewOverrideRatingComponent = 0x7f0b0be5;
    public static final int recycleViewPrerequisites = 0x7f0b0be6;
    public static final int recycleViewRegisterCustomFields = 0x7f0b0be7;
    public static final int recycleViewRegistrationQuestions = 0x7f0b0be8;
    public static final int recycleViewRelatedGoals = 0x7f0b0be9;
    public static final int recycleViewReviewers = 0x7f0b0bea;
    public static final int recycleViewSelectClass = 0x7f0b0beb;
    public static final int recyclerView = 0x7f0b0bec;
    public static final int recyclerView2 = 0x7f0b0bed;
    /**
     * A name that is a prefix of another sorts first. That gives the order recyclerView2
     * (0x7f0b0bed), recyclerView2_container (0x7f0b0bee), then recyclerView3 (0x7f0b0bef).
     */
    public static final int recyclerView2_container = 0x7f0b0bee;
    public static final int recyclerView3 = 0x7f0b0bef;
    public static final int recyclerView3_container = 0x7f0b0bf0;
    public static final int recyclerViewAdminAttachment = 0x7f0b0bf1;
    public static final int recyclerViewAttachment = 0x7f0b0bf2;
    public static final int recyclerViewAttachments = 0x7f0b0bf3;
    public static final int recyclerViewAttachmentsClass = 0x7f0b0bf4;
    public static final int recyclerViewAttachmentsCourse = 0x7f0b0bf5;
    public static final int recyclerViewBottom = 0x7f0b0bf6;
    public static final int recyclerViewComments = 0x7f0b0bf7;
    public static final int recyclerViewEvaluationAttachment = 0x7f0b0bf8;
    public static final int recyclerViewEvaluations = 0x7f0b0bf9;
    public static final int recyclerViewEvaluatorAttachment = 0x7f0b0bfa;
    public static final int recyclerViewForTabs = 0x7f0b0bfb;
    public static final int recyclerViewParentContainer = 0x7f0b0bfc;
    public static final int recyclerViewTaskEvaluators = 0x7f0b0bfd;
    /**
     * recyclerView_container comes after every recyclerViewX name because '_' (0x5f) is above all
     * uppercase letters. The same rule places it after recyclerViewTaskEvaluators (0x7f0b0bfd).
     */
    public static final int recyclerView_container = 0x7f0b0bfe;
    public static final int redGuideline = 0x7f0b0bff;
    /**
     * The entry index reaches 0x0c00 (3072) here. The low byte wraps from 0xff to 0x00, and the
     * type byte is unaffected.
     */
    public static final int references = 0x7f0b0c00;
    public static final int refreshContainer = 0x7f0b0c01;
    public static final int refreshView = 0x7f0b0c02;
    public static final int registerDevicesView = 0x7f0b0c03;
    public static final int register_drop_layout = 0x7f0b0c04;
    public static final int register_drop_text = 0x7f0b0c05;
    public static final int registeredDevice = 0x7f0b0c06;
    public static final int registered_device_name = 0x7f0b0c07;
    public static final int registrationDate = 0x7f0b0c08;
    public static final int registrationQuestionTextView = 0x7f0b0c09;
    public static final int relatedGoalSeparator = 0x7f0b0c0a;
    public static final int relatedGoalsCurrExpandableLayout = 0x7f0b0c0b;
    public static final int relatedGoalsExpandableLayout = 0x7f0b0c0c;
    public static final int related_videos = 0x7f0b0c0d;
    public static final int relativeLayout4 = 0x7f0b0c0e;
    public static final int relativelytTopBar = 0x7f0b0c0f;
    public static final int relgDvdr = 0x7f0b0c10;
    public static final int religionGroup = 0x7f0b0c11;
    public static final int religionView = 0x7f0b0c12;
    public static final int replyAction = 0x7f0b0c13;
    public static final int report_drawn = 0x7f0b0c14;
    public static final int reqActivityTxt = 0x7f0b0c15;
    public static final int reqArrow = 0x7f0b0c16;
    public static final int reqHistoParent = 0x7f0b0c17;
    public static final int reqItemHeader = 0x7f0b0c18;
    public static final int reqListHeader = 0x7f0b0c19;
    public static final int reqName = 0x7f0b0c1a;
    public static final int reqPanelParent = 0x7f0b0c1b;
    public static final int reqToDoListParent = 0x7f0b0c1c;
    public static final int request = 0x7f0b0c1d;
    public static final int requestEvaluationEvaluatorLayout = 0x7f0b0c1e;
    public static final int requestEvaluationTopLayout = 0x7f0b0c1f;
    /**
     * This is the last entry in this run, at index 0x0c20 (12 * 256 + 32 = 3104). With the first
     * at 2650, the run holds 3104 - 2650 + 1 = 455 consecutive values, one per name, with no gaps
     * and no duplicates.
     */
    public static final int requestImage = 0x7f0b0c20;
}
