/*
 * Generic holder for an optional payload of type T, which stays null until it is set.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model

class ResponseResult <T>(
    var data: T ?= null
)
