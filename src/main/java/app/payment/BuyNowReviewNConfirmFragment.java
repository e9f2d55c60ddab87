/*
 * Shows a buy-now order for review and drives its submission. onCreate reads the mode and takes
 * over the shared buttons, and onViewCreated binds the order. Pressing primary calls submitOrder,
 * which either fetches order metadata, answered in handleMessage as code 94, or calls processOrder
 * directly. processOrder then opens the registration-question fragment, asks for confirmation, or
 * sends the order through requestOrderList. The submit result returns as code 51 or 52 and leads
 * to the third-party or order-success screen, or to an alert.
 */
package app.payment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.api.EnrollmentMemoRequest;
import app.api.OrderMetaRequest;
import app.base.BaseFragment;
import app.json2.JsonParser;
import app.model2.OrderDetails;
import app.model2.OrderMetaBean;
import app.model2.OrderDetails2;
import app.syleto.RegisterDropCustomFragment;
import api.request.SubmitOrderRequest;
import app.response.AttributeDetailHandler;
import app.response.OrderHandler;

import com.garrinix.R;
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.EnrollmentUtils;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;

import com.squareup.moshi.JsonAdapter;

import org.json.JSONObject;

public class BuyNowReviewNConfirmFragment extends BaseFragment {

	private static String TAG = "BuyNowReviewNConfirmFragment";

	/**
	 * Gets the shared buttons back in setupActionButtons; BuyNowPaymentFragment sets itself here.
	 */
	private BaseFragment clickListener;
	private OrderDetails order;
	private ImageView logoView;
	private TextView productNameView;
	private TextView priceView;
	private TextView quantityView;
	private TextView shippingView;
	private TextView discountView;
	private TextView billingAddressView;
	private TextView shippingAddressView;
	private TextView paymentTypeView;
	private TextView phoneView;
	private TextView totalView;
	private TextView taxView;
	private TextView notesView;
	private TableLayout amountTable;
	/**
	 * Set only on the hosted-checkout path and handed to ThirdPartyPaymentFragment; it stays null
	 * on every other path.
	 */
	private JSONObject extraDetails;
	/**
	 * Modes 0x8e and 0x8f take the third-party branches, and 0x9d hides the secondary button when
	 * leaving; any other mode follows the order-success path.
	 */
	private short mode;
	private RegistrationQuestionsModel questionsModel;
	private String questionsKey;

	/**
	 * Positive button of the confirm dialog, which submits the order once the dialog is closed.
	 */
	private void onConfirmOrder(DialogInterface dialog, int which) {
		dialog.dismiss();
		requestOrderList();
	}

	private static void onDismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	/**
	 * The mode travels as an int under "MODE" and is cast back to short in onCreate, so only short-range
	 * codes round-trip.
	 */
	public static BuyNowReviewNConfirmFragment newInstance(short mode) {
		BuyNowReviewNConfirmFragment fragment = new BuyNowReviewNConfirmFragment();
		Bundle argument = new Bundle(1);
		argument.putInt("MODE", mode);
		fragment.setArguments(argument);
		return fragment;
	}

	/**
	 * Adds the registration-question fragment to layoutPaymentDialog after making that container
	 * visible, using the activity's fragment manager rather than the parent one. The questions
	 * model travels as Moshi JSON under REG_QUESTION_MODEL with nulls written out. meta is null
	 * when no metadata was fetched.
	 */
	private void showPaymentFragment(OrderMetaBean meta, short mode) {
		JsonAdapter<RegistrationQuestionsModel> orderAdapter = JsonParser.getMoshi().adapter(RegistrationQuestionsModel.class);
		Bundle bundle = new Bundle();
		bundle.putString("REG_QUESTION_MODEL", orderAdapter.serializeNulls().toJson(questionsModel));
		Fragment fragment = new RegisterDropCustomFragment(meta, OrderTaxFragment.SharedOrderState.orderId, this, mode, questionsKey);
		fragment.setArguments(bundle);

		baseActivity.findViewById(R.id.layoutPaymentDialog).setVisibility(View.VISIBLE);
		FragmentUtils.addFragmentWithBackStackName(R.id.layoutPaymentDialog, getActivity().getSupportFragmentManager(), fragment, null);
	}

