package heartbeat;

import tasks.LiveValue;

/** Provides the heart beat header. */
public interface HeartBeatController {
  /**
   * Returns the heart beat header {@link String}.
   */
  LiveValue<String> getHeartBeatHeader();

}
