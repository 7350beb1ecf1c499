/*
 * Parses a comma-separated config string into six longs and two strings, stripping every space
 * from each piece before use. Unless there are at least eight pieces and the first six all parse
 * as longs, every field is reset to 0 or an empty string.
 */
package com.hd.bettafish.wallpapers.best.fish.wallpapers.bestwallpaperapp;

public class ConfigValues {
    long firstValue;
    long secondValue;
    long thirdValue;
    long fourthValue;
    long fifthValue;
    long sixthValue;
    String seventhText;
    String eighthText;

    /**
     * True only when Long.parseLong accepts the whole string: an optional sign and decimal digits
     * within long range, so "", "1.5" or an overflowing value gives false.
     */
    public  boolean isNumeric(String strNum) {
        try {
            Long.parseLong(strNum);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    public ConfigValues(String config) {

        String[] values = config.split(",");

        // String.split drops trailing empty pieces, so "1,2,3,4,5,6,a," counts as seven pieces and
        // takes the all-default branch.
        if (values.length>7){

            if (!isNumeric(values[0].replace(" ","")) ||
                    !isNumeric(values[1].replace(" ","")) ||
                    !isNumeric(values[2].replace(" ","")) ||
                    !isNumeric(values[3].replace(" ","")) ||
                    !isNumeric(values[4].replace(" ","")) ||
                    !isNumeric(values[5].replace(" ",""))){

                firstValue = 0;
                secondValue = 0;
                thirdValue = 0;
                fourthValue = 0;
                fifthValue = 0;
                sixthValue = 0;
                seventhText = "";
                eighthText = "";
            }else{
                // Worked example: "10, 20,3,4,0,5,Ab c,x" gives 10, 20, 3, 4, then 0 raised to 1
                // below, then 5, "abc" and "x".
                firstValue = Long.parseLong(values[0].replace(" ",""));
                secondValue = Long.parseLong(values[1].replace(" ",""));
                thirdValue = Long.parseLong(values[2].replace(" ",""));
                fourthValue = Long.parseLong(values[3].replace(" ",""));
                fifthValue = Long.parseLong(values[4].replace(" ",""));
                // Only the fifth value is clamped to a minimum of 1; the others keep any parsed
                // value, including negatives.
                if (fifthValue<1)fifthValue=1;
                sixthValue = Long.parseLong(values[5].replace(" ",""));
                // Only the seventh piece is lowercased; the eighth keeps its case.
                seventhText = values[6].replace(" ","").toLowerCase();
                eighthText = values[7].replace(" ","");
            }
        }else{
            firstValue = 0;
            secondValue = 0;
            thirdValue = 0;
            fourthValue = 0;
            fifthValue = 0;
            sixthValue = 0;
            seventhText = "";
            eighthText = "";

        }

    }


}
