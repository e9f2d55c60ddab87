package json

import kotlinx.serialization.json.Json

/**
 * Shared default for installJson calls that pass no Json instance.
 */
private val defaultJson = Json {
    f(true)
    i(true)
    c(true)
    d(true)
    j(false)
    k(false)
}

/**
 * Registers [json] as the serialization format for [contentType].
 */
fun ps.a_2.installJson(json: Json = defaultJson, contentType: ns.c_2 = ns.c_2.a_2.a()) {
    qs.d_2.a(this, contentType, json)
}
