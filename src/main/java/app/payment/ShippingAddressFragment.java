/*
 * Collects and checks a shipping address for an order. setOrder must supply the order before
 * onCreate, which builds the AutoCompleteHelper seeded with the order's country and state.
 * onViewCreated binds the seven fields, gives the helper the country field and prefills every
 * field from the order. setStateList arrives later with the state entries, fills the state
 * dropdown and passes the same list to the helper. The host then calls validateFields and, when it
 * passes, getAddressValues, which turns country and state text into helper keys where it can.
 */
package app.payment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseFragment;

import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppContext;
import com.garrinix.util.AutoCompleteHelper;
import com.garrinix.util.LogUtil;

import java.util.ArrayList;

import app.model2.OrderDetails;
import app.model2.SortableEntry;

public class ShippingAddressFragment extends BaseFragment {

    private static String TAG = "BuyNowShippingAddressFragment";

    /**
     * Supplies the prefilled values and the baseline that validateFields compares against; set
     * through setOrder before onCreate.
     */
    private OrderDetails orderBean;

    private EditText firstNameField;
    private EditText lastNameField;
    private EditText addressField;
    private EditText emailField;
    private EditText zipField;
    private AutoCompleteTextView countryField;
    private AutoCompleteTextView stateField;

    /**
     * Created in onCreate only when an order is present; it maps country and state names to keys
     * and receives item picks from the state dropdown.
     */
    private AutoCompleteHelper addressHelper;
    /**
     * Null until setStateList runs; while it is null, isStateValid reports the list as not loaded.
     */
    private ArrayList<SortableEntry> stateList;

    public static ShippingAddressFragment newInstance() {
        return new ShippingAddressFragment();
    }

    private void populateFields() {
        firstNameField.setText(orderBean.getAddressLine1());
        lastNameField.setText(orderBean.getAddressLine2());
        addressField.setText(orderBean.getAddressLine3());
        emailField.setText(orderBean.getCity());
        countryField.setText(orderBean.getState());
        zipField.setText(orderBean.getZip());
        stateField.setText(orderBean.getCountry());
    }

    /**
     * Builds the dropdown entries from each entry's sort key in list order; isStateValid matches
     * against the same keys. stateList must already be set.
     */
    public ArrayList<String> getStateNames() {
        ArrayList<String> stateNames = new ArrayList<String>(stateList.size());
        for (SortableEntry entry : stateList) {
            stateNames.add(entry.getSortKey());
        }
        return stateNames;
    }

    /**
     * Positions in the result are fixed: first, last, address, email, country key, zip, state key.
     */
    public String[] getAddressValues() {
        String first = firstNameField.getText().toString();
        String last = lastNameField.getText().toString();
        String address = addressField.getText().toString();
        String email = emailField.getText().toString();
        String countryID = countryField.getText().toString();
        // The country text is looked up as a display name; when the helper has no key for it, the
        // raw text is used instead, so a typed name missing from the list still goes through as
        // typed.
        String possibleCountryID = addressHelper.getKeyForName(countryID);
        if (possibleCountryID == null) {
            possibleCountryID = countryID;
        }
        String zip = zipField.getText().toString();
        String stateID = stateField.getText().toString();
        // The state is searched only among the filtered items handed over in setStateList, with
        // the same raw-text fallback.
        String possibleStateID = addressHelper.getKeyForNameInFiltered(stateID);
        if (possibleStateID == null) {
            possibleStateID = stateField.getText().toString();
        }
        return new String[]{ first, last, address, email, possibleCountryID, zip, possibleStateID };
    }

