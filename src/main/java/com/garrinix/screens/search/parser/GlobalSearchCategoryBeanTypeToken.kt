/*
 * Subclasses TypeToken over GlobalSearchCategoryBean so the parser can read its type.
 */
package com.garrinix.screens.search.parser

import app.json2.TypeToken

class GlobalSearchCategoryBeanTypeToken : TypeToken<GlobalSearchCategoryParser.GlobalSearchCategoryBean>()
