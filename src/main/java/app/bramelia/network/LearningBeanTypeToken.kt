/*
 * Supplies the type that GlobalSearchCatalogRequest uses to choose a LearningBean adapter.
 */
package app.bramelia.network

import app.json2.TypeToken
import com.garrinix.screens.myteam.bramelia.data.LearningBean

class LearningBeanTypeToken : TypeToken<LearningBean>()
