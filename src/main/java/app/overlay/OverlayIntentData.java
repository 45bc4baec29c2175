/*
 * A plain, mutable holder for everything needed to build and start an intent. All fields are
 * public and stay unset until a caller fills them.
 */
package app.overlay;

import android.content.Intent;

/**
 * What an ad asks to open: a ready intent, or a URL with its MIME type, package, component
 * ("package/class") and intent flags (a decimal number); direct asks for a result code.
 */
public final class OverlayIntentData {
    public Intent intent;
    public String url;
    public String mimeType;
    public String packageName;
    public String componentName;
    public String intentFlags;
    public boolean direct;
}
