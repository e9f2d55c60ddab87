/*
 * Maps names to fixed int values in a final class whose only members are public static final int
 * constants, each set to a hex literal that begins with 0x7f0b. No code runs here: other code
 * reads a value by writing R$id.someName, and because each field is a compile-time constant, the
 * Java compiler copies the number straight into the class that reads it. The values rise through
 * the class from top to bottom, so no two names share a number. Any mix of these names can
 * therefore serve as distinct case labels in one switch. There is no mutable state and no call
 * order to respect.
 */
package com.garrinix.spc;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance carries no
 * fields of its own, so every use goes through the class name. Being final, the class cannot be
 * subclassed to add or shadow names.
 */
public final class R$id {
    /**
     * 0x7f0b01c0 is 2131427776 in decimal, which is the form a debugger or a log line shows.
     * Because the field is a constant variable, code that reads it holds this number directly.
     * Changing the literal here has no effect on already-compiled readers until they are compiled
     * again.
     */
    public static final int btnMarkAttendance=0x7f0b01c0;
    public static final int btnMeetCancel=0x7f0b01c1;
    public static final int btnMeetSave=0x7f0b01c2;
    public static final int btnMessage=0x7f0b01c3;
    /**
     * A name that is a prefix of another sorts first in this table. So btnMore has 0x7f0b01c4 and
     * btnMoreActions directly follows it with 0x7f0b01c5.
     */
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
     * Ordering is by character code, not by dictionary order. 'V' is 86 and '_' is 95, so
     * btnViewMembers (0x7f0b0212) comes just before btn_DeRegistered_device (0x7f0b0213). All the
     * btn_ names sit between the capitalised btn names and the lowercase ones.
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
     * Lowercase 'c' (99) sorts after '_' (95). That is why btnchecklistDetailContent (0x7f0b021f)
     * follows btn_view (0x7f0b021e) rather than sitting among the btnC names near the top.
     */
    public static final int btnchecklistDetailContent=0x7f0b021f;
    public static final int btnchecklistDetailDescription=0x7f0b0220;
    public static final int btnreviewDetail=0x7f0b0221;
    public static final int businessCardTitleDivider=0x7f0b0222;
    public static final int businessCardTitleGroup=0x7f0b0223;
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
     * The ten digit-suffixed names run consecutively from 0x7f0b0276 to 0x7f0b027f. In this table
     * button_0 + 7 therefore equals button_7 (0x7f0b027d). That arithmetic holds only for these
     * literals as written, so reading each name directly does not depend on it.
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
     * '9' is 57 and 'a' is 97, so button_answered (0x7f0b0280) lands right after button_9
     * (0x7f0b027f) instead of ahead of the digits.
     */
    public static final int button_answered=0x7f0b0280;
    public static final int button_bookmark=0x7f0b0281;
    public static final int button_hint=0x7f0b0282;
    public static final int button_unanswered=0x7f0b0283;
    /**
     * buttondatetimecancel follows button_unanswered because the sixth character '_' (95) is below
     * 'd' (100). The two undelimited names take 0x7f0b0284 and 0x7f0b0285.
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
    public static final int buyNow_invoiceAdded=0x7f0b02e8;
    public static final int buyNow_updateInvoice=0x7f0b02e9;
    /**
     * 0x7f0b02ea is 2131428074 in decimal. This is the first name in the class beginning with 'c',
     * one step above buyNow_updateInvoice (0x7f0b02e9).
     */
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
    /**
     * The value order does not strictly follow the names everywhere. cardViewLanmeDex (0x7f0b030f)
     * sits between cardViewBusinessContact and cardViewCurrentJob even though 'L' sorts after 'C'.
     * Look a value up by its name, never by its position next to its neighbours.
     */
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
     * Uppercase letters (65 to 90) sort before '_' (95). So center, centerCrop, centerGuide and
     * centerInside (0x7f0b0325 to 0x7f0b0328) all come before center_horizontal (0x7f0b0329) and
     * center_vertical (0x7f0b032a).
     */
    public static final int center=0x7f0b0325;
    public static final int centerCrop=0x7f0b0326;
    public static final int centerGuide=0x7f0b0327;
    public static final int centerInside=0x7f0b0328;
    public static final int center_horizontal=0x7f0b0329;
    public static final int center_vertical=0x7f0b032a;
    /**
     * chain, chain2 and chains take 0x7f0b032b, 0x7f0b032c and 0x7f0b032d. The shorter name comes
     * first, and '2' (50) sorts below 's' (115).
     */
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
     * Java names are case-sensitive. checkBox (0x7f0b0335) and checkbox (0x7f0b0348, further down)
     * are two separate constants with different values. Using one where the other was meant still
     * compiles, so the exact spelling decides which number a reader gets.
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
    public static final int check_in_detail_tablet_toolbar=0x7f0b0345;
    public static final int check_in_menu=0x7f0b0346;
    public static final int check_mark_filter=0x7f0b0347;
    public static final int checkbox=0x7f0b0348;
    public static final int checkbox_container=0x7f0b0349;
    public static final int checked=0x7f0b034a;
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
     * Every line in this run adds exactly one to the value before it. The run spans 409 names from
     * 0x7f0b01c0 to 0x7f0b0358, since 0x358 - 0x1c0 = 408.
     */
    public static final int checklistClearRating=0x7f0b0358;

