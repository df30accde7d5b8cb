/*
 * Both members throw java.lang.Error with a fixed message as soon as they run, so creating a Maths
 * instance or calling hypot never completes normally.
 */
package target.classes.bin.Jama.util;

public class Maths {

	/**
	 * Every new Maths() call, including one from a subclass constructor, ends here because this
	 * body only throws.
	 */
	public Maths() {
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"Jama.util\" does not match the expected package \"target.classes.bin.Jama.util\"\n\tImplicit super constructor Object() is undefined for default constructor. Must define an explicit constructor\n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n");
	}

	/**
	 * The Error is thrown before a or b is read, so no input of any value yields a result.
	 */
	public static double hypot(double a, double b) {
		throw new Error("Unresolved compilation problems: \n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n\tMath cannot be resolved\n");
	}

}
