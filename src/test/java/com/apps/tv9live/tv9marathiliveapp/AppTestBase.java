package com.apps.tv9live.tv9marathiliveapp;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.tv9live.tv9marathiliveapp.Database.BookmarkDatabase;
import com.apps.tv9live.tv9marathiliveapp.homeScreen.MainActivity;
import com.apps.tv9live.tv9marathiliveapp.liveTV.LiveTvActivity;
import com.squareup.picasso.Picasso;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import newsserver.NewsServer;

/**
 * Runs each test against the news server replacement from stubs/, started on the port of the
 * app's dashboard URL with a copy of the sample data that a test may edit, with a fresh bookmark
 * database and Picasso. The screen is tall, so lists lay out all their rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public abstract class AppTestBase {
    protected Path data;
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        data = Files.createTempFile("news", ".json");
        Files.copy(Paths.get("stubs/server/data.json"), data, StandardCopyOption.REPLACE_EXISTING);
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.dashboard_url)).getPort();
        server = NewsServer.start(port, data);
        Field instance = BookmarkDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Opened here with this test's application: the view model factory keeps the first test's
        // application, and a database opened through it would be that test's file.
        BookmarkDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() throws Exception {
        server.stop(0);
        Files.deleteIfExists(data);
        // Each test's Application sets Picasso's singleton again, so the last one is dropped.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** Replaces every occurrence of from by to in the test's copy of the data. */
    protected void editData(String from, String to) throws IOException {
        String raw = new String(Files.readAllBytes(data), StandardCharsets.UTF_8);
        Files.write(data, raw.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    /** Starts MainActivity as the launcher does and waits until its feed has loaded. */
    protected static MainActivity startApp() {
        return startAppController().get();
    }

    /** Like startApp(), for tests that move MainActivity through its lifecycle. */
    protected static ActivityController<MainActivity> startAppController() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        waitUntil(() -> feedLoaded(root));
        return controller;
    }

    /** The home feed has rows and none of its progress bars shows. */
    protected static boolean feedLoaded(View root) {
        RecyclerView feed = root.findViewById(R.id.recyclerViewHome);
        return feed != null && feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0
                && !root.findViewById(R.id.progressBarHomeFrag).isShown()
                && !root.findViewById(R.id.progressBarHomeFragBelow).isShown();
    }

    /** Opens live TV through the home screen's Live TV button. */
    protected static ActivityController<LiveTvActivity> openLiveTv(MainActivity main) {
        main.findViewById(R.id.buttonLiveTv).performClick();
        return Robolectric.buildActivity(LiveTvActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** The row view at the adapter position; null while it is not laid out. */
    protected static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The text of the TextView with the id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The image has come from the server, replacing the dummy (or the empty view). */
    protected static boolean loaded(ImageView image) {
        return image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.ic_image_dummy;
    }

    /** The messages logged so far with the tag. */
    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** Runs the main looper, with the clock moving, until the condition holds (15 s at most). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The texts of the shown TextViews under root, in layout order. */
    protected static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
