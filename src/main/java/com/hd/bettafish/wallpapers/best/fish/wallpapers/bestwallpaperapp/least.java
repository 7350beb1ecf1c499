/*
 * Manages interstitial ads from three networks (Google Mobile Ads, Audience Network and Unity Ads)
 * across named placements, with daily show and click caps and a settings object kept as JSON in
 * preferences. startConfig or initAds reads values that loadBundledConfig decoded into
 * preferences, applyConfig turns the JSON into settings, decides whether ads run this launch and
 * calls preloadAd, and requestAd later shows a loaded ad or starts a load that shows on arrival.
 * loadAd writes many static fields (network name, unit id, placement, settings) that the SDK
 * callbacks read later, so only one load runs at a time. Counters are preference longs keyed by a
 * prefix, today's date digits and a placement name. initAds parses numbers from those preferences,
 * so loadBundledConfig's keys need to be present first.
 */
package com.hd.bettafish.wallpapers.best.fish.wallpapers.bestwallpaperapp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

/**
 * Shared ad state for the whole app, held in static fields. Settings and daily counters live in
 * the "aidednails" preferences file. loading allows one ad load at a time, and showing allows
 * one show at a time.
 */
public class least {
    /**
     * showOnLoad is read by every network's load callback to decide whether the ad is shown as
     * soon as it arrives; loadAd copies it from its hoops argument.
     */
    private static boolean loading=false, toastsOn,
            showing, showOnLoad;
    public static boolean adsOn;

    /**
     * Config version read from the database child "produced"; startConfig compares it with fever
     * to decide whether to download the remote config.
     */
    private static Long oldsmobile;

    private static SharedPreferences walking;
    private static String lubbock;
    /**
     * grateful is the ad unit id of the current load and citysearch its network name, both checked
     * by isAdReady; pairs is the placement the current load is for, used in counter keys;
     * craigslist is the placement requestAd chose.
     */
    private static String grateful, citysearch, pairs, craigslist;
    /**
     * The loaded Google interstitial; it is set to null when a new load starts, when loading fails
     * and once the ad has been shown.
     */
    public static InterstitialAd ascension;
    /**
     * Activities saved so SDK callbacks, which run later, can reach preferences and show ads;
     * toilets is the one the callbacks use.
     */
    private static Activity direct,toilets,samsung, anemia;
    /**
     * paragon is the application context saved by loadAd and laos the one saved by requestAd; both
     * are used for toasts.
     */
    private static Context paragon, laos;
    /**
     * Game id and placement id split from a Unity unit id of the form "game#placement"; showAd
     * passes yogesh to UnityAds.show.
     */
    private static String john="", yogesh="";
    /**
     * The Audience Network interstitial of the current load, cleared on dismissal, click and
     * error.
     */
    private static com.facebook.ads.InterstitialAd saatvik;
    /**
     * Show listener for Unity ads; isAdReady treats a null value as no Unity ad prepared.
     */
    private static IUnityAdsShowListener thrice;

    /**
     * geophysics holds the settings of the load in progress, read by the load callbacks;
     * ordination is the settings picked by requestAd or preloadAd; couch is preloadAd's pick.
     */
    private static ConfigValues geophysics, ordination, couch;

    private static long saurabh;
    /**
     * smarajit is true once a Google ad has loaded and each is true while a Unity ad is loaded;
     * isAdReady returns these. showOnStart is startConfig's show flag.
     */
    private static boolean smarajit, voyeurweb, each, showOnStart;

    /**
     * keeps holds the "manjunath" value used as fallback for "local"; ridge is preloadAd's chosen
     * placement and ryna the placement of the latest showAd call, used in click counter keys.
     */
    private static String keeps, loop,ridge,ryna;
    /**
     * Database instance, set in startConfig only when the device is online; fetchRemoteConfig and
     * uploadDefaultConfig use it.
     */
    private static FirebaseDatabase quoted;
    /**
     * The six preloadAd arguments (three placements, each with its settings string), kept so a
     * failed load can call preloadAd again with the same triple.
     */
    private static String schneider,demon,myth,poverty,irons,sierra;
    /**
     * buddy counts loadAd calls this launch and is reset to zero by initAds; indian is parsed from
     * "rise".
     */
    private static int buddy, indian;
    /**
     * Version of the bundled config, parsed from the "local" preference; it is stored with saved
     * or uploaded defaults.
     */
    private static long worker;
    /**
     * slovenia is the empty-string default for preference lookups. north, bhargyaraj and
     * appendices are the network names that select the Unity, Audience Network and Google
     * branches.
     */
    private static String slovenia, north, bhargyaraj, appendices;
    /**
     * Version of the config now stored in "burner"; zero means no config has been saved yet.
     */
    private static Long fever;
    /**
     * Request object built for each Google interstitial load.
     */
    private static AdRequest acaryanandana;

    /**
     * Reads the raw resource, decodes it with fraser using a key that martinique derives from two
     * fixed strings, and stores each line's quoted name and value in preferences. IOException is
     * logged and leaves the preferences unchanged.
     */
    public static void loadBundledConfig(Activity nonsville){
        BufferedReader reader = null;
        try{

            SharedPreferences watermark= nonsville.getSharedPreferences("aidednails", Context.MODE_PRIVATE);



            InputStream is = nonsville.getResources().openRawResource(R.raw.impairment);
            reader = new BufferedReader(new InputStreamReader(is));
            // available() sets the buffer size, and one read call fills it with the resource text.
            int size=is.available();
            char[] buffer = new char[size];
            reader.read(buffer);
            reader.close();

            String str=new String(buffer);
            // The key is the hex text martinique returns, so fraser pairs each decoded byte with
            // one character of that hex text.
            String realKey=martinique("com.hd.bettafish.wallpapers.best.fish.wallpapers.bestwallpaperappgoogle","pparepapllawtseb.srepapllaw.hsif.tseb.srepapllaw.hsifatteb.dh.moc");
            str=fraser(str,realKey)







                    ;

            SharedPreferences.Editor fire = watermark.edit();
            // Each line is split on double quotes. A line "a":"b" gives the parts "", a, :, b, so
            // part 1 becomes the preference name and part 3 its value. Lines with fewer than four
            // parts are skipped.
            String[] lines=str.split("\n");
            for(int i=0;i<lines.length;i++){
                String[] line1=lines[i].split("\"");
                if(line1.length>3){
                    fire.putString(line1[1],line1[3]);
                }
            }
            // apply writes in the background, but later getString calls on the same preferences
            // already see these values.
            fire.apply();

        }catch (IOException ex){
            Log.e("ContentValues", ex.getMessage());
        }finally {
            if(reader!=null){
                try {
                    reader.close();
                }catch (IOException ex){
                    Log.e("ContentValues", ex.getMessage());
                }
            }
        }
    }

