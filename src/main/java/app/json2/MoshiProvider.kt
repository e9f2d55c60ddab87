package app.json2

// Other names callers use for the shared Moshi holder, JsonParser.
typealias MoshiProvider = JsonParser

typealias MoshiUtils = JsonParser

typealias MoshiHelper = JsonParser
