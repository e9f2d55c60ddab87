/*
 * Collects a billing address in a form of seven text fields plus a PO number field, prefilling it
 * from an order, from a string array, or from a shipping address when the copy checkbox is ticked.
 * The mode read from the arguments in onCreate decides which rows show and what validateForm
 * demands. The address-book dropdown is backed by a list cached in
 * OrderTaxFragment.SharedOrderState.orderItems. setFormValues reuses that list or requests it, and
 * handleMessage sorts a delivered list, caches it and hands it to setAddresses. AutoCompleteHelper
 * holds the selected names and checks them, so it must be created in onCreate before onViewCreated
 * runs.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.api.CountryListRequest;

import app.base.BaseFragment;

import app.model2.OrderDetails;
import app.model2.SortableEntry;

import app.response.CountryListHandler;

import com.garrinix.R;
import com.garrinix.util.AutoCompleteHelper;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppContext;
import com.garrinix.util.LogUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class BuyNowBillingAddressFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

	/**
	 * Decides where onCheckedChanged takes shipping values from: a BuyNowAddressFragment supplies
	 * its own array, a PaymentCreditCardFragment makes the code read them from orderBean, and any
	 * other value, including null, leaves the form unchanged.
	 */
	private BaseFragment sourceFragment;
	private CheckBox copyAddressCheckBox;
	/**
	 * Read from the "MODE" argument in onCreate. Mode 155 hides the copy-address row and requires a PO
	 * number. Mode 154 hides the PO field and prefills from orderBean.
	 */
	private short mode;

	private EditText addressLine1Field;
	private EditText addressLine2Field;
	private EditText cityField;
	private EditText zipCodeField;
	private AutoCompleteTextView countryField;
	private EditText poNumberField;
	private EditText phoneField;
	private AutoCompleteTextView addressBookField;

	private AutoCompleteHelper addressHelper;

	/**
	 * Read without a null check by populateFields, by validateForm in mode 154 and by
	 * onCheckedChanged, so setOrderBean must run before those paths.
	 */
	private OrderDetails orderBean;
	/**
	 * Set only by setAddresses and null until then; containsAddressName treats null as no match,
	 * while getAddressNames assumes it is set.
	 */
	private ArrayList<SortableEntry> addressList;

	private static String TAG = "BuyNowBillingAddressFragment";

	/**
	 * The mode is stored as an int in the bundle and narrowed back to short when onCreate reads it.
	 */
	public static BuyNowBillingAddressFragment newInstance(short mode) {
		BuyNowBillingAddressFragment fragment = new BuyNowBillingAddressFragment();
		Bundle args = new Bundle(1);
		args.putInt("MODE", mode);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Used only in mode 154; copies orderBean's billing getters into the fields by position, then
	 * hands the country and state values to the helper as the current selection so that
	 * setAddresses can match them later.
	 */
	private void populateFields() {
		addressLine1Field.setText(orderBean.getBillingAddressLine1());
		addressLine2Field.setText(orderBean.getBillingAddressLine2());
		cityField.setText(orderBean.getBillingAddressLine3());
		zipCodeField.setText(orderBean.getBillingCity());
		countryField.setText(orderBean.getBillingState());
		phoneField.setText(orderBean.getBillingZip());
		addressBookField.setText(orderBean.getBillingCountry());

		addressHelper.setSelectionNames(
				orderBean.getBillingCountry(),
				orderBean.getBillingState()
		);
	}

	public String[] collectFormValues() {
		String addressLine1 = addressLine1Field.getText().toString();
		String addressLine2 = addressLine2Field.getText().toString();
		String city = cityField.getText().toString();
		String zip = zipCodeField.getText().toString();

		String country = addressHelper.getKeyForName(countryField.getText().toString());
		if (country == null) {
			country = countryField.getText().toString();
		}

		String phone = phoneField.getText().toString();

		String billingAddressName = addressHelper.getKeyForNameInFiltered(addressBookField.getText().toString());
		if (billingAddressName == null) {
			billingAddressName = addressBookField.getText().toString();
		}

		return new String[] {
				addressLine1, addressLine2, city, zip, country, phone, billingAddressName
		};
	}

	/**
	 * Uses the same lookups and fallbacks as collectFormValues, with the PO number text appended
	 * as an eighth entry.
	 */
	public String[] collectFormValuesWithPo() {
		String addressLine1 = addressLine1Field.getText().toString();
		String addressLine2 = addressLine2Field.getText().toString();
		String city = cityField.getText().toString();
		String zip = zipCodeField.getText().toString();

		String country = addressHelper.getKeyForName(countryField.getText().toString());
		if (country == null) {
			country = countryField.getText().toString();
		}

		String phone = phoneField.getText().toString();

		String billingAddressName = addressHelper.getKeyForNameInFiltered(addressBookField.getText().toString());
		if (billingAddressName == null) {
			billingAddressName = addressBookField.getText().toString();
		}

		String poNumber = poNumberField.getText().toString();
		return new String[] {
				addressLine1, addressLine2, city, zip, country, phone, billingAddressName, poNumber
		};
	}

	/**
	 * Builds the dropdown labels from each entry's sort key in list order; a list delivered
	 * through handleMessage is sorted first, so its labels appear sorted.
	 */
	public ArrayList<String> getAddressNames() {
		ArrayList<String> tempLocations = new ArrayList<>(addressList.size());
		for (SortableEntry tempAddress : addressList) {
			tempLocations.add(tempAddress.getSortKey());
		}
		return tempLocations;
	}

	/**
	 * Matches each entry's sort key exactly and case-sensitively. A null list shows a toast and
	 * counts as no match, so validateForm then also marks the address-book field.
	 */
	public boolean containsAddressName(String name) {
		if (addressList == null) {
			baseActivity.showToast(AppContext.get().getString(2132019628), true);
			return false;
		}
		for (SortableEntry address : addressList) {
			if (address.getSortKey().equals(name)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(2131624001, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		if (mode == 155) {
			view.findViewById(R.id.billing_address_line_copy_layout).setVisibility(View.GONE);
		}
		copyAddressCheckBox = (CheckBox) view.findViewById(R.id.copy_address_checkbox);
		copyAddressCheckBox.setButtonTintList(ThemeUtil.checkedTint);
		copyAddressCheckBox.setOnCheckedChangeListener(this);
		// Each field is assigned inside its tint call, so setFormValues, validateForm and the
		// collect methods can only run after this method has bound them.
		ThemeUtil.applyEditTextTint(addressLine1Field = (EditText) view.findViewById(R.id.address_line1_edit), true);
		ThemeUtil.applyEditTextTint(addressLine2Field = (EditText) view.findViewById(R.id.address_line2_edit), true);
		ThemeUtil.applyEditTextTint(cityField = (EditText) view.findViewById(R.id.address_city_edit), true);
		ThemeUtil.applyEditTextTint(zipCodeField = (EditText) view.findViewById(R.id.address_zipcode_edit), true);
		ThemeUtil.applyEditTextTint(countryField = (AutoCompleteTextView) view.findViewById(R.id.address_country_spinner), true);
		// Clicks on both dropdown fields go to onClick, which opens the suggestion list without
		// waiting for typed text.
		countryField.setOnClickListener(this);
		// addressHelper is created in onCreate and must already exist here.
		addressHelper.setInputView(countryField);
		ThemeUtil.applyEditTextTint(poNumberField = (EditText) view.findViewById(R.id.address_poNum_edit), true);
		ThemeUtil.applyEditTextTint(phoneField = (EditText) view.findViewById(R.id.address_phone_edit), true);
		ThemeUtil.applyEditTextTint(addressBookField = (AutoCompleteTextView) view.findViewById(R.id.address_book_spinner), true);
		addressBookField.setOnClickListener(this);

		if (mode == 154) {
			poNumberField.setVisibility(View.GONE);
			populateFields();
		}

	}

	public void setFormValues(String[] billingAddressLineList) {
		poNumberField.setText(billingAddressLineList[0]);
		addressLine1Field.setText(billingAddressLineList[1]);
		addressLine2Field.setText(billingAddressLineList[2]);
		cityField.setText(billingAddressLineList[3]);
		zipCodeField.setText(billingAddressLineList[4]);
		phoneField.setText(billingAddressLineList[5]);
		countryField.setText(billingAddressLineList[6]);
		addressBookField.setText(billingAddressLineList[7]);

		addressHelper.setSelectionNames(
				billingAddressLineList[7],
				billingAddressLineList[6]
		);
		// A list cached by an earlier handleMessage call is reused; a new request, whose handler
		// gets this fragment, is sent only when no list has been cached.
		ArrayList<SortableEntry> list = OrderTaxFragment.SharedOrderState.orderItems;
		if (list == null) {
			new CountryListRequest(new CountryListHandler(this, (short) 1));
		} else {
			setAddresses(list);
		}
	}

	/**
	 * Order matters: addressList must be stored before getAddressNames reads it, and the helper
	 * needs its filtered items before normalizeSelected runs. A non-null normalized name replaces
	 * the address-book text; null keeps the text as typed.
	 */
	public void setAddresses(ArrayList<SortableEntry> list) {

		addressList = list;

		ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, getAddressNames());
		addressBookField.setAdapter(adapter);
		addressBookField.setEnabled(true);
		addressBookField.setOnItemClickListener(addressHelper);
		addressHelper.setFilteredItems(list);

		String normalized = addressHelper.normalizeSelected();
		if (normalized != null) {
			addressBookField.setText(normalized);
		}
		addressHelper.lookupSelected();
	}

	public void setOrderBean(OrderDetails order) {
		orderBean = order;
	}

	public void setSourceFragment(BaseFragment sourceFragment) {
		this.sourceFragment = sourceFragment;
	}

	public boolean validateForm() {
		boolean allFormFilled = true;
		if(TextUtils.isEmpty(addressLine1Field.getText())) {
			addressLine1Field.setError(AppContext.get().getString(2132019809));
			allFormFilled = false;
		} else if(TextUtils.isEmpty(zipCodeField.getText())) {
			zipCodeField.setError(AppContext.get().getString(2132019809));
			allFormFilled = false;
		} else if(TextUtils.isEmpty(addressBookField.getText())) {
			addressBookField.setError(AppContext.get().getString(2132019809));
			allFormFilled = false;
		} else if(mode == 155 && TextUtils.isEmpty(poNumberField.getText())) {
			poNumberField.setError(AppContext.get().getString(2132019809));
			allFormFilled = false;
		} else if (mode != 154 || !orderBean.getBillingCountry().equals(addressBookField.getText().toString())
            || !orderBean.getBillingState().equals(countryField.getText().toString())) {
			if (!containsAddressName(addressBookField.getText().toString())) {
				allFormFilled = false;
				addressBookField.setError(AppContext.get().getString(2132019079));
			} else if (!addressHelper.isValidSelection()) {
				addressHelper.showError();
				allFormFilled = false;
			}
		}

		if (allFormFilled) {
			addressLine1Field.setError(null);
			zipCodeField.setError(null);
			addressBookField.setError(null);
			poNumberField.setError(null);
			countryField.setError(null);
		}
		return allFormFilled;
	}

	/**
	 * Returns true for any message that the base class leaves unhandled while the fragment is
	 * attached, even when arg1 matches no case. For arg1 -1, obj holds the address list; it is
	 * sorted, cached in shared state and bound on the UI thread, so later setFormValues calls skip
	 * the request.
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

		switch (msg.arg1) {
			case -1:
				@SuppressWarnings("unchecked")
				final ArrayList<SortableEntry> items = (ArrayList<SortableEntry>) msg.obj;
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Collections.sort(items);
						OrderTaxFragment.SharedOrderState.orderItems = items;
						setAddresses(OrderTaxFragment.SharedOrderState.orderItems);
					}
				});
				break;
		}

		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.address_book_spinner:
				addressBookField.showDropDown();
				break;
			case R.id.address_country_spinner:
				countryField.showDropDown();
				break;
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

		if (orderBean == null) {
			LogUtil.log(TAG, "MyOrdeRBean is null in OnCreate...... return");
		}

		// Throws if the fragment was created without arguments, so instances should come from
		// newInstance.
		mode = (short) getArguments().getInt("MODE");
		addressHelper = new AutoCompleteHelper(mode);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			String[] shippingAddressValues = null;
			if (sourceFragment instanceof BuyNowAddressFragment) {
				shippingAddressValues = ((BuyNowAddressFragment) sourceFragment).getShippingAddressValues();
			} else if (sourceFragment instanceof PaymentCreditCardFragment) {
				shippingAddressValues = new String[] {orderBean.getAddressLine1(), orderBean.getAddressLine2(),
						orderBean.getAddressLine3(), orderBean.getCity(), orderBean.getState(),
						orderBean.getZip(), orderBean.getCountry()};
			}
			if (shippingAddressValues != null) {
				LogUtil.log(TAG, "onCheckedChanged = " + Arrays.toString(shippingAddressValues));
				addressLine1Field.setText(shippingAddressValues[0]);
				addressLine2Field.setText(shippingAddressValues[1]);
				cityField.setText(shippingAddressValues[2]);
				zipCodeField.setText(shippingAddressValues[3]);
				countryField.setText(shippingAddressValues[4]);
				phoneField.setText(shippingAddressValues[5]);
				addressBookField.setText(shippingAddressValues[6]);
				addressHelper.clearItems();
				addressHelper.setSelectionNames(shippingAddressValues[6], shippingAddressValues[4]);
				String normalized = addressHelper.normalizeSelected();
				if (normalized != null) {
					addressBookField.setText(normalized);
				}
				addressHelper.lookupSelected();
			}
		} else {
			addressLine1Field.setText("");
			addressLine2Field.setText("");
			cityField.setText("");
			zipCodeField.setText("");
			countryField.setText("");
			phoneField.setText("");
			addressBookField.setText("");
		}
	}
}
