/*
 * Robolectric tests of LecturasActivity, HechizosActivity and the two detail screens. They check
 * how many ad rows each list mixes in, and that every reading row opens the page whose heading
 * matches its title, with ads and without. They also check how the WebView pages show progress and
 * handle back. Pages are checked by reading the bundled asset the WebView last loaded, so these
 * tests tie row positions to the asset contents.
 */
package com.mivorio.dev759850.app974335;

import static com.mivorio.dev759850.app974335.HomeActivityTest.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ReadingsTest {

    @After
    public void fillAgain() {
        AdLoader.fillNone(false);
    }

    static String page(Activity activity) throws IOException {
        String url = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
        // Strips the asset URL prefix to get the asset path and decodes the file as UTF-8, so
        // accented titles compare correctly.
        return new String(activity.getAssets().open(url.replace("file:///android_asset/", "")).readAllBytes(), UTF_8);
    }

    /** Taps each reading row and checks that the page it opens is titled as the row. */
    static void rowsOpenTheirPages(LecturasActivity list, int[] rows, Class<? extends Activity> detail) throws IOException {
        for (int row : rows) {
            Intent intent = tap(list, R.id.recycler_view2, row);
            assertEquals(detail.getName(), intent.getComponent().getClassName());
            // The title is read from the list itself, so the check follows any change to
            // addObjects.
            String title = ((Section) list.recyclerViewItems.get(row)).getName();
            // Starting the detail screen with the tapped row's own intent tests the position extra
            // end to end.
            assertTrue(title, page(start(detail, intent)).contains("<h1>" + title + "</h1>"));
        }
    }

    @Test
    public void readingsListMixesInFourAdsOrNone() throws IOException {
        LecturasActivity lecturas = start(LecturasActivity.class, null);
        assertEquals(View.GONE, lecturas.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.VISIBLE, lecturas.findViewById(R.id.recycler_view2).getVisibility());
        assertEquals(16, lecturas.recyclerViewItems.size());
        // Rows 3, 7, 11 and 15 hold the four ads, one after every three sections.
        for (int row = 3; row < 16; row += 4) {
            assertTrue(lecturas.recyclerViewItems.get(row) instanceof UnifiedNativeAd);
        }
        View adRow = list(lecturas, R.id.recycler_view2).findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Anuncio 1", ((TextView) adRow.findViewById(R.id.card_texview)).getText().toString());
        click(adRow);
        // A tap on an ad row must not open a reading.
        assertNull(shadowOf(lecturas).getNextStartedActivity());

        AdLoader.fillNone(true);
        lecturas = start(LecturasActivity.class, null);
        assertEquals(View.VISIBLE, lecturas.findViewById(R.id.recycler_view2).getVisibility());
        // With no fill the list keeps only its twelve sections, and rows 4 and 11 must still open
        // their own pages, so the page number cannot depend on the ad rows.
        assertEquals(12, list(lecturas, R.id.recycler_view2).getAdapter().getItemCount());
        rowsOpenTheirPages(lecturas, new int[]{4, 11}, DetailLecturasActivity.class);
    }

    @Test
    public void readingRowsOpenTheirOwnPages() throws IOException {
        LecturasActivity lecturas = start(LecturasActivity.class, null);
        // Every row except row 0 and the ad rows 3, 7, 11 and 15 is a reading; row 0 leads to the
        // additional readings instead.
        rowsOpenTheirPages(lecturas, new int[]{1, 2, 4, 5, 6, 8, 9, 10, 12, 13, 14}, DetailLecturasActivity.class);
        assertEquals(HechizosActivity.class.getName(), tap(lecturas, R.id.recycler_view2, 0).getComponent().getClassName());
    }

    @Test
    public void additionalReadingRowsOpenTheirOwnPages() throws IOException {
        HechizosActivity hechizos = start(HechizosActivity.class, null);
        // Ten sections plus three ads at rows 3, 7 and 11.
        assertEquals(13, hechizos.recyclerViewItems.size());
        rowsOpenTheirPages(hechizos, new int[]{0, 1, 2, 4, 5, 6, 8, 9, 10, 12}, HechizosDetailActivity.class);
        AdLoader.fillNone(true);
        // Without ads the same readings sit at shifted rows, and their pages must still match
        // their titles.
        rowsOpenTheirPages(start(HechizosActivity.class, null), new int[]{3, 9}, HechizosDetailActivity.class);
    }

    @Test
    public void readingPagesLoadWithProgressAndGoBackThroughHistory() {
        for (Class<? extends Activity> screen : new Class[]{HechizosDetailActivity.class, DetailLecturasActivity.class}) {
            Activity page = start(screen, new Intent().putExtra("position", 1));
            WebView webView = page.findViewById(R.id.webView);
            ShadowWebView shadow = shadowOf(webView);
            assertEquals(View.VISIBLE, page.findViewById(R.id.progressbar).getVisibility());
            // onPageFinished is called directly to simulate the end of the load, which should hide
            // the progress bar.
            shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
            assertEquals(View.GONE, page.findViewById(R.id.progressbar).getVisibility());
            // With history present, the back key is taken by the WebView and onKeyDown returns
            // true; onBackPressed does not pass through onKeyDown, so it still finishes the
            // screen.
            shadow.setCanGoBack(true);
            assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertEquals(1, shadow.getGoBackInvocations());
            page.onBackPressed();
            assertTrue(page.isFinishing());
        }
    }
}
