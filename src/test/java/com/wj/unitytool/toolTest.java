/*
 * Robolectric tests of the plugin tool against the UMP and UnityPlayer stubs. The gdpr tests steer
 * the stubbed consent server through ump.* system properties. They then read back what the plugin
 * sent to Unity from the log lines the UnityPlayer stub writes under the tag Unity. The properties
 * are restored after each test, so one test's settings cannot reach the next.
 */
package com.wj.unitytool;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class toolTest {
    /**
     * Prefix of each message the plugin forwards to Unity, as the UnityPlayer stub formats it:
     * object, dot, method, colon, then the message.
     */
    private static final String LOG = "SDKMgr.AdnroidMessage: com.wj.unitytool.tool: ";
    /**
     * JUnit builds a new test instance for each test, so this clone holds the properties as they
     * were before that test.
     */
    private final Properties saved = (Properties) System.getProperties().clone();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void restoreProperties() {
        System.setProperties(saved);
    }

    /** Runs gdpr, the server answering status, and returns what Unity got. */
    private List<String> gdpr(String status) {
        System.setProperty("ump.status", status);
        // Clearing first keeps log lines from earlier calls and tests out of the returned list.
        ShadowLog.clear();
        new tool().gdpr(activity, false);
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) messages.add(item.msg);
        return messages;
    }

    @Test
    public void showToastShowsTheText() {
        new tool().showToast(activity, "Hello");
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setVibratorVibratesEachTimeWithTheServiceLookedUpOnce() {
        tool plugin = new tool();
        plugin.setVibrator(activity, 100);
        assertEquals(100, shadowOf(plugin.vibrator).getMilliseconds());
        // A null activity still vibrates, so the service found in the first call is kept in
        // plugin.vibrator and reused.
        plugin.setVibrator(null, 250);
        assertEquals(250, shadowOf(plugin.vibrator).getMilliseconds());
    }

    @Test
    public void gdprShowsTheFormWhenRequired() {
        // REQUIRED makes the stub report a form. The stub form sets OBTAINED when it is shown, and
        // that is the status sent back.
        assertEquals(asList(LOG + "onConsentInfoUpdateSuccess", LOG + "需要用户同意但尚未获得",
                "SDKMgr.GDPRCallBack: OBTAINED"), gdpr("REQUIRED"));
    }

    @Test
    public void gdprAnswersTheFormStatusOrNotRequiredWithoutAForm() {
        // The stub also counts OBTAINED and UNKNOWN as having a form, so the third message is the
        // status after the form. NOT_REQUIRED has no form, so only two messages are sent.
        assertEquals("SDKMgr.GDPRCallBack: OBTAINED", gdpr("OBTAINED").get(2));
        assertEquals("SDKMgr.GDPRCallBack: UNKNOWN", gdpr("UNKNOWN").get(2));
        assertEquals(asList(LOG + "onConsentInfoUpdateSuccess", "SDKMgr.GDPRCallBack: NOTREQUIRED"),
                gdpr("NOT_REQUIRED"));
    }

    @Test
    public void gdprFailures() {
        System.setProperty("ump.updateError", "offline");
        assertEquals(asList(LOG + "onConsentInfoUpdateFailure  offline", "SDKMgr.GDPRCallBack: NOTREQUIRED"),
                gdpr("REQUIRED"));
        // Cleared so that the second case gets past the info update and fails at form loading
        // instead.
        System.clearProperty("ump.updateError");
        System.setProperty("ump.formError", "no form");
        assertEquals(asList(LOG + "onConsentInfoUpdateSuccess", LOG + "onConsentFormLoadFailure_2no form",
                "SDKMgr.GDPRCallBack: NOTREQUIRED"), gdpr("REQUIRED"));
    }
}
