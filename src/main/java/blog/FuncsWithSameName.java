package blog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The functions of a model that share a name, told apart by their argument types.
 */
public class FuncsWithSameName {

	private List<Function> functions = new ArrayList<Function>();

	public void add(Function f) {
		functions.add(f);
	}

	public void remove(Function f) {
		functions.remove(f);
	}

	/**
	 * Returns the function with exactly this signature, or null.
	 */
	public Function get(Function.Sig sig) {
		for (Function f : functions)
			if (f.getSig().equals(sig))
				return f;
		return null;
	}

	public RandomFuncsWithSameName getFunctions() {
		return new RandomFuncsWithSameName(functions);
	}

	/**
	 * Returns the first function that can be applied to arguments of the given types, or null.
	 */
	public Function getApplicable(Type[] argTypes) {
		for (Function f : functions)
			if (fits(f.getArgTypes(), argTypes, false))
				return f;
		return null;
	}

	/**
	 * Returns the functions whose argument types overlap the given ones position by position.
	 */
	public Collection<Function> getOverlapping(Type[] argTypes) {
		List<Function> result = new ArrayList<Function>();
		for (Function f : functions)
			if (fits(f.getArgTypes(), argTypes, true))
				result.add(f);
		return result;
	}

	private static boolean fits(Type[] declared, Type[] given, boolean eitherWay) {
		if (declared.length != given.length)
			return false;
		for (int i = 0; i < declared.length; i++) {
			boolean ok = given[i].isSubtypeOf(declared[i])
					|| (eitherWay && declared[i].isSubtypeOf(given[i]));
			if (!ok)
				return false;
		}
		return true;
	}
}
