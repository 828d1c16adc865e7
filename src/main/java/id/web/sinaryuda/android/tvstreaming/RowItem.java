/*
 * Declares an empty class with no fields or methods.
 */
package id.web.sinaryuda.android.tvstreaming;

public class RowItem {
}
