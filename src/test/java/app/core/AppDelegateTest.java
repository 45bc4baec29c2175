/*
 * Exercises AppDelegate's separate entry points under Robolectric. These cover settings parsing
 * with defaults, the choice between local and remote module versions, what get returns for each
 * kind, and component rewrapping. They also cover controller creation, reading package signatures,
 * status reads and logging that only happens at debug level. Most tests share one delegate of kind
 * 0. Tests that need another kind build their own, because get and createModule change with the
 * constructor's first argument.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Log;

import app.callbacks.StorageCallback;
import app.components.Component;
import app.dynamite.DynamiteModuleInfo;
import app.instances.DefaultInstance;
import app.serial.SerialExecutor;
import app.settings.Settings;
import app.shared.SharedValues;
import app.status.StatusEntry;
import app.storage.StorageController;
import app.tasks.PendingResult;
import app.upload.HelperConfiguration;

import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppDelegateTest {
    private final AppDelegate delegate = new AppDelegate(0, false);

    /**
     * parse joins seven Settings fields into one space-separated string, so a whole parse is
     * checked in one assertion. parseSettings gets null as its first argument throughout.
     */
    private String parse(String json) throws JSONException {
        Settings s = delegate.parseSettings(null, new JSONObject(json));
        return s.uploadRate + " " + s.backoffBase + " " + s.backoffStepDuration + " " + s.sessionLimits.maxCustomExceptionEvents
                + " " + s.featureFlags.collectReports + " " + s.featureFlags.collectAnrs + " " + s.featureFlags.collectBuildIds;
    }

    @Test
    public void parseSettingsTakesGivenValuesElseDefaults() throws JSONException {
        assertEquals("2.5 3.0 7 4 false true true", parse("{on_demand_upload_rate_per_minute: 2.5, on_demand_backoff_base: 3,"
                + " on_demand_backoff_step_duration_seconds: 7, session: {max_custom_exception_events: 4},"
                + " features: {collect_reports: false, collect_anrs: true, collect_build_ids: true}}"));
        // When only features is present, every other value falls back: rate 10.0, backoff base
        // 1.2, step 60 and session limit 8. collect_reports defaults to true and the other two
        // flags to false.
        assertEquals("10.0 1.2 60 8 true false false", parse("{features: {}}"));
        assertEquals(1234, delegate.parseSettings(null, new JSONObject("{expires_at: 1234, features: {}}")).expiresAt);
        long before = System.currentTimeMillis();
        // With only cache_duration 10, expiresAt is the current time plus 10 seconds in
        // milliseconds. Bounding it by readings taken before and after the call allows for the
        // clock moving.
        long expiresAt = delegate.parseSettings(null, new JSONObject("{cache_duration: 10, features: {}}")).expiresAt;
        assertTrue(expiresAt >= before + 10000 && expiresAt <= System.currentTimeMillis() + 10000);
        // An object without features throws, so features is required while every other key is
        // optional.
        assertThrows(JSONException.class, () -> parse("{}"));
    }

    /**
     * choose builds a delegate of the given kind and returns field c of createModule's result. The
     * versions come from an anonymous DynamiteModuleInfo, and the context passed is null.
     */
    private static int choose(int kind, int local, int remote) {
        return new AppDelegate(kind, false).createModule(null, "m", new DynamiteModuleInfo() {
            @Override
            public int getLocalVersion(Context context, String name) {
                return local;
            }

            @Override
            public int getRemoteVersion(Context context, String name, boolean fallback) {
                return remote;
            }
        }).c;
    }

    @Test
    public void createModulePrefersRemoteForKind24AndLocalOtherwise() {
        // Kind 24: remote 2 gives 1 even though local 3 is higher; remote 0 with local 3 gives -1;
        // both zero gives 0.
        assertEquals(1, choose(24, 3, 2));
        assertEquals(-1, choose(24, 3, 0));
        assertEquals(0, choose(24, 0, 0));
        // Kind 0: remote 3 above local 2 gives 1, equal versions 3 and 3 give -1, and both zero
        // gives 0.
        assertEquals(1, choose(0, 2, 3));
        assertEquals(-1, choose(0, 3, 3));
        assertEquals(0, choose(0, 0, 0));
    }

    @Test
    public void getProvidesByKind() {
        // Kind 1 yields a SerialExecutor, and each delegate hands out its own instance. Kind 2
        // returns the shared SharedValues.DEFAULT, and kind 0 returns a DefaultInstance.
        Object executor = new AppDelegate(1, false).get();
        assertTrue(executor instanceof SerialExecutor);
        assertNotSame(executor, new AppDelegate(1, false).get());
        assertSame(SharedValues.DEFAULT, new AppDelegate(2, false).get());
        assertTrue(delegate.get() instanceof DefaultInstance);
    }

    @Test
    public void collectComponentsWrapsNamedOnesInOrder() {
        Set<Class<?>> provides = Set.of(Runnable.class);
        Component named = new Component("named", provides, Set.of(), 1, 0, null, Set.of());
        Component unnamed = new Component(null, provides, Set.of(), 0, 1, null, Set.of());
        // The named component comes back as a new Component with the same interfaces set and mode,
        // and its factory points back to the original. The unnamed one passes through as the same
        // object, and list order is kept.
        List<?> out = delegate.collectComponents(() -> List.of(named, unnamed));
        Component rebuilt = (Component) out.get(0);
        assertTrue(rebuilt != named && rebuilt.interfaces == provides && rebuilt.mode == 1);
        assertSame(named, rebuilt.factory.component);
        assertSame(unnamed, out.get(1));
    }

    @Test
    public void createControllerAndWrapResult() {
        Context context = RuntimeEnvironment.getApplication();
        StorageCallback callback = new StorageCallback() { };
        // createController copies the context, name, callback and flag from the
        // HelperConfiguration into the StorageController it returns.
        StorageController controller = (StorageController) delegate.createController(new HelperConfiguration(context, "store", callback, true));
        assertTrue(controller.context == context && controller.callback == callback && controller.enabled);
        assertEquals("store", controller.name);
        // Even a null argument yields a completed PendingResult that holds TRUE.
        PendingResult result = delegate.wrapResult(null);
        assertTrue(result.complete);
        assertEquals(Boolean.TRUE, result.result);
    }

    @Test
    public void signaturesStatusAndSkippedEventLog() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example";
        info.signatures = new Signature[] {new Signature("0a0b")};
        // Installing the package in the shadow PackageManager lets getSignatures read back the
        // same signature array.
        shadowOf(packageManager).installPackage(info);
        assertArrayEquals(info.signatures, delegate.getSignatures(packageManager, "org.example"));

        StatusEntry entry = new StatusEntry(7, true);
        assertTrue(delegate.getStatusCode(entry) == 7 && delegate.isCompleted(entry));

        // Nothing is logged under the FirebaseCrashlytics tag until DEBUG is loggable for that
        // tag; after that, one call writes exactly one entry.
        delegate.logSkippedEvent(new Bundle());
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").isEmpty());
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.DEBUG);
        delegate.logSkippedEvent(new Bundle());
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseCrashlytics").size());
    }
}
