/*
 * Drives ad placement through the launcher activity nephew, the review screen and direct calls to
 * least.requestAd. It reads every result back from the preferences file "aidednails", where
 * per-day counters are keyed as prefix, today's stamp and placement name. Each step that can post
 * work is followed by idle(), so loads, shows and counter writes have settled before an assertion
 * runs. Load failures are queued on the InterstitialAd classes of both SDKs before launch.
 */
package com.hd.bettafish.wallpapers.best.fish.wallpapers.bestwallpaperapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Gallery;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.sql.Date;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * java.sql.Date prints as yyyy-mm-dd, so removing the dashes gives the eight-digit
     * year-month-day stamp that the counter keys embed.
     */
    private static final String TODAY = new Date(System.currentTimeMillis()).toString().replace("-", "");
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("aidednails", 0);

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<nephew> launch() {
        ActivityController<nephew> controller = Robolectric.buildActivity(nephew.class).setup();
        idle();
        return controller;
    }

    /**
     * A missing key reads as 0, so a placement never shown today gives 0.
     */
    private static long shows(String placement) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("aidednails", 0)
                .getLong("expects" + TODAY + placement, 0);
    }

    /**
     * Each getView call with a null convertView counts as one more bound thumbnail. Positions
     * cycle 0, 1, 2, so only the first three wallpapers are used.
     */
    private static void bind(nephew gallery, int thumbnails) {
        Gallery view = gallery.findViewById(R.id.inbanathan);
        for (int i = 0; i < thumbnails; i++) view.getAdapter().getView(i % 3, null, view);
        idle();
    }

    @Test
    public void theGalleryShowsAnAdAfter33BoundThumbnailsThenEvery26AndAsksAgainOnReturn() {
        ActivityController<nephew> controller = launch();
        nephew gallery = controller.get();
        assertNotNull(least.ascension);

        // Launch has already bound gallery.viewCount thumbnails, so this brings the total to 32,
        // one short of the first show.
        bind(gallery, 32 - gallery.viewCount);
        assertEquals(0, shows("gallery_first"));
        // The 33rd binding shows an ad. It is counted for the placement and in daily_total, "ad"
        // is stored under monty, and ascension is cleared.
        bind(gallery, 1);
        assertEquals(1, shows("gallery_first"));
        assertEquals(1, shows("daily_total"));
        assertEquals("ad", prefs.getString("monty", ""));
        assertNull(least.ascension);

        // After a show, 25 more bindings show nothing and the 26th shows again: 1 becomes 2.
        bind(gallery, 25);
        assertEquals(1, shows("gallery_first"));
        bind(gallery, 1);
        assertEquals(2, shows("gallery_first"));

        // Returning to the screen sets ascension again.
        controller.pause().resume();
        idle();
        assertNotNull(least.ascension);
    }

    @Test
    public void placementsAtTheirShowOrClickCapArePassedOverForTheNext() {
        launch();
        // review_first starts at 3 shows and review_second at 1 click for today; both counts are
        // at their cap, so the click falls through to review_third.
        prefs.edit().putLong("expects" + TODAY + "review_first", 3)
                .putLong("pseudo" + TODAY + "review_second", 1).apply();
        ReviewActivity screen = Robolectric.buildActivity(ReviewActivity.class).setup().get();
        idle();
        screen.findViewById(R.id.networks).performClick();
        idle();
        assertEquals(3, shows("review_first"));
        assertEquals(0, shows("review_second"));
        assertEquals(1, shows("review_third"));
        assertEquals(1, shows("daily_total"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void loadErrorsThatUseUpAPlacementMarkItSpentAndFallToTheNext() {
        // Each round pairs an AdMob load error code with an optional Audience Network one. {2,
        // none} marks nothing, {1, 1000} marks gallery_first and {3, 1203} marks both placements.
        Integer[][] rounds = {{2, null}, {1, 1000}, {3, 1203}};
        // A placement marked as spent shows 9999 in its show counter.
        long[][] expected = {{0, 0}, {9999, 0}, {9999, 9999}};
        for (int i = 0; i < rounds.length; i++) {
            // Clearing before each round keeps one round's marks out of the next.
            prefs.edit().clear().commit();
            InterstitialAd.failNextLoad(rounds[i][0]);
            if (rounds[i][1] != null) com.facebook.ads.InterstitialAd.failNextLoad(rounds[i][1]);
            launch();
            assertEquals(expected[i][0], shows("gallery_first"));
            assertEquals(expected[i][1], shows("gallery_second"));
        }
    }

    @Test
    public void definitionSkipsTheFirstChancesThenShowsEveryNthWhileTheThresholdIsBelowTheLimit() {
        nephew gallery = launch().get();
        String settings = "9,9,0,2,3,100,admob,admob-review-1";
        // One entry per call. With this settings string the first two calls show nothing, and
        // shows happen on the third and sixth calls.
        long[] expected = {0, 0, 1, 1, 1, 2};
        for (long shown : expected) {
            least.requestAd(gallery, "review_first", settings, "review_second", "", "review_third", "");
            idle();
            assertEquals(shown, shows("review_first"));
        }
        // Raising relays for this placement to 100 stops any further show.
        prefs.edit().putLong("relays" + "review_first", 100).apply();
        for (int chance = 7; chance <= 9; chance++) {
            least.requestAd(gallery, "review_first", settings, "review_second", "", "review_third", "");
            idle();
        }
        // Calls 7 to 9 still count as chances in tivo, which reaches 9, but no show is added.
        assertEquals(2, shows("review_first"));
        assertEquals(9, prefs.getLong("tivo" + "review_first", 0));
    }

    @Test
    public void settingsWithACountThatIsNotANumberQualifyNoPlacement() {
        nephew gallery = launch().get();
        // The first string has x where a number is expected and the second has an empty field;
        // requestAd returns false for both.
        for (String settings : new String[] {"9,9,0,x,3,100,admob,admob-review-1", "9,9,0,2,3,,admob,admob-review-1"}) {
            assertFalse(least.requestAd(gallery, "review_first", settings, "review_second", "", "review_third", ""));
        }
        // A rejected request is not counted as a chance.
        assertEquals(0, prefs.getLong("tivo" + "review_first", 0));
    }

    @Test
    public void aUnityAdIsCountedOnceWhenShownAndTheNextRequestLoadsAFreshOne() {
        nephew gallery = launch().get();
        String settings = "9,9,0,0,2,100,unity,game#review-3";
        // The first call shows at once and counts once in both counters.
        assertTrue(least.requestAd(gallery, "review_third", settings, "", "", "", ""));
        idle();
        assertEquals(1, shows("review_third"));
        assertEquals(1, shows("daily_total"));
        // The second call shows nothing and the count stays 1. The third call shows a freshly
        // loaded ad, bringing the count to 2.
        assertTrue(least.requestAd(gallery, "review_third", settings, "", "", "", ""));
        idle();
        assertEquals(1, shows("review_third"));
        assertTrue(least.requestAd(gallery, "review_third", settings, "", "", "", ""));
        idle();
        assertEquals(2, shows("review_third"));
    }

    @Test
    public void aUnityUnitIdWithoutGameAndPlacementLoadsNothing() {
        nephew gallery = launch().get();
        // requestAd still returns true here, but a Unity unit id without # records neither a show
        // nor a chance.
        assertTrue(least.requestAd(gallery, "review_third", "3,1,0,0,1,100,unity,nohash", "", "", "", ""));
        idle();
        assertEquals(0, shows("review_third"));
        assertEquals(0, prefs.getLong("tivo" + "review_third", 0));
    }
}
