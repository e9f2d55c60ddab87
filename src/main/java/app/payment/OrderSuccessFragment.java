/*
 * Shows a placed order. Descriptive fields come from the OrderDetails, while totals, order number,
 * status, date and optional payment details come from the OrderDetails2 result. Both setters must
 * be called before the view is created, because onViewCreated and bindOrderDetails read both
 * objects. onCreate takes over the shared primary button, and showActionButton then labels and
 * tags it by the order status code. onClick and shouldHandleBack compare that tag to decide
 * whether to leave through openPaymentScreen and whether to open the class detail screen.
 */
package app.payment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.base.BaseFragment;
import app.classdetail.ClassDetailFragment;
import app.model2.OrderDetails;
import app.model2.OrderDetails2;
import app.payment.OrderTaxFragment.SharedOrderState;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.EnrollmentUtils;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.ThemeUtil;

/**
 * Shows the details of a placed order and its status.
 */

public class OrderSuccessFragment extends BaseFragment {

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
    private TextView detailsText;
    private TextView paymentLabel;
    /**
     * Despite its name, this field holds the order date.
     */
    private TextView addressText;
    /**
     * These five labels are assigned in onViewCreated, and written by bindOrderDetails, only when
     * the result has payment details; otherwise they stay null.
     */
    private TextView extraLabel1;
    private TextView extraLabel2;
    private TextView extraLabel3;
    private TextView extraLabel4;
    private TextView extraLabel5;
    /**
     * Holds the profile-discount row, which is hidden when the result has no discount name or
     * value.
     */
    private TableRow detailsRow;
    private OrderDetails2 orderResult;
    private OrderDetails order;

    public static OrderSuccessFragment newInstance() {
        OrderSuccessFragment frag = new OrderSuccessFragment();

        return frag;
    }

    /**
     * Unlike the buy-now screen, the amounts and currency come from the order result, not from the
     * order. The order date must be present, since its date string is read without a check.
     */
    private void bindOrderDetails() {
        statusIcon.setImageResource(EnrollmentUtils.getTypeIcon(order.getDeliveryType()));
        titleText.setText(order.getName());
        orderIdText.setText(AppContext.getInstance().getString(2132018714) + " " + order.getDeliveryType());
        quantityText.setText(AppContext.getInstance().getString(2132018769) + " " + order.getDuration());
        dateText.setText(AppContext.getInstance().getString(2132019117) + " " + order.getLanguage());

        if (order.getStartDate() != null) {
            trackingText.setVisibility(View.VISIBLE);
            trackingText.setText(AppContext.getInstance().getString(2132020081) + " " + order.getStartDate().getDateString());
        }

        priceText.setText(orderResult.getPartPrice());
        totalText.setText(orderResult.getPartPrice());
        subtotalText.setText(orderResult.getTotalTax());
        shippingText.setText(orderResult.getCouponDiscount());
        taxText.setText(orderResult.getTotalPrice());
        discountText.setText(String.format(AppContext.getInstance().getString(2132020247), orderResult.getCurrency()));
        amountText.setText(orderResult.getPrice());

        if (orderResult.getProfileDiscount() != null && orderResult.getProfileDiscountValue() != null) {
            TextView pd = (TextView) detailsRow.findViewById(R.id.buy_order_profile_discount);
            TextView pdv = (TextView) detailsRow.findViewById(R.id.buy_order_profile_discount_value);
            pd.setText(String.format(AppContext.getInstance().getString(2132019508), orderResult.getProfileDiscount()));
            pdv.setText(orderResult.getProfileDiscountValue());
        } else {
            detailsRow.setVisibility(View.GONE);
        }
        paymentLabel.setText(orderResult.getOrderNumber());
        detailsText.setText(orderResult.getOrderStatus());
        addressText.setText(orderResult.getOrderDate().getDateString());

        // Uses the same check as onViewCreated, so the extra labels are only touched when they
        // have been assigned.
        if (orderResult.isPaymentPresent()) {
            extraLabel1.setText(orderResult.getPaymentMethod());
            extraLabel2.setText(orderResult.getPaymentReference());
            extraLabel3.setText(orderResult.getPaymentStatus());
            extraLabel5.setText(String.format(AppContext.getInstance().getString(2132018642), orderResult.getCurrency()));
            extraLabel4.setText(orderResult.getPaymentAmount());
        }
    }

