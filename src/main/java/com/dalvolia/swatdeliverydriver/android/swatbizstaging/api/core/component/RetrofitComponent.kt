/*
 * Contract for any component that hands out a Retrofit instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component

import retrofit2.Retrofit

interface RetrofitComponent {
    fun retrofit(): Retrofit
}
