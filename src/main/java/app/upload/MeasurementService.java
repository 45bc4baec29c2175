/*
 * Owns the state the upload components share. It builds the ServiceContext, creates and
 * initializes the logger before the repository, and keeps an in-memory list of records and a map
 * of consent per package. Requests go through persist into a lazily created work queue and reach
 * the record list only when that queue is committed; reset drops the queue, so uncommitted
 * requests are lost. None of these collections take a lock, and checkMainThread lets callers
 * confirm they are on the scheduler's thread.
 */
package app.upload;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host the upload components are built on. It keeps the records and each package's consent
 * that it is given, queues requests to persist until its work queue is committed, and counts the
 * components built on it and those initialized.
 */
public final class MeasurementService {
    public final ServiceContext serviceContext;
    public final Repository repository;
    public final List<WorkRequest> records = new ArrayList<>();
    public final Map<String, ConsentSettings> consents = new HashMap<>();
    public int componentCount;
    public int initializedCount;
    private WorkQueue workQueue;

    public MeasurementService(Context context) {
        serviceContext = new ServiceContext(context);
        // The logger goes into the shared context before it is initialized, so components built
        // later reach it through serviceContext.
        serviceContext.logger = new Logger(this);
        serviceContext.logger.initialize();
        repository = new Repository(this);
        repository.initialize();
    }

    public static void checkComponent(InitializableComponent component) {
        ServiceContext.ensureInitialized(component);
    }

    /** Throws unless called on the thread of the service's scheduler. */
    public void checkMainThread() {
        // Compares loopers; the scheduler is bound to the main looper, so this passes only on the
        // main thread.
        if (Looper.myLooper() != serviceContext.scheduler.getLooper())
            throw new IllegalStateException("Call expected from the service thread");
    }

    public Logger logger() {
        // Goes through ensureInitialized, which throws IllegalStateException when the logger is
        // null.
        ServiceContext.ensureInitialized(serviceContext.logger);
        return serviceContext.logger;
    }

    /** The queue of requests persisted since the last reset. */
    public WorkQueue workQueue() {
        // Created on first use, so the first call after reset starts an empty queue.
        if (workQueue == null)
            workQueue = new WorkQueue();
        return workQueue;
    }

    /** Starts a new, empty work queue; the old one is done with, committed or not. */
    public void reset() {
        workQueue = null;
    }

    public void persist(WorkRequest request) {
        // For example, persist(a) followed by reset() leaves a out of records, because a was never
        // committed.
        workQueue().requests.add(request);
    }

    public void storeRecord(WorkRequest request) {
        records.add(request);
    }

    /** Removes the records of the request's package, origin and name. */
    public void removeRecord(WorkRequest request) {
        // Every matching record is removed, not just the first. A null field in request matches
        // any value, so a request with a null origin removes that package's records with that name
        // from every origin.
        records.removeIf(record -> record.matches(request.packageName, request.origin, request.name));
    }

    /** The package's stored consent, or null. */
    public ConsentSettings getConsent(String packageName) {
        // Returns null for a package that was never set; isUpdatedFrom accepts that null as
        // "nothing set before".
        return consents.get(packageName);
    }

    public void setConsent(String packageName, ConsentSettings consent) {
        consents.put(packageName, consent);
    }

    public final class WorkQueue {
        public final List<WorkRequest> requests = new ArrayList<>();

        /** Stores each queued request as a record, once. */
        public void commit() {
            // Committing does not clear the queue, so a second commit re-checks the same requests
            // and adds nothing new.
            for (WorkRequest request : requests)
                if (!records.contains(request))
                    records.add(request);
        }
    }
}