    /**
     * Status 100 and 105 show a marker inside the handouts layout and set the button's text and
     * tag to the same string, with green or red status text. Status 700 shows the payment layout,
     * uses another string and puts the status text in the title. Any other code leaves the
     * layouts, button and title as they were.
     */
    private void showActionButton(View rootView) {

        LinearLayout layout;
        View appliedLabel;
        LinearLayout handoutsLabel;
        int textColor = 0;
        if (orderResult.getOrderStatusCode() == 100) {
            handoutsLabel = (LinearLayout) rootView.findViewById(R.id.buynowhandoutsLabel);
            appliedLabel = handoutsLabel.findViewById(R.id.buyorderAppliedfor);
            appliedLabel.setVisibility(View.VISIBLE);
            layout = handoutsLabel;
            // Text and tag are set together because onClick and shouldHandleBack compare the tag,
            // not the visible text.
            SharedOrderState.primaryButton.setText(AppContext.getInstance().getString(2132020319));
            SharedOrderState.primaryButton.setTag(AppContext.getInstance().getString(2132020319));
            SharedOrderState.titleView.setText(AppContext.getInstance().getString(2132019503));
            textColor = Color.GREEN;
            detailsText.setTextColor(textColor);
        } else if (orderResult.getOrderStatusCode() == 105) {
            handoutsLabel = (LinearLayout) rootView.findViewById(R.id.buynowhandoutsLabel);
            appliedLabel = handoutsLabel.findViewById(R.id.buy_order_rejected);
            appliedLabel.setVisibility(View.VISIBLE);
            layout = handoutsLabel;
            SharedOrderState.primaryButton.setText(AppContext.getInstance().getString(2132020319));
            SharedOrderState.primaryButton.setTag(AppContext.getInstance().getString(2132020319));
            SharedOrderState.titleView.setText(AppContext.getInstance().getString(2132019503));
            textColor = Color.RED;
            detailsText.setTextColor(textColor);
        } else if (orderResult.getOrderStatusCode() == 700) {
            layout = (LinearLayout) rootView.findViewById(R.id.buy_order_payment_layout);
            SharedOrderState.primaryButton.setText(AppContext.getInstance().getString(2132020259));
            SharedOrderState.primaryButton.setTag(AppContext.getInstance().getString(2132020259));
            SharedOrderState.titleView.setText(orderResult.getOrderStatus());
            textColor = Color.RED;
            detailsText.setTextColor(textColor);
        } else
            layout = null;

        if (layout != null)
            layout.setVisibility(View.VISIBLE);
    }

    /**
     * On phones it hides the scroll container. It then pops the back stack by the "MyOrder" name
     * and marks the order completed. Only when true does it replace the screen with the class
     * detail for the result's registration id.
     */
    private void openPaymentScreen(boolean isEnrollmentSuccess) {

        if (AppshellConfiguration.getInstance().isTablet() == false) {
            activity.findViewById(R.id.scroll_container).setVisibility(View.GONE);
        }
        FragmentUtils.popBackStackByName(getActivity().getSupportFragmentManager(), "MyOrder", 1);

        AppshellConfiguration.getInstance().setOrderCompleted(true);

        if (isEnrollmentSuccess) {
            ClassDetailFragment classDetailFragment = ClassDetailFragment.Companion.newInstance(orderResult.getRegistrationId(), false, null, false, true);

            FragmentUtils.replaceFragmentWithDefaultBackStack(getActivity().getSupportFragmentManager(), classDetailFragment);
        }
    }

    public void setOrder(OrderDetails order) {
        this.order = order;
    }

    /**
     * Package-private; BuyNowOrderFragment.proceedToOrderSuccess sets it before committing this
     * fragment.
     */
    void setOrderResult(OrderDetails2 result) {
        orderResult = result;
    }

