/*
 * Relative folders appended to the external storage root; each starts and ends with a slash, so
 * file names can be joined on directly.
 */
package com.welvalor.wrongbook.camera.utils;

public class GlobalKey {

    public static final String LOCAL_POSTER_ZIP_PATH = "/PosterAgency/LocalZips/.nomedia/";
    public static final String LOCAL_FILTER_PATH = "/PosterAgency/Filter/.nomedia/";
    public static final String LOCAL_FONT_PATH = "/PosterAgency/Fonts/";
}
