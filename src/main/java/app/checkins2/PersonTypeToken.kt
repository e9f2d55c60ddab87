/*
 * Subclasses TypeToken to carry the Person type, which the fragment reads when building its Moshi
 * adapter.
 */
package app.checkins2

import app.json2.TypeToken
import app.model2.MediaTrack as Person

class PersonTypeToken : TypeToken<Person>() {
}
