/*
 * Dagger module whose sole content is the inclusion of SwatMiddlewareModule.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.di;

@dagger.Module(
    includes = SwatMiddlewareModule.class
)
public final class HiltWrapper_SwatMiddlewareModule {
}
