package app.tracking

/**
 * Marks a fragment whose @Inject fields are filled when it is created (see [ActivityTracker]).
 */
interface ScreenContract
