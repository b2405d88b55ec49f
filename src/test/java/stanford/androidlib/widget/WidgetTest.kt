/*
 * Robolectric tests check the widget helpers by building views on one activity, driving them with
 * clicks or selections, and asserting on what the lambdas recorded or what the shadows report.
 * Some callbacks are posted to the main looper, so those tests call idle() after acting and before
 * asserting.
 */
package stanford.androidlib.widget

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface.*
import android.os.Looper
import android.view.LayoutInflater
import android.widget.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
   /**
    * JUnit makes a new test instance per method, so each test gets a freshly set-up activity.
    */
   val a: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
   /**
    * Runs every task queued on the paused main looper.
    */
   fun idle() = shadowOf(Looper.getMainLooper()).idle()

   @Test fun dialogButtonsRunLambdas() {
      val ran = mutableListOf<Int>()
      val b = AlertDialog.Builder(a)
      b.setPositiveButton("Yes") { ran += BUTTON_POSITIVE }
      b.setNegativeButton("No") { ran += BUTTON_NEGATIVE }
      b.setNeutralButton("Later") { ran += BUTTON_NEUTRAL }
      val d = b.show()
      val all = listOf(BUTTON_NEUTRAL, BUTTON_NEGATIVE, BUTTON_POSITIVE)
      // Buttons are clicked in the reverse order of setup, so the final list comparison proves
      // each click ran only its own lambda, once.
      for (w in all) { d.getButton(w).performClick(); idle() }
      assertEquals(all, ran)
   }

   @Test fun alertShowsMessageAndOneClosingButton() {
      a.alert("Hi", "Fine")
      val d = ShadowAlertDialog.getLatestAlertDialog()
      assertEquals("Hi", shadowOf(d).message.toString())
      assertEquals("Fine", d.getButton(BUTTON_POSITIVE).text.toString())
      // A hidden negative button means alert shows a single button.
      assertFalse(d.getButton(BUTTON_NEGATIVE).isShown)
      d.getButton(BUTTON_POSITIVE).performClick(); idle()
      assertFalse(d.isShowing)
      // With only a message resource given, the button text is expected to be the literal "OK".
      a.alert(android.R.string.cancel)
      assertEquals("OK", ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).text.toString())
      a.alert(android.R.string.cancel, android.R.string.copy)
      val e = ShadowAlertDialog.getLatestAlertDialog()
      assertEquals(a.getString(android.R.string.cancel), shadowOf(e).message.toString())
      assertEquals(a.getString(android.R.string.copy), e.getButton(BUTTON_POSITIVE).text.toString())
   }

   @Test fun inflateHasNoParent() {
      val v = LayoutInflater.from(a).inflate(android.R.layout.simple_list_item_1)
      assertTrue(v is TextView)
      // A null parent shows the single-argument inflate did not attach the view.
      assertNull(v.parent)
   }

   @Test fun arrayAdapterShowsItemsInOneLineRows() {
      val ad = a.ArrayAdapter("x", "y")
      assertEquals(listOf("x", "y"), (0 until ad.count).map { ad.getItem(it) })
      // A null convertView forces a new row; position 1 must show "y".
      assertEquals("y", (ad.getView(1, null, ListView(a)) as TextView).text.toString())
   }

   @Test fun listItemClickAndLongClick() {
      val lv = ListView(a)
      lv.adapter = a.ArrayAdapter("x", "y", "z")
      var clicked = -1
      var held = -1
      lv.onItemClick { clicked = it }
      lv.onItemLongClick { held = it }
      lv.performItemClick(null, 2, 2)
      assertEquals(2, clicked)
      // The listener is called directly; the helper must return true so the long click counts as
      // consumed.
      assertTrue(lv.onItemLongClickListener.onItemLongClick(lv, null, 1, 1))
      assertEquals(1, held)
   }

   @Test fun spinnerSelectionRunsListener() {
      val s = Spinner(a)
      s.adapter = a.ArrayAdapter("x", "y", "z")
      var picked = -1
      s.onItemSelected { picked = it }
      // The spinner is attached before setSelection, and idle() then lets the selection reach the
      // listener with position 2.
      a.setContentView(s)
      s.setSelection(2)
      idle()
      assertEquals(2, picked)
   }

   @Test fun onClickRunsOnEachClick() {
      val v = Button(a)
      var n = 0
      v.onClick { n++ }
      v.performClick()
      v.performClick()
      assertEquals(2, n)
   }

   @Test fun setSrcShowsDrawable() {
      val b = ImageButton(a)
      val i = ImageView(a)
      b.setSrc(android.R.drawable.star_on)
      i.setSrc(android.R.drawable.star_off)
      // createdFromResId records which resource each drawable was loaded from.
      assertEquals(android.R.drawable.star_on, shadowOf(b.drawable).createdFromResId)
      assertEquals(android.R.drawable.star_off, shadowOf(i.drawable).createdFromResId)
   }
}
