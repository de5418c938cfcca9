/*
 * Enlarges the touchable area of a view. When run, it takes the target's hit rectangle and grows
 * each side by a margin converted with ViewUtils.transformToDensityPixel at the screen's density
 * DPI. It then installs a TouchDelegate on the host view, so touches in the grown area go to the
 * target.
 */
package velnelia.fishgame.ui.base;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

final class TouchDelegateExpander implements Runnable {

    int extraTop, extraLeft, extraBottom, extraRight;
    final View target;
    final View delegateHost;

    TouchDelegateExpander(View target, int extraTop, int extraLeft, int extraBottom, int extraRight, View delegateHost) {
        this.target = target;
        this.extraTop = extraTop;
        this.extraLeft = extraLeft;
        this.extraBottom = extraBottom;
        this.extraRight = extraRight;
        this.delegateHost = delegateHost;
    }

    @Override
    public void run() {
        // Convert the extra margins to pixels for the current screen density
        float density = target.getContext().getResources().getDisplayMetrics().densityDpi;

        Rect r = new Rect();
        // getHitRect gives bounds in the parent's coordinates, so the rectangle lines up only when
        // delegateHost is that parent; before layout these bounds are all zero.
        target.getHitRect(r);
        // Top and left grow by subtracting and bottom and right by adding, so a negative margin
        // shrinks that side instead.
        r.top -= ViewUtils.transformToDensityPixel(extraTop, density);
        r.left -= ViewUtils.transformToDensityPixel(extraLeft, density);
        r.bottom += ViewUtils.transformToDensityPixel(extraBottom, density);
        r.right += ViewUtils.transformToDensityPixel(extraRight, density);
        // A view holds one TouchDelegate, so this replaces any delegate already set on the host.
        delegateHost.setTouchDelegate(new TouchDelegate(r, target));
    }
}
