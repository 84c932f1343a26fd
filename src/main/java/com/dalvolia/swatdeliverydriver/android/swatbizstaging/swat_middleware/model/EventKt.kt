/*
 * Shortcut that emits a UI-sourced node event, which the middleware debounces for one second.
 */
@file:JvmName("EventKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.SwatMiddleware

fun SwatMiddleware.emitUINodesChanges() = emitNodesChanged(EventNode(Event.Source.UI))
