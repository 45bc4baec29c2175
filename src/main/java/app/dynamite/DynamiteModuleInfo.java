/*
 * Contract for looking up a module's local version and its remote version, the remote lookup
 * taking a fallback flag.
 */
package app.dynamite;

import android.content.Context;

public interface DynamiteModuleInfo {
    int getLocalVersion(Context context, String local_module);
    int getRemoteVersion(Context context, String remote_module, boolean fallback);
}
