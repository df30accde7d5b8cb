package blog;

/**
 * An observation: a ground term and the value it is observed to have.
 */
public class ValueEvidenceStatement {

	private Term leftSide;
	private FuncAppTerm output;

	public ValueEvidenceStatement(Term leftSide, FuncAppTerm output) {
		this.leftSide = leftSide;
		this.output = output;
	}

	public Term getLeftSide() {
		return leftSide;
	}

	public BayesNetVar getObservedVar() {
		return leftSide.getVariable();
	}

	public Object getObservedValue() {
		return output.getValue();
	}

	/**
	 * Checks that the term is a well-typed ground random term and the value lies in its range.
	 */
	public boolean checkTypesAndScope() {
		return leftSide.typecheck() && leftSide.getVariable() != null
				&& leftSide.getType().range().contains(getObservedValue());
	}

	@Override
	public String toString() {
		return leftSide + " = " + output;
	}
}
