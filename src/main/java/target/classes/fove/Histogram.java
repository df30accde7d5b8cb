/*
 * Stores a count per bucket and treats it as a value: incBucket returns a changed copy, equals and
 * hashCode compare contents, and multinomialCoefficient counts the orderings that fit.
 */
package target.classes.fove;

import java.util.Arrays;

public class Histogram {

	private int[] counts;
	
	public Histogram(int[] counts) {
		this.counts = counts;
	}
	
	public int numBuckets() {
		return counts.length;
	}
	
	public int getCount(int bucket) {
		return counts[bucket];
	}
	
	/**
	 * Divides total! by the product of each count's factorial. For counts {2,1} and total 3, that
	 * is 6/2 = 3. A zero count adds a factor of 1.
	 */
	public double multinomialCoefficient(int total) {
		double numer = 1.0;
		for (int i = total; i >= 1; i--) { // numer = total!
			numer *= i;
		}
		double denom = 1.0;
		for (int i : counts) {
			for (int j = i; j >= 1; j--){ // denom = i_1! * i_2! * ... * i_n!
				denom *= j;
			}
		}
		return numer/denom;
	}
	
	@Override
	public String toString() {
		String str = "[";
		str += Arrays.toString(counts);		
		return str + "]";	
	}
	
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Histogram)) {
			return false;
		}
		Histogram otherHistogram = (Histogram)obj;
		return Arrays.equals(counts,  otherHistogram.counts);
	}
	
	@Override
	public int hashCode() {
		return Arrays.hashCode(counts);
	}

	private void setCount(int bucket, int count) {
		counts[bucket] = count;
	}
	
	/** Generate a new histogram that increments the given bucket. */
	public Histogram incBucket(int bucket) {
		// The clone leaves this histogram unchanged, so its hash stays valid.
		Histogram h = new Histogram(counts.clone());
		h.setCount(bucket, counts[bucket]+1);
		return h;
	}
}
