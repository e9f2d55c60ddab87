/*
 * Shows a purchase-order payment step inside an order flow. It fills totals from an OrderDetails
 * supplied before creation, lets the user apply a purchase order number, and then opens the
 * review-and-confirm screen. It shares the title view, the primary and secondary buttons, orderId
 * and the initialized flag through OrderTaxFragment.SharedOrderState. It rebinds those buttons to
 * itself in onCreate and hands the secondary button back to listener on reset. Request replies
 * come back through handleMessage keyed on msg.arg1. An applied reply stores its string in
 * paymentUrl and switches the apply button to remove; later remove or cancel actions resend that
 * stored request.
 */
package app.payment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import app.api.PurchaseOrderPaymentRequest;
import app.api.TaxExemptionRequest;
import app.base.BaseFragment;
import app.response.PaymentResultParser;
import app.response.TextResultParser;

import app.model2.OrderDetails;

import com.garrinix.R;
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import org.json.JSONObject;

public class PurchaseOrderPaymentFragment extends BaseFragment {
	/**
	 * These two values are kept as the apply button's tag and record whether it currently applies
	 * or removes a purchase order.
	 */
	private final String applyTag = "APPLY";
	private final String removeTag = "REMOVE";
	private EditText purchaseOrderField;
	private TextView orderTotalLabel, amountLabel;
	private EditText amountField;
	private Button applyButton;
	private OrderDetails orderDetails;
	private BaseFragment listener;
	/**
	 * Set to true only in showAppliedPayment after a 117 message; it gates refreshOrderStatus and
	 * the progress shown from the not-paid dialog.
	 */
	private boolean paymentApplied;
	/**
	 * Null until a 120 message supplies it; sendPaymentRequest does nothing further while it is
	 * null.
	 */
	private String paymentUrl;
	// Questions model and sessionId to pass on to Buy Now screen
	private RegistrationQuestionsModel questionsModel;
	private String questionsSessionId;

	private static String TAG30 = "PaymentPurchaseOrderFragment";

	public PurchaseOrderPaymentFragment() {
		super();
	}

	public static PurchaseOrderPaymentFragment newInstance() {
		// No arguments Bundle is used; callers must call setOrderDetails, setListener and
		// setQuestions on the returned instance before it is shown.
		PurchaseOrderPaymentFragment podFragment = new PurchaseOrderPaymentFragment();
		return podFragment;
	}

	/**
	 * Reset the payment view to default title and buttons
	 */
	private void resetPaymentView() {
		// popBackStack removes this screen first. The shared title, primary button and secondary
		// button are then restored for the previous step, and the secondary click goes back to
		// listener.
		getParentFragmentManager().popBackStack();
		OrderTaxFragment.SharedOrderState.titleView.setText(AppContext.getInstance().getString(R.string.purchaseOrderNumberText));
		OrderTaxFragment.SharedOrderState.primaryButton.setVisibility(View.INVISIBLE);
		OrderTaxFragment.SharedOrderState.secondaryButton.setOnClickListener(listener);
	}

	/**
	 * Opens the review and confirm screen once the purchase order has been
	 * applied; otherwise tells the user to remove the entered purchase order
	 */
	private void openReviewScreen() {
		// An enabled field means the button is still in the APPLY state, because toggleApplyButton
		// disables the field only after an applied reply.
		if (purchaseOrderField.isEnabled()) {
			activity.showToast(AppContext.getInstance().getString(R.string.removePurchaseOrderError), true);
		} else {
			FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
			OrderTaxFragment.SharedOrderState.setTransitionAnimations(transaction);
			// Hiding rather than removing keeps this fragment and its entered state, so popping
			// the ReviewNConfirm entry shows it again.
			transaction.hide(this);
			// 2 is the purchase order payment type
			BuyNowReviewNConfirmFragment buyNowFragment = BuyNowReviewNConfirmFragment.newInstance((short) 2);
			buyNowFragment.setClickListener(this);
			buyNowFragment.setOrder(orderDetails);
			// Pass on the questions model we received
			buyNowFragment.setQuestions(questionsModel, questionsSessionId);
			transaction.add(R.id.body_fragment, buyNowFragment);
			transaction.addToBackStack("ReviewNConfirm");
			transaction.commit();
		}
	}

