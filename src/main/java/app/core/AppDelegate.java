/*
 * Gathers several unrelated callbacks behind one class, with the integer kind choosing the
 * behavior of get and createModule. The static openOverlayIntent builds or picks an intent from
 * overlay data and hands it to launchIntent, which either opens the intent's data or starts it as
 * an activity and reports the outcome to optional listeners. The card methods share a
 * ShadowDrawable kept in card.p: initialize must run first, since every other card method casts
 * card.p. Most of the setters then call updatePadding so the CardView's minimum size and padding
 * follow the drawable. Other methods parse settings JSON, build storage controllers, read status
 * entries and rewrap registrar components.
 */
package app.core;

import app.upload.HelperConfiguration;

import app.background.Dependencies;

import app.dynamite.DynamiteModuleFactory;
import app.dynamite.DynamiteModuleInfo;

import app.tasks.PendingResult;
import app.tasks.ResultContinuation;

import app.features.FeatureFlags;

import app.flags.FlagRegistry;

import app.overlay.LaunchListener;
import app.overlay.LaunchResultListener;
import app.overlay.OverlayIntentData;

import app.util.IntentUtils;
import app.util.Logger;

import app.config.AppConfig;

import app.callbacks.StorageCallback;

import app.inject.Provider;

import app.factories.InstanceFactory;

import app.analytics.EventLogger;
import app.analytics.EventSource;

import app.settings.Settings;
import app.settings.SettingsParser;

import app.support.SharedHelper;

import app.session.SessionLimits;

import app.controller.Controller;
import app.controller.ControllerFactory;

import app.storage.StorageController;

import app.cards.CardBackgroundImpl;
import app.cards.ShadowDrawable;

import app.components.Component;

import app.work.ComponentFactory;

import app.serial.SerialExecutor;

import app.shared.SharedValues;

import app.instances.DefaultInstance;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.ads.K9;
import com.google.android.gms.internal.ads.Qd;
import com.google.android.gms.internal.ads.Z5;
import com.google.android.gms.internal.measurement.u_2;
import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import app.status.StatusEntry;

import app.timing.Timer2;

public class AppDelegate implements Provider, InstanceFactory, ResultContinuation, EventLogger, EventSource, SettingsParser, ControllerFactory, CardBackgroundImpl, DynamiteModuleFactory, Timer2 {
    public static AppDelegate instance;
    /**
     * Chooses the branch in get (1, 2 or other) and in createModule (24 or other); the
     * constructors set it.
     */
    public int kind;
    public static AppDelegate sharedInstance;

    // Kind 23 keeps its own setup; every other kind ends up as kind 14.
    public AppDelegate(int i) {
        this(false, i == 23 ? 23 : 14);
    }

