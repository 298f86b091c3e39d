/*
 * Declares an empty final class with no fields or methods.
 */
package a.b.m.placeholder;

public final class PlaceholderC {
}
