/*
 * A static helper: noBackupFilesDir calls Context.getNoBackupFilesDir, which needs API level 21 or
 * later.
 */
package app.content;

import android.content.Context;

import java.io.File;

/**
 * App folders.
 */
public final class StorageDirs {
    private StorageDirs() {
    }

    /** The folder that backups leave out. */
    public static File noBackupFilesDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
