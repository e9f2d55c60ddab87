/*
 * Shows the review step of a buy-now order. It binds an OrderDetails to the summary and price
 * views, lets the user apply a coupon or toggle a tax-exemption checkbox, and moves on to the next
 * step when the shared primary button is clicked. Coupon and order requests report back through
 * handlers bound to this fragment into handleMessage, which passes the message to
 * handleOrderResult on the UI thread. A tax toggle runs a TaxStatusTask, whose JSON result
 * replaces the order and rebinds the views. The title, buttons and order id are shared through
 * static members of SharedOrderState.
 */
package app.payment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.api.ApplyPromotionRequest;
import app.api.EnrollmentMemoRequest;
import app.api.OrderMetaRequest;
import app.api.TaxExemptionRequest;
import app.base.BaseFragment;
import app.model2.OrderDetails;
import app.model2.OrderDetails2;
import app.model2.PaymentSettings;
import app.payment.OrderTaxFragment.SharedOrderState;
import app.response.AttributeDetailHandler;
import app.response.OrderHandler;
import app.response.ReviewItemHandler;

import api.request.SubmitOrderRequest;

import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;
import com.garrinix.spc.R;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.EnrollmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyNowOrderFragment extends BaseFragment implements TextView.OnEditorActionListener, CompoundButton.OnCheckedChangeListener {

    private static String TAG22 = "BuyNowMyOrderFragment";

    private ImageView statusIcon;
    private TextView titleText;
    private TextView orderIdText;
    private TextView quantityText;
    private TextView dateText;
    private TextView trackingText;
    private TextView priceText;
    private TextView totalText;
    private TextView subtotalText;
    private TextView shippingText;
    private TextView taxText;
    private TextView discountText;
    private TextView amountText;
    private CheckBox agreeCheckBox;
    private TextView detailsText;
    private TextView paymentLabel;
    private TableLayout addressTable;
    /**
     * Assigned in onViewCreated only when the promotion service is on. Otherwise it stays null, no
     * editor listener is attached, and no coupon request can start from this screen.
     */
    private EditText couponInput;
    /**
     * Set by setOrder before the fragment is created. It is later replaced either by a coupon
     * result (handleOrderResult, arg1 -1) or by the order parsed from the tax task's JSON.
     */
    private OrderDetails order;
    private RegistrationQuestionsModel questionsModel;
    /**
     * The questions model and token are not read here; showPaymentStep only forwards them to the
     * address or payment fragment.
     */
    private String questionsToken;

    /**
     * Returns a bare instance. Callers then call setOrder, and setRegistrationData if needed,
     * before the fragment is added.
     */
    public static BuyNowOrderFragment newInstance(String token) {
        BuyNowOrderFragment frag = new BuyNowOrderFragment();
        return frag;
    }

    /**
     * Copies order fields into the views found in onViewCreated, so it runs only after the view
     * exists. Each label is a string resource joined to the value with a single space.
     */
    private void bindOrderDetails() {
        statusIcon.setImageResource(EnrollmentUtils.getTypeIcon(order.getDeliveryType()));
        titleText.setText(order.getName());
        orderIdText.setText(AppContext.getInstance().getString(2132018714) + " " + order.getDeliveryType());
        quantityText.setText(AppContext.getInstance().getString(2132018769) + " " + order.getDuration());
        dateText.setText(AppContext.getInstance().getString(2132019117) + " " + order.getLanguage());

        // The tracking row is only made visible here; nothing in this method hides it again.
        if (order.getStartDate() != null) {
            trackingText.setVisibility(View.VISIBLE);
            trackingText.setText(AppContext.getInstance().getString(2132020081) + " " + order.getStartDate().getDateString());
        }

        priceText.setText(order.getPartPrice());
        totalText.setText(order.getPartPrice());
        subtotalText.setText(order.getTotalTax());
        shippingText.setText(order.getCouponDiscount());
        taxText.setText(order.getTotalPrice());
        discountText.setText(String.format(AppContext.getInstance().getString(2132020247), order.getTotalPriceIsocode()));
        amountText.setText(order.getPrice());

        // The profile-discount row is filled only when both the discount name and its value are
        // present; otherwise the whole table holding it is hidden.
        if (order.getProfileDiscount() != null && order.getProfileDiscountValue() != null) {
            TextView pd = (TextView) addressTable.findViewById(R.id.order_profile_discount);
            TextView pdv = (TextView) addressTable.findViewById(R.id.order_profile_discount_value);
            pd.setText(String.format(AppContext.getInstance().getString(2132019508), order.getProfileDiscount()));
            pdv.setText(order.getProfileDiscountValue());
        } else {
            addressTable.setVisibility(View.GONE);
        }

        // For example, a price of "0.00" parses to 0.0. With tax disabled, the shared primary
        // button is relabelled, which matches onClick: in that same case it places the order
        // directly instead of opening the payment step.
        if (Float.parseFloat(order.getPrice()) == 0 && AppshellConfiguration.getInstance().getAppCallbacks().isTaxEnabled() == false)
            SharedOrderState.primaryButton.setText(AppContext.getInstance().getString(2132018611));
    }

    /**
     * Hides this fragment instead of replacing it, adds the next step to fragment_container and
     * records it on the back stack, so Back removes the new step and shows this one again. With
     * tax enabled the next step is the address fragment; otherwise it is the payment fragment for
     * SharedOrderState.orderId. Both get the same order and registration data, with this fragment
     * as their listener.
     */
    private void showPaymentStep() {

        FragmentManager fm = getParentFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        SharedOrderState.setTransitionAnimations(transaction);
        transaction.hide(this);
        Fragment f = null;
        if (AppshellConfiguration.getInstance().getAppCallbacks().isTaxEnabled()) {

            f = BuyNowAddressFragment.newInstance();
            ((BuyNowAddressFragment) f).setOrderBean(order);
            ((BuyNowAddressFragment) f).setRegistrationData(questionsModel, questionsToken);
            ((BuyNowAddressFragment) f).setNavigationListener(this);
            transaction.add(R.id.fragment_container, f);
            transaction.addToBackStack("Address");
        } else {
            f = BuyNowPaymentFragment.newInstance(SharedOrderState.orderId);
            ((BuyNowPaymentFragment) f).setClickListener(this);
            ((BuyNowPaymentFragment) f).setOrder(order);
            ((BuyNowPaymentFragment) f).setQuestions(questionsModel, questionsToken);
            transaction.add(R.id.fragment_container, f);
            transaction.addToBackStack("Payment");
        }
        transaction.commit();
    }

    /**
     * Runs for arg1 51. It uses the same hide-and-add transaction as showPaymentStep. The success
     * fragment receives its result before it is committed, because that fragment's onViewCreated
     * reads the result.
     */
    private void proceedToOrderSuccess(OrderDetails2 result) {
        activity.dismissProgress();
        LogUtil.logLong(TAG22, "proceedToOrderSuccessful-->");
        String userId = SecurePrefs.getInstance().getString("userId");
        EnrollmentMemoRequest enrollmentMemoRequest = new EnrollmentMemoRequest(order.getProductId(), userId, null);

        FragmentManager fm = getParentFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        SharedOrderState.setTransitionAnimations(transaction);
        transaction.hide(this);

        Fragment f = OrderSuccessFragment.newInstance();
        ((OrderSuccessFragment) f).setOrder(order);
        ((OrderSuccessFragment) f).setOrderResult(result);
        transaction.add(R.id.fragment_container, f);
        transaction.addToBackStack("OrderSuccessful");
        transaction.commit();
    }

    /**
     * Reached from onClick only for a zero-price order with tax disabled. When the function bean
     * is enabled, it shows progress and builds an order meta request with a handler bound to this
     * fragment; otherwise it goes straight to requestOrderSummary. Any exception is printed and
     * the screen stays as it is.
     */
    private void checkAndPlaceOrder() {
        try {
            if (AppshellConfiguration.getInstance().getFuncBean().isEnabled()) {
                activity.showProgress(AppContext.getInstance().getString(2132019182));

                OrderMetaRequest metaRequest = new OrderMetaRequest(new AttributeDetailHandler(this));
            } else {
                activity.dismissProgress();
                requestOrderSummary();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after a coupon result has been bound. It hides the keyboard, clears the coupon field,
     * and shows the applied promotion code and the coupon discount, labelled with the order's
     * currency code.
     */
    private void showPromoStatus() {
        activity.showToast(AppContext.getInstance().getString(2132018647), true);
        AppshellConfiguration.getInstance().hideKeyboard(getActivity());
        couponInput.setText("");
        paymentLabel.setVisibility(View.VISIBLE);
        paymentLabel.setText(AppContext.getInstance().getString(2132018646) + " : "
                + order.getPromotionCode());
        detailsText.setVisibility(View.VISIBLE);
        detailsText.setText(String.format(AppContext.getInstance().getString(2132020248),
                order.getTotalPriceIsocode()) + " : " + order.getCouponDiscount());
    }

    /**
     * Used after the server rejects an exemption. Unchecking also fires onCheckedChanged, because
     * the box was checked, so that listener starts its own TaxStatusTask(false) in addition to the
     * one started here.
     */
    private void fetchTaxStatus() {
        agreeCheckBox.setChecked(false);
        new TaxStatusTask(false).execute();
    }

    /**
     * Parses the raw response into a new OrderDetails, dropping the previous order, then rebinds
     * every view from it.
     */
    private void showOrderFromJson(String s) {
        order = new OrderDetails();
        order.parseOrderJson(s);
        bindOrderDetails();
    }

    /**
     * Progress appears after a 100 ms delay. The submit request is built for the shared order id
     * with an OrderHandler bound to this fragment.
     */
    private void requestOrderSummary() {
        activity.showProgressWithDelay(AppContext.getInstance().getString(2132019182), 100L);
        SubmitOrderRequest orderRequest = new SubmitOrderRequest(SharedOrderState.orderId,
                148, new OrderHandler(this, 147), "[\"list\",[]]");
    }

    /**
     * Runs on the UI thread. It dispatches on msg.arg1, and any other value is ignored.
     */
    private void handleOrderResult(Message msg) {
        switch (msg.arg1) {
            // updated order details
            case -1:
                // The order is replaced before rebinding, so showPromoStatus reads the new
                // promotion code and discount.
                order = (OrderDetails) msg.obj;
                bindOrderDetails();
                showPromoStatus();
                break;

            // order placed
            case 51:
                proceedToOrderSuccess((OrderDetails2) msg.obj);
                break;

            // error message
            case 1:
                activity.showAlert((String) (msg.obj));
                break;
        }
    }

    @Override
    public boolean handleMessage(final Message msg) {
        // The base class gets the first chance at the message. Only messages it leaves unprocessed
        // dismiss progress and reach handleOrderResult.
        boolean processed = super.handleMessage(msg);

        if (processed)
            return true;

        activity.dismissProgress();
        // Once detached there is no activity to post to, so the message is reported as not
        // handled.
        if (getActivity() == null)
            return false;

        getActivity().runOnUiThread(() -> handleOrderResult(msg));

        return true;
    }

    /**
     * If no app callbacks are configured, it returns before finding any view, which leaves every
     * view field null. Otherwise the settings decide which rows stay visible.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (AppshellConfiguration.getInstance().getAppCallbacks() == null)
            return;

        PaymentSettings settings = AppshellConfiguration.getInstance().getAppCallbacks();

        // The subscription info is shown only when subscription BR applies and card saving is off.
        if (settings.isApplySubscriptionBR() && !settings.isSaveCardEnabled()) {
            view.findViewById(R.id.order_subscription_info).setVisibility(View.VISIBLE);
        }

        TextView header = (TextView) view.findViewById(R.id.order_header);
        header.setTextColor(ThemeUtil.primaryColor);

        statusIcon = (ImageView) view.findViewById(R.id.order_status_icon);
        statusIcon.setImageTintList(ThemeUtil.primaryTint);
        titleText = (TextView) view.findViewById(R.id.order_class_name);
        orderIdText = (TextView) view.findViewById(R.id.order_class_order_id);
        quantityText = (TextView) view.findViewById(R.id.order_class_quantity);
        dateText = (TextView) view.findViewById(R.id.order_class_date);
        trackingText = (TextView) view.findViewById(R.id.order_class_tracking);
        priceText = (TextView) view.findViewById(R.id.order_price);
        totalText = (TextView) view.findViewById(R.id.order_total);
        subtotalText = (TextView) view.findViewById(R.id.order_subtotal);

        if (!settings.isTaxEnabled()) {
            TableRow row = (TableRow) view.findViewById(R.id.order_row_tax);
            row.setVisibility(View.GONE);
        }
        shippingText = (TextView) view.findViewById(R.id.order_shipping);
        taxText = (TextView) view.findViewById(R.id.order_tax);
        discountText = (TextView) view.findViewById(R.id.order_discount);
        amountText = (TextView) view.findViewById(R.id.order_amount);
        amountText.setTextColor(ThemeUtil.primaryColor);

        if (settings.isPromotionServiceOn()) {
            couponInput = (EditText) view.findViewById(R.id.order_coupon_input);

            ThemeUtil.applyEditTextTint(couponInput, true);
            couponInput.setOnEditorActionListener(this);
        } else {
            TableRow row = (TableRow) view.findViewById(R.id.buy_order_coupon_row);
            row.setVisibility(View.GONE);
        }

        agreeCheckBox = (CheckBox) view.findViewById(R.id.order_tax_agree);
        agreeCheckBox.setButtonTintList(ThemeUtil.checkedTint);
        // Each user toggle starts a TaxStatusTask with the new checked state.
        agreeCheckBox.setOnCheckedChangeListener(this);

        if (!settings.isTaxExemptionEnabled()) {
            TableRow row = (TableRow) view.findViewById(R.id.buy_class_tax_payment_row);
            row.setVisibility(View.GONE);
        }
        paymentLabel = (TextView) view.findViewById(R.id.order_payment_label);
        detailsText = (TextView) view.findViewById(R.id.order_details);
        addressTable = (TableLayout) view.findViewById(R.id.order_profile_coupon);

        // setOrder must have been called before the view is created. One the system recreates
        // has no order, as in onCreate; OrderTaxFragment then puts one with an order in its place.
        if (order != null)
            bindOrderDetails();
    }

    /**
     * Must be called before onCreate, since onCreate wires the primary button only when an order
     * is set.
     */
    public void setOrder(OrderDetails order) {
        this.order = order;
    }

    public void setRegistrationData(RegistrationQuestionsModel questionsModel, String questionsToken) {
        this.questionsModel = questionsModel;
        this.questionsToken = questionsToken;
    }

    @Override
    public boolean shouldHandleBack() {
        return true;
    }

    @Override
    public void onClick(View v) {

        // The primary button is shared with the other steps and sends its clicks here once
        // onCreate has registered this fragment.
        if (v.getId() == R.id.primaryButton) {
            if (Float.parseFloat(order.getPrice()) == 0 && AppshellConfiguration.getInstance().getAppCallbacks().isTaxEnabled() == false)
                checkAndPlaceOrder();
            else
                showPaymentStep();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TaxStatusTask task = new TaxStatusTask(isChecked);

        task.execute();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME Done action is handled; returning false for any other action leaves it to
        // the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            LogUtil.logLong(TAG22, "onEditorAction done clicked");
            String coupon = v.getText().toString();

            // An empty coupon shows a toast and consumes the event without sending a request.
            if (coupon.equals("")) {
                activity.showToast(AppContext.getInstance().getString(2132019618), true);
                return true;
            }
            activity.showProgress(AppContext.getInstance().getString(2132018356));
            // The promotion result arrives through the ReviewItemHandler, and handleOrderResult
            // case -1 binds it.
            ApplyPromotionRequest request = new ApplyPromotionRequest(SharedOrderState.orderId, coupon,
                    new ReviewItemHandler(this));

            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.logLong(TAG22, "onCreate orderID == " + SharedOrderState.orderId);

        // Without an order this instance leaves the shared title and buttons untouched, so the
        // click listener is never set.
        if (order == null) {
            LogUtil.logLong(TAG22, "MyOrdeRBean is null in OnCreate...... return");
            return;
        }
        SharedOrderState.titleView.setText(AppContext.getInstance().getString(2132019286));
        SharedOrderState.secondaryButton.setVisibility(View.INVISIBLE);
        SharedOrderState.primaryButton.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buy_now_order, container, false);
    }

    /**
     * Fetches the order with or without tax exemption off the main thread. doInBackground builds a
     * TaxExemptionRequest with the chosen flag and returns whatever
     * TaxExemptionRequest.getCachedResponse() holds after that constructor returns.
     */
    private class TaxStatusTask extends AsyncTask<String, Integer, String> {

        private boolean includeTax;


        private TaxStatusTask(boolean includeTax) {
            this.includeTax = includeTax;
        }

        @Override
        protected String doInBackground(String... params) {
            TaxExemptionRequest taxRequest = new TaxExemptionRequest(SharedOrderState.orderId, includeTax, true, null);

            return TaxExemptionRequest.getCachedResponse();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            activity.showProgress(AppContext.getInstance().getString(2132019182));
        }

        /**
         * A null result stops after dismissing progress. With exemption on, it walks
         * taxStatusInfo, then detailCode, then exception. If all three are present, the
         * errorMessage is shown and the checkbox is reverted. If any level is missing or null, the
         * result is accepted.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            activity.dismissProgress();
            if (result == null)
                return;

            if (includeTax) {
                try {
                    JSONObject json = new JSONObject(result);

                    if (!json.isNull("taxStatusInfo")) {
                        json = json.getJSONObject("taxStatusInfo");

                        if (!json.isNull("detailCode")) {

                            json = json.getJSONObject("detailCode");

                            if (!json.isNull("exception")) {
                                json = json.getJSONObject("exception");
                                String s = json.getString("errorMessage");
                                activity.showAlert(s);
                                fetchTaxStatus();
                                return;
                            }
                        }
                    }
                    // Marks the exemption as applied and rebinds from the same JSON. A
                    // JSONException, for example when errorMessage is absent, is printed and
                    // leaves the order unchanged.
                    activity.showAlert(AppContext.getInstance().getString(2132020183));
                    SharedOrderState.initialized = true;
                    showOrderFromJson(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Turning the exemption off resets the shared flag and rebinds from the response.
                SharedOrderState.initialized = false;
                showOrderFromJson(result);
            }
        }
    }
}
