package am.mediastre.mediastreamplatformsdkandroid;

import java.util.Timer;

/**
 * Runs a task from its factory at once and then every PERIOD_MS until endTimer.
 */
public class MediastreamCustomTimer {
    /**
     * Half the 1000 ms window in which the player takes buffering at the end of a VOD as its end.
     */
    private static final long PERIOD_MS = 500;

    private final MediastreamICustomTaskFactory taskFactory;
    private final boolean isDaemon;
    private Timer timer;

    /**
     * @param isDaemon whether the timer's thread is a daemon, so that it does not keep the
     *                 process alive
     */
    public MediastreamCustomTimer(MediastreamICustomTaskFactory taskFactory, boolean isDaemon) {
        this.taskFactory = taskFactory;
        this.isDaemon = isDaemon;
    }

    public void startTimer() {
        endTimer();
        timer = new Timer(isDaemon);
        timer.schedule(taskFactory.getNewTask(), 0, PERIOD_MS);
    }

    public void endTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