    /**
     * 0x7f0b051c is 2131428636 in decimal. It is higher than every value above, which keeps the
     * values across the whole class distinct.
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
    /**
     * emptyState (0x7f0b053a) and empty_state (0x7f0b0543) differ only in camel case versus
     * underscore. They are independent constants, so code that checks one of them will never match
     * the other.
     */
    public static final int emptyState = 0x7f0b053a;
    public static final int emptyStateCardView = 0x7f0b053b;
    public static final int emptyView = 0x7f0b053c;
    public static final int emptyViewText = 0x7f0b053d;
    public static final int empty_attachment = 0x7f0b053e;
    public static final int empty_bi = 0x7f0b053f;
    public static final int empty_filter_state = 0x7f0b0540;
    public static final int empty_group = 0x7f0b0541;
    public static final int empty_recording = 0x7f0b0542;
    public static final int empty_state = 0x7f0b0543;
    public static final int end = 0x7f0b0544;
    public static final int endDate = 0x7f0b0545;
    public static final int endDateDivider = 0x7f0b0546;
    public static final int endDateGroup = 0x7f0b0547;
    public static final int endDateTR = 0x7f0b0548;
    public static final int endDateTxt = 0x7f0b0549;
    /**
     * endGuid (0x7f0b054a) and endGuide (0x7f0b054b) are distinct, adjacent constants. The shorter
     * name sorts first because it is a prefix of the longer one.
     */
    public static final int endGuid = 0x7f0b054a;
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
     * The 49 exo_ names take consecutive values from 0x7f0b056d to 0x7f0b059d, since 0x59d - 0x56d
     * = 48. In this table, a value v belongs to this prefix group exactly when it lies in that
     * range.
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
    /**
     * expandableLayoutAttachments (0x7f0b05a3) and expandablelayoutAttachments (0x7f0b05ac) differ
     * only in the case of one letter. They are separate fields with separate values, and a lookup
     * must use the exact spelling.
     */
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
    /**
     * first, firstContainer, firstFragment, firstNoReq, firstReq, firstRibbonViewContainer,
     * firstTxt and firstTxtReq form one consecutive block (0x7f0b05d9 to 0x7f0b05e0). Within the
     * block, capitalised continuations sort by their first differing letter.
     */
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
    /**
     * frameLayout (0x7f0b0604) and frame_layout (0x7f0b060b) are two distinct constants. Each
     * numbered or suffixed frameLayout variant between them also has its own value.
     */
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
    /**
     * Digit suffixes compare character by character, not as numbers. That gives guideline1
     * (0x7f0b065b), then guideline11, guideline13, and only then guideline2 (0x7f0b065e).
     */
    public static final int guideline = 0x7f0b065a;
    public static final int guideline1 = 0x7f0b065b;
    public static final int guideline11 = 0x7f0b065c;
    public static final int guideline13 = 0x7f0b065d;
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
    /**
     * ic_flip_24, ic_flip_24_horizontally and ic_flip_24_vertically take 0x7f0b0690 to 0x7f0b0692.
     * The bare name comes first as a prefix of the other two.
     */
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
    /**
     * The same character ordering places imageView10 to imageView19 (0x7f0b06b3 to 0x7f0b06bc) and
     * imageView20 to imageView22 before imageView3 (0x7f0b06c0). A suffix's numeric size says
     * nothing about its value here.
     */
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
    /**
     * imageView_container (0x7f0b06ea) and image_view_container (0x7f0b06eb) are adjacent but
     * unrelated constants, and they differ only in where the underscores fall.
     */
    public static final int imageView_container = 0x7f0b06ea;
    public static final int image_view_container = 0x7f0b06eb;
    public static final int imgAboveTarget = 0x7f0b06ec;
    public static final int imgAckImpDetTabBackOrClose = 0x7f0b06ed;
    public static final int imgAckImpDetTabDone = 0x7f0b06ee;
    public static final int imgActDetails = 0x7f0b06ef;
    /**
     * 0x7f0b06f0 is 2131429104 in decimal. It is the highest value in this run, which holds 469
     * names from 0x7f0b051c.
     */
    public static final int imgActivityIcn = 0x7f0b06f0;

