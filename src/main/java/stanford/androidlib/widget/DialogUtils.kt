/*
 * Extensions giving AlertDialog buttons no-argument lambdas and showing a one-button message
 * dialog from an Activity; the resource-id form resolves its strings, then calls the string form.
 */
package stanford.androidlib.widget

import android.app.Activity
import android.app.AlertDialog
import android.support.annotation.StringRes

fun AlertDialog.Builder.setPositiveButton(text: String, listener: () -> Unit) {
   // Drops the dialog and button-index arguments the platform passes in.
   setPositiveButton(text, { _, _ -> listener() })
}

fun AlertDialog.Builder.setNegativeButton(text: String, listener: () -> Unit) {
   setNegativeButton(text, { _, _ -> listener() })
}

fun AlertDialog.Builder.setNeutralButton(text: String, listener: () -> Unit) {
   setNeutralButton(text, { _, _ -> listener() })
}

fun Activity.alert(text: String, okButtonText: String = "OK") {
   val bob = AlertDialog.Builder(this)
   bob.setMessage(text)
   // Empty handler, so tapping the button only dismisses the dialog.
   bob.setPositiveButton(okButtonText, { _, _ -> })
   val dialog = bob.create()
   dialog.show()
}

fun Activity.alert(@StringRes textId: Int, @StringRes okButtonTextId : Int = -1) {
   val text = resources.getString(textId)
   // -1 means no id was given, so alert(textId) shows an "OK" button.
   val okButtonText = if (okButtonTextId == -1) "OK" else resources.getString(okButtonTextId)
   alert(text, okButtonText)
}
