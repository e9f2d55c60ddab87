/*
 * Runs the address step of a buy-now checkout: a two-page pager holds a shipping form and a
 * billing form, and two toggle buttons stay in step with the selected page. The title and the
 * primary and secondary buttons live in OrderTaxFragment.SharedOrderState, and onCreate points
 * them at this fragment's onClick. When the primary button finds both forms valid, a zero price
 * leads to registration or order submission. Any other price copies the edited fields into the
 * order, sends them as tax info and opens payment. setOrderBean must be called before onCreate,
 * which skips its setup when no order is set.
 */
package app.payment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.api.CountryListRequest;
import app.api.EnrollmentMemoRequest;
import app.api.OrderMetaRequest;
import app.api.TaxInfoRequest;
import app.base.BaseFragment;
import app.json2.JsonParser;
import app.model2.OrderDetails;
import app.model2.OrderDetails2;
import app.model2.OrderMetaBean;
import app.syleto.RegisterDropCustomFragment;
import app.response.AttributeDetailHandler;
import app.response.CountryListHandler;
import app.response.OrderHandler;

import api.request.SubmitOrderRequest;

import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;

import com.squareup.moshi.JsonAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class BuyNowAddressFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

	private static String logTag = "BuyNowAddressFragment";

	/**
	 * Assigned only in AddressPagerAdapter.getItem, so both fields stay null until the pager has
	 * built each page. The validation and value methods below depend on this.
	 */
	private ShippingAddressFragment shippingAddress;
	private BuyNowBillingAddressFragment billingAddress;

	/**
	 * The one order object for this step. isAddressModified writes form values into it, and the
	 * same reference is handed to both address pages, the payment fragment and the success
	 * fragment.
	 */
	private OrderDetails orderBean;
	/**
	 * Becomes the shared primary button's click listener once setupActionButtons runs after a
	 * secondary-button click.
	 */
	private BaseFragment navigationListener;

	private TextView vatNumberView;
	private ToggleButton shippingToggle;
	private ToggleButton billingToggle;
	private ViewPager pager;

	/**
	 * Forwarded to the payment fragment or serialized for the registration fragment. A non-null
	 * model also sends showAddressStep to the registration fragment instead of submitting the
	 * order.
	 */
	private RegistrationQuestionsModel registrationModel;
	private String registrationToken;
	
	private boolean isAddressModified() throws Exception {

		String shAddress[] = shippingAddress.getAddressValues();
		String bAddress[] = billingAddress.collectFormValues();
		boolean isModified = false;

		if (orderBean.getAddressLine1() != null) {
			if (!orderBean.getAddressLine1().equals(shAddress[0])) {
				orderBean.setAddressLine1(shAddress[0]);
				isModified = true;
			}
		}
		// Optional lines are checked when either side has content, and Objects.equals tolerates a
		// null on either side. For example, stored null with form "" is skipped, while stored null
		// with form "Apt 4" sets "Apt 4".
		if (orderBean.getAddressLine2() != null || (shAddress[1] != null && shAddress[1].length() > 0)) {
			if (!Objects.equals(orderBean.getAddressLine2(), shAddress[1])) {
				orderBean.setAddressLine2(shAddress[1]);
				isModified = true;
			}
		}
		if (orderBean.getAddressLine3() != null || (shAddress[2] != null && shAddress[2].length() > 0)) {
			if (!Objects.equals(orderBean.getAddressLine3(), shAddress[2])) {
				orderBean.setAddressLine3(shAddress[2]);
				isModified = true;
			}
		}
		if (orderBean.getCity() != null) {
			if (!orderBean.getCity().equals(shAddress[3])) {
				orderBean.setCity(shAddress[3]);
				isModified = true;
			}
		}
		if (orderBean.getState() != null) {
			if (!orderBean.getState().equals(shAddress[4])) {
				orderBean.setState(shAddress[4]);
				isModified = true;
			}
		}
		if (orderBean.getZip() != null) {
			if (!orderBean.getZip().equals(shAddress[5])) {
				orderBean.setZip(shAddress[5]);
				isModified = true;
			}
		}
		if (orderBean.getCountry() != null) {
			if (!orderBean.getCountry().equals(shAddress[6])) {
				orderBean.setCountry(shAddress[6]);
				isModified = true;
			}
		}

		// Billing values come from collectFormValues in the same seven-slot layout as the shipping
		// array.
		if (orderBean.getBillingAddressLine1() != null) {
			if (!orderBean.getBillingAddressLine1().equals(bAddress[0])) {
				orderBean.setBillingAddressLine1(bAddress[0]);
				isModified = true;
			}
		}
		if (orderBean.getBillingAddressLine2() != null || (bAddress[1] != null && bAddress[1].length() > 0)) {
			if (!Objects.equals(orderBean.getBillingAddressLine2(), bAddress[1])) {
				orderBean.setBillingAddressLine2(bAddress[1]);
				isModified = true;
			}
		}
		if (orderBean.getBillingAddressLine3() != null || (bAddress[2] != null && bAddress[2].length() > 0)) {
			if (!Objects.equals(orderBean.getBillingAddressLine3(), bAddress[2])) {
				orderBean.setBillingAddressLine3(bAddress[2]);
				isModified = true;
			}
		}
		if (orderBean.getBillingCity() != null) {
			if (!orderBean.getBillingCity().equals(bAddress[3])) {
				orderBean.setBillingCity(bAddress[3]);
				isModified = true;
			}
		}
		if (orderBean.getBillingState() != null) {
			if (!orderBean.getBillingState().equals(bAddress[4])) {
				orderBean.setBillingState(bAddress[4]);
				isModified = true;
			}
		}
		if (orderBean.getBillingZip() != null) {
			if (!orderBean.getBillingZip().equals(bAddress[5])) {
				orderBean.setBillingZip(bAddress[5]);
				isModified = true;
			}
		}
		if (orderBean.getBillingCountry() != null) {
			if (!orderBean.getBillingCountry().equals(bAddress[6])) {
				orderBean.setBillingCountry(bAddress[6]);
				isModified = true;
			}
		}

		// The VAT number is compared only when VAT is enabled. For example, stored null with an
		// empty field is skipped, while stored null with "GB1" fails equals and stores "GB1".
		if (AppshellConfiguration.getInstance().getAppCallbacks().isTaxVatEnabled()) {
			if (orderBean.getVatNumber() != null || this.vatNumberView.getText().length() > 0) {
				if (!this.vatNumberView.getText().toString().equals(orderBean.getVatNumber())) {
					orderBean.setVatNumber(this.vatNumberView.getText().toString());
					isModified = true;
				}
			}
		}

		LogUtil.logLong(logTag, "checkIfAddressModified------------> " + isModified);

		return isModified;
	}

	/**
	 * The toggle that was clicked disables itself so it cannot be unchecked. Changing the page
	 * also runs onPageSelected, which sets both toggles again.
	 */
	private void setupPageToggles(final ViewPager pager) {
		shippingToggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the opposite toggle is unchecked here. The clicked toggle's checked state
				// comes from the click itself and is then set again by onPageSelected.
				billingToggle.setChecked(false);
				billingToggle.setEnabled(true);
				shippingToggle.setEnabled(false);
				pager.setCurrentItem(0);
			}
		});

		billingToggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shippingToggle.setChecked(false);
				billingToggle.setEnabled(false);
				shippingToggle.setEnabled(true);
				pager.setCurrentItem(1);
			}
		});
	}

	/**
	 * Exposes two pages: position 0 is shipping and position 1 is billing. Each getItem call
	 * creates a fresh fragment and overwrites the outer field, so the outer fields point at the
	 * latest instance the pager built.
	 */
	private class AddressPagerAdapter extends FragmentStatePagerAdapter {

		private int pageCount = 2;
		
		AddressPagerAdapter(FragmentManager fm) {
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
			
			switch (position) {
			case 0:
				shippingAddress = ShippingAddressFragment.newInstance();
				shippingAddress.setOrder(orderBean);
				return shippingAddress;
			case 1:	
				billingAddress = BuyNowBillingAddressFragment.newInstance((short) 154);
				billingAddress.setOrderBean(orderBean);
				billingAddress.setSourceFragment(BuyNowAddressFragment.this);
				return billingAddress;
			default:
				return null;
			}
		}
		
	}
	
	/**
	 * Takes no arguments, so the order, navigation listener and registration data must be supplied
	 * through the setters before the fragment is created.
	 */
	public static BuyNowAddressFragment newInstance(){
		return new BuyNowAddressFragment();
	}
	
	/**
	 * Serializes registrationModel to JSON with null fields kept, and passes it as the
	 * REG_QUESTION_MODEL argument. It builds the registration fragment with the metadata (possibly
	 * null), the shared order id, this fragment and the token. It then shows the container and
	 * adds the fragment to the activity's back stack.
	 */
	private void showAddressFragment(OrderMetaBean metaBean) {

		JsonAdapter<RegistrationQuestionsModel> jsonRegistrationQ = JsonParser.getMoshi().adapter(RegistrationQuestionsModel.class);
		Bundle args = new Bundle();
		args.putString("REG_QUESTION_MODEL", jsonRegistrationQ.serializeNulls().toJson(registrationModel));
		
		RegisterDropCustomFragment registerDropFragment = new RegisterDropCustomFragment(
				metaBean,
				OrderTaxFragment.SharedOrderState.orderId,
				this,
				(short) 148,
				this.registrationToken);
		registerDropFragment.setArguments(args);
		activity.findViewById(R.id.syleToFragment).setVisibility(View.VISIBLE);
		FragmentUtils.addFragmentWithBackStackName( 
				R.id.syleToFragment,
				getActivity().getSupportFragmentManager(),
				registerDropFragment, 
				null );
	}
	
	/**
	 * Handles the secondary button. It pops this step off the parent back stack, restores the
	 * shared title, hides the secondary button and routes primary-button clicks to
	 * navigationListener.
	 */
	private void setupActionButtons() {
		getParentFragmentManager().popBackStack();
		OrderTaxFragment.SharedOrderState.titleView.setText(AppContext.getContext().getString(R.string.cd_native_order_management_title));
		OrderTaxFragment.SharedOrderState.secondaryButton.setVisibility(View.INVISIBLE);
		OrderTaxFragment.SharedOrderState.primaryButton.setText(AppContext.getContext().getString(R.string.cd_native_order_management_confirm_payment_));
		OrderTaxFragment.SharedOrderState.primaryButton.setOnClickListener(this.navigationListener);
	}

	/**
	 * Finishes a successful order. It hides progress, sends an enrollment memo request with the
	 * product id and stored user id, then hides this fragment beneath an OrderSuccessFragment that
	 * carries the order and result.
	 */
	private void onOrderSuccessful(OrderDetails2 orderResult) {

		activity.hideProgressDialog();

		LogUtil.logLong(logTag, "proceedToOrderSuccessful-->");
		String userId = SecurePrefs.getInstance().getString("userId");

		new EnrollmentMemoRequest(orderBean.getProductId(), userId, null);

		// Hiding rather than replacing keeps this fragment and its form state alive under the
		// success screen. Popping the OrderSuccessful entry reverses both the add and the hide.
		FragmentTransaction ft = getParentFragmentManager().beginTransaction();
		OrderTaxFragment.SharedOrderState.setTransitionAnimations(ft);
        ft.hide(BuyNowAddressFragment.this);
		OrderSuccessFragment successFragment = OrderSuccessFragment.newInstance();
		successFragment.setOrder(orderBean);
		successFragment.setOrderResult(orderResult);
		ft.add(R.id.buynow_container, successFragment);
		ft.addToBackStack("OrderSuccessful");
		ft.commit();
	}
	
	/**
	 * A changed address is sent before moving to payment. If anything throws, including the
	 * address comparison, the stack trace is printed, an alert is shown and no navigation happens.
	 */
	private void proceedToPayment() {

		try{
			// Because isAddressModified has already written the changes into orderBean,
			// updateAddressDetails sends the new values. The fragment transaction below proceeds
			// whether or not anything changed.
			if (isAddressModified()) {
				updateAddressDetails();
			}
			FragmentTransaction ft = getParentFragmentManager().beginTransaction();
			OrderTaxFragment.SharedOrderState.setTransitionAnimations(ft);
			ft.hide(BuyNowAddressFragment.this);
			// The payment fragment gets the shared order id, this fragment as click listener, the
			// same order and the registration data.
			BuyNowPaymentFragment paymentFragment = BuyNowPaymentFragment.newInstance(OrderTaxFragment.SharedOrderState.orderId);
			paymentFragment.setClickListener(BuyNowAddressFragment.this);
			paymentFragment.setOrder(orderBean);
			paymentFragment.setQuestions(this.registrationModel, this.registrationToken);
			ft.add(R.id.buynow_container, paymentFragment);
			ft.addToBackStack("Payment");
			ft.commit();
		} catch (Exception e) {
			e.printStackTrace();
			activity.showAlert(AppContext.getContext().getString(R.string.cd_string_255));
		}
	}
	
	/**
	 * Used for zero-price orders. When the function bean is enabled, it shows progress and
	 * requests order metadata. Otherwise it calls showAddressStep with no metadata. Exceptions
	 * here are only printed.
	 */
	private void checkSessionThenSave() {

		try{
			if (AppshellConfiguration.getInstance().getFuncBean().isEnabled()) {
				activity.showProgressDialog(AppContext.getContext().getString(R.string.cd_native_reg_saving_message));
				new OrderMetaRequest(new AttributeDetailHandler(BuyNowAddressFragment.this));
			} else {
				activity.hideProgressDialog();
				showAddressStep(null);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Chooses among three paths. With metadata, it stamps the order name as class name, hides
	 * progress and shows the registration fragment. With only a registration model, it shows that
	 * fragment without metadata. With neither, it shows delayed progress and submits the shared
	 * order id directly.
	 */
	private void showAddressStep(OrderMetaBean metaBean) {

		if (metaBean != null) {
			metaBean.setClassName(this.orderBean.getName());
			activity.hideProgressDialog();
			showAddressFragment(metaBean);
		}else if(registrationModel != null){
			showAddressFragment(null);
		}else{
			activity.showProgressWithDelay(AppContext.getContext().getString(R.string.cd_native_reg_saving_message), 100L);
			new SubmitOrderRequest(OrderTaxFragment.SharedOrderState.orderId, 148, new OrderHandler(this, 147), "[\"list\",[]]");
		}
	}

	/**
	 * Builds the tax-info JSON body by hand, passing each order field through escapeJson, and
	 * sends it for the shared order id with no handler. A null field is sent as the quoted text
	 * "null", not a JSON null.
	 */
	private void updateAddressDetails() {
		LogUtil.logLong(logTag, "updateAddressDetails------------>");

		String postBody = "{" +
				"\"@type\":\"com.garrinix.learning.services.common.AdditionalTaxInfo\"," +
					"\"vatNo\":\"" + escapeJson(orderBean.getVatNumber()) + "\"," +
					"\"address\":" + "{" +
						"\"@type\":\"com.saba.primitives.AddressDetail\"," +
						"\"addr1\":\"" + escapeJson(orderBean.getAddressLine1()) + "\"," +
						"\"addr2\":\"" + escapeJson(orderBean.getAddressLine2()) + "\"," +
						"\"addr3\":\"" + escapeJson(orderBean.getAddressLine3()) + "\"," +
						"\"city\":\"" + escapeJson(orderBean.getCity()) + "\"," +
						"\"state\":\"" + escapeJson(orderBean.getState()) + "\"," +
						"\"country\":\"" + escapeJson(orderBean.getCountry()) + "\"," +
						"\"zip\":\"" + escapeJson(orderBean.getZip()) + "\"" +
					"},\"billingAddress\":{" +
						"\"@type\":\"com.saba.primitives.AddressDetail\"," +
						"\"addr1\":\"" + escapeJson(orderBean.getBillingAddressLine1()) + "\"," +
						"\"addr2\":\"" + escapeJson(orderBean.getBillingAddressLine2()) + "\"," +
						"\"addr3\":\"" + escapeJson(orderBean.getBillingAddressLine3()) + "\"," +
						"\"city\":\"" + escapeJson(orderBean.getBillingCity()) + "\"," +
						"\"state\":\"" + escapeJson(orderBean.getBillingState()) + "\"," +
						"\"country\":\"" + escapeJson(orderBean.getBillingCountry()) + "\"," +
						"\"zip\":\"" + escapeJson(orderBean.getBillingZip()) + "\"" +
					"},\"billedTo\":\"" + escapeJson(orderBean.getBilledToId()) +
				"\"}";

		LogUtil.logLong(logTag, "postBody = " + postBody);
		new TaxInfoRequest(OrderTaxFragment.SharedOrderState.orderId, postBody, null);

	}

	// Escapes a value for use inside a JSON string literal; null becomes "null" as before.
	private static String escapeJson(Object value) {
		// Backslashes must be doubled first. Otherwise the backslash added for a quote would be
		// doubled too. For example, a"b correctly becomes a\"b, but with quotes replaced first it
		// would become a\\"b.
		return String.valueOf(value)
				.replace("\\", "\\\\")
				.replace("\"", "\\\"")
				.replace("\n", "\\n")
				.replace("\r", "\\r");
	}

	private boolean isBillingComplete() {

		return billingAddress.validateForm();
	}

	private boolean isShippingComplete() {

		return shippingAddress.validateFields();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		
		// When no app callbacks are configured, the method returns before any view is bound, so
		// the pager, toggles and VAT field stay null.
		super.onViewCreated(view, savedInstanceState);

		if (AppshellConfiguration.getInstance().getAppCallbacks() == null) {
			return;
		}

		shippingToggle = (ToggleButton)view.findViewById(R.id.shipadd_toggle);
		ThemeUtil.applyToggleBackground(shippingToggle);
		billingToggle = (ToggleButton)view.findViewById(R.id.billingadd_toggle);
		ThemeUtil.applyToggleBackground(billingToggle);
		pager = (ViewPager)view.findViewById(R.id.address_pager);
		
		// The child fragment manager keeps the two address pages owned by this fragment rather
		// than by the activity.
		AddressPagerAdapter adapter = new AddressPagerAdapter(getChildFragmentManager());
		pager.setAdapter(adapter);

		// Registering this fragment lets onPageSelected keep the toggles matched to swipes as well
		// as to toggle clicks.
		pager.setOnPageChangeListener(this);
		this.vatNumberView = (TextView) view.findViewById(R.id.vatNo);
		ThemeUtil.applyEditTextTint(this.vatNumberView, true);
		
		if (!AppshellConfiguration.getInstance().getAppCallbacks().isTaxVatEnabled()) {
			
			LinearLayout vatContainer = (LinearLayout)view.findViewById(R.id.vat_container);
			vatContainer.setVisibility(View.GONE);
		} else {

			// A stored VAT number that is null, or is the literal text "null", leaves the field
			// empty.
			if (orderBean.getVatNumber() != null && !orderBean.getVatNumber().equals("null")) {
				this.vatNumberView.setText(orderBean.getVatNumber());
			}
		}

		// A price string such as "0" or "0.00" parses to 0.0 and relabels the shared primary
		// button as confirm. onClick repeats the same test to pick the free path.
		if (Float.parseFloat(orderBean.getPrice()) == 0){
			OrderTaxFragment.SharedOrderState.primaryButton.setText(AppContext.getContext().getString(R.string.cd_native_catalog_confirm));
		}
		setupPageToggles(pager);
	}
	
	/**
	 * Returns the same seven-slot array that isAddressModified reads, and needs the shipping page
	 * already built.
	 */
	public String[] getShippingAddressValues() {
		return shippingAddress.getAddressValues();
	}
	
	public void setOrderBean(OrderDetails orderBean) {

		this.orderBean = orderBean;
	}
	
	public void setNavigationListener(BaseFragment b) {
		this.navigationListener = b;
	}
	
	public void setRegistrationData(RegistrationQuestionsModel model, String token) {

		this.registrationModel = model;
        this.registrationToken = token;
	}

	/**
	 * The parent handler gets the first chance. If getActivity() returns null, the message is reported as
	 * unhandled. Any arg1 not listed below still returns true.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		
		// The base handler gets the first chance, as the existing comment notes. The two
		// runOnUiThread cases below move their work onto the main thread because the views are
		// touched there.
		if (super.handleMessage(msg)) {
			return true;
		}
		
		if (getActivity() == null) {

			return false;
		}
		
		switch (msg.arg1) {

			// country list loaded
			case -1:

				final ArrayList list = (ArrayList) msg.obj;

				getActivity().runOnUiThread(new Runnable() {
					public void run() {
						// Collections.sort on this raw list uses natural ordering, so every
						// element must be Comparable or the sort throws. The sorted list is stored
						// in shared state and given to both address pages.
						Collections.sort(list);
						OrderTaxFragment.SharedOrderState.orderItems = list;
						shippingAddress.setStateList(list);
						billingAddress.setAddresses(list);
					}
				});

				break;

			// order metadata loaded
			case 94:

				final OrderMetaBean bean = (OrderMetaBean)msg.obj;

				getActivity().runOnUiThread(new Runnable() {
					public void run() {
						showAddressStep(bean);
					}
				});

				break;

			// enrollment succeeded
			case 51:

				// Unlike the two cases above, this one calls onOrderSuccessful on whatever thread
				// delivered the message.
				OrderDetails2 orderResult = (OrderDetails2)msg.obj;
				onOrderSuccessful(orderResult);

				break;

			// enrollment failed
			case 52:

				activity.showAlert(AppContext.getContext().getString(R.string.cd_string_255));

				break;
		}

		return true;
	}
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.secondaryButton:

				setupActionButtons();

				break;

			case R.id.primaryButton:

				boolean addressOK = false;
				boolean billingOK = false;

				// Shipping is validated first and billing is always validated too. If shipping
				// fails, the pager shows page 0. If only billing fails, it shows page 1. If both
				// fail, it stays on shipping.
				if (isShippingComplete()) {
					addressOK = true;
				} else {
					pager.setCurrentItem(0);
				}

				if (isBillingComplete()) {
					billingOK = true;
				} else if (addressOK) {
					pager.setCurrentItem(1);
				}

				if (addressOK && billingOK){

		        	// A price that parses to zero skips payment and goes to checkSessionThenSave.
		        	// Any other price goes to proceedToPayment.
		        	if (Float.parseFloat(orderBean.getPrice()) == 0){
						checkSessionThenSave();
					} else {
						proceedToPayment();
					}

				}

				break;
				
			default:

				break;
		}
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		
	}
	
	@Override
	public void onPageSelected(int position) {
		// The toggle for the selected page is checked and disabled so it cannot be unchecked, and
		// the other toggle is unchecked and enabled. Any other position disables both toggles.
		switch(position){
		case 0:
			shippingToggle.setChecked(true);
			shippingToggle.setEnabled(false);
			billingToggle.setChecked(false);
			billingToggle.setEnabled(true);
			break;
		case 1:
			shippingToggle.setChecked(false);
			shippingToggle.setEnabled(true);
			billingToggle.setChecked(true);
			billingToggle.setEnabled(false);
			break;
		default:
			shippingToggle.setChecked(false);
			shippingToggle.setEnabled(false);
			billingToggle.setChecked(false);
			billingToggle.setEnabled(false);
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
		
		LogUtil.logLong(logTag, "onCreate orderID == " + OrderTaxFragment.SharedOrderState.orderId);
		
		// Without an order, none of the shared buttons, title or country request is set up.
		// onViewCreated still reads the order's VAT and price.
		if(orderBean == null) {
			LogUtil.logLong(logTag, "MyOrdeRBean is null in OnCreate...... return");
			return;
		}

		// Takes over the shared buttons so that both primary and secondary clicks reach this
		// fragment's onClick.
		OrderTaxFragment.SharedOrderState.secondaryButton.setVisibility(View.VISIBLE);
		OrderTaxFragment.SharedOrderState.secondaryButton.setOnClickListener(this);
		OrderTaxFragment.SharedOrderState.primaryButton.setOnClickListener(this);
		OrderTaxFragment.SharedOrderState.titleView.setText(AppContext.getContext().getString(R.string.cd_native_assignments_details_edit_address_heading));

		// Starts the country list request with a handler built on this fragment.
		new CountryListRequest(new CountryListHandler(this, (short) 1));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.buynow_address_fragment, container, false);
		
		return v;
	}
	
}
