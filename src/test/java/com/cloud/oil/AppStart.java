package com.cloud.oil;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentTabHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: does what Android does when the launcher icon is tapped, against the local server, and shows what the
 * screen shows. Run it with {@code mvn -q test -Dtest=AppStart}; the screenshot goes to target/start.png.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class AppStart {
    static {
        // This runs when the class loads, before any test and before the app reads the server URL.
        AppHost.ensureServer();
    }

    @Test
    public void start() throws Exception {
        AppHost.deviceAt(24.87, 118.68, "泉州市", "福建省泉州市丰泽区"); // a device has a fix, in the seeded city
        Activity splash = AppHost.launch();
        System.out.println("== " + splash.getClass().getSimpleName() + ": " + AppHost.visibleTexts(splash.getWindow().getDecorView()));
        AppHost.idle(1000);
        // A splash that started nothing is reported, and the test ends without failing.
        Activity main = AppHost.follow(splash);
        if (main == null) {
            System.out.println("== the splash started nothing");
            return;
        }
        // The condition never holds, so this runs the looper for the whole wait and lets the main
        // screen's requests come back.
        AppHost.waitFor(() -> false);
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        System.out.println("== " + main.getClass().getSimpleName() + ", current tab " + tabs.getCurrentTab()
                + " (" + tabs.getCurrentTabTag() + ")");
        System.out.println("== texts: " + AppHost.visibleTexts(main.getWindow().getDecorView()));
        if (ShadowToast.getLatestToast() != null) System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing())
            System.out.println("== dialog: " + AppHost.visibleTexts(dialog.getWindow().getDecorView()));
        // The drawing has real pixels because of the NATIVE graphics mode on this class.
        AppHost.screenshot(main, "target/start.png");
        System.out.println("== screenshot: target/start.png");
    }
}
