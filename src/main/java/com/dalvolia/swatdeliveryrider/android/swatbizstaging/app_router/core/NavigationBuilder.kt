/*
 * Fluent builder that turns a source context, a destination class, flags and extras into an Intent
 * and starts it. Calls can come in any order, but to must run before navigate, which otherwise
 * throws IllegalArgumentException.
 */
package com.dalvolia.swatdeliveryrider.android.swatbizstaging.app_router.core

import android.content.Context
import android.content.Intent
import android.os.Bundle

class NavigationBuilder private constructor(private val source: Context) {

    private var destination: Class<*>? = null
    private var bundle: Bundle? = null
    /**
     * Flags accumulate across withFlags calls and each is added to the Intent; withExtras instead
     * replaces any earlier bundle.
     */
    private val _flags = mutableListOf<Int>()

    fun to(destination: Class<*>): NavigationBuilder {
        this.destination = destination
        return this
    }

    fun withFlags(vararg flags: Int): NavigationBuilder {
        this._flags.addAll(flags.asList())
        return this
    }

    fun withExtras(bundle: Bundle): NavigationBuilder {
        this.bundle = bundle
        return this
    }

    fun navigate() {
        val destination = requireNotNull(this.destination) { "Destination must be set before navigation" }
        val intent = Intent(source, destination)
        _flags.forEach {
            intent.addFlags(it)
        }
        this.bundle?.let {
            intent.putExtras(it)
        }
        source.startActivity(intent)
    }

    companion object {
        fun from(context: Context) = NavigationBuilder(context)
    }
}