	private void refreshOrderStatus() {
		if (paymentApplied) {
			// The last argument is null, so no result of this request is routed back to this
			// fragment.
			new TaxExemptionRequest(OrderTaxFragment.SharedOrderState.orderId, false, false, null);
		}
	}

	/**
	 * Builds the purchase order payment request body and sends it
	 */
	private void submitPurchaseOrder() {
		// For orderId o1, PO number PO-7 and price 100.00 the body is
		// {"@type":"com.saba.learning.services.order.PaymentRequest","orderId":"o1","purchaseOrderNumber":"PO-7","totalAmount":["java.math.BigDecimal",100.00],"paymentType":"PurchaseOrder","cartMode":true}.
		StringBuilder po = new StringBuilder();
		po.append("{\"@type\":\"com.saba.learning.services.order.PaymentRequest\",\"orderId\":\"");
		po.append(OrderTaxFragment.SharedOrderState.orderId);
		po.append("\",\"purchaseOrderNumber\":");
		// quote() escapes the user's input so it stays a JSON string
		po.append(JSONObject.quote(purchaseOrderField.getText().toString()));
		po.append(",\"totalAmount\":[\"java.math.BigDecimal\",");
		// The price is written as a bare number inside the array, so getPrice must already be
		// numeric text.
		po.append(orderDetails.getPrice()).append("],");

		po.append("\"paymentType\":\"PurchaseOrder\",");
		po.append("\"cartMode\":true}");

		activity.showProgress(AppContext.getInstance().getString(R.string.pleaseWaitMessage));
		// The reply reaches handleMessage through PaymentResultParser; 120 and 122 are the applied
		// and failed outcomes handled there.
		new PurchaseOrderPaymentRequest(OrderTaxFragment.SharedOrderState.orderId, po.toString(), true, new PaymentResultParser(this, false, (short) 2));
	}

	/**
	 * Sends the stored payment request
	 *
	 * @param showLoading indicates to display loading dialog or not
	 */
	private void sendPaymentRequest(boolean showLoading) {

		// The refresh runs before the null check, so once payment is applied a tax exemption
		// request is sent even when no URL is stored.
		refreshOrderStatus();
		if (paymentUrl == null)
			return;

		if (showLoading)
			activity.showProgress(AppContext.getInstance().getString(R.string.pleaseWaitMessage));

		// Resends the string saved from the 120 reply; the 116 branch in handleMessage treats the
		// matching reply as the purchase order being removed.
		new PurchaseOrderPaymentRequest(OrderTaxFragment.SharedOrderState.orderId, paymentUrl, false, new PaymentResultParser(this, true, (short) 2));
	}

	/**
	 * Show not paid dialog
	 */
	private void showNotPaidDialog() {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
		dialogBuilder.setTitle(AppContext.getInstance().getString(R.string.mobileNotePaid));
		dialogBuilder.setMessage(AppContext.getInstance().getString(R.string.notPaidPurchaseOrderMessage));
		dialogBuilder.setNeutralButton(AppContext.getInstance().getString(R.string.okText), new android.content.DialogInterface.OnClickListener() {
			public void onClick(android.content.DialogInterface dialog, int which) {
				dialog.dismiss();
				// The progress shown here stays up until the next message reaches handleMessage,
				// which hides it before checking the code, for example the tax exemption reply
				// requested in onCreate.
				if (!paymentApplied)
					activity.showProgress(AppContext.getInstance().getString(R.string.pleaseWaitMessage));
			}
		});
		AlertDialog alertDialog = dialogBuilder.create();
		alertDialog.show();
		ThemeUtil.styleAlertDialog(alertDialog);
	}

