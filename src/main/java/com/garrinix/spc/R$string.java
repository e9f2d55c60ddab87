/*
 * Gives each string name a fixed int identifier as a public static final constant, with no methods
 * and no mutable state, so callers read a field and pass the int on wherever a string identifier
 * is expected. The values come in two runs written in different notations: hex literals from
 * 0x7f140000 to 0x7f140176, then decimal literals from 2132017915 (0x7f1402fb) to 2132018326
 * (0x7f140496). Both runs share the upper sixteen bits 0x7f14. In both, a larger value goes with a
 * name that sorts later in case-sensitive ASCII order, where digits come before uppercase letters,
 * uppercase before the underscore, and the underscore before lowercase.
 */
package com.garrinix.spc;

/**
 * Generated string resource identifiers.
 */
public final class R$string {

    /**
     * First field of the hex run, with low sixteen bits of 0. Each later field in that run is one
     * more than the field declared above it, so a value equals 0x7f140000 plus the number of hex
     * fields declared before it. As a check, emptyFile at the end of the run has 374 fields before
     * it and holds 0x7f140176, which is 374 in its low bits.
     */
    public static final int APPROVE_THE_REVIEW_ME = 0x7f140000;
    /**
     * Sorts right after APPROVE_THE_REVIEW_ME because the names first differ at "M" versus "O",
     * and 'M' (0x4D) is smaller than 'O' (0x4F). That gives 0x7f140000 and 0x7f140001, the same
     * one-step pairing seen in the FINALIZE, PREPARE and RELEASE pairs below.
     */
    public static final int APPROVE_THE_REVIEW_OTHER = 0x7f140001;
    /**
     * Follows the all-caps APPROVE_ names although "Al" reads before "AP" in a dictionary. The
     * order compares raw character codes, and the second letters 'P' (0x50) and 'l' (0x6C) decide
     * it, so mixed-case names land after every uppercase name with the same first letter.
     */
    public static final int AlgoNotFound = 0x7f140002;
    /**
     * Each field is a static final int set from a literal, so the Java compiler treats it as a
     * constant variable and copies the number into every class that reads it. A class compiled
     * against one value keeps that number until it is recompiled itself, so a change here reaches
     * only code rebuilt with it.
     */
    public static final int BI_ReviewSubmitNotSupported = 0x7f140003;
    /**
     * As constant expressions, these fields can serve as switch case labels or annotation element
     * values. A switch that names several of them compiles only while the values it names are
     * distinct, so switch code depends on the numbers staying unique.
     */
    public static final int BI_sectionNotSupported_Review = 0x7f140004;
    /**
     * Reading a field like this one does not by itself start initialisation of R$string, because
     * access to a constant variable is settled at compile time rather than through the class at
     * run time.
     */
    public static final int FINALIZE_REVIEW_ME = 0x7f140005;
    public static final int FINALIZE_REVIEW_OTHER = 0x7f140006;
    /**
     * Worked position: APPROVE (two fields), AlgoNotFound, the two BI_ fields and the two FINALIZE
     * fields come before this name, seven in all, so it holds 0x7f140007.
     */
    public static final int HH = 0x7f140007;
    /**
     * The digits inside this name do not affect its place. It sorts by its first letter 'K'
     * (0x4B), between HH ('H', 0x48) and MM ('M', 0x4D), and holds 0x7f140008.
     */
    public static final int KI18nCommentAssessment = 0x7f140008;
    public static final int MM = 0x7f140009;
    public static final int Music = 0x7f14000a;
    /**
     * A name that is a prefix of another sorts first, so Music gets 0x7f14000a and this longer
     * name 0x7f14000b. Both follow MM because 'M' (0x4D) is smaller than 'u' (0x75).
     */
    public static final int MusicPlayer = 0x7f14000b;
    public static final int NEXT_REVIEW_ITEM_END = 0x7f14000c;
    /**
     * NEXT_REVIEW_ITEM_END (0x7f14000c) comes before this one because the second characters 'E'
     * (0x45) and 'o' (0x6F) decide, so this field takes the next value, 0x7f14000d.
     */
    public static final int NoSuchPadding = 0x7f14000d;
    public static final int PREPARE_REVIEW_ME = 0x7f14000e;
    public static final int PREPARE_REVIEW_OTHER = 0x7f14000f;
    /**
     * PREPARE_REVIEW_OTHER holds 0x7f14000f and this name sorts right after it, since "PRE" and
     * "PRO" first differ at 'E' versus 'O', so this field holds 0x7f140010, where the low byte
     * rolls from 0x0f to 0x10.
     */
    public static final int PROCEED_BUTTON = 0x7f140010;
    public static final int RELEASE_REVIEW_ME = 0x7f140011;
    public static final int RELEASE_REVIEW_OTHER = 0x7f140012;
    public static final int SEAMLESS_RESOURCE_CUSTOM_SURVEY = 0x7f140013;
    /**
     * Among the SEAMLESS_RESOURCE_ names the third word orders the group: CUSTOM (0x7f140013),
     * then REGISTER (0x7f140014), then every TYPE_ name from 0x7f140015 onward, because 'C' < 'R'
     * < 'T'.
     */
    public static final int SEAMLESS_RESOURCE_REGISTER_AND_LAUNCH = 0x7f140014;
    public static final int SEAMLESS_RESOURCE_TYPE_BLOG = 0x7f140015;
    public static final int SEAMLESS_RESOURCE_TYPE_BLOG_NEW = 0x7f140016;
    public static final int SEAMLESS_RESOURCE_TYPE_CATALOG = 0x7f140017;
    public static final int SEAMLESS_RESOURCE_TYPE_CATALOG_NEW = 0x7f140018;
    public static final int SEAMLESS_RESOURCE_TYPE_CATEGORY = 0x7f140019;
    public static final int SEAMLESS_RESOURCE_TYPE_CATEGORY_NEW = 0x7f14001a;
    public static final int SEAMLESS_RESOURCE_TYPE_CERTCURR = 0x7f14001b;
    public static final int SEAMLESS_RESOURCE_TYPE_CERTCURR_NEW = 0x7f14001c;
    public static final int SEAMLESS_RESOURCE_TYPE_CHANNEL = 0x7f14001d;
    public static final int SEAMLESS_RESOURCE_TYPE_CHANNEL_NEW = 0x7f14001e;
    public static final int SEAMLESS_RESOURCE_TYPE_CLASS = 0x7f14001f;
    public static final int SEAMLESS_RESOURCE_TYPE_CLASS_NEW = 0x7f140020;
    public static final int SEAMLESS_RESOURCE_TYPE_COMPOSIT = 0x7f140021;
    public static final int SEAMLESS_RESOURCE_TYPE_COMPOSIT_NEW = 0x7f140022;
    public static final int SEAMLESS_RESOURCE_TYPE_COURSE = 0x7f140023;
    public static final int SEAMLESS_RESOURCE_TYPE_COURSE_NEW = 0x7f140024;
    public static final int SEAMLESS_RESOURCE_TYPE_DISCUSSION = 0x7f140025;
    public static final int SEAMLESS_RESOURCE_TYPE_DISCUSSION_NEW = 0x7f140026;
    public static final int SEAMLESS_RESOURCE_TYPE_EVALUATION_DEEPLINK = 0x7f140027;
    public static final int SEAMLESS_RESOURCE_TYPE_GROUP = 0x7f140028;
    /**
     * GROUP_1 and GROUP_1_NEW sit between GROUP (0x7f140028) and GROUP_NEW (0x7f14002b). After the
     * shared "GROUP_" the digit '1' (0x31) sorts before 'N' (0x4E), so a name and its _NEW form
     * need not hold adjacent values.
     */
    public static final int SEAMLESS_RESOURCE_TYPE_GROUP_1 = 0x7f140029;
    public static final int SEAMLESS_RESOURCE_TYPE_GROUP_1_NEW = 0x7f14002a;
    public static final int SEAMLESS_RESOURCE_TYPE_GROUP_NEW = 0x7f14002b;
    /**
     * The four MY_PLAN_ fields differ only in a final digit, and '1' through '4' are consecutive
     * codes, so they hold the consecutive values 0x7f14002c through 0x7f14002f.
     */
    public static final int SEAMLESS_RESOURCE_TYPE_MY_PLAN_1 = 0x7f14002c;
    public static final int SEAMLESS_RESOURCE_TYPE_MY_PLAN_2 = 0x7f14002d;
    public static final int SEAMLESS_RESOURCE_TYPE_MY_PLAN_3 = 0x7f14002e;
    public static final int SEAMLESS_RESOURCE_TYPE_MY_PLAN_4 = 0x7f14002f;
    public static final int SEAMLESS_RESOURCE_TYPE_NEW_CATEGORY_DEEPLINK = 0x7f140030;
    public static final int SEAMLESS_RESOURCE_TYPE_NEW_PLAYLIST_DEEPLINK = 0x7f140031;
    public static final int SEAMLESS_RESOURCE_TYPE_PAGE = 0x7f140032;
    public static final int SEAMLESS_RESOURCE_TYPE_PAGE_NEW = 0x7f140033;
    public static final int SEAMLESS_RESOURCE_TYPE_PERSON = 0x7f140034;
    /**
     * Same pattern as the GROUP_ fields, with two numbered variants: PERSON is 0x7f140034,
     * PERSON_1 0x7f140035, PERSON_1_NEW 0x7f140036, PERSON_2 0x7f140037, PERSON_2_NEW 0x7f140038,
     * and PERSON_NEW comes last at 0x7f140039, because both digits sort before 'N'.
     */
    public static final int SEAMLESS_RESOURCE_TYPE_PERSON_1 = 0x7f140035;
    public static final int SEAMLESS_RESOURCE_TYPE_PERSON_1_NEW = 0x7f140036;
    public static final int SEAMLESS_RESOURCE_TYPE_PERSON_2 = 0x7f140037;
    public static final int SEAMLESS_RESOURCE_TYPE_PERSON_2_NEW = 0x7f140038;
    public static final int SEAMLESS_RESOURCE_TYPE_PERSON_NEW = 0x7f140039;
    public static final int SEAMLESS_RESOURCE_TYPE_PULSE = 0x7f14003a;
    public static final int SEAMLESS_RESOURCE_TYPE_REGISTRATION = 0x7f14003b;
    public static final int SEAMLESS_RESOURCE_TYPE_REGISTRATION_NEW = 0x7f14003c;
    public static final int SEAMLESS_RESOURCE_TYPE_SITE_NAME_DEEPLINK = 0x7f14003d;
    public static final int SEAMLESS_RESOURCE_TYPE_TOP_PICKS = 0x7f14003e;
    public static final int SEAMLESS_RESOURCE_TYPE_VIDEO = 0x7f14003f;
    public static final int SEAMLESS_RESOURCE_TYPE_VIDEO_NEW = 0x7f140040;
    public static final int SEAMLESS_RESOURCE_TYPE_WORKSPACE = 0x7f140041;
    public static final int SEAMLESS_RESOURCE_TYPE_WORKSPACE_NEW = 0x7f140042;
    public static final int SERVER_TRUST_ERROR = 0x7f140043;
    /**
     * Adding a suffix to an existing name puts the longer name straight after the shorter one
     * unless other names with the same prefix come between. Here none do, so SERVER_TRUST_ERROR is
     * 0x7f140043 and this field 0x7f140044.
     */
    public static final int SERVER_TRUST_ERROR_TITLE = 0x7f140044;
    /**
     * This _ME field is not next to its _OTHER partner. The three SUBMIT_REVIEW_MESSAGE_ names
     * start with "ME" and are longer, so they take 0x7f140046 through 0x7f140048 and leave
     * SUBMIT_REVIEW_OTHER at 0x7f140049, four above this field's 0x7f140045.
     */
    public static final int SUBMIT_REVIEW_ME = 0x7f140045;
    public static final int SUBMIT_REVIEW_MESSAGE_CONFIRM = 0x7f140046;
    public static final int SUBMIT_REVIEW_MESSAGE_ERROR = 0x7f140047;
    public static final int SUBMIT_REVIEW_MESSAGE_SUCCESS = 0x7f140048;
    public static final int SUBMIT_REVIEW_OTHER = 0x7f140049;
    /**
     * Comes after SUBMIT_REVIEW_OTHER because the second characters 'U' (0x55) and 't' (0x74)
     * decide the order, so it takes 0x7f14004a.
     */
    public static final int Stop = 0x7f14004a;
    public static final int WRITE_THE_REVIEW_ME = 0x7f14004b;
    public static final int WRITE_THE_REVIEW_OTHER = 0x7f14004c;
    public static final int Workspace_Details = 0x7f14004d;
    /**
     * The underscore (0x5F) sorts after every uppercase letter and before every lowercase one, so
     * this name sits between Workspace_Details (0x7f14004d) and the lowercase names that start at
     * 0x7f14004f. Seventy-eight fields come before it, giving 0x4e.
     */
    public static final int _0_0 = 0x7f14004e;
    public static final int a_message_with_the_security_code_was_just_sent_to_your_registered_email_id = 0x7f14004f;
    public static final int a_message_with_verification_code_was_just_sent_to_s_please_enter_the_verification_code = 0x7f140050;
    /**
     * Both a_message_ names sort ahead of this one, since after 'a' their underscore (0x5F) is
     * smaller than 'b' (0x62). They take 0x7f14004f and 0x7f140050, so this field is 0x7f140051.
     */
    public static final int abc_action_bar_home_description = 0x7f140051;
    public static final int abc_action_bar_up_description = 0x7f140052;
    public static final int abc_action_menu_overflow_description = 0x7f140053;
    public static final int abc_action_mode_done = 0x7f140054;
    public static final int abc_activity_chooser_view_see_all = 0x7f140055;
    public static final int abc_activitychooserview_choose_application = 0x7f140056;
    public static final int abc_capital_off = 0x7f140057;
    public static final int abc_capital_on = 0x7f140058;
    public static final int abc_menu_alt_shortcut_label = 0x7f140059;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f14005a;
    public static final int abc_menu_delete_shortcut_label = 0x7f14005b;
    public static final int abc_menu_enter_shortcut_label = 0x7f14005c;
    public static final int abc_menu_function_shortcut_label = 0x7f14005d;
    public static final int abc_menu_meta_shortcut_label = 0x7f14005e;
    public static final int abc_menu_shift_shortcut_label = 0x7f14005f;
    public static final int abc_menu_space_shortcut_label = 0x7f140060;
    public static final int abc_menu_sym_shortcut_label = 0x7f140061;
    public static final int abc_prepend_shortcut_label = 0x7f140062;
    public static final int abc_search_hint = 0x7f140063;
    public static final int abc_searchview_description_clear = 0x7f140064;
    public static final int abc_searchview_description_query = 0x7f140065;
    public static final int abc_searchview_description_search = 0x7f140066;
    public static final int abc_searchview_description_submit = 0x7f140067;
    public static final int abc_searchview_description_voice = 0x7f140068;
    public static final int abc_shareactionprovider_share_with = 0x7f140069;
    public static final int abc_shareactionprovider_share_with_application = 0x7f14006a;
    public static final int abc_toolbar_collapse_description = 0x7f14006b;
    /**
     * All abc_ names finish before the about_ names, because "abc" and "abo" first differ at 'c'
     * versus 'o'. The last abc_ field holds 0x7f14006b and this one 0x7f14006c.
     */
    public static final int about_this_certification = 0x7f14006c;
    public static final int about_this_checklist = 0x7f14006d;
    public static final int about_this_checklist_item = 0x7f14006e;
    public static final int about_this_class = 0x7f14006f;
    public static final int about_this_course = 0x7f140070;
    public static final int about_this_curriculum = 0x7f140071;
    /**
     * Sorts after every about_ name because the third characters 'o' and 's' decide. Its value
     * 0x7f140072 has 114 in its low bits, which matches the 114 hex fields declared before it.
     */
    public static final int absent = 0x7f140072;
    public static final int acc_res_answer = 0x7f140073;
    public static final int acc_res_bookmark = 0x7f140074;
    public static final int acc_res_hint = 0x7f140075;
    public static final int acc_res_is = 0x7f140076;
    public static final int acc_res_mandatory_que = 0x7f140077;
    public static final int acc_res_result_for_que = 0x7f140078;
    public static final int acc_res_select_option = 0x7f140079;
    public static final int acc_res_select_option_not_selected = 0x7f14007a;
    public static final int acc_res_unanswered_next = 0x7f14007b;
    public static final int acc_res_unanswered_previous = 0x7f14007c;
    public static final int access_code = 0x7f14007d;
    public static final int access_complete_description = 0x7f14007e;
    public static final int access_full_description = 0x7f14007f;
    public static final int access_storage = 0x7f140080;
    /**
     * The acs_ block starts here, after all access_ names, because "acc" and "acs" first differ at
     * 'c' versus 's'. Worked check: 129 fields come before it and 0x81 is 129.
     */
    public static final int acs_acquired_on = 0x7f140081;
    public static final int acs_add_future_goal = 0x7f140082;
    public static final int acs_assessed_by = 0x7f140083;
    public static final int acs_assessment_level_name = 0x7f140084;
    public static final int acs_assessment_level_value = 0x7f140085;
    public static final int acs_assessment_method_name = 0x7f140086;
    public static final int acs_audio_attachment = 0x7f140087;
    public static final int acs_catalog_all_categories = 0x7f140088;
    public static final int acs_catalog_categories = 0x7f140089;
    public static final int acs_category_name = 0x7f14008a;
    public static final int acs_channel = 0x7f14008b;
    public static final int acs_checklist_locations = 0x7f14008c;
    public static final int acs_current_proficiency_level_name = 0x7f14008d;
    public static final int acs_deselect = 0x7f14008e;
    public static final int acs_drop_down_menu_button = 0x7f14008f;
    public static final int acs_event = 0x7f140090;
    public static final int acs_file_attachment = 0x7f140091;
    public static final int acs_forgot_password_secret_questions_announcement = 0x7f140092;
    public static final int acs_future_goal_info = 0x7f140093;
    public static final int acs_image_attachment = 0x7f140094;
    public static final int acs_learning_name = 0x7f140095;
    public static final int acs_level_name = 0x7f140096;
    public static final int acs_lxp_content = 0x7f140097;
    public static final int acs_lxp_file = 0x7f140098;
    public static final int acs_lxp_online_learning = 0x7f140099;
    public static final int acs_lxp_video = 0x7f14009a;
    public static final int acs_max_proficiency_level_value = 0x7f14009b;
    public static final int acs_more_options = 0x7f14009c;
    public static final int acs_mpin_login_page_announcement = 0x7f14009d;
    public static final int acs_no_search_results = 0x7f14009e;
    public static final int acs_offering = 0x7f14009f;
    public static final int acs_open_cycle_instructions = 0x7f1400a0;
    public static final int acs_open_form_instructions = 0x7f1400a1;
    public static final int acs_open_step_owners_list = 0x7f1400a2;
    public static final int acs_out_of = 0x7f1400a3;
    public static final int acs_rating_score = 0x7f1400a4;
    public static final int acs_rating_status_changed_to = 0x7f1400a5;
    public static final int acs_req_proficiency_level_name = 0x7f1400a6;
    /**
     * Placed after acs_req_proficiency_level_name because "req" and "res" first differ at 'q'
     * versus 's'. It holds 0x7f1400a7, and 0xa7 is 167, the number of hex fields declared above
     * it.
     */
    public static final int acs_res_add_successful = 0x7f1400a7;
    public static final int acs_res_back_button = 0x7f1400a8;
    public static final int acs_res_capacity = 0x7f1400a9;
    public static final int acs_res_collapse = 0x7f1400aa;
    public static final int acs_res_delete_successful = 0x7f1400ab;
    public static final int acs_res_enter_password_to_continue = 0x7f1400ac;
    public static final int acs_res_enter_sitename_to_continue = 0x7f1400ad;
    public static final int acs_res_enter_username_or_email_to_continue = 0x7f1400ae;
    public static final int acs_res_enter_username_to_continue = 0x7f1400af;
    public static final int acs_res_expand = 0x7f1400b0;
    public static final int acs_res_getLov_success_msg = 0x7f1400b1;
    public static final int acs_res_learn_sync = 0x7f1400b2;
    public static final int acs_res_more_details_for = 0x7f1400b3;
    public static final int acs_res_not_selected = 0x7f1400b4;
    public static final int acs_res_optional_description_role = 0x7f1400b5;
    public static final int acs_res_ratingReview = 0x7f1400b6;
    public static final int acs_res_rating_acc = 0x7f1400b7;
    public static final int acs_res_search_no_suggestions = 0x7f1400b8;
    public static final int acs_res_search_suggestions_with_count = 0x7f1400b9;
    public static final int acs_res_selectDueDate = 0x7f1400ba;
    public static final int acs_res_selected = 0x7f1400bb;
    public static final int acs_res_selectedDueDate = 0x7f1400bc;
    public static final int acs_res_singleRatingReview = 0x7f1400bd;
    public static final int acs_res_update_successful = 0x7f1400be;
    /**
     * Follows every acs_res_ name because "acs_res_" and "acs_reso" first differ at '_' (0x5F)
     * versus 'o' (0x6F), so it takes 0x7f1400bf.
     */
    public static final int acs_resource = 0x7f1400bf;
    public static final int acs_search_back = 0x7f1400c0;
    public static final int acs_search_results_announcements = 0x7f1400c1;
    public static final int acs_search_skill_announcement = 0x7f1400c2;
    public static final int acs_section_name = 0x7f1400c3;
    public static final int acs_seekbar_accessibility_description = 0x7f1400c4;
    public static final int acs_selected = 0x7f1400c5;
    public static final int acs_skill_action_succeeded = 0x7f1400c6;
    public static final int acs_step_name = 0x7f1400c7;
    public static final int acs_step_number = 0x7f1400c8;
    public static final int acs_subtitle = 0x7f1400c9;
    public static final int acs_tab = 0x7f1400ca;
    public static final int acs_video_attachment = 0x7f1400cb;
    public static final int acs_view_all = 0x7f1400cc;
    public static final int acs_view_comments = 0x7f1400cd;
    public static final int acs_votes = 0x7f1400ce;
    public static final int acs_workspace = 0x7f1400cf;
    public static final int acs_zip_attachment = 0x7f1400d0;
    public static final int activityDetailsWeigth = 0x7f1400d1;
    /**
     * Comes one after activityDetailsWeigth (0x7f1400d1) because after the shared "activity" the
     * uppercase 'D' (0x44) sorts before '_' (0x5F). This gives 0x7f1400d2 to the underscore form.
     */
    public static final int activity_details = 0x7f1400d2;
    public static final int add_quick_task = 0x7f1400d3;
    public static final int additional_class_material = 0x7f1400d4;
    public static final int additional_course_material = 0x7f1400d5;
    public static final int address_1 = 0x7f1400d6;
    public static final int address_2 = 0x7f1400d7;
    public static final int address_3 = 0x7f1400d8;
    public static final int ai_gen_info = 0x7f1400d9;
    public static final int alert_ok = 0x7f1400da;
    public static final int alias = 0x7f1400db;
    /**
     * Worked position: 220 fields come before this one and 220 is 0xdc, so the value is
     * 0x7f1400dc.
     */
    public static final int allow_saba_cloud_to_access_this_device_s_camera_to_activate_the_scanner = 0x7f1400dc;
    public static final int already_completed_course = 0x7f1400dd;
    public static final int already_completed_equivalent_course = 0x7f1400de;
    public static final int already_registered_class = 0x7f1400df;
    public static final int alternate_reports = 0x7f1400e0;
    public static final int androidx_startup = 0x7f1400e1;
    public static final int anonymous_survey_confirmation_msg = 0x7f1400e2;
    public static final int app_version = 0x7f1400e3;
    public static final int appbar_scrolling_view_behavior = 0x7f1400e4;
    public static final int are_you_sure_you_want_to_proceed = 0x7f1400e5;
    public static final int assessBookmarWeight = 0x7f1400e6;
    public static final int assessQuesWeight = 0x7f1400e7;
    /**
     * Under the same rule as the activity fields, assessBookmarWeight (0x7f1400e6) and
     * assessQuesWeight (0x7f1400e7) come before this underscore name, which takes 0x7f1400e8.
     */
    public static final int assess_langs_str = 0x7f1400e8;
    public static final int attachment_not_available_offline = 0x7f1400e9;
    public static final int available_seats = 0x7f1400ea;
    public static final int back_to_login = 0x7f1400eb;
    public static final int basic_information = 0x7f1400ec;
    public static final int bill_to_organisation = 0x7f1400ed;
    public static final int biography = 0x7f1400ee;
    public static final int blogs = 0x7f1400ef;
    public static final int bookmark = 0x7f1400f0;
    public static final int bottom_sheet_behavior = 0x7f1400f1;
    public static final int bottomsheet_action_collapse = 0x7f1400f2;
    public static final int bottomsheet_action_expand = 0x7f1400f3;
    public static final int bottomsheet_action_expand_halfway = 0x7f1400f4;
    public static final int bottomsheet_drag_handle_clicked = 0x7f1400f5;
    public static final int bottomsheet_drag_handle_content_description = 0x7f1400f6;
    public static final int bulk_attendance = 0x7f1400f7;
    public static final int business_card_title = 0x7f1400f8;
    public static final int business_contact = 0x7f1400f9;
    public static final int calender_days = 0x7f1400fa;
    public static final int calender_hours_minutes = 0x7f1400fb;
    public static final int call_notification_answer_action = 0x7f1400fc;
    public static final int call_notification_answer_video_action = 0x7f1400fd;
    public static final int call_notification_decline_action = 0x7f1400fe;
    public static final int call_notification_hang_up_action = 0x7f1400ff;
    public static final int call_notification_incoming_text = 0x7f140100;
    public static final int call_notification_ongoing_text = 0x7f140101;
    public static final int call_notification_screening_text = 0x7f140102;
    public static final int camera_not_available = 0x7f140103;
    public static final int cannot_order_course_without_selecting_class = 0x7f140104;
    public static final int career_interest = 0x7f140105;
    public static final int career_interests = 0x7f140106;
    public static final int catalog_is_temporarily_unavailable = 0x7f140107;
    public static final int categories = 0x7f140108;
    public static final int categories_az = 0x7f140109;
    public static final int categories_highest_rated = 0x7f14010a;
    public static final int categories_most_discussed = 0x7f14010b;
    public static final int categories_most_popular = 0x7f14010c;
    public static final int categories_most_shared = 0x7f14010d;
    public static final int categories_most_viewed = 0x7f14010e;
    public static final int categories_za = 0x7f14010f;
    public static final int category_details = 0x7f140110;
    public static final int cert_attachment = 0x7f140111;
    public static final int cert_offline = 0x7f140112;
    public static final int certificate_registered_successfully = 0x7f140113;
    public static final int change_class = 0x7f140114;
    public static final int character_counter_content_description = 0x7f140115;
    public static final int character_counter_overflowed_content_description = 0x7f140116;
    public static final int character_counter_pattern = 0x7f140117;
    public static final int checklist_submit_alert = 0x7f140118;
    public static final int choose_an_exit_option = 0x7f140119;
    public static final int clear_text_end_icon_content_description = 0x7f14011a;
    public static final int click_generate_security_code_to_receive_the_security_code_on_your_registered_email_address = 0x7f14011b;
    public static final int close_drawer = 0x7f14011c;
    public static final int close_sheet = 0x7f14011d;
    public static final int colon = 0x7f14011e;
    /**
     * Worked position: 287 fields come before this one, and 287 is 0x11f, so the value is
     * 0x7f14011f. The following common_google_play_services_ fields count up from here one per
     * field.
     */
    public static final int common_google_play_services_enable_button = 0x7f14011f;
    public static final int common_google_play_services_enable_text = 0x7f140120;
    public static final int common_google_play_services_enable_title = 0x7f140121;
    public static final int common_google_play_services_install_button = 0x7f140122;
    public static final int common_google_play_services_install_text = 0x7f140123;
    public static final int common_google_play_services_install_title = 0x7f140124;
    public static final int common_google_play_services_notification_channel_name = 0x7f140125;
    public static final int common_google_play_services_notification_ticker = 0x7f140126;
    public static final int common_google_play_services_unknown_issue = 0x7f140127;
    public static final int common_google_play_services_unsupported_text = 0x7f140128;
    public static final int common_google_play_services_update_button = 0x7f140129;
    public static final int common_google_play_services_update_text = 0x7f14012a;
    public static final int common_google_play_services_update_title = 0x7f14012b;
    public static final int common_google_play_services_updating_text = 0x7f14012c;
    public static final int common_google_play_services_wear_update_text = 0x7f14012d;
    public static final int common_open_on_phone = 0x7f14012e;
    public static final int common_signin_button_text = 0x7f14012f;
    public static final int common_signin_button_text_long = 0x7f140130;
    public static final int completeTextChecklist = 0x7f140131;
    public static final int complete_registration = 0x7f140132;
    public static final int completed_by_equivalent = 0x7f140133;
    public static final int completion_date = 0x7f140134;
    public static final int conference_call_instructions = 0x7f140135;
    public static final int conference_number_1 = 0x7f140136;
    public static final int conference_number_2 = 0x7f140137;
    public static final int confirm_recommendation_removal = 0x7f140138;
    public static final int congratulations = 0x7f140139;
    public static final int congratulations_evaluation = 0x7f14013a;
    public static final int contentTocWeight = 0x7f14013b;
    public static final int content_completed_checkmark_icon_content_description = 0x7f14013c;
    public static final int content_locked_icon_content_description = 0x7f14013d;
    public static final int copy_clip = 0x7f14013e;
    public static final int copy_clip_failed = 0x7f14013f;
    public static final int copy_code_success = 0x7f140140;
    public static final int copy_toast_msg = 0x7f140141;
    public static final int country_region = 0x7f140142;
    /**
     * Worked position for a check further down the run: 323 fields come before this one, and 323
     * is 0x143, which matches 0x7f140143.
     */
    public static final int crop_image_activity_no_permissions = 0x7f140143;
    public static final int crop_image_activity_title = 0x7f140144;
    public static final int crop_image_menu_crop = 0x7f140145;
    public static final int curr_attachment = 0x7f140146;
    public static final int curr_offline = 0x7f140147;
    public static final int current_job = 0x7f140148;
    public static final int curriculum_playlist = 0x7f140149;
    public static final int data_is_temporarily_unavailable = 0x7f14014a;
    public static final int date = 0x7f14014b;
    public static final int date_available = 0x7f14014c;
    public static final int date_completed = 0x7f14014d;
    public static final int date_expired = 0x7f14014e;
    public static final int date_of_birth = 0x7f14014f;
    public static final int decimal = 0x7f140150;
    public static final int default_count = 0x7f140151;
    public static final int default_error_message = 0x7f140152;
    public static final int default_popup_window_title = 0x7f140153;
    public static final int define_zxingandroidembedded = 0x7f140154;
    public static final int degree = 0x7f140155;
    public static final int delivered_normal = 0x7f140156;
    public static final int deregister_btn_title = 0x7f140157;
    public static final int deregister_device_string = 0x7f140158;
    public static final int desc_bg_color = 0x7f140159;
    public static final int desc_bold = 0x7f14015a;
    public static final int desc_bullets = 0x7f14015b;
    public static final int desc_cancel = 0x7f14015c;
    public static final int desc_close = 0x7f14015d;
    public static final int desc_image = 0x7f14015e;
    public static final int desc_insert = 0x7f14015f;
    public static final int desc_insert_link = 0x7f140160;
    public static final int desc_italic = 0x7f140161;
    public static final int desc_link_title = 0x7f140162;
    public static final int desc_numbers = 0x7f140163;
    public static final int desc_text_color = 0x7f140164;
    public static final int desc_underline = 0x7f140165;
    public static final int detectDeviceDimension = 0x7f140166;
    public static final int device_deregistered_successfully = 0x7f140167;
    public static final int device_registered_successfully = 0x7f140168;
    public static final int direct_reports = 0x7f140169;
    public static final int discard = 0x7f14016a;
    public static final int discard_recommendation = 0x7f14016b;
    public static final int discussions = 0x7f14016c;
    public static final int display_name = 0x7f14016d;
    public static final int downloadContent = 0x7f14016e;
    public static final int downloadProgress = 0x7f14016f;
    public static final int download_failed = 0x7f140170;
    public static final int drag_drop_label = 0x7f140171;
    public static final int dropdown_menu = 0x7f140172;
    public static final int edit_im_detail = 0x7f140173;
    public static final int education = 0x7f140174;
    public static final int employer = 0x7f140175;
    /**
     * Last hex literal, 0x7f140176, with 374 in its low bits. Values from here on are written in
     * decimal, but the notation changes nothing, because a hex and a decimal literal of the same
     * number give the same int.
     */
    public static final int emptyFile = 0x7f140176;

