/*
 * Converts any Retrofit response into a NetworkResponse, passing through the caller's data on
 * success and the response's text on failure.
 */
package fm.app.moonbeam.data.network

import fm.app.moonbeam.extensions.getString

import retrofit2.Response

fun <T> parseNetworkResponse(response: Response<*>, data: T?): NetworkResponse<T>{
       return if(response.isSuccessful)NetworkResponse(true, data = data)
       else NetworkResponse(false, message = response.getString())
}
