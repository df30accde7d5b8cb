/*
 * Holds a cluster's model factors and evidence, plus the messages received from other clusters,
 * keyed by cluster. setModel expects an empty model and clears any stored messages. calculate
 * collects the stored message factors of every neighbour of the destination and the destination's
 * potential, hands them with the destination's query variables to Math.product, and wraps the one
 * resulting factor in a new message. getModel returns the model followed by the factors of all
 * stored messages.
 */
package target.classes.jt;

import blog.BasicVar;

import java.io.PrintStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import ve.Factor;

/**
 * Shafer-Shenoy propagation over ground factors.
 */
public class GroundShaferShenoyProp implements GroundPropagation {

	private Set<Factor> model;
	private Map<Cluster, GroundShaferShenoyMsg> msgs;
	
	public GroundShaferShenoyProp() {
		model = new LinkedHashSet<Factor>();
		msgs = new HashMap<Cluster, GroundShaferShenoyMsg>();
	}


	@Override
	public void setModel(Set<Factor> factors, Set<Factor> evidence) {
		// The model must be empty on entry; with assertions off, new factors would be added
		// alongside the old ones.
		assert (this.model.size() == 0);

		this.msgs.clear();
		this.model.addAll(factors);
		this.model.addAll(evidence);
	}

	@Override
	public Set<Factor> getModel() {
		Set<Factor> results = new LinkedHashSet<Factor>();
		results.addAll(this.model);
		results.addAll(this.messages());

		return results;
	}
	
	@Override
	public GroundMessage calculate(Cluster dest, Set<BasicVar> query) {
		Set<Factor> results = new LinkedHashSet<Factor>();
		Set<BasicVar> clustOnly = new LinkedHashSet<BasicVar>();
		clustOnly.addAll(dest.getRandomVars());
		// clustOnly keeps the query variables found in dest, in dest's order; for example, dest
		// variables {A,B,C} and query {B,D} give {B}.
		clustOnly.retainAll(query);

		// A neighbour with no stored message contributes nothing here.
		for (Cluster sender : dest.getNeighbors()) {
			results.addAll(this.messages(sender));
		}

		// Being a set, this drops any potential factor equal to a message factor already
		// collected.
		Set<Factor> factors = new LinkedHashSet<Factor>(results);
		
		for ( Factor prob : dest.getPotential()) {
			factors.add(prob);
		}
		
		GroundShaferShenoyMsg message = new GroundShaferShenoyMsg(Math.product(clustOnly, factors));
		return message;
	}


	/**
	 * Stores msg as the message received from the given cluster.
	 */
	@Override
	public void receive(Cluster dest, GroundMessage msg) {
		// A message of another type is reported on standard error and not stored.
		if (!(msg instanceof GroundShaferShenoyMsg)) {
			System.err.println(msg.getClass() + " is not a "
					+ "GroundShaferShenoyMsg");
		} else {
			// Each key holds one message, so a later message stored under the same cluster
			// replaces the earlier one.
			this.msgs.put(dest, (GroundShaferShenoyMsg)msg);
		}
	}

	private Set<Factor> messages() {
		Set<Factor> results = new LinkedHashSet<Factor>();
		
		for (Map.Entry<Cluster, GroundShaferShenoyMsg> entry : this.msgs.entrySet()) {
			for ( Factor f : entry.getValue().content()) {
				results.add(f);
			}
		}

		return results;
	}

	private Set<Factor> messages(Cluster source) {
		Set<Factor> results = new LinkedHashSet<Factor>();
		
		for (Map.Entry<Cluster, GroundShaferShenoyMsg> entry : this.msgs.entrySet()) {
			// Keys are matched by identity rather than equals, by scanning every entry.
			if (entry.getKey() == source) {
				for ( Factor f : entry.getValue().content()) {
					results.add(f);
				}
			}
		}

		return results;
	}
	
	@Override
	public int msgCount() {
		// This counts the clusters that have sent a message, not the factors they sent.
		return this.msgs.size();
	}

	@Override
	public Set<Cluster> senders() {
		return Collections.unmodifiableSet(this.msgs.keySet());
	}

	@Override
	public void print(PrintStream ps) {
		if (this.model != null) {
			for (Factor f : model) {
				ps.println("\t" + f.toString());
			}
		}
		if (this.msgs != null) {
			for (Map.Entry<Cluster, GroundShaferShenoyMsg> entry : msgs.entrySet()) {
				ps.println((new StringBuilder()).append("shenoy cluster: ").append(entry.getValue().toString()).toString());
			}
		}
	}

	@Override
	public void printModel(PrintStream ps) {
		if (this.model != null) {
			for (Factor f : model) {
				ps.println("\t" + f.toString());
			}
		}
	}
	
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		String lineSeparator = System.getProperty("line.separator");

		result.append("  " + this.getClass().getName() + " model{"
				+ lineSeparator);
		if (this.model != null) {
			for (Factor f : model) {
				result.append("    " + f.toString() + lineSeparator);
			}
		}
		result.append("  }" + lineSeparator);

		result.append("  " + this.getClass().getName() + "{" + lineSeparator);
		if (this.msgs != null) {
			for (Map.Entry<Cluster, GroundShaferShenoyMsg> entry : msgs.entrySet()) {
				result.append("    shenoy cluster:"
						+ entry.getValue().toString()
						+ lineSeparator);
			}
		}
		result.append("  }" + lineSeparator);

		return result.toString();
	}
}
