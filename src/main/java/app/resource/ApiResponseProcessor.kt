package app.resource

/**
 * Shared by the feed, detail, attendee, quiz and poll APIs (one instance, app.di2.AppModule); each
 * maps its own HTTP status to a NetworkResult.
 */
class ApiResponseProcessor
