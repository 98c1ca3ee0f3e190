/*
 * Wraps Retrofit calls for subclasses so each request checks connectivity first, retries once on a
 * 5xx response, and surfaces every error as a Failure. request and requestNoContent build a
 * two-level retry chain from requestRetry or requestNoContentRetry, then route any thrown
 * exception through handleException. That method passes a NetworkConnection failure through, turns
 * HTTP errors into SessionTimeout or a ServerError built from the error body, and maps anything
 * else to ServerError(-1, "").
 */
package ch.tus.ain.data.network

import android.util.Log
import ch.tus.ain.data.remote.dto.ErrorResponse
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.exception.SessionTimeout
import com.google.gson.Gson
import retrofit2.HttpException
import retrofit2.Response

abstract class BaseNetwork(private val networkHandler: NetworkHandler) {

    /**
     * Both return the same failure if the server is not responding.
     * */

    protected suspend fun requestNoContent(call: suspend () -> Response<*>) {
        try {
            // The call runs at most twice: a 5xx on the first try invokes the outer retryFunc,
            // which tries again, and a second 5xx reaches the inner lambda, which throws
            // HttpException.
            requestNoContentRetry(call, retryFunc = {
                requestNoContentRetry(call, retryFunc = {
                    throw HttpException(it)
                })
            })
        } catch (exception: Exception) {
            throw handleException(exception)
        }
    }

    protected suspend fun <T> request(call: suspend () -> Response<T>): T {
        try {
            return requestRetry(call, retryFunc = {
                requestRetry(call, retryFunc = {
                    throw HttpException(it)
                })
            })
        } catch (exception: Exception) {
            throw handleException(exception)
        }
    }

    internal suspend fun requestNoContentRetry(
        call: suspend () -> Response<*>,
        retryFunc: suspend (Response<*>) -> Unit
    ) {
        // (!(http status code < 500))
        if (!networkHandler.isConnected()) throw Failure.NetworkConnection
        val response = call.invoke()
        when (response.isSuccessful) {
            true -> Unit
            false -> {
                // Non-success codes below 500, such as 404, throw at once and are never retried.
                if (response.code() < 500) throw HttpException(response)
                retryFunc(response)
            }
        }
    }

    internal suspend fun <T> requestRetry(
        call: suspend () -> Response<T>,
        retryFunc: suspend (Response<T>) -> T
    ): T {
        // (!(http status code < 500))
        if (!networkHandler.isConnected()) throw Failure.NetworkConnection
        val response = call.invoke()
        return when (response.isSuccessful) {
            // A successful response with a null body throws here, and handleException turns that
            // into ServerError(-1, "").
            true -> response.body()!!
            false -> {
                if (response.code() < 500) throw HttpException(response)
                retryFunc(response)
            }
        }
    }

    private fun handleException(exception: Exception): Failure {
        Log.e("ERROR", "BaseNetwork - handleException", exception)
        return when (exception) {
            is HttpException -> {
                val response = exception.response() ?: return returnFailureWithEmptyMessage()
                handleHttpError(response)
            }
            is Failure.NetworkConnection -> exception
            else -> returnFailureWithEmptyMessage()
        }
    }

    private fun returnFailureWithEmptyMessage() = Failure.ServerError(-1, "")

    private fun handleHttpError(response: Response<*>): Failure {
        val code = response.code()
        return when (code) {
            // A 401 becomes SessionTimeout without reading the error body.
            401 -> SessionTimeout()
            else -> {
                try {
                    var message = response.errorBody()?.string()
                    var status = 0
                    if (message != null) {
                        Gson().fromJson(message, ErrorResponse::class.java).let {
                            // The nested data.error wins over the top-level message, which wins
                            // over the HTTP reason phrase; status stays 0 when the body has none.
                            message = it.data?.error ?: it.message ?: response.message()
                            status = it.status ?: 0
                        }
                    } else {
                        message = response.message()
                    }
                    Failure.ServerError(code, message ?: "", status)
                } catch (e: Exception) {
                    Log.e("ERROR", "BaseNetwork - handleHttpError", e)
                    returnFailureWithEmptyMessage()
                }
            }
        }
    }

}
