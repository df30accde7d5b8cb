/*
 * Wraps one factor as a message passed between clusters. The factor is put in a fresh set at
 * construction and handed out only as a read-only view. print, printModel and toString each list
 * the held factors, indented, and skip the listing if the set is null.
 */
package target.classes.jt;

import java.io.PrintStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import ve.Factor;

/**
 * Message sent from Cluster to Cluster in ground Shafer-Shenoy
 * propagation; it holds a set of factors.
 * 
 * @see Cluster
 */
public class GroundShaferShenoyMsg implements GroundMessage {

	private Set<Factor> msg;
	
	GroundShaferShenoyMsg(Factor factor) {
		msg = new HashSet<Factor>();
		msg.add(factor);
	}
	
	@Override
	public Set<Factor> content() {
		// The view is unmodifiable, so receivers cannot add or remove factors from the message.
		return Collections.unmodifiableSet(msg);
	}
	
	@Override
	public void print(PrintStream ps) {
		if (msg != null) {
			for (Factor f : msg) {
				ps.println("\t" + f.toString());
			}
		}
	}

	@Override
	public void printModel(PrintStream ps) {
		if (msg != null) {
			for (Factor f : msg) {
				ps.println("\t" + f.toString());
			}
		}
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		String nl = System.getProperty("line.separator");

		result.append("  " + this.getClass().getName() + "{" + nl);
		if (msg != null) {
			for (Factor f : msg) {
				result.append("    " + f.toString() + nl);
			}
		}
		result.append("  }" + nl);

		return result.toString();
	}

}
