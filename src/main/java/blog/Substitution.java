package blog;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A mapping from logical variables to terms.
 */
public class Substitution {

	private Map<LogicalVar, Term> map = new LinkedHashMap<LogicalVar, Term>();

	public Substitution() {
	}

	/**
	 * Maps each logical variable in from to the one at the same position in to.
	 */
	public Substitution(List<LogicalVar> from, List<LogicalVar> to) {
		for (int i = 0; i < from.size(); i++)
			if (!from.get(i).equals(to.get(i)))
				map.put(from.get(i), to.get(i));
	}

	public void add(LogicalVar var, Term replacement) {
		map.put(var, replacement);
	}

	/**
	 * Returns the term var is replaced by, or null if var is not mapped. All variables are
	 * replaced at once: in the swap {X -> Y, Y -> X}, X becomes Y.
	 */
	public Term getReplacement(LogicalVar var) {
		return map.get(var);
	}

	/**
	 * Replaces each bound term by what it finally stands for, so that no bound term is itself a
	 * mapped logical variable (used once unification is done).
	 */
	void resolveAll() {
		for (Map.Entry<LogicalVar, Term> e : map.entrySet())
			e.setValue(resolve(e.getValue()));
	}

	/**
	 * Follows the bindings of t while t is a mapped logical variable.
	 */
	Term resolve(Term t) {
		int steps = 0;
		while (t instanceof LogicalVar && map.containsKey(t) && steps <= map.size()) {
			t = map.get(t);
			steps++;
		}
		return t;
	}

	public Set<LogicalVar> getVars() {
		return Collections.unmodifiableSet(map.keySet());
	}

	@Override
	public String toString() {
		return map.toString();
	}
}
