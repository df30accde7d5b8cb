/*
 * Keeps a Parfactor model together with Message and Boolean maps keyed by Parcluster, and leaves
 * the two calculation methods to subclasses. As written, each concrete method does nothing and
 * returns null, 0 or false, so any caller sees empty results until a subclass overrides it.
 */
package src.fojt;

import blog.LogicalVar;
import blog.Term;

import fove.Parfactor;

import java.io.PrintStream;
import java.util.Map;
import java.util.Set;

abstract class Propagation
{

	protected Set<Parfactor> model;
	/**
	 * Neither map is assigned in this class, so both stay null unless a subclass sets them.
	 */
	protected Map<Parcluster, Message> msgs;
	protected Map<Parcluster, Boolean> marks;

	public Propagation() {}

	public void setModel(Set<Parfactor> model, Set<Parfactor> local) {}

	public Set<Parfactor> getModel() {return null;}

	public Set<Parfactor> getLocalModel() {return null;}

	public Set<Parfactor> getMessages(Set<Parcluster> to) {return null;}
	
	public void receive(Parcluster sender, Message message) {}
	
	public void addMessageToLocalModel(Message message){} 
	
	public void removeMessageFromLocalModel(Message message) {} 

	protected Set<Parfactor> messages() {return null;}

	protected Set<Parfactor> messages(Parcluster from) {return null;}
	
	public int msgCount(){return 0;}

	public Set<Parcluster> senders() {return null;}

	public void demarkMsgs() {}

	public void print(PrintStream out) {}

	public void printModel(PrintStream out) {}

	@Override
	public String toString() {return null;}

	/**
	 * Subclasses produce a Message from a Parcluster to leave out and a set of interface terms.
	 */
	public abstract Message calculate(Parcluster exclude, Set<Term> interface_);
	
	public abstract Message calculateInterfaceMessage(Set<Term> interface_);

	public void clearModel() {}

	public boolean msgChanged(Parcluster sender) {return false;}
	
	public Set<LogicalVar> logvars(){return null;}
}
