/*
 * Runs the pay-by-invoice checkout step. Once setOrderBean has supplied an order, onCreate shows a
 * progress indicator, issues an InvoiceMetaRequest, and points the shared title and header buttons
 * in OrderTaxFragment.SharedOrderState at this fragment. Replies reach handleMessage and are keyed
 * by msg.arg1: one stores the invoice id and reveals the invoice views, one stores a payment
 * session and opens a dialog, and failures alert and unwind through resetView. Clicks lead to the
 * review screen, a cancel confirmation, a fresh invoice request or a retry dialog. The setters
 * must run before onCreate, because onCreate reads orderBean.
 */
package app.payment;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import app.api.InvoiceMetaRequest;
import app.api.PurchaseOrderPaymentRequest;
import app.base.BaseFragment;
import app.deeplink.OrganizationStandardType;
import app.model2.OrderDetails;
import app.model2.OrderMetaBean;
import app.response.PaymentResultParser;
import app.response.ProfileAttributesParser;

import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

public class PaymentCreateInvoiceFragment extends BaseFragment implements OrganizationStandardType.CancelListener {

    private static String TAG28 = "PaymentCreateInvoiceFragment";
    private OrderDetails orderBean;
    /**
     * Filled by the reply with op code 94. showDialog returns without showing anything while this
     * is still null.
     */
    private OrderMetaBean paymentSession;
    private BaseFragment backFragment;
    private RegistrationQuestionsModel questionsModel;
    private String questionsTag;
    private ImageView logoView;
    private TextView statusText;
    private Button retryButton;
    /**
     * Null until the reply with op code 128 delivers it. requestInvoice returns early while it is
     * null, and the retry dialog of type 158 is built with it.
     */
    private String invoiceId;

    public static PaymentCreateInvoiceFragment newInstance() {
        PaymentCreateInvoiceFragment instance = new PaymentCreateInvoiceFragment();

        return instance;
    }

    /**
     * Leaves this step by popping the back stack, then restores the shared header: the checkout
     * title, a hidden primary button, and a visible secondary button whose clicks now go to the
     * backFragment given through setBackFragment.
     */
    private void resetView() {
        getParentFragmentManager().popBackStack();
        OrderTaxFragment.SharedOrderState.titleView.setText(
                AppContext.getContext().getString(R.string.string_checkout));

        OrderTaxFragment.SharedOrderState.primaryButton.setVisibility(View.INVISIBLE);
        OrderTaxFragment.SharedOrderState.secondaryButton.
                setVisibility(View.VISIBLE);
        OrderTaxFragment.SharedOrderState.secondaryButton.
                setOnClickListener(backFragment);

    }

    /**
     * Hides this fragment rather than replacing it, so its fields and views survive. Popping the
     * "ReviewNConfirm" back-stack entry shows it again. This fragment is the review screen's click
     * listener, so clicks there arrive in onClick.
     */
    private void openReview() {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        OrderTaxFragment.SharedOrderState.setTransitionAnimations(ft);

        ft.hide(this);
        BuyNowReviewNConfirmFragment fragment = BuyNowReviewNConfirmFragment.newInstance((short) 157);
        fragment.setClickListener(this);
        fragment.setOrder(orderBean);
        fragment.setQuestions(questionsModel, questionsTag);
        ft.add(R.id.order_container, fragment);
        ft.addToBackStack("ReviewNConfirm");
        ft.commit();
    }


    /**
     * Posts a payment request for the shared order id and the stored invoice id. The parser is
     * given this fragment and op 13, so its outcome comes back through handleMessage.
     */
    private void requestInvoice(boolean toShowProgressDialog) {
        if (invoiceId == null) return;

        if (toShowProgressDialog) {
            activity.showProgress(AppContext.getContext().getString(R.string.string_loading));
        }

        new PurchaseOrderPaymentRequest(OrderTaxFragment.SharedOrderState.orderId, invoiceId, false,
                new PaymentResultParser(this, true, (short) 13));
    }

    /**
     * Type 157 builds the dialog from the session alone, and type 158 also passes invoiceId; any
     * other type shows nothing. The dialog cannot be dismissed by back or an outside tap. Its
     * cancel goes to onCancel, which resets. It is a framework android.app.DialogFragment, so it
     * needs the framework FragmentManager of the app's activity.
     */
    private void showDialog(short type) {

        if (paymentSession == null) return;

        paymentSession.setClassName(orderBean.getName());
        activity.dismissProgress();

        DialogFragment dialogFragment = null;
        if (type == 157) {
            dialogFragment = new OrganizationStandardType(paymentSession, type, this);
        } else if (type == 158) {
            dialogFragment = new OrganizationStandardType(paymentSession, invoiceId, type, this);
        }

        if (dialogFragment != null) {
            dialogFragment.setCancelable(false);
            dialogFragment.show(AppshellConfiguration.getInstance().getSpcActivity().getFragmentManager(), "dialog");
        }
    }

