/*
 * Builds single-line text adapters for an Activity and maps list and spinner listeners to lambdas
 * that get only the item position.
 */
package stanford.androidlib.widget

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Spinner

/**
 * Private helpers; both use the platform's one-text-view item layout.
 */
private inline fun <T> Activity.ArrayAdapter(items: Array<T>) : ArrayAdapter<T> {
   return ArrayAdapter<T>(this, android.R.layout.simple_list_item_1, items)
}

private inline fun <T> Activity.ArrayAdapter(items: List<T>) : ArrayAdapter<T> {
   return ArrayAdapter<T>(this, android.R.layout.simple_list_item_1, items)
}

/**
 * The public form accepts only strings, passed as a vararg array.
 */
fun Activity.ArrayAdapter(vararg items: String) : ArrayAdapter<String> {
   return ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items)
}

fun ListView.onItemClick(listener: (Int) -> Unit) {
   setOnItemClickListener( { _, _, index, _ -> listener(index) } )
}

fun ListView.onItemLongClick(listener: (Int) -> Unit) {
   // Returning true marks the long click as handled.
   setOnItemLongClickListener( { _, _, index, _ -> listener(index); true } )
}

fun Spinner.onItemClick(listener: (Int) -> Unit) {
   // Reports the position on each selection; losing all selection does nothing.
   setOnItemSelectedListener( object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
         listener(index)
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {
         // ignore
      }
   })
}

/**
 * Alias for onItemClick, so either replaces the other's listener.
 */
fun Spinner.onItemSelected(listener: (Int) -> Unit) = onItemClick(listener)