    /**
     * Exact, case-sensitive match against the sort keys, so a state typed in a different case
     * fails. A null list shows a toast and counts as invalid.
     */
    public boolean isStateValid(String state) {
        if (stateList == null) {
            activity.showToast(AppContext.get().getString(R.string.list_not_loaded), true);
            return false;
        }
        for (SortableEntry entry : stateList) {
            if (entry.getSortKey().equals(state)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        firstNameField = (EditText) view.findViewById(R.id.first_name_field);
        ThemeUtil.applyEditTextTint(firstNameField, true);

        lastNameField = (EditText) view.findViewById(R.id.last_name_field);
        ThemeUtil.applyEditTextTint(lastNameField, true);

        addressField = (EditText) view.findViewById(R.id.address_field);
        ThemeUtil.applyEditTextTint(addressField, true);

        emailField = (EditText) view.findViewById(R.id.email_field);
        ThemeUtil.applyEditTextTint(emailField, true);

        countryField = (AutoCompleteTextView) view.findViewById(R.id.country_field);
        ThemeUtil.applyEditTextTint(countryField, true);
        // A tap opens the dropdown through onClick instead of waiting for typed text.
        countryField.setOnClickListener(this);

        zipField = (EditText) view.findViewById(R.id.zip_field);
        ThemeUtil.applyEditTextTint(zipField, true);

        stateField = (AutoCompleteTextView) view.findViewById(R.id.state_field);
        ThemeUtil.applyEditTextTint(stateField, true);
        // Picks from the state dropdown go to the helper, which validateFields later asks through
        // isValidSelection.
        stateField.setOnItemClickListener(addressHelper);
        stateField.setOnClickListener(this);

        // Needs addressHelper from onCreate.
        addressHelper.setInputView(countryField);

        // Runs last so that every field reference is bound before the order values are written.
        populateFields();
    }

    /**
     * Must run after onViewCreated, because it writes to stateField. The adapter shows each
     * entry's sort key, and the helper gets the same list as its filtered items.
     */
    public void setStateList(ArrayList<SortableEntry> list){
        stateList=list;
        ArrayAdapter<String> stateAdapter=new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_dropdown_item_1line, getStateNames());
        stateField.setAdapter(stateAdapter);
        stateField.setEnabled(true);
        addressHelper.setFilteredItems(list);
        // When the helper can normalize the current selection, its text replaces what the state
        // field shows; lookupSelected runs afterwards either way.
        String text = addressHelper.normalizeSelected();
        if (text != null) {
            stateField.setText(text);
        }
        addressHelper.lookupSelected();
    }

    public void setOrder(OrderDetails order) {
        orderBean = order;
    }

    /**
     * Checks the first name, the email field and the state field in that order and flags only the
     * first empty one. For example, with first name and email both empty, only the first name gets
     * an error. When all three are filled, the list checks run only if the state or country text
     * differs from what populateFields wrote.
     */
    public boolean validateFields() {
        boolean successful = true;
        if (TextUtils.isEmpty(firstNameField.getText())) {
            firstNameField.setError(AppContext.get().getString(R.string.required_field));
            successful = false;
        } else if (TextUtils.isEmpty(emailField.getText())) {
            emailField.setError(AppContext.get().getString(R.string.required_field));
            successful = false;
        } else if (TextUtils.isEmpty(stateField.getText())) {
            stateField.setError(AppContext.get().getString(R.string.required_field));
            successful = false;
        } else if (!orderBean.getCountry().equals(stateField.getText().toString())
                || !orderBean.getState().equals(countryField.getText().toString())) {
            // The typed state must first match a sort key; only then is the helper asked about its
            // selection, and the helper shows its own error.
            if (!isStateValid(stateField.getText().toString())) {
                stateField.setError(AppContext.get().getString(R.string.invalid_selection));
                successful = false;
            } else if (!addressHelper.isValidSelection()) {
                addressHelper.showError();
                successful = false;
            }
        }
        // Errors are cleared only on full success, so a failing pass leaves earlier errors in
        // place.
        if (successful) {
            firstNameField.setError(null);
            emailField.setError(null);
            stateField.setError(null);
            countryField.setError(null);
        }
        return successful;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (super.handleMessage(message)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean shouldHandleBack() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.logLong(TAG,"onCreate orderID == "+OrderTaxFragment.SharedOrderState.orderId);
        // Without an order the helper is never created, yet onViewCreated and setStateList use it,
        // so setOrder must come before this call.
        if(orderBean ==null) {
            LogUtil.logLong(TAG, "MyOrdeRBean is null in OnCreate...... return");
            return;
        }
        addressHelper = new AutoCompleteHelper((short) 154);
        // Seeds the helper with the order's country and state names.
        addressHelper.setSelectionNames(orderBean.getCountry(), orderBean.getState());
    }
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shipping_address, container, false);
    }

    @Override
    public void onClick(View view) {
        // Only the two dropdown fields register this listener in this class.
        switch (view.getId()) {
            case R.id.country_field:
                countryField.showDropDown();
                break;
            case R.id.state_field:
                stateField.showDropDown();
                break;
        }
    }
}
