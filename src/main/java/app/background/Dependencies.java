/*
 * Builds one shared set of helper objects for the app and exposes them as final fields on the
 * singleton INSTANCE, which is created when the class is first initialised. The constructor
 * creates each helper into a local first and assigns the fields only at the end. Most helpers are
 * fresh instances, but instanceProvider reuses InstanceProvider.INSTANCE and sdkAdapter depends on
 * the device's API level. The constructor is public, so calling it again builds a second,
 * independent set that shares nothing with INSTANCE except instanceProvider.
 */
package app.background;

import app.core.AppDelegate;
import app.upload.UploadTimer;

import app.threading.WorkerThreadFactory;

import app.dispatch.Dispatcher;

import app.compat.BundleWriter;
import app.util.IntentUtils;
import app.compat.SdkAdapter;
import app.compat.SdkAdapter21;
import app.compat.SdkAdapter24;
import app.compat.SdkAdapter26;
import app.compat.SdkAdapter28;
import app.compat.SdkAdapter30;
import app.compat.Parser;

import app.tasks.TaskExecutor;

import app.storage.CookieStore;

import app.provider.InstanceProvider;

import app.buffer.Buffer;

import app.scope.Scope;

import app.prefs.Preferences;

import android.os.Build;

import com.google.android.gms.internal.ads.F8;
import com.google.android.gms.internal.ads.J4;
import com.google.android.gms.internal.ads.Jb;
import com.google.android.gms.internal.ads.Nw;
import com.google.android.gms.internal.ads.ad;
import com.google.android.gms.internal.ads.dc;
import com.google.android.gms.internal.ads.v3_2;

public final class Dependencies {
    /**
     * Class initialisation runs once per class loader, so all callers share this one set.
     */
    public static final Dependencies INSTANCE = new Dependencies();
    public final AppDelegate requestConfig;
    /**
     * cookieStore and session are two separate CookieStore objects, built with arguments 7 and 6.
     */
    public final CookieStore cookieStore;
    public final IntentUtils intentUtils;
    /**
     * pool, storage, encoder, resolver and tracker are five distinct F8 objects that differ only
     * in their constructor argument.
     */
    public final F8 pool;
    public final SdkAdapter sdkAdapter;
    public final WorkerThreadFactory threadFactory;
    public final dc clock;
    public final Parser parser;
    public final J4 logger;
    /**
     * Not built here: this field holds the existing InstanceProvider.INSTANCE.
     */
    public final InstanceProvider instanceProvider;
    public final UploadTimer timer;
    public final Nw resultMapper;
    public final Dispatcher dispatcher;
    public final v3_2 validator;
    public final F8 storage;
    public final Scope scope;
    public final TaskExecutor executor;
    public final Buffer buffer;
    public final CookieStore session;
    public final F8 encoder;
    public final Preferences preferences;
    public final F8 resolver;
    public final Jb collector;
    public final BundleWriter bundleWriter;
    public final ad configStore;
    public final F8 tracker;

    public Dependencies() {
        AppDelegate requestConfig2 = new AppDelegate(6, false);
        CookieStore cookieStore2 = new CookieStore(7);
        IntentUtils intentUtils2 = new IntentUtils();
        F8 pool2 = new F8(20);
        // The thresholds are checked from 30 down and the first match wins. API 29 gets
        // SdkAdapter28, API 23 gets SdkAdapter21, and anything below 21 gets the base SdkAdapter.
        SdkAdapter sdkAdapter2 = Build.VERSION.SDK_INT >= 30 ? new SdkAdapter30() : Build.VERSION.SDK_INT >= 28 ? new SdkAdapter28() : Build.VERSION.SDK_INT >= 26 ? new SdkAdapter26() : Build.VERSION.SDK_INT >= 24 ? new SdkAdapter24() : Build.VERSION.SDK_INT >= 21 ? new SdkAdapter21() : new SdkAdapter();
        WorkerThreadFactory threadFactory2 = new WorkerThreadFactory(2);
        dc clock2 = new dc();
        Parser parser2 = new Parser();
        J4 logger2 = new J4(0);
        InstanceProvider instanceProvider2 = InstanceProvider.INSTANCE;
        UploadTimer timer2 = new UploadTimer(1, false);
        Nw resultMapper2 = new Nw(26);
        Dispatcher dispatcher2 = new Dispatcher(1);
        v3_2 validator2 = new v3_2(17);
        F8 storage2 = new F8(15);
        Scope scope2 = new Scope(4);
        Buffer buffer2 = new Buffer();
        TaskExecutor executor2 = new TaskExecutor(2);
        CookieStore session2 = new CookieStore(6);
        AppDelegate requestConfig3 = new AppDelegate(7, false);
        F8 encoder2 = new F8(5);
        Preferences preferences2 = new Preferences(10);
        F8 resolver2 = new F8(27);
        Nw resultMapper3 = new Nw(23);
        Jb collector2 = new Jb();
        BundleWriter bundleWriter2 = new BundleWriter();
        ad configStore2 = new ad();
        F8 tracker2 = new F8(17);
        // Fields are set only after every helper is built. If a constructor above throws while
        // INSTANCE is being created, class initialisation fails, and any later use of the class
        // fails too.
        this.requestConfig = requestConfig2;
        this.cookieStore = cookieStore2;
        this.intentUtils = intentUtils2;
        this.pool = pool2;
        this.sdkAdapter = sdkAdapter2;
        this.threadFactory = threadFactory2;
        this.clock = clock2;
        this.parser = parser2;
        this.logger = logger2;
        this.instanceProvider = instanceProvider2;
        this.timer = timer2;
        this.resultMapper = resultMapper2;
        this.dispatcher = dispatcher2;
        this.validator = validator2;
        this.storage = storage2;
        this.scope = scope2;
        this.executor = executor2;
        this.buffer = buffer2;
        this.session = session2;
        this.encoder = encoder2;
        this.preferences = preferences2;
        this.resolver = resolver2;
        this.collector = collector2;
        this.bundleWriter = bundleWriter2;
        this.configStore = configStore2;
        this.tracker = tracker2;
    }
}
