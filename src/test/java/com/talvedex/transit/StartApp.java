/*
 * Launches the activity that the app's manifest marks as the launcher and lets the main looper
 * settle. It then walks the view tree to print every visible non-empty text, and draws the decor
 * view into a bitmap that it saves as a PNG. Native graphics mode is set on the class so that the
 * drawing produces real pixels.
 */
package com.talvedex.transit;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a phone's launcher does, with the backend stand-in running: the launcher
 * activity of the manifest. Prints the texts the screen shows and saves it as target/start-screen.png.
 * Run with the README's start command (it is not one of the tests).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppHarness {

    @Test
    public void start() throws Exception {
        // The package is restricted to the app's own, so that resolution can only find this app's
        // launcher activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest must declare a launcher activity: otherwise info is null and the next line
        // throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume and makes it visible, so the
        // decor view gets laid out.
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // With a condition that is always true, waitFor idles the main looper once and returns,
        // which runs the work that startup posted.
        waitFor(() -> true);
        View screen = activity.getWindow().getDecorView();
        System.out.println("Started " + type.getName() + "; the screen shows:");
        printTexts(screen);
        // The decor view must already have a size: with a width or height of 0, createBitmap
        // throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist; the try-with-resources block closes the stream
        // even when compress fails.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

    /**
     * Walks the tree depth-first and prints each view before its children, so texts appear in
     * layout order.
     */
    private static void printTexts(View view) {
        // Both INVISIBLE and GONE views are skipped, and with them their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditTexts and Buttons are TextViews as well, so their texts print too; empty texts are
        // left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
