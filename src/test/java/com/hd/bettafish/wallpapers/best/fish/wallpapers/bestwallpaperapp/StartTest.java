/*
 * Launches nephew once and checks the first-run state. The gallery has one laid-out child with a
 * drawable for each entry of the continents array. The bundled config is written to "aidednails"
 * twice, as separate string values and as the JSON under burner, and its version 90 is stored in
 * tucker.
 */
package com.hd.bettafish.wallpapers.best.fish.wallpapers.bestwallpaperapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.SharedPreferences;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theLauncherShowsTheGalleryFullAndLoadsTheBundledConfig() {
        nephew activity = Robolectric.buildActivity(nephew.class).setup().get();
        Gallery gallery = activity.findViewById(R.id.inbanathan);
        int wallpapers = activity.getResources().getStringArray(R.array.continents).length;
        assertEquals(wallpapers, gallery.getAdapter().getCount());
        // Every thumbnail is laid out as a child, not only the visible ones.
        assertEquals(wallpapers, gallery.getChildCount());
        for (int i = 0; i < wallpapers; i++) assertNotNull(((ImageView) gallery.getChildAt(i)).getDrawable());

        SharedPreferences prefs = activity.getSharedPreferences("aidednails", 0);
        assertEquals("drawable", prefs.getString("clubs", ""));
        assertEquals("Betta Fish Wallpapers", prefs.getString("marvin", ""));
        AdvantagesData config = new Gson().fromJson(prefs.getString("burner", ""), AdvantagesData.class);
        // becomes is stored as a string, so it is parsed before being compared with the long
        // goggles.
        assertEquals(Long.parseLong(prefs.getString("becomes", "")), config.goggles);
        assertEquals(prefs.getString("enabling11", ""), config.advantages11);
        assertEquals(prefs.getString("horses", ""), config.adsl);
        assertEquals(90, prefs.getLong("tucker", 0));
    }
}
