/*
 * One review list entry; weight and isChecked are mutable, so a row can be edited in place.
 */
package app.goal

data class ReviewListBean (val id: String,
                       val name: String,
                       val status: String,
                       var weight: String,
                       val listId: String,
                       val isWeighted: Boolean,
                       var isChecked: Boolean
                        )