    /**
     * With direct set, the intent's data Uri is opened through IntentUtils.openData and a numeric
     * code goes to onResultCode; the result is true only when that code is 5, and a missing
     * activity records 6, which counts as failure. Otherwise the intent is started as an activity
     * and onLaunchResult gets a boolean. In both paths onLaunched fires only when the open or
     * start returned without throwing.
     */
    public static final boolean launchIntent(Context context, Intent intent, LaunchListener launchListener, LaunchResultListener resultListener, boolean direct) {
        boolean succeeded = true;
        if (direct) {
            Uri data = intent.getData();
            int resultCode;
            try {
                IntentUtils intentUtils = Dependencies.INSTANCE.intentUtils;
                int code = IntentUtils.openData(context, data);
                if (launchListener != null) {
                    launchListener.onLaunched();
                }
                resultCode = code;
            } catch (ActivityNotFoundException e) {
                K9.q(e.getMessage());
                resultCode = 6;
            }
            if (resultListener != null) {
                resultListener.onResultCode(resultCode);
            }
            if (resultCode != 5) {
                succeeded = false;
            }
            return succeeded;
        }
        try {
            Logger.debug("Launching an intent: " + intent.toURI());
            IntentUtils intentUtils = Dependencies.INSTANCE.intentUtils;
            IntentUtils.startActivity(context, intent);
            if (launchListener != null) {
                launchListener.onLaunched();
            }
            if (resultListener != null) {
                resultListener.onLaunchResult(true);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            K9.q(e.getMessage());
            if (resultListener != null) {
                resultListener.onLaunchResult(false);
            }
            return false;
        }
    }

    /**
     * A ready intent in data is launched unchanged; otherwise a VIEW intent is built from the url,
     * optional mime type, package, "package/class" component and decimal flags. The result is
     * false early when data is null, the url is empty or the component has no slash.
     */
    public static final boolean openOverlayIntent(Context context, OverlayIntentData data, LaunchListener launchListener, LaunchResultListener resultListener) {
        int flags = 0;
        if (data == null) {
            K9.q("No intent data for launcher overlay.");
            return false;
        }
        Z5.a(context);
        boolean direct = data.direct;
        Intent intent = data.intent;
        if (intent != null) {
            return launchIntent(context, intent, launchListener, resultListener, direct);
        }
        Intent viewIntent = new Intent();
        String url = data.url;
        if (TextUtils.isEmpty(url)) {
            K9.q("Open GMSG did not contain a URL.");
            return false;
        }
        String mimeType = data.mimeType;
        if (TextUtils.isEmpty(mimeType)) {
            viewIntent.setData(Uri.parse(url));
        } else {
            viewIntent.setDataAndType(Uri.parse(url), mimeType);
        }
        viewIntent.setAction("android.intent.action.VIEW");
        String packageName = data.packageName;
        if (!TextUtils.isEmpty(packageName)) {
            viewIntent.setPackage(packageName);
        }
        String component = data.componentName;
        if (!TextUtils.isEmpty(component)) {
            // The limit of 2 splits only at the first slash, so "pkg/.Main/x" gives package "pkg"
            // and class ".Main/x".
            String[] parts = component.split("/", 2);
            if (parts.length < 2) {
                K9.q("Could not parse component name from open GMSG: ".concat(component));
                return false;
            }
            viewIntent.setClassName(parts[0], parts[1]);
        }
        String flagsValue = data.intentFlags;
        if (!TextUtils.isEmpty(flagsValue)) {
            try {
                // If the text is not a number, flags stays 0 and addFlags(0) leaves the intent as
                // it was.
                flags = Integer.parseInt(flagsValue);
            } catch (NumberFormatException e) {
                K9.q("Could not parse intent flags.");
            }
            viewIntent.addFlags(flags);
        }
        // The second flag is consulted only when the first is false.
        if (((Boolean) FlagRegistry.INSTANCE.values.get(Z5.L3)).booleanValue()) {
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            viewIntent.putExtra("android.support.customtabs.extra.user_opt_out", true);
        } else if (((Boolean) FlagRegistry.INSTANCE.values.get(Z5.K3)).booleanValue()) {
            IntentUtils intentUtils = Dependencies.INSTANCE.intentUtils;
            IntentUtils.prepareIntent(context, viewIntent);
        }
        return launchIntent(context, viewIntent, launchListener, resultListener, direct);
    }

    @Override
    public Controller createController(HelperConfiguration config) {
        boolean enabled = config.enabled;
        String name = (String) config.name;
        Context context = (Context) config.context;
        StorageCallback callback = (StorageCallback) config.callback;
        return new StorageController(context, name, callback, enabled);
    }

    @Override
    public void setMaxElevation(u_2 card, float maxElevation) {
        ShadowDrawable drawable = (ShadowDrawable) ((Drawable) card.p);
        drawable.setShadowSizes(drawable.shadowSize, maxElevation);
        updatePadding(card);
    }

    @Override
    public Settings parseSettings(SharedHelper helper, JSONObject json) throws JSONException {
        SessionLimits sessionLimits;
        json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2d);
        int backoffStepDuration = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        if (json.has("session")) {
            sessionLimits = new SessionLimits(json.getJSONObject("session").optInt("max_custom_exception_events", 8), 1);
        } else {
            // Reading from an empty object always yields the default of 8.
            sessionLimits = new SessionLimits(new JSONObject().optInt("max_custom_exception_events", 8), 1);
        }
        // Unlike the other keys, a missing features object throws JSONException instead of using
        // defaults.
        JSONObject features = json.getJSONObject("features");
        boolean collectReports = features.optBoolean("collect_reports", true);
        boolean collectAnrs = features.optBoolean("collect_anrs", false);
        boolean collectBuildIds = features.optBoolean("collect_build_ids", false);
        FeatureFlags featureFlags = new FeatureFlags(collectReports, collectAnrs, collectBuildIds);
        long expiresAt = json.has("expires_at") ? json.optLong("expires_at") : (((long) cacheDuration) * 1000) + System.currentTimeMillis();
        return new Settings(expiresAt, sessionLimits, featureFlags, uploadRate, backoffBase, backoffStepDuration);
    }

