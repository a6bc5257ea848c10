/*
 * Holds one compile-time boolean flag, fixed at true.
 */
package cool.monkey.caller.name.address.incorporation;

public final class BuildFlags
{
  public static final boolean enabled = true;
}
