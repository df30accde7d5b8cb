package jt;

import blog.BasicVar;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import test.Statistics;

import ve.Factor;
import ve.VarElimEngine;

/**
 * Shafer-Shenoy messages: a cluster's outgoing message is built from its own factors and the
 * messages it received from every neighbour except the receiver.
 */
public class GroundShaferShenoyProp extends GroundPropagation {

	// compute and return message from cluster rcvr through separator
	@Override
	public GroundMessage calculate(Cluster rcvr, Set<BasicVar> separator) {
		// multiply factors from children
		Set<Factor> set = new LinkedHashSet<Factor>(model);
		// Incoming messages are multiplied in; the receiver's own message is always left out.
		if (msgs.size() > 0)
			set.addAll(messages(rcvr));

		// find all variables to eliminate and add a new message
		Set<BasicVar> vars_to_eliminate = new LinkedHashSet<BasicVar>();
		for (Factor f : set) {
			vars_to_eliminate.addAll(f.getRandomVars());
		}
		// Only separator variables survive. Example: factors over {a,b,c}, separator {b}
		// eliminates a and c.
		vars_to_eliminate.removeAll(separator);

		// eliminate
		Statistics stats = Statistics.getInstance();
		// One op is counted per eliminated variable.
		stats.addOps(vars_to_eliminate.size());
		Factor m = VarElimEngine.computeMarginal(set, new ArrayList<BasicVar>(vars_to_eliminate));
		GroundMessage msg = new GroundMessage(m);
		return msg;
	}

	// get Messages from all but rcvr neighbours
	private Set<Factor> messages(Cluster rcvr) {
		Set<Factor> ms = new LinkedHashSet<Factor>();
		for (Map.Entry<Cluster, GroundMessage> m : msgs.entrySet()) {
			if (rcvr != m.getKey())
				ms.add(m.getValue().content());
		}
		return ms;
	}

}
