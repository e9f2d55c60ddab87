/*
 * Drives one order's checkout screen. It reads the order, the item and the registration questions
 * from its arguments, publishes them and the header views through static SharedOrderState, and
 * then chooses a path from the payment settings. That path is either a tax-exemption check, a
 * subscription order request, or showing the order detail step directly. Request results arrive in
 * handleMessage, keyed by msg.arg1. These lead on to registration questions, order completion,
 * which opens the class detail screen, or cancellation, which pops back to the order screen. A
 * back press outside the success step asks before cancelling the order.
 */
package app.payment;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import api.request.SubmitOrderRequest;

import app.actions.LearningStatusMapper;
import app.api.BusinessRuleRequest2;
import app.api.OrderMetaRequest;
import app.api.SubscriptionOrderRequest;
import app.api.TaxExemptionRequest;
import app.base.BaseFragment;
import app.classdetail.ClassDetailFragment;
import app.json2.JsonParser;
import app.model2.OrderDetails;
import app.model2.OrderDetails2;
import app.model2.OrderMetaBean;
import app.model2.PaymentSettings;
import app.model2.SortableEntry;
import app.syleto.RegisterDropCustomFragment;
import app.response.AttributeDetailHandler;
import app.response.OrderHandler;
import app.response.PaymentResultHandler;

