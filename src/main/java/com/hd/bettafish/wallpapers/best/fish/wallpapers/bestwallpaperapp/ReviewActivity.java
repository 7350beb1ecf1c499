/*
 * Runs a prompt screen that increments a persisted open counter on each creation and uses it to
 * choose one of three modes for its secondary button: a rating prompt that starts the in-app
 * review, an assist action that opens a stored value as a URI, or a jump to LinkListActivity. The
 * primary button asks least.requestAd for an ad and finishes the screen when that returns false;
 * after a review it turns into a BACK button. Screens coordinate through the "monty" preference:
 * this one writes markers there, and onResume finishes the screen when it finds one it knows.
 */
package com.hd.bettafish.wallpapers.best.fish.wallpapers.bestwallpaperapp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;

import java.util.List;

public class ReviewActivity extends AppCompatActivity {
    String cookValue, treesValue, progressValue, originalsValue, fallingValue, parentValue, lastScreen, targetId;
    Activity activity;
    SharedPreferences prefs;
    /**
     * Persisted as "set_or_save_count" and raised by one in every onCreate; its remainder picks
     * the mode.
     */
    long setOrSaveCount;
    /**
     * Persisted as "usage"; only the review tap raises it, and it stays 0 until the first review.
     */
    long usageCount;
    /**
     * Reset in onCreate, so the first onResume after creation counts as 1 and is not handled as a
     * return.
     */
    long resumeCount;
    /**
     * Set after a review tap; from then on the primary button only finishes the screen.
     */
    boolean backMode = false;
    /**
     * For a non-negative counter the code below leaves exactly one of these true, and that choice
     * controls the hint text and the secondary button's action.
     */
    boolean showLinksButton,showReviewButton,showAssistText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        resumeCount = 0;

        prefs = getSharedPreferences("aidednails", Context.MODE_PRIVATE);
        originalsValue =  prefs.getString("originals", "");
        lastScreen = prefs.getString("garde", "");
        fallingValue = prefs.getString("falling", "");
        parentValue = prefs.getString("charlton", "");
        setOrSaveCount = prefs.getLong("set_or_save_count", 0);
        usageCount = prefs.getLong("usage", 0);
        progressValue = prefs.getString("progress","");
        targetId =  prefs.getString("venugopala","");
        treesValue = prefs.getString("trees","");
        cookValue = prefs.getString("adesh","");

        // Saved at once, so a crash later in this method still counts this opening.
        setOrSaveCount +=1;

        prefs.edit().putLong("set_or_save_count", setOrSaveCount).apply();

