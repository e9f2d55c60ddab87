/*
 * Runs a subclass's compute step either on the caller's thread or on a pool of three threads owned
 * by each instance, and reports the outcome through a LiveData of Result. The async path posts
 * Loading first, and the worker then posts Success or Error.
 */
package app.async

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class BackgroundTask<P, R> {
    private val executor: ExecutorService = Executors.newFixedThreadPool(3)

    companion object {
        // Catching here keeps an Exception thrown by compute on a worker thread from being lost;
        // it reaches observers as Error instead.
        private fun<P, R> deliver(task: BackgroundTask<P, R>, parameters: P, result: MutableLiveData<Result<R>>) {
            try {
                result.postValue(Result.Success(task.compute(parameters)))
            } catch (e: Exception) {
                result.postValue(Result.Error(e))
            }
        }
    }

    protected abstract fun compute(parameters: P): R

    fun executeSync(sync: Boolean, parameters: P): Result<R> {
        return Result.Success(this.compute(parameters))
    }

    fun execute(sync: Boolean, parameters: P, result: MutableLiveData<Result<R>>) {
        try {
            if (!sync) {
                result.postValue(Result.Loading)
                executor.execute { BackgroundTask.deliver(this, parameters, result) }
            } else {
                result.postValue(Result.Success(this.compute(parameters)))
            }
        } catch (e: Exception) {
            result.postValue(Result.Error(e))
        }
    }
}
