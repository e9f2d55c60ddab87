/*
 * Background task that acknowledges an impression using the first two list elements; a list with
 * fewer than two throws IndexOutOfBoundsException, and otherwise it returns Unit.
 */
package app.services

import app.async.BackgroundTask
import di.factory.ImpressionRepository

class ImpressionSaver : BackgroundTask<ArrayList<String>, Any>() {

    override fun compute(parameters: java.util.ArrayList<String>): Any {

        ImpressionRepository.acknowledgeImpression(parameters[0], parameters[1])
        return Unit
    }
}
