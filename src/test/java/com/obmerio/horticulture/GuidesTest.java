/*
 * Robolectric tests that drive HomeActivity through its side menu into each of the six crop
 * guides. For each guide they check its menu button, its pager, the pager's title strip and one
 * more view. VIEWS and PAGE_TEXTS are parallel tables indexed by guide in menu-row order, and the
 * guide index is passed straight to HomeActivityTest.openRow. A second test recreates the activity
 * and checks that the shown guide's current page is still attached to its pager.
 */
package com.obmerio.horticulture;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The six crop guides, each opened from its menu row. */
@RunWith(RobolectricTestRunner.class)
public class GuidesTest {

    /**
     * Columns are: menu button, pager, title strip, and a view that is only checked to exist. Each
     * row's index is also its menu position.
     */
    private static final int[][] VIEWS = {
            { R.id.btnHorticulture, R.id.pager, R.id.pager_title_strip, R.id.appleAddView },
            { R.id.btnMangoHorticulture, R.id.pagerMango, R.id.pager_title_stripMango, R.id.mangoAddView },
            { R.id.btnHorticultureJasmine, R.id.pagerJasmine, R.id.pager_title_stripJasmine, R.id.JasmineAddView },
            { R.id.btnHorticultureMariGold, R.id.pagerMariGold, R.id.pager_title_stripMariGold, R.id.marrieGlodAddView },
            { R.id.btnHorticulturePaddy, R.id.pagerMariPaddy, R.id.pager_title_stripPaddy, R.id.paddyAddView },
            { R.id.btnHarvestingPaddy, R.id.pagerHarvesting, R.id.pager_title_stripHarvesting, R.id.harvestingAddView } };

    /** A text that each page shows, page by page. */
    private static final int[][] PAGE_TEXTS = {
            { R.string.harvesting, R.string.irrigation, R.string.planting, R.string.soil },
            { R.string.mangoharversting, R.string.mangoirrgation, R.string.mangoplantingone, R.string.mangosoilandclimate },
            { R.string.jasmineharversting, R.string.jasmineIrrigation, R.string.Jasmineone, R.string.soilJasmine },
            { R.string.marigoldharvesting, R.string.marigoIrrigation, R.string.marigoplanting, R.string.MarigoldSoil },
            { R.string.greenchillies, R.string.tapioca, R.string.ridgegourd, R.string.beans },
            { R.string.organicfarming, R.string.verticalframing, R.string.multicroping, R.string.greenhousefarming,
                    R.string.polyhouse } };

    /**
     * Collects text depth-first. A TextView gives its own text, a ViewGroup joins its children's
     * text with a newline after each, and any other view gives an empty string. A layout holding
     * TextViews "a" and "b" gives "a\nb\n".
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        // The instanceof test sits in the loop condition, so a non-group view runs no iteration.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(textOf(((ViewGroup) view).getChildAt(i))).append('\n');
        }
        return text.toString();
    }

    @Test
    public void eachGuideShowsItsMenuButtonTabsPagesAndBanner() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs from the last guide back to the first, so each openRow replaces the shown screen.
        // The activity starts on guide 0, which comes last.
        for (int guide = VIEWS.length - 1; guide >= 0; guide--) {
            HomeActivityTest.openRow(activity, guide);
            View menuButton = activity.findViewById(VIEWS[guide][0]);
            // Two clicks on the same button must first open the menu and then close it again.
            menuButton.performClick();
            assertTrue(activity.isMenuBarOpen());
            menuButton.performClick();
            assertFalse(activity.isMenuBarOpen());
            assertNotNull(activity.findViewById(VIEWS[guide][3]));

            ViewPager pager = activity.findViewById(VIEWS[guide][1]);
            ViewGroup strip = activity.findViewById(VIEWS[guide][2]);
            PagerAdapter adapter = pager.getAdapter();
            // Four pages for most guides and five for the last, as the table rows give.
            assertEquals(PAGE_TEXTS[guide].length, adapter.getCount());
            for (int page = 0; page < adapter.getCount(); page++) {
                // Moves without smooth scrolling, and idling the main looper lets the pager and
                // its strip finish their posted updates before the checks.
                pager.setCurrentItem(page, false);
                shadowOf(getMainLooper()).idle();
                // The strip shows the previous, the current and the next title.
                assertEquals(adapter.getPageTitle(page), ((TextView) strip.getChildAt(1)).getText().toString());
                // The page's fragment view must be a child of the pager itself, which shows it is
                // really attached rather than only created.
                View shown = ((Fragment) adapter.instantiateItem(pager, page)).getView();
                assertEquals(pager, shown.getParent());
                // Uses contains because textOf joins every text on the page.
                assertTrue(textOf(shown).contains(activity.getString(PAGE_TEXTS[guide][page])));
            }
        }
    }

    @Test
    public void theShownGuideKeepsItsPagesWhenTheActivityIsRecreated() {
        // setup drives the activity to resumed. recreate then tears it down and builds it again
        // from its saved state.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        // With no guide opened, the restored content is the Apple guide, whose pager has the id
        // R.id.pager.
        Fragment guide = controller.get().getSupportFragmentManager().findFragmentById(R.id.frmContentView);
        ViewPager pager = guide.getView().findViewById(R.id.pager);
        // Fails if recreation left the current page's view detached from the restored pager.
        View shown = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
        assertEquals(pager, shown.getParent());
    }
}