import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.AppContext;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.ThemeUtil;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderTaxFragment extends BaseFragment {

    private String orderId;
    private String orderItemId;

    private boolean taxChecked;
    private boolean taxErrorShown;

    private OrderDetails myOrder;
    private RegistrationQuestionsModel registrationQuestions;

    private View rootView;

    private RelativeLayout taxContainer;

    /**
     * Packs the arguments that onActivityCreated reads back by the same keys. The questions model
     * is serialised to JSON including null fields.
     */
    public static OrderTaxFragment newInstance(String orderId, String myOrderBean, String orderItemId, RegistrationQuestionsModel registrationQuestionsModel) {
        JsonAdapter<RegistrationQuestionsModel> jsonAdapterQuestionsModel = JsonParser.getMoshi().adapter(RegistrationQuestionsModel.class);

        Bundle bundle = new Bundle();

        bundle.putString("ORDER_ID", orderId);
        bundle.putString("MY_ORDER_BEAN", myOrderBean);
        bundle.putString("ORDER_ITEM_ID", orderItemId);
        bundle.putString("REG_QUESTION_MODEL", jsonAdapterQuestionsModel.serializeNulls().toJson(registrationQuestionsModel));

        OrderTaxFragment fragment = new OrderTaxFragment();
        fragment.setArguments(bundle);

        return fragment;
    }


    /**
     * Shows the loading indicator after a 100 ms delay, then requests the subscription order for
     * this order id.
     */
    private void loadTaxDetails() {
        activity.showProgressWithDelay(AppContext.getResources().getString(R.string.loading), 100);
        new SubscriptionOrderRequest(orderId, new PaymentResultHandler(this));
    }

    /**
     * Tag 146 is the request id that handleResponseMessage matches to show the cancellation toast
     * and reset the view.
     */
    private void sendCancelRequest() {
        new SubmitOrderRequest(orderId, "DELETE", new OrderHandler(this, 146));
    }


    /**
     * Runs the tax-exemption request off the main thread. When checkTax is true, the result is
     * inspected for an exception message before being applied; when it is false, the result is
     * applied as is.
     */
    private class TaxStatusTask extends AsyncTask<String, Integer, String> {
        private boolean checkTax;

        private TaxStatusTask(boolean checkTax) {
            super();
            this.checkTax = checkTax;
        }

        @Override
        protected String doInBackground(String... params) {
            // Uses the shared order id, and the response is read from the request class's cache
            // rather than returned by the constructor.
            new TaxExemptionRequest(SharedOrderState.orderId, checkTax, true, null);
            return TaxExemptionRequest.getCachedResponse();

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            activity.dismissProgress();
            // A null response leaves only the progress indicator dismissed, with no next step.
            if (result == null) return;

            if (checkTax) {

                try {
                    JSONObject taxObj = new JSONObject(result);
                    if (!taxObj.isNull("taxStatusInfo")) {
                        JSONObject subObj = taxObj.getJSONObject("taxStatusInfo");
                        if (!subObj.isNull("detailCode")) {
                            JSONObject excepObj = subObj.getJSONObject("detailCode");
                            if (!excepObj.isNull("exception")) {
                                String message = excepObj.getJSONObject("exception").getString("errorMessage");
                                activity.showAlert(message);
                                // execute returns at once and onPostExecute runs later on the main
                                // thread, so taxErrorShown is already true when the follow-up
                                // result is applied. That makes applyTaxResponse take the
                                // loadTaxDetails branch.
                                executeTaxStatusTask(false);
                                taxErrorShown = true;
                                return;
                            }
                        }
                    }
                    taxChecked = true;
                    applyTaxResponse(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else
            {
                taxChecked = false;
                applyTaxResponse(result);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            activity.showProgressWithDelay(AppContext.getResources().getString(R.string.please_wait), 100);
        }
    }

    private void executeTaxStatusTask(boolean taxStatus) {
        TaxStatusTask task = new TaxStatusTask(taxStatus);
        task.execute();
    }

    /**
     * Needs myOrder read from the arguments first. For example, product id "P1" gives
     * ["list",["P1"]].
     */
    private String buildTaxRequestBody() {
        String productId = myOrder.getProductId();
        return "[\"list\",[\"" + productId + "\"]]";
    }

    /**
     * reqId is the tag given to OrderHandler. 146 is the cancellation from sendCancelRequest, and
     * 147 is the order submission from fetchRegistrationQuestions.
     */
    private void handleResponseMessage(int reqId, Message cmd) {
        switch (reqId) {
            case 146: {
                activity.showToast(AppContext.getResources().getString(R.string.order_canceled), true);
                scheduleResetView();
                break;
            }
            case 147:
                activity.showToast(AppContext.getResources().getString(R.string.order_complete_message), true);
                AnalyticsUtil.INSTANCE.trackModule("syslv000000000003823");
                // For tag 147, msg.obj is expected to hold the submitted order's details.
                OrderDetails2 details2 = (OrderDetails2) cmd.obj;
                showRegistrationFragment(details2);
                if (getActivity() != null) {
                    LearningStatusMapper.broadcastLearningRefresh(getActivity(), details2.getRegistrationId(), true, true);
                }
                break;
        }
    }


    /**
     * Closes the checkout: on phones it hides the registration container and notifies the target
     * fragment with request 319 and result -1. It then pops the back stack by the name "MyOrder".
     */
    private void resetOrderView() {
        if (!AppshellConfiguration.getInstance().isTablet())
            activity.findViewById(R.id.myClassRegSelection).setVisibility(View.GONE);
        if (this.getTargetFragment() != null)
            this.getTargetFragment().onActivityResult(319, -1, null);
        FragmentUtils.popBackStackByName(getActivity().getSupportFragmentManager(), "MyOrder", 1);

    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Not cancelable, so only the two buttons close it. Confirming sends the DELETE request, and
     * its outcome comes back as message 51 with tag 146, or as 52.
     */
    private void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(AppContext.getResources().getString(R.string.order_cancel_order));
        builder.setMessage(AppContext.getResources().getString(R.string.order_quit_to_cancel));
        builder.setCancelable(false);

        builder.setPositiveButton(AppContext.getResources().getString(R.string.okay),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        sendCancelRequest();
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton(AppContext.getResources().getString(R.string.order_do_not_cancel),
                (dialog, id) -> dismissDialog(dialog, id));

        AlertDialog alert11 = builder.create();
        alert11.show();
        ThemeUtil.styleAlertDialog(alert11);

    }


    /**
     * The meta bean may be null when the questions came from the arguments. The current questions
     * are re-serialised into the new fragment's arguments, and 148 and this fragment are passed so
     * that it can report back.
     */
    private void showRegistrationQuestions(OrderMetaBean orderMetaBean) {

        JsonAdapter<RegistrationQuestionsModel> jsonAdapterQuestionsModel = JsonParser.getMoshi().adapter(RegistrationQuestionsModel.class);

        Bundle registrationBundle = new Bundle();
        registrationBundle.putString("REG_QUESTION_MODEL", jsonAdapterQuestionsModel.serializeNulls().toJson(registrationQuestions));
        Fragment fragment = new RegisterDropCustomFragment(orderMetaBean, OrderTaxFragment.SharedOrderState.orderId, this, (short) 148, orderItemId);
        fragment.setArguments(registrationBundle);
        activity.findViewById(R.id.myClassRegSelection).setVisibility(View.VISIBLE);
        FragmentUtils.addFragmentWithBackStackName(R.id.myClassRegSelection, this.getActivity().getSupportFragmentManager(), fragment, null);
    }

    /**
     * Process-wide static state shared by the checkout steps. onActivityCreated writes it and
     * onDestroy clears the header views. The buttons and title are views, so they are only usable
     * while this fragment's layout is alive.
     */
    public static class SharedOrderState {
        public static Button primaryButton;
        public static Button secondaryButton;
        public static TextView titleView;
        public static ArrayList<SortableEntry> orderItems;
        public static String orderId;
        public static String orderItemId;
        public static boolean initialized;

        /**
         * Sets enter, exit, pop-enter and pop-exit animations. titleView must already be set,
         * because its parent is used to find the scroll view.
         */
        public static void setTransitionAnimations(FragmentTransaction trans) {
            trans.setCustomAnimations(R.anim.scale_slide_right_to_left_enter,
                    R.anim.scale_slide_right_to_left_exit,
                    R.anim.scale_slide_left_to_right_enter,
                    R.anim.scale_slide_left_to_right_exit);
            // The steps share the checkout's one scroll view: each step opens at its top.
            ((View) titleView.getParent()).findViewById(R.id.checkout_steps_scroll).scrollTo(0, 0);
        }
    }

    /**
     * Callable from any thread: it skips a detached fragment and runs the reset on the UI thread.
     */
    private void scheduleResetView() {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(() -> resetOrderView());
    }

    private void showOrderDetailFragment() {
        // Reveals the container that is hidden while tax details load.
        taxContainer.setVisibility(View.VISIBLE);
        BuyNowOrderFragment fragment = BuyNowOrderFragment.newInstance(orderId);
        fragment.setOrder(myOrder);
        fragment.setRegistrationData(registrationQuestions, orderItemId);
        FragmentUtils.replaceFragment(R.id.orderContainer, getActivity().getSupportFragmentManager(), fragment);
    }


    /**
     * With the feature flag on, order metadata is requested and handled as message 94. With it
     * off, the flow goes straight to the stored questions or to order submission. Any exception is
     * only printed.
     */
    private void loadRegistrationIfNeeded() {
        try {
            if (AppshellConfiguration.getInstance().getFuncBean().isEnabled()) {
                activity.showProgress(AppContext.getResources().getString(R.string.please_wait));
                new OrderMetaRequest(new AttributeDetailHandler(this));
            } else {
                activity.dismissProgress();
                handleRegistrationQuestions(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * A meta bean shows the custom registration step with the class name filled in. Without one,
     * stored questions are shown anyway; with neither, the order is submitted directly.
     */
    private void handleRegistrationQuestions(OrderMetaBean orderMetaBean) {
        if (orderMetaBean != null) {
            orderMetaBean.setClassName(myOrder.getName());
            activity.dismissProgress();
            showRegistrationQuestions(orderMetaBean);
        } else if (registrationQuestions != null) {
            showRegistrationQuestions(null);
        } else {
            fetchRegistrationQuestions();
        }
    }

    private void fetchRegistrationQuestions() {
        activity.showProgressWithDelay(AppContext.getResources().getString(R.string.please_wait), 100);
        // Submits the order with an empty list body. Tag 147 routes the success to the
        // order-complete branch of handleResponseMessage.
        new SubmitOrderRequest(SharedOrderState.orderId, 148, new OrderHandler(this, 147), "[\"list\",[]]");
    }

    /**
     * Replaces myOrder with the parsed response. Tracing the flags: a successful exemption check
     * (taxChecked true), or a rerun after an exemption error (taxErrorShown true), loads the
     * subscription order. A plain rerun with no error shows the order detail step.
     */
    private void applyTaxResponse(String result) {

        myOrder = new OrderDetails();
        myOrder.parseOrderJson(result);

        if (taxChecked || taxErrorShown)
            loadTaxDetails();
        else
            showOrderDetailFragment();
    }

    private void showRegistrationFragment(OrderDetails2 details2) {
        // Resets the order view before opening class detail, so the checkout is popped first.
        scheduleResetView();

        ClassDetailFragment classDetailFragment = ClassDetailFragment.Companion.newInstance(details2.getRegistrationId(), false, null, false, true);
        FragmentUtils.replaceFragmentWithDefaultBackStack(
                this.getActivity().getSupportFragmentManager(),
                classDetailFragment);
    }


    /**
     * Handles only what the base class left unhandled and returns false in every case. Codes 51
     * and 52 report the order request outcome, 124 moves on to registration, 94 carries the order
     * metadata, 159 cancels the order, and 123 finishes the tax stage.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (super.handleMessage(msg)) {
            return true;
        }

        if (this.getActivity() == null) {
            return false;
        }

        switch (msg.arg1) {
            case 51:
                int reqId = msg.arg2;
                // The request id is copied into a local so the lambda can capture it.
                getActivity().runOnUiThread(() -> handleResponseMessage(reqId, msg));
                break;
            case 52:
                activity.showToast(AppContext.getResources().getString(R.string.order_unable_cancel), true);
                scheduleResetView();
                break;
            case 124:
                activity.dismissProgress();
                loadRegistrationIfNeeded();
                break;
            case 94:
                final OrderMetaBean orderMetaBean = (OrderMetaBean) msg.obj;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleRegistrationQuestions(orderMetaBean);
                    }
                });
                break;
            // Cancels the order and clears the registration deep-link flag.
            case 159: {
                sendCancelRequest();
                AppshellConfiguration.getInstance().setRegistrationDeepLink(false);
                break;
            }

            case 123: {
                // After an exemption check, the tax status is fetched again with checkTax false.
                // That run clears taxChecked, and it shows the order detail step unless an
                // exemption error was shown.
                if (taxChecked) {
                    executeTaxStatusTask(false);
                } else {
                    activity.dismissProgress();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showOrderDetailFragment();
                        }
                    });
                }
                break;
            }

        }

        return false;
    }

    /**
     * Reads the arguments, publishes shared state, and picks the first step. The rootView from
     * onCreateView must already exist.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (activity instanceof SPCActivity && AppshellConfiguration.getInstance().isTablet()) {
            ((SPCActivity) activity).hideBottomNav();
            showSnackbarMessage(AppContext.getResources().getString(R.string.checkpoint_place_order), true);
        }

        AppshellConfiguration.getInstance().setRegistrationDeepLink(false);

        BaseBundle args = getArguments();

        if (args != null) {
            orderId = args.getString("ORDER_ID");
            orderItemId = args.getString("ORDER_ITEM_ID");
            try {
                // If parsing fails, myOrder stays unset, and buildTaxRequestBody below needs it.
                myOrder = JsonParser.getMoshi().adapter(OrderDetails.class).lenient().fromJson(args.getString("MY_ORDER_BEAN"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                registrationQuestions = JsonParser.getMoshi().adapter(RegistrationQuestionsModel.class).lenient().fromJson(args.getString("REG_QUESTION_MODEL"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        taxContainer = rootView.findViewById(R.id.orderLayout);
        TextView titleTextView = rootView.findViewById(R.id.myClassDetailToolbarTitle);

        final Button primaryButtonView = rootView.findViewById(R.id.primaryButton);
        ThemeUtil.applyAccentTextStyle(primaryButtonView);
        final Button secondaryButtonView = rootView.findViewById(R.id.secondaryButton);
        ThemeUtil.applyAccentTextStyle(secondaryButtonView);

        // Written before any step runs, so each step and TaxStatusTask read this order's ids and
        // header views.
        SharedOrderState.orderId = orderId;
        SharedOrderState.orderItemId = orderItemId;
        SharedOrderState.primaryButton = primaryButtonView;
        SharedOrderState.secondaryButton = secondaryButtonView;
        SharedOrderState.titleView = titleTextView;

        boolean funcFlagOn = AppshellConfiguration.getInstance().getFuncBean().isEnabled();
        if (Boolean.valueOf(funcFlagOn)) {
            new BusinessRuleRequest2((short) 148, buildTaxRequestBody());
        }

        PaymentSettings paymentSettings = AppshellConfiguration.getInstance().getAppCallbacks();

        // The trailing else below belongs to the payments check. With saved cards on, payments on
        // gives the tax stage and payments off gives the detail step. With saved cards off, the
        // tax stage runs only when the subscription rule and service are both on; otherwise the
        // detail step is shown.
        if (paymentSettings.isSaveCardEnabled())
            if (paymentSettings.isPaymentsEnabled()) {
                // A tax-exempt subscription first checks exemption; otherwise the subscription
                // order loads directly.
                if (paymentSettings.isSubscriptionTaxExempt()) executeTaxStatusTask(true);
                else loadTaxDetails();
                // Stays hidden until showOrderDetailFragment reveals it.
                taxContainer.setVisibility(View.GONE);
            } else showOrderDetailFragment();
        else if (paymentSettings.isApplySubscriptionBR() && paymentSettings.isSubscriptionServiceOn()) {
            if (paymentSettings.isSubscriptionTaxExempt()) executeTaxStatusTask(true);
            else loadTaxDetails();
            taxContainer.setVisibility(View.GONE);
        } else showOrderDetailFragment();

    }

    /**
     * The success step decides for itself. Any other step opens the cancel dialog and returns
     * false.
     */
    @Override
    public boolean shouldHandleBack() {
        Fragment fragment = FragmentUtils.findFragment(getActivity().getSupportFragmentManager(), R.id.orderContainer);
        if (fragment instanceof OrderSuccessFragment)
            return ((BaseFragment) fragment).shouldHandleBack();
        else {
            showCancelDialog();
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated once and reused when the view is recreated, so onActivityCreated and onDestroy
        // see the same layout. On phones, the lateral and vertical cart margins are applied.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_payment_container_view, container, false);
            if (!AppshellConfiguration.getInstance().isTablet()) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                int horizontal = (int) AppContext.getResources().getDimension(R.dimen.app_cart_lateral_margin);
                int vertical = (int) AppContext.getResources().getDimension(R.dimen.app_cart_lateral_margin_vertical);
                params.setMargins(horizontal, vertical, horizontal, vertical);
                rootView.setLayoutParams(params);
            }
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the bottom navigation that onActivityCreated hid on tablets.
        if (AppshellConfiguration.getInstance().isTablet()) ((SPCActivity) activity).showBottomNavigation();
        // Drops the shared header views if they still belong to this fragment's layout. Not on a
        // configuration change: the restored steps' onCreate reads them before the new header is set.
        if (rootView != null && !activity.isChangingConfigurations()
                && SharedOrderState.primaryButton == rootView.findViewById(R.id.primaryButton)) {
            SharedOrderState.primaryButton = null;
            SharedOrderState.secondaryButton = null;
            SharedOrderState.titleView = null;
        }
    }

}