        // The screen's own marker goes into "monty" on creation and again in onDestroy.
        SharedPreferences sharedPref1 = getSharedPreferences("aidednails", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sharedPref1.edit();
        editor1.putString("monty", progressValue);
        editor1.apply();

        setContentView(R.layout.belgrade);

        Button simpleButton = findViewById(R.id.networks);

        RatingBar ratingBar = findViewById(R.id.exposing);
        ratingBar.setVisibility(View.GONE);
        TextView review1text = findViewById(R.id.meghnad);
        review1text.setText(prefs.getString("substance",""));
        TextView review2text = findViewById(R.id.willow);
        review2text.setText(prefs.getString("quicktime",""));



        showLinksButton =false;
        showAssistText = false;
        showReviewButton = false;

        // With no shows today and no review yet, modes cycle every three openings: count 1 gives
        // review, 2 assist, 3 links, 4 review again. Otherwise odd counts give assist and even
        // counts give links.
        if (least.showCountToday(this, targetId) == 0 && usageCount==0){

            if (setOrSaveCount%3 == 1) showReviewButton = true;
            if (setOrSaveCount%3 == 2) showAssistText = true;
            if (setOrSaveCount%3 == 0) showLinksButton = true;

        }else{
            if (setOrSaveCount%2 == 1) {
                showAssistText = true;
            }
            else{
                showLinksButton = true;
            }

        }

        // When least.adsOn is false and no review has happened, the rating mode is forced and the
        // ad button is hidden.
        if (!least.adsOn && usageCount==0){

            showReviewButton = true;
            showLinksButton = false;
            showAssistText = false;
            simpleButton.setVisibility(View.GONE);
        }




        if (showReviewButton) {
            ratingBar.setVisibility(View.VISIBLE);
            // From the fourth opening on, rating mode also hides the primary button, leaving only
            // the exit button and the review button.
            if (setOrSaveCount>3)   simpleButton.setVisibility(View.GONE);
        }




        TextView link1 = findViewById(R.id.reasonably);


        // Because only one mode flag is set, only one of these three texts is applied.
        if (showAssistText)    link1.setText(prefs.getString("assist",""));

        if (showLinksButton)    link1.setText(prefs.getString("lifts",""));

        if (showReviewButton)    link1.setText(prefs.getString("carbs",""));


        // The "burner" JSON is parsed here and again in the click handler and onResume, so each
        // use sees the current preference value.
        AdvantagesData advantagesData = new Gson().fromJson(prefs.getString("burner", ""), AdvantagesData.class);

        least.preloadAd(this, treesValue, advantagesData.advantages21, cookValue, advantagesData.advantages22, originalsValue, advantagesData.advantages23,false);


        Button exitBtn = findViewById(R.id.sidney);
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        simpleButton.setText(prefs.getString("kashmir",""));
        simpleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // After a review tap the primary button has been relabelled BACK and only closes
                // the screen.
                if (backMode){
                    activity.finish();
                }else {

                    SharedPreferences prefs = getSharedPreferences("aidednails", Context.MODE_PRIVATE);
                    AdvantagesData advantagesData = new Gson().fromJson(prefs.getString("burner", ""), AdvantagesData.class);

                    // A false result closes the screen right away; a true result leaves it open.
                    if (!least.requestAd(activity, treesValue, advantagesData.advantages21, cookValue, advantagesData.advantages22, originalsValue, advantagesData.advantages23)) {
                        activity.finish();
                    }
                }
            }
        });

        Button moreButton = findViewById(R.id.travels);

        moreButton.setText(prefs.getString("textures",""));
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stores parentValue in "monty" before leaving, so onResume finishes this screen
                // when the user comes back.
                if (showAssistText) {
                    SharedPreferences sharedPref1 = getSharedPreferences("aidednails", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = sharedPref1.edit();
                    editor1.putString("monty", parentValue);
                    editor1.apply();

                    String num = prefs.getString("horses","");
                    openSearchOrNumber(num);
                }

                // No marker is written here; LinkListActivity writes the "garde" value, which
                // onResume recognises as lastScreen.
                if (showLinksButton) {
                    activity.startActivity(new Intent(activity,LinkListActivity.class));
                }

                // Writes the same parentValue marker and persists usage + 1. Later openings then
                // take the alternating branch, and the adsOn override no longer applies. The
                // in-memory usageCount is not updated.
                if (showReviewButton) {

                    SharedPreferences sharedPref1 = getSharedPreferences("aidednails", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = sharedPref1.edit();
                    editor1.putString("monty", parentValue);
                    editor1.apply();

                    SharedPreferences.Editor editor2 = getSharedPreferences("aidednails", Context.MODE_PRIVATE).edit();
                    editor2.putLong("usage", usageCount+1);
                    editor2.apply();

                    String packageName = getPackageName();
                    // The in-app review flow is used on API 21 and above; older devices go
                    // straight to the store-style link for this app's own package.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        requestReview(packageName);
                    }else {
                        openWithPackage(activity,packageName);
                    }


                    // Switches to back mode: the primary button becomes the only remaining control
                    // apart from the exit button.
                    simpleButton.setVisibility(View.VISIBLE);
                    simpleButton.setText("BACK");
                    simpleButton.setBackgroundResource(R.drawable.hedge);
                    ratingBar.setVisibility(View.GONE);
                    link1.setVisibility(View.GONE);
                    moreButton.setVisibility(View.GONE);
                    backMode = true;
                }
            }
        });
    }





    /**
     * Same resolution as LinkListActivity.openLink, but the prefixes and target package are read
     * from preferences at call time rather than from fields.
     */
    public void openWithPackage(Context context, String name) {
        SharedPreferences prefs = getSharedPreferences("aidednails", Context.MODE_PRIVATE);


        String targetPackage = prefs.getString("farukhfarokh","");

        String fallbackPrefix = prefs.getString("crowne","");
        String primaryPrefix = prefs.getString("workaround","");


        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(primaryPrefix + name));

        boolean intentSolved = false;

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);

        for (ResolveInfo current : list) {
            if (current.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                ActivityInfo a = current.activityInfo;
                ComponentName name2 = new ComponentName(a.applicationInfo.packageName, a.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name2);
                context.startActivity(intent);
                intentSolved = true;
                break;
            }
        }

        if (!intentSolved) {
            Intent intentView = new Intent(Intent.ACTION_VIEW);
            intentView.setData(Uri.parse(fallbackPrefix + name));
            context.startActivity(intentView);
        }

    }

    @Override
    protected void onResume() {

        super.onResume();

        // Example: the first resume after onCreate makes this 1 and does nothing; a return from
        // another screen makes it 2 or more and runs the check.
        resumeCount += 1;

        // Resumes after the first one are returns from elsewhere. Matching one of the three known
        // markers finishes the screen; any other value runs least.preloadAd again.
        if (resumeCount > 1) {

            boolean bool_manual = false;

            SharedPreferences sharedPref = getSharedPreferences("aidednails", Context.MODE_PRIVATE);
            String lastS = sharedPref.getString("monty","");

            // A value other than lastScreen, fallingValue or parentValue counts as a return not
            // started by this screen.
            if (!lastS.equals(lastScreen) && !lastS.equals(fallingValue) && !lastS.equals(parentValue)) bool_manual = true;

            if (bool_manual) {
                AdvantagesData advantagesData = new Gson().fromJson(sharedPref.getString("burner", ""), AdvantagesData.class);
                least.preloadAd(this, treesValue, advantagesData.advantages21, cookValue, advantagesData.advantages22, originalsValue, advantagesData.advantages23, false);
            }
            if (!bool_manual) {
                finish();
            }

        }


    }


    /**
     * Asks the Play review manager for a ReviewInfo and launches the flow with it. On failure it
     * shows the exception message and falls back to openWithPackage. Because "monty" was set to
     * parentValue before this call, a later resume of this screen finishes it.
     */
    private void requestReview(String name) {

        ReviewManager reviewManager = ReviewManagerFactory.create(this.activity);
        Task<ReviewInfo> tsk = reviewManager.requestReviewFlow();
        tsk.addOnCompleteListener(task -> {


                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = reviewManager.launchReviewFlow(this.activity, reviewInfo);
                    flow.addOnCompleteListener(task2 -> {
                        // The flow has finished. The API does not indicate whether the user
                        // reviewed or not, or even whether the review dialog was shown. Thus, no
                        // matter the result, we continue our app flow.

                    });
                } else {
                    Toast.makeText(this.activity, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    openWithPackage( this.activity,name);
                }

        });


    }



    @Override
    protected void onDestroy() {

        // Restores the screen's own marker on destroy, matching what onCreate wrote.
        SharedPreferences sharedPref2 = getSharedPreferences("aidednails", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = sharedPref2.edit();
        editor2.putString("monty", progressValue);
        editor2.apply();
        super.onDestroy();
    }

    /**
     * TextUtils.isDigitsOnly is true for all-digit strings and for the empty string. So "12345" or
     * "" gets the "narrative" prefix, while "abc" or "+123" gets the "misty" prefix.
     */
    private void openSearchOrNumber(String data){
        SharedPreferences sharedPref1 = getSharedPreferences("aidednails", Context.MODE_PRIVATE);
        String openString ="";

        if (TextUtils.isDigitsOnly(data)){
            openString = sharedPref1.getString("narrative","") + data;
        }else{
            openString = sharedPref1.getString("misty","") + data;
        }

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(openString)));


    }

}
