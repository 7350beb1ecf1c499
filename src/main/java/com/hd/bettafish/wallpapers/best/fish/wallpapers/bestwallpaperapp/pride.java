/*
 * Plain data holder: one public long and one AdvantagesData field.
 */
package com.hd.bettafish.wallpapers.best.fish.wallpapers.bestwallpaperapp;

public class pride {
    public long produced;
    public AdvantagesData respondent;
}
