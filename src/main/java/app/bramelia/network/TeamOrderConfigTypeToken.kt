/*
 * Supplies the type that TeamOrderConfigRequest uses to choose a TeamOrderConfigBean adapter.
 */
package app.bramelia.network

import app.json2.TypeToken
import com.garrinix.screens.myteam.bramelia.data.TeamOrderConfigBean

class TeamOrderConfigTypeToken : TypeToken<TeamOrderConfigBean>()
