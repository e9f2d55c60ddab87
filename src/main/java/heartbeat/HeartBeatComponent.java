package heartbeat;

import components.Component;

/** Factory class for creating the {@link Component} that registers a {@link HeartBeatModule}. */
public class HeartBeatComponent {
  /**
   * Registers an empty anonymous HeartBeatModule into the set bound to HeartBeatModule.class.
   */
  public static Component<?> createComponent() {
    return Component.intoSet(
        new HeartBeatModule() {},
        HeartBeatModule.class);
  }

}
