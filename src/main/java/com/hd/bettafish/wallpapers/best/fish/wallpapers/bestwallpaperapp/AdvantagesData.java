/*
 * Holder that Gson fills from the JSON string stored under the "burner" preference; ReviewActivity
 * parses it afresh each time it needs the three advantages2x values.
 */
package com.hd.bettafish.wallpapers.best.fish.wallpapers.bestwallpaperapp;

// Field names are the JSON keys read by Gson.
public class AdvantagesData {

        /**
         * The long fields need whole-number JSON values that fit in a long for Gson to parse them;
         * keys missing from the JSON leave longs at 0 and strings at null.
         */
        public long abhimand;
        public String adsl;

        public String advantages11;
        public String advantages12;
        public String advantages13;
        public String advantages14;
        public String advantages15;
        public String advantages16;

        /**
         * ReviewActivity reads only these three fields and passes them to least.preloadAd and
         * least.requestAd.
         */
        public String advantages21;
        public String advantages22;
        public String advantages23;
        public String advantages24;
        public String advantages25;
        public String advantages26;

        public String advantages31;
        public String advantages32;
        public String advantages33;
        public String advantages34;
        public String advantages35;
        public String advantages36;

        public long clerical;
        public long dayasagara;
        public String dues;
        public long goggles;
        public String hemamdar;
        public String remarked;
        public long string;

}
