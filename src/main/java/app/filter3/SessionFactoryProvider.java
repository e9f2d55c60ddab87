/*
 * Dagger factory for FilterManager: one shared factory instance, and each get() returns a new
 * FilterManager.
 */
package app.filter3;

import dagger.internal.Factory;

public final class SessionFactoryProvider implements Factory<FilterManager> {
	private static final SessionFactoryProvider instance = new SessionFactoryProvider();

	public static SessionFactoryProvider create() {
		return instance;
	}

	public static FilterManager newInstance() {
		return new FilterManager();
	}

	@Override
	public FilterManager get() {
		return newInstance();
	}
}
