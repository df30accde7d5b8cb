/*
 * Reads a model file into a Model, Evidence and a query list in two passes: the whole text is
 * first cut into tokens, each paired with its line number, and then statements are read one at a
 * time by a cursor moving over those tokens. The helpers peek, next, expect, accept and identifier
 * move the cursor, and errors are raised as ParseError carrying the line of the current token.
 * While a parfactor is read, its logical variables sit in a map that argument lookups consult, and
 * the map is emptied before and after. Potentials are built by reflection from a class name and
 * nested numeric parameters. The first error ends parsing and is returned as a message string;
 * statements read before it stay in the model.
 */
package blog;

import fove.Constraint;
import fove.Parfactor;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ve.Potential;

/**
 * Reads model files: type, object and random function declarations, parfactors, observations
 * and queries. Each statement ends with a semicolon; <code>//</code> and <code>/* ... *&#47;</code>
 * are comments.
 */
public class BLOGParser {

	/**
	 * An error in a model file, with the line it was found on.
	 */
	static class ParseError extends Exception {
		private static final long serialVersionUID = 1L;
		/**
		 * The line is put in front of the message when parse turns the error into text.
		 */
		final int line;

		ParseError(int line, String message) {
			super(message);
			this.line = line;
		}
	}

	/**
	 * Static, so it is shared by every parse in the process.
	 */
	private static List<String> packagesToSearch = new ArrayList<String>();

	/**
	 * Sets the packages in which potential classes are looked up before the package ve.
	 */
	public static void setPackagesToSearch(List<String> packages) {
		// Copies the list, so later changes to the caller's list have no effect here.
		packagesToSearch = new ArrayList<String>(packages);
	}

	private Model model;
	private Evidence evidence;
	private List<Query> queries;
	/**
	 * Kept parallel to lines: lines.get(k) is the line on which tokens.get(k) began.
	 */
	private List<String> tokens = new ArrayList<String>();
	private List<Integer> lines = new ArrayList<Integer>();
	/**
	 * Index of the next unread token; moving it back one step is how errors point at the offending
	 * token.
	 */
	private int pos = 0;
	// the logical variables of the parfactor being read
	private Map<String, LogicalVar> logvars = new LinkedHashMap<String, LogicalVar>();

	/**
	 * Private, because parse is the only way in and each parse gets fresh tokens and state.
	 */
	private BLOGParser(Model model, Evidence evidence, List<Query> queries) {
		this.model = model;
		this.evidence = evidence;
		this.queries = queries;
	}

	/**
	 * Reads the statements of one file into the model, evidence and queries.
	 * @return null if the file was read, otherwise the error message with the file and line
	 */
	public static String parse(Model model, Evidence evidence, List<Query> queries,
			Reader reader, String origin) throws IOException {
		BLOGParser parser = new BLOGParser(model, evidence, queries);
		try {
			parser.tokenize(reader);
			// Each statement consumes tokens up to and including its semicolon, so the loop stops
			// exactly when the tokens run out.
			while (parser.pos < parser.tokens.size())
				parser.statement();
			return null;
		} catch (ParseError e) {
			return origin + ", line " + e.line + ": " + e.getMessage();
		}
	}

	// ---------------------------------------------------------------- tokens