    @Override
    public ColorStateList getBackgroundColor(u_2 card) {
        return ((ShadowDrawable) ((Drawable) card.p)).backgroundColor;
    }

    @Override
    public void setShadowSize(u_2 card, float shadowSize) {
        ShadowDrawable drawable = (ShadowDrawable) ((Drawable) card.p);
        drawable.setShadowSizes(shadowSize, drawable.maxShadowSize);
    }

    @Override
    public void syncPreventCornerOverlap(u_2 card) {
        ShadowDrawable drawable = (ShadowDrawable) ((Drawable) card.p);
        drawable.preventCornerOverlap = ((CardView) card.o).getPreventCornerOverlap();
        drawable.invalidateSelf();
        updatePadding(card);
    }

    @Override
    public Qd createModule(Context context, String name, DynamiteModuleInfo moduleInfo) {
        switch (kind) {
            case 24:
                Qd qd = new Qd(4);
                int remote = moduleInfo.getRemoteVersion(context, name, true);
                qd.b = remote;
                if (remote != 0) {
                    qd.c = 1;
                    return qd;
                }
                int local = moduleInfo.getLocalVersion(context, name);
                qd.a = local;
                if (local != 0) {
                    qd.c = -1;
                }
                return qd;
            default:
                Qd qd2 = new Qd(4);
                int localVersion = moduleInfo.getLocalVersion(context, name);
                qd2.a = localVersion;
                int remoteVersion = localVersion != 0 ? moduleInfo.getRemoteVersion(context, name, false) : moduleInfo.getRemoteVersion(context, name, true);
                qd2.b = remoteVersion;
                if (qd2.a == 0 && remoteVersion == 0) {
                    qd2.c = 0;
                    return qd2;
                }
                if (localVersion >= remoteVersion) {
                    qd2.c = -1;
                    return qd2;
                }
                qd2.c = 1;
                return qd2;
        }
    }

    @Override
    public Object get() {
        switch (kind) {
            case 1:
                return new SerialExecutor(Executors.newSingleThreadExecutor(), 0);
            case 2:
                return SharedValues.DEFAULT;
            default:
                return new DefaultInstance(1);
        }
    }

    @Override
    public void initialize(u_2 card, Context context, ColorStateList colorStateList, float radius, float elevation, float maxElevation) {
        ShadowDrawable drawable = new ShadowDrawable(context.getResources(), colorStateList, radius, elevation, maxElevation);
        CardView cardView = (CardView) card.o;
        drawable.preventCornerOverlap = cardView.getPreventCornerOverlap();
        drawable.invalidateSelf();
        card.p = drawable;
        cardView.setBackgroundDrawable(drawable);
        updatePadding(card);
    }

    @Override
    public void release(u_2 card) {
    }

    @Override
    public void setRadius(u_2 card, float radius) {
        ShadowDrawable drawable = (ShadowDrawable) ((Drawable) card.p);
        if (radius < 0.0f) {
            throw new IllegalArgumentException("Invalid radius " + radius + ". Must be >= 0");
        }
        float rounded = (int) (radius + 0.5f);
        if (drawable.cornerRadius != rounded) {
            drawable.cornerRadius = rounded;
            drawable.dirty = true;
            drawable.invalidateSelf();
        }
        updatePadding(card);
    }

    @Override
    public float getMinHeight(u_2 card) {
        ShadowDrawable drawable = (ShadowDrawable) ((Drawable) card.p);
        float maxShadowSize = drawable.maxShadowSize;
        float cornerRadius = drawable.cornerRadius;
        float insetShadow = drawable.insetShadow;
        float content = Math.max(maxShadowSize, maxShadowSize * 1.5f / 2.0f + (cornerRadius + insetShadow)) * 2.0f;
        return (drawable.maxShadowSize * 1.5f + insetShadow) * 2.0f + content;
    }

