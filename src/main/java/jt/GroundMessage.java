package jt;

import java.io.PrintStream;

import ve.Factor;

/**
 * Contains the message to be sent from cluster to cluster.
 * 
 * The association of this node is from the cluster sending the 
 * message with the destination cluster of the message.
 * 
 * @see jt.Cluster
 * @see jt.GroundPropagation
 * @see jt.GroundShaferShenoyMsg
 * 
 */
class GroundMessage {

	
	/** The factor carried by the message */
	private Factor msg;
	
	/**
	 * Contructor sets the GroundMessage to the input
	 * 
	 * @param m the factor carried by the message
	 */
	public GroundMessage(Factor m) {
		// The factor is stored as given, and content() returns that same reference.
		msg = m;
	}
	
	/**
	 * @return the factor carried by the message
	 */
	public Factor content() {
		return msg;
	}

	/**
	 * Prints the message.
	 * 
	 * @param out the stream to which the message is printed
	 */
	public void print(PrintStream out) {
		out.println(msg.toString());
	}
	
	/**
	 * prints the model for the {@link #GroundMessage} to the PrintStream <code>out</code>
	 */
	public void printModel(PrintStream out) {
		out.println(msg.toString());
		// Unlike print, this also prints the potential table.
		msg.getPotential().print(out);
	}
	
	/**
	 *	Returns a string representation of the {@link #GroundMessage}
	 */
	@Override
	public String toString() {
		return msg.toString();
	}
}
