package app.deeplink;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import app.model2.OrderMetaBean;

import com.garrinix.spc.R;

/**
 * The invoice of a checkout (PaymentCreateInvoiceFragment): the site's invoice details for the
 * class, with the invoice's id once one was made (type 158). Cancel hands back to the checkout.
 */
public class InvoiceDialog extends DialogFragment {

    /** Told when the user cancels the invoice. */
    public interface CancelListener {
        void onCancel();
    }

    private OrderMetaBean session;
    private String invoiceId;
    private short type;
    private CancelListener listener;

    public InvoiceDialog() {
    }

    public InvoiceDialog(OrderMetaBean session, short type, CancelListener listener) {
        this(session, null, type, listener);
    }

    public InvoiceDialog(OrderMetaBean session, String invoiceId, short type, CancelListener listener) {
        this.session = session;
        this.invoiceId = invoiceId;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String details = session == null || session.getInvoiceDetails() == null ? "" : session.getInvoiceDetails();
        if (invoiceId != null) details = getString(R.string.invoice_number, invoiceId) + "\n" + details;
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.lbl_payviainvoice)
                .setMessage(details)
                .setPositiveButton(R.string.string_ok, (dialog, which) -> dismiss())
                .setNegativeButton(R.string.string_cancel, (dialog, which) -> {
                    if (listener != null) listener.onCancel();
                })
                .create();
    }
}