	/**
	 * show cancel confirmation dialog
	 */
	private void showCancelDialog() {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
		dialogBuilder.setTitle(AppContext.getInstance().getString(R.string.mobileNotePaid));
		dialogBuilder.setMessage(AppContext.getInstance().getString(R.string.removePurchaseOrderMessage));
		dialogBuilder.setPositiveButton(AppContext.getInstance().getString(R.string.yesText), new android.content.DialogInterface.OnClickListener() {
			public void onClick(android.content.DialogInterface dialog, int which) {
				dialog.dismiss();
				// A stored request is resent first; resetPaymentView then pops this screen whether
				// or not paymentUrl was set.
				sendPaymentRequest(true);
				resetPaymentView();
			}
		});
		dialogBuilder.setNegativeButton(AppContext.getInstance().getString(R.string.noText), new android.content.DialogInterface.OnClickListener() {
			public void onClick(android.content.DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog alertDialog = dialogBuilder.create();
		alertDialog.show();
		ThemeUtil.styleAlertDialog(alertDialog);
	}

	private void toggleApplyButton() {
		// onViewCreated sets the tag to APPLY, so it is non-null once the view exists. Any other tag value
		// leaves the field and button unchanged.
		String tag = (String) applyButton.getTag();
		if (tag.equals(removeTag)) {
			purchaseOrderField.setText("");
			purchaseOrderField.setEnabled(true);
			applyButton.setText(AppContext.getInstance().getString(R.string.applyText));
			applyButton.setTag(applyTag);
		} else if (tag.equals(applyTag)) {
			purchaseOrderField.setEnabled(false);
			applyButton.setText(AppContext.getInstance().getString(R.string.removeText));
			applyButton.setTag(removeTag);
		}

	}

	/**
	 * Show response after applied purchase order
	 */
	private void showAppliedPayment() {
		// Called with the orderDetails replaced by a 117 message, so the labels and amount show
		// the updated figures.
		paymentApplied = true;
		orderTotalLabel.setText(orderDetails.getTotalLabel() + " : " + orderDetails.getTotalPrice());
		amountLabel.setText(String.format(AppContext.getInstance().getString(R.string.amountDueText), orderDetails.getTotalPriceIsocode()) + " : " + orderDetails.getPrice());
		amountField.setText(orderDetails.getPrice());
		purchaseOrderField.requestFocus();
	}

	private boolean validateFields() {
		// Only the first empty field gets an error, so with both empty only the purchase order
		// field is marked; the amount is prefilled with the price and is empty only if the user
		// clears it.
		if (TextUtils.isEmpty(purchaseOrderField.getText())) {
			purchaseOrderField.setError(AppContext.getInstance().getString(R.string.requiredFieldMsg));
		} else if (TextUtils.isEmpty(amountField.getText())) {
			amountField.setError(AppContext.getInstance().getString(R.string.requiredFieldMsg));
		} else {
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.secondaryButton:
				showCancelDialog();
				break;
			case R.id.primaryButton:
				openReviewScreen();
				break;
			case R.id.applyButton:
				// The tag is set in onViewCreated, so it is non-null here. APPLY validates and
				// submits a new order, while REMOVE resends the stored request.
				if (v.getTag().toString().equals(applyTag)) {
					if (validateFields())
						submitPurchaseOrder();
				} else {
					sendPaymentRequest(true);
				}
				break;

			default:
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
				   Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_purchase_order_payment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		orderTotalLabel = view.findViewById(R.id.orderTotalTv);
		// orderDetails must be set before the view is created; onCreate skips its setup when it is null,
		// but this method does not check.
		orderTotalLabel.setText(orderDetails.getTotalLabel() + " : " + orderDetails.getTotalPrice());
		TextView taxTv = view.findViewById(R.id.taxTv);
		// The tax row is shown only when both the tax rate and the total tax are present;
		// otherwise it is removed from the layout.
		if (orderDetails.getTotalTax() != null && orderDetails.getTaxRate() != null) {
			taxTv.setText(String.format(AppContext.getInstance().getString(R.string.taxPercentageText), orderDetails.getTaxRate()) + " : " + orderDetails.getTotalTax());
		} else {
			taxTv.setVisibility(View.GONE);
		}
		amountLabel = view.findViewById(R.id.amountDueTv);
		amountLabel.setText(String.format(AppContext.getInstance().getString(R.string.amountDueText), orderDetails.getTotalPriceIsocode()) + " : " + orderDetails.getPrice());
		amountField = view.findViewById(R.id.amountDueField);
		ThemeUtil.applyEditTextTint(amountField, true);
		amountField.setText(orderDetails.getPrice());
		purchaseOrderField = view.findViewById(R.id.purchaordNumberField);
		ThemeUtil.applyEditTextTint(purchaseOrderField, true);
		applyButton = view.findViewById(R.id.applyButton);
		ThemeUtil.applyPrimaryButtonStyle(applyButton);
		applyButton.setText(AppContext.getInstance().getString(R.string.applyText));
		// Start in the APPLY state; toggleApplyButton switches between the two tags from here on.
		applyButton.setTag(applyTag);
		applyButton.setOnClickListener(this);
	}

	public void setOrderDetails(OrderDetails orderDetails) {
		this.orderDetails = orderDetails;
	}

	public void setListener(BaseFragment listener) {
		this.listener = listener;
	}

	/**
	 * Receive Questions model and sessionId
	 */
	public void setQuestions(RegistrationQuestionsModel questionsModel, String sessionId) {
		this.questionsModel = questionsModel;
		this.questionsSessionId = sessionId;
	}

	@Override
	public boolean shouldHandleBack() {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.logLong(TAG30, "onCreate orderID == " + OrderTaxFragment.SharedOrderState.orderId);
		// With no order or no func bean, the shared buttons and title keep their current listeners
		// and text.
		if (orderDetails == null || AppshellConfiguration.getInstance().getFuncBean() == null) {
			LogUtil.logLong(TAG30, "MyOrdeRBean is null in OnCreate...... return");
			return;
		}

		// From here on, clicks on the shared primary and secondary buttons reach this fragment's
		// onClick until resetPaymentView hands the secondary one back.
		OrderTaxFragment.SharedOrderState.secondaryButton.setVisibility(View.VISIBLE);
		OrderTaxFragment.SharedOrderState.secondaryButton.setOnClickListener(this);
		OrderTaxFragment.SharedOrderState.primaryButton.setVisibility(View.VISIBLE);
		OrderTaxFragment.SharedOrderState.primaryButton.setOnClickListener(this);
		OrderTaxFragment.SharedOrderState.titleView.setText(AppContext.getInstance().getString(R.string.purchaseOrderPayFromText));

		// The dialog and tax exemption check run only while the func bean is enabled and the
		// shared state is not yet marked initialized; nothing in this class sets that flag.
		if (AppshellConfiguration.getInstance().getFuncBean().isEnabled() && !OrderTaxFragment.SharedOrderState.initialized) {
			showNotPaidDialog();
			// Check for tax exemption
			new TaxExemptionRequest(OrderTaxFragment.SharedOrderState.orderId, (short) 2, new TextResultParser(this));
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// A message consumed by the base class skips all handling below.
		if (super.handleMessage(msg))
			return true;

		// Progress is hidden for every remaining message, including codes not listed below.
		activity.hideProgress();

		// Without an attached activity the messages are not handled
		if (getActivity() == null) return false;

		switch (msg.arg1) {
			case 116:
				// purchase order removed
				activity.showAlert(AppContext.getInstance().getString(R.string.removePurchaseOrderSuccess));
				refreshOrderStatus();
				break;
			case 120:
				// purchase order applied
				activity.showToast(AppContext.getInstance().getString(R.string.purchaseOrderSuccess), true);
				// runOnUiThread runs at once when already on the UI thread, and otherwise posts
				// the view change to it.
				getActivity().runOnUiThread(new Runnable() {
					public void run() {
						toggleApplyButton();
					}
				});
				// This fills the URL that sendPaymentRequest later resends; a non-String obj would
				// fail this cast.
				this.paymentUrl = (String) msg.obj;
				break;
			case 117:
				// updated order details
				orderDetails = (OrderDetails) msg.obj;
				getActivity().runOnUiThread(new Runnable() {
					public void run() {
						showAppliedPayment();
					}
				});
				break;
			case 121:
				activity.showAlert((String) msg.obj);
				break;
			case 119:
				activity.showAlert((String) msg.obj);
				// Besides the alert, this requests a refresh, but only once paymentApplied is
				// true.
				refreshOrderStatus();
				break;
			case 122:
				// applying the purchase order failed
				activity.showToast(AppContext.getInstance().getString(R.string.purchaseOrderFailed), true);
				getActivity().runOnUiThread(new Runnable() {
					public void run() {
						toggleApplyButton();
					}
				});
				break;
			default:
				break;
		}
		// Returns false even for handled codes; only the base class's true result is passed on as
		// handled.
		return false;
	}
}
