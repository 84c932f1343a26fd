/*
 * Adds the app id header, a User-Agent and the stored basic auth header to each request, and
 * appends no_total_count=true when the URL lacks that text. When SwatHttpManager maps the response
 * code to UNAUTHORIZED, the error is reported and the call fails with an IOException. Paths
 * containing vehicle_arrival are the exception and get their response back.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.interceptor

import android.content.Context
import android.os.Build
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.error.CodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.error.SwatHttpManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.appInfo
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

const val APP_ID = "swat_driver_2_android"

private const val X_ST_APP = "x-st-app"

private const val USER_AGENT = "User-Agent"

class BasicAuthInterceptor @Inject constructor(
        private val context: Context,
        private val preferences: Preferences
) : Interceptor {

    /**
     * Resolved once per interceptor. If it is null, the builder gets explicit nulls rather than
     * its defaults, so the agent reads "Android-vnull(null)".
     */
    private val info by lazy { appInfo(context) }

    private fun userAgent() = UserAgentBuilder(
            version = info?.versionName,
            code = info?.versionCode,
            model = "(${Build.BRAND}) ${Build.MODEL}",
            additionalInfo = listOf(
                    "project: ${preferences.project?.id}",
                    "user: ${preferences.userId}",
                    "sdk: ${Build.VERSION.SDK_INT}"
            )
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val originalHttpUrl = original.url

        val urlNow = originalHttpUrl.toString()

        val builder = originalHttpUrl.newBuilder().also {
            // The test looks at the whole URL string, so any path or parameter containing this
            // text also skips the addition.
            if (!urlNow.contains("no_total_count"))
                it.addQueryParameter("no_total_count", "true")
        }

        val url = builder.build()

        // header() replaces any Authorization already on the request, while the two addHeader
        // calls add values beside existing ones.
        val request = chain.request().newBuilder()
                .url(url)
                .addHeader(X_ST_APP, APP_ID)
                .addHeader(USER_AGENT, userAgent().build())
                .header("Authorization", preferences.basicAuth)

        val response = chain.proceed(request.build())

        val code = SwatHttpManager.map(response.code)

        if (code == CodeType.UNAUTHORIZED) {
            val path = url.toUrl().path
            if (!isWhiteListedUrl(path)) {
                SwatHttpManager.notifyError(code)
                // The body is closed before throwing so the connection is released, and the caller
                // gets the exception instead of the response.
                response.close()
                throw IOException("UNAUTHORIZED")
            }
        }

        return response
    }

    private fun isSlackApi(urlNow: String) = urlNow.contains("slack.com")

    private fun isWhiteListedUrl(urlNow: String): Boolean {
        return urlNow.contains("vehicle_arrival") //<- this contains shouldn't be here, path matching would be better than this
    }
}
