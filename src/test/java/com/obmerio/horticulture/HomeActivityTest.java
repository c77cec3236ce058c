/*
 * Robolectric tests of HomeActivity as it first starts. setUp builds a fresh activity for each
 * test and looks up the menu list and the content overlap view. The helpers send keys, touches and
 * multi-step drags, then run the main looper so posted work finishes before anything is asserted;
 * openRow is also used by GuidesTest. The swipe tests capture System.out around a drag and look
 * for the words the activity prints, onLeftSwipe and onRightSwipe.
 */
package com.obmerio.horticulture;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obmerio.horticulture.apple.AppleFragment;
import com.obmerio.horticulture.flowers.JasmineFragment;
import com.obmerio.horticulture.flowers.MarigoldFragment;
import com.obmerio.horticulture.harvesting.HarvestingFragment;
import com.obmerio.horticulture.mango.MangoFragment;
import com.obmerio.horticulture.paddy.PaddyFragment;
import com.obmerio.horticulture.utils.ContactUsFragment;
import com.obmerio.horticulture.weather.WeatherFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

/** The home screen as the launcher starts it: side menu, navigation, exit, swipe, Contact Us. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HomeActivity activity;
    private ListView menu;
    private View overlap;

    @Before
    public void setUp() {
        // setup runs the activity through create, start, resume and making it visible.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        menu = activity.findViewById(R.id.listViewMenu);
        overlap = activity.findViewById(R.id.content_overlap_layout);
    }

    /**
     * Sends only ACTION_DOWN. The idle then runs whatever the key posted, such as a dialog or the
     * menu slide.
     */
    private void pressKey(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * A single ACTION_DOWN at y = 100, given straight to the animation layout so its own
     * dispatchTouchEvent decides what happens. The x is in that layout's coordinates.
     */
    private void touchAnimationLayout(float x) {
        // The arguments are downTime, eventTime, action, x, y and metaState.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 100, 0);
        activity.findViewById(R.id.animation_layout).dispatchTouchEvent(down);
    }

    /** Opens the menu and taps its row, as a person does. */
    static void openRow(HomeActivity activity, int position) {
        // toggleMenuBar opens the menu only if it was closed, so callers start with it closed. The
        // idle lets the row's fragment change finish.
        activity.toggleMenuBar();
        ListView menu = activity.findViewById(R.id.listViewMenu);
        menu.performItemClick(null, position, position);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * getChildAt counts only visible children, so the first visible position is subtracted. The
     * result is null for a row scrolled out of view.
     */
    private View row(int position) {
        return menu.getChildAt(position - menu.getFirstVisiblePosition());
    }

    @Test
    public void startShowsTheMenuAndTheAppleGuide() {
        // Eight rows: the six guides, then the weather screen and Contact Us, matching the screens
        // table below.
        assertEquals(8, menu.getCount());
        TextView name = row(0).findViewById(R.id.txtMenuNames);
        assertEquals("Apple", name.getText().toString());
        assertNotNull(((ImageView) row(0).findViewById(R.id.imgMenuImages)).getDrawable());
        // Only the selected row shows its focus image.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.imgFocusImage).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.imgFocusImage).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frmContentView) instanceof AppleFragment);
    }

    @Test
    public void menuKeyAndMenuButtonOpenTheMenuAndATouchOnTheContentClosesIt() {
        pressKey(KeyEvent.KEYCODE_MENU);
        assertTrue(activity.isMenuBarOpen());
        // The overlap is visible only while the menu is open and is GONE again once it closes.
        assertEquals(View.VISIBLE, overlap.getVisibility());
        pressKey(KeyEvent.KEYCODE_MENU);
        assertFalse(activity.isMenuBarOpen());
        assertEquals(View.GONE, overlap.getVisibility());

        activity.findViewById(R.id.btnHorticulture).performClick();
        assertTrue(activity.isMenuBarOpen());
        // A touch 5 px right of the content's left edge counts as a touch on the content while
        // open, which closes the menu.
        touchAnimationLayout(activity.findViewById(R.id.rightSideLayout).getLeft() + 5);
        assertFalse(activity.isMenuBarOpen());
        assertEquals(View.GONE, overlap.getVisibility());
    }

    @Test
    public void aTouchOnTheOpenMenuItselfLeavesItOpen() {
        pressKey(KeyEvent.KEYCODE_MENU);
        // With the menu open the content starts at three quarters of the width, so x = 5 lands on
        // the sidebar and the menu stays open.
        touchAnimationLayout(5);
        assertTrue(activity.isMenuBarOpen());
    }

    @Test
    public void backAsksBeforeExiting() {
        pressKey(KeyEvent.KEYCODE_BACK);
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        // No must only dismiss the question. Yes, on a second back press, must finish the
        // activity.
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(question.isShowing());
        assertFalse(activity.isFinishing());

        pressKey(KeyEvent.KEYCODE_BACK);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachMenuRowIsHighlightedAndShowsItsScreen() {
        Class<?>[] screens = { AppleFragment.class, MangoFragment.class, JasmineFragment.class,
                MarigoldFragment.class, PaddyFragment.class, HarvestingFragment.class,
                WeatherFragment.class, ContactUsFragment.class };
        // Runs in reverse for the same reason as GuidesTest: each openRow changes the screen, and
        // each must end with the menu closed.
        for (int position = screens.length - 1; position >= 0; position--) {
            openRow(activity, position);
            assertFalse(activity.isMenuBarOpen());
            assertEquals(screens[position],
                    activity.getSupportFragmentManager().findFragmentById(R.id.frmContentView).getClass());
        }
        // Row 0 was chosen last, so it holds the highlight until row 1 takes it.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.imgFocusImage).getVisibility());
        openRow(activity, 1);
        assertEquals(View.GONE, row(0).findViewById(R.id.imgFocusImage).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.imgFocusImage).getVisibility());
    }

    @Test
    public void contactUsWritesAnEmailAndOpensTheStorePage() {
        // Row 7 is Contact Us. getNextStartedActivity hands back the started intents one at a time
        // in order, so the email intent must be read before the store one.
        openRow(activity, 7);
        activity.findViewById(R.id.btnContactUs).performClick();
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:" + activity.getString(R.string.email_id), email.getDataString());

        activity.findViewById(R.id.btnRateUs).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The literal package name ties this check to the app's application id.
        assertEquals("market://details?id=com.obmerio.horticulture", store.getDataString());
    }

    /** Gives the activity's window a gesture from one point to another, as a finger does. */
    private void drag(float fromX, float fromY, float toX, float toY) {
        // Five events 10 ms apart: DOWN at step 0, MOVE at steps 1–3 and UP at step 4, at evenly
        // spaced points. A drag from x + 200 to x passes x + 200, 150, 100, 50 and 0, which is 200
        // px in 40 ms.
        long start = SystemClock.uptimeMillis();
        for (int step = 0; step <= 4; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN
                    : step == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            activity.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10, action,
                    fromX + (toX - fromX) * step / 4, fromY + (toY - fromY) * step / 4, 0));
        }
        // A second of main-looper time lets delayed and animated work triggered by the gesture
        // finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** What the home screen prints for a fling across the Apple guide's header, right of its button. */
    private String fling(float fromX, float toX, float dropY) {
        // The start point is 10 px right of the menu button at its vertical middle, in window
        // coordinates, because the drag goes to the activity's window.
        int[] button = new int[2];
        View menuButton = activity.findViewById(R.id.btnHorticulture);
        menuButton.getLocationInWindow(button);
        float x = button[0] + menuButton.getWidth() + 10;
        float y = button[1] + menuButton.getHeight() / 2f;
        // System.out is swapped for a buffer and always restored in finally, even if the drag
        // throws.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            drag(x + fromX, y, x + toX, y + dropY);
        } finally {
            System.setOut(console);
        }
        return printed.toString();
    }

    @Test
    public void aHorizontalFlingIsToldApartAsALeftOrARightSwipe() {
        // Moving from right to left must print onLeftSwipe, and the mirror movement onRightSwipe.
        assertTrue(fling(200, 0, 0).contains("onLeftSwipe"));
        assertTrue(fling(0, 200, 0).contains("onRightSwipe"));
    }

    @Test
    public void aShortOrSlantingFlingIsNoSwipe() {
        // A 100 px move is too short, and a 200 px move that drops 250 px slants too far, so
        // neither prints anything.
        assertEquals("", fling(100, 0, 0));
        assertEquals("", fling(200, 0, 250));
    }

    @Test
    public void aTapOnAnEmptyPartOfTheContentOverTheClosedMenuChangesNothing() {
        // Contact Us is shown with the menu closed. The tap lands at x = 100 at the height of the
        // hidden Jasmine row, which still has a place because it is invisible rather than gone.
        openRow(activity, 7);
        int[] jasmine = new int[2];
        row(2).getLocationInWindow(jasmine);
        drag(100, jasmine[1] + 5, 100, jasmine[1] + 5);
        assertFalse(activity.isMenuBarOpen());
        // The screen must stay Contact Us, so the tap reached no hidden menu row.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frmContentView) instanceof ContactUsFragment);
    }
}
