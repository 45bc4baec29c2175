/*
 * Shows the About screen. It sets up the toolbar with an up arrow, writes a fixed version string,
 * and wires five rows to click handlers. Each row gets its own AboutClickListener, built with this
 * activity and a distinct index from 0 to 4. That index is all that tells the handlers apart here.
 */
package in.pribetra.ifscode.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import listener.AboutClickListener;
import in.pribetra.ifscode.R;

public class AboutActivity extends AppCompatActivity {
    /**
     * A public static constant, given the value 0 in the static block below.
     */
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
        setContentView(R.layout.activity_about);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // The up arrow shown here is handled by onSupportNavigateUp, which acts like the back
        // button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().z();
        getSupportActionBar().setTitle(getString(R.string.about_title));

        TextView versionText = findViewById(R.id.about_version);
        // The version text is fixed in code, so it has to be edited here to match each release.
        String version = "1.30.0";
        versionText.setText(version);

        TextView contact = findViewById(R.id.about_contact);
        // Indices 0 to 4 are spread over the contact, licences, credits, privacy and rate rows in
        // that order.
        contact.setOnClickListener(new AboutClickListener(this, 0));

        LinearLayout licensesLayout = findViewById(R.id.about_licences);
        licensesLayout.setOnClickListener(new AboutClickListener(this, 1));

        LinearLayout creditsLayout = findViewById(R.id.about_credits);
        creditsLayout.setOnClickListener(new AboutClickListener(this, 2));

        LinearLayout privacyPolicyLayout = findViewById(R.id.about_privacy);
        privacyPolicyLayout.setOnClickListener(new AboutClickListener(this, 3));

        TextView rateLayout = findViewById(R.id.about_rate);
        rateLayout.setOnClickListener(new AboutClickListener(this, 4));
    }
}
