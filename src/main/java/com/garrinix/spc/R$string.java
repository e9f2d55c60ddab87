package com.garrinix.spc;

/**
 * Generated string resource identifiers.
 */
public final class R$string {

    /**
     * Each value packs three fields: the top byte 0x7f marks the application package, the next
     * byte 0x14 is the string type, and the low 16 bits are the entry index. Indices rise by
     * exactly one per line from 0x0000, so a value's low half equals its position in this list.
     * For example, 0x7f14000a is entry 10.
     */
    public static final int APPROVE_THE_REVIEW_ME = 0x7f140000;
    /**
     * Indices are dense and follow name order. Adding a string whose name sorts before existing
     * ones raises every later value by one. An int saved to storage, or compared with one from
     * another build, can then name a different string. References through these constant names
     * stay correct.
     */
    public static final int APPROVE_THE_REVIEW_OTHER = 0x7f140001;
    /**
     * AlgoNotFound comes after APPROVE_THE_REVIEW_OTHER because 'P' (0x50) sorts below 'l' (0x6C).
     * Names are ordered by raw character code, with no case folding.
     */
    public static final int AlgoNotFound = 0x7f140002;
    public static final int BI_ReviewSubmitNotSupported = 0x7f140003;
    public static final int BI_sectionNotSupported_Review = 0x7f140004;
    public static final int FINALIZE_REVIEW_ME = 0x7f140005;
    public static final int FINALIZE_REVIEW_OTHER = 0x7f140006;
    public static final int HH = 0x7f140007;
    public static final int KI18nCommentAssessment = 0x7f140008;
    public static final int MM = 0x7f140009;
    public static final int Music = 0x7f14000a;
    public static final int MusicPlayer = 0x7f14000b;
    public static final int NEXT_REVIEW_ITEM_END = 0x7f14000c;
    public static final int NoSuchPadding = 0x7f14000d;
    public static final int PREPARE_REVIEW_ME = 0x7f14000e;
    public static final int PREPARE_REVIEW_OTHER = 0x7f14000f;
    public static final int PROCEED_BUTTON = 0x7f140010;
    public static final int RELEASE_REVIEW_ME = 0x7f140011;
    public static final int RELEASE_REVIEW_OTHER = 0x7f140012;
    public static final int SEAMLESS_RESOURCE_CUSTOM_SURVEY = 0x7f140013;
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
    public static final int SEAMLESS_RESOURCE_TYPE_GROUP_1 = 0x7f140029;
    /**
     * GROUP_1 and GROUP_1_NEW sit before GROUP_NEW because '1' sorts below 'N'. A name always
     * follows any shorter name that is its own prefix, as with GROUP followed by GROUP_1.
     */
    public static final int SEAMLESS_RESOURCE_TYPE_GROUP_1_NEW = 0x7f14002a;
    public static final int SEAMLESS_RESOURCE_TYPE_GROUP_NEW = 0x7f14002b;
    public static final int SEAMLESS_RESOURCE_TYPE_MY_PLAN_1 = 0x7f14002c;
    public static final int SEAMLESS_RESOURCE_TYPE_MY_PLAN_2 = 0x7f14002d;
    public static final int SEAMLESS_RESOURCE_TYPE_MY_PLAN_3 = 0x7f14002e;
    public static final int SEAMLESS_RESOURCE_TYPE_MY_PLAN_4 = 0x7f14002f;
    public static final int SEAMLESS_RESOURCE_TYPE_NEW_CATEGORY_DEEPLINK = 0x7f140030;
    public static final int SEAMLESS_RESOURCE_TYPE_NEW_PLAYLIST_DEEPLINK = 0x7f140031;
    public static final int SEAMLESS_RESOURCE_TYPE_PAGE = 0x7f140032;
    public static final int SEAMLESS_RESOURCE_TYPE_PAGE_NEW = 0x7f140033;
    public static final int SEAMLESS_RESOURCE_TYPE_PERSON = 0x7f140034;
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
    public static final int SERVER_TRUST_ERROR_TITLE = 0x7f140044;
    public static final int SUBMIT_REVIEW_ME = 0x7f140045;
    /**
     * SUBMIT_REVIEW_ME precedes SUBMIT_REVIEW_MESSAGE_CONFIRM by the prefix rule, and both precede
     * SUBMIT_REVIEW_OTHER because 'M' sorts below 'O'.
     */
    public static final int SUBMIT_REVIEW_MESSAGE_CONFIRM = 0x7f140046;
    public static final int SUBMIT_REVIEW_MESSAGE_ERROR = 0x7f140047;
    public static final int SUBMIT_REVIEW_MESSAGE_SUCCESS = 0x7f140048;
    public static final int SUBMIT_REVIEW_OTHER = 0x7f140049;
    /**
     * Stop follows every SUBMIT_ name because 'U' (0x55) sorts below 't' (0x74). A capitalised
     * name lands among the all-caps names by its first differing character, not alphabetically by
     * word.
     */
    public static final int Stop = 0x7f14004a;
    public static final int WRITE_THE_REVIEW_ME = 0x7f14004b;
    public static final int WRITE_THE_REVIEW_OTHER = 0x7f14004c;
    public static final int Workspace_Details = 0x7f14004d;
    /**
     * This is the only name starting with '_' (0x5F), so it falls between the block starting with
     * capitals and the block starting with lowercase letters. Its index 0x4e is 78, making it the
     * 79th entry counting APPROVE_THE_REVIEW_ME as 0.
     */
    public static final int _0_0 = 0x7f14004e;
    public static final int a_message_with_the_security_code_was_just_sent_to_your_registered_email_id = 0x7f14004f;
    public static final int a_message_with_verification_code_was_just_sent_to_s_please_enter_the_verification_code = 0x7f140050;
    /**
     * From here on every name starts with a lowercase letter, and the ordering within this block
     * follows the same character-code rule as above.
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
    public static final int about_this_certification = 0x7f14006c;
    public static final int about_this_checklist = 0x7f14006d;
    public static final int about_this_checklist_item = 0x7f14006e;
    public static final int about_this_class = 0x7f14006f;
    public static final int about_this_course = 0x7f140070;
    public static final int about_this_curriculum = 0x7f140071;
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
    /**
     * acs_res_selectDueDate precedes acs_res_selected because 'D' (0x44) sorts below 'e' (0x65) at
     * the first differing character.
     */
    public static final int acs_res_selectDueDate = 0x7f1400ba;
    public static final int acs_res_selected = 0x7f1400bb;
    public static final int acs_res_selectedDueDate = 0x7f1400bc;
    public static final int acs_res_singleRatingReview = 0x7f1400bd;
    public static final int acs_res_update_successful = 0x7f1400be;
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
    /**
     * activityDetailsWeigth precedes activity_details because 'D' (0x44) sorts below '_' (0x5F).
     * An underscore sorts after every capital letter but before every lowercase letter.
     */
    public static final int activityDetailsWeigth = 0x7f1400d1;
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
    /**
     * The names are used exactly as they stand. The values depend only on the spelling's position
     * in the sorted list, so renaming a constant can move it and renumber its neighbours.
     */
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
     * This is the last entry: index 0x176 is 374, so the class holds 375 identifiers, 0x7f140000
     * through 0x7f140176 with no gaps. These are static final int compile-time constants, so Java
     * copies each number into every class that reads it. A class built against an earlier list
     * keeps the earlier number until it is rebuilt.
     */
    public static final int emptyFile = 0x7f140176;
}
