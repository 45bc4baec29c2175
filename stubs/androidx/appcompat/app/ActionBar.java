// Stands in for androidx.appcompat's ActionBar: a wrapper over the platform action bar.
package androidx.appcompat.app;

public class ActionBar {

    private final android.app.ActionBar bar;

    /**
     * Unlike androidx, where ActionBar is abstract and supplied by the AppCompat delegate, this
     * stub only wraps the platform action bar.
     */
    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    /** Shows the home icon. */
    public void z() {
        bar.setDisplayShowHomeEnabled(true);
    }
}
