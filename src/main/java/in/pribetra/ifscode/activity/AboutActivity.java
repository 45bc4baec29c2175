package in.pribetra.ifscode.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import listener.AboutClickListener;

/**
 * About screen. One listener type serves five views, told apart by the index 0 to 4 passed with
 * it.
 */
public class AboutActivity extends AppCompatActivity {
    public static final int welcomeScreenDisplay;

    static {
        welcomeScreenDisplay = 0;
    }

    // Toolbar up navigation behaves like the back button.
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558428);

        Toolbar toolbar = findViewById(2131362063);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().z();
        getSupportActionBar().setTitle(getString(2131820572));

        TextView versionText = findViewById(2131362050);
        // The version is a literal, not read from the package, so it has to be edited by hand for
        // each release.
        String version = "1.30.0";
        versionText.setText(version);

        TextView contact = findViewById(2131362056);
        // Indices must stay in step with the branches in AboutClickListener; reusing a number
        // gives two views the same action.
        contact.setOnClickListener(new AboutClickListener(this, 0));

        LinearLayout licensesLayout = findViewById(2131362014);
        licensesLayout.setOnClickListener(new AboutClickListener(this, 1));

        LinearLayout creditsLayout = findViewById(2131361979);
        creditsLayout.setOnClickListener(new AboutClickListener(this, 2));

        LinearLayout privacyPolicyLayout = findViewById(2131362091);
        privacyPolicyLayout.setOnClickListener(new AboutClickListener(this, 3));

        TextView rateLayout = findViewById(2131362079);
        rateLayout.setOnClickListener(new AboutClickListener(this, 4));
    }
}