	private void tokenize(Reader reader) throws IOException, ParseError {
		StringBuilder sb = new StringBuilder();
		char[] buf = new char[4096];
		for (int n = reader.read(buf); n >= 0; n = reader.read(buf))
			sb.append(buf, 0, n);
		String text = sb.toString();
		// Only '\n' advances the count, so "\r\n" counts once and a lone '\r' is skipped as
		// whitespace.
		int line = 1;
		int i = 0;
		while (i < text.length()) {
			char c = text.charAt(i);
			if (c == '\n') {
				line++;
				i++;
			} else if (Character.isWhitespace(c)) {
				i++;
			} else if (text.startsWith("//", i)) {
				// Stops at the newline without consuming it, leaving the '\n' branch to count that
				// line.
				while (i < text.length() && text.charAt(i) != '\n')
					i++;
			} else if (text.startsWith("/*", i)) {
				int end = text.indexOf("*/", i + 2);
				if (end < 0)
					throw new ParseError(line, "unterminated comment");
				// Counts the newlines inside the comment so that later tokens keep the right line
				// numbers.
				for (int k = i; k < end; k++)
					if (text.charAt(k) == '\n')
						line++;
				i = end + 2;
			} else {
				int start = i;
				if (Character.isLetter(c) || c == '_') {
					while (i < text.length() && (Character.isLetterOrDigit(text.charAt(i))
							|| text.charAt(i) == '_'))
						i++;
				} else if (Character.isDigit(c) || c == '-' || c == '.' && i + 1 < text.length()
						&& Character.isDigit(text.charAt(i + 1))) {
					i++;
					while (i < text.length() && (Character.isLetterOrDigit(text.charAt(i))
							|| text.charAt(i) == '.' || (text.charAt(i) == '-'
									&& Character.toLowerCase(text.charAt(i - 1)) == 'e')))
						i++;
				} else if (c == '@') {
					// A time step such as @12; a bare "@" still becomes a one-character token.
					i++;
					while (i < text.length() && Character.isDigit(text.charAt(i)))
						i++;
				} else if (text.startsWith("!=", i)) {
					i += 2;
				} else if ("();,[].:&=".indexOf(c) >= 0) {
					i++;
				} else {
					throw new ParseError(line, "unexpected character '" + c + "'");
				}
				// Token and line are appended together, which keeps the two lists aligned.
				tokens.add(text.substring(start, i));
				lines.add(line);
			}
		}
	}

	private int line() {
		if (tokens.isEmpty())
			return 1;
		return lines.get(Math.min(pos, tokens.size() - 1));
	}

	private String peek(int ahead) {
		// Returns "" past the end, so lookahead comparisons just fail instead of throwing.
		return (pos + ahead < tokens.size()) ? tokens.get(pos + ahead) : "";
	}

	private String next(String what) throws ParseError {
		if (pos >= tokens.size())
			throw new ParseError(line(), "unexpected end of file, expected " + what);
		return tokens.get(pos++);
	}

	private void expect(String token) throws ParseError {
		String t = next("'" + token + "'");
		if (!t.equals(token)) {
			// Steps back so that line() reports where the wrong token sits, not the token after
			// it.
			pos--;
			throw new ParseError(line(), "expected '" + token + "' but found '" + t + "'");
		}
	}

	private String identifier(String what) throws ParseError {
		String t = next(what);
		// Tokens are never empty, so charAt(0) is safe; numbers, punctuation and @ tokens are
		// rejected.
		if (!Character.isLetter(t.charAt(0)) && t.charAt(0) != '_') {
			pos--;
			throw new ParseError(line(), "expected " + what + " but found '" + t + "'");
		}
		return t;
	}

	// ---------------------------------------------------------------- statements

	private void statement() throws ParseError {
		// Every statement begins with an identifier keyword; an unknown keyword is stepped back
		// over so the error reports its line.
		String keyword = identifier("a statement");
		if (keyword.equals("type")) {
			String name = identifier("a type name");
			try {
				model.addType(name);
			} catch (IllegalArgumentException e) {
				throw new ParseError(line(), e.getMessage());
			}
		} else if (keyword.equals("guaranteed")) {
			// Form "guaranteed Type a, b, c"; the objects are added in the order written.
			Type type = userType(identifier("a type name"));
			do {
				String name = identifier("an object name");
				try {
					model.addEnumeratedObject(name, type);
				} catch (IllegalArgumentException e) {
					throw new ParseError(line(), e.getMessage());
				}
			} while (accept(","));
		} else if (keyword.equals("random")) {
			randomFunction();
		} else if (keyword.equals("parfactor")) {
			parfactor();
		} else if (keyword.equals("obs")) {
			observation();
		} else if (keyword.equals("query")) {
			query();
		} else {
			pos--;
			throw new ParseError(line(), "unknown statement '" + keyword + "'");
		}
		// Every kind of statement must end with ";".
		expect(";");
	}

	private boolean accept(String token) {
		if (peek(0).equals(token)) {
			pos++;
			return true;
		}
		return false;
	}

	private Type type(String name) throws ParseError {
		// Built-in names are checked before the model, so a declared type cannot replace Boolean
		// or Integer.
		Type builtIn = BuiltInTypes.getType(name);
		if (builtIn != null)
			return builtIn;
		if (!model.existsType(name))
			throw new ParseError(line(), "unknown type '" + name + "'");
		return model.getType(name);
	}

	private Type userType(String name) throws ParseError {
		Type type = type(name);
		// Object declarations are refused for Boolean, Integer and time step types.
		if (type.isBool() || type.isInt() || type.isTimestepSubtype())
			throw new ParseError(line(), "objects cannot be declared for type " + name);
		return type;
	}

