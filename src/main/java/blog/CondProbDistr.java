package blog;

import fove.Parfactor;

import java.util.ArrayList;
import java.util.List;

/**
 * The distribution of a random function: the parfactors that mention it.
 */
public class CondProbDistr {

	private Function f;
	private List<Parfactor> parfactors = new ArrayList<Parfactor>();

	CondProbDistr(Function f) {
		this.f = f;
	}

	/**
	 * Records a parfactor that mentions the function.
	 */
	public void addParfactor(Parfactor pf) {
		parfactors.add(pf);
	}

	/**
	 * Returns true if some recorded parfactor has a grounding in which the function is applied
	 * to args.
	 */
	public boolean hasEntry(List<?> args) {
		for (Parfactor pf : parfactors)
			for (Term t : pf.getRangeNodeTerms())
				if (t instanceof FuncAppTerm && ((FuncAppTerm) t).getFunction() == f
						&& covers(pf, (FuncAppTerm) t, args))
					return true;
		return false;
	}

	private static boolean covers(Parfactor pf, FuncAppTerm t, List<?> args) {
		Term[] targs = t.getArgs();
		if (targs.length != args.size())
			return false;
		Substitution theta = new Substitution();
		for (int i = 0; i < targs.length; i++) {
			Object value = args.get(i);
			if (targs[i] instanceof LogicalVar) {
				LogicalVar v = (LogicalVar) targs[i];
				Term bound = theta.getReplacement(v);
				if (bound != null && !((FuncAppTerm) bound).getValue().equals(value))
					return false;
				if (!v.getType().range().contains(value))
					return false;
				theta.add(v, FuncAppTerm.getBuiltInApplyFuncTerm(value));
			} else if (!((FuncAppTerm) targs[i]).isConstant()
					|| !((FuncAppTerm) targs[i]).getValue().equals(value)) {
				return false;
			}
		}
		return pf.constraint().consistent(theta);
	}

	/**
	 * For a time-extended function, returns the time step of the term as an Integer; otherwise
	 * null.
	 */
	public Object getBindingFor(Term term) {
		Type[] argTypes = f.getArgTypes();
		if (argTypes.length == 0 || !argTypes[argTypes.length - 1].isTimestepSubtype()
				|| !(term instanceof FuncAppTerm))
			return null;
		Term[] args = ((FuncAppTerm) term).getArgs();
		Term last = args[args.length - 1];
		if (!(last instanceof FuncAppTerm) || !((FuncAppTerm) last).isConstant())
			return null;
		Object value = ((FuncAppTerm) last).getValue();
		if (value instanceof Timestep)
			return Integer.valueOf(((Timestep) value).intValue());
		return value;
	}
}
