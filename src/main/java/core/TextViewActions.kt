package core

import android.content.Intent
import android.net.Uri
import android.widget.TextView

/** Writes a mail to the address the view shows (a profile's email row). */
fun TextView.edit() = context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$text")))

/** Dials the number the view shows (a profile's phone and fax rows). */
fun TextView.perform() = context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$text")))
