/*
 * Formats the fields into one User-Agent string, for example "Android-v2.1(21), m: (brand) model,
 * [a, b]", where the list prints in brackets.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.interceptor

class UserAgentBuilder(
        val version: String? = "unknown",
        val code: Int? = -1,
        val model: String? = "unknown",
        val additionalInfo: List<String> = emptyList()
) {

        fun build(): String {
                return "Android-v${version}(${code}), m: $model, $additionalInfo"
        }
}
