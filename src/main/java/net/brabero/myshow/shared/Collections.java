/*
 * Collection names used as string keys, kept together so each lookup shares one spelling.
 */
package net.brabero.myshow.shared;

public class Collections {
    public static final String MEDIA = "media";
    public static final String PEOPLE = "people";
    public static final String SETTINGS = "settings";
    public static final String SHOWS = "shows";
    public static final String SPONSORS = "sponsors";
}