	/**
	 * Handler for the secondary button. It pops the parent's latest back-stack entry, returns both
	 * shared buttons to clickListener and relabels primary as place order.
	 */
	private void setupActionButtons() {
		getParentFragmentManager().popBackStack();
		if (this.mode == 0x9d) {
			OrderTaxFragment.SharedOrderState.secondaryButton.setVisibility(View.INVISIBLE);
		} else {
			OrderTaxFragment.SharedOrderState.secondaryButton.setVisibility(View.VISIBLE);
			OrderTaxFragment.SharedOrderState.secondaryButton.setOnClickListener(this.clickListener);
		}
		OrderTaxFragment.SharedOrderState.primaryButton.setText(AppContext.getContext().getString(R.string.txt_place_order));
		OrderTaxFragment.SharedOrderState.primaryButton.setOnClickListener(this.clickListener);
		OrderTaxFragment.SharedOrderState.titleView.setText(AppContext.getContext().getString(R.string.txt_continue));
	}

	/**
	 * Requires the views found in onViewCreated and a non-null order. The icon is picked from the
	 * price, the billing and shipping lines both show getAddress(), and notesView shows the total
	 * tax.
	 */
	private void bindOrderDetails() {
		logoView.setImageResource(EnrollmentUtils.getTypeIcon(this.order.getPrice()));
		productNameView.setText(this.order.getName());
		priceView.setText(AppContext.getContext().getString(R.string.txt_price) + " " + this.order.getPrice());
		quantityView.setText(AppContext.getContext().getString(R.string.txtquantity) + " " + this.order.getQuantity());
		shippingView.setText(AppContext.getContext().getString(R.string.txt_Shippingcost) + " " + this.order.getShippingCost());
		// The discount appears only for a non-null coupon value; otherwise the view keeps its
		// layout visibility.
		if (this.order.getCouponDiscount() != null) {
			discountView.setVisibility(View.VISIBLE);
			discountView.setText(AppContext.getContext().getString(R.string.txt_discount) + " " + this.order.getCouponDiscount());
		}

		billingAddressView.setText(this.order.getAddress());
		shippingAddressView.setText(this.order.getAddress());

		paymentTypeView.setText(this.order.getPaymentType());
		phoneView.setText(this.order.getPhone());
		totalView.setText(this.order.getTotalPrice());
		taxView.setText(String.format(AppContext.getContext().getString(R.string.txt_tax_s), this.order.getTaxRate()));
		notesView.setText(this.order.getTotalTax());
		// Either value being null hides the whole amount table; otherwise it shows the count
		// through txt_qty_num and the items amount.
		if (this.order.getItemCount() == null || this.order.getItemsAmount() == null) {
			amountTable.setVisibility(View.GONE);
		} else {
			TextView qtyTotalView = amountTable.findViewById(R.id.txtQtyTotalAmount);
			TextView totalAmountView = amountTable.findViewById(R.id.txtTotalAmount);
			qtyTotalView.setText(String.format(AppContext.getContext().getString(R.string.txt_qty_num), this.order.getItemCount()));
			totalAmountView.setText(this.order.getItemsAmount());
		}
	}

	/**
	 * Success path for modes other than 0x8e and 0x8f. It closes progress, issues an
	 * EnrollmentMemoRequest with the product id and the stored user id, and then stacks
	 * OrderSuccessFragment under OrderSuccessful with the order and the server result.
	 */
	private void proceedToOrderSuccessful(OrderDetails2 orderResult) {

		baseActivity.dismissProgress();

		LogUtil.logLong(TAG, "proceedToOrderSuccessful-->");
		String userKey = SecurePrefs.getInstance().getString("userId");
		new EnrollmentMemoRequest(this.order.getProductId(), userKey, null);

		FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
		OrderTaxFragment.SharedOrderState.setTransitionAnimations(transaction);
		transaction.hide(this);
		OrderSuccessFragment fragment = OrderSuccessFragment.newInstance();
		fragment.setOrder(this.order);
		fragment.setOrderResult(orderResult);
		transaction.add(R.id.layoutPaymentContainer, fragment);
		transaction.addToBackStack("OrderSuccessful");
		transaction.commit();
	}

