/*
 * Declares a utility class whose only members are a public no-argument constructor and a static
 * hypot(double, double); both bodies throw java.lang.Error when invoked, so the class keeps no
 * state and hands back no value.
 */
package target.classes.resources.gcf_v1_2.Jama.util;

public class Maths {
  /**
   * new Maths() never completes because of the throw below; hypot is static, so callers never need
   * an instance to reach it.
   */
  public Maths() {
    throw new Error("Unresolved compilation problems: \n\tThe declared package \"Jama.util\" does not match the expected package \"target.classes.resources.gcf-v1.2.Jama.util\"\n\tImplicit super constructor Object() is undefined for default constructor. Must define an explicit constructor\n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n");
  }

  /**
   * Control leaves only through the thrown Error, never through a return value, and since Error is
   * not a subclass of Exception a catch (Exception e) block around a call will not intercept it.
   */
  public static double hypot(double x, double y) {
    throw new Error("Unresolved compilation problems: \n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n");
  }
}
