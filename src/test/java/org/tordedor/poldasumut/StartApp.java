/*
 * Renders the launcher activity on a fixed 360x640 dp screen with native graphics. It waits for
 * the feed and its images, then prints the toolbar title, drawer items, feed rows and any activity
 * opened on top. Finally it draws the window into main.png. The output directory comes from the
 * screenshot.dir system property. If that property is unset, new File receives null and throws
 * NullPointerException.
 */
package org.tordedor.poldasumut;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.tordedor.poldasumut.activity.MainActivityDrawer;

/** The README's start command: launches the launcher activity, prints the screen, writes a PNG of it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        AppCompatActivity a = Robolectric.buildActivity(MainActivityDrawer.class).setup().get();
        // The intent started during setup is read before anything else runs and is printed at the
        // end, as "-" when there is none.
        Intent next = shadowOf(a).getNextStartedActivity();
        final RecyclerView list = a.findViewById(R.id.recyclerViewMain);
        // Waits until the feed has at least one row.
        idleUntil(() -> rows(list) > 0);
        // let Glide deliver the photos and a few frames run
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The real sleep lets background work finish while idle runs what it posted back to
            // the main thread. Forty rounds of 50 ms give about two seconds.
            Thread.sleep(50);
        }
        System.out.println("== screen: " + a.getClass().getSimpleName());
        System.out.println("toolbar title: " + a.getSupportActionBar().getTitle());
        Menu menu = ((NavigationView) a.findViewById(R.id.nav_view)).getMenu();
        StringBuilder items = new StringBuilder();
        // The separator goes only between titles, so "A, B" has no leading comma.
        for (int i = 0; i < menu.size(); i++) items.append(i == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
        System.out.println("drawer items: " + items);
        // rows counts adapter items, while getChildCount counts only views laid out in the 640 dp
        // window, so the second number can be smaller.
        System.out.println("feed rows: " + rows(list) + " (laid out: " + list.getChildCount() + ")");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("  - " + text(row, R.id.txtJudulKegiatan) + " | " + text(row, R.id.txtTanggalKegiatan)
                    + " | " + text(row, R.id.txtPublisherKegiatan));
        }
        System.out.println("opened on top for a new user: " + (next == null ? "-" : next.getComponent().getShortClassName()));

        View decor = a.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. In NATIVE graphics mode the draw
        // produces real pixels.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File dir = new File(System.getProperty("screenshot.dir"));
        dir.mkdirs();
        File png = new File(dir, "main.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // compress must report success or the test fails. The quality of 100 has no effect on
            // PNG, which is lossless.
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("screenshot: " + png);
    }
}
