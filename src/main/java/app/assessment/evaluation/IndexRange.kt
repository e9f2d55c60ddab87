/*
 * Mutable pair of first and last index; both can be reassigned.
 */
package app.assessment.evaluation

class IndexRange(var firstIndex: Int, var lastIndex: Int)
