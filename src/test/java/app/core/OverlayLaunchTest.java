/*
 * Drives AppDelegate.openOverlayIntent against the Robolectric application. The test class itself
 * is the LaunchResultListener, so every callback lands in heard next to the "launched" marker
 * added by the Runnable argument. Each test compares heard's order with the shadow application's
 * queue of started activities. Refused input starts nothing and calls nothing. A successful launch
 * runs the runnable and then reports true, while direct mode reports result codes instead.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.overlay.LaunchResultListener;
import app.overlay.OverlayIntentData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverlayLaunchTest implements LaunchResultListener {
    private static final String URL = "https://example.org/a";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Entries are kept in call order: integers from onResultCode, booleans from onLaunchResult and
     * the string from the runnable.
     */
    private final List<Object> heard = new ArrayList<>();

    @Override
    public void onResultCode(int resultCode) {
        heard.add(resultCode);
    }

    @Override
    public void onLaunchResult(boolean launched) {
        heard.add(launched);
    }

    /**
     * Fills in only url, component name, flags and direct mode; every other field keeps its
     * default.
     */
    private boolean open(String url, String component, String flags, boolean direct) {
        OverlayIntentData data = new OverlayIntentData();
        data.url = url;
        data.componentName = component;
        data.intentFlags = flags;
        data.direct = direct;
        return open(data);
    }

    private boolean open(OverlayIntentData data) {
        return AppDelegate.openOverlayIntent(app, data, () -> heard.add("launched"), this);
    }

    @Test
    public void missingDataUrlOrSlashIsRefused() {
        // Null data, an empty url and a component name without a slash each return false, with no
        // callback and no activity started.
        assertFalse(open(null));
        assertFalse(open("", null, null, false));
        assertFalse(open(URL, "org.example", null, false));
        assertTrue(heard.isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void readyIntentIsLaunchedAsItIs() {
        OverlayIntentData data = new OverlayIntentData();
        // A prepared intent is started as given, even though a url is also set. filterEquals
        // compares action, package and the other matching fields.
        data.intent = new Intent("org.example.OPEN").setPackage("org.example");
        data.url = URL;
        assertTrue(open(data));
        assertTrue(data.intent.filterEquals(shadowOf(app).getNextStartedActivity()));
        assertEquals(List.of("launched", true), heard);
    }

    @Test
    public void urlOpensTypedViewIntentWithPackageComponentAndFlags() {
        OverlayIntentData data = new OverlayIntentData();
        data.url = URL;
        data.mimeType = "text/html";
        data.packageName = "org.example";
        // The component string is split at its first slash only, so the class name ".A/b" keeps
        // the later slash. Flags "32" are parsed as a decimal number.
        data.componentName = "org.example/.A/b";
        data.intentFlags = "32";
        assertTrue(open(data));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(URL + " text/html org.example .A/b",
                intent.getData() + " " + intent.getType() + " " + intent.getPackage() + " " + intent.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is always added to the parsed flags, which starting an activity
        // from an Application context requires.
        assertEquals(32 | Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        assertEquals(List.of("launched", true), heard);
    }

    @Test
    public void unparsableFlagsAreIgnoredAndNoActivityFails() {
        // "many" does not parse, so only FLAG_ACTIVITY_NEW_TASK is set. With no mimeType, the
        // intent has no type.
        assertTrue(open(URL, null, "many", false));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        assertNull(intent.getType());
        // checkActivities(true) makes the shadow refuse intents that no activity resolves, so the
        // next open fails and reports false without the "launched" marker.
        shadowOf(app).checkActivities(true);
        assertFalse(open(URL, null, null, false));
        assertEquals(List.of("launched", true, false), heard);
    }

    @Test
    public void directModeReportsTheResultCode() {
        // Direct mode reports no boolean. Across one successful call and one refused call, heard
        // ends up holding "launched", 5 and 6.
        assertTrue(open(URL, null, null, true));
        shadowOf(app).checkActivities(true);
        assertFalse(open(URL, null, null, true));
        assertEquals(List.of("launched", 5, 6), heard);
    }
}
