/*
 * Runs the credit-card checkout step as a two-page ViewPager: the card form on page 0 and the
 * billing address form on page 1. Two toggles stay in step with the current page. Given an order,
 * onCreate takes over the shared header buttons and GETs the saved billing address; a reply with
 * op code -1 carries values that fill the address form. On the primary button both forms are
 * validated. Only when both pass does submitPayment PUT the address, gather address and card
 * fields into paymentJson, and push the review screen with that JSON. Cancel asks for confirmation
 * before leaving the step.
 */
package app.payment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.api.BillingAddressRequest;
import app.base.BaseFragment;
import app.model2.OrderDetails;
import app.response.AddressHandler;

import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;

import org.json.JSONObject;

public class PaymentCreditCardFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    private static String TAG29 = "PaymentCreditCardFragment";
    private OrderDetails orderBean;
    private BaseFragment backFragment;
    private ViewPager pager;
    /**
     * Assigned only inside PaymentPagerAdapter.getItem, so it refers to the most recently created
     * page instance.
     */
    private BuyNowBillingAddressFragment addressFragment;
    private CreditCardDetailsFragment cardFormFragment;
    private RegistrationQuestionsModel questionsModel;
    private String questionsTag;
    private ToggleButton cardToggle;
    private ToggleButton billingToggle;
    /**
     * Recreated by updateAddress on every submit and then extended by updateCardDetails, so it
     * holds only the values of the latest attempt.
     */
    private JSONObject paymentJson;

    public static PaymentCreditCardFragment newInstance() {
        PaymentCreditCardFragment instance = new PaymentCreditCardFragment();

        return instance;
    }

    /**
     * Unlike the invoice step, the secondary button's visibility is left as onCreate set it. Only its
     * listener is pointed at backFragment.
     */
    private void showIdleState() {
        getParentFragmentManager().popBackStack();
        OrderTaxFragment.SharedOrderState.titleView.setText(AppContext.getContext().getString(R.string.string_checkout));
        OrderTaxFragment.SharedOrderState.primaryButton.setVisibility(View.INVISIBLE);
        OrderTaxFragment.SharedOrderState.secondaryButton.setOnClickListener(backFragment);
    }

    /**
     * updateAddress must run first, because it creates paymentJson and updateCardDetails writes
     * into it. Any exception is printed and the review screen is not shown. The address PUT may
     * already have been sent if the card step fails.
     */
    private void submitPayment() {

        try {

            updateAddress();
            updateCardDetails();

            FragmentTransaction ft = getParentFragmentManager().beginTransaction();
            OrderTaxFragment.SharedOrderState.setTransitionAnimations(ft);

            ft.hide(this);
            BuyNowReviewNConfirmFragment fragment =
                    BuyNowReviewNConfirmFragment.newInstance((short) 142);
            fragment.setClickListener(this);
            fragment.setOrder(orderBean);
            fragment.setQuestions(questionsModel, questionsTag);
            fragment.setExtraDetails(paymentJson);
            ft.add(R.id.order_container, fragment);
            ft.addToBackStack("ReviewNConfirm");
            ft.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Target of the positive button's method reference; it leaves the step.
     */
    private void onCancelConfirmed(DialogInterface di, int which) {
        di.dismiss();
        showIdleState();
    }

    private static void dismissDialog(DialogInterface di, int which) {
        di.dismiss();
    }

    /**
     * OK leaves the step through showIdleState. Cancel only closes the dialog.
     */
    private void showCancelDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
        alertDialogBuilder.setTitle(AppContext.getContext().getString(2132020442));
        alertDialogBuilder.setMessage(AppContext.getContext().getString(R.string.cancel_dialog_msg3));
        alertDialogBuilder.setPositiveButton(AppContext.getContext().getString(R.string.string_ok),
                this::onCancelConfirmed);

        alertDialogBuilder.setNegativeButton(AppContext.getContext().getString(R.string.string_cancel),
                PaymentCreditCardFragment::dismissDialog);

        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
        ThemeUtil.styleAlertDialog(alert);
    }

    private void updateAddress() throws Exception {
        // Indices used here: 0 to 2 are address lines, 3 is city, 4 is state, 5 is zip, 6 is
        // country and 7 is email. The array needs at least eight entries.
        String[] data = addressFragment.collectFormValuesWithPo();
        LogUtil.logLong(TAG29, "updateAddressDetails------------>");
        // JSONObject.quote escapes each value and wraps it in double quotes. Input containing
        // quotes or backslashes therefore cannot break the body's JSON.
        final String postBody =
                "{" +
                        "\"@type\":\"com.saba.primitives.AddressDetail\"," +
                        "\"email\":" + JSONObject.quote(data[7]) +
                        ",\"addr1\":" + JSONObject.quote(data[0]) +
                        ",\"addr2\":" + JSONObject.quote(data[1]) +
                        ",\"addr3\":" + JSONObject.quote(data[2]) +
                        ",\"city\":" + JSONObject.quote(data[3]) +
                        ",\"state\":" + JSONObject.quote(data[4]) +
                        ",\"country\":" + JSONObject.quote(data[6]) +
                        ",\"zip\":" + JSONObject.quote(data[5]) +
                        "}";

        LogUtil.logLong(TAG29, "postBody = " + postBody);
        // Sent with adapter tag 2. The GET in onCreate uses tag 1.
        String userId = SecurePrefs.getInstance().getString("userId");
        new BillingAddressRequest("PUT", userId, postBody,
                new AddressHandler(this, (short) 2));

        // The review payload uses its own key names (address1, not addr1), built from the same
        // form values.
        paymentJson = new JSONObject();
        paymentJson.put("address1", data[0]);
        paymentJson.put("address2", data[1]);
        paymentJson.put("address3", data[2]);
        paymentJson.put("city", data[3]);
        paymentJson.put("state", data[4]);
        paymentJson.put("zip", data[5]);
        paymentJson.put("country", data[6]);
        paymentJson.put("email", data[7]);
    }

    private void updateCardDetails() throws Exception {
        // Indices: 0 first name, 1 last name, 2 card type, 3 number, 4 expiry month, 5 expiry
        // year, 6 security code. paymentJson must already exist.
        String[] data = cardFormFragment.getCardDetails();
        paymentJson.put("firstName", data[0]);
        paymentJson.put("lastName", data[1]);
        paymentJson.put("cardType", data[2]);
        paymentJson.put("cardNumber", data[3]);
        paymentJson.put("expiryMonth", data[4]);
        paymentJson.put("expiryYear", data[5]);
        paymentJson.put("securityCode", data[6]);
    }

    private boolean isAddressValid() {
        return addressFragment.validateForm();
    }

    private boolean isCardValid() {
        return cardFormFragment.validateForm();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cardToggle = (ToggleButton) view.findViewById(R.id.enter_billing_address);
        ThemeUtil.applyToggleBackground(cardToggle);
        billingToggle = (ToggleButton) view.findViewById(R.id.select_payment_method);
        ThemeUtil.applyToggleBackground(billingToggle);
        pager = (ViewPager) view.findViewById(R.id.order_pager);
        // The child fragment manager makes the pages children of this fragment. Toggles are bound
        // only after the pager exists, because their handlers switch its page.
        PaymentPagerAdapter mPaymentAdapter = new PaymentPagerAdapter(getChildFragmentManager());
        pager.setAdapter(mPaymentAdapter);
        pager.setOnPageChangeListener(this);
        bindToggles(pager);

    }

    public void setOrderBean(OrderDetails bean) {
        this.orderBean = bean;
    }

    public void setBackFragment(BaseFragment backFragment) {
        this.backFragment = backFragment;
    }

    public void setQuestions(RegistrationQuestionsModel questionsModel, String questionsTag) {
        this.questionsModel = questionsModel;
        this.questionsTag = questionsTag;
    }

    @Override
    public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {

    }

    @Override
    public boolean handleMessage(Message msg) {

        if (super.handleMessage(msg)) return true;

        if (getActivity() == null) return false;

        int opCode = msg.arg1;

        // Only op code -1 is handled. msg.obj is the String[] of saved address values, applied to
        // the address form on the UI thread.
        if (opCode == -1) {
            String data[] = (String[]) msg.obj;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addressFragment.setFormValues(data);
                }
            });
        }

        return false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.primaryButton:

                AppshellConfiguration.getInstance().hideKeyboardFromFocus(getActivity());
                // Both validations always run. Example: if the card and the address are both
                // invalid, page 0 is shown and stays, because the flag is already false. If only
                // the address is invalid, page 1 is shown.
                boolean isReadyForPayment = true;

                if (!isCardValid()) {
                    isReadyForPayment = false;
                    pager.setCurrentItem(0);
                }

                if (!isAddressValid()) {
                    if (isReadyForPayment) {
                        pager.setCurrentItem(1);
                    }
                    isReadyForPayment = false;
                }

                if (isReadyForPayment) {
                    submitPayment();
                }
                break;

            case R.id.cancel_payment:
                showCancelDialog();
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {

        // On page 0, the card toggle is checked and disabled while the billing toggle is unchecked
        // and enabled. Page 1 mirrors this. Only the toggle for the other page can be tapped.
        boolean value = position == 0;
        boolean other = position == 1;

        cardToggle.setChecked(value);
        cardToggle.setEnabled(other);
        billingToggle.setChecked(other);
        billingToggle.setEnabled(value);
    }

    @Override
    public boolean shouldHandleBack() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.logLong(TAG29, "onCreate orderID == " + OrderTaxFragment.SharedOrderState.orderId);

        // Without an order, the header is left untouched and no address is fetched.
        if (orderBean == null) {
            LogUtil.logLong(TAG29, "MyOrdeRBean is null in OnCreate...... return");
            return;
        }

        OrderTaxFragment.SharedOrderState.secondaryButton.setVisibility(View.VISIBLE);
        OrderTaxFragment.SharedOrderState.secondaryButton.setOnClickListener(this);
        OrderTaxFragment.SharedOrderState.primaryButton.setVisibility(View.VISIBLE);
        OrderTaxFragment.SharedOrderState.primaryButton.setOnClickListener(this);


        OrderTaxFragment.SharedOrderState.titleView.setText(AppContext.getContext().getString(R.string.lbl_pcc));

        // Fetches the user's saved billing address with adapter tag 1.
        String userId = SecurePrefs.getInstance().getString("userId");
        new BillingAddressRequest("GET", userId, null,
                new AddressHandler(this, (short) 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buynow_creditcard, container, false);
    }

    /**
     * A ToggleButton flips its own checked state on click. Each handler therefore only clears the
     * other toggle and swaps enabled states. This matches the state onPageSelected sets for the target page.
     */
    private void bindToggles(final ViewPager viewPager) {

        cardToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billingToggle.setChecked(false);
                billingToggle.setEnabled(true);
                cardToggle.setEnabled(false);
                viewPager.setCurrentItem(0);
            }
        });

        billingToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardToggle.setChecked(false);
                billingToggle.setEnabled(false);
                cardToggle.setEnabled(true);
                viewPager.setCurrentItem(1);
            }
        });
    }

    /**
     * The page count is fixed at two and the pages have no titles. Any other position yields null.
     */
    private class PaymentPagerAdapter extends FragmentStatePagerAdapter {

        private int pageCount = 2;

        PaymentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentStatePagerAdapter may destroy pages and call this again. Each call creates a
            // new instance and overwrites the outer field, so validation and collection always use
            // the newest page.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    cardFormFragment = CreditCardDetailsFragment.newInstance();

                    fragment = cardFormFragment;
                    break;
                case 1:
                    // The address page receives the order and this fragment as its source.
                    addressFragment = BuyNowBillingAddressFragment.newInstance((short) 155);
                    addressFragment.setOrderBean(orderBean);
                    addressFragment.setSourceFragment(PaymentCreditCardFragment.this);
                    fragment = addressFragment;
                    break;
            }
            return fragment;
        }
    }
}
