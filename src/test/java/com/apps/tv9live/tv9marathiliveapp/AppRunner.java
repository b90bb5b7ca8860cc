package com.apps.tv9live.tv9marathiliveapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.apps.tv9live.tv9marathiliveapp.homeScreen.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start on this machine (see README): the news server replacement serves the sample
 * data, Robolectric hosts the launcher, and once the feed has loaded the text on screen is
 * printed and a screenshot written to target/app.png. Its name keeps it out of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class AppRunner extends AppTestBase {

    @Test
    public void start() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            View root = controller.get().getWindow().getDecorView();
            waitUntil(() -> root.findViewById(R.id.textViewError).isShown() || feedLoaded(root));
            System.out.println("---- on screen ----");
            for (String text : shownTexts(root)) {
                System.out.println(text);
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/app.png");
            out.getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("---- screenshot: " + out.getAbsolutePath());
        }
    }
}
