/*
 * Shows a dialog built only through newInstance, which packs the caller's strings and flags into
 * the fragment's arguments and keeps the callback in a field. onCreateView reads those arguments
 * back and fills four labelled lines with showLine, which hides any line whose value is empty.
 */
package app.norrevio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garrinix.spc.R

/**
 * Shown once a certification's or curriculum's registration went through: the order's number, who it
 * is billed to, its discount and total price (a line stays hidden when its value is empty, as when no
 * order was placed). Done closes the dialog and tells the callback.
 */
class CongratsFragment : DialogFragment() {

    /**
     * Set only by newInstance; when it is null, Done just dismisses.
     */
    private var callback: Companion.Callback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_congrats, container, false)
        // requireArguments throws if the fragment was created without newInstance, since every
        // line below reads from the bundle.
        val args = requireArguments()
        view.findViewById<TextView>(R.id.congrats_message).setText(R.string.registration_completed)
        showLine(view.findViewById(R.id.congrats_order_number), R.string.order_number, args.getString(ARG_ORDER_NUMBER))
        showLine(view.findViewById(R.id.congrats_billed_to), R.string.congrats_billed_to, args.getString(ARG_BILLED_TO))
        showLine(view.findViewById(R.id.congrats_discount), R.string.order_discount, args.getString(ARG_DISCOUNT))
        showLine(view.findViewById(R.id.congrats_total_price), R.string.congrats_total_price, args.getString(ARG_TOTAL_PRICE))
        view.findViewById<Button>(R.id.congrats_done).setOnClickListener {
            // The dialog is dismissed before the callback runs, so the callback's work happens
            // with the dialog already closing.
            dismiss()
            callback?.onDone()
        }
        return view
    }

    private fun showLine(line: TextView, label: Int, value: String?) {
        // A null or empty value hides the line, so an order with no discount leaves no bare label
        // behind.
        line.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Joins the label and the value with a colon, so R.string.order_number and "1042" give a
        // line like "Order number: 1042". The text is set even when the line is hidden.
        line.text = getString(label) + ": " + value
    }

    companion object {
        private const val ARG_REG_ID = "REG_ID"
        private const val ARG_IS_CURRICULUM = "IS_CURRICULUM"
        private const val ARG_ORDER_NUMBER = "ORDER_NUMBER"
        private const val ARG_BILLED_TO = "BILLED_TO"
        private const val ARG_DISCOUNT = "DISCOUNT"
        private const val ARG_TOTAL_PRICE = "TOTAL_PRICE"

        /** Told when the user closes the dialog with Done. */
        interface Callback {
            fun onDone()
        }

        /**
         * Every argument is a non-null String, but an empty one still hides its line in showLine.
         */
        fun newInstance(
            regId: String,
            isCurriculum: Boolean,
            orderNumber: String,
            billedTo: String,
            totalDiscount: String,
            totalPrice: String,
            callback: Callback
        ) = CongratsFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_REG_ID, regId)
                putBoolean(ARG_IS_CURRICULUM, isCurriculum)
                putString(ARG_ORDER_NUMBER, orderNumber)
                putString(ARG_BILLED_TO, billedTo)
                putString(ARG_DISCOUNT, totalDiscount)
                putString(ARG_TOTAL_PRICE, totalPrice)
            }
            this.callback = callback
        }
    }
}
