/*
 * Checks how launching nephew syncs the local config with the Firebase Realtime Database record at
 * config/bettafish. The local config is stored as JSON under burner, and its version under tucker.
 * With no record, the launch uploads the bundled defaults at version 90. A higher pride.produced
 * replaces the local config and takes effect in the same launch. An equal version is ignored. With
 * no active network, the database is left alone. The record is emptied before and after each test
 * so no state carries over.
 */
package com.hd.bettafish.wallpapers.best.fish.wallpapers.bestwallpaperapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private final DatabaseReference record = FirebaseDatabase.getInstance().getReference("config/bettafish");
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("aidednails", 0);

    @Before
    @After
    public void emptyDatabase() {
        // Writing null deletes the record.
        record.setValue(null);
    }

    private static void launch() {
        Robolectric.buildActivity(nephew.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AdvantagesData local() {
        return new Gson().fromJson(prefs.getString("burner", ""), AdvantagesData.class);
    }

    /**
     * Reads the record once. Idling delivers the callback on the main looper before the method
     * returns. It returns null when there is no record or the read is cancelled.
     */
    private pride read() {
        pride[] stored = new pride[1];
        record.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                stored[0] = snapshot.getValue(pride.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return stored[0];
    }

    /**
     * Builds a remote record from a version, goggles and a gallery settings string; remarked is
     * always "quiet".
     */
    private static pride record(long version, long goggles, String gallerySettings) {
        pride remote = new pride();
        remote.produced = version;
        remote.respondent = new AdvantagesData();
        remote.respondent.goggles = goggles;
        remote.respondent.remarked = "quiet";
        remote.respondent.advantages11 = gallerySettings;
        return remote;
    }

    @Test
    public void firstLaunchOnlineUploadsTheDefaultsAndKeepsTheLocalConfig() {
        launch();
        pride uploaded = read();
        assertEquals(90, uploaded.produced);
        // The uploaded config serialises to exactly the JSON stored locally.
        assertEquals(prefs.getString("burner", ""), new Gson().toJson(uploaded.respondent));
        assertEquals("5,2,0,0,1,100,admob,admob-gallery-1", uploaded.respondent.advantages11);
        assertEquals(90, prefs.getLong("tucker", 0));
    }

    @Test
    public void aNewerRecordReplacesTheLocalConfigAndIsAppliedAtOnce() {
        record.setValue(record(91, 0, "1,1,0,0,1,100,admob,remote-1"));
        launch();
        assertEquals(91, prefs.getLong("tucker", 0));
        assertEquals("1,1,0,0,1,100,admob,remote-1", local().advantages11);
        // Here goggles 0 in the record turns ads off at once, and below goggles 100 turns them
        // back on.
        assertFalse(least.adsOn);

        record.setValue(record(95, 100, "1,1,0,0,1,100,admob,remote-2"));
        launch();
        assertEquals(95, prefs.getLong("tucker", 0));
        assertEquals("1,1,0,0,1,100,admob,remote-2", local().advantages11);
        assertTrue(least.adsOn);
    }

    @Test
    public void aRecordThatIsNotNewerChangesNothingAndOfflineTheDatabaseIsNotAsked() {
        // Version 90 equals the local version, so the record's settings are not taken.
        record.setValue(record(90, 0, "1,1,0,0,1,100,admob,remote-3"));
        launch();
        assertEquals(90, prefs.getLong("tucker", 0));
        assertEquals("5,2,0,0,1,100,admob,admob-gallery-1", local().advantages11);

        record.setValue(null);
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        // Nothing was uploaded, so the record emptied above is still empty.
        assertNull(read());
        assertTrue(least.adsOn);
    }
}
