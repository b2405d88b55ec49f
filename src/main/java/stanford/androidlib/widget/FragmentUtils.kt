/*
 * Inflates a layout by id alone, with no parent and no attaching.
 */
package stanford.androidlib.widget

import android.support.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.View

fun LayoutInflater.inflate(@LayoutRes id : Int) : View {
   return this.inflate(id, null, false)
}
