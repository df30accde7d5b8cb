/*
 * Declares a utility class with a public constructor and one static method, hypot, taking two
 * doubles. Both the constructor and hypot throw an Error whenever they run, so no instance is
 * created and hypot never returns a value.
 */
package target.classes.gcf_v1_2.Jama.util;

	public class Maths {
		public Maths() {
			throw new Error("Unresolved compilation problems: \n\tThe declared package \"Jama.util\" does not match the expected package \"target.classes.gcf-v1.2.Jama.util\"\n\tImplicit super constructor Object() is undefined for default constructor. Must define an explicit constructor\n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n");
		}

		/**
		 * sqrt(a^2 + b^2).
		 **/
		public static double hypot( double a,double b) {
			throw new Error("Unresolved compilation problems: \n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n");
		}
	}
