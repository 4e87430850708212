/*
 * Checks a banner made by Cocos2dxObdanexAdModule on a 400 by 800 px screen. The banner is added
 * as the last child of the content view at the requested size and placed by top-left margins from
 * fractional coordinates. It is then hidden and shown, moved, and pinned to the bottom centre.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.moogle.permissionmanager.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * mdpi makes one dp one pixel, so the screen is 400 by 800 px and the margins can be checked in
 * pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class Cocos2dxObdanexAdModuleTest {

    @Test
    public void bannerIsPlacedShownHiddenAndMoved() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Cocos2dxObdanexAdModule banner = Cocos2dxObdanexAdModule.createAdView("key", "spot", 0.5f, 0.25f, 320, 50);
        banner.load();

        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = content.getChildAt(content.getChildCount() - 1);
        assertSame(banner.mAdView, view);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(320, params.width);
        assertEquals(50, params.height);
        assertEquals(Gravity.TOP | Gravity.LEFT, params.gravity);
        assertEquals(200, params.leftMargin);
        // x 0.5 gives 0.5 times 400 = 200 from the left. y 0.25 gives 600 from the top, so y is
        // measured up from the bottom: 800 times (1 - 0.25).
        assertEquals(600, params.topMargin);
        assertEquals(0xFFFFFF00, ((ColorDrawable) view.getBackground()).getColor());

        banner.setVisible(false);
        assertEquals(View.GONE, view.getVisibility());
        banner.setVisible(true);
        assertEquals(View.VISIBLE, view.getVisibility());

        banner.setPosition(0.25f, 0.5f);
        assertEquals(100, params.leftMargin);
        // Moving to x 0.25 gives 100, and y 0.5 gives 800 times (1 - 0.5) = 400.
        assertEquals(400, params.topMargin);

        banner.setPositionBottom();
        // Bottom placement relies on gravity alone and zeroes both margins.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(0, params.leftMargin);
        assertEquals(0, params.topMargin);
    }
}
