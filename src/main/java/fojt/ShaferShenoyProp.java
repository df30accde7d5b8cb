package fojt;

import blog.Term;

import common.Util;

import fove.ElimTester;
import fove.GroundQuery;
import fove.LiftedVarElim;
import fove.Parfactor;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

class ShaferShenoyProp extends Propagation {
	// query should be separator set

	@Override
	public Message calculate(Parcluster rcvr, Set<Term> separator) {
		Set<Parfactor> set = new HashSet<Parfactor>();
		for (Parfactor p:model) 
			set.add(new Parfactor(p)); //use separate copy so we don't modify the actual model atom
		// With no stored messages, only the local model is used.
		if (msgs.size() > 0)
			set.addAll(messages(rcvr));
		ElimTester query = new MessageQuery(separator);
		LiftedVarElim.liftedElim(set, query, separator, false, Util.verbose());
		Set<Parfactor> ms = new LinkedHashSet<Parfactor>();
		for (Parfactor p :set)
			ms.add(new Parfactor(p)); //use separate copy to return
		Message msg = new Message(ms);	//so we can mark the message before sending it out
		return msg;
	}
	@Override
	public Message calculateInterfaceMessage(Set<Term> separator){
		// getModel already copies the local model, and the messages from all senders are included.
		// Elimination here uses GroundQuery instead of MessageQuery.
		Set<Parfactor> set = new LinkedHashSet<Parfactor>(getModel());
		ElimTester query = new GroundQuery(separator);
		LiftedVarElim.liftedElim(set, query, separator, false, Util.verbose());
		Set<Parfactor> ms = new LinkedHashSet<Parfactor>();
		for (Parfactor p :set)
			ms.add(new Parfactor(p)); //use separate copy to return
		Message msg = new Message(ms);	//so we can mark the message before sending it out
		return msg;
	}
}
