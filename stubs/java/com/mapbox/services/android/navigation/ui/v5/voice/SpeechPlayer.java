// Stand-in for the legacy Mapbox Navigation SDK (not served at a version that fits the Maps SDK 9.x).
package com.mapbox.services.android.navigation.ui.v5.voice;

/**
 * Stand-in for the legacy Mapbox Navigation UI's {@code SpeechPlayer} (not served), the voice
 * instruction player. Only its type is needed: the app passes null for it, and the
 * {@code NavigationView} stand-in speaks nothing.
 */
public interface SpeechPlayer {
}
