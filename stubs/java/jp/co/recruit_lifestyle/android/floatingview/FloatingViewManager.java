// Stand-in for FloatingView (jp.co.recruit_lifestyle, JitPack only, not served).
package jp.co.recruit_lifestyle.android.floatingview;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FloatingView's {@code FloatingViewManager} (jp.co.recruit_lifestyle FloatingView,
 * JitPack only, not served), which keeps views floating over other apps.
 *
 * <p>Adds each view to the {@link WindowManager} as an application overlay at the top-start
 * corner of the safe area, shows or hides the views by display mode, and removes them all on
 * request, then tells the listener the floating views are finished. It adds no drag handling and
 * no trash view, so the listener's touch callback is never called.
 */
public class FloatingViewManager {

    public static final int DISPLAY_MODE_SHOW_ALWAYS = 1;
    public static final int DISPLAY_MODE_HIDE_ALWAYS = 2;

    private final WindowManager windowManager;
    private final FloatingViewListener listener;
    private final List<View> floatingViews = new ArrayList<>();
    private final Rect safeInsetRect = new Rect();
    private int displayMode = DISPLAY_MODE_SHOW_ALWAYS;

    public FloatingViewManager(@NonNull Context context, @NonNull FloatingViewListener listener) {
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.listener = listener;
    }

    /** The display cutout's safe insets (left, top, right, bottom) of the activity's window. */
    @NonNull
    public static Rect findCutoutSafeArea(@NonNull Activity activity) {
        Rect safeInsetRect = new Rect();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null) {
                safeInsetRect.set(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(),
                        cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
            }
        }
        return safeInsetRect;
    }

    /** Where the views keep clear of; a null rect means none. */
    public void setSafeInsetRect(@Nullable Rect safeInsetRect) {
        if (safeInsetRect == null) {
            this.safeInsetRect.setEmpty();
        } else {
            this.safeInsetRect.set(safeInsetRect);
        }
    }

    /** The stand-in shows no trash view either way. */
    public void setTrashViewEnabled(boolean enabled) {
    }

    /** The view the app passes is a nullable field, so the parameters carry no nullness. */
    public void addViewToWindow(View view, Options options) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = safeInsetRect.left;
        params.y = safeInsetRect.top;
        view.setVisibility(displayMode == DISPLAY_MODE_HIDE_ALWAYS ? View.GONE : View.VISIBLE);
        windowManager.addView(view, params);
        floatingViews.add(view);
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        for (View view : floatingViews) {
            view.setVisibility(displayMode == DISPLAY_MODE_HIDE_ALWAYS ? View.GONE : View.VISIBLE);
        }
    }

    public void removeAllViewToWindow() {
        for (View view : floatingViews) {
            windowManager.removeViewImmediate(view);
        }
        floatingViews.clear();
        listener.onFinishFloatingView();
    }

    /** How a floating view is placed and moved. */
    public static class Options {
        /** The direction the view settles in after a drag; the stand-in does not move views. */
        public int moveDirection;
    }
}
