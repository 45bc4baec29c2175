/*
 * Packages one deferred job as a Callable. taskType picks the branch that call runs, and the four
 * Object fields hold the job's inputs. Types 0 to 3 run a repository query or count on the
 * holder's service with three strings. Any other type, such as the 4 fixed by the four-argument
 * constructor, fetches three values and builds a chain of staged steps, and call returns the
 * chain's final object.
 */
package app.upload;

import android.content.Context;

import com.google.android.gms.internal.ads.Al;
import com.google.android.gms.internal.ads.Fv;
import com.google.android.gms.internal.ads.Gv;
import com.google.android.gms.internal.ads.Ka;
import com.google.android.gms.internal.ads.La;
import com.google.android.gms.internal.ads.Q8;
import com.google.android.gms.internal.ads.T8;
import com.google.android.gms.internal.ads.Tf;
import com.google.android.gms.internal.ads.Tl;
import com.google.android.gms.internal.ads.Wg;
import com.google.android.gms.internal.ads.Yl;
import com.google.android.gms.internal.ads.Yt;
import com.google.android.gms.internal.ads.Zl;
import com.google.android.gms.internal.ads.ar;
import com.google.android.gms.internal.ads.cr;
import com.google.android.gms.internal.ads.dv;
import com.google.android.gms.internal.ads.f8;
import com.google.android.gms.internal.ads.fr;
import com.google.android.gms.internal.ads.gv;
import com.google.android.gms.internal.ads.oc;
import com.google.android.gms.internal.ads.sr;
import com.google.android.gms.internal.ads.tk;
import com.google.android.gms.internal.ads.vr;
import com.google.android.gms.internal.ads.wr;
import com.google.android.gms.internal.ads.zv;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

import registry.Services;
import scheduling.TaskScheduler;
import work.WorkSpecDao;

public final class TaskCallable implements Callable {
    public final int taskType;
    public final Object host;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes taskType at 4, so instances built here always take the default branch of call.
     */
    public TaskCallable(Tf tf, Fv fv, gv gv, ar arVar) {
        this.taskType = 4;
        this.first = tf;
        this.second = fv;
        this.third = gv;
        this.host = arVar;
    }

    /**
     * The three strings go to first, second and third, and reach the repository call in that
     * order.
     */
    public TaskCallable(final ServiceHolder host, 
                        final String host2,
                        final String host3, 
                        final String host4,
                        final int taskType) {
        this.taskType = taskType;
        this.host = host;
        this.first = host2;
        this.second = host3;
        this.third = host4;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        switch (this.taskType) {
            case 0:
                final ServiceHolder serviceHolder = (ServiceHolder) this.host;
                // checkMainThread and checkComponent both run before the repository is used; types
                // 0 and 1 share identical code.
                serviceHolder.service.checkMainThread();
                final Repository repository = serviceHolder.service.repository;
                MeasurementService.checkComponent(repository);

                return repository.query(
                    (String) this.first, 
                    (String) this.second,
                    (String) this.third);
            case 1:
                final ServiceHolder serviceHolder2 = (ServiceHolder) this.host;
                serviceHolder2.service.checkMainThread();
                final Repository repository2 = serviceHolder2.service.repository;
                MeasurementService.checkComponent(repository2);

                return repository2.query(
                    (String) this.first, 
                    (String) this.second,
                    (String) this.third);
            case 2:
                final ServiceHolder serviceHolder3 = (ServiceHolder) this.host;
                serviceHolder3.service.checkMainThread();
                final Repository repository3 = serviceHolder3.service.repository;
                MeasurementService.checkComponent(repository3);

                // Types 2 and 3 call count instead of query, with the same arguments.
                return repository3.count(
                    (String) this.first, 
                    (String) this.second,
                    (String) this.third);
            case 3:
                final ServiceHolder serviceHolder4 = (ServiceHolder) this.host;
                serviceHolder4.service.checkMainThread();
                final Repository repository4 = serviceHolder4.service.repository;
                MeasurementService.checkComponent(repository4);

                return repository4.count(
                    (String) this.first, 
                    (String) this.second,
                    (String) this.third);
            default:
                final Tf tf = (Tf) this.first;
                // getClass throws NullPointerException if first is null, before any value is
                // fetched.
                tf.getClass();
                // The three get calls run in this order on second, third and host before any stage
                // is built, so a failure in one ends call early.
                final Ka azzInfo = (Ka) ((Fv) this.second).get();
                final JSONObject jSONObject = (JSONObject) ((Fv) this.third).get();
                final La adResponse = (La) ((Fv) this.host).get();
                final WorkSpecDao workSpecDao = tf.n;
                ((Wg) workSpecDao.adapter).F0(azzInfo);
                final Context context = (Context) workSpecDao.context;
                final sr source = tk.f(context, 9);
                final Zl own = new Zl(azzInfo.t, (vr) workSpecDao.signals, source);
                final fr flow = (fr) workSpecDao.flow;

                // Three stages tagged PREPARE_HTTP_REQUEST, PROXY and PRE_PROCESS are built with
                // flow.b. Each is built from the previous stage's e() result, which fixes their
                // order.
                final ar prepared = flow.b(Yt.j0(
                    new Yl(jSONObject, adResponse)),
                        cr.PREPARE_HTTP_REQUEST).p(own).e();
                final Gv gv = (Gv) workSpecDao.executor;
                // The prepared stage passes through a DispatchFunction holding the work spec and
                // azzInfo, with gv as executor.
                final ar proxied = flow
                    .b(Yt.p0(prepared, new functions.DispatchFunction(
                            workSpecDao, 3, azzInfo), gv),
                    cr.PROXY).q(new f8(
                            (TaskScheduler) workSpecDao.scheduler,
                                12)).e();
                workSpecDao.getClass();
                final oc ocVar = (oc) workSpecDao.timing;
                final wr wrVar = (wr) workSpecDao.wrapper;

                // normalizer comes from the engine that Services returns for this context, timing
                // and wrapper. It is requested under the name google.afma.response.normalize and
                // is later given to q in the PRE_PROCESS stage.
                final T8 normalizer = Services.instance.engines.getEngine(context, ocVar, wrVar).a(
                    "google.afma.response.normalize", Tl.d, Q8.c);

                // The PRE_PROCESS stage also attaches a JsonTransform over the same JSON object
                // and adResponse. Yt.r0 then takes that stage, an f8 over the work spec, and gv,
                // and its return value is what call returns.
                final dv result = Yt.r0(flow
                    .b(proxied, cr.PRE_PROCESS).p(
                        new transforms.JsonTransform(jSONObject,
                            13, adResponse)).
                        q(normalizer).e(), new f8(
                            workSpecDao, 13), gv);

                final Al al = new Al(workSpecDao, 2);

                // A zv wrapping result and the Al is passed to result.a with gv before result is
                // returned.
                result.a(
                    new zv(result, 0, al), gv);
                return result;
        }
    }
}
