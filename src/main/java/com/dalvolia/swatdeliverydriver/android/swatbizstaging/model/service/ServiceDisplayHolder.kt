package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service

/**
 * `ServiceDisplayHolder` is a model holding a list of `ServiceDisplay` objects
 * together with an offset
 */
data class ServiceDisplayHolder(
    val displays: List<ServiceDisplay>,
    val offset: Int
)
