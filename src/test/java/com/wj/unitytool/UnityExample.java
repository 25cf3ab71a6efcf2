/*
 * Drives the plugin by hand under Robolectric. Each of the toast, vibrate and gdpr system
 * properties that is set triggers one plugin call, and the results are printed to standard output.
 */
package com.wj.unitytool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Does the game's part (README). */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sends Robolectric's captured android.util.Log output to standard output, including the
        // lines the UnityPlayer stub logs.
        ShadowLog.stream = System.out;
        tool plugin = new tool();
        String toast = System.getProperty("toast");
        if (toast != null) {
            plugin.showToast(activity, toast);
            System.out.println("toast shown: " + ShadowToast.getTextOfLatestToast());
        }
        String vibrate = System.getProperty("vibrate");
        if (vibrate != null) {
            // With -Dvibrate=100 this prints 100, and a value that is not an integer throws
            // NumberFormatException before the plugin is called.
            plugin.setVibrator(activity, Integer.parseInt(vibrate));
            System.out.println("vibrated ms: " + shadowOf(plugin.vibrator).getMilliseconds());
        }
        String gdpr = System.getProperty("gdpr");
        if (gdpr != null) {
            // Only "true", in any case, gives true; any other value passes false.
            plugin.gdpr(activity, Boolean.parseBoolean(gdpr));
        }
    }
}
