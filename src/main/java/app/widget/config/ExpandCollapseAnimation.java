/*
 * Animates a view's height between zero and a given full height. The mode picks the direction: 0,
 * 3 and any unlisted value collapse, while 1, 2 and 4 expand. Each frame writes the new height
 * into the view's layout params and requests a layout, and willChangeBounds reports that the
 * view's bounds move.
 */
package app.widget.config;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ExpandCollapseAnimation extends Animation {
    public final View target;
    /**
     * Full height in pixels that the interpolated fraction is scaled against.
     */
    public final int height;
    public final int mode;

    public ExpandCollapseAnimation(View view, int height, int mode) {
        this.mode = mode;
        this.target = view;
        this.height = height;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        int newHeight;
        View view = this.target;
        int fullHeight;
        switch (this.mode) {
            case 0:
            case 3:
                // Collapse: shrink the height, hide the view at the end
                fullHeight = this.height;
                // The last frame hides the view instead of leaving it at height zero. Example with
                // height 200: f 0.25 gives 200 - 50 = 150.
                if (f == 1.0f) {
                    view.setVisibility(View.GONE);
                    return;
                } else {
                    view.getLayoutParams().height = fullHeight - ((int) (fullHeight * f));
                    view.requestLayout();
                    return;
                }
            case 1:
            case 2:
            case 4:
                // Expand: grow the height, wrap content at the end
                // At the end the height becomes WRAP_CONTENT, so the view can grow or shrink
                // later with its content.
                if (f != 1.0f) {
                    fullHeight = this.height;
                    // Example with height 200: f 0.25 gives 50 px. Visibility is left as it is, so
                    // a gone view stays hidden while it grows.
                    newHeight = (int) (fullHeight * f);
                } else {
                    newHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                view.getLayoutParams().height = newHeight;
                view.requestLayout();
                return;
            default:
                fullHeight = this.height;
                if (f == 1.0f) {
                    view.setVisibility(View.GONE);
                    return;
                } else {
                    view.getLayoutParams().height = fullHeight - ((int) (fullHeight * f));
                    view.requestLayout();
                    return;
                }
        }
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
