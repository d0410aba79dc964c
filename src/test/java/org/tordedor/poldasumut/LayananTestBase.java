package org.tordedor.poldasumut;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.tordedor.poldasumut.activity.LayananListActivity;

/** Helpers for the service forms and their lists. */
abstract class LayananTestBase extends AppTestBase {

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static LayananListActivity list(String kategori) {
        return open(LayananListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LayananListActivity.class).putExtra("kategori", kategori));
    }

    /** Clicks the list's FAB and starts the form it asks for. */
    static <T extends Activity> T fab(Activity list, Class<T> cls) {
        click(list, R.id.fab);
        Intent next = started(list);
        org.junit.Assert.assertEquals(cls.getName(), next.getComponent().getClassName());
        return open(cls, next);
    }

    /** Sets EditTexts: id, text, id, text, ... */
    static void fill(Activity a, Object... idText) {
        for (int i = 0; i < idText.length; i += 2) {
            ((TextView) a.findViewById((Integer) idText[i])).setText((String) idText[i + 1]);
        }
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String message(Dialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    static void press(Dialog d, int which) {
        if (d instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) d).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(which).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The laid-out row at pos. */
    static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static void select(android.widget.Spinner spinner, int pos) {
        spinner.setSelection(pos);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and runs what the click posted (ButterKnife's click debouncing re-enables clicks in a post). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's log line of a request to file that names who, or null. */
    static String request(String file, String who) throws Exception {
        return requests().lines().filter(l -> l.contains(file) && l.contains(who)).findFirst().orElse(null);
    }
}
