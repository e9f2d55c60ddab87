/*
 * Shows the buy-now order's bill and lets the user pick one of up to six payment buttons, each
 * shown only when the app-callback settings allow it. onCreate takes over the shared secondary and
 * primary buttons, and pressing secondary in setupButtons hands them back to clickListener. A
 * payment button goes through onClick to openPaymentMethod. That method either stacks a
 * method-specific fragment, opens the review screen, or shows a dialog whose button then opens
 * review through openStep. The order, the questions model and its key are forwarded unchanged to
 * whichever fragment comes next.
 */
package app.payment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseFragment;
import app.model2.OrderDetails;
import app.model2.PaymentSettings;
import app.model2.PaymentType;

import com.garrinix.R;
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment-method chooser for a buy-now order. setOrder must be called before the view is built,
 * because onViewCreated and buildPaymentJson read the order directly.
 */
public class BuyNowPaymentFragment extends BaseFragment {
	private static String TAG = "BuyNowPaymentFragment";

	// Payment type codes
	private static final short PAY_TYPE_CC = 1;
	private static final short PAY_TYPE_PO = 2;
	private static final short PAY_TYPE_NP = 8;
	private static final short PAY_TYPE_SO = 12;
	private static final short PAY_TYPE_INV = 13;
	/**
	 * Never matched in the supported-type loop, because the cancel button's visibility comes from
	 * isDeferredPaymentOn instead; the value is only a switch key and the review mode passed on by
	 * the cancel dialog.
	 */
	private static final short PAY_TYPE_DEFERRED = 156;

	/**
	 * Set through setOrder and handed unchanged to every next-step fragment; when null,
	 * onViewCreated binds nothing.
	 */
	private OrderDetails order;
	/**
	 * Gets the shared buttons back in setupButtons; a null here gives them a null listener, which
	 * removes any click handling.
	 */
	private BaseFragment clickListener;
	/**
	 * Stored together with questionsKey and forwarded as a pair to every next step.
	 */
	private RegistrationQuestionsModel questionsModel;
	private String questionsKey;

	/**
	 * Returns a bare fragment, so the order, click listener and questions must still be set
	 * through the setters before the view is created.
	 */
	public static BuyNowPaymentFragment newInstance(String keyId) {
		BuyNowPaymentFragment fragment = new BuyNowPaymentFragment();
		return fragment;
	}

