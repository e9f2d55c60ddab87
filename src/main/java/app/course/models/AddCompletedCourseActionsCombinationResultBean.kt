/*
 * Mutable holder of three nullable flags; the menu-item flag defaults false, the others true.
 */
package app.course.models

data class AddCompletedCourseActionsCombinationResultBean(var shouldShowAddCompletedCourseMenuItem: Boolean? = false, var shouldAllowForExistingCourseSearch:Boolean? = true, var shouldAllowToAddNewCourseForCompletion:Boolean? = true)
