package app.inject.course

import app.model2.OrderDetails
import app.json2.b_2

/**
 * Binds b_2 to a payload of OrderDetails that may be null.
 */
class CourseAttachmentsResult : b_2<OrderDetails?>()