    /**
     * To compare a decimal value with the hex ones, subtract 2132017152, which is 0x7f140000. Here
     * 2132017933 minus 2132017152 is 781, or 0x30d, so this field equals 0x7f14030d and has the
     * same upper bits as the hex run.
     */
    public static final int m3c_date_picker_title = 2132017933;
    /**
     * From here to the end of the m3c_ fields, declaration order does not follow value order. This
     * field holds 2132017932, one less than the field above. The values still follow name order:
     * "switch_to_year_selection" sorts just before "title", which sorts before "today_description"
     * (2132017934).
     */
    public static final int m3c_date_picker_switch_to_year_selection = 2132017932;
    /**
     * Worked example of name order inside the m3c_date_picker_switch_to_ names: calendar_mode 927,
     * day_selection 928, input_mode 929, next_month 930, previous_month 931, year_selection 932.
     * These are the last three digits of each value, listed by value and alphabetical by the final
     * words.
     */
    public static final int m3c_date_picker_switch_to_calendar_mode = 2132017927;
    public static final int m3c_date_picker_switch_to_previous_month = 2132017931;
    public static final int m3c_date_picker_switch_to_next_month = 2132017930;
    public static final int m3c_date_picker_switch_to_day_selection = 2132017928;
    public static final int m3c_date_picker_switch_to_input_mode = 2132017929;
    public static final int m3c_date_picker_today_description = 2132017934;
    /**
     * Although it is declared after the headline fields, this field's value 2132017924 sits
     * between navigate_to_year_description (923) and scroll_to_earlier_years (925), because
     * "navigate", "no_selection" and "scroll" compare as 'a' < 'o' at the second letter, then 'n'
     * < 's' at the first.
     */
    public static final int m3c_date_picker_no_selection_description = 2132017924;
    public static final int m3c_date_picker_headline_description = 2132017922;
    public static final int m3c_date_picker_headline = 2132017921;
    public static final int m3c_date_picker_navigate_to_year_description = 2132017923;
    public static final int m3c_date_picker_year_picker_pane_title = 2132017935;
    public static final int m3c_date_picker_scroll_to_earlier_years = 2132017925;
    public static final int m3c_date_picker_scroll_to_later_years = 2132017926;
    public static final int m3c_date_range_picker_title = 2132017943;
    public static final int m3c_date_range_picker_scroll_to_previous_month = 2132017941;
    public static final int m3c_date_range_picker_scroll_to_next_month = 2132017940;
    public static final int m3c_date_range_picker_start_headline = 2132017942;
    public static final int m3c_date_range_picker_end_headline = 2132017939;
    public static final int m3c_date_range_picker_day_in_range = 2132017938;
    public static final int m3c_date_range_input_title = 2132017937;
    public static final int m3c_date_range_input_invalid_range_input = 2132017936;
    /**
     * The six m3c_date_input_ fields hold 2132017915 through 2132017920. This one is the highest
     * because "title" sorts after "invalid_...", "label" and "no_input_description". That puts the
     * date_input_ group below every date_picker_ value, since "i" < "p".
     */
    public static final int m3c_date_input_title = 2132017920;
    public static final int m3c_date_input_label = 2132017918;
    public static final int m3c_date_input_no_input_description = 2132017919;
    public static final int m3c_date_input_invalid_not_allowed = 2132017916;
    public static final int m3c_date_input_invalid_year_range = 2132017917;
    /**
     * Smallest value among the decimal literals: 2132017915 minus 2132017152 is 763, or 0x2fb, so
     * this field equals 0x7f1402fb. It comes first because "invalid_for_pattern" sorts before
     * "invalid_not_allowed" and "invalid_year_range".
     */
    public static final int m3c_date_input_invalid_for_pattern = 2132017915;
    public static final int m3c_time_picker_period_toggle_description = 2132017961;
    public static final int m3c_time_picker_am = 2132017951;
    public static final int m3c_time_picker_pm = 2132017962;
    public static final int m3c_time_picker_hour = 2132017952;
    public static final int m3c_time_picker_minute = 2132017957;
    public static final int m3c_time_picker_hour_suffix = 2132017955;
    public static final int m3c_time_picker_minute_suffix = 2132017959;
    /**
     * The hour fields show prefix and digit order together: hour 952, hour_24h_suffix 953,
     * hour_selection 954, hour_suffix 955, hour_text_field 956 (last digits of 2132017952 and up).
     * The digit '2' (0x32) sorts before 's' and 't', which puts the 24h field first after plain
     * hour.
     */
    public static final int m3c_time_picker_hour_24h_suffix = 2132017953;
    public static final int m3c_time_picker_hour_text_field = 2132017956;
    public static final int m3c_time_picker_hour_selection = 2132017954;
    public static final int m3c_time_picker_minute_text_field = 2132017960;
    public static final int m3c_time_picker_minute_selection = 2132017958;
    public static final int m3c_tooltip_long_press_label = 2132017963;
    /**
     * The tooltip pair holds 2132017963 and 2132017964, the two highest m3c_ values, because
     * "tooltip" sorts after "time_picker" ('o' > 'i' at the second letter) and every time_picker
     * value is in 951 through 962.
     */
    public static final int m3c_tooltip_pane_description = 2132017964;
    public static final int m3c_dropdown_menu_collapsed = 2132017945;
    public static final int m3c_dropdown_menu_expanded = 2132017946;
    public static final int m3c_dropdown_menu_toggle = 2132017947;
    public static final int m3c_search_bar_search = 2132017948;
    public static final int m3c_suggestions_available = 2132017950;
    /**
     * Declared near the end of the m3c_ fields but valued 2132017944, between
     * m3c_date_range_picker_title (943) and m3c_dropdown_menu_collapsed (945), because "date..." <
     * "dialog" < "dropdown" by the second letters 'a' < 'i' < 'r'.
     */
    public static final int m3c_dialog = 2132017944;
    public static final int m3c_snackbar_dismiss = 2132017949;
    /**
     * Declaration order and value order agree again from here on, one step per field. This field,
     * 2132017965, is one above m3c_tooltip_pane_description, since "m3c" sorts before "major" at
     * '3' (0x33) versus 'a'. Any later field equals 2132017965 plus the number of fields declared
     * between it and this one.
     */
    public static final int major = 2132017965;
    public static final int manage_devices = 2132017966;
    public static final int mandatory_class = 2132017967;
    public static final int mandatory_fields_missing = 2132017968;
    public static final int mark_as_absent = 2132017969;
    public static final int mark_as_present = 2132017970;
    public static final int mark_as_present_question = 2132017971;
    public static final int mark_this_learner_as_present = 2132017972;
    public static final int marked_learners = 2132017973;
    /**
     * Placed after marked_learners (2132017973) because "mar" and "mat" first differ at 'r' versus
     * 't', so the material_ block starts at 2132017974.
     */
    public static final int material_clock_display_divider = 2132017974;
    public static final int material_clock_toggle_content_description = 2132017975;
    public static final int material_hour_24h_suffix = 2132017976;
    public static final int material_hour_selection = 2132017977;
    public static final int material_hour_suffix = 2132017978;
    public static final int material_minute_selection = 2132017979;
    public static final int material_minute_suffix = 2132017980;
    public static final int material_motion_easing_accelerated = 2132017981;
    public static final int material_motion_easing_decelerated = 2132017982;
    public static final int material_motion_easing_emphasized = 2132017983;
    public static final int material_motion_easing_linear = 2132017984;
    public static final int material_motion_easing_standard = 2132017985;
    public static final int material_slider_range_end = 2132017986;
    public static final int material_slider_range_start = 2132017987;
    public static final int material_slider_value = 2132017988;
    public static final int material_timepicker_am = 2132017989;
    public static final int material_timepicker_clock_mode_description = 2132017990;
    public static final int material_timepicker_hour = 2132017991;
    public static final int material_timepicker_minute = 2132017992;
    public static final int material_timepicker_pm = 2132017993;
    public static final int material_timepicker_select_time = 2132017994;
    public static final int material_timepicker_text_input_mode_description = 2132017995;
    /**
     * The material_ block ends at material_timepicker_text_input_mode_description (2132017995).
     * This name comes next at 2132017996 because "mat" and "max" first differ at 't' versus 'x'.
     */
    public static final int maximum_device_limit_string = 2132017996;
    public static final int medium_dot = 2132017997;
    public static final int meetingConfirmationMessage = 2132017998;
    public static final int meetingTabWeights = 2132017999;
    public static final int meeting_capacity = 2132018000;
    public static final int meeting_details = 2132018001;
    public static final int message_crashlogs = 2132018002;
    public static final int min = 2132018003;
    public static final int miniature = 2132018004;
    public static final int mobi_question_comment_hint = 2132018005;
    public static final int more_details = 2132018006;
    public static final int most_commented = 2132018007;
    public static final int move_and_scale = 2132018008;
    /**
     * First of the mtrl_ block at 2132018009. It follows move_and_scale (2132018008) because "mo"
     * and "mt" first differ at 'o' versus 't'.
     */
    public static final int mtrl_badge_numberless_content_description = 2132018009;
    public static final int mtrl_checkbox_button_icon_path_checked = 2132018010;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2132018011;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132018012;
    public static final int mtrl_checkbox_button_icon_path_name = 2132018013;
    public static final int mtrl_checkbox_button_path_checked = 2132018014;
    public static final int mtrl_checkbox_button_path_group_name = 2132018015;
    public static final int mtrl_checkbox_button_path_name = 2132018016;
    public static final int mtrl_checkbox_button_path_unchecked = 2132018017;
    public static final int mtrl_checkbox_state_description_checked = 2132018018;
    public static final int mtrl_checkbox_state_description_indeterminate = 2132018019;
    public static final int mtrl_checkbox_state_description_unchecked = 2132018020;
    public static final int mtrl_chip_close_icon_content_description = 2132018021;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132018022;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132018023;
    public static final int mtrl_picker_a11y_next_month = 2132018024;
    public static final int mtrl_picker_a11y_prev_month = 2132018025;
    public static final int mtrl_picker_announce_current_range_selection = 2132018026;
    public static final int mtrl_picker_announce_current_selection = 2132018027;
    public static final int mtrl_picker_announce_current_selection_none = 2132018028;
    public static final int mtrl_picker_cancel = 2132018029;
    public static final int mtrl_picker_confirm = 2132018030;
    public static final int mtrl_picker_date_header_selected = 2132018031;
    public static final int mtrl_picker_date_header_title = 2132018032;
    public static final int mtrl_picker_date_header_unselected = 2132018033;
    public static final int mtrl_picker_day_of_week_column_header = 2132018034;
    public static final int mtrl_picker_end_date_description = 2132018035;
    public static final int mtrl_picker_invalid_format = 2132018036;
    public static final int mtrl_picker_invalid_format_example = 2132018037;
    public static final int mtrl_picker_invalid_format_use = 2132018038;
    public static final int mtrl_picker_invalid_range = 2132018039;
    public static final int mtrl_picker_navigate_to_current_year_description = 2132018040;
    public static final int mtrl_picker_navigate_to_year_description = 2132018041;
    public static final int mtrl_picker_out_of_range = 2132018042;
    public static final int mtrl_picker_range_header_only_end_selected = 2132018043;
    public static final int mtrl_picker_range_header_only_start_selected = 2132018044;
    public static final int mtrl_picker_range_header_selected = 2132018045;
    public static final int mtrl_picker_range_header_title = 2132018046;
    public static final int mtrl_picker_range_header_unselected = 2132018047;
    public static final int mtrl_picker_save = 2132018048;
    public static final int mtrl_picker_start_date_description = 2132018049;
    public static final int mtrl_picker_text_input_date_hint = 2132018050;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132018051;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132018052;
    public static final int mtrl_picker_text_input_day_abbr = 2132018053;
    public static final int mtrl_picker_text_input_month_abbr = 2132018054;
    public static final int mtrl_picker_text_input_year_abbr = 2132018055;
    public static final int mtrl_picker_today_description = 2132018056;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132018057;
    public static final int mtrl_picker_toggle_to_day_selection = 2132018058;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132018059;
    public static final int mtrl_picker_toggle_to_year_selection = 2132018060;
    public static final int mtrl_switch_thumb_group_name = 2132018061;
    public static final int mtrl_switch_thumb_path_checked = 2132018062;
    public static final int mtrl_switch_thumb_path_morphing = 2132018063;
    public static final int mtrl_switch_thumb_path_name = 2132018064;
    public static final int mtrl_switch_thumb_path_pressed = 2132018065;
    public static final int mtrl_switch_thumb_path_unchecked = 2132018066;
    public static final int mtrl_switch_track_decoration_path = 2132018067;
    public static final int mtrl_switch_track_path = 2132018068;
    public static final int mtrl_timepicker_cancel = 2132018069;
    public static final int mtrl_timepicker_confirm = 2132018070;
    /**
     * Follows mtrl_timepicker_confirm (2132018070) because the second characters 't' and 'u'
     * decide, so the mtrl_ block spans 2132018009 through 2132018070, 62 fields.
     */
    public static final int multiple_locales_associated_with_lang = 2132018071;
    public static final int my_interest = 2132018072;
    public static final int my_interests = 2132018073;
    public static final int my_team_approval_count_label = 2132018074;
    public static final int my_team_upcoming_count_label = 2132018075;
    /**
     * Worked conversion: 2132018076 minus 2132017152 is 924, or 0x39c, so this field equals
     * 0x7f14039c.
     */
    public static final int navigation_menu = 2132018076;
    public static final int next_button = 2132018077;
    public static final int next_item_review_cont_desc = 2132018078;
    public static final int no = 2132018079;
    /**
     * "no" is a prefix of every name after it in this group, so it comes first at 2132018079. The
     * mixed-case names such as this one (2132018080) come next, because uppercase letters sort
     * before the underscore used by the no_ names.
     */
    public static final int noActivities = 2132018080;
    public static final int noActivityFound = 2132018081;
    public static final int noAppsFound = 2132018082;
    public static final int noRatingReview = 2132018083;
    public static final int noVideos = 2132018084;
    public static final int noVideosNoChannel = 2132018085;
    /**
     * First of the no_ names at 2132018086. It follows noVideosNoChannel (2132018085) because the
     * uppercase 'V' (0x56) sorts before '_' (0x5F).
     */
    public static final int no_answer_added = 2132018086;
    public static final int no_class = 2132018087;
    public static final int no_comment_added = 2132018088;
    public static final int no_device_can_be_registered_string = 2132018089;
    public static final int no_downloads = 2132018090;
    public static final int no_email_mail_based = 2132018091;
    public static final int no_email_regenerate_mobile_based = 2132018092;
    public static final int no_information_available = 2132018093;
    public static final int no_item_to_register = 2132018094;
    public static final int no_items_in_this_section_generic_text = 2132018095;
    public static final int no_items_in_this_section_sub_message_text = 2132018096;
    public static final int no_learners_registered = 2132018097;
    public static final int no_playlists_found = 2132018098;
    public static final int no_program = 2132018099;
    public static final int no_session_message = 2132018100;
    public static final int no_users_found_matching_the_search_string = 2132018101;
    public static final int none = 2132018102;
    public static final int none_dot = 2132018103;
    /**
     * After none (2132018102) and none_dot (2132018103), names starting "not" begin here, since
     * "non" and "not" first differ at 'n' versus 't'. Within them this camel-case name sorts
     * before not_ratings_commnets and not_selected because 'E' sorts before '_'.
     */
    public static final int notEvaluatedNotFound = 2132018104;
    public static final int not_ratings_commnets = 2132018105;
    public static final int not_selected = 2132018106;
    public static final int offered_as = 2132018107;
    public static final int one_ratings = 2132018108;
    public static final int onlineLearning = 2132018109;
    public static final int openWith = 2132018110;
    public static final int open_camera = 2132018111;
    public static final int open_google_msg = 2132018112;
    public static final int open_normal = 2132018113;
    public static final int order_discount = 2132018114;
    public static final int order_number = 2132018115;
    public static final int other_course_information_label = 2132018116;
    public static final int other_recommendations = 2132018117;
    public static final int other_transcript_information_label = 2132018118;
    public static final int overview = 2132018119;
    public static final int password_toggle_content_description = 2132018120;
    public static final int path_password_eye = 2132018121;
    public static final int path_password_eye_mask_strike_through = 2132018122;
    public static final int path_password_eye_mask_visible = 2132018123;
    public static final int path_password_strike_through = 2132018124;
    public static final int payment_not_supported_for_external_user = 2132018125;
    public static final int peopleFollowWeight = 2132018126;
    public static final int percent_completed = 2132018127;
    public static final int permission_description = 2132018128;
    public static final int permission_description_permanently = 2132018129;
    public static final int permission_message = 2132018130;
    public static final int permission_title = 2132018131;
    public static final int personActivityListWeight = 2132018132;
    public static final int personDetailPhoneNoWeight = 2132018133;
    public static final int personGroupListWeight = 2132018134;
    public static final int person_no = 2132018135;
    public static final int personal_information = 2132018136;
    public static final int pick_image_camera = 2132018137;
    public static final int pick_image_chooser_title = 2132018138;
    public static final int pick_image_gallery = 2132018139;
    public static final int playIntegrityNonce = 2132018140;
    /**
     * The three play names show case order: playIntegrityNonce 2132018140 and this field
     * 2132018141 differ at 'I' versus 'O'. Both sort before playlist (2132018142) because every
     * uppercase letter sorts before 'l'.
     */
    public static final int playOrPause = 2132018141;
    public static final int playlist = 2132018142;
    public static final int playlist_detail = 2132018143;
    public static final int playlists = 2132018144;
    public static final int pleaseSelectAValue = 2132018145;
    public static final int please_check_again_later = 2132018146;
    public static final int please_select_langauge = 2132018147;
    public static final int please_select_lesson_from_toc = 2132018148;
    public static final int please_select_locale = 2132018149;
    public static final int please_try_reloading_the_page = 2132018150;
    public static final int please_wait = 2132018151;
    public static final int plsSelectGrpStartConv = 2132018152;
    public static final int powered_by_ai = 2132018153;
    public static final int preferred = 2132018154;
    public static final int previous_button = 2132018155;
    public static final int previous_item_review_cont_desc = 2132018156;
    public static final int professional_interest = 2132018157;
    public static final int profile_details = 2132018158;
    public static final int profile_photo = 2132018159;
    public static final int profile_quotient = 2132018160;
    public static final int profile_search_message = 2132018161;
    public static final int profile_update_success = 2132018162;
    public static final int qr_code = 2132018163;
    public static final int questions_unanswered_tooltip = 2132018164;
    public static final int range_end = 2132018165;
    public static final int range_start = 2132018166;
    public static final int ratingReview = 2132018167;
    public static final int rating_h_l = 2132018168;
    public static final int rating_l_h = 2132018169;
    public static final int re_gen_que_with_ai = 2132018170;
    public static final int re_generate_security_key = 2132018171;
    public static final int read_media_files = 2132018172;
    public static final int read_media_images = 2132018173;
    public static final int readingDot = 2132018174;
    public static final int reading_level_high = 2132018175;
    public static final int reading_level_low = 2132018176;
    public static final int reading_level_medium = 2132018177;
    public static final int recentlyViewed = 2132018178;
    public static final int recommendations = 2132018179;
    public static final int recommendations_are_temporarily_unavailable = 2132018180;
    public static final int recommendations_are_unavailable = 2132018181;
    public static final int recommended_class = 2132018182;
    public static final int register = 2132018183;
    public static final int register_btn_title = 2132018184;
    public static final int register_launch_confirmation_msg = 2132018185;
    public static final int register_this_device = 2132018186;
    public static final int registered_devices = 2132018187;
    public static final int registration = 2132018188;
    public static final int registration_date_asc = 2132018189;
    public static final int registration_date_desc = 2132018190;
    public static final int registration_error_message = 2132018191;
    public static final int registration_warning_message = 2132018192;
    public static final int relaunch = 2132018193;
    public static final int relevance = 2132018194;
    public static final int religion = 2132018195;
    public static final int remove_photo = 2132018196;
    public static final int remove_profile_picture = 2132018197;
    public static final int replay = 2132018198;
    public static final int reply_label = 2132018199;
    public static final int required_text = 2132018200;
    /**
     * Sorts after required_text (2132018200) because "req" and "res" first differ at 'q' versus
     * 's'. The camel-case res names from here to resTask_details come before every res_ name,
     * since their uppercase fourth letter sorts before '_'.
     */
    public static final int resCourse_details = 2132018201;
    public static final int resGoal_details = 2132018202;
    public static final int resGroup_details = 2132018203;
    public static final int resOffer_details = 2132018204;
    public static final int resRequisition_details = 2132018205;
    public static final int resTask_details = 2132018206;
    /**
     * Starts the res_ names because the digit '4' (0x34) sorts before all letters. Worked
     * conversion: 2132018207 minus 2132017152 is 1055, or 0x41f, so this field equals 0x7f14041f.
     */
    public static final int res_404NotFound = 2132018207;
    public static final int res_Accept = 2132018208;
    public static final int res_Acquired = 2132018209;
    public static final int res_AcquiredOn = 2132018210;
    public static final int res_AdHoc_transcript_not_supported = 2132018211;
    public static final int res_Answer = 2132018212;
    public static final int res_Assigned = 2132018213;
    public static final int res_AtoZ = 2132018214;
    public static final int res_Author = 2132018215;
    public static final int res_ByCompatibility = 2132018216;
    public static final int res_BySort = 2132018217;
    public static final int res_ByStatus = 2132018218;
    public static final int res_ByType = 2132018219;
    public static final int res_Co_Owner = 2132018220;
    public static final int res_CompletedEval = 2132018221;
    public static final int res_Contributor = 2132018222;
    public static final int res_Decline = 2132018223;
    public static final int res_Discontinued = 2132018224;
    public static final int res_Editor = 2132018225;
    public static final int res_ErrorSearchRegStatus = 2132018226;
    public static final int res_Expired = 2132018227;
    public static final int res_FCM = 2132018228;
    public static final int res_InstructorDesktop = 2132018229;
    public static final int res_InvalidSiteName = 2132018230;
    public static final int res_NA = 2132018231;
    public static final int res_NoActivitiesMessage = 2132018232;
    public static final int res_NoActivitiesTitle = 2132018233;
    public static final int res_NoAttendanceInfo = 2132018234;
    public static final int res_OR = 2132018235;
    public static final int res_Offline = 2132018236;
    public static final int res_OfflineTitle = 2132018237;
    public static final int res_Overdue = 2132018238;
    public static final int res_Page_Info = 2132018239;
    public static final int res_Recently_Modified = 2132018240;
    public static final int res_RegistrationNotSupported = 2132018241;
    public static final int res_ReviewProgressText = 2132018242;
    public static final int res_TalentBenchmark = 2132018243;
    public static final int res_ThisRatingWillNotBeShared = 2132018244;
    public static final int res_UserCanBeEvenBetter = 2132018245;
    public static final int res_UsernameOrEmail = 2132018246;
    public static final int res_Viewer = 2132018247;
    public static final int res_Workspace_Info = 2132018248;
    public static final int res_ZtoA = 2132018249;
    /**
     * The double underscore sorts after res_ZtoA (2132018249), since '_' (0x5F) is larger than 'Z'
     * (0x5A), and before every lowercase res_ name. The two res__ fields hold 2132018250 and
     * 2132018251.
     */
    public static final int res__lxp_avg_score = 2132018250;
    public static final int res__lxp_failed = 2132018251;
    public static final int res_about = 2132018252;
    public static final int res_about_this_task = 2132018253;
    public static final int res_access = 2132018254;
    public static final int res_accessCode = 2132018255;
    public static final int res_access_denied = 2132018256;
    public static final int res_achieved_target = 2132018257;
    public static final int res_acknowledge = 2132018258;
    public static final int res_acknowledged = 2132018259;
    public static final int res_acs_login_sceen = 2132018260;
    public static final int res_actionFailed = 2132018261;
    public static final int res_actionSuccessful = 2132018262;
    public static final int res_action_items = 2132018263;
    public static final int res_actions = 2132018264;
    public static final int res_activate = 2132018265;
    public static final int res_activated = 2132018266;
    public static final int res_active = 2132018267;
    /**
     * Holds 2132018268, one below res_active_goals, because after "res_active" the uppercase 'Y'
     * (0x59) sorts before '_' (0x5F).
     */
    public static final int res_activeYear = 2132018268;
    public static final int res_active_goals = 2132018269;
    public static final int res_activity = 2132018270;
    public static final int res_activityOnYourActivity = 2132018271;
    public static final int res_activityStream = 2132018272;
    /**
     * First of the res_add names at 2132018273, since it is a prefix of all of them. The
     * camel-case res_addX names follow up to res_addYourCalendar (2132018297), then the res_add_
     * names from 2132018298, because uppercase letters sort before '_'.
     */
    public static final int res_add = 2132018273;
    public static final int res_addANewGoal = 2132018274;
    public static final int res_addAttachment = 2132018275;
    public static final int res_addCheckInAttachment = 2132018276;
    public static final int res_addCheckInTaskAttachment = 2132018277;
    public static final int res_addCheckInTaskAttachmentFileName = 2132018278;
    public static final int res_addComment = 2132018279;
    public static final int res_addCommentInRequisition = 2132018280;
    public static final int res_addContributors = 2132018281;
    public static final int res_addDueDate = 2132018282;
    public static final int res_addGoal = 2132018283;
    public static final int res_addGoalWeight = 2132018284;
    public static final int res_addInfoToComplete = 2132018285;
    public static final int res_addLearning = 2132018286;
    public static final int res_addNewGoal = 2132018287;
    public static final int res_addOverallComment = 2132018288;
    public static final int res_addPeople = 2132018289;
    public static final int res_addPrivateMsg = 2132018290;
    public static final int res_addPrivateMsg_share = 2132018291;
    public static final int res_addToCalender = 2132018292;
    public static final int res_addToPlan = 2132018293;
    public static final int res_addToPlanDateInPast = 2132018294;
    public static final int res_addToPlanFailure = 2132018295;
    public static final int res_addToPlanSuccess = 2132018296;
    public static final int res_addYourCalendar = 2132018297;
    public static final int res_add_a_private_message_hint = 2132018298;
    public static final int res_add_attachment = 2132018299;
    public static final int res_add_attachments = 2132018300;
    public static final int res_add_comment_success = 2132018301;
    public static final int res_add_completed_course = 2132018302;
    public static final int res_add_goal_to_review = 2132018303;
    public static final int res_add_goal_to_review_error = 2132018304;
    public static final int res_add_interests = 2132018305;
    public static final int res_add_new_button_text = 2132018306;
    public static final int res_add_new_course = 2132018307;
    public static final int res_add_only = 2132018308;
    public static final int res_add_person = 2132018309;
    public static final int res_add_remove_interest_description = 2132018310;
    public static final int res_add_skill = 2132018311;
    public static final int res_add_skills_you_already_have = 2132018312;
    public static final int res_add_to_profile = 2132018313;
    public static final int res_add_value = 2132018314;
    /**
     * Follows res_add_value (2132018314) because after "res_add" the '_' (0x5F) is smaller than
     * 'e' (0x65). Every res_add_ name therefore sorts before this res_added name, which holds
     * 2132018315.
     */
    public static final int res_added_successfully_cd = 2132018315;
    public static final int res_addingToPlan = 2132018316;
    public static final int res_additionalInfo = 2132018317;
    public static final int res_address = 2132018318;
    public static final int res_address2 = 2132018319;
    /**
     * The address fields show prefix, digit and case order together: res_address 2132018318,
     * res_address2 2132018319, this field 2132018320, then Line2, Line3, and
     * res_addressWithoutColon at 2132018323. The digit '2' sorts before 'L', and 'L' sorts before
     * 'W'.
     */
    public static final int res_addressLine1 = 2132018320;
    public static final int res_addressLine2 = 2132018321;
    public static final int res_addressLine3 = 2132018322;
    public static final int res_addressWithoutColon = 2132018323;
    public static final int res_admin = 2132018324;
    public static final int res_admin_attachment = 2132018325;
    /**
     * Last and largest value: 2132018326 minus 2132017152 is 1174, or 0x496, so this field equals
     * 0x7f140496, and it is 361 above major. Every literal shown lies between 0x7f140000 and
     * 2132018326, below Integer.MAX_VALUE (2147483647), so each constant is a positive int.
     */
    public static final int res_admin_small = 2132018326;
}
