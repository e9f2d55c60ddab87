package app.resource

/**
 * The error side of a NetworkResult: NetworkError and UIError implement it.
 */
interface ResourceError