	private void randomFunction() throws ParseError {
		// Form "random RetType name(ArgType, ...)"; the parentheses are left out for a function
		// with no arguments.
		Type retType = type(identifier("a type name"));
		String name = identifier("a function name");
		List<Type> argTypes = new ArrayList<Type>();
		if (accept("(")) {
			do {
				argTypes.add(type(identifier("a type name")));
			} while (accept(","));
			expect(")");
		}
		try {
			model.addFunction(new Function(new Function.Sig(retType, name, argTypes), retType));
		} catch (IllegalArgumentException e) {
			throw new ParseError(line(), e.getMessage());
		}
	}

	private void parfactor() throws ParseError {
		// Clears anything left by a parfactor that failed partway.
		logvars.clear();
		Constraint constraint = new Constraint();
		// logical variables are declared as "Type Name", a potential starts with "Name ["
		if (!peek(1).equals("[")) {
			do {
				Type type = type(identifier("a type name"));
				String name = identifier("a logical variable");
				if (logvars.containsKey(name))
					throw new ParseError(line(), "logical variable " + name + " declared twice");
				logvars.put(name, new LogicalVar(name, type));
			} while (accept(","));
			// Each constraint has the form "X != arg" and is separated from the next by a comma.
			if (accept(":")) {
				do {
					LogicalVar x = logvar(identifier("a logical variable"));
					expect("!=");
					Term other = argument();
					// Checking fits in both directions allows a subtype on either side of the
					// inequality.
					if (!Term.fits(other.getType(), x.getType()) && !Term.fits(x.getType(), other.getType()))
						throw new ParseError(line(), "cannot compare " + x + " with " + other);
					// addInequality returns a new constraint, so the result must be reassigned.
					constraint = constraint.addInequality(x, other);
				} while (accept(","));
			}
			// The '.' separates the declarations from the potential.
			expect(".");
		}
		// Taken before the class name, so errors from the potential or from the Parfactor
		// constructor point at the start of the potential.
		int potLine = line();
		String className = identifier("a potential class");
		expect("[");
		// The potential is built before its terms are read, from its parameters alone.
		List<Object> params = params();
		Potential potential = potential(className, params, potLine);
		List<Term> terms = new ArrayList<Term>();
		expect("(");
		do {
			terms.add(randomTerm());
		} while (accept(","));
		expect(")");
		Parfactor pf;
		try {
			pf = new Parfactor(new ArrayList<LogicalVar>(logvars.values()), constraint, terms,
					potential);
		} catch (IllegalArgumentException e) {
			throw new ParseError(potLine, e.getMessage());
		}
		// Registers the parfactor with the distribution of each random function it covers, so that
		// hasEntry can later find it; the cast relies on range node terms being function
		// applications.
		for (Term t : pf.getRangeNodeTerms())
			((FuncAppTerm) t).getFunction().getCPD().addParfactor(pf);
		model.addParfactor(pf);
		// Cleared again so that logical variable names cannot leak into later obs and query
		// statements, which also read arguments through argument().
		logvars.clear();
	}

	private LogicalVar logvar(String name) throws ParseError {
		LogicalVar v = logvars.get(name);
		if (v == null)
			throw new ParseError(line(), "unknown logical variable '" + name + "'");
		return v;
	}

	/**
	 * Reads the parameters of a potential up to the closing bracket: numbers and nested lists.
	 */
	private List<Object> params() throws ParseError {
		// For "[0.2, [1, 2]]" the result is [0.2, [1.0, 2.0]]; the nested call consumes its own
		// closing bracket, and "[]" gives an empty list.
		List<Object> params = new ArrayList<Object>();
		if (accept("]"))
			return params;
		do {
			if (accept("[")) {
				params.add(params());
			} else {
				String t = next("a number");
				try {
					params.add(Double.valueOf(t));
				} catch (NumberFormatException e) {
					pos--;
					throw new ParseError(line(), "expected a number but found '" + t + "'");
				}
			}
		} while (accept(","));
		expect("]");
		return params;
	}

