/*
 * Robolectric tests for the client connection code: connection keys, the callbacks forwarder,
 * queued remote calls and listener removals, and the AppIdStore adaptors over a composite
 * connection, a menu presenter, a toolbar, a cascading popup and the application. Every callback
 * lands in the test's heard list through Heard, so assertions compare its entries in order. Remote
 * services are faked either with an in-process Binder or with a listener map whose remove throws.
 * Work posted to the main looper is run by idling its shadow.
 */
package app.connection;

import static app.common.ConnectionOutcome.SUCCESS;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.Fe;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import app.api.ApiClient;
import app.api.ApiFailure;
import app.api.ApiSpec;
import app.api.ClientOptions;
import app.api.ResolvableApiFailure;
import app.common.ConnectionOutcome;
import app.core.AppDelegate;
import app.menu.CascadingPopup;
import app.menu.MenuCallback;
import app.menu.MenuItemModel;
import app.menu.MenuModel;
import app.menu.PresenterCallback;
import app.menu.ShownMenu;
import app.menu.SubMenuModel;
import app.tasks.TaskSource;
import app.widget.OverflowPresenter;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {

    /**
     * JUnit builds a new test instance for each test method, so this list starts empty in every
     * test, and all Heard objects in one test append to it.
     */
    private final List<Object> heard = new ArrayList<>();

    /** Hears a connection helper's, a presenter's and a toolbar's callbacks. */
    final class Heard implements ConnectionResultListener, PresenterCallback, MenuCallback {
        @Override
        public void onConnected(Bundle hint) {
            // Records the Bundle itself, and Bundle keeps Object's equals, so tests compare it by
            // identity.
            heard.add(hint);
        }

        @Override
        public void onConnectionSuspended(int cause) {
            heard.add(cause);
        }

        @Override
        public void onConnectionResult(ConnectionOutcome result, ApiSpec key, boolean autoResolve) {
            // A failure is recorded as one list of outcome, spec and flag, so it stays a single
            // entry in heard.
            heard.add(asList(result, key, autoResolve));
        }

        @Override
        public void onCloseMenu(MenuModel menu, boolean all) {
            heard.add(asList("close", menu, all));
        }

        @Override
        public boolean onOpenSubMenu(MenuModel subMenu) {
            heard.add(asList("open", subMenu));
            // Returning true tells the caller the submenu was taken; onMenuItemSelected does the
            // same for items.
            return true;
        }

        @Override
        public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
            heard.add(asList("select", menu, item));
            return true;
        }

        /**
         * Records nothing, so mode changes never appear in heard.
         */
        @Override
        public void onMenuModeChange(MenuModel menu) {
        }
    }

    @SuppressWarnings("unchecked")
    static <E extends Exception> Object rethrow(Exception e) throws E {
        // The cast to E is erased, so any exception, including a checked one such as
        // RemoteException, leaves a method that declares none. Callers fix E as RuntimeException.
        throw (E) e;
    }

    /** Listeners whose removal fails as a remote unregister can. */
    static ClientConnection failingRemoval(Exception e) {
        // A connection with no client and a map whose remove throws e, as if the remote unregister
        // had failed.
        return new ClientConnection(null, new HashMap<Object, Object>() {
            @Override
            public Object remove(Object key) {
                return ConnectionTest.<RuntimeException>rethrow(e);
            }
        });
    }

    /** A connection to a service that answers "done", or fails with failure. */
    static ClientConnection service(RemoteException failure) {
        return new ClientConnection(new ApiClient(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // A non-null failure is thrown from the transaction; otherwise the reply carries
                // the string "done".
                if (failure != null) throw failure;
                reply.writeValue("done");
                return true;
            }
        }), null);
    }

    /** A call whose body sits two levels down, where RemoteCallOp reads it. */
    static RemoteCallOp call(TaskSource source, Object body, boolean autoResolve, int requestCode) {
        // The inner RemoteCall holds the body, and the outer one carries the autoResolve flag.
        RemoteCall feature = new RemoteCall(new RemoteCall(body, null, false), null, autoResolve);
        return new RemoteCallOp(requestCode, feature, source, new AppDelegate(0));
    }

    /** A client with a listener removal queued for each source. */
    static ClientCallQueue client(ClientConnection connection, TaskSource... sources) {
        ClientCallQueue client = new ClientCallQueue(new j1.c_2(), connection);
        for (TaskSource source : sources) {
            // Ops are queued in the order the sources are given; with no sources, the queue is
            // empty.
            client.queue.add(new RemoveListenerOp(source));
        }
        return client;
    }

    private CompositeConnection composite(ConnectionOutcome primary, ConnectionOutcome secondary) {
        // The forwarder is built with no spec and autoResolve false, so failures reach heard as
        // (outcome, null, false).
        ConnectionCallbacksForwarder forwarder = new ConnectionCallbacksForwarder(null, false);
        forwarder.delegate = new Heard();
        CompositeConnection composite = new CompositeConnection(forwarder);
        composite.primaryResult = primary;
        composite.secondaryResult = secondary;
        return composite;
    }

    private MenuModel menu() {
        MenuModel menu = new MenuModel();
        // Gives the menu Heard as its presenter, so its presenter callbacks are recorded.
        menu.presenter = new Heard();
        return menu;
    }

    @Test
    public void keysOfTheSameFieldsAreEqualAndHashAlike() {
        ApiSpec spec = new ApiSpec();
        ConnectionKey key = new ConnectionKey(spec, new ClientOptions("x"), "t");
        ConnectionKey same = new ConnectionKey(spec, new ClientOptions("x"), "t");
        // Keys compare field by field: ClientOptions built from equal strings match, but a second
        // ApiSpec object does not.
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        // Keys whose fields are all null are equal too, so equals must accept null fields.
        assertEquals(new ConnectionKey(null, null, null), new ConnectionKey(null, null, null));
        assertNotEquals(key, new ConnectionKey(new ApiSpec(), new ClientOptions("x"), "t"));
        assertNotEquals(key, new ConnectionKey(spec, new ClientOptions("y"), "t"));
        assertNotEquals(key, new ConnectionKey(spec, new ClientOptions("x"), null));
    }

    @Test
    public void forwarderPassesEventsOnAndTagsFailures() {
        ApiSpec spec = new ApiSpec();
        ConnectionCallbacksForwarder forwarder = new ConnectionCallbacksForwarder(spec, true);
        Runnable[] calls = {() -> forwarder.onConnected(null), () -> forwarder.onConnectionSuspended(1),
                () -> forwarder.onConnectionFailed(SUCCESS)};
        for (Runnable call : calls) {
            // Before a delegate is set, each of the three callbacks throws NullPointerException
            // with a message starting "Callbacks must be attached".
            assertTrue(assertThrows(NullPointerException.class, call::run).getMessage().startsWith("Callbacks must be attached"));
        }
        forwarder.delegate = new Heard();
        Bundle hint = new Bundle();
        ConnectionOutcome failed = new ConnectionOutcome(7);
        forwarder.onConnected(hint);
        forwarder.onConnectionSuspended(2);
        forwarder.onConnectionFailed(failed);
        // The hint and the cause pass on unchanged; a failure gains the spec and flag given to the
        // forwarder's constructor.
        assertEquals(asList(hint, 2, asList(failed, spec, true)), heard);
    }

    @Test
    public void remoteCallRunsItsBodyAndFailuresEndOnTheSourceButADeadServicePassesUp() throws Exception {
        TaskSource source = new TaskSource();
        call(source, new ClientCallBody(1), false, 0).run(service(null));
        // A working service's reply "done" becomes the task's result.
        assertEquals("done", source.task.result);
        TaskSource remote = new TaskSource();
        call(remote, new ClientCallBody(1), false, 0).run(service(new RemoteException("gone")));
        // A RemoteException ends on the task as ApiFailure instead of leaving run.
        assertEquals(ApiFailure.class, remote.task.exception.getClass());
        TaskSource noBody = new TaskSource();
        call(noBody, "no body", false, 0).run(service(null));
        // A body that is not a ClientCallBody fails the task with ClassCastException instead of
        // throwing.
        assertEquals(ClassCastException.class, noBody.task.exception.getClass());
        // Only DeadObjectException leaves run, so the caller learns that the service has died.
        assertThrows(DeadObjectException.class, () -> call(new TaskSource(), new ClientCallBody(1), false, 0).run(service(new DeadObjectException())));
        TaskSource resolvable = new TaskSource();
        PendingIntent resolution = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        call(resolvable, null, false, 0).reportFailure(new Status(4, "sign in", resolution));
        // A failure Status that carries a PendingIntent resolution becomes ResolvableApiFailure.
        assertEquals(ResolvableApiFailure.class, resolvable.task.exception.getClass());
        // The constructor refuses autoResolve true with request code 2 by throwing
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> call(new TaskSource(), null, true, 2));
    }

    @Test
    public void trackedResultStaysUntilItsTaskCompletes() {
        TaskSource source = new TaskSource();
        Fe tracker = new Fe();
        call(source, null, false, 0).trackResult(tracker, true);
        assertEquals(Collections.singletonMap(source, true), tracker.b);
        source.setResult("done");
        // Idling the main looper runs any work posted there after setResult, and only then is the
        // tracker expected to be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tracker.b.isEmpty());
    }

    @Test
    public void removeListenerDropsTheNullKeyAndAnswersFalse() throws Exception {
        HashMap<Object, Object> listeners = new HashMap<>();
        listeners.put(null, "listener");
        listeners.put("key", "kept");
        TaskSource source = new TaskSource();
        // Only the entry under the null key is removed: "key" stays, and the source gets false.
        new RemoveListenerOp(source).run(new ClientConnection(null, listeners));
        assertEquals(Collections.singleton("key"), listeners.keySet());
        assertEquals(false, source.task.result);
    }

    @Test
    public void removeListenerFailuresFailTheSourceAndADeadServicePassesUp() throws Exception {
        TaskSource remote = new TaskSource();
        new RemoveListenerOp(remote).run(failingRemoval(new RemoteException("gone")));
        assertEquals(ApiFailure.class, remote.task.exception.getClass());
        TaskSource dead = new TaskSource();
        assertThrows(DeadObjectException.class, () -> new RemoveListenerOp(dead).run(failingRemoval(new DeadObjectException())));
        // Unlike the remote-call case, a dead service here both fails the source with ApiFailure
        // and is thrown from run.
        assertEquals(ApiFailure.class, dead.task.exception.getClass());
    }

    @Test
    public void connectedClientRunsItsQueuedCallsUntilTheServiceDies() {
        TaskSource first = new TaskSource();
        TaskSource second = new TaskSource();
        ClientCallQueue client = client(new ClientConnection(null, new HashMap<>()), first, second);
        ClientCallQueue dead = client(failingRemoval(new DeadObjectException()), new TaskSource());
        // onConnected runs each queued op against its connection, and idling runs anything it
        // posted to the main looper before the checks.
        client.onConnected();
        dead.onConnected();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList(false, false), asList(first.task.result, second.task.result));
        assertTrue(client.queue.isEmpty());
        // The op that hit the dead service stays queued instead of being dropped.
        assertEquals(1, dead.queue.size());
        assertEquals("The service died.", dead.client.a);
    }

    @Test
    public void signedOutClientDisconnectsAndSignInRequiredFailsItsCalls() {
        ClientCallQueue signedOut = client(null);
        TaskSource source = new TaskSource();
        ClientCallQueue client = client(null, source);
        signedOut.onSignedOut();
        // SignInStep fails every queued call with an ApiFailure of status code 4 and empties the
        // queue.
        new SignInStep(client).onSignInRequired();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("j1.c_2 disconnecting because it was signed out.", signedOut.client.a);
        assertEquals(4, ((ApiFailure) source.task.exception).status.code);
        assertTrue(client.queue.isEmpty());
    }

    @Test
    public void firstHintIsKeptAndLaterOnesMergedIn() {
        CompositeConnection composite = composite(null, null);
        AppIdStore store = new AppIdStore(composite);
        Bundle first = new Bundle();
        Bundle later = new Bundle();
        later.putString("b", "2");
        // The first non-null hint becomes connectionHint itself, and a null hint changes nothing.
        // A later hint is merged into that same Bundle, so first gains "b".
        store.onSubConnected(first);
        store.onSubConnected(null);
        store.onSubConnected(later);
        assertSame(first, composite.connectionHint);
        assertEquals("2", first.getString("b"));
    }

    @Test
    public void connectionAndFailureSetThePrimaryResultAndReEvaluate() {
        CompositeConnection composite = composite(null, SUCCESS);
        AppIdStore store = new AppIdStore(composite);
        Bundle hint = new Bundle();
        store.onSubConnected(hint);
        // onSubConnected sets the primary result to SUCCESS, and onSubConnectionFailed replaces it
        // with the failure.
        assertSame(SUCCESS, composite.primaryResult);
        ConnectionOutcome failed = new ConnectionOutcome(7);
        store.onSubConnectionFailed(failed);
        assertSame(failed, composite.primaryResult);
        // Both events reach Heard through the forwarder: the hint as it is, and the failure with a
        // null spec and false.
        assertEquals(asList(hint, asList(failed, null, false)), heard);
    }

    @Test
    public void suspensionIsRiddenOutOnceWhileTheSecondaryIsConnected() {
        CompositeConnection composite = composite(SUCCESS, SUCCESS);
        AppIdStore store = new AppIdStore(composite);
        // While the secondary is connected, a first suspension marks the composite suspended and
        // keeps the primary result.
        store.onSubConnectionSuspended(1, false);
        assertTrue(composite.suspended);
        assertSame(SUCCESS, composite.primaryResult);
        store.onSubConnectionSuspended(2, true);
        // The next suspension, here with the flag true, clears both the suspended mark and the
        // primary result.
        assertFalse(composite.suspended);
        assertNull(composite.primaryResult);
        CompositeConnection alone = composite(SUCCESS, null);
        // Without a connected secondary, the first suspension clears the primary result at once
        // and never marks the composite suspended.
        new AppIdStore(alone).onSubConnectionSuspended(3, false);
        assertFalse(alone.suspended);
        assertNull(alone.primaryResult);
        // Every suspension cause is forwarded, whether it is ridden out or not.
        assertEquals(asList(1, 2, 3), heard);
    }

    @Test
    public void restoredAppIdsAreClearedAndFreshOnesKept() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("com.google.android.gms.appid", 0);
        File marker = new File(app.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup");
        prefs.edit().putString("id", "restored").commit();
        // Ids found without the no-backup marker file are taken as restored: the store clears them
        // and creates the marker.
        new AppIdStore(app);
        assertTrue(marker.exists());
        assertTrue(prefs.getAll().isEmpty());
        prefs.edit().putString("id", "fresh").commit();
        // Once the marker exists, ids written later are kept.
        new AppIdStore(app);
        assertEquals("fresh", prefs.getString("id", null));
        assertTrue(marker.delete());
        prefs.edit().clear().commit();
        // With no marker and no ids, the marker is still created.
        new AppIdStore(app);
        assertTrue(marker.exists());
    }

    @Test
    public void presenterClosesSubmenusWithTheirRootAndOpensSubmenusButNotItsOwnMenu() {
        MenuModel root = menu();
        SubMenuModel sub = new SubMenuModel(new SubMenuModel(root, new MenuItemModel()), new MenuItemModel());
        OverflowPresenter presenter = new OverflowPresenter(root);
        presenter.callback = new Heard();
        AppIdStore store = new AppIdStore(presenter);
        // Closing a submenu with all true first reports the root closed with false, then the
        // submenu closed with true.
        store.onCloseMenu(sub, true);
        // The presenter's own root menu is not opened as a submenu; a real submenu is opened, as
        // long as a callback is set.
        assertFalse(store.onOpenSubMenu(root));
        assertTrue(store.onOpenSubMenu(sub));
        assertEquals(asList(asList("close", root, false), asList("close", sub, true), asList("open", sub)), heard);
        presenter.callback = null;
        // Without a callback, no submenu opens.
        assertFalse(store.onOpenSubMenu(sub));
    }

    @Test
    public void toolbarMenuItemsGoToTheToolbarCallback() {
        Toolbar toolbar = new Toolbar(RuntimeEnvironment.getApplication());
        MenuModel menu = new MenuModel();
        MenuItem item = new RoboMenuItem();
        AppIdStore store = new AppIdStore(toolbar);
        // Until Heard is set on the toolbar, a selection answers false; after that it is forwarded
        // and answers true.
        assertFalse(store.onMenuItemSelected(menu, item));
        toolbar.d0 = new Heard();
        assertTrue(store.onMenuItemSelected(menu, item));
        assertEquals(singletonList(asList("select", menu, item)), heard);
    }

    @Test
    public void hoverActsAfter200msUnlessThePointerLeaves() {
        MenuModel root = menu();
        MenuModel shown = menu();
        MenuItemModel item = new MenuItemModel();
        SubMenuModel sub = new SubMenuModel(root, item);
        CascadingPopup popup = new CascadingPopup();
        popup.shownMenus.add(new ShownMenu(root));
        popup.shownMenus.add(new ShownMenu(shown));
        AppIdStore store = new AppIdStore(popup);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Entering an item starts a 200 ms delay, and at 199 ms nothing has happened yet.
        store.onItemHoverEnter(root, item);
        looper.idleFor(Duration.ofMillis(199));
        assertTrue(heard.isEmpty());
        looper.idleFor(Duration.ofMillis(1));
        // At 200 ms, the menus shown after the hovered one are closed, and then the item's submenu
        // opens.
        assertEquals(asList(asList("close", shown, false), asList("open", sub)), heard);
        store.onItemHoverEnter(root, item);
        // Leaving the item cancels the pending action, and entering an item of a menu the popup
        // does not show adds nothing, so heard still holds two entries after 500 ms.
        store.onItemHoverExit(root, item);
        store.onItemHoverEnter(new MenuModel(), item);
        looper.idleFor(Duration.ofMillis(500));
        assertEquals(2, heard.size());
    }
}