	/**
	 * Success path for modes 0x8e and 0x8f, which hands the order, the mode and the address
	 * payload to ThirdPartyPaymentFragment, stacked under ThirdParty.
	 */
	private void proceedToThirdParty(OrderDetails2 orderResult) {
		baseActivity.dismissProgress();

		LogUtil.logLong(TAG, "proceedToThirdParty-->");

		FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
		OrderTaxFragment.SharedOrderState.setTransitionAnimations(transaction);
		transaction.hide(this);
		ThirdPartyPaymentFragment fragment = ThirdPartyPaymentFragment.newInstance(this.mode);
		fragment.setOrder(this.order);
		fragment.setAddressJson(extraDetails);
		transaction.add(R.id.layoutPaymentContainer, fragment);
		transaction.addToBackStack("ThirdParty");
		transaction.commit();
	}

	/**
	 * With the function bean enabled, the metadata request runs while progress shows and its
	 * answer returns as message 94. Otherwise progress is closed and processOrder runs at once
	 * without metadata. Any exception here is printed and nothing further happens.
	 */
	private void submitOrder() {
		try {
			if (AppshellConfiguration.getInstance().getFuncBean().isEnabled()) {
				baseActivity.showProgress(AppContext.getContext().getString(R.string.getting_information));
				new OrderMetaRequest(new AttributeDetailHandler(this));
			} else {
				baseActivity.dismissProgress();
				processOrder(null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * With metadata, the registration fragment always opens, in mode 0x99 for third-party modes
	 * and 0x94 otherwise. Without metadata, questions still open it, and without them mode 0x8e or
	 * 0x8f asks for confirmation. Example: mode 156 with no metadata and no questions submits
	 * immediately with no dialog.
	 */
	private void processOrder(OrderMetaBean meta) {
		if (meta != null) {
			meta.setClassName(this.order.getName());
			// Closes the progress begun for the metadata request; the metadata-less path already
			// closed it in submitOrder.
			baseActivity.dismissProgress();
			if (this.mode == 0x8e || this.mode == 0x8f) {
				showPaymentFragment(meta, (short) 0x99);
				return;
			}
			showPaymentFragment(meta, (short) 0x94);
			return;
		}

		if (this.mode == 0x8e || this.mode == 0x8f) {
			if (questionsModel != null) {
				showPaymentFragment(null, (short) 0x99);
				return;
			}
			showConfirmOrderDialog();
			return;
		}

		if (questionsModel != null) {
			showPaymentFragment(null, (short) 0x94);
			return;
		}
		requestOrderList();
	}

	/**
	 * Non-cancelable: Continue submits through onConfirmOrder, and Cancel only closes it, leaving
	 * the review screen open for another attempt.
	 */
	private void showConfirmOrderDialog() {
		baseActivity.dismissProgress();

		AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
		builder.setTitle(AppContext.getContext().getString(R.string.app_name_title));
		builder.setMessage(AppContext.getContext().getString(R.string.order_confirm_question));
		builder.setCancelable(false);
		builder.setPositiveButton(AppContext.getContext().getString(R.string.continue_caps), (dialog, which) -> {
			onConfirmOrder(dialog, which);
		});
		builder.setNegativeButton(AppContext.getContext().getString(R.string.cancel), (dialog, which) -> {
			onDismissDialog(dialog, which);
		});
		AlertDialog dialog = builder.create();
		dialog.show();
		ThemeUtil.styleAlertDialog(dialog);

	}

	private void requestOrderList() {
		baseActivity.showProgressWithDelay(AppContext.getContext().getString(R.string.getting_information), 100L);
		// Shows progress after a delay of 100 and sends the submit request for the shared order
		// id; OrderHandler answers through handleMessage with 51 or 52.
		new SubmitOrderRequest(OrderTaxFragment.SharedOrderState.orderId, 0x94, new OrderHandler(this, 0x93), "[\"list\",[]]");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_review_n_confirm, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Without app callbacks every view field stays null and nothing is bound.
		if (AppshellConfiguration.getInstance().getAppCallbacks() == null) {
			return;
		}
		logoView = view.findViewById(R.id.imvProduct);
		logoView.setImageTintList(ThemeUtil.primaryTint);
		productNameView = view.findViewById(R.id.txtProductName);
		priceView = view.findViewById(R.id.txtPrice);
		quantityView = view.findViewById(R.id.txtQuantity);
		billingAddressView = view.findViewById(R.id.txtBillingAddress);
		shippingView = view.findViewById(R.id.txtShipping);
		discountView = view.findViewById(R.id.txtDiscount);
		shippingAddressView = view.findViewById(R.id.txtShippingAddress);
		paymentTypeView = view.findViewById(R.id.txtPaymentType);
		// The payment-type row is hidden when the user may not choose a payment.
		if (!AppshellConfiguration.getInstance().getAppCallbacks().isAllowUserToChoosePayment()) {
			TableRow paymentTypeRow = view.findViewById(R.id.rowPayment);
			paymentTypeRow.setVisibility(View.GONE);
		}
		phoneView = view.findViewById(R.id.txtPhone);
		totalView = view.findViewById(R.id.txtTotal);
		taxView = view.findViewById(R.id.txtTaxLabel);
		notesView = view.findViewById(R.id.txtNote);
		notesView.setTextColor(ThemeUtil.primaryColor);
		amountTable = view.findViewById(R.id.tblAmount);

		TextView headerView = view.findViewById(R.id.txtHeader);
		headerView.setTextColor(ThemeUtil.primaryColor);

		bindOrderDetails();
	}

	@Override
	public boolean shouldHandleBack() {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// Requires the Bundle set by newInstance.
		this.mode = (short) args.getInt("MODE");

		// Takes over both shared buttons so their clicks reach onClick; setupActionButtons hands
		// them back.
		OrderTaxFragment.SharedOrderState.secondaryButton.setOnClickListener(this);
		OrderTaxFragment.SharedOrderState.secondaryButton.setVisibility(View.VISIBLE);
		OrderTaxFragment.SharedOrderState.primaryButton.setText(AppContext.getContext().getString(R.string.txt_proceed));
		OrderTaxFragment.SharedOrderState.primaryButton.setVisibility(View.VISIBLE);
		OrderTaxFragment.SharedOrderState.primaryButton.setOnClickListener(this);
		OrderTaxFragment.SharedOrderState.titleView.setText(AppContext.getContext().getString(R.string.reviewAndCofirm));

	}

	public void setOrder(OrderDetails order) {
		this.order = order;
	}

	public void setExtraDetails(JSONObject detail) {
		this.extraDetails = detail;
	}

	public void setClickListener(BaseFragment fragment) {
		this.clickListener = fragment;
	}

	public void setQuestions(RegistrationQuestionsModel questionsModel, String questionsKey) {
		this.questionsModel = questionsModel;
		this.questionsKey = questionsKey;
	}

	@Override
	public boolean handleMessage(Message msg) {

		if (super.handleMessage(msg)) {
			return true;
		}

		// Nothing is acted on while getActivity() is null. Every other message, including unknown codes, is
		// reported as handled.
		if (getActivity() == null) {
			return false;
		}

		switch (msg.arg1) {
			// Submit succeeded, and msg.obj carries the OrderDetails2 result.
			case 51: {
				if (this.mode == 0x8e || this.mode == 0x8f) {
					proceedToThirdParty((OrderDetails2) msg.obj);
				} else {
					proceedToOrderSuccessful((OrderDetails2) msg.obj);
				}
				break;
			}
			// Submit failed, and the text of msg.obj is shown as an alert.
			case 52: {
				baseActivity.dismissProgress();
				String errorMsg = msg.obj.toString();
				baseActivity.showAlert(errorMsg);
				break;
			}
			case 94: {
				// Metadata answer to the request sent in submitOrder; processOrder goes through
				// runOnUiThread because it shows dialogs and adds fragments.
				OrderMetaBean meta = (OrderMetaBean) msg.obj;
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						processOrder(meta);
					}
				});
				break;
			}
			default: {
				break;
			}
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		// Only the two shared buttons are handled here; other ids are ignored.
		switch (v.getId()) {
			case R.id.secondaryButton: {
				setupActionButtons();
				break;
			}
			case R.id.primaryButton: {
				submitOrder();
				break;
			}
			default: {
				break;
			}
		}
	}
}
