/*
 * Sealed set of internal exceptions whose messages begin with the HTTP-style status code (400,
 * 401, 403 or 404). They embed the vehicle id, plus the session string for 403, so callers can
 * match on the subtype or log the message.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket

internal sealed class SwatSocketException(override val message: String) : Exception(message) {
    class BadRequestException(vehicleId: Int) :
        SwatSocketException("400, Bad request with following data: $vehicleId")

    class UnauthorizedException : SwatSocketException("401, you are unauthorized")
    class ForbiddenException(vehicleId: Int, session: String) :
        SwatSocketException("403, Forbidden: vehicle: $vehicleId, session: $session")

    class ResourceNotFoundException(vehicleId: Int) :
        SwatSocketException("404, Cannot find any resource related to vehicle: $vehicleId")
}
