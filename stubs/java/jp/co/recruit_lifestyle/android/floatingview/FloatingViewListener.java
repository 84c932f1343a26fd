// Stand-in for FloatingView (jp.co.recruit_lifestyle, JitPack only, not served).
package jp.co.recruit_lifestyle.android.floatingview;

/**
 * Stand-in for FloatingView's {@code FloatingViewListener} (jp.co.recruit_lifestyle FloatingView,
 * JitPack only, not served): told when the floating views are gone, and when the user lets go of
 * one (whether it is being dropped, and where).
 */
public interface FloatingViewListener {
    void onFinishFloatingView();

    void onTouchFinished(boolean isFinishing, int x, int y);
}
