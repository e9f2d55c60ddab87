package com.garrinix.screens.search.parser

import app.core.json.util.TypeRef

/**
 * Carries the bean type for the parser, which reads its type to pick the adapter.
 */
class GlobalSearchCategoryBeanTypeToken : TypeRef<GlobalSearchCategoryParser.GlobalSearchCategoryBean>()
