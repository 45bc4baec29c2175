/*
 * Lists the branches the user has saved as favourites, and lets them all be deleted at once. A
 * CursorLoader with id 101 reads every row of the FavoritesContract provider. onLoadFinished turns
 * the rows into IfscRecord objects inside the one favourites list that the adapter also holds, and
 * switches between the list and an empty message. onResume restarts the loader, so changes made on
 * other screens show up on return. The delete menu item counts the rows straight from the
 * provider, and only asks for confirmation when there is something to delete.
 */
package in.pribetra.ifscode.activity;

import android.app.AlertDialog;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapter.FavouriteAdapter;
import app.model.IfscRecord;
import favorites.FavoritesContract;
import in.pribetra.ifscode.R;
import listener.DeleteFavouritesListener;
import listener.FavouriteItemListener;

public class FavouriteActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    public Intent intent;
    public RecyclerView recyclerView;
    public TextView emptyView;
    /**
     * This one list instance is shared with the adapter. Clearing and refilling it changes what
     * the adapter shows without creating a new adapter.
     */
    public ArrayList favourites;
    public FavouriteAdapter adapter;
    /**
     * These fields are scratch space for the row being read in onLoadFinished. After a load they
     * hold the values of the last row.
     */
    public String bankName;
    public String ifscCode;
    public String micrCode;
    public String branchName;
    public String stateName;
    public String districtName;
    public String cityName;
    public String contactNumber;
    public String address;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.favourites_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().z();

        recyclerView = findViewById(R.id.favourites_list);
        emptyView = findViewById(R.id.empty_view);
        favourites = new ArrayList();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager();
        recyclerView.setLayoutManager(linearLayoutManager);

        // The list was just created, so this check always takes the first branch in onCreate. The
        // empty view stays up until the first load says otherwise.
        if (favourites == null || favourites.isEmpty()) {
            favourites.clear();
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }

        // The adapter is built on the same favourites list that onLoadFinished refills.
        // FavouriteItemListener receives this activity.
        adapter = new FavouriteAdapter(favourites, new FavouriteItemListener(this));

        // Start the favourites loader (id 101) or reattach to the running one.
        getLoaderManager().initLoader(101, null, this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Restart the favourites loader and refresh the list.
        // Restarts id 101 on every resume, so favourites changed while this screen was hidden
        // are reloaded.
        getLoaderManager().restartLoader(101, null, this);
        // This runs right after the restart, before the new rows arrive, so it redraws the current
        // contents. The fresh rows are applied later in onLoadFinished.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // A null projection, selection and sort order asks for every column of every favourite, in
        // the provider's default order.
        return new CursorLoader(this, FavoritesContract.CONTENT_URI, null, null, null, null);
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Clearing first makes the list hold only this cursor's rows. Without it, each reload
        // would append duplicates of the earlier rows.
        favourites.clear();
        // For an empty cursor, moveToFirst fails and isAfterLast is true, so the loop body never
        // runs and the list stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // getColumnIndexOrThrow throws if the provider has no such column. That makes every
            // one of these columns required in the favourites table.
            bankName = cursor.getString(cursor.getColumnIndexOrThrow("bank"));
            ifscCode = cursor.getString(cursor.getColumnIndexOrThrow("ifsc"));
            micrCode = cursor.getString(cursor.getColumnIndexOrThrow("micr_code"));
            branchName = cursor.getString(cursor.getColumnIndexOrThrow("branch"));
            stateName = cursor.getString(cursor.getColumnIndexOrThrow("state"));
            districtName = cursor.getString(cursor.getColumnIndexOrThrow("district"));
            cityName = cursor.getString(cursor.getColumnIndexOrThrow("city"));
            contactNumber = cursor.getString(cursor.getColumnIndexOrThrow("contact"));
            address = cursor.getString(cursor.getColumnIndexOrThrow("address"));
            // A favourite keeps the _id of its branch, which DetailActivity looks it up by.
            favourites.add(new IfscRecord(bankName, address, branchName, ifscCode, micrCode,
                    stateName, districtName, cityName, contactNumber, null,
                    cursor.getString(cursor.getColumnIndexOrThrow("_id"))));
            cursor.moveToNext();
        }
        // The adapter is set again on every load, so the RecyclerView rebinds to the refilled
        // list.
        recyclerView.setAdapter(adapter);
        // The two views are opposites. For example, with 0 rows the empty view is visible and the
        // list is gone, and with 3 rows the reverse holds.
        emptyView.setVisibility(favourites.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(favourites.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
        // When the loader's cursor is about to go away, the list is emptied so the adapter stops
        // showing rows from it.
        favourites.clear();
        adapter.notifyDataSetChanged();
    }

    // Toolbar up navigation behaves like the back button.
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_favourite, menu);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            // The rows are counted from the provider rather than from the favourites list, so the
            // check reflects the stored state even if a load has not yet finished.
            Cursor cursor = getContentResolver().query(FavoritesContract.CONTENT_URI, null, null, null, null);
            int listSize = cursor.getCount();
            cursor.close();

            // With zero favourites, only a toast is shown and no dialog is built.
            if (listSize == 0) {
                emptyView.setVisibility(View.VISIBLE);
                Toast.makeText(this, "No Favorites", Toast.LENGTH_SHORT).show();
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

                alertDialog.setTitle("Delete Favorites");
                alertDialog.setMessage("Are you sure you want to delete?");

                DeleteFavouritesListener deleteListener = new DeleteFavouritesListener(this);

                // Confirming runs DeleteFavouritesListener, which is built with this activity. The
                // negative button has no listener, so it only closes the dialog.
                alertDialog.setPositiveButton(android.R.string.yes, deleteListener);

                alertDialog.setNegativeButton(android.R.string.no, null);

                alertDialog.setIcon(android.R.drawable.ic_dialog_alert);

                alertDialog.create().show();
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
