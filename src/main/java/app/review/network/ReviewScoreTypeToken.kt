/*
 * Supplies ReviewScoreParser with the ReviewScoreModel type for choosing its adapter.
 */
package app.review.network

import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel

class ReviewScoreTypeToken : app.json2.TypeToken<ReviewScoreModel>()
