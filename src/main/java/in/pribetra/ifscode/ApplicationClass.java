package in.pribetra.ifscode;

import android.app.Application;

import com.onesignal.k1_2;

public class ApplicationClass extends Application {

    /**
     * Super call runs first; the setup calls below receive this Application as their context.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        // Push notification setup.
        k1_2.O();
        k1_2.y(this);
        k1_2.M("YOUR_ONESIGNAL_APP_ID");
    }
}