	/**
	 * Creates the potential of the named class, looked up in the packages to search, then in ve.
	 */
	private Potential potential(String className, List<Object> params, int line)
			throws ParseError {
		// A copy, so that ve can be appended without touching the shared list; packages are tried
		// in order and the first that has the class wins.
		List<String> packages = new ArrayList<String>(packagesToSearch);
		packages.add("ve");
		for (String pkg : packages) {
			Class<?> c;
			try {
				c = Class.forName(pkg + "." + className);
			} catch (ClassNotFoundException e) {
				continue;
			}
			// A class that exists but is not a potential ends the search with an error instead of
			// trying the next package.
			if (!Potential.class.isAssignableFrom(c))
				throw new ParseError(line, className + " is not a potential class");
			try {
				// The class needs a public constructor that takes the parameter list.
				Constructor<?> ctor = c.getConstructor(List.class);
				return (Potential) ctor.newInstance(params);
			} catch (InvocationTargetException e) {
				// A failure inside the constructor is reported with the constructor's own message.
				throw new ParseError(line, e.getCause().getMessage());
			} catch (ReflectiveOperationException e) {
				throw new ParseError(line, "cannot create potential " + className + ": " + e);
			}
		}
		throw new ParseError(line, "unknown potential class '" + className + "'");
	}

	/**
	 * Reads an application of a random function.
	 */
	private FuncAppTerm randomTerm() throws ParseError {
		String name = identifier("a random function");
		List<Term> args = new ArrayList<Term>();
		if (accept("(")) {
			do {
				args.add(argument());
			} while (accept(","));
			expect(")");
		}
		// Looks the function up by both name and arity.
		Function f = (Function) model.getRandomFunc(name, args.size());
		if (f == null) {
			// Tells an unknown name apart from a known name used with the wrong number of
			// arguments.
			if (model.getRandomFunc(name, 0) == null && model.getFuncsWithName(name) == null)
				throw new ParseError(line(), "unknown function '" + name + "'");
			throw new ParseError(line(), "function " + name + " does not take " + args.size()
					+ " arguments");
		}
		FuncAppTerm t = new FuncAppTerm(f, args);
		if (!t.typecheck())
			throw new ParseError(line(), "wrong argument type in " + t);
		return t;
	}

	/**
	 * Reads an argument: a logical variable of the parfactor, a constant, or a time step.
	 */
	private Term argument() throws ParseError {
		String t = next("an argument");
		// Order of checks: time step, then logical variable, then constant, so a logical variable
		// hides a constant with the same name.
		if (t.startsWith("@") && t.length() > 1)
			return FuncAppTerm.getBuiltInApplyFuncTerm(Timestep.at(Integer.parseInt(t.substring(1))));
		if (logvars.containsKey(t))
			return logvars.get(t);
		// Steps back so that identifier re-reads the token and reports a non-identifier at its own
		// line.
		pos--;
		return constant(identifier("an argument"));
	}

	private FuncAppTerm constant(String name) throws ParseError {
		// true and false are taken as literals before the model's constants are searched.
		if (name.equals("true") || name.equals("false"))
			return FuncAppTerm.getBuiltInApplyFuncTerm(Boolean.valueOf(name));
		Object value = model.getConstantValue(name);
		if (value == null)
			throw new ParseError(line(), "unknown constant '" + name + "'");
		return FuncAppTerm.getBuiltInApplyFuncTerm(value);
	}

	private void observation() throws ParseError {
		FuncAppTerm t = randomTerm();
		expect("=");
		String v = next("a value");
		FuncAppTerm value;
		if (v.startsWith("@") && v.length() > 1) {
			value = FuncAppTerm.getBuiltInApplyFuncTerm(Timestep.at(Integer.parseInt(v.substring(1))));
		} else {
			pos--;
			value = constant(identifier("a value"));
		}
		// The observed value must lie in the range of the term's type.
		if (!t.getType().range().contains(value.getValue()))
			throw new ParseError(line(), value + " is not a value of " + t);
		evidence.addValueEvidence(new ValueEvidenceStatement(t, value));
	}

	private void query() throws ParseError {
		List<Term> conjuncts = new ArrayList<Term>();
		do {
			conjuncts.add(randomTerm());
		} while (accept("&"));
		// The Boolean check applies only when "&" joined two or more terms.
		for (Term t : conjuncts)
			if (conjuncts.size() > 1 && !t.getType().isBool())
				throw new ParseError(line(), "a conjunction needs Boolean terms, not " + t);
		// A single term becomes a posterior query on that term, and a conjunction becomes a
		// probability query.
		if (conjuncts.size() == 1)
			queries.add(new ArgSpecQuery(conjuncts.get(0)));
		else
			queries.add(new FormulaQuery(Collections.unmodifiableList(conjuncts)));
	}
}
