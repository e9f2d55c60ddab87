package heartbeat;

import com.google.auto.value.AutoValue;

import java.util.List;

/** Value type holding a user agent and its used dates. */
@AutoValue
public abstract class HeartBeatResult {

  /** @return A {@link List} of {@link String} containing the used dates. */
  public abstract List<String> getUsedDates();

  /** @return A {@link String} containing the userAgent. */
  public abstract String getUserAgent();

  /**
   * Both arguments must be non-null, or the constructor throws NullPointerException.
   */
  public static HeartBeatResult create(String userAgent, List<String> usedDates){
    return new HeartBeatResultImpl(userAgent, usedDates);
  }
}
