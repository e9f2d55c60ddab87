/*
 * Declares no members, and final prevents subclassing.
 */
package app.response;

public final class Constants {
}
