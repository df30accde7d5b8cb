package jt;

import java.io.PrintStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import ve.Factor;

/**
 * Message class for Shafer-Shenoy propagation.
 */
public class GroundShaferShenoyMsg extends GroundMessage {
	
	/** The factors of the message*/
	private Set<Factor> msg;
	
	/**
	 * Constructor. Sets msg to m
	 */
	GroundShaferShenoyMsg(Factor m) {
		super(m);
		// The set holds only the factor that was also passed to the superclass.
		msg = new HashSet<Factor>();
		msg.add(m);
	}
	
	/**
	 * A set of factors contained in the message
	 */
	public Set<Factor> contents(){
		// This is a read-only view of the single-factor set.
		return Collections.unmodifiableSet(msg);
	}
	
	/**
	 * Print the message
	 */
	@Override
	public void print(PrintStream out){
		for (Factor p : msg) {
			out.println(p.toString());
		}
	}
	
	/**
	 * Print the model content
	 */
	@Override
	public void printModel( PrintStream out){
		for (Factor p : msg) {
			out.println(p.toString());
			p.getPotential().print(out);
		}
	}
	
	/**
	 * The message in a string representation
	 */
	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		for (Factor p : msg) {
			sb.append(p.toString());
			// Every factor, including the last, is followed by " || ".
			sb.append(" || ");
		}
		return sb.toString();
	}
}
