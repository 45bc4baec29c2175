package in.pribetra.ifscode.activity;

import app.background.BackgroundTask;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import in.pribetra.ifscode.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Splash screen. It only sets its layout and starts a background task.
 */
public class SplashScreen extends AppCompatActivity {

    /**
     * Copies the IFSC database file from the assets to the local
     * database path.
     *
     * @param context the splash screen
     * @param applicationContext for obtaining asset files input stream
     * @throws IOException if the asset can't be read or the database file can't be written
     */
    public static void copyDatabase(SplashScreen context, Context applicationContext) throws IOException {

            // Setting input stream for reading asset file
            InputStream myInput = applicationContext.getAssets().open(
                    "ifsc.sqlite");

            // Create the database file if it doesn't exist yet
            File outFile = applicationContext.getDatabasePath("ifsc.sqlite");
            // Opening the database creates the file and its parent databases directory, so the
            // FileOutputStream below has a directory to write into.
            if (!outFile.exists()) {
                SQLiteDatabase d = applicationContext.openOrCreateDatabase(
                        "ifsc.sqlite", SQLiteDatabase.OPEN_READWRITE, null);
                if (d != null) {
                    d.close();
                }
            }

            // Read asset database file and copy it as a local file
            OutputStream myOutput = new FileOutputStream(outFile);
            // Copies in 1024-byte chunks. FileOutputStream truncates, so any existing file is
            // replaced rather than appended to.
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        new BackgroundTask(this, 3).execute();
    }
}