    /**
     * Returns how many times placement mak was shown today. The key is "expects", the date with
     * its dashes removed (yyyy-mm-dd becomes yyyymmdd) and the placement name. A new day gives a
     * new key, so counts restart at zero with no reset step; a key never written returns 0.
     */
    public static long showCountToday(Activity byomkes, String mak){


        // java.sql.Date.toString formats as yyyy-mm-dd in the default time zone, so the day
        // boundary follows the device's local time.
        Date date = new Date(System.currentTimeMillis());

        String date1=date.toString();
        if(date1==null){
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            date1 = dateFormat.format(new java.util.Date());
        }
        date1=date1.replace("-","");
        String key="expects"+date1+mak;

        SharedPreferences postfix = byomkes.getSharedPreferences("aidednails", Context.MODE_PRIVATE);
        return postfix.getLong(key,0);
    }

    /**
     * Same as showCountToday, but for today's clicks under the "pseudo" prefix.
     */
    private static long clickCountToday(Activity byomkes, String mak){


        Date date = new Date(System.currentTimeMillis());

        String date1=date.toString();
        if(date1==null){
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            date1 = dateFormat.format(new java.util.Date());
        }
        date1=date1.replace("-","");
        String key="pseudo"+date1+mak;

        SharedPreferences postfix = byomkes.getSharedPreferences("aidednails", Context.MODE_PRIVATE);
        return postfix.getLong(key,0);
    }


    // XORs each character of value with a repeating key and returns the result as hex
    private static String martinique(String value, String key) {


        // The key is doubled until it is at least as long as value, so key.charAt(i) is in range
        // for every i.
        while (key.length() < value.length())
            key = key + key;
        String del ="";

        for (int i = 0; i < value.length(); i++){

            int k1 = Integer.valueOf(value.charAt(i));
            int k2 = Integer.valueOf(key.charAt(i));

            // Each code is XORed with the key's code; for example 'A' (0x41) with 'B' (0x42) gives
            // 3.
            String hex = Integer.toHexString(k1 ^ k2);

            // Single digits get a leading zero, so 3 becomes "03" and each character of value
            // normally becomes two hex digits, which fraser's two-digit steps expect.
            if(hex.length()<2)hex="0"+hex;

            if(i==0)del=hex;
            else del+=hex;
        }


        return del;
    }

    // Decodes a hex string by XOR-ing each byte with a repeating key
    private static String fraser(String str1, String str2){
        StringBuilder newString = new StringBuilder();
        // One key character is needed per decoded byte, so the key is doubled until it covers half
        // of str1's length.
        while(str2.length() < str1.length()/2)
            str2 = str2 + str2;

        for (int i=0; i<str1.length(); i+=2){
            String mm=str1.substring(i, i+2);
            int k = Integer.parseInt(mm, 16);
            int l=str2.charAt(i/2);
            newString.append(Character.toString((char)(k^l)));
        }

        return newString.toString();
    }



