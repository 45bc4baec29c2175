/*
 * Shows the details of one bank branch passed in through the launching Intent. It also lets the
 * user share the branch, copy its codes, dial it, open it on a map, or mark it as a favourite.
 * onCreate copies the Intent extras into fields and fills the text views. From the same values it
 * builds a share text, which is also drawn as a QR code. The favourite state lives in the
 * FavoritesContract content provider, keyed by the branch's _id. onCreateOptionsMenu reads that
 * state to pick the star icon. onOptionsItemSelected inserts or deletes the row and then calls
 * invalidateOptionsMenu, so the icon is chosen again.
 */
package in.pribetra.ifscode.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import favorites.FavoritesContract;
import app.listener.DetailClickListener;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import in.pribetra.ifscode.R;

/**
 * Its fields are public and are filled in onCreate. An extra that is missing from the Intent
 * leaves its field null.
 */
public class DetailActivity extends AppCompatActivity  {
    public String rowId;
    public String bankName;
    public String ifscCode;
    public String micrCode;
    public String branchName;
    public String stateName;
    public String districtName;
    public String cityName;
    public String contactNumber;
    public String address;
    public Intent intent;
    public TextView bankText;
    public TextView ifscText;
    public TextView micrText;
    public TextView branchText;
    public TextView stateText;
    public TextView districtText;
    public TextView cityText;
    public TextView contactText;
    public TextView addressText;
    public TextView shareButton;
    public ImageView firstActionIcon;
    public ImageView secondActionIcon;
    public ImageView thirdActionIcon;
    public ImageView fourthActionIcon;
    public ImageView qrImage;
    public String shareText;
    public MenuItem favouriteMenuItem;

