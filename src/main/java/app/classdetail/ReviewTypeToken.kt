/*
 * Subclasses TypeToken with CourseItem as its type argument, fixing that type.
 */
package app.classdetail

import app.json2.TypeToken
import app.model2.CourseItem

class ReviewTypeToken :TypeToken<CourseItem>()
