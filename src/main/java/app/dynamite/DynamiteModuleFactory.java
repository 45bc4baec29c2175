/*
 * Contract for building a Qd module from a context, a module id and a DynamiteModuleInfo version
 * source.
 */
package app.dynamite;

import android.content.Context;

import com.google.android.gms.internal.ads.Qd;

public interface DynamiteModuleFactory {
    Qd createModule(Context context, String moduleId, DynamiteModuleInfo moduleInfo);
}
