// Stand-in for the Mapbox Maps SDK 9.2.1 (served, but its native GL renderer cannot load on the JVM).
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.android.gestures.AndroidGesturesManager;
import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.android.gestures.StandardGestureDetector;
import com.mapbox.mapboxsdk.camera.CameraPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mapbox Maps SDK's {@code MapView} (mapbox-android-sdk 9.2.1), whose renderer
 * needs the native GL library that cannot load on the JVM.
 *
 * <p>A plain {@link FrameLayout} with a placeholder background that draws no map. It owns one
 * {@link MapboxMap}, which keeps the camera, style, annotations and location state the app sets.
 * The map is ready once {@link #onCreate} has run; {@link #getMapAsync} callbacks are then
 * delivered on the main thread. Touches go to the served mapbox-android-gestures detectors: a
 * drag pans the camera and reaches the map's {@link MapboxMap.OnMoveListener}s, a tap reaches its
 * {@link MapboxMap.OnMapClickListener}s (the annotation stand-in resolves symbol clicks there).
 */
public class MapView extends FrameLayout {

    /** Land colour of the default Mapbox streets style, so the placeholder reads as a map area. */
    private static final int PLACEHOLDER_COLOR = Color.rgb(0xEF, 0xE9, 0xE1);
    private static final String STATE_CAMERA = "mapbox_cameraPosition";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private MapboxMap mapboxMap;
    private AndroidGesturesManager gesturesManager;
    private boolean created;
    private boolean destroyed;

    public MapView(@NonNull Context context) {
        super(context);
        initialize(context);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        setBackgroundColor(PLACEHOLDER_COLOR);
        mapboxMap = new MapboxMap(this);
        if (isInEditMode()) {
            return;
        }
        gesturesManager = new AndroidGesturesManager(context);
        gesturesManager.setMoveGestureListener(new MoveGestureDetector.SimpleOnMoveGestureListener() {
            @Override
            public boolean onMoveBegin(@NonNull MoveGestureDetector detector) {
                mapboxMap.notifyMoveBegin(detector);
                return true;
            }

            @Override
            public boolean onMove(@NonNull MoveGestureDetector detector, float distanceX, float distanceY) {
                mapboxMap.panBy(distanceX, distanceY);
                mapboxMap.notifyMove(detector);
                return true;
            }

            @Override
            public void onMoveEnd(@NonNull MoveGestureDetector detector, float velocityX, float velocityY) {
                mapboxMap.notifyMoveEnd(detector);
            }
        });
        gesturesManager.setStandardGestureListener(new StandardGestureDetector.SimpleStandardOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                mapboxMap.notifyMapClick(new PointF(e.getX(), e.getY()));
                return true;
            }
        });
    }

    /**
     * Marks the map ready (restoring the camera that {@link #onSaveInstanceState} saved) and
     * delivers the callbacks that {@link #getMapAsync} queued.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            CameraPosition saved = savedInstanceState.getParcelable(STATE_CAMERA);
            if (saved != null) {
                mapboxMap.setCameraPosition(saved);
            }
        }
        created = true;
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        for (OnMapReadyCallback callback : callbacks) {
            deliver(callback);
        }
    }

    /** Calls back on the main thread once the map is ready; never after {@link #onDestroy}. */
    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        if (destroyed) {
            return;
        }
        if (created) {
            deliver(callback);
        } else {
            pendingCallbacks.add(callback);
        }
    }

    private void deliver(OnMapReadyCallback callback) {
        mainHandler.post(() -> {
            if (!destroyed) {
                callback.onMapReady(mapboxMap);
            }
        });
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putParcelable(STATE_CAMERA, mapboxMap.getCameraPosition());
    }

    public void onStart() {
        mapboxMap.onStart();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
        mapboxMap.onStop();
    }

    public void onDestroy() {
        destroyed = true;
        pendingCallbacks.clear();
        mapboxMap.onDestroy();
    }

    public void onLowMemory() {
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Device pixels per map pixel, as the real view reports it (the display density). */
    public float getPixelRatio() {
        return getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gesturesManager == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        gesturesManager.onTouchEvent(event);
        return true;
    }
}
