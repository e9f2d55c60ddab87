/*
 * Collects and checks credit card details for checkout: cardholder names, card number, card type,
 * expiry month and year, and CVV. onViewCreated binds the fields and fills the spinners, and each
 * spinner's first item is a hint. validateForm checks the fields in a fixed order and stops at the
 * first failure. As a side effect, it stores the card type detected from the number in the
 * cardType field. getCardDetails then reads that stored type along with the raw field values, so
 * it reflects the most recent validation.
 */
package app.payment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseFragment;

import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import com.garrinix.util.ThemeUtil;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class CreditCardDetailsFragment extends BaseFragment {

    /**
     * Log tag used by onCreate.
     */
    private static String TAG27 = "CreditCardDetailsFragment";

    private EditText cardHolderFirstName;
    private EditText cardHolderLastName;
    private EditText cardNumberField;
    private Spinner cardTypeSpinner;

    private Spinner expiryMonthSpinner;
    private Spinner expiryYearSpinner;
    private EditText cvvField;

    /**
     * Card type code from the last detection: 1 Visa, 2 Mastercard, 3 Amex, 4 Discover, 0 unknown
     * or never detected. It persists across calls, so a number of three characters or fewer keeps
     * the previous value.
     */
    private short cardType;

    /**
     * Expects at least four characters, with the first two being digits; isCardNumberValid only
     * calls this when the length is greater than 3. The two-digit prefix is checked first. The
     * "6011" and leading "4" tests only run while no type has matched. For example, "6011…" gives
     * prefix 60, matches no case, then matches "6011" and returns 4. "4111…" gives 41 and falls
     * through to the "4" test, returning 1.
     */
    private short detectCardType(String accountNumber) {
        int cardType = 0;
        int firstTwoNumbers = Integer.parseInt(accountNumber.substring(0, 2));

        switch (firstTwoNumbers) {
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
                cardType = 2;
                break;
            case 37:
            case 34:
                cardType = 3;
                break;
            default:
                break;
        }
        // Prefix 65 sets Discover whatever the first switch decided.
        switch (firstTwoNumbers) {
            case 65:
                cardType = 4;
                break;
            default:
                break;
        }

        if (cardType == 0) {
            if (accountNumber.substring(0, 4).equals("6011")) {
                cardType = 4;
            }
        }
        if (cardType == 0) {
            if (accountNumber.substring(0, 1).equals("4")) {
                cardType = 1;
            }
        }
        return (short) cardType;
    }

    /**
     * Zero-pads the type code to three digits, so 2 becomes "002" and an undetected 0 becomes
     * "000".
     */
    private String formatCardType(int type) {
        DecimalFormat df = new DecimalFormat("000");
        return df.format(type);
    }

    /**
     * Compares the last day of the chosen month, at the current time of day, against now. Both
     * spinners must hold a real selection: the year hint would fail Integer.parseInt. validateForm
     * rejects both hints before calling this.
     */
    private boolean isExpiryDateValid() {
        Calendar calendar1 = Calendar.getInstance();
        Date currentTime = calendar1.getTime();

        int expiryYear = Integer.parseInt(expiryYearSpinner.getSelectedItem().toString());
        // Position 0 is the hint, so position 1 (January) maps to Calendar month 0. For example,
        // position 2 with year 2030 gives 28 February 2030.
        int expiryMonth = expiryMonthSpinner.getSelectedItemPosition() - 1; // Account for month spinner's position

        // start from the first day so that setting the month cannot roll over into the next one
        calendar1.set(Calendar.DAY_OF_MONTH, 1);
        calendar1.set(Calendar.YEAR, expiryYear);
        calendar1.set(Calendar.MONTH, expiryMonth);
        // Moves to the month's last day, so a card stays valid through the whole expiry month.
        calendar1.set(Calendar.DAY_OF_MONTH, calendar1.getActualMaximum(Calendar.DAY_OF_MONTH));

        Date expiringTime = calendar1.getTime();

        return expiringTime.after(currentTime);
    }

    /**
     * Requires the selected type label to match the detected type, ignoring case, and the number
     * to be at least 15 characters long. For example, "4111111111111111" with "Visa" selected
     * passes. The same number with "AMEX" selected fails, and so does any 14-digit number.
     */
    private boolean isCardNumberValid() {
        boolean returnValue = false;

        String cardNumber = cardNumberField.getText().toString();

        if (cardNumber.length() > 3)
            cardType = detectCardType(cardNumber);

        String cardDescription = cardTypeSpinner.getSelectedItem().toString();

        if (cardType == 1 && cardDescription.equalsIgnoreCase("VISA")) returnValue = true;
        if (cardType == 2 && cardDescription.equalsIgnoreCase("MASTERCARD")) returnValue = true;
        if (cardType == 3 && cardDescription.equalsIgnoreCase("AMEX")) returnValue = true;
        if (cardType == 4 && cardDescription.equalsIgnoreCase("DISCOVER")) returnValue = true;

        // Applied last, so a short number fails even when its type matched.
        if (cardNumber.length() < 15) returnValue = false;

        return returnValue;

    }


    public static CreditCardDetailsFragment newInstance() {
        return new CreditCardDetailsFragment();
    }

    /**
     * Utility method to populate the spinners
     */
    private void populateSpinners() {
        // the months
        ArrayList<String> monthList = new ArrayList<>(13);
        monthList.add(AppContext.getResources().getString(R.string.checkpoint_month_hint)); // The first element as a hint
        String[] months = new DateFormatSymbols(AppshellConfiguration.getInstance().getLocale()).getMonths();
        // getMonths can return a thirteenth, empty entry, so only the first twelve names are kept.
        // The list then has 13 items: the hint plus January to December.
        Collections.addAll(monthList, Arrays.copyOf(months, 12));

        ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, monthList);
        expiryMonthSpinner.setAdapter(monthAdapter);

        // the years
        ArrayList<String> yearsList = new ArrayList<>(26);
        yearsList.add(AppContext.getResources().getString(R.string.checkpoint_year_hint)); // The first element as a hint

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        // Offers the current year and the following 24 years, 25 in all, after the hint.
        for (int i = 0; i < 25; i++) {
            yearsList.add(i + currentYear + "");
        }
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, yearsList);
        expiryYearSpinner.setAdapter(yearAdapter);

        //Card Type

        ArrayList<String> cardTypeList = AppshellConfiguration.getInstance().getAppCallbacks().getSupportedCreditCardTypes();
        ArrayAdapter<String> cardTypeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, cardTypeList);
        cardTypeSpinner.setAdapter(cardTypeAdapter);
    }

    /**
     * Returns the fields in a fixed order: first name, last name, three-digit type code, card
     * number, two-digit month, year, CVV. The type code is whatever the last isCardNumberValid
     * call detected, so validateForm should run first.
     */
    public String[] getCardDetails() {
        int expirationMonth = expiryMonthSpinner.getSelectedItemPosition();
        //format ex:  09
        DecimalFormat df = new DecimalFormat("00");
        // The raw spinner position is used here. Because position 0 is the hint, position 9 is
        // September and formats as "09".
        String expirationMonthVal = df.format(expirationMonth);

        String[] cardDetails = new String[]{
                cardHolderFirstName.getText().toString(),
                cardHolderLastName.getText().toString(),
                formatCardType(cardType),
                cardNumberField.getText().toString(),
                String.valueOf(expirationMonthVal),
                expiryYearSpinner.getSelectedItem().toString(),
                cvvField.getText().toString()

        };

        return cardDetails;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without app callbacks, the views are not bound and the spinners stay empty.
        if (AppshellConfiguration.getInstance().getAppCallbacks() == null) return;

        cardTypeSpinner = view.findViewById(R.id.checkpoint_card_type_spinner);
        expiryMonthSpinner = view.findViewById(R.id.checkpoint_month_spinner);
        expiryYearSpinner = view.findViewById(R.id.checkpoint_year_spinner);
        cardHolderFirstName = view.findViewById(R.id.checkpoint_cc_fname);
        ThemeUtil.applyEditTextTint(cardHolderFirstName, true);
        cardHolderLastName = view.findViewById(R.id.checkpoint_cc_lname);
        ThemeUtil.applyEditTextTint(cardHolderLastName, true);
        cardNumberField = view.findViewById(R.id.checkpoint_cc_number);
        ThemeUtil.applyEditTextTint(cardNumberField, true);
        cvvField = view.findViewById(R.id.checkpoint_cc_cvv);
        ThemeUtil.applyEditTextTint(cvvField, true);

        // Must run after the spinners above are bound, since it sets their adapters.
        populateSpinners();
    }

    /**
     * Checks in order: card type, first name, last name, card number, month, year, CVV, card
     * number against type, then expiry. The first failure shows a field error or a toast and
     * returns false. Every later check is skipped, so only one error shows at a time.
     */
    public boolean validateForm() {
        boolean isValidForm = true;

        // Compares the label against the hint string, so the card type list's hint must be exactly
        // that resource text.
        if (cardTypeSpinner.getSelectedItem().toString().equals(AppContext.getResources().getString(R.string.checkpoint_card_type_hint))) {
            activity.showToast(AppContext.getResources().getString(R.string.checkpoint_card_type_err_msg), true);
            return false;
        }

        if (TextUtils.isEmpty(cardHolderFirstName.getText()))
        {
            cardHolderFirstName.setError(AppContext.getResources().getString(R.string.err_invalid_input));
            return false;
        }

        if (TextUtils.isEmpty(cardHolderLastName.getText()))
        {
            cardHolderLastName.setError(AppContext.getResources().getString(R.string.err_invalid_input));
            return false;
        }

        if (TextUtils.isEmpty(cardNumberField.getText()))
        {
            cardNumberField.setError(AppContext.getResources().getString(R.string.err_invalid_input));
            return false;
        }

        if (expiryMonthSpinner.getSelectedItem().toString().equals(AppContext.getResources().getString(R.string.checkpoint_month_hint))) {
            activity.showToast(AppContext.getResources().getString(R.string.checkpoint_exp_month_err_msg), true);
            return false;
        }

        if (expiryYearSpinner.getSelectedItem().toString().equals(AppContext.getResources().getString(R.string.checkpoint_year_hint))) {
            activity.showToast(AppContext.getResources().getString(R.string.checkpoint_exp_year_err_msg), true);
            return false;
        }

        if (TextUtils.isEmpty(cvvField.getText()))
        {
            cvvField.setError(AppContext.getResources().getString(R.string.err_invalid_input));
            return false;
        }

        if (isValidForm) {
            // Also refreshes the cardType field that getCardDetails reports.
            boolean validCard = isCardNumberValid();

            if (!validCard) {
                cardNumberField.setError(AppContext.getResources().getString(R.string.checkpoint_invalid_cc_number));
                return false;
            }
        }

        if (isValidForm) {
            // Reached only after both hint checks pass, so the year parses as a number.
            boolean validDate = isExpiryDateValid();
            if (!validDate) {
                activity.showToast(AppContext.getResources().getString(R.string.checkpoint_invalid_exdate), true);
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public boolean shouldHandleBack() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the order id that OrderTaxFragment published in its shared static state.
        LogUtil.logLong(CreditCardDetailsFragment.TAG27, "onCreate orderID == " + OrderTaxFragment.SharedOrderState.orderId);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_credit_card_details, container, false);
        return fragmentView;
    }
}
