// Stand-in for the measurement library's reflected JobScheduler.scheduleAsPackage (a) and UserHandle.myUserId (b), null where absent.
package com.google.android.gms.internal.measurement;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.os.UserHandle;

import java.lang.reflect.Method;

public final class D_2 {
    public static final Method a = find(JobScheduler.class, "scheduleAsPackage", JobInfo.class, String.class, int.class, String.class);
    public static final Method b = find(UserHandle.class, "myUserId");

    private static Method find(Class<?> owner, String name, Class<?>... parameters) {
        try {
            return owner.getDeclaredMethod(name, parameters);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
