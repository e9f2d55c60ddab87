/*
 * Shows a subscription order summary and drives its payment through replies that arrive at
 * handleMessage. onCreate takes over the shared title and buttons in
 * OrderTaxFragment.SharedOrderState, then either opens a dialog and sends a tax-exemption request,
 * or shows progress and requests the order. The arg1 value of each reply picks the next step. A
 * 117 reply stores the order and refreshes the header, a 124 reply supplies the order number and
 * payment id and reveals the submit button, and submitPayment then sends the payment. The 123 and
 * 126 replies call showEmptyState, which pops this screen and hands the shared secondary button to
 * returnFragment.
 */
package app.payment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import app.api.PurchaseOrderPaymentRequest;
import app.api.SubscriptionOrderRequest;
import app.api.TaxExemptionRequest;

import app.base.BaseFragment;

import app.model2.OrderDetails;

import app.response.PaymentResultHandler;
import app.response.PaymentResultParser;
import app.response.TextResultParser;

import com.garrinix.R;
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
/**
 * Implements order review view
 */
public class PaymentSubscriptionOrderFragment extends BaseFragment {

    /**
     * Must be set through setOrderBean before the view is created: onViewCreated reads it without
     * a null check, and onCreate's early return on null does not stop view creation.
     */
    private OrderDetails orderBean;
    /**
     * Becomes the shared secondary button's click listener in showEmptyState.
     */
    private BaseFragment returnFragment;
    /**
     * Taken from the second entry of a 124 reply; until it is set, submitPayment does nothing.
     */
    private String paymentId;

    /**
     * Set only in bindOrderHeaderFields, so reportIfCompleted sends its request only after a 117
     * reply has been handled.
     */
    private boolean orderCompleted;

    /**
     * Kept so the 123 error reply can close the dialog opened from onCreate.
     */
    private AlertDialog dialog2;
    private Button submitButton;
    private TextView orderNumberView;
    private TextView customerEmailView;
    private TextView customerNameView;
    private TextView customerPhoneView;
    private TextView addressView;

    private TextView totalView;
    private TextView planView;

    private static String TAG = "PaymentSubscriptionOrderFragment";
    private RegistrationQuestionsModel registrationQuestions;
    private String questionsKey;

    /**
     * Called from onCreate and again on each 117 reply, with a result handler built around this
     * fragment.
     */
    private void fetchOrder() {
        new SubscriptionOrderRequest(OrderTaxFragment.SharedOrderState.orderId, new PaymentResultHandler(this));
    }

    /**
     * Called on submit and on the 116 and 123 replies; does nothing until orderCompleted is set.
     */
    private void reportIfCompleted() {
        if (orderCompleted) {
            new TaxExemptionRequest(OrderTaxFragment.SharedOrderState.orderId, false, false, null);
        }
    }

    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void dismissAndSubmit(DialogInterface dialog, int id) {
        dialog.dismiss();
        showEmptyState();
    }

    private static void dismissCancelDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    public static PaymentSubscriptionOrderFragment newInstance() {
        return new PaymentSubscriptionOrderFragment();
    }

    /**
     * Pops the back stack, resets the shared title and hides the primary button. The secondary
     * button's listener becomes returnFragment, which is null if setReturnFragment was never
     * called.
     */
    private void showEmptyState() {
        getParentFragmentManager().popBackStack();
        OrderTaxFragment.SharedOrderState.titleView.setText(AppContext.get().getString(2132019565));
        OrderTaxFragment.SharedOrderState.primaryButton.setVisibility(View.INVISIBLE);
        OrderTaxFragment.SharedOrderState.secondaryButton.setOnClickListener(returnFragment);
    }

    /**
     * Hides this fragment rather than removing it and records the step under "ReviewNConfirm", so
     * going back shows this screen with its bound fields intact. The review fragment gets this
     * fragment as its click listener, so its clicks reach onClick here.
     */
    private void openReviewScreen() {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        OrderTaxFragment.SharedOrderState.setTransitionAnimations(transaction);
        transaction.hide(this);
        BuyNowReviewNConfirmFragment fragment = BuyNowReviewNConfirmFragment.newInstance((short) 12);
        fragment.setClickListener(this);
        fragment.setOrder(orderBean);
        fragment.setQuestions(registrationQuestions, questionsKey);
        transaction.add(R.id.content_holder, fragment);
        transaction.addToBackStack("ReviewNConfirm");
        transaction.commit();
    }

