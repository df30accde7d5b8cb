package fojt;

import blog.LogicalVar;
import blog.Term;

import common.Util;

import fove.Absorption;
import fove.ElimTester;
import fove.GroundQuery;
import fove.LiftedInfOperator;
import fove.Parfactor;

import java.io.PrintStream;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

abstract class Propagation {
	/**
	 * The local parfactors of this parcluster. They are always copies made in setModel, except for
	 * parfactors added through addMessageToLocalModel.
	 */
	protected Set<Parfactor> model= new LinkedHashSet<Parfactor>(); //model is the local model of the parcluster
	/**
	 * Holds the last non-null message from each sender. Only clearModel empties it; setModel and
	 * demarkMsgs leave it as is.
	 */
	protected Map<Parcluster, Message> msgs=new HashMap<Parcluster, Message>();
	/**
	 * Records whether the latest receive from a sender carried a message. A null message maps to
	 * false.
	 */
	protected Map<Parcluster, Boolean> marks=new HashMap<Parcluster, Boolean>();
	public Propagation(){
		
	}
	/**
	 * Resets the marks and rebuilds the local model, but keeps the stored messages. Given
	 * evidence, it absorbs the evidence into copies of ps, so neither ps nor its parfactors are
	 * changed.
	 */
	public void setModel(Set<Parfactor> ps, Set<Parfactor> evidence){
		marks.clear();
		model.clear();
		if (evidence != null && ! evidence.isEmpty()) {
			// shouldn't modify the actual model while applying inference ops --
			// instantiate a copy of the model
			Set<Parfactor> set = new LinkedHashSet<Parfactor>();
			for (Parfactor p : ps) {
				set.add(new Parfactor(p));
			}
			// add the evidence to the copy
			set.addAll(evidence);
			boolean loop=true;
			// Shattering comes before the ops are built, with an empty collection of logvar sets.
			LiftedJTEngine.shatter(set, new HashSet<Set<LogicalVar>>());
			ElimTester q = new GroundQuery(new HashSet<Term>());
			Collection<LiftedInfOperator> ops = Absorption.opFactory(set, q);
			// Each op changes the set, so the ops are rebuilt after every single application. The
			// loop ends once opFactory finds no evidence parfactor with terms. If ops starts
			// empty, one pass still runs and does nothing.
			while (loop){
				// apply only the first op, then recompute the ops
				for (LiftedInfOperator o : ops) {
					if (Util.verbose())
						System.out.println("Applying op: " + o);
					o.operate();
					break;
				}
				ops = Absorption.opFactory(set, q);
				if (ops.isEmpty())
					loop=false;
			}
			//remove evidence parfactors, add the rest to the model
			for (Parfactor pf : set) {
				if (!pf.isEvidence())
					model.add(new Parfactor(pf));
			}
		} else {
			for (Parfactor p:ps)
				model.add(new Parfactor(p));
		}
		return;
	}
	// returns copies of the local model together with the received messages
	public Set<Parfactor> getModel(){
		Set<Parfactor> pfs=new LinkedHashSet<Parfactor>();
		for (Parfactor p:model)
			pfs.add(new Parfactor(p));
		pfs.addAll(messages());
		return pfs;
	}
	//distinct from getModel because getModel returns the model with both model and messages
	public Set<Parfactor> getLocalModel(){
		Set<Parfactor> pfs=new LinkedHashSet<Parfactor>();
		for (Parfactor p:model)
			pfs.add(new Parfactor(p));//not sure if I want to return this or the original
		return pfs;
	}
	/**
	 * Every neighbour must be a key of msgs; a neighbour with no stored message gives null from
	 * get.
	 */
	public Set<Parfactor> getMessages(Set<Parcluster> neighbours){
		Set<Parfactor> set = new HashSet<Parfactor>();
		for (Parcluster n : neighbours)
			set.addAll(msgs.get(n).content());
		return set;
	}
	//add Parcluster and its corresponding message to msgs set and mark it
	public void receive(Parcluster sdr, Message msg) {
		if (msg != null) {
			msgs.put(sdr, msg);
			marks.put(sdr, true);
		} else
			marks.put(sdr, false);
	}
	/*
	 * adds msg to local model
	 */
	public void addMessageToLocalModel(Message msg){
		// Adds the message's parfactors themselves. removeMessageFromLocalModel depends on the
		// same objects being found in model.
		model.addAll(msg.referenceContent());
	}
	/*
	 * removes msg from local model
	 */
	public void removeMessageFromLocalModel(Message msg){
		model.removeAll(msg.referenceContent());
		return;
	}
	//returns set of parfactors containing parfactors that were received by this parcluster
	protected Set<Parfactor> messages(){
		Set<Parfactor> ms = new LinkedHashSet<Parfactor>();
		for (Map.Entry<Parcluster, Message> m:msgs.entrySet()){
			ms.addAll(m.getValue().content());
		}
		return ms;
	}
	//set of parfactors containing parfactors received by this parclusters excluding ones received from rcvr, used in Lifted Message Passing
	protected Set<Parfactor> messages(Parcluster rcvr){ //separated in case we must require to remove one particular message
		Set<Parfactor> ms = new HashSet<Parfactor>();
		for(Map.Entry<Parcluster, Message> m : msgs.entrySet()){
			// The sender is matched by identity, not by equals.
			if (rcvr != m.getKey())
				ms.addAll(m.getValue().content());
		}
		return ms;
	}
	/*
	 * amount of messages received by this cluster
	 */
	public int msgCount() {
		// Counts the senders received since the last demarkMsgs, clearModel or setModel, including
		// null-message senders. It does not count stored messages.
		return marks.size();
	}
	public Set<Parcluster> senders() {
		return Collections.unmodifiableSet(marks.keySet());
	}
	/*
	 * make all messages unmarked
	 */
	public void demarkMsgs() {
		marks.clear();
	}
	public void print(PrintStream out){		
		out.println("------------");
		for (Parfactor p:model){
			out.println(p.toString());
			p.potential().print(out);
		}
		out.println("Messages");
		for (Map.Entry<Parcluster, Message> e:msgs.entrySet()){
			for (Parfactor m:e.getValue().content()){
				out.println(m.toString());
				m.potential().print(out);
			}
		}
	}
	public void printModel(PrintStream out){
		for (Parfactor p:model){
			out.println(p.toString());
			p.potential().print(out);
		}
		out.println("Messages");
		for (Map.Entry<Parcluster, Message> e:msgs.entrySet()){
			for (Parfactor m:e.getValue().content()){
				out.println(m.toString());
				m.potential().print(out);
			}
		}
	}
	@Override
	public String toString(){
		StringBuilder sb= new StringBuilder();
		for (Parfactor p:model){
			sb.append(p.toString());
			sb.append("\n");
		}
		return sb.toString();
	}
	/*
	 * last arg specifies terms in separator set, thus need to be kept in model
	 */
	public abstract Message calculate(Parcluster rcvr, Set<Term> separator);
	public abstract Message calculateInterfaceMessage(Set<Term> separator);
	public void clearModel(){
		model.clear();
		marks.clear();
		msgs.clear();
		return;
	}
	/*
	 * returns true if a message from a sender other than rcvr is marked
	 */
	public boolean msgChanged(Parcluster rcvr){
		for (Map.Entry<Parcluster, Boolean> es:marks.entrySet()){
			if ((es.getKey()!= rcvr) && es.getValue())
				return true;
		}
		return false;
	}
	public Set<LogicalVar> logvars() {
		Set<LogicalVar> lvs = new LinkedHashSet<LogicalVar>();
		for (Parfactor p:model)
			lvs.addAll(p.logicalVars());
		// Logvars from all received messages are included, whichever sender they came from.
		for (Parfactor p: messages())
			lvs.addAll(p.logicalVars());
		return lvs;
	}
}
