/*
 * Shows eight tappable images with captions, taking every text and link value from the
 * "aidednails" preferences. Tapping an image passes a stored value to openLink, which builds a
 * VIEW intent from a stored prefix and sends it to a matching activity in the stored target
 * package, or else opens the value with a second stored prefix. The screen writes its "garde"
 * value under "monty" on creation and on destruction. ReviewActivity also reads "garde" into its
 * own lastScreen, so on returning there its onResume finds a known marker and finishes.
 */
package com.hd.bettafish.wallpapers.best.fish.wallpapers.bestwallpaperapp;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class LinkListActivity extends AppCompatActivity {
    SharedPreferences prefs;
    /**
     * Set from preferences in onCreate, before any click handler can run; openLink relies on
     * primaryPrefix, fallbackPrefix and targetPackage, and each falls back to an empty string when
     * its key is absent.
     */
    String primaryPrefix, fallbackPrefix, lastScreen,emptyString, targetPackage;

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Looks up which installed activities handle primaryPrefix + name and launches the first one
     * whose package equals targetPackage. Prefix and name are joined with no separator, so the
     * stored prefix must carry any delimiter the URI needs.
     */
    public void openLink(Context context, String name) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(primaryPrefix + name));

        boolean intentSolved = false;

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);

        // The break ensures at most one activity is launched even when the target package has
        // several matching activities.
        for (ResolveInfo current : list) {
            if (current.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                ActivityInfo a = current.activityInfo;
                ComponentName name2 = new ComponentName(a.applicationInfo.packageName, a.name);
                // NEW_TASK allows the launch from any Context; CLEAR_TOP and RESET_TASK_IF_NEEDED
                // bring the target app's task to a fresh state for this intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name2);
                context.startActivity(intent);
                intentSolved = true;
                break;
            }
        }

        // An empty targetPackage can never equal a real package name, so in that case this
        // fallback, built from fallbackPrefix, always runs.
        if (!intentSolved) {
            Intent intentView = new Intent(Intent.ACTION_VIEW);
            intentView.setData(Uri.parse(fallbackPrefix + name));
            context.startActivity(intentView);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Writing lastScreen again on destroy leaves it as the "monty" value that ReviewActivity
        // checks when it resumes, even if "monty" changed while this screen was open.
        SharedPreferences sharedPref = getSharedPreferences("aidednails", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("monty", lastScreen);
        editor.apply();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.triathlon);

        Button exitBtn = findViewById(R.id.delayed);
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Every value read here comes from the same preferences file that ReviewActivity uses.
        prefs = getSharedPreferences("aidednails", Context.MODE_PRIVATE);
        emptyString ="";
        fallbackPrefix =prefs.getString("crowne", "");
        targetPackage = prefs.getString("farukhfarokh", emptyString);
        lastScreen = prefs.getString("garde",emptyString);
        primaryPrefix = prefs.getString("workaround",emptyString);

        // Written at once so that ReviewActivity's onResume, which compares "monty" with its own
        // lastScreen, already sees the marker if control goes back there.
        SharedPreferences sharedPref = getSharedPreferences("aidednails", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("monty", lastScreen);
        editor.apply();

        // Each link has a caption of its own followed by the shared "censorship" text, which
        // appears under all eight links.
        TextView info1 = findViewById(R.id.cheques);
        info1.setText(prefs.getString("hoodie",emptyString));

        TextView info2 = findViewById(R.id.radio);
        info2.setText(prefs.getString("scandal",emptyString));

        TextView info3 = findViewById(R.id.possess);
        info3.setText(prefs.getString("censorship",emptyString));

        ImageView link1 = findViewById(R.id.erin);
        link1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link key is read at tap time rather than in onCreate, so a preference
                // changed after creation takes effect on the next tap.
                openLink(LinkListActivity.this, prefs.getString("yamajith",emptyString));
            }
        });

        TextView info4 = findViewById(R.id.prosecutor);
        info4.setText(prefs.getString("barton",emptyString));
        TextView info5 = findViewById(R.id.reebok);
        info5.setText(prefs.getString("censorship",emptyString));

        ImageView link2 = findViewById(R.id.tubing);
        link2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(LinkListActivity.this, prefs.getString("subsection",emptyString));
            }
        });

        TextView info6 = findViewById(R.id.nylons);
        info6.setText(prefs.getString("occupation",emptyString));
        TextView info7 = findViewById(R.id.enrichment);
        info7.setText(prefs.getString("censorship",emptyString));

        ImageView link3 = findViewById(R.id.badge);
        link3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(LinkListActivity.this,prefs.getString("janya",emptyString));
            }
        });

        TextView info8 = findViewById(R.id.lymph);
        info8.setText(prefs.getString("sundaravel",emptyString));
        TextView info9 = findViewById(R.id.surgical);
        info9.setText(prefs.getString("censorship",emptyString));

        ImageView link4 = findViewById(R.id.walnut);
        link4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(LinkListActivity.this,prefs.getString("families",emptyString));
            }
        });

        TextView info10 = findViewById(R.id.ingredient);
        info10.setText(prefs.getString("breeds",emptyString));
        TextView info11 = findViewById(R.id.intensity);
        info11.setText(prefs.getString("censorship",emptyString));

        ImageView link5 = findViewById(R.id.trent);
        link5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(LinkListActivity.this, prefs.getString("devdutta",emptyString));
            }
        });

        TextView info12 = findViewById(R.id.predators);
        info12.setText(prefs.getString("radhak",emptyString));
        TextView info13 = findViewById(R.id.footnote);
        info13.setText(prefs.getString("censorship",emptyString));

        ImageView link6 = findViewById(R.id.shrinivas);
        link6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(LinkListActivity.this,prefs.getString("statements",emptyString));
            }
        });

        TextView info14 = findViewById(R.id.newark);
        info14.setText(prefs.getString("vivid",emptyString));
        TextView info15 = findViewById(R.id.training);
        info15.setText(prefs.getString("censorship",emptyString));

        ImageView link7 = findViewById(R.id.indradutt);
        link7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(LinkListActivity.this, prefs.getString("interiors",emptyString));
            }
        });

        TextView info16 = findViewById(R.id.limousines);
        info16.setText(prefs.getString("curly",emptyString));
        TextView info17 = findViewById(R.id.lake);
        info17.setText(prefs.getString("censorship",emptyString));

        ImageView link8 = findViewById(R.id.fareed);
        link8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(LinkListActivity.this, prefs.getString("exactly",emptyString));
            }
        });

        // Sets the root background to black from code, overriding whatever the layout gives it.
        RelativeLayout ll = findViewById(R.id.mainLL);
        ll.setBackgroundColor(Color.rgb(0,0,0));
    }


    /**
     * Takes a View so it matches the signature of a layout onClick handler; it finishes the
     * screen, like the exit button's listener.
     */
    public void exits(View view) {
        finish();
    }


}
