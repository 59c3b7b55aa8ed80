/*
 * Robolectric tests that start HomeActivity with seeded preferences and check its card grid, the
 * privacy notice, the rate prompt and its answers, the card actions and the exit dialog. The
 * static helpers here start activities, lay out lists, tap rows and read the next started intent,
 * and the other test classes import them. Each helper that triggers UI work then idles the main
 * looper, so posted work such as a dialog has run before the assertions.
 */
package com.mivorio.dev759850.app974335;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The store path for this app's package, used to check both the market link and the share
     * text.
     */
    static final String STORE_ID = "details?id=com.mivorio.dev759850.app974335";

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs the lifecycle up to a resumed, visible activity; idling afterwards runs
        // anything the activity posted, such as a dialog shown after creation.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static HomeActivity home(int rateCount, boolean policyAccepted) {
        // commit writes synchronously, so the seeded values are in place before the activity reads
        // them on start.
        prefs("Nombre").edit().putBoolean("dialogShown", policyAccepted).commit();
        prefs("Rate").edit().putInt("numberTimes", rateCount).commit();
        return start(HomeActivity.class, null);
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View content(Activity activity) {
        // The first child of the content frame is the view that was passed to setContentView.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The list with that id, or with View.NO_ID the activity's content view, laid out. */
    static RecyclerView list(Activity activity, int id) {
        RecyclerView recyclerView = id == View.NO_ID ? (RecyclerView) content(activity) : activity.findViewById(id);
        // Without measure and layout the RecyclerView creates no holders and
        // findViewHolderForAdapterPosition returns null; the fixed 1080 by 4000 box decides how
        // many rows get holders.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1080, 4000);
        return recyclerView;
    }

    static Intent tap(Activity activity, int id, int row) {
        click(list(activity, id).findViewHolderForAdapterPosition(row).itemView);
        // Returns null when the tap started nothing, and removes the intent it returns, so the
        // next call sees only later starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog remains the latest one, so only a dialog still showing is returned.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Each row of expected is the {top, left, right, bottom} offset of one card. */
    static void assertSpacing(RecyclerView grid, int[][] expected) {
        for (int card = 0; card < expected.length; card++) {
            Rect rect = new Rect();
            // Passes a null State, which SpacesItemDecoration never reads; the child index stands
            // in for the adapter position because the grid is laid out from its first row.
            grid.getItemDecorationAt(0).getItemOffsets(rect, grid.getChildAt(card), grid, null);
            assertArrayEquals(expected[card], new int[]{rect.top, rect.left, rect.right, rect.bottom});
        }
    }

    @Test
    public void homeShowsSixCardsInThreeColumnsWithSpacingAndBanner() {
        HomeActivity home = home(0, true);
        RecyclerView grid = list(home, R.id.recycler_view);
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertNotNull(home.findViewById(R.id.adView));
        // 25 px between the three columns and between rows, none on the outer edge.
        assertSpacing(grid, new int[][]{{0, 0, 17, 0}, {0, 8, 9, 0}, {0, 16, 0, 0}, {25, 0, 17, 0}});
    }

    @Test
    public void policyNoticeReturnsUntilAccepted() {
        // Seeds "dialogShown" as false; a second start is then searched for the notice by its
        // fragment tag.
        home(0, false);
        HomeActivity second = start(HomeActivity.class, null);
        DialogFragment notice = (DialogFragment) second.getSupportFragmentManager().findFragmentByTag("NoticeDialogFragment");
        click(((AlertDialog) notice.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(prefs("Nombre").getBoolean("dialogShown", false));
        // After acceptance, a fresh start adds no notice fragment.
        HomeActivity third = start(HomeActivity.class, null);
        assertNull(third.getSupportFragmentManager().findFragmentByTag("NoticeDialogFragment"));
    }

    @Test
    public void ratePromptShowsOnFifthThirteenthAndTwentyFirstOpening() {
        // Each opening raises numberTimes by one, and the prompt is expected when the stored count
        // before opening is 4, 12 or 20, which is the fifth, thirteenth and twenty-first opening.
        for (int count : new int[]{3, 4, 5, 12, 20}) {
            home(count, true);
            Dialog dialog = latestDialog();
            assertEquals("count " + count, count == 4 || count == 12 || count == 20, dialog != null);
            assertEquals(count + 1, prefs("Rate").getInt("numberTimes", 0));
            if (dialog != null) {
                // Dismissed so that the next iteration's latestDialog sees only its own prompt.
                dialog.dismiss();
            }
        }
    }

    @Test
    public void rateAnswersStopRestartOrOpenTheStore() {
        home(4, true);
        // Tapping tex1 is expected to set the count to 1000 and close the prompt.
        click(latestDialog().findViewById(R.id.tex1));
        assertEquals(1000, prefs("Rate").getInt("numberTimes", 0));
        assertNull(latestDialog());

        home(12, true);
        // Tapping tex2 is expected to reset the count to 0.
        click(latestDialog().findViewById(R.id.tex2));
        assertEquals(0, prefs("Rate").getInt("numberTimes", 0));

        HomeActivity home = home(20, true);
        RatingBar ratingBar = latestDialog().findViewById(R.id.ratingBar);
        // A rating of 3 starts nothing, while a rating of 5 opens the store and closes the prompt.
        ratingBar.setRating(3);
        assertNull(shadowOf(home).getNextStartedActivity());
        ratingBar.setRating(5);
        assertEquals("market://" + STORE_ID, shadowOf(home).getNextStartedActivity().getDataString());
        assertNull(latestDialog());

        home(4, true);
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that nothing resolves, so the expected toast shows the path taken when no store is
        // present; a rating of 4 is enough to try the store.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ((RatingBar) latestDialog().findViewById(R.id.ratingBar)).setRating(4);
        assertEquals("Tienda no disponible", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardTapsOpenSectionsStoreAndShare() {
        HomeActivity home = home(0, true);
        // Cards 0 to 3 open these screens in order; card 4 opens the store and card 5 opens the
        // share chooser.
        Class<?>[] screens = {LecturasActivity.class, FrasesActivity.class, RetoActivity.class, NotificationActivity.class};
        for (int card = 0; card < screens.length; card++) {
            assertEquals(screens[card].getName(), tap(home, R.id.recycler_view, card).getComponent().getClassName());
        }
        // The four taps above are expected to show exactly two toasts between them.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("market://" + STORE_ID, tap(home, R.id.recycler_view, 4).getDataString());
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent share = tap(home, R.id.recycler_view, 5).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Aprende técnicas de ventas con esta app: https://play.google.com/store/apps/" + STORE_ID,
                share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(home, R.id.recycler_view, 4);
        assertEquals("Tienda no disponible", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeClosing() {
        HomeActivity home = home(0, true);
        home.onBackPressed();
        // The negative button leaves the activity running; the positive button finishes it.
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(home.isFinishing());
    }
}
