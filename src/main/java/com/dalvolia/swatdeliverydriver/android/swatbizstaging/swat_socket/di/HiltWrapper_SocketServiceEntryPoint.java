/*
 * A Hilt wrapper that extends SocketServiceEntryPoint and adds no members of its own.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.di;

public interface HiltWrapper_SocketServiceEntryPoint extends SocketServiceEntryPoint {
}
