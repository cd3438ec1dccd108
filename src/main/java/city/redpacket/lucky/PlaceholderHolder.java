/*
 * Declares an empty public class with no fields or methods.
 */
package city.redpacket.lucky;

public class PlaceholderHolder {
}
