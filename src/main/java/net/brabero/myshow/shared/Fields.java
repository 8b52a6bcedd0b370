/*
 * Field name constants shared across queries so spellings stay consistent.
 */
package net.brabero.myshow.shared;

public class Fields {
    public static final String DATE = "date";
    public static final String ORDER = "order";
    public static final String SHOW = "show";
}
