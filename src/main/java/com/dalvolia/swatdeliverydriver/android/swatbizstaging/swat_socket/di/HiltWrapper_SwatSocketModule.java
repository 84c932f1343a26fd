/*
 * A Dagger module with no bindings of its own; it only includes SwatSocketModule.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.di;

@dagger.Module(
    includes = SwatSocketModule.class
)
public final class HiltWrapper_SwatSocketModule {
}
