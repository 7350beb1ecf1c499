/*
 * Covers ReviewActivity and the LinkListActivity it opens. ReviewActivity shows one of three
 * prompts on each opening: rate, help or more apps. The choice depends on values in "aidednails":
 * set_or_save_count rises on every opening, usage becomes 1 once a review is given, and
 * least.adsOn off forces the review prompt. monty records what the screen opened last and decides
 * on resume whether the screen closes or asks for an ad again. Store links go to the store app
 * when a market: link resolves, and otherwise to the web URL.
 */
package com.hd.bettafish.wallpapers.best.fish.wallpapers.bestwallpaperapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    /**
     * Package name of the Play Store app, used as the target that resolves.
     */
    private static final String STORE = "com.android.vending";
    private SharedPreferences prefs;

    @Before
    public void start() {
        // Every test starts after a gallery launch, and the preferences handle comes from that
        // activity.
        prefs = Robolectric.buildActivity(nephew.class).setup().get().getSharedPreferences("aidednails", 0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<ReviewActivity> open() {
        ActivityController<ReviewActivity> controller = Robolectric.buildActivity(ReviewActivity.class).setup();
        idle();
        return controller;
    }

    private static String prompt(ReviewActivity screen) {
        return ((TextView) screen.findViewById(R.id.reasonably)).getText().toString();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static boolean firstButtonShown(ReviewActivity screen) {
        return screen.findViewById(R.id.networks).getVisibility() == View.VISIBLE;
    }

    /**
     * Makes an ACTION_VIEW intent for exactly this link resolve to the store package, so the code
     * under test sees a store app able to open it.
     */
    private static void storeAppResolves(String link) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = "StoreActivity";
        info.activityInfo.packageName = STORE;
        info.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = STORE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), info);
    }

    @Test
    public void openingsRotateReviewAssistLinksThenReviewWithoutTheFirstButton() {
        // The fourth opening wraps back to the review prompt.
        String[] prompts = {"Enjoying the app? Rate it", "Need help? Write to us", "More wallpaper apps",
                "Enjoying the app? Rate it"};
        for (int opening = 1; opening <= 4; opening++) {
            ReviewActivity screen = open().get();
            assertEquals(opening, prefs.getLong("set_or_save_count", 0));
            assertEquals(prompts[opening - 1], prompt(screen));
            // The first button is hidden only on the fourth opening.
            assertEquals(opening < 4, firstButtonShown(screen));
        }
    }

    @Test
    public void afterAReviewOddOpeningsGiveAssistAndEvenOnesLinksAndWithAdsOffReviewIsForced() {
        // With usage 1 the review prompt is skipped: the odd first opening gives help and the even
        // second gives links.
        prefs.edit().putLong("usage", 1).apply();
        assertEquals("Need help? Write to us", prompt(open().get()));
        assertEquals("More wallpaper apps", prompt(open().get()));

        // The third opening would give help. With usage back at 0 and ads off, review is forced
        // instead, again without the first button.
        prefs.edit().putLong("usage", 0).apply();
        least.adsOn = false;
        ReviewActivity screen = open().get();
        assertEquals("Enjoying the app? Rate it", prompt(screen));
        assertFalse(firstButtonShown(screen));
    }

    @Test
    public void reviewAsksPlayThenOpensTheStoreLinkAndTurnsTheFirstButtonIntoBack() {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        for (int opening = 1; opening <= 4; opening++) {
            // usage is reset each time so the rotation alone picks the prompt. Openings 2 and 3
            // are help and links and are skipped.
            prefs.edit().putLong("usage", 0).apply();
            ReviewActivity screen = open().get();
            if (opening == 2 || opening == 3) continue;
            // The market link resolves only on the fourth opening.
            if (opening == 4) storeAppResolves("market://details?id=" + app);
            screen.findViewById(R.id.travels).performClick();
            idle();
            assertEquals(1, prefs.getLong("usage", 0));
            // The toast reports PLAY_STORE_NOT_FOUND, and the store link is opened anyway.
            assertTrue(ShadowToast.getTextOfLatestToast().contains("PLAY_STORE_NOT_FOUND"));
            Intent store = nextStarted();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // With no resolving store app, the web URL opens with no component. With one, the
            // market link targets the store package.
            if (opening == 1) {
                assertEquals("https://play.google.com/store/apps/details?id=" + app, store.getDataString());
                assertNull(store.getComponent());
            } else {
                assertEquals("market://details?id=" + app, store.getDataString());
                assertEquals(STORE, store.getComponent().getPackageName());
            }
            // Each click starts exactly one activity.
            assertNull(nextStarted());
            Button first = screen.findViewById(R.id.networks);
            assertTrue(firstButtonShown(screen));
            // After a review, the first button comes back as BACK and closes the screen.
            assertEquals("BACK", first.getText().toString());
            first.performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void assistOpensTheNumberOrTheTextLink() {
        prefs.edit().putLong("usage", 1).apply();
        ReviewActivity screen = open().get();
        screen.findViewById(R.id.travels).performClick();
        // With no number stored under horses, help opens the mailto link and stores away under
        // monty.
        assertEquals("mailto:help@example.com", nextStarted().getDataString());
        assertEquals("away", prefs.getString("monty", ""));
        // horses is read at click time, so storing a number switches the same screen to a tel:
        // link.
        prefs.edit().putString("horses", "15551234567").apply();
        screen.findViewById(R.id.travels).performClick();
        assertEquals("tel:15551234567", nextStarted().getDataString());
    }

    @Test
    public void firstButtonShowsAnAdOrClosesAndExitCloses() {
        ActivityController<ReviewActivity> controller = open();
        ReviewActivity screen = controller.get();
        assertEquals("Continue", ((Button) screen.findViewById(R.id.networks)).getText().toString());
        // On the first opening, Continue shows a review_first ad and the screen stays open.
        screen.findViewById(R.id.networks).performClick();
        idle();
        assertFalse(screen.isFinishing());
        assertEquals(1, least.showCountToday(screen, "review_first"));
        assertEquals(1, least.showCountToday(screen, "daily_total"));
        assertEquals("ad", prefs.getString("monty", ""));

        // With usage 1 and ads off, the same button just closes the screen.
        prefs.edit().putLong("usage", 1).apply();
        least.adsOn = false;
        screen = open().get();
        screen.findViewById(R.id.networks).performClick();
        assertTrue(screen.isFinishing());

        screen = open().get();
        screen.findViewById(R.id.sidney).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void onReturnItClosesAfterTheLinkListAnAdOrAReviewAndOtherwiseAsksForAnAdAgain() {
        for (String marker : new String[] {"links", "ad", "away", "gallery"}) {
            ActivityController<ReviewActivity> controller = open();
            // Cleared so the check below sees only a request made on this resume.
            least.ascension = null;
            controller.pause();
            // The marker is written while the screen is paused, before resume reads it.
            prefs.edit().putString("monty", marker).apply();
            controller.resume();
            idle();
            // links, ad and away close the screen on resume; gallery keeps it open and requests an
            // ad.
            assertEquals(!marker.equals("gallery"), controller.get().isFinishing());
            assertEquals(marker.equals("gallery"), least.ascension != null);
        }
    }

    @Test
    public void linksOpenTheListWhichShowsItsEntriesAndClosesWithTheScreenUnderIt() {
        open();
        open();
        // The third opening gives the links prompt.
        ActivityController<ReviewActivity> review = open();
        review.get().findViewById(R.id.travels).performClick();
        Intent list = nextStarted();
        assertEquals(LinkListActivity.class.getName(), list.getComponent().getClassName());
        // The review screen is paused while the list covers it, so the resume below replays the
        // return.
        review.pause();
        LinkListActivity links = Robolectric.buildActivity(LinkListActivity.class, list).setup().get();
        assertEquals("links", prefs.getString("monty", ""));
        // These are the title and subtitle view ids of the eight entries, in order.
        int[][] entries = {{R.id.cheques, R.id.possess}, {R.id.prosecutor, R.id.reebok}, {R.id.nylons, R.id.enrichment},
                {R.id.lymph, R.id.surgical}, {R.id.ingredient, R.id.intensity}, {R.id.predators, R.id.footnote},
                {R.id.newark, R.id.training}, {R.id.limousines, R.id.lake}};
        // Preference keys that hold each entry's title, in the same order.
        String[] titles = {"hoodie", "barton", "occupation", "sundaravel", "breeds", "radhak", "vivid", "curly"};
        for (int i = 0; i < 8; i++) {
            assertEquals(prefs.getString(titles[i], null),
                    ((TextView) links.findViewById(entries[i][0])).getText().toString());
            assertEquals("Free HD wallpapers", ((TextView) links.findViewById(entries[i][1])).getText().toString());
        }

        links.findViewById(R.id.delayed).performClick();
        assertTrue(links.isFinishing());
        // monty is still links, so returning closes the review screen too.
        review.resume();
        assertTrue(review.get().isFinishing());
    }

    @Test
    public void eachImageOpensItsLinkInTheStoreAppWhenItResolvesElseTheFallback() {
        LinkListActivity links = Robolectric.buildActivity(LinkListActivity.class).setup().get();
        int[] images = {R.id.erin, R.id.fareed};
        String[] names = {"com.example.koi.wallpapers", "com.example.seaturtle.wallpapers"};
        for (int i = 0; i < 2; i++) {
            links.findViewById(images[i]).performClick();
            // Before the store app resolves, the web URL is used with no component.
            Intent fallback = nextStarted();
            assertEquals("https://play.google.com/store/apps/details?id=" + names[i], fallback.getDataString());
            assertNull(fallback.getComponent());

            storeAppResolves("market://details?id=" + names[i]);
            links.findViewById(images[i]).performClick();
            Intent store = nextStarted();
            assertEquals("market://details?id=" + names[i], store.getDataString());
            assertEquals(STORE, store.getComponent().getPackageName());
            // The store intent also carries FLAG_ACTIVITY_NEW_TASK.
            assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
    }
}
