/*
 * Declares an empty final class with no fields or methods.
 */
package a.b.m.placeholder2;

public final class PlaceholderI {
}