    /**
     * Public start-up entry. show is kept in showOnStart and becomes the show-on-load flag for the
     * placement applyConfig picks.
     */
    public static void startConfig(Activity stupid, boolean show){
        showOnStart=show;
        // initAds must run first. It sets slovenia, the default every lookup below relies on, and
        // it sets worker.
        initAds(stupid);

        SharedPreferences sipping= stupid.getSharedPreferences("aidednails", Context.MODE_PRIVATE);


        samsung=stupid;
        // "burner" holds the config JSON; when it is missing, getString returns the empty default
        // and fever stays 0.
        String json = sipping.getString("burner", slovenia);






        fever=0L;
        if (!(json.equals(slovenia))) {
            fever=sipping.getLong("tucker",0);


        }
        // With no stored config or a zero version, defaults are written with version worker, so
        // fever is never 0 when applyConfig runs.
        if(fever==0){
            saveDefaultConfig(stupid);
            fever=worker;
        }


        // The local config is applied before the remote check, so ads can start without waiting
        // for the network.
        applyConfig(stupid);






        if(isOnline(stupid)){
            try {

                // oldsmobile is cleared so the listener below sets it from this read alone.
                oldsmobile=null;

                FirebaseApp.initializeApp(stupid);
                quoted=FirebaseDatabase.getInstance();

                String fabricaiton13=sipping.getString("chandler", slovenia);
                // The database path is the "chandler" preference followed by the "nashville"
                // preference; fetchRemoteConfig and uploadDefaultConfig build the same path.
                DatabaseReference myRef = quoted.getReference(fabricaiton13+sipping.getString("nashville", slovenia));


                myRef
                        .child("produced")
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                // getValue returns null when the "produced" child does not exist.
                                oldsmobile = dataSnapshot.getValue(Long.class);



                                // A missing remote version means no record exists yet, so the
                                // bundled defaults are uploaded and the remote version is taken as
                                // worker.
                                if(oldsmobile==null){
                                    uploadDefaultConfig(samsung);
                                    oldsmobile=worker;


                                }

                                // Only a strictly newer remote version triggers a download: remote
                                // 5 against local 4 fetches, while equal versions keep the local
                                // config.
                                if(oldsmobile>fever){
                                    fetchRemoteConfig(samsung);
                                }

                            }

                            @Override
                            public void onCancelled(DatabaseError error) {

                                // A cancelled read leaves the local config in use and only shows a
                                // toast when toastsOn is set.
                                if(toastsOn)Toast.makeText(samsung, error.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        });




            }catch (Exception e){
                if(toastsOn)Toast.makeText(stupid, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Reads the whole record at the configured path. Its respondent is saved as the new config
     * JSON, with produced as its version. applyConfig then runs again so the new settings take
     * effect at once.
     */
    private static void fetchRemoteConfig(Activity glans28){
        SharedPreferences lumberletter= glans28.getSharedPreferences("aidednails", Context.MODE_PRIVATE);

        String fabricaiton13=lumberletter.getString("chandler", slovenia);
        DatabaseReference myRef = quoted.getReference(fabricaiton13+lumberletter.getString("nashville", slovenia));
        myRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Firebase maps the record into pride; a missing record gives null, and nothing is
                // stored then.
                pride post =dataSnapshot.getValue(pride.class);
                if(post!=null) {

                    SharedPreferences lumberletter = samsung.getSharedPreferences("aidednails", Context.MODE_PRIVATE);
                    SharedPreferences.Editor fore = lumberletter.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(post.respondent);
                    fore.putString("burner", json);
                    // The version is saved beside the config so the next startConfig compares the
                    // remote version against this one.
                    fore.putLong("tucker", post.produced);
                    fore.apply();

                    applyConfig(samsung);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // This toast is shown whether or not toastsOn is set.
                Toast.makeText(samsung, databaseError.getMessage(), Toast.LENGTH_LONG).show();

            }
        });
    }



    /**
     * Returns true only when there is an active network and it reports being connected; no active
     * network gives false.
     */
    private static boolean isOnline(Activity activity) {
        ConnectivityManager providence =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo conserve = providence.getActiveNetworkInfo();
        if (conserve != null)
            return conserve.isConnected();
        else
            return false;
    }


    /**
     * Turns the stored config JSON into AdvantagesData, rolls whether ads run this launch, sets
     * toastsOn and asks preloadAd to load the first qualifying placement of the configured triple.
     */
    private static void applyConfig(Activity activity){
        SharedPreferences lumberletter= activity.getSharedPreferences("aidednails", Context.MODE_PRIVATE);
        String json2 = lumberletter.getString("burner", slovenia);
        Gson gson = new Gson();
        AdvantagesData rs=gson.fromJson(json2, AdvantagesData.class);

        Random raison=new Random();
        // nextInt(100)+1 is in 1..100, and ads stay on when the roll is at most goggles. With
        // goggles 30 about 30% of launches get ads; 100 turns them on every time and 0 turns them
        // off.
        if(raison.nextInt(100)+1>rs.goggles)adsOn=false;
        else adsOn=true;
        // toastsOn is turned on when the config's remarked value equals the "stanton" preference.
        String iwas19=lumberletter.getString("stanton", slovenia);
        // toastsOn turns on the error toasts used throughout this class.
        if(rs.remarked.equals(iwas19)) toastsOn=true;
        else toastsOn=false;
        // The three placement names come from preferences and are paired with settings strings
        // advantages11, advantages12 and advantages13, tried in the order depression, skye,
        // advertise.
        String addressed14=lumberletter.getString("advertise", slovenia);
        String corour17=lumberletter.getString("depression", slovenia);
        String catering20=lumberletter.getString("skye", slovenia);


        // preloadAd receives showOnStart, so an ad loaded now is shown as soon as it arrives when
        // startConfig was asked to show.
        preloadAd(activity,corour17,rs.advantages11,catering20,rs.advantages12,addressed14,rs.advantages13, showOnStart);







    }

    /**
     * Builds the default config from preferences filled by loadBundledConfig and saves it as JSON
     * with version worker. The numeric fields use Long.parseLong, so a missing or empty preference
     * for any of them throws NumberFormatException.
     */
    private static void saveDefaultConfig(Activity ann50){
        SharedPreferences lumberletter=ann50.getSharedPreferences("aidednails", Context.MODE_PRIVATE);
        AdvantagesData observed = new AdvantagesData();
        observed.dayasagara=Long.parseLong(lumberletter.getString("conserve", slovenia));
        observed.advantages26 =lumberletter.getString("enabling26","");
        observed.abhimand=Long.parseLong(lumberletter.getString("surfers", slovenia));
        observed.advantages25 =lumberletter.getString("enabling25","");
        observed.advantages11 =lumberletter.getString("enabling11","");
        observed.advantages12 =lumberletter.getString("enabling12","");
        observed.advantages16 =lumberletter.getString("enabling16","");
        observed.advantages21 =lumberletter.getString("enabling21","");
        observed.advantages33 =lumberletter.getString("enabling33","");
        observed.advantages36 =lumberletter.getString("enabling36","");
        observed.dues =lumberletter.getString("stylus", slovenia);
        observed.goggles=Long.parseLong(lumberletter.getString("becomes", slovenia));
        observed.advantages31 =lumberletter.getString("enabling31","");
        observed.advantages23 =lumberletter.getString("enabling23","");
        observed.advantages24 =lumberletter.getString("enabling24","");
        observed.hemamdar =lumberletter.getString("karate", slovenia);
        observed.advantages32 =lumberletter.getString("enabling32","");
        observed.advantages13 =lumberletter.getString("enabling13","");
        observed.string=Long.parseLong(lumberletter.getString("proved", slovenia));
        observed.advantages15 =lumberletter.getString("enabling15","");
        observed.advantages35 =lumberletter.getString("enabling35","");
        // clerical starts at 0 in the defaults, the same as in uploadDefaultConfig.
        observed.clerical=0L;
        observed.advantages34 =lumberletter.getString("enabling34","");
        observed.advantages14 =lumberletter.getString("enabling14","");
        observed.remarked =lumberletter.getString("faux", slovenia);
        observed.advantages22 =lumberletter.getString("enabling22","");
        observed.adsl =lumberletter.getString("horses", slovenia);

        Gson gson = new Gson();
        String json = gson.toJson(observed);
        SharedPreferences.Editor fore = lumberletter.edit();
        // The version is saved together with the config, so startConfig and initAds find a non-zero
        // fever next time.
        fore.putLong("tucker",worker);
        fore.putString("burner", json);
        fore.apply();
    }


    /**
     * Uploads the same defaults as saveDefaultConfig, wrapped with version worker, to the database
     * path. It needs quoted, so it only runs from startConfig's listener after Firebase is set up.
     */
    private static void uploadDefaultConfig(Activity activity){
        SharedPreferences lumberletter=activity.getSharedPreferences("aidednails", Context.MODE_PRIVATE);
        AdvantagesData sikkim = new AdvantagesData();
        sikkim.advantages21 =lumberletter.getString("enabling21","");
        sikkim.dayasagara=Long.parseLong(lumberletter.getString("conserve", slovenia));
        sikkim.advantages35 =lumberletter.getString("enabling35","");
        sikkim.adsl =lumberletter.getString("horses", slovenia);
        sikkim.clerical=0L;
        sikkim.advantages15 =lumberletter.getString("enabling15","");
        sikkim.advantages26 =lumberletter.getString("enabling26","");
        sikkim.advantages25 =lumberletter.getString("enabling25","");
        sikkim.advantages22 =lumberletter.getString("enabling22","");
        sikkim.advantages24 =lumberletter.getString("enabling24","");
        sikkim.advantages13 =lumberletter.getString("enabling13","");
        sikkim.advantages23 =lumberletter.getString("enabling23","");
        sikkim.remarked =lumberletter.getString("faux", slovenia);
        sikkim.hemamdar =lumberletter.getString("karate", slovenia);
        sikkim.advantages11 =lumberletter.getString("enabling11","");
        sikkim.advantages36 =lumberletter.getString("enabling36","");
        sikkim.string=Long.parseLong(lumberletter.getString("proved", slovenia));
        sikkim.advantages31 =lumberletter.getString("enabling31","");
        sikkim.advantages14 =lumberletter.getString("enabling14","");
        sikkim.advantages34 =lumberletter.getString("enabling34","");
        sikkim.advantages32 =lumberletter.getString("enabling32","");
        sikkim.advantages16 =lumberletter.getString("enabling16","");
        sikkim.dues =lumberletter.getString("stylus", slovenia);
        sikkim.advantages33 =lumberletter.getString("enabling33","");
        sikkim.abhimand=Long.parseLong(lumberletter.getString("surfers", slovenia));
        sikkim.goggles=Long.parseLong(lumberletter.getString("becomes", slovenia));
        sikkim.advantages12 =lumberletter.getString("enabling12","");
        // pride pairs the config with its version, the same shape fetchRemoteConfig reads back and
        // the version startConfig reads from "produced".
        pride locking = new pride();
        locking.produced=worker;
        locking.respondent=sikkim;
        String fabricaiton13=lumberletter.getString("chandler", slovenia);
        DatabaseReference myRef = quoted.getReference(fabricaiton13+lumberletter.getString("nashville", slovenia));
        // setValue replaces the whole record at the path.
        myRef.setValue(locking);
    }


    /**
     * Initialises the ad SDKs and resets per-launch state. startConfig also calls it.
     */
    public static void initAds(Activity svs){
        // The Google SDK starts with an empty completion listener; loads do not wait for it.
        MobileAds.initialize(svs, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AudienceNetworkAds.initialize(svs);

        // slovenia is the default for every lookup below and in the other methods; before this
        // line it is null.
        slovenia ="";
        loop ="-";

        SharedPreferences grin= svs.getSharedPreferences("aidednails", Context.MODE_PRIVATE);
        // bundi comes from "local", falling back to "manjunath"; the assignment inside the
        // argument also stores the "manjunath" value in keeps, which worker uses as its fallback.
        // A value that is not a number throws NumberFormatException.
        int bundi = Integer.parseInt(grin.getString("local",keeps=grin.getString("manjunath", slovenia)));

        worker=Long.parseLong(grin.getString("local",keeps));

        // Placement names read from preferences; each one is the suffix of a "relays" key written
        // below.
        String vodafone=grin.getString("malware", slovenia), grant=grin.getString("trees", slovenia), arrangement = grin.getString("storms", slovenia),
                moment=grin.getString("zodiac", slovenia), shri=grin.getString("forwarded", slovenia), shri2=grin.getString("border", slovenia),
                shri3=grin.getString("robot", slovenia), shri4=grin.getString("skye", slovenia), shri5=grin.getString("originals", slovenia), shri6=grin.getString("advertise", slovenia),
                shri7=grin.getString("orleans", slovenia), shri8=grin.getString("adesh", slovenia), shri9=grin.getString("paramesh", slovenia), shri10=grin.getString("depression", slovenia),
                shri11=grin.getString("thangavel", slovenia), shri12=grin.getString("erickson", slovenia), shri13=grin.getString("kularanjan", slovenia), shri14=grin.getString("meets", slovenia);

        // Session flags: ads are on until applyConfig rolls, no load or show is pending, and toasts
        // are off.
        adsOn=true;
        loading=false;
        toastsOn=false;
        showing=false;







        SharedPreferences.Editor talent = grin.edit();

        // These three counters are set to zero on each launch.
        talent.putLong("petite", 0);

        talent.putLong("pack", 0);
        talent.putLong("brooke", 0);

        // each placement gets a random value between 1 and bundi
        Random rn = new Random();

        // Each placement gets its own threshold in 1..bundi, drawn fresh each launch.
        // skipByFrequency shows a placement only while its threshold is below the configured
        // limit. bundi must be at least 1, or nextInt throws.
        talent.putLong("relays"+moment, rn.nextInt(bundi)+1);
        talent.putLong("relays"+shri8, rn.nextInt(bundi)+1);
        talent.putLong("relays"+shri11, rn.nextInt(bundi)+1);
        talent.putLong("relays"+shri12, rn.nextInt(bundi)+1);
        talent.putLong("relays"+shri3, rn.nextInt(bundi)+1);
        talent.putLong("relays"+grant, rn.nextInt(bundi)+1);
        talent.putLong("relays"+arrangement, rn.nextInt(bundi)+1);
        talent.putLong("relays"+shri4, rn.nextInt(bundi)+1);
        talent.putLong("relays"+shri9, rn.nextInt(bundi)+1);
        talent.putLong("relays"+shri, rn.nextInt(bundi)+1);
        talent.putLong("relays"+shri7, rn.nextInt(bundi)+1);
        talent.putLong("relays"+shri14, rn.nextInt(bundi)+1);
        talent.putLong("relays"+shri10, rn.nextInt(bundi)+1);
        talent.putLong("relays"+shri5, rn.nextInt(bundi)+1);
        talent.putLong("relays"+vodafone, rn.nextInt(bundi)+1);
        talent.putLong("relays"+shri2, rn.nextInt(bundi)+1);
        talent.putLong("relays"+shri6, rn.nextInt(bundi)+1);
        talent.putLong("relays"+shri13, rn.nextInt(bundi)+1);

        // buddy counts load attempts this launch. isAdReady reports nothing loaded until loadAd
        // has run at least once.
        buddy=0;




        // lubbock is appended to error log messages in isAdReady, requestAd and loadAd.
        lubbock =grin.getString("toolkit", slovenia);
        indian = Integer.parseInt(grin.getString("rise",keeps=grin.getString("manjunath", slovenia)));

        // These three values are compared with each settings' seventhText to choose the ad
        // network.
        north =grin.getString("debates", slovenia);
        bhargyaraj =grin.getString("machining", slovenia);

        appendices =grin.getString("greenwich", slovenia);



        // Same version check as startConfig, so initAds on its own still leaves a usable config.
        fever=0L;
        if (!(grin.getString("burner", slovenia).equals(slovenia))) {
            fever=grin.getLong("tucker",0);


        }

        if(fever==0){
            saveDefaultConfig(svs);
            fever=worker;
        }


    }




    /**
     * Returns true only when the last load used the same network (googleMap) and unit id (id) and
     * that network reports an ad ready. A request for a Google ad with unit X after an Audience
     * Network load returns false, which makes requestAd start a new load.
     */
    private static boolean isAdReady(Activity act,String googleMap, String id){
        toilets=act;






        // citysearch is null before any load and after preloadAd found no placement.
        if(citysearch==null)return false;


        if(!(citysearch.equals(googleMap)))return false;
        if(!(grateful.equals(id)))return false;
        if(direct==null)return false;
        if(act==null)return false;

        try {
            // buddy is 0 until loadAd has run this launch, so no ad counts as ready before then.
            if(buddy==0)return false;


            // appendices, bhargyaraj and north select the Google Mobile Ads, Audience Network and
            // Unity branches, the same way as in loadAd.
            if(googleMap.equals(appendices)){
                if(ascension==null)return false;
                return smarajit;
            }
            else if(googleMap.equals(bhargyaraj)){
                if(saatvik==null)return false;
                // For Audience Network the SDK itself reports whether the ad has loaded.
                return saatvik.isAdLoaded();
            }
            else if(googleMap.equals(north)){
                if(thrice==null)return false;
                return each;
            }



        }catch(Exception e){
            Log.e("maximizing", e.getMessage()+ lubbock);

            if(toastsOn)Toast.makeText(laos, e.getMessage(), Toast.LENGTH_LONG).show();

        }
        return false;

    }




    /**
     * Returns the placement of the most recent showAd call, or null before any show this launch.
     */
    public static String lastShownPlacement(){
        return ryna;
    }

    /**
     * Shows the ad of network pindance and records laughter as the shown placement. For each
     * network it copies "falling" into "monty", blocks a second show while one is pending, adds
     * one to today's show counts and then calls the SDK.
     */
    private static void showAd(Activity hard57,String pindance, String laughter){
        SharedPreferences laughter71= hard57.getSharedPreferences("aidednails", Context.MODE_PRIVATE);


        ryna =laughter;


        try {


            // This value is written to "monty" on every show attempt.
            String wallace=laughter71.getString("falling", slovenia);

            if(pindance.equals(appendices)) {
                if (ascension != null) {
                    laughter71.edit().putString("monty", wallace).apply();


                    // showing blocks a second show until a callback of the current ad clears it.
                    // "monty" is still written before this check.
                    if(showing)return;
                    else showing=true;


                    SharedPreferences.Editor tucker = laughter71.edit();
                    Date date = new Date(System.currentTimeMillis());
                    String madonnas=date.toString();
                    if(madonnas==null){
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        madonnas = dateFormat.format(new java.util.Date());
                    }
                    // The show is counted before show() runs: once under the placement's daily
                    // key, and once under a shared daily total keyed by "venugopala".
                    // showCountToday reads these counts.
                    String key="expects"+madonnas.replace("-","")+pairs;
                    // The placement count uses pairs, the placement of the last loadAd call, while
                    // ryna takes laughter, so the show is counted for the placement whose ad was
                    // loaded.
                    tucker.putLong(key, laughter71.getLong(key, 0)+1);
                    key="expects"+madonnas.replace("-","")+laughter71.getString("venugopala", slovenia);
                    tucker.putLong(key, laughter71.getLong(key, 0)+1);

                    tucker.apply();






                    // Shows in hard57; the callback set at load time clears showing when the ad is
                    // dismissed or fails.
                    ascension.show(hard57);

                }




            }  else if(pindance.equals(bhargyaraj)){
                if(saatvik!=null){
                    laughter71.edit().putString("monty", wallace).apply();



                    if(showing)return;
                    else showing=true;

                    SharedPreferences.Editor tucker = laughter71.edit();
                    Date date = new Date(System.currentTimeMillis());
                    String madonnas=date.toString();
                    if(madonnas==null){
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        madonnas = dateFormat.format(new java.util.Date());
                    }
                    String key="expects"+madonnas.replace("-","")+pairs;
                    tucker.putLong(key, laughter71.getLong(key, 0)+1);
                    key="expects"+madonnas.replace("-","")+laughter71.getString("venugopala", slovenia);
                    tucker.putLong(key, laughter71.getLong(key, 0)+1);

                    tucker.apply();

                    // The Audience Network ad shows without an activity argument; renneau's
                    // callbacks clear showing.
                    saatvik.show();
                }




            } else if(pindance.equals(north)){
                // The Unity branch runs whenever the network name matches, without first checking
                // a loaded ad object.
                laughter71.edit().putString("monty", wallace).apply();


                if(showing)return;
                else showing=true;

                SharedPreferences.Editor tucker = laughter71.edit();
                Date date = new Date(System.currentTimeMillis());
                String madonnas=date.toString();
                if(madonnas==null){
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    madonnas = dateFormat.format(new java.util.Date());
                }
                String key="expects"+madonnas.replace("-","")+pairs;
                tucker.putLong(key, laughter71.getLong(key, 0)+1);
                key="expects"+madonnas.replace("-","")+laughter71.getString("venugopala", slovenia);
                tucker.putLong(key, laughter71.getLong(key, 0)+1);

                tucker.apply();




                // yogesh is the placement part of the "game#placement" id that loadAd splits.
                UnityAds.show(hard57, yogesh, new UnityAdsShowOptions(), thrice);
            }

            else if(toastsOn)Toast.makeText(laos, laughter71.getString("marshall", slovenia), Toast.LENGTH_LONG).show();


        }catch(Exception e){
            Log.e("maximizing", e.getMessage());

            if(toastsOn)Toast.makeText(laos, e.getMessage(), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Returns false when placement clubs may show now. A counter "tivo"+clubs grows by one per
     * call, and the ad shows when the count is past newComments, every our calls after that, and
     * only when this launch's "relays" threshold is below disc. This class never resets the "tivo"
     * counter.
     */
    private static Boolean skipByFrequency(Activity disease,String clubs,Long newComments, Long our, Long disc){
        SharedPreferences laughter71= disease.getSharedPreferences("aidednails", Context.MODE_PRIVATE);
        SharedPreferences.Editor mini = laughter71.edit();
        String key="tivo"+clubs;
        Long iview = laughter71.getLong(key, 0);
        iview++;
        mini.putLong(key, iview);
        mini.apply();

        Long canscape = laughter71.getLong("relays"+clubs, 0);
        Long psn=iview-newComments-1;
        // With newComments 2 and our 3, calls 1 and 2 skip, call 3 gives psn 0 and shows, 4 and 5
        // skip, 6 shows. With bundi 10 and disc 4, only thresholds 1..3 pass, about 30% of
        // launches. our of 0 makes the modulo throw once the count passes newComments.
        if (iview>newComments && psn%our==0 && canscape<disc) {



            return false;
        }
        return true;

    }

    /**
     * Public show request. Picks the first of placements key, kp and ky whose settings string is
     * non-empty and whose shows and clicks today are under that setting's northeast and rows. If
     * no matching ad is loaded, it starts a load that shows on arrival and returns true. If one is
     * loaded, it shows it when skipByFrequency allows. Returns false when ads are off, nothing
     * qualifies, or the frequency rule says skip.
     */
    public static boolean requestAd(Activity close_up, String key,String piggyback, String kp,String synergia, String ky, String lycra) {


        toilets=close_up;
        // A null settings string becomes empty, so that placement is skipped by the empty
        // eighthText check below.
        String bat1=piggyback;
        if(bat1==null)bat1="";
        ConfigValues estimated=new ConfigValues(bat1);
        String baseball57=synergia;
        if(baseball57==null)baseball57="";
        ConfigValues flat58=new ConfigValues(baseball57);
        String equipped48=lycra;
        if(equipped48==null)equipped48="";
        ConfigValues declines63=new ConfigValues(equipped48);


        if(adsOn){

            // firstValue caps shows and secondValue caps clicks per day: a cap of 5 with 4 shows
            // today still qualifies, while 5 shows moves on to kp.
            long crocs = showCountToday(close_up, key);
            long yashwant = clickCountToday(close_up, key);



            ordination=null;
            // Resetting ordination and craigslist first means a call where no placement qualifies
            // leaves ordination null.
            craigslist =" ";

            if(!estimated.eighthText.equals("") && crocs<estimated.firstValue && yashwant<estimated.secondValue){
                ordination=estimated;
                craigslist =key;
            }
            else{

                crocs = showCountToday(close_up, kp);
                yashwant = clickCountToday(close_up, kp);
                if(!flat58.eighthText.equals("") && crocs<flat58.firstValue && yashwant<flat58.secondValue){
                    ordination=flat58;
                    craigslist =kp;
                }
                else {
                    crocs = showCountToday(close_up, ky);
                    yashwant = clickCountToday(close_up, ky);
                    if(!declines63.eighthText.equals("") && crocs<declines63.firstValue && yashwant<declines63.secondValue){
                        ordination=declines63;
                        craigslist =ky;
                    }
                }




            }











            if(ordination!=null){


                // seventhText is the network name and eighthText the unit id, the two values
                // isAdReady matches.
                if (!(isAdReady(close_up, ordination.seventhText, ordination.eighthText))) {

                    // Loads with show-on-arrival, and returns true even though nothing is shown
                    // yet; if another load is running, loadAd returns at once and the request has
                    // no effect.
                    loadAd(ordination, close_up, craigslist, true);


                    return true;

                } else {
                    // The frequency rule is checked before showing, and it also advances the
                    // placement's "tivo" counter.
                    if(!skipByFrequency(close_up, craigslist, ordination.fourthValue, ordination.fifthValue, ordination.sixthValue)){
                        try {
                            // laos is the context showAd uses for its toasts.
                            anemia = close_up;
                            laos = close_up.getApplicationContext();


                            showAd(close_up,ordination.seventhText, craigslist);
                            return true;


                        } catch (Exception e) {
                            Log.e("maximizing", e.getMessage() + lubbock);


                            if (toastsOn) Toast.makeText(laos, e.getMessage(), Toast.LENGTH_LONG).show();
                            return false;

                        }

                    } else return false;
                }
            } else {

                return false;
            }
        }

        else {


            return false;
        }


    }










    /**
     * Starts one ad load for settings foliage under placement loops. Returns at once while another
     * load is running; every load and failure callback clears loading, and so does a load that
     * cannot start. hoops set to true means the ad shows as soon as it loads.
     */
    private static void loadAd(com.hd.bettafish.wallpapers.best.fish.wallpapers.bestwallpaperapp.ConfigValues foliage, Activity romsoft, String loops, boolean hoops) {


        // The check and set are not atomic; they rely on all calls and callbacks running on one
        // thread.
        if(loading)return;
        else loading=true;



        walking=romsoft.getSharedPreferences("aidednails", Context.MODE_PRIVATE);


        // These fields carry the load's activity, placement and settings to the callbacks, which
        // run after this method returns.
        direct=romsoft;
        citysearch = foliage.seventhText;
        paragon =romsoft.getApplicationContext();
        toilets=romsoft;
        pairs =loops;
        // Bumping buddy lets isAdReady report a loaded ad.
        buddy++;
        geophysics=foliage;
        grateful = foliage.eighthText;
        saurabh=foliage.thirdValue;
        showOnLoad=hoops;




        try{








            // Drops the previous ad of every network, so isAdReady cannot match a stale one.
            saatvik=null;
            smarajit=false;
            ascension=null;
            voyeurweb=false;
            each=false;
            thrice=null;




            // The network name in seventhText selects the branch; a name matching none of the
            // three ends the load.
            if (citysearch.equals(appendices)){


                RequestConfiguration configuration =
                        new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("your device id should go here"))
                                .build();
                MobileAds.setRequestConfiguration(configuration);


                acaryanandana = new AdRequest.Builder().build();




                // Full-screen callback attached to the ad when it loads. Failure and dismissal
                // clear loading and showing, and a started show clears ascension so isAdReady
                // reports false afterwards.
                final FullScreenContentCallback poonam=new FullScreenContentCallback(){

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {

                        loading=false;
                        showing=false;


                    }



                    @Override
                    public void onAdShowedFullScreenContent() {
                        ascension=null;


                    }


                    @Override
                    public void onAdDismissedFullScreenContent() {

                        loading=false;
                        showing=false;


                    }

                    @Override
                    public void onAdClicked() {








                        // Counts today's click under the shown placement and under the shared
                        // "venugopala" total. clickCountToday reads these against the click cap.
                        SharedPreferences sipping= toilets.getSharedPreferences("aidednails", Context.MODE_PRIVATE);
                        SharedPreferences.Editor rtn=sipping.edit();

                        Date date = new Date(System.currentTimeMillis());
                        String g=date.toString();
                        if(g==null){
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            g = dateFormat.format(new java.util.Date());
                        }
                        String key="pseudo"+g.replace("-","")+ ryna;

                        rtn.putLong(key, sipping.getLong(key,0)+1);
                        key="pseudo"+g.replace("-","")+sipping.getString("venugopala", slovenia);
                        rtn.putLong(key, sipping.getLong(key,0)+1);

                        rtn.apply();

                        // A click also ends the pending show.
                        showing=false;


                    }



                };

                InterstitialAdLoadCallback krx =new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // smarajit tells isAdReady that the Google ad is ready; loading is cleared
                        // so the next load can start.
                        smarajit=true;
                        loading=false;

                        ascension = interstitialAd;
                        ascension.setFullScreenContentCallback(poonam);


                        if(showOnLoad){




                            // When the load was asked to show on arrival, the frequency rule still
                            // decides, using the settings saved in geophysics.
                            if(!(skipByFrequency(toilets,pairs,geophysics.fourthValue,geophysics.fifthValue,geophysics.sixthValue))){
                                showAd(toilets,geophysics.seventhText, pairs);
                            }
                        }








                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                    Log.i("cyclone",adError.getMessage());
                        loading=false;


                        ascension=null;
                        // Only codes 3 and 1 lead to the fallback below; other errors just end the
                        // load.
                        if(!(adError.getCode()==3 || adError.getCode()==1)) return;











                        SharedPreferences sipping= toilets.getSharedPreferences("aidednails", Context.MODE_PRIVATE);
                        SharedPreferences.Editor lifestyle=sipping.edit();
                        Date date = new Date(System.currentTimeMillis());

                        String nextpage=date.toString();
                        if(nextpage==null){
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            nextpage = dateFormat.format(new java.util.Date());
                        }
                        String key="expects"+nextpage.replace("-","")+pairs;

                        // Setting today's show count to 9999 puts the placement over any cap below
                        // that for the rest of the day. The preloadAd call below then moves to the
                        // next placement in the triple last given to preloadAd.
                        lifestyle.putLong(key, 9999);
                        lifestyle.apply();
                        // loading was cleared above, so this retry passes loadAd's guard. With
                        // triple A, B, C and A failing, A's count is 9999 and preloadAd picks B if
                        // it is under its caps; when no placement qualifies, preloadAd clears
                        // citysearch and returns false.
                        preloadAd(toilets,sierra,demon,poverty,schneider,myth,irons, showOnLoad);


                    }
                };

                InterstitialAd.load(direct,grateful, acaryanandana, krx);






            }


            else if (citysearch.equals(bhargyaraj)){



                // A new Audience Network ad object is created for each load, with grateful as its
                // unit id.
                saatvik = new com.facebook.ads.InterstitialAd(direct, grateful);

                InterstitialAdListener renneau=new InterstitialAdListener() {

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // The impression ends the pending show.
                        showing=false;

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        showing=false;
                        // After dismissal the ad object is dropped, so isAdReady reports false
                        // until a new load.
                        saatvik=null;




                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        loading=false;
                        // Shows on arrival under the same frequency rule as the Google branch.
                        if(showOnLoad){


                            if(!(skipByFrequency(toilets,pairs,geophysics.fourthValue,geophysics.fifthValue,geophysics.sixthValue))){
                                showAd(toilets,geophysics.seventhText, pairs);
                            }
                        }




                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                        showing=false;


                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        SharedPreferences sipping= toilets.getSharedPreferences("aidednails", Context.MODE_PRIVATE);
                        SharedPreferences.Editor rtn=sipping.edit();

                        Date date = new Date(System.currentTimeMillis());
                        String g=date.toString();
                        if(g==null){
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            g = dateFormat.format(new java.util.Date());
                        }
                        String key="pseudo"+g.replace("-","")+ ryna;

                        rtn.putLong(key, sipping.getLong(key,0)+1);
                        key="pseudo"+g.replace("-","")+sipping.getString("venugopala", slovenia);
                        rtn.putLong(key, sipping.getLong(key,0)+1);

                        rtn.apply();

                        // Clicks are counted under ryna and the shared total, the same keys the
                        // Google callback uses, and the ad object is dropped.
                        saatvik=null;

                        showing=false;

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                        // An error ends both loading and showing, so the next request can start
                        // again.
                        loading=false;



                        saatvik=null;


                        showing=false;



                        System.out.println(adError.getErrorMessage());








                        if(toastsOn)Toast.makeText(toilets, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        // Only these five error codes mark the placement as used up for the day
                        // and move on to the next placement; other errors stop here.
                        if(!(adError.getErrorCode()==1001 || adError.getErrorCode()==1002 || adError.getErrorCode()==1011 ||
                                adError.getErrorCode()==1012 ||
                                adError.getErrorCode()==1203)) return;








                        SharedPreferences sipping = toilets.getSharedPreferences("aidednails", Context.MODE_PRIVATE);
                        SharedPreferences.Editor lifestyle=sipping.edit();
                        Date date = new Date(System.currentTimeMillis());
                        String nextpage=date.toString();
                        if(nextpage==null){
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            nextpage = dateFormat.format(new java.util.Date());
                        }
                        String key="expects"+nextpage.replace("-","")+pairs;

                        lifestyle.putLong(key, 9999);
                        lifestyle.apply();
                        preloadAd(toilets,sierra,demon,poverty,schneider,myth,irons, showOnLoad);

                    }
                };

                // The listener goes in through the load config, so every callback above applies to
                // this load.
                saatvik.loadAd(
                        saatvik.buildLoadAdConfig()
                                .withAdListener(renneau)
                                .build());


            }


            else if (citysearch.equals(north)) {

                // A Unity unit id has the form "game#placement"; "123#video" gives game id "123"
                // and placement "video". Any other number of parts clears loading and stops.
                String[] jenson = grateful.split("#");

                john ="";
                 yogesh ="";


                if (jenson.length == 2) {

                    john = jenson[0];
                    yogesh = jenson[1];


                    // Every show callback clears showing, so a start, completion, click or failure
                    // each end the pending show.
                    thrice = new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

                            showing = false;


                        }

                        // Notify the application that a user clicked an ad. You can use this
                        // callback to record clicks as appropriate to your needs
                        @Override
                        public void onUnityAdsShowClick(String placementId) {

                            // Clicks use the same "pseudo" keys as the other networks, so
                            // clickCountToday counts them too.
                            showing = false;


                            SharedPreferences sipping= toilets.getSharedPreferences("aidednails", Context.MODE_PRIVATE);
                            SharedPreferences.Editor rtn=sipping.edit();

                            Date date = new Date(System.currentTimeMillis());
                            String g=date.toString();
                            if(g==null){
                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                g = dateFormat.format(new java.util.Date());
                            }
                            String key="pseudo"+g.replace("-","")+ ryna;

                            rtn.putLong(key, sipping.getLong(key,0)+1);
                            key="pseudo"+g.replace("-","")+sipping.getString("venugopala", slovenia);
                            rtn.putLong(key, sipping.getLong(key,0)+1);

                            rtn.apply();
















                        }

                        // Notify the application that an ad completed. Use the callbacks included as
                        // an argument to gauge success for a user's ad experience
                        @Override
                        public void onUnityAdsShowComplete(String placementId,
                                                           UnityAds.UnityAdsShowCompletionState state) {

                            showing=false;


                        }

                        // Notify the application when the ad begins
                        @Override
                        public void onUnityAdsShowStart(String placementId) {

                            showing=false;
                            // A shown ad cannot be shown again, so the next request loads a new one.
                            each=false;


                        }
                    };




                    IUnityAdsLoadListener wnr=new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String placementId) {
                            // each tells isAdReady that a Unity ad is loaded.
                            each=true;
                            loading=false;

                            if(showOnLoad){
                                if(!(skipByFrequency(toilets,pairs,geophysics.fourthValue,geophysics.fifthValue,geophysics.sixthValue))){
                                    // showAd counts the show, as it does for the other networks.
                                    showAd(toilets, geophysics.seventhText, pairs);
                                }
                            }
                        }

                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

                            // Unlike the other networks, a failed Unity load only clears loading
                            // and logs; it does not retry another placement.
                            loading=false;



                            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
                        }
                    };




                    IUnityAdsInitializationListener initializationListener = new IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationComplete() {

                            // The load starts only after initialisation completes; a failed
                            // initialisation clears loading instead.
                            UnityAds.load(yogesh, wnr);
                        }

                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {


                            loading=false;



                        }
                    };

