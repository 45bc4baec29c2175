// Stands in for androidx.appcompat's AppCompatActivity: a platform Activity whose Toolbar serves as the action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {

    private FragmentManager fragments;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** A wrapper over the platform action bar, or null when the window has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** The Up arrow: goes to the parent activity when the manifest names one, else finishes. */
    public boolean onSupportNavigateUp() {
        // Unlike AppCompat, whose onSupportNavigateUp returns false and leaves the activity open
        // when no parent is declared, this stub finishes the activity and always returns true.
        if (!onNavigateUp()) {
            finish();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return onSupportNavigateUp();
        }
        return super.onOptionsItemSelected(item);
    }

    /** This activity's fragment manager. */
    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(this);
        }
        return fragments;
    }
}
