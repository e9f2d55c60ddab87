/*
 * Holds three Boolean defaults that all end up as the same Boolean.FALSE instance, each assigned
 * from the one declared before it.
 */
package app.spc;

public final class DefaultBooleans
{
  public static final Boolean DEFAULT_FALSE;
  public static final Boolean DEFAULT_OPTION;
  public static final Boolean DEFAULT_SETTING;

	static {
		DEFAULT_FALSE = Boolean.FALSE;
		DEFAULT_OPTION = DefaultBooleans.DEFAULT_FALSE;
		DEFAULT_SETTING = DefaultBooleans.DEFAULT_OPTION;
	}
}
