package org.tordedor.poldasumut;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.fxn.pix.Pix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Steps the screen tests share: opening what a screen started, picking a photo, answering dialogs. */
abstract class FlowTestBase extends AppTestBase {

    /** ButterKnife drops clicks until its posted re-enable runs; a test that ended right after a click left it off. */
    @Before
    public void acceptClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits until a has started an activity of cls (skipping others) and returns that intent. */
    static Intent startedOf(Activity a, Class<?> cls) throws InterruptedException {
        Intent[] found = {null};
        idleUntil(() -> {
            for (Intent i; found[0] == null && (i = started(a)) != null; )
                if (i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** Clicks the view and lets the click settle (ButterKnife ignores a second click in the same frame). */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the Pix picker a started with a JPEG file, as the picker returns a chosen image. */
    static void pickPhoto(Activity a) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Pix.class.getName(), request.intent.getComponent().getClassName());
        File jpg = new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "foto.jpg");
        try (OutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(jpg.getPath());
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Pix.IMAGE_RESULTS, paths));
    }

    /** The row view at pos, laid out. */
    static View row(RecyclerView list, int pos) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(pos);
        if (h == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 360, list.getMeasuredHeight());
            h = list.findViewHolderForAdapterPosition(pos);
        }
        return h.itemView;
    }

    static String rowText(RecyclerView list, int pos, int id) {
        return rows(list) > pos ? text(row(list, pos), id) : "";
    }

    static String dialogMessage() {
        TextView m = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return m.getText().toString();
    }

    /** Clicks a button (DialogInterface.BUTTON_*) of the latest alert dialog. */
    static void press(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) d).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(which).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
