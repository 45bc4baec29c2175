// Stand-in for Google Play services' LifecycleCallback: the base of callbacks tied to a screen's lifecycle.
package com.google.android.gms.common.api.internal;

public abstract class LifecycleCallback {
}
