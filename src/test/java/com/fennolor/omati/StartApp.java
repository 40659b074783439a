/*
 * Builds HomeActivity on a 360×640dp screen with native graphics, waits until the news list has
 * laid out a row, and then keeps idling the looper for three more seconds so images can arrive. It
 * then prints each laid-out row's name, date and content, and draws the decor view into a bitmap
 * saved as a PNG.
 */
package com.fennolor.omati;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app: the stand-in of stubs/, then HomeActivity under Robolectric. Prints the news rows
 * it shows and writes a screenshot to target/omati-start.png. Not part of the plain test run:
 * mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void start() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.news_recyclerveiw);
        // getChildCount counts the rows laid out on screen, not the adapter's items, so the wait
        // ends once the first row is drawn.
        StandIn.waitFor(() -> list.getChildCount() > 0);
        // A fixed three seconds of wall time, during which waitFor keeps running the looper and
        // image loads can finish.
        long imagesTime = System.currentTimeMillis() + 3000;
        StandIn.waitFor(() -> System.currentTimeMillis() > imagesTime);

        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println(text(row, R.id.name) + " | " + text(row, R.id.date) + " | " + text(row, R.id.content));
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and drawing into it captures the whole
        // window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/omati-start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
