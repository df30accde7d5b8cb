/*
 * Propagation subclass whose two calculation methods return null for any arguments and which
 * inherits everything else.
 */
package src.fojt;

import blog.Term;

import java.util.Set;

class ShaferShenoyProp extends Propagation
{

	
	ShaferShenoyProp() {super();}

	@Override
	public Message calculate(Parcluster exclude, Set<Term> interface_) 
	{
		return null;
	}

	@Override
	public Message calculateInterfaceMessage(Set<Term> interface_)
	{
		return null;
	}
	
}
