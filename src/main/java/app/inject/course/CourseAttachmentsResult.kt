package app.inject.course

import app.model2.OrderDetails
import app.json2.TypeToken

/**
 * The TypeToken of a payload of OrderDetails that may be null.
 */
class CourseAttachmentsResult : TypeToken<OrderDetails?>()