    @Override
    public float getMinWidth(u_2 card) {
        ShadowDrawable drawable = (ShadowDrawable) ((Drawable) card.p);
        float maxShadowSize = drawable.maxShadowSize;
        float cornerRadius = drawable.cornerRadius;
        float insetShadow = drawable.insetShadow;
        float content = Math.max(maxShadowSize, maxShadowSize / 2.0f + (cornerRadius + insetShadow)) * 2.0f;
        return (drawable.maxShadowSize + insetShadow) * 2.0f + content;
    }

    @Override
    public void setBackgroundColor(u_2 card, ColorStateList colorStateList) {
        ShadowDrawable drawable = (ShadowDrawable) ((Drawable) card.p);
        if (colorStateList == null) {
            colorStateList = ColorStateList.valueOf(0);
        }
        drawable.backgroundColor = colorStateList;
        int colorForState = colorStateList.getColorForState(drawable.getState(), drawable.backgroundColor.getDefaultColor());
        drawable.paint.setColor(colorForState);
        drawable.invalidateSelf();
    }

    @Override
    public void logSkippedEvent(Bundle bundle) {
        // The message appears only when debug logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public float getRadius(u_2 card) {
        return ((ShadowDrawable) ((Drawable) card.p)).cornerRadius;
    }

    @Override
    public float getShadowSize(u_2 card) {
        return ((ShadowDrawable) ((Drawable) card.p)).shadowSize;
    }

    @Override
    public PendingResult wrapResult(Object value) {
        Void ignored = (Void) value;
        return AppConfig.forResult(Boolean.TRUE);
    }

    @Override
    public float getMaxElevation(u_2 card) {
        return ((ShadowDrawable) ((Drawable) card.p)).maxShadowSize;
    }

    @Override
    public void initCache() {
        ShadowDrawable.helper = new SharedHelper(22);
    }

    @Override
    public int getStatusCode(Object entry) {
        return ((StatusEntry) entry).statusCode;
    }

    @Override
    public boolean isCompleted(Object entry) {
        return ((StatusEntry) entry).completed;
    }

    /**
     * getPackageInfo throws NameNotFoundException when no package has that name.
     */
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // GET_SIGNATURES is needed for the signatures field to be filled.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    /**
     * Components keep their order. Each named one is rebuilt with the same fields, but its factory
     * is replaced by a ComponentFactory that wraps the original component; unnamed ones are added
     * unchanged.
     */
    public List collectComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (Component component : (List<Component>) componentRegistrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                ComponentFactory factory = new ComponentFactory(name, 8, component);
                Set interfaces = component.interfaces;
                Set dependencies = component.dependencies;
                int mode = component.mode;
                int type = component.type;
                Set events = component.events;
                component = new Component(name, interfaces, dependencies, mode, type, factory, events);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    /**
     * The computed minimum sizes are rounded up (32.1 becomes 33) and only raise the CardView's
     * minimums when they are larger than its current ones. The drawable's padding then goes to
     * card.
     */
    public void updatePadding(u_2 card) {
        Rect rect = new Rect();
        ((ShadowDrawable) ((Drawable) card.p)).getPadding(rect);
        int minWidth = (int) Math.ceil(getMinWidth(card));
        int minHeight = (int) Math.ceil(getMinHeight(card));
        CardView cardView = (CardView) card.o;
        if (minWidth > cardView.p) {
            CardView.b(cardView, minWidth);
        }
        if (minHeight > cardView.q_3) {
            CardView.c(cardView, minHeight);
        }
        card.p(rect.left, rect.top, rect.right, rect.bottom);
    }

    public AppDelegate(int kind, boolean flag) {
        this.kind = kind;
    }

    public AppDelegate(boolean flag, int kind) {
        this.kind = kind;
        switch (kind) {
            case 23:
                new RectF();
                break;
        }
    }

    /**
     * The kind is fixed at 16; the host is not stored.
     */
    public AppDelegate(FragmentManager host) {
        this.kind = 16;
    }

}