    /**
     * OK confirms leaving the step through resetView. Cancel only closes the dialog and stays on
     * this screen.
     */
    private void showCancelDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
        alertDialogBuilder.setTitle(AppContext.getContext().getString(2132020442));
        alertDialogBuilder.setMessage(AppContext.getContext().getString(R.string.cancel_dialog_msg3));
        alertDialogBuilder.setPositiveButton(AppContext.getContext().getString(R.string.string_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        di.dismiss();
                        resetView();
                    }
                });

        alertDialogBuilder.setNegativeButton(AppContext.getContext().getString(R.string.string_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        di.dismiss();
                    }
                });

        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
        ThemeUtil.styleAlertDialog(alert);

    }

    /**
     * The status label and the retry button both route clicks to onClick. The label re-requests
     * the invoice, and retry opens dialog type 158. All three views keep the layout's initial
     * visibility until op code 128 reveals them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        logoView = (ImageView) view.findViewById(R.id.invoice_iamge);
        statusText = (TextView) view.findViewById(R.id.label_payment_status);
        statusText.setOnClickListener(this);
        retryButton = (Button) view.findViewById(R.id.retry);
        ThemeUtil.applyAccentTextStyle(retryButton);
        retryButton.setOnClickListener(this);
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

    /**
     * The base class gets the first chance at each message. Any message it does not consume closes
     * the progress indicator. UI work is posted with runOnUiThread, and every path here returns
     * false.
     */
    @Override
    public boolean handleMessage(Message msg) {

        if (super.handleMessage(msg)) return true;

        activity.dismissProgress();

        if (getActivity() == null) return false;

        int opCode = msg.arg1;
        String s;

        switch (opCode) {
            // An optional server message is shown, and then the step unwinds as if cancelled.
            case 127:
                s = (String) msg.obj;
                if (s != null) {
                    activity.showAlert(s);
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        resetView();
                    }
                });

                break;
            // msg.obj carries the invoice id that requestInvoice and the retry dialog later use.
            case 128:
                invoiceId = (String) msg.obj;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        logoView.setVisibility(View.VISIBLE);
                        statusText.setVisibility(View.VISIBLE);
                        retryButton.setVisibility(View.VISIBLE);
                    }
                });
                break;

            // The session is kept for showDialog, which opens the type 157 dialog.
            case 94:
                paymentSession = (OrderMetaBean) msg.obj;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showDialog((short) 157);
                    }
                });
                break;

            // A generic payment-failed alert, then the step unwinds.
            case 130:
                activity.dismissProgress();
                activity.showAlert(AppContext.getContext().getString(R.string.error_payment_failed));
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        resetView();
                    }
                });
                break;


            // Shows the error text but stays on this screen, so the user can tap the status label
            // or retry.
            case 129:
                String errorContent = (String) msg.obj;
                activity.showAlert(errorContent);
                break;
        }

        return false;
    }

    /**
     * Called by the invoice dialog when the user cancels it.
     */
    @Override
    public void onCancel() {
        resetView();
    }

    @Override
    public void onClick(View v) {
        // primaryButton is the shared header button that onCreate wires to this fragment.
        switch (v.getId()) {
            case R.id.primaryButton:
                openReview();
                break;

            case R.id.cancel_payment:
                showCancelDialog();
                break;

            case R.id.label_payment_status:
                requestInvoice(true);
                break;

            case R.id.retry:
                showDialog((short) 158);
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

        LogUtil.logLong(TAG28, "onCreate orderID == " + OrderTaxFragment.SharedOrderState.orderId);

        // Without an order, the header is left untouched and no request is sent.
        if (orderBean == null) {
            LogUtil.logLong(TAG28, "MyOrdeRBean is null in OnCreate...... return");
            return;
        }

        // Progress is shown before the request, so the dismissProgress in handleMessage closes it
        // when a reply arrives.
        activity.showProgress(AppContext.getContext().getString(R.string.string_loading));

        new InvoiceMetaRequest(
                new ProfileAttributesParser(this)
        );

        OrderTaxFragment.SharedOrderState.secondaryButton.setVisibility(View.INVISIBLE);
        OrderTaxFragment.SharedOrderState.primaryButton.setVisibility(View.VISIBLE);
        OrderTaxFragment.SharedOrderState.primaryButton.setOnClickListener(this);

        OrderTaxFragment.SharedOrderState.titleView.setText(AppContext.getContext().getString(R.string.lbl_payviainvoice));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buynow_invoice, container, false);
    }

}
