/*
 * Keeps two integer resource identifiers as compile-time constants.
 */
package cool.monkey.caller.name.address.incorporation;

public final class ResourceIds
{
  public static final int callerinfoPos = 2131558400;
  public static final int positionValues = 2131558401;
}
