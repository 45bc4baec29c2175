package in.pribetra.ifscode.activity;

import O2.h;

import T0.g_2;

import U.a_2;
import U.b_2;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.A_2;
import androidx.lifecycle.q_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.h1_2;

import g.e;
import g.i_2;

import java.util.ArrayList;

import adapter.FavouriteAdapter;
import favorites.FavoritesContract;

/**
 * Lists favourite branches through loader id 101. The adapter starts on an empty list and is
 * filled by the loader callbacks.
 */
public class FavouriteActivity extends i_2 implements a_2 {
    public Intent intent;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public ArrayList favourites;
    public FavouriteAdapter adapter;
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
        setContentView(2131558431);

        Toolbar toolbar = findViewById(2131362063);
        u(toolbar);
        setTitle(getString(2131820617));
        i().y(true);
        i().z();

        recyclerView = findViewById(2131361916);
        emptyView = findViewById(2131361959);
        favourites = new ArrayList();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager();
        recyclerView.setLayoutManager(linearLayoutManager);

        // favourites was created just above, so this branch always runs on create: the empty view
        // shows and the list stays hidden until data arrives.
        if (favourites == null || favourites.isEmpty()) {
            favourites.clear();
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }

        adapter = new FavouriteAdapter(favourites, new A_2(this));

        // Start the favourites loader (id 101) or reattach to the running one.
        h1_2 loaderManager = h1_2.j(this);
        U.c_2 loaderViewModel = (U.c_2) loaderManager.p;
        // Both checks come before the lookup. Starting a loader while another is being created, or
        // off the main thread, throws.
        if (loaderViewModel.d) {
            throw new IllegalStateException("Called while creating a loader");
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("initLoader must be called on the main thread");
        }
        // Id 101 is shared with onResume. An existing loader, for example one kept across a
        // rotation, is reattached instead of a second one being started.
        b_2 loaderInfo = (b_2) loaderViewModel.c.c(101, null);
        if (loaderInfo == null) {
            loaderManager.c(this, null);
        } else {
            h observer = new h(this, loaderInfo.n);
            q_2 lifecycleOwner = (q_2) loaderManager.o;
            loaderInfo.d(lifecycleOwner, observer);
            // The new observer replaces the previous one, so results are delivered only to this
            // activity instance.
            h previousObserver = loaderInfo.p;
            if (previousObserver != null) {
                loaderInfo.i(previousObserver);
            }
            loaderInfo.o = lifecycleOwner;
            loaderInfo.p = observer;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Restart the favourites loader and refresh the list.
        h1_2 cacheManager = h1_2.j(FavouriteActivity.this);
        U.c_2 loaderViewModel = (U.c_2) cacheManager.p;
        if (loaderViewModel.d) {
            throw new IllegalStateException("Called while creating a loader");
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            b_2 loaderCallbacks = (b_2) loaderViewModel.c.c(101, null);
            // Restarts id 101 on every resume, so favourites changed while this screen was hidden
            // are reloaded.
            cacheManager.c(FavouriteActivity.this, loaderCallbacks != null ? loaderCallbacks.k(false) : null);
            adapter.a.a();
            return;
        }
        throw new IllegalStateException("restartLoader must be called on the main thread");
    }

    // Toolbar up navigation behaves like the back button.
    @Override
    public final boolean t() {
        onBackPressed();
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623937, menu);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 2131361846) {
            // With zero rows the action only shows a toast. Otherwise the delete runs from the Yes
            // listener, after confirmation.
            Cursor cursor = getContentResolver().query(FavoritesContract.CONTENT_URI, null, null, null, null);
            int listSize = cursor.getCount();

            if (listSize == 0) {
                emptyView.setVisibility(View.VISIBLE);
                Toast.makeText(this, "No Favorites", Toast.LENGTH_SHORT).show();
            } else {
                D.i_2 alertDialog = new D.i_2(this);

                e alert = (e) alertDialog.o;

                alert.e = "Delete Favorites";
                alert.g = "Are you sure you want to delete?";

                g_2 deleteListener = new g_2(this, 4);

                Context context = alert.a;
                alert.h = context.getText(android.R.string.yes);
                alert.i = deleteListener;

                alert.j = context.getText(android.R.string.no);
                // A null listener on No just closes the dialog.
                alert.k = null;

                alert.c = android.R.drawable.ic_dialog_alert;

                alertDialog.b().show();
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
