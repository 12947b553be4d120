package am.mediastre.mediastreamplatformsdkandroid;

import java.util.TimerTask;

/**
 * Makes the task a MediastreamCustomTimer runs. A TimerTask can be scheduled only once, so every
 * start of the timer takes a new one.
 */
public interface MediastreamICustomTaskFactory {
    TimerTask getNewTask();
}
