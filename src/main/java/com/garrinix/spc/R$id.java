package com.garrinix.spc;

/**
 * Holds the int IDs the Android resource system assigns to view and item IDs. Each value follows
 * the resource ID layout: the top byte is 0x7f for app resources, the next byte 0x0b is shared by
 * every ID here, and the low 16 bits are the entry index. For example, btnMarkAttendance =
 * 0x7f0b01c0 has entry index 0x01c0 = 448. The names are sorted in ASCII order and numbered one
 * apart, so adding a name shifts the value of every later name. The whole table must be
 * regenerated together rather than edited one line at a time.
 */
public final class R$id {
    /**
     * All fields are static final ints with literal initialisers, so they are compile-time
     * constants. Java copies the number into every class that reads it and allows it as a switch
     * case label. If a value changes here and a reading class is not recompiled, that class still
     * holds the old number.
     */
    public static final int btnMarkAttendance=0x7f0b01c0;
    public static final int btnMeetCancel=0x7f0b01c1;
    public static final int btnMeetSave=0x7f0b01c2;
    public static final int btnMessage=0x7f0b01c3;
    public static final int btnMore=0x7f0b01c4;
    public static final int btnMoreActions=0x7f0b01c5;
    public static final int btnNavigateForward=0x7f0b01c6;
    public static final int btnNavtigateBack=0x7f0b01c7;
    public static final int btnNewMessage=0x7f0b01c8;
    public static final int btnNoteDone=0x7f0b01c9;
    public static final int btnNotifyAllEvaluators=0x7f0b01ca;
    public static final int btnNotifyChecklistitem=0x7f0b01cb;
    public static final int btnNpsPost=0x7f0b01cc;
    public static final int btnNpsSkip=0x7f0b01cd;
    public static final int btnPageFilter=0x7f0b01ce;
    public static final int btnParticipant=0x7f0b01cf;
    public static final int btnPaylater=0x7f0b01d0;
    public static final int btnPaymentPurchaseOrderApply=0x7f0b01d1;
    public static final int btnPaymentSubscriptionOrderDelete=0x7f0b01d2;
    public static final int btnPaypal=0x7f0b01d3;
    public static final int btnPhoneToc=0x7f0b01d4;
    public static final int btnPinCancel=0x7f0b01d5;
    public static final int btnPinOk=0x7f0b01d6;
    public static final int btnPlayerDone=0x7f0b01d7;
    public static final int btnPostConversation=0x7f0b01d8;
    public static final int btnPresentMeeting=0x7f0b01d9;
    public static final int btnPresenter=0x7f0b01da;
    public static final int btnProctorExit=0x7f0b01db;
    public static final int btnPulseCancel=0x7f0b01dc;
    public static final int btnPulseSubmit=0x7f0b01dd;
    public static final int btnPurchaseOrder=0x7f0b01de;
    public static final int btnRecordingsEvent=0x7f0b01df;
    public static final int btnReject=0x7f0b01e0;
    public static final int btnRemoveUpload=0x7f0b01e1;
    public static final int btnReply=0x7f0b01e2;
    public static final int btnRequestJoinGroup=0x7f0b01e3;
    public static final int btnResume=0x7f0b01e4;
    public static final int btnRevItemDone=0x7f0b01e5;
    public static final int btnRevItemNext=0x7f0b01e6;
    public static final int btnReviews=0x7f0b01e7;
    public static final int btnRevisitDialogCancel=0x7f0b01e8;
    public static final int btnRevisitDialogSave=0x7f0b01e9;
    public static final int btnSabaMeetingEvents=0x7f0b01ea;
    public static final int btnSave=0x7f0b01eb;
    public static final int btnSaveCreateGoal=0x7f0b01ec;
    public static final int btnSaveNext=0x7f0b01ed;
    public static final int btnSelect=0x7f0b01ee;
    public static final int btnSelectChangeLayout=0x7f0b01ef;
    public static final int btnSendMessage=0x7f0b01f0;
    public static final int btnSetLandingPage=0x7f0b01f1;
    public static final int btnShare=0x7f0b01f2;
    public static final int btnShareCancel=0x7f0b01f3;
    public static final int btnSharePeopleCancel=0x7f0b01f4;
    public static final int btnSharePeopleDone=0x7f0b01f5;
    public static final int btnShareWith=0x7f0b01f6;
    public static final int btnShareWithGroup=0x7f0b01f7;
    public static final int btnShipping=0x7f0b01f8;
    public static final int btnShowSessionDetail=0x7f0b01f9;
    public static final int btnShowUnanswered=0x7f0b01fa;
    public static final int btnSignIn=0x7f0b01fb;
    public static final int btnSkipReview=0x7f0b01fc;
    public static final int btnStartReview=0x7f0b01fd;
    public static final int btnSubmit=0x7f0b01fe;
    public static final int btnSubmitReview=0x7f0b01ff;
    public static final int btnSubscriptionOrder=0x7f0b0200;
    public static final int btnSupportCancel=0x7f0b0201;
    public static final int btnSupportSignIn=0x7f0b0202;
    public static final int btnTabCheckinAttach=0x7f0b0203;
    public static final int btnTaskDetailDescription=0x7f0b0204;
    public static final int btnTaskDetailObjectives=0x7f0b0205;
    public static final int btnTaskDetailReferences=0x7f0b0206;
    public static final int btnTglAssessments=0x7f0b0207;
    public static final int btnTglCoverLetter=0x7f0b0208;
    public static final int btnTglInterviews=0x7f0b0209;
    public static final int btnTglRatings=0x7f0b020a;
    public static final int btnTglResume=0x7f0b020b;
    public static final int btnTriggerNotification=0x7f0b020c;
    public static final int btnUnread=0x7f0b020d;
    public static final int btnUpdates=0x7f0b020e;
    public static final int btnVerifyOtp=0x7f0b020f;
    public static final int btnVideoDetailCommentActDetPost=0x7f0b0210;
    public static final int btnViewAll=0x7f0b0211;
    public static final int btnViewMembers=0x7f0b0212;
    /**
     * This name comes after btnViewMembers because ASCII sorts the underscore (0x5F) after every
     * uppercase letter and before every lowercase one. So btn_ names sit between btnV... and
     * btnc... names.
     */
    public static final int btn_DeRegistered_device=0x7f0b0213;
    public static final int btn_clear=0x7f0b0214;
    public static final int btn_close=0x7f0b0215;
    public static final int btn_done_landing_page=0x7f0b0216;
    public static final int btn_goal_detail_actions=0x7f0b0217;
    public static final int btn_goal_detail_desc_view_more=0x7f0b0218;
    public static final int btn_goal_detail_mark_complete=0x7f0b0219;
    public static final int btn_goal_detail_progress_cancel=0x7f0b021a;
    public static final int btn_goal_detail_progress_save=0x7f0b021b;
    public static final int btn_goal_detail_track_progress=0x7f0b021c;
    public static final int btn_register_this_device=0x7f0b021d;
    public static final int btn_view=0x7f0b021e;
    /**
     * Lowercase c sorts after the underscore, so this name follows the btn_ block, not the other
     * btnC... names. The value is 0x021f, one more than btn_view.
     */
    public static final int btnchecklistDetailContent=0x7f0b021f;
    public static final int btnchecklistDetailDescription=0x7f0b0220;
    public static final int btnreviewDetail=0x7f0b0221;
    public static final int businessCardTitleDivider=0x7f0b0222;
    public static final int businessCardTitleGroup=0x7f0b0223;
    /**
     * Only the exact spelling of each name is a defined symbol. Any other spelling refers to
     * nothing in this class.
     */
    public static final int buttomSubmit=0x7f0b0224;
    public static final int buttonAction=0x7f0b0225;
    public static final int buttonAddAttachmentEmptyState=0x7f0b0226;
    public static final int buttonAddAttachments=0x7f0b0227;
    public static final int buttonAddInformationSocialProfile=0x7f0b0228;
    public static final int buttonAddToCalender=0x7f0b0229;
    public static final int buttonAddToPlan=0x7f0b022a;
    public static final int buttonAdminAddAttachment=0x7f0b022b;
    public static final int buttonApprove=0x7f0b022c;
    public static final int buttonAsses=0x7f0b022d;
    public static final int buttonAttend=0x7f0b022e;
    public static final int buttonBackToLogin=0x7f0b022f;
    public static final int buttonBulkAttendance=0x7f0b0230;
    public static final int buttonBuyNow=0x7f0b0231;
    public static final int buttonCameraSetting=0x7f0b0232;
    public static final int buttonCancel=0x7f0b0233;
    public static final int buttonCancelComment=0x7f0b0234;
    public static final int buttonCancelOverallComment=0x7f0b0235;
    public static final int buttonChangeClass=0x7f0b0236;
    public static final int buttonCompleteRegistration=0x7f0b0237;
    public static final int buttonConfirm=0x7f0b0238;
    public static final int buttonContentDownload=0x7f0b0239;
    public static final int buttonContentLaunch=0x7f0b023a;
    public static final int buttonContentSignOff=0x7f0b023b;
    public static final int buttonCopyClip=0x7f0b023c;
    public static final int buttonCourseApprove=0x7f0b023d;
    public static final int buttonCourseReject=0x7f0b023e;
    public static final int buttonCurrAddToPlan=0x7f0b023f;
    public static final int buttonCurrFullDescription=0x7f0b0240;
    public static final int buttonDrop=0x7f0b0241;
    public static final int buttonEditComment=0x7f0b0242;
    public static final int buttonEditOverallComment=0x7f0b0243;
    public static final int buttonEnroll=0x7f0b0244;
    public static final int buttonEvalFullDescription=0x7f0b0245;
    public static final int buttonEvaluationAddAttachment=0x7f0b0246;
    public static final int buttonEvaluationAddAttachmentEmptyState=0x7f0b0247;
    public static final int buttonFilter=0x7f0b0248;
    public static final int buttonFullDescription=0x7f0b0249;
    public static final int buttonGenerateQuestion=0x7f0b024a;
    public static final int buttonGenerateSecurityKey=0x7f0b024b;
    public static final int buttonIcon=0x7f0b024c;
    public static final int buttonItemRequestEvaluation=0x7f0b024d;
    public static final int buttonLaunch=0x7f0b024e;
    public static final int buttonLaunchChecklist=0x7f0b024f;
    public static final int buttonLayout=0x7f0b0250;
    public static final int buttonMarkAbsent=0x7f0b0251;
    public static final int buttonMarkComplete=0x7f0b0252;
    public static final int buttonMarkPresent=0x7f0b0253;
    public static final int buttonMoreDetails=0x7f0b0254;
    public static final int buttonOkay=0x7f0b0255;
    public static final int buttonPanel=0x7f0b0256;
    public static final int buttonPlayback=0x7f0b0257;
    public static final int buttonPostComment=0x7f0b0258;
    public static final int buttonPostOverallComment=0x7f0b0259;
    public static final int buttonPrevious=0x7f0b025a;
    public static final int buttonRegenerateSecurityKey=0x7f0b025b;
    public static final int buttonRegister=0x7f0b025c;
    public static final int buttonRelaunch=0x7f0b025d;
    public static final int buttonReload=0x7f0b025e;
    public static final int buttonRequestAllEvaluation=0x7f0b025f;
    public static final int buttonRequestEvaluation=0x7f0b0260;
    public static final int buttonRequestExamination=0x7f0b0261;
    public static final int buttonRetake=0x7f0b0262;
    public static final int buttonScanAttendance=0x7f0b0263;
    public static final int buttonScanLearner=0x7f0b0264;
    public static final int buttonScheduleMeeting=0x7f0b0265;
    public static final int buttonSearch=0x7f0b0266;
    public static final int buttonSearchCancel=0x7f0b0267;
    public static final int buttonSearchLearner=0x7f0b0268;
    public static final int buttonSelect=0x7f0b0269;
    public static final int buttonSelectClass=0x7f0b026a;
    public static final int buttonSelectInterest=0x7f0b026b;
    public static final int buttonSelectedCount=0x7f0b026c;
    public static final int buttonStart=0x7f0b026d;
    public static final int buttonSubmit=0x7f0b026e;
    public static final int buttonSuccess=0x7f0b026f;
    public static final int buttonTaskRequestEvaluation=0x7f0b0270;
    public static final int buttonText=0x7f0b0271;
    public static final int buttonTryAgain=0x7f0b0272;
    public static final int buttonUnsuccessful=0x7f0b0273;
    public static final int buttonVerify=0x7f0b0274;
    public static final int buttonViewCertificate=0x7f0b0275;
    /**
     * button_0 through button_9 run from 0x7f0b0276 to 0x7f0b027f with no gaps. For example,
     * button_0 + 7 = 0x7f0b027d = button_7. This holds only while no other name sorts between
     * button_0 and button_9.
     */
    public static final int button_0=0x7f0b0276;
    public static final int button_1=0x7f0b0277;
    public static final int button_2=0x7f0b0278;
    public static final int button_3=0x7f0b0279;
    public static final int button_4=0x7f0b027a;
    public static final int button_5=0x7f0b027b;
    public static final int button_6=0x7f0b027c;
    public static final int button_7=0x7f0b027d;
    public static final int button_8=0x7f0b027e;
    public static final int button_9=0x7f0b027f;
    /**
     * This name follows button_9 because in ASCII the digit 9 (0x39) sorts before the lowercase a
     * (0x61). So every button_ name with a letter comes after the digit keys.
     */
    public static final int button_answered=0x7f0b0280;
    public static final int button_bookmark=0x7f0b0281;
    public static final int button_hint=0x7f0b0282;
    public static final int button_unanswered=0x7f0b0283;
    /**
     * The lowercase "buttondatetime" names sort after every "button_" name, because the underscore
     * comes before lowercase d in ASCII.
     */
    public static final int buttondatetimecancel=0x7f0b0284;
    public static final int buttondatetimedone=0x7f0b0285;
    public static final int buyNowAddressTabs=0x7f0b0286;
    public static final int buyNowAddressVatNumber=0x7f0b0287;
    public static final int buyNowAddressVatNumberLL=0x7f0b0288;
    public static final int buyNowAddressViewPager=0x7f0b0289;
    public static final int buyNowBillingAddress1=0x7f0b028a;
    public static final int buyNowBillingAddress2=0x7f0b028b;
    public static final int buyNowBillingAddress3=0x7f0b028c;
    public static final int buyNowBillingAddressCopyCheck=0x7f0b028d;
    public static final int buyNowBillingAddressNote=0x7f0b028e;
    public static final int buyNowBillingCity=0x7f0b028f;
    public static final int buyNowBillingCountry=0x7f0b0290;
    public static final int buyNowBillingEmail=0x7f0b0291;
    public static final int buyNowBillingState=0x7f0b0292;
    public static final int buyNowBillingZipCode=0x7f0b0293;
    public static final int buyNowCouponCodeApplied=0x7f0b0294;
    public static final int buyNowCouponDiscountAmount=0x7f0b0295;
    public static final int buyNowCourseCost=0x7f0b0296;
    public static final int buyNowCourseCouponCodeET=0x7f0b0297;
    public static final int buyNowCourseCouponCodeTR=0x7f0b0298;
    public static final int buyNowCourseCouponDiscount=0x7f0b0299;
    public static final int buyNowCourseFinalAmount=0x7f0b029a;
    public static final int buyNowCourseFinalAmountTitle=0x7f0b029b;
    public static final int buyNowCourseTax=0x7f0b029c;
    public static final int buyNowCourseTaxExemptionCheck=0x7f0b029d;
    public static final int buyNowCourseTaxExemptionCheckTR=0x7f0b029e;
    public static final int buyNowCourseTaxTR=0x7f0b029f;
    public static final int buyNowCourseTotalCost=0x7f0b02a0;
    public static final int buyNowCourseTotalCostTitle=0x7f0b02a1;
    public static final int buyNowCourseUnitPrice=0x7f0b02a2;
    public static final int buyNowFragmentContainer=0x7f0b02a3;
    public static final int buyNowMyOrderCourseImage=0x7f0b02a4;
    public static final int buyNowMyOrderCourseName=0x7f0b02a5;
    public static final int buyNowMyOrderDeliveryType=0x7f0b02a6;
    public static final int buyNowMyOrderDuration=0x7f0b02a7;
    public static final int buyNowMyOrderLanguage=0x7f0b02a8;
    public static final int buyNowMyOrderMessage=0x7f0b02a9;
    public static final int buyNowMyOrderStartDate=0x7f0b02aa;
    public static final int buyNowNavBar=0x7f0b02ab;
    public static final int buyNowOrderFailedMessageLL=0x7f0b02ac;
    public static final int buyNowOrderSuccessCourseCost=0x7f0b02ad;
    public static final int buyNowOrderSuccessCourseCouponDiscount=0x7f0b02ae;
    public static final int buyNowOrderSuccessCourseFinalAmount=0x7f0b02af;
    public static final int buyNowOrderSuccessCourseFinalAmountTitle=0x7f0b02b0;
    public static final int buyNowOrderSuccessCourseImage=0x7f0b02b1;
    public static final int buyNowOrderSuccessCourseName=0x7f0b02b2;
    public static final int buyNowOrderSuccessCourseTax=0x7f0b02b3;
    public static final int buyNowOrderSuccessCourseTaxTR=0x7f0b02b4;
    public static final int buyNowOrderSuccessCourseTotalCost=0x7f0b02b5;
    public static final int buyNowOrderSuccessCourseTotalCostTitle=0x7f0b02b6;
    public static final int buyNowOrderSuccessCourseUnitPrice=0x7f0b02b7;
    public static final int buyNowOrderSuccessDeliveryType=0x7f0b02b8;
    public static final int buyNowOrderSuccessDuration=0x7f0b02b9;
    public static final int buyNowOrderSuccessLanguage=0x7f0b02ba;
    public static final int buyNowOrderSuccessMessage=0x7f0b02bb;
    public static final int buyNowOrderSuccessMessageLL=0x7f0b02bc;
    public static final int buyNowOrderSuccessOrderDate=0x7f0b02bd;
    public static final int buyNowOrderSuccessOrderNumber=0x7f0b02be;
    public static final int buyNowOrderSuccessOrderStatus=0x7f0b02bf;
    public static final int buyNowOrderSuccessOrganizationalDiscount=0x7f0b02c0;
    public static final int buyNowOrderSuccessOrganizationalDiscountAmount=0x7f0b02c1;
    public static final int buyNowOrderSuccessOrganizationalDiscountTL=0x7f0b02c2;
    public static final int buyNowOrderSuccessPayInitMessage=0x7f0b02c3;
    public static final int buyNowOrderSuccessPaymentCost=0x7f0b02c4;
    public static final int buyNowOrderSuccessPaymentCostTitle=0x7f0b02c5;
    public static final int buyNowOrderSuccessPaymentDetailsTL=0x7f0b02c6;
    public static final int buyNowOrderSuccessPaymentStatus=0x7f0b02c7;
    public static final int buyNowOrderSuccessPaymentTransactionNumber=0x7f0b02c8;
    public static final int buyNowOrderSuccessPaymentType=0x7f0b02c9;
    public static final int buyNowOrderSuccessStartDate=0x7f0b02ca;
    public static final int buyNowOrganizationalDiscount=0x7f0b02cb;
    public static final int buyNowOrganizationalDiscountAmount=0x7f0b02cc;
    public static final int buyNowOrganizationalDiscountTL=0x7f0b02cd;
    public static final int buyNowRnCCourseCost=0x7f0b02ce;
    public static final int buyNowRnCCourseCouponDiscount=0x7f0b02cf;
    public static final int buyNowRnCCourseFinalAmount=0x7f0b02d0;
    public static final int buyNowRnCCourseFinalAmountTitle=0x7f0b02d1;
    public static final int buyNowRnCCourseImage=0x7f0b02d2;
    public static final int buyNowRnCCourseName=0x7f0b02d3;
    public static final int buyNowRnCCourseTax=0x7f0b02d4;
    public static final int buyNowRnCCourseTaxTR=0x7f0b02d5;
    public static final int buyNowRnCCourseTotalCost=0x7f0b02d6;
    public static final int buyNowRnCCourseTotalCostTitle=0x7f0b02d7;
    public static final int buyNowRnCCourseUnitPrice=0x7f0b02d8;
    public static final int buyNowRnCDeliveryType=0x7f0b02d9;
    public static final int buyNowRnCDuration=0x7f0b02da;
    public static final int buyNowRnCLanguage=0x7f0b02db;
    public static final int buyNowRnCOrganizationalDiscount=0x7f0b02dc;
    public static final int buyNowRnCOrganizationalDiscountAmount=0x7f0b02dd;
    public static final int buyNowRnCOrganizationalDiscountTL=0x7f0b02de;
    public static final int buyNowRnCStartDate=0x7f0b02df;
    public static final int buyNowScreenName=0x7f0b02e0;
    public static final int buyNowShippingAddress1=0x7f0b02e1;
    public static final int buyNowShippingAddress2=0x7f0b02e2;
    public static final int buyNowShippingAddress3=0x7f0b02e3;
    public static final int buyNowShippingCity=0x7f0b02e4;
    public static final int buyNowShippingCountry=0x7f0b02e5;
    public static final int buyNowShippingState=0x7f0b02e6;
    public static final int buyNowShippingZipCode=0x7f0b02e7;
    /**
     * The buyNow_ names come after every buyNow name followed by an uppercase letter, for the same
     * underscore ordering. buyNow_updateInvoice, at 0x02e9, is the last ID with the buyNow prefix.
     */
    public static final int buyNow_invoiceAdded=0x7f0b02e8;
    public static final int buyNow_updateInvoice=0x7f0b02e9;
    public static final int cache_measures=0x7f0b02ea;
    public static final int calendarMeetingDetails=0x7f0b02eb;
    public static final int calendar_img_icon=0x7f0b02ec;
    public static final int callMeasure=0x7f0b02ed;
    public static final int cameraSettingsView=0x7f0b02ee;
    public static final int cancel=0x7f0b02ef;
    public static final int cancelMessage=0x7f0b02f0;
    public static final int cancelRegLearDetMarkRes=0x7f0b02f1;
    public static final int cancelTablet=0x7f0b02f2;
    public static final int cancel_action=0x7f0b02f3;
    public static final int cancel_button=0x7f0b02f4;
    public static final int cancel_container=0x7f0b02f5;
    public static final int cancel_scorm2004=0x7f0b02f6;
    public static final int cancellationImageViewSummary=0x7f0b02f7;
    public static final int cancellationLayoutSummary=0x7f0b02f8;
    public static final int cancellationSummary=0x7f0b02f9;
    public static final int cancellationTextViewSummary=0x7f0b02fa;
    public static final int candidateActionText1=0x7f0b02fb;
    public static final int candidateActionsInDetailsView=0x7f0b02fc;
    public static final int candidateCmntCount=0x7f0b02fd;
    public static final int candidateContainer=0x7f0b02fe;
    public static final int candidateSearchTextField=0x7f0b02ff;
    public static final int candidateSelectedAction=0x7f0b0300;
    public static final int candidateTemplateRating=0x7f0b0301;
    public static final int candidateTemplateRatingTxt=0x7f0b0302;
    public static final int candidate_list_arrow_iv=0x7f0b0303;
    public static final int capacity=0x7f0b0304;
    public static final int capacityBar=0x7f0b0305;
    public static final int capture_video=0x7f0b0306;
    public static final int caputure_image=0x7f0b0307;
    public static final int cardEmpty=0x7f0b0308;
    public static final int cardImage=0x7f0b0309;
    public static final int cardMeTimeInterestSearch=0x7f0b030a;
    public static final int cardParent=0x7f0b030b;
    public static final int cardView=0x7f0b030c;
    public static final int cardViewBiography=0x7f0b030d;
    public static final int cardViewBusinessContact=0x7f0b030e;
    public static final int cardViewLanmeDex=0x7f0b030f;
    public static final int cardViewCurrentJob=0x7f0b0310;
    public static final int cardViewEducation=0x7f0b0311;
    public static final int cardViewExtWorkHistory=0x7f0b0312;
    public static final int cardViewInstantMessenger=0x7f0b0313;
    public static final int cardViewIntWorkHistory=0x7f0b0314;
    public static final int cardViewLanguage=0x7f0b0315;
    public static final int cardViewMeetingDetails=0x7f0b0316;
    public static final int cardViewPersonalInformation=0x7f0b0317;
    public static final int cardViewProfessionalInterest=0x7f0b0318;
    public static final int cardViewSecondaryAddress=0x7f0b0319;
    public static final int cardViewSocialProfile=0x7f0b031a;
    public static final int carryVelocity=0x7f0b031b;
    public static final int cartCount=0x7f0b031c;
    public static final int cartImg=0x7f0b031d;
    public static final int caseStudyHeader=0x7f0b031e;
    public static final int caseStudyTitle=0x7f0b031f;
    public static final int catalogRecyclerview=0x7f0b0320;
    public static final int categoryLinearLayout=0x7f0b0321;
    public static final int category_see_all_actv=0x7f0b0322;
    public static final int cbGroupListed=0x7f0b0323;
    public static final int cbPeopleListed=0x7f0b0324;
    /**
     * center, centerCrop, centerGuide, centerInside, center_horizontal and center_vertical are six
     * separate IDs, 0x0325 to 0x032a. Names that share a prefix do not share a value.
     */
    public static final int center=0x7f0b0325;
    public static final int centerCrop=0x7f0b0326;
    public static final int centerGuide=0x7f0b0327;
    public static final int centerInside=0x7f0b0328;
    public static final int center_horizontal=0x7f0b0329;
    public static final int center_vertical=0x7f0b032a;
    public static final int chain=0x7f0b032b;
    public static final int chain2=0x7f0b032c;
    public static final int chains=0x7f0b032d;
    public static final int change_mpin=0x7f0b032e;
    public static final int channelFilterContainer=0x7f0b032f;
    public static final int channel_details=0x7f0b0330;
    public static final int channel_list_container=0x7f0b0331;
    public static final int channel_list_progress=0x7f0b0332;
    public static final int channels_grid=0x7f0b0333;
    public static final int channels_list=0x7f0b0334;
    /**
     * checkBox (0x0335) and checkbox (0x0348, below) differ only in letter case, yet they are two
     * separate IDs. A view given one of them is not found by a lookup using the other. The
     * uppercase B sorts earlier, which is why the other checkBox names directly follow this one.
     */
    public static final int checkBox=0x7f0b0335;
    public static final int checkBoxAcknowledge=0x7f0b0336;
    public static final int checkBoxOverride=0x7f0b0337;
    public static final int checkBoxSessAttItemMarkRes=0x7f0b0338;
    public static final int checkBoxSessAttMarkRes=0x7f0b0339;
    public static final int checkInAgendaUserName=0x7f0b033a;
    public static final int checkInAgendaUserProfile=0x7f0b033b;
    public static final int checkInComments=0x7f0b033c;
    public static final int checkInCountActions=0x7f0b033d;
    public static final int checkInDate=0x7f0b033e;
    public static final int checkInDescription=0x7f0b033f;
    public static final int checkInDetailTitle=0x7f0b0340;
    public static final int checkInView=0x7f0b0341;
    public static final int checkInsItemHeader=0x7f0b0342;
    public static final int checkItem=0x7f0b0343;
    public static final int checkListItemHeader=0x7f0b0344;
    /**
     * check_ names follow every checkL... name and precede checkbox, again from the underscore
     * sorting between uppercase and lowercase letters.
     */
    public static final int check_in_detail_tablet_toolbar=0x7f0b0345;
    public static final int check_in_menu=0x7f0b0346;
    public static final int check_mark_filter=0x7f0b0347;
    /**
     * Same word as checkBox above but with a lowercase b, giving the separate value 0x0348.
     * Lowercase sorts after both uppercase and underscore, so this name falls after
     * check_mark_filter.
     */
    public static final int checkbox=0x7f0b0348;
    public static final int checkbox_container=0x7f0b0349;
    public static final int checked=0x7f0b034a;
    /**
     * checkin with a lowercase i is a separate family from checkIn with an uppercase I. For
     * example, checkinAttachment (0x034c) and checkInView (0x0341) share no value, though the
     * names differ only in case and suffix.
     */
    public static final int checkinAddNote=0x7f0b034b;
    public static final int checkinAttachment=0x7f0b034c;
    public static final int checkinFilterGroups=0x7f0b034d;
    public static final int checkinFilterPrivate=0x7f0b034e;
    public static final int checkinFilterRelated=0x7f0b034f;
    public static final int checkinList=0x7f0b0350;
    public static final int checkinNoteName=0x7f0b0351;
    public static final int checkinOptions=0x7f0b0352;
    public static final int checkinPager=0x7f0b0353;
    public static final int checkinToggleParent=0x7f0b0354;
    public static final int checkin_task_tablet_toolbar=0x7f0b0355;
    public static final int checklistAddOveralCommentPhone=0x7f0b0356;
    public static final int checklistAttachment=0x7f0b0357;
    /**
     * This is the highest index in the table, 0x0358 = 856. A new name that sorts after
     * checklistClearRating would take 0x7f0b0359 and leave earlier values unchanged. A new name
     * sorting anywhere earlier would shift every value from that point onward.
     */
    public static final int checklistClearRating=0x7f0b0358;
}
