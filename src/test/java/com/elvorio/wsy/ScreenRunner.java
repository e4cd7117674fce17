/*
 * Starts the chosen screen and idles the main looper for a set time so its network replies can
 * arrive. It then prints a tree of the visible views with their texts, image sizes, row counts and
 * loaded web URLs, followed by the latest toast. With -Dtap, it clicks that list row and runs the
 * screen the click started in the same way. It sets no proxy of its own, so requests go to the
 * hosts the app names.
 */
package com.elvorio.wsy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvorio.wsy.items.UserItem;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs one screen of the app with Robolectric as its host (not part of the plain test run):
 * -Dscreen=about (AboutUsActivity, with -Dtap=N to tap row N and run the screen it opens) or
 * -Dscreen=qr (myQRActivity, signed in as the user in stubs/user.json). It prints what the screen
 * shows and saves a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenRunner {
    /**
     * NATIVE graphics mode on the class makes draw() render real pixels, so the saved picture
     * shows the actual screen.
     */
    @Test
    public void run() throws Exception {
        // Any value other than qr, including none, runs the about screen.
        String screen = System.getProperty("screen", "about");
        Activity activity;
        if (screen.equals("qr")) {
            myglobal.user = new UserItem();
            // The path is resolved against the working directory; a missing file or invalid JSON
            // fails the run before the screen starts.
            myglobal.user.setPropertys(new JSONObject(new String(
                    Files.readAllBytes(new File("stubs/user.json").toPath()), StandardCharsets.UTF_8)));
            activity = Robolectric.buildActivity(myQRActivity.class).setup().get();
        } else {
            activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        }
        show(activity, screen);

        String tap = System.getProperty("tap");
        // For example, -Dtap=1 clicks the second row; a value that is not a number makes
        // Integer.parseInt throw.
        if (tap != null) {
            ListView list = activity.findViewById(R.id.detail_us_lv);
            System.out.println("== tap row " + tap);
            shadowOf(list).performItemClick(Integer.parseInt(tap));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The class named in the started intent is loaded by name and built with that intent,
            // so its extras reach the new screen as they would on a real start; its picture is
            // saved as, for example, about-tap1.
            Class<? extends Activity> kind = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            show(Robolectric.buildActivity(kind, next).setup().get(), screen + "-tap" + tap);
        }
    }

    /** Runs the main looper while replies come in, then prints the screen and saves its picture. */
    private static void show(Activity activity, String name) throws Exception {
        // waitMillis defaults to 3000, which gives 60 rounds of 50 ms; each round idles the main
        // looper so that replies posted meanwhile get handled.
        for (int i = 0; i < Integer.getInteger("waitMillis", 3000) / 50; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== screen " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        print(root, "");
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        // The bitmap matches the decor view's laid-out size; createBitmap throws if that width or
        // height is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use and does nothing once it exists.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png);
    }

    private static void print(View view, String indent) {
        // A hidden view prints one hidden line only when it has an id, and its children are never
        // visited.
        if (view.getVisibility() != View.VISIBLE) {
            if (view.getId() != View.NO_ID) {
                System.out.println(indent + idName(view) + " hidden");
            }
            return;
        }
        // The checks run in order: a Button or EditText prints as text because both extend
        // TextView, and an ImageButton prints as an image.
        if (view instanceof WebView) {
            System.out.println(indent + "web view loaded: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView) {
            System.out.println(indent + idName(view) + " text: " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            ImageView image = (ImageView) view;
            System.out.println(indent + idName(view) + " image " + view.getWidth() + "x" + view.getHeight() + ": "
                    + (image.getDrawable() == null ? "none" : image.getDrawable().getIntrinsicWidth() + "x"
                    + image.getDrawable().getIntrinsicHeight() + " " + image.getDrawable().getClass().getSimpleName()));
        } else if (view instanceof ListView) {
            ListView list = (ListView) view;
            System.out.println(indent + idName(view) + " rows: " + list.getAdapter().getCount());
        }
        // Runs after the per-type line, so a ListView also prints the rows it has built so far.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        // Falls back to the class name for views without an id, so anonymous layouts still appear
        // in the tree.
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
    }
}