                    // The third argument is the SDK's test-mode flag, here false.
                    UnityAds.initialize(direct, john, false, initializationListener);




                } else loading=false;
            }







            else{
                // A network name matching none of the three clears loading so later loads are not
                // blocked.
                loading=false;
                if(toastsOn)Toast.makeText(paragon, paragon.getSharedPreferences("aidednails", Context.MODE_PRIVATE).getString("marshall", slovenia), Toast.LENGTH_LONG).show();
            }

        }catch(Exception e){
            // Any exception while setting up a load clears loading, so a failed setup does not
            // block later loads.
            loading=false;
            System.out.println(e.getMessage());
            Log.e("maximizing", e.getMessage()+ lubbock);


            if(toastsOn)Toast.makeText(paragon, e.getMessage(), Toast.LENGTH_LONG).show();

        }







    }











    /**
     * Picks the first placement of key1, key3 and key5 whose settings string (key2, key4, key6) is
     * non-empty and whose shows and clicks today are under its caps, then loads it. It returns
     * true when a load was requested, even if loadAd returns early because another load is
     * running.
     */
    public static boolean preloadAd(Activity mainactivity, String key1, String key2, String key3, String key4, String key5, String key6, boolean hoops){





        // The arguments are kept in static fields so the load failure callbacks can call preloadAd
        // again with the same triple.
        poverty =key3;
        irons=key6;
        schneider =key4;
        demon =key2;
        myth=key5;
        sierra=key1;

        // Null settings strings become empty so ConfigValues gets a string; the placement names
        // themselves are used as they are.
        if(key2==null)demon="";
        ConfigValues estimated=new ConfigValues(demon);
        if(schneider==null)schneider="";
        ConfigValues flat58=new ConfigValues(schneider);
        if(irons==null)irons="";
        ConfigValues declines63=new ConfigValues(irons);


        if(adsOn){


            long crocs = showCountToday(mainactivity, key1);
            long yashwant = clickCountToday(mainactivity, key1);

            couch=null;
            ridge =" ";

            if(!estimated.eighthText.equals("") && crocs<estimated.firstValue && yashwant<estimated.secondValue){
                couch=estimated;
                ridge=key1;
            }
            else{
                crocs = showCountToday(mainactivity, key3);
                yashwant = clickCountToday(mainactivity, key3);
                if(!flat58.eighthText.equals("") && crocs<flat58.firstValue && yashwant<flat58.secondValue){
                    couch=flat58;
                    ridge=key3;
                }
                else {
                    crocs = showCountToday(mainactivity, key5);
                    yashwant = clickCountToday(mainactivity, key5);
                    if(!declines63.eighthText.equals("") && crocs<declines63.firstValue && yashwant<declines63.secondValue){
                        couch=declines63;
                        ridge=key5;
                    }
                }

            }





            if(couch!=null){
                // ordination is updated too, so requestAd's choice and this one share the field.
                ordination=couch;

                loadAd(couch, mainactivity, ridge, hoops);
                return true;
            } else {
                // Clearing these makes isAdReady report that nothing is loaded.
                citysearch=null;
                grateful = null;
                return false;
            }
        }

        else {

            return false;
        }


    }


}
