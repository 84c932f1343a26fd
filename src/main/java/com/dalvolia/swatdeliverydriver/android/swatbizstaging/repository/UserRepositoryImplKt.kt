/*
 * Converts between plain UTF-8 strings and Base64 text; decode is private to this file.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository

import android.util.Base64

import java.nio.charset.Charset

private fun String.decode(): String {
            val data = Base64.decode(this, Base64.DEFAULT)
            return String(data, Charset.forName("UTF-8"))
        }

fun String.encode(): String {
            // Base64.DEFAULT wraps the output with line breaks and ends it with a newline.
            return Base64.encodeToString(this.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
        }