    /**
     * 0x7f0b0a5a is 2131429978 in decimal. From here on each line again adds exactly one to the
     * value before it.
     */
    public static final int navigation_bar_item_small_label_view = 0x7f0b0a5a;
    public static final int navigation_header_container = 0x7f0b0a5b;
    public static final int ncScViewCheckInMgrSummaryComment = 0x7f0b0a5c;
    public static final int nestedScrollForDetails = 0x7f0b0a5d;
    public static final int nestedScrollForEmptyState = 0x7f0b0a5e;
    public static final int nestedScrollView = 0x7f0b0a5f;
    public static final int nestedScrollView2 = 0x7f0b0a60;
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
    public static final int noViewLayout = 0x7f0b0a85;
    public static final int no_attachments = 0x7f0b0a86;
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
     * 'N' is 78 and 'a' is 97, so pName (0x7f0b0ae5) falls between owner and packed. The capital
     * letter puts it ahead of every pa name.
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
     * person_name (0x7f0b0b2f) and personName (0x7f0b0b2c) are separate constants three values
     * apart. Code reading either one gets a number that never equals the other.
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
     * progress_bar (0x7f0b0b70) and progressBar (0x7f0b0b66) are distinct. So are progressBar1 and
     * progressBar2, which follow progressBar directly.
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
    public static final int rBtnImpPrivacyPrivate = 0x7f0b0b88;
    public static final int rBtnImpPrivacyPublic = 0x7f0b0b89;
    public static final int rGrpImpPrivacy = 0x7f0b0b8a;
    /**
     * 'D' (68) sorts below 'd' (100), so raDioItem (0x7f0b0b8b) comes before radial (0x7f0b0b8c)
     * and the rest of the rad names.
     */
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
    /**
     * recycleView names all come before recyclerView names. At the eighth character, 'V' (86) is
     * below 'r' (114). As a result, recycleViewSelectClass (0x7f0b0beb) is followed directly by
     * recyclerView (0x7f0b0bec).
     */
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
    /**
     * 0x7f0b0bec is 2131430380 in decimal. recyclerView2 and recyclerView3 follow it, each with
     * its _container variant directly after.
     */
    public static final int recyclerView = 0x7f0b0bec;
    public static final int recyclerView2 = 0x7f0b0bed;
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
    public static final int recyclerView_container = 0x7f0b0bfe;
    public static final int redGuideline = 0x7f0b0bff;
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
     * 0x7f0b0c20 is 2131430432 in decimal. This run holds 455 names from 0x7f0b0a5a, since 0xc20 -
     * 0xa5a = 454.
     */
    public static final int requestImage = 0x7f0b0c20;

