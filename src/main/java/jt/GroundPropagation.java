package jt;

import blog.BasicVar;

import java.io.PrintStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import ve.Factor;

/**
 * Abstract class for calculating the inference.
 * 
 * The evidence is incorporated into the model and this model is stored.
 * 
 * Messages, their destination, origin and content are also stored.
 * 
 * @see jt.GroundMessage
 * 
 */
abstract class GroundPropagation {

	/** The content of the cluster */
	protected Set<Factor> model;
	/** The messages received, keyed by their sender */
	protected Map<Cluster, GroundMessage> msgs;

	protected GroundPropagation() {
		model = new LinkedHashSet<Factor>();
		msgs = new HashMap<Cluster, GroundMessage>();
	}

	/**
	 * Adds the set of paramters and resest the messages
	 * 
	 * @param ps
	 *            the model received from the leaf cluster node
	 * @param evidence
	 *            the set of evidence
	 */
	public void setModel(Set<Factor> ps, Set<Factor> evidence) {
		// Clearing the messages means that calling setModel again discards everything already
		// received.
		model.clear();
		msgs.clear();
		model.addAll(ps);
		// Evidence factors simply join the model as extra factors.
		if (evidence != null && !evidence.isEmpty())
			model.addAll(evidence);
	}
	
	/**
	 * Returns the model for this cluster: the factors parsed in setModel(), combined with 
	 * those factors received from neighbouring GroundPropagation units via messages
	 * @return the factors of the model and the received messages
	 */
	public Set<Factor> getModel() {
		Set<Factor> fs = new LinkedHashSet<Factor>();
		for(Factor f : model)
			fs.add(new Factor(f.getRandomVars(), f.getPotential()));
		fs.addAll(messages());
		
		return fs;
	}
	
	/**
	 * Returns a set of factors contained in the messages received 
	 * for this cluster.
	 * @return the factors of the received messages
	 */
	private Set<Factor> messages() {
		Set<Factor> ms = new LinkedHashSet<Factor>();
		// Messages are kept in a HashMap keyed by Cluster, which does not override hashCode. Their
		// order therefore follows identity hashes.
		for(Map.Entry<Cluster, GroundMessage> m : msgs.entrySet())
			ms.add(m.getValue().content());
		return ms;
	}

	/**
	 * Calculates the message to be sent to a neighbouring cluster.
	 * 
	 * @see jt.GroundMessage
	 * 
	 * @param rcvr
	 *            the receiver of the message
	 * @param varsNotToEliminate
	 *            the separator between this cluster and the receiver
	 * @return the message
	 */
	public abstract GroundMessage calculate(Cluster rcvr, Set<BasicVar> varsNotToEliminate);

	/**
	 * Adds the sender and message to to list of messages received by the reciever
	 * @param sdr
	 * @param msg
	 */
	public void receive(Cluster sdr, GroundMessage msg) {
		// A second message from the same sender replaces the first, so msgCount counts distinct
		// senders, as Cluster.pass expects.
		msgs.put(sdr, msg);
	}

	/**
	 * Returns the number of neighbouring clusters that have responded, i.e. have sent a message
	 * @return the number of received messages
	 */
	public int msgCount() {
		return msgs.size();
	}

	/**
	 * Returns an unmodifiable set of senders that have sent messages
	 * @return the senders
	 */
	public Set<Cluster> senders() {
		return Collections.unmodifiableSet(msgs.keySet());
	}

	/**
	 * Prints the model and the received messages.
	 * 
	 * @param out
	 *            the stream to which the printed model is sent
	 */
	public void print(PrintStream out) {
		out.println("------------");
		for (Factor p : model)
			out.println(p.toString());
		out.println("Messages");
		for (Map.Entry<Cluster, GroundMessage> e : msgs.entrySet())
			e.getValue().print(out);
	}

	/**
	 * Prints the model with its potentials and the received messages.
	 * 
	 * @param out the stream to which contents are sent
	 */
	public void printModel(PrintStream out) {
		for (Factor p : model) {
			out.println(p.toString());
			p.getPotential().print(out);
		}
		out.println("Messages");
		for (Map.Entry<Cluster, GroundMessage> e : msgs.entrySet())
			e.getValue().printModel(out);
	}
	
	/**
	 * Returns a string representation of the model contained in the cluster
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (Factor p : model) {
			sb.append(p.toString());
			sb.append("\n");
		}
		return sb.toString();
	}
	
}