    /**
     * Returns silently while paymentId is null, which is the case before a 124 reply. Otherwise it
     * shows progress, runs reportIfCompleted and sends the payment request with a parser built
     * around this fragment.
     */
    private void submitPayment() {

        if (paymentId == null) {
            return;
        }
        baseActivity.showProgressDialog(AppContext.get().getString(2132019182));
        reportIfCompleted();
        new PurchaseOrderPaymentRequest(OrderTaxFragment.SharedOrderState.orderId, paymentId, false, new PaymentResultParser(this, false, (short) 12));
    }

    /**
     * Opened by onCreate in the tax-exemption branch; its only button dismisses it, and the
     * instance is kept in dialog2.
     */
    private void showCancelDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        builder.setTitle(AppContext.get().getString(2132020442));
        builder.setMessage(AppContext.get().getString(2132019570));
        builder.setNeutralButton(AppContext.get().getString(2132019484), (dialog, which) -> dismissDialog(dialog, which));

        dialog2 = builder.create();
        dialog2.show();
        ThemeUtil.styleAlertDialog(dialog2);
    }

    /**
     * Reached from onClick for the cancel button.
     */
    private void showConfirmDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        builder.setTitle(AppContext.get().getString(2132020442));
        builder.setMessage(AppContext.get().getString(2132019566));

        // The positive button leaves the checkout flow, and the negative one just dismisses.
        builder.setPositiveButton(AppContext.get().getString(2132020372), (dialog, which) -> dismissAndSubmit(dialog, which));
        builder.setNegativeButton(AppContext.get().getString(2132019311), (dialog, which) -> dismissCancelDialog(dialog, which));

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        ThemeUtil.styleAlertDialog(alertDialog);
    }

    /**
     * Runs on the UI thread for a 117 reply: marks the order complete and rewrites the plan and
     * total lines from the new orderBean, in the same format onViewCreated used.
     */
    private void bindOrderHeaderFields() {
        orderCompleted = true;
        planView.setText(orderBean.getName() + " : " + orderBean.getTotalPrice());
        totalView.setText(String.format(AppContext.get().getString(2132018909), orderBean.getTotalPriceIsocode()) + " : " + orderBean.getPrice());
    }

    /**
     * Fills the customer section from orderBean and the stored full name, then reveals the submit
     * and primary buttons, which stay hidden until a 124 reply.
     */
    private void bindOrderDetailsFields(String orderNumber) {

        orderNumberView.setText(orderNumber);
        customerEmailView.setText(orderBean.getName());
        customerNameView.setText(SecurePrefs.getInstance().getString("fullName"));
        customerPhoneView.setText(orderBean.getDeliveryType());

        addressView.setText(orderBean.getPrice());

        submitButton.setVisibility(View.VISIBLE);
        OrderTaxFragment.SharedOrderState.primaryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131624574, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        planView = view.findViewById(R.id.order_item_name);
        planView.setText(orderBean.getName() + " : " + orderBean.getTotalPrice());
        TextView discountView = view.findViewById(R.id.order_item_discount);
        // The discount line shows only when both discount fields are non-null.
        if (orderBean.getProfileDiscountValue() == null || orderBean.getProfileDiscount() == null) {
            discountView.setVisibility(View.GONE);
        } else {
            discountView.setText(String.format(AppContext.get().getString(2132019508), orderBean.getProfileDiscount()) + " : " + orderBean.getProfileDiscountValue());
        }

        totalView = view.findViewById(R.id.order_updated_total);
        totalView.setText(String.format(AppContext.get().getString(2132018909), orderBean.getTotalPriceIsocode()) + " : " + orderBean.getPrice());

        submitButton = view.findViewById(R.id.submit_button);
        ThemeUtil.applyPrimaryButtonStyle(submitButton);
        submitButton.setOnClickListener(this);
        // Stays hidden until bindOrderDetailsFields shows it; the 124 reply sets paymentId first,
        // so a tap always finds a payment id.
        submitButton.setVisibility(View.GONE);

        orderNumberView = view.findViewById(R.id.customer_order_number);
        customerEmailView = view.findViewById(R.id.customer_email_address);
        customerNameView = view.findViewById(R.id.customer_full_name);
        customerPhoneView = view.findViewById(R.id.customer_phone);
        addressView = view.findViewById(R.id.customer_credit_card_info);
    }

    public void setOrderBean(OrderDetails order) {
        orderBean = order;
    }

    public void setReturnFragment(BaseFragment fragmentToReturn) {
        returnFragment = fragmentToReturn;
    }

    public void setRegistration(RegistrationQuestionsModel questions, String key) {
        registrationQuestions = questions;
        questionsKey = key;
    }

    /**
     * After the switch the method returns false for every arg1; only the base-class result or a
     * detached activity ends it earlier. The 117 case reads obj as an OrderDetails, and the 124
     * case reads it as a String array of at least two entries: [0] the order number and [1] the
     * payment id.
     */
    @Override
    public boolean handleMessage(Message msg) {

        boolean handled = super.handleMessage(msg);
        if (handled) {
            return true;
        }

        if (getActivity() == null) {
            return false;
        }

        // Every path except 117 dismisses the progress dialog opened by onCreate or submitPayment.
        switch (msg.arg1) {

            case 116:
                baseActivity.dismissProgressDialog();
                baseActivity.showAlert(AppContext.get().getString(2132020061));
                reportIfCompleted();
                break;

            // Leaves the progress dialog open. fetchOrder sends another order request, and the
            // header is rebound from the stored order.
            case 117:
                orderBean = (OrderDetails) msg.obj;
                getActivity().runOnUiThread(() -> {
                    fetchOrder();
                    bindOrderHeaderFields();
                });
                break;

            case 124:
                baseActivity.dismissProgressDialog();
                getActivity().runOnUiThread(() -> {
                    String[] properties = null;
                    if (msg.obj != null) {
                        properties = (String[]) msg.obj;
                    }
                    if (properties != null) {
                        paymentId = properties[1];
                        bindOrderDetailsFields(properties[0]);
                    }
                });
                break;

            // Error reply: shows the message if there is one, leaves the screen through
            // showEmptyState and closes the cancel dialog if it is still showing.
            case 123:
                baseActivity.dismissProgressDialog();
                reportIfCompleted();
                String errorString = (String) msg.obj;
                if (errorString != null) {
                    baseActivity.showToast(errorString, true);
                }
                getActivity().runOnUiThread(this::showEmptyState);
                if (dialog2 != null && dialog2.isShowing()) {
                    dialog2.dismiss();
                }
                break;

            case 125:
                baseActivity.dismissProgressDialog();
                baseActivity.showAlert((String) msg.obj);
                break;

            case 126:
                baseActivity.dismissProgressDialog();
                baseActivity.showToast(AppContext.get().getString(2132020123), true);
                getActivity().runOnUiThread(this::showEmptyState);
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                submitPayment();
                break;
            case R.id.cancel_button:
                showConfirmDialog();
                break;
            // The last cases, so the missing break lets nothing fall through.
            case R.id.primaryButton:
            case R.id.order_details_button:
                openReviewScreen();
        }
    }

    @Override
    public boolean shouldHandleBack() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.log(TAG, "onCreate orderID == " + OrderTaxFragment.SharedOrderState.orderId);

        // Returns early, leaving the shared buttons and title untouched, when no order is set or
        // no app callbacks exist.
        if (orderBean == null || AppshellConfiguration.getInstance().getAppCallbacks() == null) {
            LogUtil.log(TAG, "MyOrdeRBean is null in OnCreate...... return");
            return;
        }

        OrderTaxFragment.SharedOrderState.secondaryButton.setVisibility(View.VISIBLE);
        OrderTaxFragment.SharedOrderState.secondaryButton.setOnClickListener(this);

        // The primary button is wired now but stays invisible until a 124 reply binds the order
        // details.
        OrderTaxFragment.SharedOrderState.primaryButton.setVisibility(View.INVISIBLE);
        OrderTaxFragment.SharedOrderState.primaryButton.setOnClickListener(this);

        OrderTaxFragment.SharedOrderState.titleView.setText(AppContext.get().getString(2132020124));

        // The dialog and the tax request run only while SharedOrderState.initialized is false and
        // the feature is enabled; otherwise progress shows and the order is fetched directly.
        if (AppshellConfiguration.getInstance().getAppCallbacks().isTaxExemptionEnabled() && !OrderTaxFragment.SharedOrderState.initialized) {
            showCancelDialog();
            new TaxExemptionRequest(OrderTaxFragment.SharedOrderState.orderId, (short) 12, new TextResultParser(this));
        } else {
            baseActivity.showProgressDialog(AppContext.get().getString(2132019182));
            fetchOrder();
        }
    }
}
