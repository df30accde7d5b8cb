package ve;

import blog.BasicVar;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A potential over ground random variables; dimension i of the potential is variable i, its
 * values in the order of the variable's range.
 */
public class Factor {

	private List<BasicVar> vars;
	private Potential pot;

	public Factor(List<BasicVar> vars, Potential pot) {
		this.vars = new ArrayList<BasicVar>(vars);
		this.pot = pot;
	}

	public List<BasicVar> getRandomVars() {
		return Collections.unmodifiableList(vars);
	}

	public Potential getPotential() {
		return pot;
	}

	/**
	 * Returns the product of this factor and another, over the variables of both.
	 */
	Factor multiply(Factor other) {
		List<BasicVar> all = new ArrayList<BasicVar>(vars);
		for (BasicVar v : other.vars)
			if (!all.contains(v))
				all.add(v);
		int[] dims = new int[all.size()];
		for (int i = 0; i < dims.length; i++)
			dims[i] = all.get(i).getType().range().size();
		int[] mine = positions(vars, all);
		int[] theirs = positions(other.vars, all);
		Potential result = new Potential(dims);
		for (int i = 0; i < result.size(); i++) {
			int[] a = result.assignment(i);
			result.setValue(i, pot.getValue(project(a, mine)) * other.pot.getValue(project(a, theirs)));
		}
		return new Factor(all, result);
	}

	/**
	 * Returns this factor with the variable v summed out.
	 */
	Factor sumOut(BasicVar v) {
		int k = vars.indexOf(v);
		List<BasicVar> rest = new ArrayList<BasicVar>(vars);
		rest.remove(k);
		int[] dims = new int[rest.size()];
		for (int i = 0; i < dims.length; i++)
			dims[i] = rest.get(i).getType().range().size();
		Potential result = new Potential(dims);
		for (int i = 0; i < pot.size(); i++) {
			int[] a = pot.assignment(i);
			int[] r = new int[dims.length];
			for (int j = 0, m = 0; j < a.length; j++)
				if (j != k)
					r[m++] = a[j];
			int idx = result.index(r);
			result.setValue(idx, result.getValue(idx) + pot.getValue(i));
		}
		return new Factor(rest, result);
	}

	private static int[] positions(List<BasicVar> sub, List<BasicVar> all) {
		int[] pos = new int[sub.size()];
		for (int i = 0; i < pos.length; i++)
			pos[i] = all.indexOf(sub.get(i));
		return pos;
	}

	private static int[] project(int[] a, int[] pos) {
		int[] p = new int[pos.length];
		for (int i = 0; i < pos.length; i++)
			p[i] = a[pos[i]];
		return p;
	}

	/**
	 * Prints the variables, then one line per joint value with its entry.
	 */
	public void print(PrintStream out) {
		StringBuilder sb = new StringBuilder();
		sb.append(vars.toString());
		sb.append("\n");
		for (int i = 0; i < pot.size(); i++) {
			int[] a = pot.assignment(i);
			sb.append("\t");
			for (int j = 0; j < a.length; j++) {
				sb.append(vars.get(j).getType().range().get(a[j]));
				sb.append(" ");
			}
			sb.append(pot.getValue(i));
			sb.append("\n");
		}
		out.print(sb.toString());
	}

	@Override
	public String toString() {
		return vars.toString();
	}
}