    /**
     * These are the columns asked for when checking whether rowId is already a favourite. Only the
     * row count of that result is ever used.
     */
    public final String[] projection = {
            "_id",
            "bank",
            "ifsc",
            "flag",
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().z();
        getSupportActionBar().setTitle(getString(R.string.detail_title));

        bankText = findViewById(R.id.detail_bank);
        ifscText = findViewById(R.id.detail_ifsc);
        micrText = findViewById(R.id.detail_micr);
        branchText = findViewById(R.id.detail_branch);
        stateText = findViewById(R.id.detail_state);
        districtText = findViewById(R.id.detail_district);
        cityText = findViewById(R.id.detail_city);
        contactText = findViewById(R.id.detail_contact);
        addressText = findViewById(R.id.detail_address);
        qrImage = findViewById(R.id.qr_image);
        shareButton = findViewById(R.id.share);
        firstActionIcon = findViewById(R.id.copy_ifsc);
        secondActionIcon = findViewById(R.id.copy_micr);
        thirdActionIcon = findViewById(R.id.dial);
        fourthActionIcon = findViewById(R.id.map);

        intent = getIntent();

        // Every value is read with getStringExtra, so the caller must put each extra as a String.
        // An extra of another type, or one that is absent, comes back as null.
        rowId = intent.getStringExtra("_id");
        bankName = intent.getStringExtra("bank");
        branchName = intent.getStringExtra("branch");
        ifscCode = intent.getStringExtra("ifsc");
        micrCode = intent.getStringExtra("micr_code");
        stateName = intent.getStringExtra("state");
        districtName = intent.getStringExtra("district");
        cityName = intent.getStringExtra("city");
        contactNumber = intent.getStringExtra("contact");
        address = intent.getStringExtra("address");
        // The six lines are built from string resource headers, for example "Name: X", then
        // "Branch: Y", and so on down to the contact. A null field is joined in as the word
        // "null".
        shareText = getString(R.string.text_shareNameHeader) + ": " + bankName + "\n"
                + getString(R.string.text_shareBranchHeader) + ": " + branchName + "\n"
                + getString(R.string.text_shareIFSCHeader) + ": " + ifscCode + "\n"
                + getString(R.string.text_shareMICRHeader) + ": " + micrCode + "\n"
                + getString(R.string.text_shareAddressHeader) + ": " + address + "\n"
                + getString(R.string.text_shareContactHeader) + ": " + contactNumber;

        // Each listener gets this activity and an index from 0 to 4. The index separates share,
        // copy IFSC, copy MICR, dial and map.
        shareButton.setOnClickListener(new DetailClickListener(this, 0));
        firstActionIcon.setOnClickListener(new DetailClickListener(this, 1));
        secondActionIcon.setOnClickListener(new DetailClickListener(this, 2));
        thirdActionIcon.setOnClickListener(new DetailClickListener(this, 3));
        fourthActionIcon.setOnClickListener(new DetailClickListener(this, 4));

        // Render the share text as a QR code.
        try {
            // The matrix size depends on how much text is encoded, and each module becomes exactly
            // one pixel. An encoding failure is only logged, and qrImage keeps whatever the
            // layout gave it.
            BitMatrix bitMatrix = new QRCodeWriter().encode(shareText, BarcodeFormat.QR_CODE, 0, 0);
            int bitMatrixWidth = bitMatrix.getWidth();
            int bitMatrixHeight = bitMatrix.getHeight();
            // The pixels are stored row by row, so module (j, i) lands at index i * width + j. For
            // example, in a 25-wide matrix, column 3 of row 2 is index 53.
            int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];
            for (int i = 0; i < bitMatrixHeight; i++) {
                int offset = i * bitMatrixWidth;
                for (int j = 0; j < bitMatrixWidth; j++) {
                    // BitMatrix.get takes the column first and then the row, which is why j comes
                    // before i.
                    pixels[offset + j] = bitMatrix.get(j, i) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888);
            // The stride equals the width because the rows in pixels are packed with no padding.
            bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
            qrImage.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // TextView shows a null value as empty text. So a missing extra leaves a blank field here,
        // while in shareText it appears as "null".
        bankText.setText(bankName);
        ifscText.setText(ifscCode);
        micrText.setText(micrCode);
        branchText.setText(branchName);
        stateText.setText(stateName);
        districtText.setText(districtName);
        cityText.setText(cityName);
        contactText.setText(contactNumber);
        addressText.setText(address);
    }

    // Toolbar up navigation behaves like the back button.
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // This runs on first display and again after every invalidateOptionsMenu. Each run queries
        // the provider, so the icon always follows the stored state.
        getMenuInflater().inflate(R.menu.menu_detail, menu);

        favouriteMenuItem = menu.findItem(R.id.action_favourite);
        Cursor cursor = getContentResolver().query(FavoritesContract.CONTENT_URI, projection, "_id=?", new String[]{rowId}, null);
        int rowsCount = cursor.getCount();
        cursor.close();
        // No matching row means the branch is not a favourite, so the empty icon is shown. Any
        // match shows the filled icon.
        if (rowsCount == 0) {
            favouriteMenuItem.setIcon(R.drawable.ic_action_not_favorite);
        } else {
            favouriteMenuItem.setIcon(R.drawable.ic_action_favorite);
        }

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_favourite) {
            // Toggle the favourite state of this branch.
            Cursor cursor = getContentResolver().query(FavoritesContract.CONTENT_URI, projection, "_id=?", new String[]{rowId}, null);
            // The same count check as in onCreateOptionsMenu decides the direction of the toggle.
            // Zero rows means insert, and one or more means delete.
            int rowsCount = cursor.getCount();
            cursor.close();
            if (rowsCount == 0) {
                String bank = bankName;
                String ifsc = ifscCode;
                String micr = micrCode;
                String branch = branchName;
                String address = this.address;
                String contact = contactNumber;
                String city = cityName;
                String district = districtName;
                String state = stateName;

                ContentValues values = new ContentValues();
                // The favourite row keeps the branch's own _id. That is what lets later "_id=?"
                // lookups and the delete below find it.
                values.put("_id", rowId);
                values.put("bank", bank);
                values.put("ifsc", ifsc);
                values.put("micr_code", micr);
                values.put("branch", branch);
                values.put("address", address);
                values.put("contact", contact);
                values.put("city", city);
                values.put("district", district);
                values.put("state", state);
                // Every inserted favourite is stored with the flag set to 1.
                values.put("flag", 1);
                getContentResolver().insert(FavoritesContract.CONTENT_URI, values);

                Toast.makeText(this, getString(R.string.text_AddToFavorites), Toast.LENGTH_SHORT).show();
                // This makes the menu be built again, which re-queries the provider and switches
                // the icon to the filled star.
                invalidateOptionsMenu();
            } else {
                // Every row with this _id is removed. The menu is then rebuilt and shows the empty
                // star again.
                getContentResolver().delete(FavoritesContract.CONTENT_URI, "_id = ?", new String[]{rowId});
                Toast.makeText(this, getString(R.string.text_RemoveFromFavorites), Toast.LENGTH_SHORT).show();
                invalidateOptionsMenu();
            }
        }

        // The superclass result is returned for every item, including the favourite toggle and
        // home.
        return super.onOptionsItemSelected(item);
    }
}