    @Override
    public boolean handleMessage(final Message msg) {
        boolean processed = super.handleMessage(msg);
        if (processed) {
            return true;
        }
        return false;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The info message appears only on tablets, and only when hosted by SPCActivity.
        if (activity instanceof SPCActivity && AppshellConfiguration.getInstance().isTablet()) {
            showInfoMessage(AppContext.getInstance().getString(2132018549));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (AppshellConfiguration.getInstance().getAppCallbacks() == null)
            return;

        TextView heading = (TextView) view.findViewById(R.id.buy_order_success_heading);
        heading.setTextColor(ThemeUtil.primaryColor);
        statusIcon = (ImageView) view.findViewById(R.id.buy_class_status_icon);
        statusIcon.setImageTintList(ThemeUtil.primaryTint);
        titleText = (TextView) view.findViewById(R.id.buy_class_name);
        orderIdText = (TextView) view.findViewById(R.id.buy_class_order_id);
        quantityText = (TextView) view.findViewById(R.id.buy_class_quantity);
        dateText = (TextView) view.findViewById(R.id.buy_class_date);
        trackingText = (TextView) view.findViewById(R.id.buy_order_payment_tracking);
        priceText = (TextView) view.findViewById(R.id.buy_order_price);
        totalText = (TextView) view.findViewById(R.id.buy_order_total);
        subtotalText = (TextView) view.findViewById(R.id.buy_order_subtotal);

        if (!AppshellConfiguration.getInstance().getAppCallbacks().isTaxEnabled()) {
            TableRow row = (TableRow) view.findViewById(R.id.buy_order_row_tax);
            row.setVisibility(View.GONE);
        }
        shippingText = (TextView) view.findViewById(R.id.buy_order_shipping);
        taxText = (TextView) view.findViewById(R.id.buy_order_tax);
        discountText = (TextView) view.findViewById(R.id.buy_order_discount);
        TextView labelText = (TextView) view.findViewById(R.id.buy_order_amount_label);
        labelText.setTextColor(ThemeUtil.primaryColor);
        amountText = (TextView) view.findViewById(R.id.buy_order_amount);
        amountText.setTextColor(ThemeUtil.primaryColor);
        detailsRow = (TableRow) view.findViewById(R.id.buy_order_profile_coupon);
        paymentLabel = (TextView) view.findViewById(R.id.buy_order_payment_label);
        detailsText = (TextView) view.findViewById(R.id.buy_order_details);
        addressText = (TextView) view.findViewById(R.id.buy_order_address);
        // Without payment details the payment table is hidden and the extra labels are not looked
        // up.
        if (!orderResult.isPaymentPresent()) {
            TableLayout details = (TableLayout) view.findViewById(R.id.buy_credit_card_layout);
            details.setVisibility(View.GONE);
        } else {
            extraLabel1 = (TextView) view.findViewById(R.id.buy_order_extra_label_1);
            extraLabel2 = (TextView) view.findViewById(R.id.buy_order_extra_label_2);
            extraLabel3 = (TextView) view.findViewById(R.id.buy_order_extra_label_3);
            extraLabel4 = (TextView) view.findViewById(R.id.buy_order_extra_label_4);
            extraLabel5 = (TextView) view.findViewById(R.id.buy_order_extra_label_5);
        }

        // showActionButton runs first and needs detailsText assigned above. Both calls need
        // orderResult already set.
        showActionButton(view);
        bindOrderDetails();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.primaryButton) {
            // Example: with status 105, showActionButton gave the button the first tag, so a click
            // opens the class detail. With status 700 the second tag leaves the screen without it.
            if (v.getTag().equals(AppContext.getInstance().getString(2132020319))) {
                if (orderResult.getOrderStatusCode() == 100)
                    openPaymentScreen(true);
                else if (orderResult.getOrderStatusCode() == 105)
                    openPaymentScreen(true);
            } else if (v.getTag().equals(AppContext.getInstance().getString(2132020259)))
                openPaymentScreen(false);
        }
    }

    @Override
    public boolean shouldHandleBack() {
        // Back acts like the primary button for the same tags and status codes. When neither tag
        // matches, nothing happens before it returns false.
        if (SharedOrderState.primaryButton.getTag().equals(AppContext.getInstance().getString(2132020319))
                && (orderResult.getOrderStatusCode() == 100 || orderResult.getOrderStatusCode() == 105))
            openPaymentScreen(true);
        else if (SharedOrderState.primaryButton.getTag().equals(AppContext.getInstance().getString(2132020259)))
            openPaymentScreen(false);

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onViewCreated, so the label and tag from showActionButton are
        // applied after this setup.
        SharedOrderState.primaryButton.setVisibility(View.VISIBLE);
        SharedOrderState.primaryButton.setOnClickListener(this);
        SharedOrderState.secondaryButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_buy_now_order_success_message, container, false);
        return v;
    }

}
