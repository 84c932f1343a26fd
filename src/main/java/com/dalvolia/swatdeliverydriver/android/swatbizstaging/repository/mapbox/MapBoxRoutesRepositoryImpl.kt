/*
 * Requests directions for every queued NavigationRoute at once and merges the callbacks into one
 * MapRoutesResult. getDirectionRoutes sets a countdown to the list size and passes two lambdas to
 * requestRoute, which starts each request and maps its response to one lambda call. Each success
 * adds routes to a shared list until the countdown reaches zero. Each failure reports Error at
 * once.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.mapbox

import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Deprecated("this class will no longer in use once Mapbox Wrapper released!")
class MapBoxRoutesRepositoryImpl(
    private val navigationRoute: MutableList<NavigationRoute>
) : MapBoxRoutesRepository {

    override suspend fun getDirectionRoutes(
        onResult: (MapRoutesResult) -> Unit
    ) {
        // Example: with three routes the count goes 3, 2, 1, 0, and Success is sent after the
        // third success. With an empty list no request starts and onResult is never called.
        var navQueueCount = navigationRoute.size
        val directions = mutableListOf<DirectionsRoute>()
        return requestRoute({
            if (navQueueCount > 0) {
                // Routes are appended in the order responses arrive, which need not match the
                // order of navigationRoute.
                directions.addAll(it)
            }
            navQueueCount--
            if (navQueueCount <= 0) onResult(MapRoutesResult.Success(directions))
        }, {
            onResult(MapRoutesResult.Error(it))
        })
    }

    private fun requestRoute(onSuccess: (List<DirectionsRoute>) -> Unit, onError: (err: Throwable) -> Unit) {
        navigationRoute.forEach {
            it.getRoute(object : Callback<DirectionsResponse> {
                override fun onResponse(
                    call: Call<DirectionsResponse>,
                    response: Response<DirectionsResponse>
                ) {
                    val body = response.body()
                    val routes: List<DirectionsRoute>? = body?.routes()
                    // A non-2xx response becomes an error whose message is the error body text,
                    // read before the routes are checked.
                    if (!response.isSuccessful) {
                        val err = response.errorBody()?.string()
                        onError(Throwable(err))
                        return
                    }
                    if (routes != null && routes.isNotEmpty()) {
                        onSuccess(routes)
                    } else onError(Throwable("either routes/view is null or empty"))
                }

                override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
                    logError(t, TAG)
                    onError(t)
                }

            })
        }
    }

    companion object {
        private const val TAG = "MapBoxRoutesApiImpl"
    }
}
