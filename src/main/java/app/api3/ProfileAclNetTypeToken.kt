/*
 * Type token for ProfileApiParser, used when parsing network profile responses.
 */
package app.api3

import com.garrinix.screens.profile.data.ProfileApiParser
import app.json2.TypeToken

class ProfileAclNetTypeToken : TypeToken<ProfileApiParser>()
