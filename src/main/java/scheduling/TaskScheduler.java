package scheduling;

/**
 * Schedules the ad request flow's proxy step (ad SDK piece, plain).
 */
public final class TaskScheduler {
}