	@Override
	public boolean shouldHandleBack() {
		return true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_payment, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.logLong(TAG, "onCreate orderID == " + OrderTaxFragment.SharedOrderState.orderId);
		// Routes the shared secondary button to this fragment's onClick as R.id.secondaryButton
		// and hides primary while a method is being chosen; setupButtons reverses both.
		OrderTaxFragment.SharedOrderState.secondaryButton.setOnClickListener(this);
		OrderTaxFragment.SharedOrderState.secondaryButton.setVisibility(View.VISIBLE);
		OrderTaxFragment.SharedOrderState.primaryButton.setVisibility(View.INVISIBLE);
		OrderTaxFragment.SharedOrderState.titleView.setText(AppContext.getContext().getString(R.string.txt_continue));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Without app callbacks no payment type can be resolved, and without an order there is
		// nothing to show. The view is then left unbound: every button keeps its layout visibility
		// and gets no listener.
		if (AppshellConfiguration.getInstance().getAppCallbacks() == null || this.order == null) {
			return;
		}
		TextView amountBillTextView = view.findViewById(R.id.txtBillTitle);
		amountBillTextView.setText(this.order.getName() + " : " + this.order.getTotalPrice());

		TextView descriptionTextView = view.findViewById(R.id.txtBillDesc);
		// The quantity line is hidden if either the count or the items amount is null; with count
		// 3 and amount 30.00 it reads the txt_qty_num text filled with 3, then " : 30.00".
		if (this.order.getItemsAmount() == null || this.order.getItemCount() == null) {
			descriptionTextView.setVisibility(View.GONE);
		} else {
			descriptionTextView.setText(String.format(AppContext.getContext().getString(R.string.txt_qty_num), this.order.getItemCount()) + " : " + this.order.getItemsAmount());
		}
		TextView taxTextView = view.findViewById(R.id.txtTax);
		taxTextView.setText(String.format(AppContext.getContext().getString(R.string.txt_tax_num), this.order.getTaxRate()) + " : " + this.order.getTotalTax());

		Button buyNowButton = view.findViewById(R.id.btnPurchaseOrder);
		ThemeUtil.applyAccentTextStyle(buyNowButton);

		Button subscriptionOrderButton = view.findViewById(R.id.btnSubscriptionOrder);
		ThemeUtil.applyAccentTextStyle(subscriptionOrderButton);

		Button creditCardButton = view.findViewById(R.id.btnCreditCard);
		ThemeUtil.applyAccentTextStyle(creditCardButton);

		Button noPaymentButton = view.findViewById(R.id.btnNoPayment);
		ThemeUtil.applyAccentTextStyle(noPaymentButton);

		Button createInvoiceButton = view.findViewById(R.id.btnCreateInvoice);
		ThemeUtil.applyAccentTextStyle(createInvoiceButton);

		Button cancelOrderButton = view.findViewById(R.id.btnCancelOrder);
		ThemeUtil.applyAccentTextStyle(cancelOrderButton);

		// All six buttons are wired before their visibility is decided, so a button later set to
		// GONE keeps its listener but cannot be clicked.
		buyNowButton.setOnClickListener(this);
		subscriptionOrderButton.setOnClickListener(this);
		creditCardButton.setOnClickListener(this);
		noPaymentButton.setOnClickListener(this);
		createInvoiceButton.setOnClickListener(this);
		cancelOrderButton.setOnClickListener(this);

		// onViewCreated has already returned when this is null, so a null here would only leave every flag
		// false and hide all six buttons.
		PaymentSettings callbacks = AppshellConfiguration.getInstance().getAppCallbacks();
		boolean hasPurchaseOrderPayment = false;
		boolean hasCreditCardPayment = false;
		boolean hasSubscriptionOrderPayment = false;
		boolean hasNoPayment = false;
		boolean hasInvoicePayment = false;
		boolean hasDeferPayment = false;
		if (callbacks != null) {
			ArrayList<PaymentType> paymentTypes = callbacks.getSupportedPaymentTypes();
			boolean purchaseOrderPayment = false;
			boolean creditCardPayment = false;
			boolean subscriptionOrderPayment = false;
			boolean noPayment = false;
			boolean invoicePayment = false;
			if (paymentTypes != null) {
				// Each entry sets at most one flag; a duplicate code sets the same flag again, and
				// codes outside the five tested, 156 among them, are ignored. Example: types 1 and
				// 12 set only creditCardPayment and subscriptionOrderPayment.
				for (int i = 0; i < paymentTypes.size(); i++) {
					if (paymentTypes.get(i).getPaymentType() == PAY_TYPE_CC) {
						creditCardPayment = true;
					} else if (paymentTypes.get(i).getPaymentType() == PAY_TYPE_PO) {
						purchaseOrderPayment = true;
					} else if (paymentTypes.get(i).getPaymentType() == PAY_TYPE_SO) {
						subscriptionOrderPayment = true;
					} else if (paymentTypes.get(i).getPaymentType() == PAY_TYPE_NP) {
						noPayment = true;
					} else if (paymentTypes.get(i).getPaymentType() == PAY_TYPE_INV) {
						invoicePayment = true;
					}
				}
			}
			// Cancel-order availability depends only on this setting, never on the type list.
			hasDeferPayment = callbacks.isDeferredPaymentOn();
			// Purchase order needs type 2 listed, not disabled in the callbacks, and a non-null
			// function bean, which the next line checks.
			hasPurchaseOrderPayment = (purchaseOrderPayment && !callbacks.isPurchaseOrderDisabled());
			hasPurchaseOrderPayment = (AppshellConfiguration.getInstance().getFuncBean() == null) ? false : hasPurchaseOrderPayment;

			// Continuing the example with subscription service off and e-commerce on, only the
			// credit-card button survives among the type-based buttons.
			hasSubscriptionOrderPayment = (subscriptionOrderPayment && callbacks.isSubscriptionServiceOn());
			hasCreditCardPayment = (creditCardPayment && callbacks.isEcommerceServiceOn());
			hasNoPayment = noPayment;
			hasInvoicePayment = invoicePayment;
		}

		// Visibility is only ever set to GONE here, so an allowed button keeps whatever visibility
		// the layout gave it.
		if (!hasPurchaseOrderPayment) {
			buyNowButton.setVisibility(View.GONE);
		}
		if (!hasSubscriptionOrderPayment) {
			subscriptionOrderButton.setVisibility(View.GONE);
		}
		if (!hasCreditCardPayment) {
			creditCardButton.setVisibility(View.GONE);
		}
		if (!hasNoPayment) {
			noPaymentButton.setVisibility(View.GONE);
		}
		if (!hasInvoicePayment) {
			createInvoiceButton.setVisibility(View.GONE);
		}

		if (!hasDeferPayment) {
			cancelOrderButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds the address payload for hosted checkout. Name and email come from SecurePrefs, with
	 * null or blank replaced by an empty string, and address parts come straight from the order.
	 * The five card fields are always empty strings. Requires order to be non-null.
	 */
	private JSONObject buildPaymentJson() {
		JSONObject orderJSON = new JSONObject();
		try {
			String firstNameStr = SecurePrefs.getInstance().getString("firstName");
			String lastNameStr = SecurePrefs.getInstance().getString("lastName");
			String emailStr = SecurePrefs.getInstance().getString("profileEmail");

			orderJSON.put("firstName", firstNameStr == null || firstNameStr.isBlank() ? "" : firstNameStr);
			orderJSON.put("lastName", lastNameStr == null || lastNameStr.isBlank() ? "" : lastNameStr);
			orderJSON.put("email", emailStr == null || emailStr.isBlank() ? "" : emailStr);
			// With org.json, putting a null value removes the key, so a missing address part
			// leaves its key out rather than storing null.
			orderJSON.put("address1", this.order.getAddressLine1());
			orderJSON.put("address2", this.order.getAddressLine2());
			orderJSON.put("address3", this.order.getAddressLine3());
			orderJSON.put("city", this.order.getCity());
			orderJSON.put("state", this.order.getState());
			orderJSON.put("country", this.order.getCountry());
			orderJSON.put("zip", this.order.getZip());
			orderJSON.put("expiryMonth", "");
			orderJSON.put("expiryYear", "");
			orderJSON.put("cardType", "");
			orderJSON.put("cardNumber", "");
			orderJSON.put("securityCode", "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return orderJSON;
	}

	/**
	 * Runs when the shared secondary button is pressed while this fragment owns it. It pops the
	 * parent manager's latest back-stack entry and routes both shared buttons back to
	 * clickListener. Secondary stays visible only when the user may choose a payment; otherwise it
	 * becomes invisible and the title switches to the purchase text.
	 */
	private void setupButtons() {
		getParentFragmentManager().popBackStack();
		PaymentSettings callbacks = AppshellConfiguration.getInstance().getAppCallbacks();
		if (callbacks != null && callbacks.isAllowUserToChoosePayment()) {
			OrderTaxFragment.SharedOrderState.secondaryButton.setVisibility(View.VISIBLE);
			OrderTaxFragment.SharedOrderState.secondaryButton.setOnClickListener(this.clickListener);
			OrderTaxFragment.SharedOrderState.titleView.setText(AppContext.getContext().getString(R.string.yournext));
		} else {
			OrderTaxFragment.SharedOrderState.secondaryButton.setVisibility(View.INVISIBLE);
			OrderTaxFragment.SharedOrderState.titleView.setText(AppContext.getContext().getString(R.string.txt_purchase));
		}
		// Primary is re-shown in both branches, undoing the INVISIBLE set in onCreate.
		OrderTaxFragment.SharedOrderState.primaryButton.setVisibility(View.VISIBLE);
		OrderTaxFragment.SharedOrderState.primaryButton.setOnClickListener(this.clickListener);
	}

	/**
	 * Opens review without the address payload; both dialogs call this after the user confirms,
	 * and any exception is printed and swallowed.
	 */
	private void openStep(short step) {
		try {
			showReviewFragment(step, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hides this fragment and stacks the review screen on layoutPaymentContainer under
	 * ReviewNConfirm, so back returns here. The step becomes the review mode, and this fragment
	 * becomes its click listener. The address payload is built only when includeExtraDetails is
	 * true, which happens only on the hosted-checkout path.
	 */
	private void showReviewFragment(short step, boolean includeExtraDetails) {
		try {
			FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
			OrderTaxFragment.SharedOrderState.setTransitionAnimations(transaction);
			transaction.hide(this);
			BuyNowReviewNConfirmFragment fragment = BuyNowReviewNConfirmFragment.newInstance(step);
			fragment.setClickListener(this);
			fragment.setOrder(this.order);
			fragment.setQuestions(this.questionsModel, this.questionsKey);
			if (includeExtraDetails) {
				fragment.setExtraDetails(buildPaymentJson());
			}
			transaction.add(R.id.layoutPaymentContainer, fragment);
			transaction.addToBackStack("ReviewNConfirm");
			transaction.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The transaction is begun before the switch. The custom-provider, third-party, NP and
	 * DEFERRED branches return before commit(), and only the fragment-adding cases reach it.
	 */
	private void openPaymentMethod(short cardPayType) {
		FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
		OrderTaxFragment.SharedOrderState.setTransitionAnimations(transaction);
		transaction.hide(this);
		switch (cardPayType) {
			case PAY_TYPE_CC:
				// An engine named exactly "Custom" stops here with a toast and no navigation; the
				// comparison is case-sensitive.
				String paymentProvider = AppshellConfiguration.getInstance().getAppCallbacks().getCreditCardEngineName();
				if (paymentProvider != null && paymentProvider.equals("Custom")) {
					baseActivity.showToast(AppContext.getContext().getString(R.string.phone_payment), true);
					return;
				}
				if (AppshellConfiguration.getInstance().getAppCallbacks() != null && AppshellConfiguration.getInstance().getAppCallbacks().isHostedCheckout()) {
					// Hosted checkout skips the card form and reviews with mode 0x8e plus the
					// address payload; showReviewFragment commits its own transaction, separate
					// from the one begun above.
					showReviewFragment((short) 0x8e, true);
					return;
				}
				// Otherwise the card-entry fragment is stacked under CreditCard with this fragment
				// as its back target.
				PaymentCreditCardFragment creditCardFragment = PaymentCreditCardFragment.newInstance();
				creditCardFragment.setBackFragment(this);
				creditCardFragment.setOrderBean(this.order);
				creditCardFragment.setQuestions(this.questionsModel, this.questionsKey);
				transaction.add(R.id.layoutPaymentContainer, creditCardFragment);
				transaction.addToBackStack("CreditCard");
				break;
			case PAY_TYPE_PO:
				PurchaseOrderPaymentFragment purchaseOrderFragment = PurchaseOrderPaymentFragment.newInstance();
				purchaseOrderFragment.setListener(this);
				purchaseOrderFragment.setOrderDetails(this.order);
				purchaseOrderFragment.setQuestions(this.questionsModel, this.questionsKey);
				transaction.add(R.id.layoutPaymentContainer, purchaseOrderFragment);
				transaction.addToBackStack("PurchaseOrder");
				break;
			// No-payment and deferred only raise a confirmation dialog; any navigation happens in
			// that dialog's button handler.
			case PAY_TYPE_NP:
				showNoPaymentDialog();
				return;
			case PAY_TYPE_DEFERRED:
				showCancelOrderDialog();
				return;
			case PAY_TYPE_SO:
				PaymentSubscriptionOrderFragment subscriptionOrderFragment = PaymentSubscriptionOrderFragment.newInstance();
				subscriptionOrderFragment.setReturnFragment(this);
				subscriptionOrderFragment.setOrderBean(this.order);
				subscriptionOrderFragment.setRegistration(this.questionsModel, this.questionsKey);
				transaction.add(R.id.layoutPaymentContainer, subscriptionOrderFragment);
				transaction.addToBackStack("SubscriptionOrder");
				break;
			case PAY_TYPE_INV:
				PaymentCreateInvoiceFragment createInvoiceFragment = PaymentCreateInvoiceFragment.newInstance();
				createInvoiceFragment.setBackFragment(this);
				createInvoiceFragment.setOrderBean(this.order);
				createInvoiceFragment.setQuestions(this.questionsModel, this.questionsKey);
				transaction.add(R.id.layoutPaymentContainer, createInvoiceFragment);
				transaction.addToBackStack("CreateInvoice");
				break;
		}
		transaction.commit();
	}

	/**
	 * Non-cancelable: Continue opens review with mode 156, and Cancel just closes the dialog,
	 * leaving this screen as it was.
	 */
	private void showCancelOrderDialog() {
		AlertDialog.Builder dlg = new AlertDialog.Builder(requireContext());
		dlg.setTitle(AppContext.getContext().getString(R.string.app_name_title));
		dlg.setMessage(AppContext.getContext().getString(R.string.defer_message));
		dlg.setCancelable(false);
		dlg.setPositiveButton(AppContext.getContext().getString(R.string.continue_caps), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				BuyNowPaymentFragment.this.openStep(PAY_TYPE_DEFERRED);
			}
		});
		dlg.setNegativeButton(AppContext.getContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog dialog = dlg.create();
		dialog.show();
		ThemeUtil.styleAlertDialog(dialog);
	}

	/**
	 * Its single OK button always proceeds, opening review with mode 143, which equals 0x8f. The
	 * review fragment therefore takes its confirm-dialog and third-party branches for this order.
	 */
	private void showNoPaymentDialog() {
		AlertDialog.Builder dlg = new AlertDialog.Builder(requireContext());
		dlg.setTitle(AppContext.getContext().getString(R.string.app_name_title));
		dlg.setMessage(AppContext.getContext().getString(R.string.nopayment_message));
		dlg.setCancelable(false);
		dlg.setNeutralButton(AppContext.getContext().getString(R.string.ok_caps), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				BuyNowPaymentFragment.this.openStep((short) 143);
			}
		});
		AlertDialog dialog = dlg.create();
		dialog.show();
		ThemeUtil.styleAlertDialog(dialog);
	}

	@Override
	public void onClick(View v) {
		// Handles the six payment buttons and the shared secondary button taken over in onCreate;
		// each payment button maps to exactly one code, and unknown ids are ignored.
		switch (v.getId()) {
			case R.id.secondaryButton: {
				setupButtons();
				break;
			}
			case R.id.btnCreateInvoice: {
				openPaymentMethod(PAY_TYPE_INV);
				break;
			}
			case R.id.btnCreditCard: {
				openPaymentMethod(PAY_TYPE_CC);
				break;
			}
			case R.id.btnCancelOrder: {
				openPaymentMethod(PAY_TYPE_DEFERRED);
				break;
			}
			case R.id.btnNoPayment: {
				openPaymentMethod(PAY_TYPE_NP);
				break;
			}
			case R.id.btnPurchaseOrder: {
				openPaymentMethod(PAY_TYPE_PO);
				break;
			}
			case R.id.btnSubscriptionOrder: {
				openPaymentMethod(PAY_TYPE_SO);
				break;
			}
			default: {
				break;
			}
		}
	}

	public void setOrder(OrderDetails order) {
		this.order = order;
	}

	public void setClickListener(BaseFragment fragment) {
		this.clickListener = fragment;
	}

	/**
	 * Kept only so each next-step fragment gets the same model and key.
	 */
	public void setQuestions(RegistrationQuestionsModel questionsModel, String questionsKey) {
		this.questionsModel = questionsModel;
		this.questionsKey = questionsKey;
	}
}
