/*
 * Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for UPDATE_DEVICE_STATS,
 * checked against the calling process during IPC and against this app otherwise.
 */
package permission;

import android.content.Context;

/**
 * Whether the app may schedule jobs on another package's behalf (0 when granted).
 */
public final class PermissionChecks {
    public static int check(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.UPDATE_DEVICE_STATS");
    }
}