  /**
   * 0x7f0b0fa2 is 2131431330 in decimal. The values keep rising past every earlier one, so a
   * switch mixing names from any part of the class has no duplicate case label.
   */
  public static final int text_input_start_icon = 0x7f0b0fa2;
  public static final int text_layout = 0x7f0b0fa3;
  public static final int textinput_counter = 0x7f0b0fa4;
  public static final int textinput_error = 0x7f0b0fa5;
  public static final int textinput_helper_text = 0x7f0b0fa6;
  public static final int textinput_placeholder = 0x7f0b0fa7;
  public static final int textinput_prefix_text = 0x7f0b0fa8;
  public static final int textinput_suffix_text = 0x7f0b0fa9;
  public static final int texture_view = 0x7f0b0faa;
  public static final int textview2 = 0x7f0b0fab;
  public static final int textviewEvaluatorText = 0x7f0b0fac;
  public static final int textviewIntroText = 0x7f0b0fad;
  public static final int textviewNoteText = 0x7f0b0fae;
  public static final int textviewNoteTitle = 0x7f0b0faf;
  public static final int tglActivities = 0x7f0b0fb0;
  public static final int tglBenchmarkFilter = 0x7f0b0fb1;
  public static final int tglButtonLyt = 0x7f0b0fb2;
  public static final int tglCancellationSummary = 0x7f0b0fb3;
  public static final int tglDescription = 0x7f0b0fb4;
  public static final int third = 0x7f0b0fb5;
  public static final int thirdNoReq = 0x7f0b0fb6;
  public static final int thirdReq = 0x7f0b0fb7;
  public static final int thirdTxt = 0x7f0b0fb8;
  public static final int thirdTxtReq = 0x7f0b0fb9;
  public static final int thirty_minutes = 0x7f0b0fba;
  public static final int this_device_string = 0x7f0b0fbb;
  /**
   * '2' (50) sorts below 'P' (80), so tim2MeInterestSearchLoading (0x7f0b0fbc) comes ahead of
   * timProgressBar. After the capitalised tim names come tim_frame and then the timdetail names.
   */
  public static final int tim2MeInterestSearchLoading = 0x7f0b0fbc;
  public static final int timProgressBar = 0x7f0b0fbd;
  public static final int timSeparatorLayout = 0x7f0b0fbe;
  public static final int timStripRecyclerView = 0x7f0b0fbf;
  public static final int timVerticalRecyclerView = 0x7f0b0fc0;
  public static final int tim_frame = 0x7f0b0fc1;
  public static final int timdetail_action_1 = 0x7f0b0fc2;
  public static final int timdetail_action_2 = 0x7f0b0fc3;
  public static final int timdetail_action_3 = 0x7f0b0fc4;
  public static final int timdetail_action_image1 = 0x7f0b0fc5;
  public static final int timdetail_action_image2 = 0x7f0b0fc6;
  public static final int timdetail_action_image3 = 0x7f0b0fc7;
  public static final int timdetail_action_text1 = 0x7f0b0fc8;
  public static final int timdetail_action_text2 = 0x7f0b0fc9;
  public static final int timdetail_action_text3 = 0x7f0b0fca;
  public static final int timdetail_actions_parent = 0x7f0b0fcb;
  public static final int time = 0x7f0b0fcc;
  public static final int timeLineCard = 0x7f0b0fcd;
  public static final int timePicker = 0x7f0b0fce;
  public static final int timePickerPhone = 0x7f0b0fcf;
  public static final int timeZoneDivider = 0x7f0b0fd0;
  public static final int timeZoneGroup = 0x7f0b0fd1;
  public static final int timeZoneTR = 0x7f0b0fd2;
  public static final int timeZoneView = 0x7f0b0fd3;
  public static final int time_out_layout = 0x7f0b0fd4;
  public static final int timelineItemParent = 0x7f0b0fd5;
  public static final int timelineRv = 0x7f0b0fd6;
  public static final int timelineTab = 0x7f0b0fd7;
  public static final int timerLayout = 0x7f0b0fd8;
  public static final int timerOptionsContainer = 0x7f0b0fd9;
  public static final int tipTextView = 0x7f0b0fda;
  public static final int title = 0x7f0b0fdb;
  public static final int titleContainer = 0x7f0b0fdc;
  public static final int titleDivider = 0x7f0b0fdd;
  public static final int titleDividerNoCustom = 0x7f0b0fde;
  public static final int titleEditText = 0x7f0b0fdf;
  public static final int titleExpandableLayout = 0x7f0b0fe0;
  public static final int titleGroup = 0x7f0b0fe1;
  public static final int titleHeader = 0x7f0b0fe2;
  public static final int titleItemComment = 0x7f0b0fe3;
  public static final int titleLayout = 0x7f0b0fe4;
  public static final int titleOverallComment = 0x7f0b0fe5;
  public static final int titleOverriddenComment = 0x7f0b0fe6;
  public static final int titleRequestEvaluationAttachments = 0x7f0b0fe7;
  public static final int titleRequestEvaluationComment = 0x7f0b0fe8;
  public static final int titleSelectClass = 0x7f0b0fe9;
  public static final int titleTaskComments = 0x7f0b0fea;
  /**
   * titleTextView (0x7f0b0feb) and title_layout (0x7f0b0fec) are neighbours here only because 'T'
   * sorts before '_'. titleLayout (0x7f0b0fe4) is a separate constant with its own value.
   */
  public static final int titleTextView = 0x7f0b0feb;
  public static final int title_layout = 0x7f0b0fec;
  public static final int title_mpin_config = 0x7f0b0fed;
  public static final int title_proficiency_level = 0x7f0b0fee;
  public static final int title_share_resources = 0x7f0b0fef;
  public static final int title_template = 0x7f0b0ff0;
  public static final int todoArrow = 0x7f0b0ff1;
  public static final int todoPanelParent = 0x7f0b0ff2;
  public static final int todoTime = 0x7f0b0ff3;
  public static final int todoTitle = 0x7f0b0ff4;
  public static final int todoTxt = 0x7f0b0ff5;
  public static final int todo_icon = 0x7f0b0ff6;
  /**
   * toggle, toggleASComment through toggleASShare, toggleButton, toggleButton2 and toggleSubscribe
   * run from 0x7f0b0ff7 to 0x7f0b1000. The value crosses from 0x0fff to 0x1000 without any break
   * in the step of one.
   */
  public static final int toggle = 0x7f0b0ff7;
  public static final int toggleASComment = 0x7f0b0ff8;
  public static final int toggleASDetailShare = 0x7f0b0ff9;
  public static final int toggleASDetailsComment = 0x7f0b0ffa;
  public static final int toggleASDetailsLike = 0x7f0b0ffb;
  public static final int toggleASLike = 0x7f0b0ffc;
  public static final int toggleASShare = 0x7f0b0ffd;
  public static final int toggleButton = 0x7f0b0ffe;
  public static final int toggleButton2 = 0x7f0b0fff;
  public static final int toggleSubscribe = 0x7f0b1000;
  public static final int toolbar = 0x7f0b1001;
  public static final int toolbarDesc = 0x7f0b1002;
  public static final int toolbarDetailsPage = 0x7f0b1003;
  public static final int toolbarLayout = 0x7f0b1004;
  public static final int toolbarLovList = 0x7f0b1005;
  public static final int toolbarLovListTitle = 0x7f0b1006;
  public static final int toolbarParent = 0x7f0b1007;
  public static final int toolbarSeparator = 0x7f0b1008;
  public static final int toolbarTitle = 0x7f0b1009;
  public static final int toolbarUnRegClass = 0x7f0b100a;
  public static final int top = 0x7f0b100b;
  public static final int topBar = 0x7f0b100c;
  public static final int topBarGoalList = 0x7f0b100d;
  public static final int topBarGoalListFilter = 0x7f0b100e;
  public static final int topBarLayout = 0x7f0b100f;
  public static final int topBarStartConversation = 0x7f0b1010;
  public static final int topBarrier = 0x7f0b1011;
  public static final int topGuide = 0x7f0b1012;
  public static final int topGuideLine = 0x7f0b1013;
  public static final int topImgBarrier = 0x7f0b1014;
  public static final int topLayout = 0x7f0b1015;
  public static final int topPanel = 0x7f0b1016;
  public static final int topTextBarrier = 0x7f0b1017;
  public static final int top_barrier = 0x7f0b1018;
  public static final int top_container = 0x7f0b1019;
  public static final int top_divider = 0x7f0b101a;
  public static final int top_to_bottom = 0x7f0b101b;
  public static final int topicText = 0x7f0b101c;
  public static final int topic_layout = 0x7f0b101d;
  public static final int topic_separator = 0x7f0b101e;
  public static final int totalLearResListInstDesk = 0x7f0b101f;
  public static final int touchInterceptor = 0x7f0b1020;
  public static final int touch_outside = 0x7f0b1021;
  public static final int transitionToEnd = 0x7f0b1022;
  public static final int transitionToStart = 0x7f0b1023;
  public static final int transition_clip = 0x7f0b1024;
  public static final int transition_current_scene = 0x7f0b1025;
  public static final int transition_image_transform = 0x7f0b1026;
  public static final int transition_layout_save = 0x7f0b1027;
  public static final int transition_pause_alpha = 0x7f0b1028;
  public static final int transition_position = 0x7f0b1029;
  public static final int transition_scene_layoutid_cache = 0x7f0b102a;
  public static final int transition_transform = 0x7f0b102b;
  public static final int transparentView = 0x7f0b102c;
  public static final int triangle = 0x7f0b102d;
  public static final int tvAddress = 0x7f0b102e;
  public static final int tvAddress2 = 0x7f0b102f;
  public static final int tvAllowCoverLetter = 0x7f0b1030;
  public static final int tvCity = 0x7f0b1031;
  public static final int tvCompensation = 0x7f0b1032;
  public static final int tvCostCenter = 0x7f0b1033;
  public static final int tvCountry = 0x7f0b1034;
  public static final int tvEmail = 0x7f0b1035;
  public static final int tvEntityTitle = 0x7f0b1036;
  public static final int tvExperienceLabel = 0x7f0b1037;
  public static final int tvExperienceMin = 0x7f0b1038;
  public static final int tvFirstName = 0x7f0b1039;
  public static final int tvGroupListedLabel = 0x7f0b103a;
  public static final int tvHeader = 0x7f0b103b;
  public static final int tvHiringManager = 0x7f0b103c;
  public static final int tvHomePhone = 0x7f0b103d;
  public static final int tvHrPartner = 0x7f0b103e;
  /**
   * tvID (0x7f0b103f) comes before tvInterviewers because 'D' (68) sorts below 'n' (110). The same
   * rule puts tvJobrequisitionID after tvJobType.
   */
  public static final int tvID = 0x7f0b103f;
  public static final int tvInterviewers = 0x7f0b1040;
  public static final int tvItem = 0x7f0b1041;
  public static final int tvJobBoards = 0x7f0b1042;
  public static final int tvJobDescription = 0x7f0b1043;
  public static final int tvJobFamily = 0x7f0b1044;
  public static final int tvJobLocation = 0x7f0b1045;
  public static final int tvJobTitle = 0x7f0b1046;
  public static final int tvJobType = 0x7f0b1047;
  public static final int tvJobrequisitionID = 0x7f0b1048;
  public static final int tvLastName = 0x7f0b1049;
  public static final int tvLocation = 0x7f0b104a;
  public static final int tvName = 0x7f0b104b;
  public static final int tvNoData = 0x7f0b104c;
  public static final int tvOfferTitle = 0x7f0b104d;
  public static final int tvOfferedSalary = 0x7f0b104e;
  public static final int tvPeopleListedLabel = 0x7f0b104f;
  public static final int tvPreferedName = 0x7f0b1050;
  public static final int tvPrivateMessageLabel = 0x7f0b1051;
  public static final int tvQualification = 0x7f0b1052;
  public static final int tvReqTravels = 0x7f0b1053;
  public static final int tvSalaryRange = 0x7f0b1054;
  public static final int tvSalaryType = 0x7f0b1055;
  public static final int tvScreeners = 0x7f0b1056;
  public static final int tvSendMessageToLabel = 0x7f0b1057;
  public static final int tvSkillsLabel = 0x7f0b1058;
  public static final int tvSkillsMin = 0x7f0b1059;
  public static final int tvStartDate = 0x7f0b105a;
  public static final int tvState = 0x7f0b105b;
  public static final int tvTableItem = 0x7f0b105c;
  public static final int tvThumbnailViewMessage = 0x7f0b105d;
  public static final int tvTimer = 0x7f0b105e;
  public static final int tvTitle = 0x7f0b105f;
  public static final int tvToLabel = 0x7f0b1060;
  public static final int tvZip = 0x7f0b1061;
  /**
   * txImpItemText (0x7f0b1062) comes ahead of every txt name because 'I' (73) sorts below 't'
   * (116).
   */
  public static final int txImpItemText = 0x7f0b1062;
  public static final int txtAboveTarget = 0x7f0b1063;
  public static final int txtAccessCode = 0x7f0b1064;
  public static final int txtActDetPageName = 0x7f0b1065;
  public static final int txtActionDesc = 0x7f0b1066;
  public static final int txtActive = 0x7f0b1067;
  public static final int txtActivityDetText = 0x7f0b1068;
  public static final int txtActivityDetails = 0x7f0b1069;
  public static final int txtAddYourCalenderSettings = 0x7f0b106a;
  public static final int txtAiInfo = 0x7f0b106b;
  public static final int txtAll = 0x7f0b106c;
  public static final int txtAllCounter = 0x7f0b106d;
  public static final int txtAmount = 0x7f0b106e;
  public static final int txtAnswer = 0x7f0b106f;
  /**
   * txtAppoveReject (0x7f0b1070) and txtApproveReject (0x7f0b1072) are separate constants that
   * differ by one letter. Code reaches each one only through its exact spelling, and their values
   * never match.
   */
  public static final int txtAppoveReject = 0x7f0b1070;
  public static final int txtApproveGoal = 0x7f0b1071;
  public static final int txtApproveReject = 0x7f0b1072;
  public static final int txtApproveTitle = 0x7f0b1073;
  public static final int txtAssessUserCmnt = 0x7f0b1074;
  public static final int txtAttachmentFileSize = 0x7f0b1075;
  public static final int txtAttachmentName = 0x7f0b1076;
  public static final int txtAttachments = 0x7f0b1077;
  public static final int txtAttachmentsLabel = 0x7f0b1078;
  public static final int txtAttendInstructions = 0x7f0b1079;
  public static final int txtAttendeeName = 0x7f0b107a;
  public static final int txtAttendeesPreenrolled = 0x7f0b107b;
  public static final int txtBILabel = 0x7f0b107c;
  public static final int txtBenchmark = 0x7f0b107d;
  public static final int txtBenchmarkTag = 0x7f0b107e;
  public static final int txtBiName = 0x7f0b107f;
  public static final int txtBirthDate = 0x7f0b1080;
  public static final int txtBirthDtLbl = 0x7f0b1081;
  public static final int txtBulkAttedanceCode = 0x7f0b1082;
  public static final int txtCalendarMeetingLocation = 0x7f0b1083;
  public static final int txtCalendarMeetingNote = 0x7f0b1084;
  public static final int txtCandidateName = 0x7f0b1085;
  public static final int txtCandidateNameOnTop = 0x7f0b1086;
  public static final int txtCategoryName = 0x7f0b1087;
  public static final int txtCharLim = 0x7f0b1088;
  public static final int txtCheckInAgendaCheckInPrepare = 0x7f0b1089;
  public static final int txtCheckInAgendaSortBy = 0x7f0b108a;
  public static final int txtCheckInAttachmentCount = 0x7f0b108b;
  public static final int txtCheckInCommentCount = 0x7f0b108c;
  public static final int txtCheckInDefaultMgrMsgText = 0x7f0b108d;
  public static final int txtCheckInDefaultMgrTitleText = 0x7f0b108e;
  public static final int txtCheckInTitle = 0x7f0b108f;
  public static final int txtCheckInsAddNote = 0x7f0b1090;
  public static final int txtCheckInsGoalDaysDue = 0x7f0b1091;
  public static final int txtCheckInsGoalText = 0x7f0b1092;
  public static final int txtCheckInsImpressionBadge = 0x7f0b1093;
  public static final int txtCheckInsImpressionDate = 0x7f0b1094;
  public static final int txtCheckInsImpressionGivenBy = 0x7f0b1095;
  public static final int txtCheckInsImpressionText = 0x7f0b1096;
  public static final int txtCheckInsImpressionVisibileTo = 0x7f0b1097;
  public static final int txtCheckInsNoteDesc = 0x7f0b1098;
  public static final int txtCheckInsNoteText = 0x7f0b1099;
  public static final int txtCheckInsSkillProficiency = 0x7f0b109a;
  public static final int txtCheckInsSkillRequiredProficiency = 0x7f0b109b;
  public static final int txtCheckInsSkillText = 0x7f0b109c;
  public static final int txtCheckInsTaskCreatedBy = 0x7f0b109d;
  public static final int txtCheckInsTaskText = 0x7f0b109e;
  public static final int txtCheckInsTaskType = 0x7f0b109f;
  public static final int txtCheckMgrCommentTitle = 0x7f0b10a0;
  public static final int txtCheckinActivityDetText = 0x7f0b10a1;
  public static final int txtCheckinDetailNote = 0x7f0b10a2;
  public static final int txtCheckinDueDate = 0x7f0b10a3;
  public static final int txtCheckinFilter = 0x7f0b10a4;
  public static final int txtCheckinFilterCreatedFrom = 0x7f0b10a5;
  public static final int txtCheckinFilterCreatedTo = 0x7f0b10a6;
  public static final int txtCheckinFilterDueFrom = 0x7f0b10a7;
  public static final int txtCheckinFilterDueTo = 0x7f0b10a8;
  public static final int txtChecklistAttachment = 0x7f0b10a9;
  public static final int txtChecklistAttachmentName = 0x7f0b10aa;
  public static final int txtClassCount = 0x7f0b10ab;
  public static final int txtCmntLbl = 0x7f0b10ac;
  public static final int txtCmpy = 0x7f0b10ad;
  public static final int txtCmtRatingNo = 0x7f0b10ae;
  public static final int txtCmtRatingValue = 0x7f0b10af;
  public static final int txtCmtSubTitle = 0x7f0b10b0;
  /**
   * txtComment (0x7f0b10b1) and txtComments (0x7f0b10b4) are distinct. txtCommentAge and
   * txtCommentCount sort between them because a capital letter is below 's'.
   */
  public static final int txtComment = 0x7f0b10b1;
  public static final int txtCommentAge = 0x7f0b10b2;
  public static final int txtCommentCount = 0x7f0b10b3;
  public static final int txtComments = 0x7f0b10b4;
  public static final int txtCommitAttendanceLabel = 0x7f0b10b5;
  public static final int txtConfCodeInstructions = 0x7f0b10b6;
  public static final int txtContentName = 0x7f0b10b7;
  public static final int txtCount = 0x7f0b10b8;
  public static final int txtCourseCustomFieldLabel = 0x7f0b10b9;
  public static final int txtCourseId = 0x7f0b10ba;
  public static final int txtCourseLbl = 0x7f0b10bb;
  public static final int txtCourseName = 0x7f0b10bc;
  public static final int txtCurrID = 0x7f0b10bd;
  public static final int txtCurrLbl = 0x7f0b10be;
  public static final int txtCurrentProf = 0x7f0b10bf;
  public static final int txtCustomTabTitle = 0x7f0b10c0;
  public static final int txtDash = 0x7f0b10c1;
  public static final int txtDate = 0x7f0b10c2;
  public static final int txtDateCalenderTitle = 0x7f0b10c3;
  public static final int txtDateSelection = 0x7f0b10c4;
  public static final int txtDateTime = 0x7f0b10c5;
  public static final int txtDescLabel = 0x7f0b10c6;
  public static final int txtDescription = 0x7f0b10c7;
  public static final int txtDetDuration = 0x7f0b10c8;
  public static final int txtDetMeetingDate = 0x7f0b10c9;
  public static final int txtDetMeetingId = 0x7f0b10ca;
  public static final int txtDetMeetingName = 0x7f0b10cb;
  public static final int txtDetMeetingTime = 0x7f0b10cc;
  public static final int txtDetPublic = 0x7f0b10cd;
  public static final int txtDetTeleConfInfo = 0x7f0b10ce;
  public static final int txtDetailContent = 0x7f0b10cf;
  public static final int txtDetailsComment = 0x7f0b10d0;
  public static final int txtDetailsDesc = 0x7f0b10d1;
  public static final int txtDetailsLikes = 0x7f0b10d2;
  public static final int txtDetailsTimeStamp = 0x7f0b10d3;
  public static final int txtDownloadContentStatus = 0x7f0b10d4;
  public static final int txtDownloadCounter = 0x7f0b10d5;
  public static final int txtDownloadProgress = 0x7f0b10d6;
  public static final int txtDownloadRequired = 0x7f0b10d7;
  public static final int txtDownloadWaiting = 0x7f0b10d8;
  public static final int txtDueDate = 0x7f0b10d9;
  public static final int txtEmpty = 0x7f0b10da;
  public static final int txtEmptyMsg = 0x7f0b10db;
  public static final int txtEmptyNoAgenda = 0x7f0b10dc;
  public static final int txtEmptyNoImp = 0x7f0b10dd;
  public static final int txtEmptyPastCheckIns = 0x7f0b10de;
  public static final int txtEmptyPastCheckInsLabel = 0x7f0b10df;
  public static final int txtEmptyStateLabel = 0x7f0b10e0;
  public static final int txtEmptyTitle = 0x7f0b10e1;
  public static final int txtEnrollmentName = 0x7f0b10e2;
  public static final int txtEnterPin = 0x7f0b10e3;
  public static final int txtErrorTitle = 0x7f0b10e4;
  public static final int txtEsignPassword = 0x7f0b10e5;
  public static final int txtEsignUserName = 0x7f0b10e6;
  public static final int txtEsignatureReason = 0x7f0b10e7;
  public static final int txtEthLbl = 0x7f0b10e8;
  public static final int txtEthnicity = 0x7f0b10e9;
  public static final int txtExcludeFromReview = 0x7f0b10ea;
  public static final int txtExistingAttachment = 0x7f0b10eb;
  public static final int txtExpressPulse = 0x7f0b10ec;
  public static final int txtFilter = 0x7f0b10ed;
  public static final int txtFilterSelection = 0x7f0b10ee;
  public static final int txtFilterStr = 0x7f0b10ef;
  public static final int txtFilterStrSub = 0x7f0b10f0;
  public static final int txtForgotPassword = 0x7f0b10f1;
  public static final int txtFutureGoalInfo = 0x7f0b10f2;
  public static final int txtGender = 0x7f0b10f3;
  public static final int txtGenderLbl = 0x7f0b10f4;
  public static final int txtGoalCategory = 0x7f0b10f5;
  public static final int txtGoalDesc = 0x7f0b10f6;
  public static final int txtGoalDueDate = 0x7f0b10f7;
  public static final int txtGoalListDueDate = 0x7f0b10f8;
  public static final int txtGoalListPercent = 0x7f0b10f9;
  public static final int txtGoalListStatus = 0x7f0b10fa;
  public static final int txtGoalListWeight = 0x7f0b10fb;
  public static final int txtGoalName = 0x7f0b10fc;
  public static final int txtGoalNameList = 0x7f0b10fd;
  public static final int txtGoalOverdue = 0x7f0b10fe;
  public static final int txtGoalTitle = 0x7f0b10ff;
  public static final int txtGoalVisibility = 0x7f0b1100;
  public static final int txtGoalWeight = 0x7f0b1101;
  public static final int txtGoalsLabel = 0x7f0b1102;
  public static final int txtGreenCount = 0x7f0b1103;
  public static final int txtGroupName = 0x7f0b1104;
  public static final int txtGroupPostStatusTablet = 0x7f0b1105;
  public static final int txtGroupType = 0x7f0b1106;
  public static final int txtGrpDescription = 0x7f0b1107;
  public static final int txtGrpMembers = 0x7f0b1108;
  public static final int txtGrpName = 0x7f0b1109;
  public static final int txtGrpOwner = 0x7f0b110a;
  public static final int txtGrpOwnerName = 0x7f0b110b;
  public static final int txtGrpType = 0x7f0b110c;
  public static final int txtGuestAttendURL = 0x7f0b110d;
  public static final int txtHeading = 0x7f0b110e;
  public static final int txtHintShare = 0x7f0b110f;
  public static final int txtImpBadge = 0x7f0b1110;
  public static final int txtImpBadgeHeaderSubTitle = 0x7f0b1111;
  public static final int txtImpBadgeHeaderTitle = 0x7f0b1112;
  public static final int txtImpBadgeItemText = 0x7f0b1113;
  public static final int txtImpDetBadge = 0x7f0b1114;
  public static final int txtImpDetTabCloseTitle = 0x7f0b1115;
  public static final int txtImpDetThirdPersonBannerNote = 0x7f0b1116;
  public static final int txtImpImpBadgeTabCloseTitle = 0x7f0b1117;
  public static final int txtImpImpPrivacyTabCloseTitle = 0x7f0b1118;
  public static final int txtImpImpRewardTabCloseTitle = 0x7f0b1119;
  public static final int txtImpItemAcknowledged = 0x7f0b111a;
  public static final int txtImpItemProfileOwnerName = 0x7f0b111b;
  public static final int txtImpItemTime = 0x7f0b111c;
  public static final int txtImpPrivacyHeader = 0x7f0b111d;
  public static final int txtImpReward = 0x7f0b111e;
  public static final int txtImpRewardAvailableLabel = 0x7f0b111f;
  public static final int txtImpRewardGiven = 0x7f0b1120;
  public static final int txtImpRewardNoRewardLabel = 0x7f0b1121;
  public static final int txtImpRewardPointLabel = 0x7f0b1122;
  public static final int txtImpRewardSubTitle = 0x7f0b1123;
  public static final int txtImpRewardTitle = 0x7f0b1124;
  public static final int txtImpTabCloseTitle = 0x7f0b1125;
  public static final int txtImpTo = 0x7f0b1126;
  public static final int txtImpVisibility = 0x7f0b1127;
  public static final int txtImpressionDetailAckProfileName = 0x7f0b1128;
  public static final int txtImpressionDetailAckText = 0x7f0b1129;
  public static final int txtImpressionDetailAckTime = 0x7f0b112a;
  public static final int txtImpressionDetailProfileName = 0x7f0b112b;
  public static final int txtImpressionDetailText = 0x7f0b112c;
  public static final int txtImpressionDetailTime = 0x7f0b112d;
  public static final int txtImpressionListNoData = 0x7f0b112e;
  public static final int txtInboxDescription = 0x7f0b112f;
  public static final int txtInputAddressOne = 0x7f0b1130;
  public static final int txtInputAddressOneValue = 0x7f0b1131;
  public static final int txtInputAddressThree = 0x7f0b1132;
  public static final int txtInputAddressThreeValue = 0x7f0b1133;
  public static final int txtInputAddressTwo = 0x7f0b1134;
  public static final int txtInputAddressTwoValue = 0x7f0b1135;
  public static final int txtInputAlias = 0x7f0b1136;
  public static final int txtInputBusinessCardTitle = 0x7f0b1137;
  public static final int txtInputBusinessCardTitleValue = 0x7f0b1138;
  public static final int txtInputCity = 0x7f0b1139;
  public static final int txtInputCityValue = 0x7f0b113a;
  public static final int txtInputDescription = 0x7f0b113b;
  public static final int txtInputDescriptionValue = 0x7f0b113c;
  public static final int txtInputEditTextAlias = 0x7f0b113d;
  public static final int txtInputEmail = 0x7f0b113e;
  public static final int txtInputEmailValue = 0x7f0b113f;
  public static final int txtInputFax = 0x7f0b1140;
  public static final int txtInputFaxValue = 0x7f0b1141;
  public static final int txtInputHomePhone = 0x7f0b1142;
  public static final int txtInputHomePhoneValue = 0x7f0b1143;
  public static final int txtInputLocation = 0x7f0b1144;
  public static final int txtInputLocationValue = 0x7f0b1145;
  public static final int txtInputPercentCompleted = 0x7f0b1146;
  public static final int txtInputPercentCompletedValue = 0x7f0b1147;
  public static final int txtInputScope = 0x7f0b1148;
  public static final int txtInputScopeValue = 0x7f0b1149;
  public static final int txtInputState = 0x7f0b114a;
  public static final int txtInputStateValue = 0x7f0b114b;
  public static final int txtInputTitle = 0x7f0b114c;
  public static final int txtInputTitleValue = 0x7f0b114d;
  public static final int txtInputWorkPhone = 0x7f0b114e;
  public static final int txtInputWorkPhoneValue = 0x7f0b114f;
  public static final int txtInputZip = 0x7f0b1150;
  public static final int txtInputZipValue = 0x7f0b1151;
  public static final int txtInsightTableTitle = 0x7f0b1152;
  /**
   * 0x7f0b1153 is 2131431763 in decimal, the largest value in the class. Every literal here begins
   * with 0x7f, so all of them stay below Integer.MAX_VALUE (2147483647) and read as positive ints.
   * The last run holds 434 names from 0x7f0b0fa2.
   */
  public static final int txtInsightTitle = 0x7f0b1153;
}
