/*
 * Hosts a side menu and a content area, and sends touches on four of its layouts through one
 * gesture detector that sorts horizontal flings into left and right swipes. onCreate builds the
 * detector and its touch listener before setupViews registers that listener on the views, and
 * setupViews then adds the menu and content fragments in a single transaction. The menu animation
 * layout reports opening and closing through the listener callbacks, which show or hide an overlap
 * layout over the content. The menu key toggles the sidebar and the back key calls exitAlert,
 * while the swipe interface methods at most print the view.
 */
package com.obmerio.horticulture;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.obmerio.horticulture.animations.MenuAnimationLayout;
import com.obmerio.horticulture.apple.AppleFragment;
import com.obmerio.horticulture.commonclass.CommonActivity;
import com.obmerio.horticulture.menu.MenuFragment;
import com.obmerio.horticulture.utils.SwipeInterface;

public class HomeActivity extends CommonActivity implements MenuAnimationLayout.Listener,
        SwipeInterface {

    private LinearLayout mFrmMenuBar, mContentOverlapLayout;
    private MenuAnimationLayout mMenuAnimationLayout;
    private MenuFragment mMenuFragment;
    View.OnTouchListener gestureListener;
    private GestureDetector gestureDetector;

    @Override
    public void left2right(View v) {
        System.out.println("v::>" + v);
    }

    @Override
    public void right2left(View v) {
        System.out.println("View::>" + v);
    }

    @Override
    public void top2bottom(View v) {
        System.out.println("1::>" + v);
    }

    @Override
    public void bottom2top(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Fling events go to SwipeGestureDetector, whose onFling always returns false.
        gestureDetector = new GestureDetector(new SwipeGestureDetector());

        gestureListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Feeding every event through the detector lets it follow a gesture from down to
                // up; the view consumes the touch only when the detector reports it handled.
                return gestureDetector.onTouchEvent(event);
            }

        };

        // The touch listener must exist before the views register it
        setupViews();
    }

    private void setupViews() {
        mFrmMenuBar = (LinearLayout) findViewById(R.id.frmMenuBar);

        mContentOverlapLayout = (LinearLayout) findViewById(R.id.content_overlap_layout);
        mMenuAnimationLayout = (MenuAnimationLayout) findViewById(R.id.animation_layout);
        // This activity receives the sidebar opened and closed callbacks and the content touch
        // made while the menu is opening.
        mMenuAnimationLayout.setListener(this);
        final LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        // The same listener goes on four layouts, so a fling starting on any of them is detected.
        mMenuAnimationLayout.setOnTouchListener(gestureListener);
        mContentOverlapLayout.setOnTouchListener(gestureListener);
        mFrmMenuBar.setOnTouchListener(gestureListener);
        mainLayout.setOnTouchListener(gestureListener);
        setUpFragments();

    }

    private void setUpFragments() {
        FragmentTransaction mCommonFragmentTransaction = getSupportFragmentManager().beginTransaction();

        mMenuFragment = new MenuFragment();
        // The menu fragment fills the list container and AppleFragment fills the content
        // container; both are committed together.
        mCommonFragmentTransaction.add(R.id.frmListViewFragment, mMenuFragment);

        AppleFragment mAppleFragment = new AppleFragment();
        mCommonFragmentTransaction.add(R.id.frmContentView, mAppleFragment);

        mCommonFragmentTransaction.commit();

    }

    @Override
    public void onSidebarOpened() {

        // The overlap layout is visible only while the sidebar is open, and it carries the gesture
        // listener too.
        mContentOverlapLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSidebarClosed() {

        mContentOverlapLayout.setVisibility(View.GONE);

    }

    @Override
    public boolean onContentTouchedWhenOpening() {
        // A touch on the content while the menu opens closes it, and true is reported back to the
        // layout.
        closeMenuBar();
        return true;
    }

    private void closeMenuBar() {
        mMenuAnimationLayout.closeSidebar();
    }

    private void openMenubar() {
        mMenuAnimationLayout.openSidebar();
    }

    public boolean isMenuBarOpen() {
        return mMenuAnimationLayout.isOpen();
    }

    public void toggleMenuBar() {
        mMenuAnimationLayout.toggleSidebar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts true so the menu and back keys count as consumed; any other key takes the
        // superclass's answer.
        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                toggleMenuBar();
                break;
            case KeyEvent.KEYCODE_BACK:
                exitAlert();
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Distances are in pixels and velocities in pixels per second, as MotionEvent and
     * GestureDetector give them.
     */
    private class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {
        private static final int SWIPE_MIN_DISTANCE = 120;
        private static final int SWIPE_MAX_OFF_PATH = 200;
        private static final int SWIPE_THRESHOLD_VELOCITY = 200;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                float diffAbs = Math.abs(e1.getY() - e2.getY());
                // Positive when the finger moved left, for example 400 to 250 gives 150; with 50
                // pixels of vertical drift and a velocity of -800, this counts as a left swipe.
                float diff = e1.getX() - e2.getX();

                // Flings that drift more than 200 pixels vertically are not treated as horizontal
                // swipes.
                if (diffAbs > SWIPE_MAX_OFF_PATH)
                    return false;

                // Left swipe
                if (diff > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    onLeftSwipe();

                }
                // Right swipe
                else if (-diff > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    onRightSwipe();
                }
            } catch (Exception e) {
                // Any exception is logged, and the method still returns false.
                Log.e("HomeActivity", "Error on gestures");
            }
            return false;
        }

    }

    /**
     * Both swipe handlers only print a message.
     */
    private void onLeftSwipe() {
        System.out.println("onLeftSwipe");
    }

    private void onRightSwipe() {
        System.out.println("onRightSwipe");
    }
}
