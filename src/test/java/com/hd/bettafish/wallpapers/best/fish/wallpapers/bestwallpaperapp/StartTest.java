package com.hd.bettafish.wallpapers.best.fish.wallpapers.bestwallpaperapp;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.widget.Gallery;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsGalleryAndLoadsConfig() {
        nephew activity = Robolectric.buildActivity(nephew.class).setup().get();
        Gallery gallery = activity.findViewById(R.id.inbanathan);
        assertEquals(3, gallery.getAdapter().getCount());
        SharedPreferences prefs = activity.getSharedPreferences("aidednails", 0);
        assertEquals("drawable", prefs.getString("clubs", ""));
        AdvantagesData data = new Gson().fromJson(prefs.getString("burner", ""), AdvantagesData.class);
        assertEquals(100, data.goggles);
    }
}
