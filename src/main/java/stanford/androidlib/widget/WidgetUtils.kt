/*
 * Lambda forms of click listening and image setting; setSrc sets a drawable resource on either
 * image widget type.
 */
package stanford.androidlib.widget

import android.support.annotation.DrawableRes
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

fun View.onClick(listener: () -> Unit) {
   this.setOnClickListener( { listener() } )
}

fun ImageButton.setSrc(@DrawableRes id : Int) = this.setImageResource(id)
fun ImageView.setSrc(@DrawableRes id : Int) = this.setImageResource(id)
