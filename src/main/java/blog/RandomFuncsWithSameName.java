package blog;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list of functions sharing a name, from which the random one of a given arity is taken.
 */
public class RandomFuncsWithSameName extends ArrayList<Function> {

	private static final long serialVersionUID = 1L;

	public RandomFuncsWithSameName(Collection<Function> functions) {
		super(functions);
	}

	/**
	 * Returns the random function with numArgs arguments, or null.
	 */
	public Function getFuncWithNumArgs(int numArgs) {
		for (Function f : this)
			if (!(f instanceof NonRandomFunction) && f.getArgTypes().length == numArgs)
				return f;
		return null;
	}
}
