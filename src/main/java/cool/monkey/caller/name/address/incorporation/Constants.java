/*
 * Declares a final class with no members.
 */
package cool.monkey.caller.name.address.incorporation;

public final class Constants
{
}
